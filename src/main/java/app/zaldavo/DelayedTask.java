/*
 * Runnable whose kind picks both the target's type and the action. Kind 0 ends a tilt gesture on a
 * PlayVideoControlMode and stops PTZ. Kind 1 turns that mode's current tilt into a single PTZ
 * direction. Any other kind refreshes a PreviewController's secure status. run casts the target
 * without checking, so the object passed to the constructor must match the kind.
 */
package app.zaldavo;

import app.callback11.DeviceManager;

import app.playback.PreviewController;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * True only for kind 1; kind 0 and every other value give false.
     */
    public final boolean shouldRun() {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PlayVideoControlMode playVideoControlMode = (PlayVideoControlMode) this.target;
                playVideoControlMode.tiltDetected = false;
                // PTZ is stopped only when a video mode is attached and the device manager has
                // camera info; the tilt flag is cleared either way.
                if (playVideoControlMode.videoMode != null && DeviceManager.getInstance().cameraInfo != null) {
                    DeviceManager.getInstance().stopPtz();
                }
                return;
            }
            case 1: {
                // Sends a direction once the tilt on one axis is clear and the other axis stays small.
                PlayVideoControlMode playVideoControlMode = (PlayVideoControlMode) this.target;
                // The tests run in the order right, left, down, up, so the horizontal axis wins
                // when both axes pass: tiltX 12 with tiltY 12 gives right, while tiltX 15 with
                // tiltY 40 fails both horizontal tests and gives down. At most one direction is
                // sent per run, and none when every test fails.
                if (playVideoControlMode.tiltX > 10.0f && Math.abs(playVideoControlMode.tiltY) < 30.0f) {
                    if (playVideoControlMode.videoMode != null && DeviceManager.getInstance().cameraInfo != null) {
                        playVideoControlMode.videoMode.ptzClick("right");
                    }
                } else if (playVideoControlMode.tiltX < -10.0f && Math.abs(playVideoControlMode.tiltY) < 30.0f) {
                    if (playVideoControlMode.videoMode != null && DeviceManager.getInstance().cameraInfo != null) {
                        playVideoControlMode.videoMode.ptzClick("left");
                    }
                } else if (playVideoControlMode.tiltY > 10.0f && Math.abs(playVideoControlMode.tiltX) < 30.0f) {
                    if (playVideoControlMode.videoMode != null && DeviceManager.getInstance().cameraInfo != null) {
                        playVideoControlMode.videoMode.ptzClick("down");
                    }
                } else if (playVideoControlMode.tiltY < -10.0f && Math.abs(playVideoControlMode.tiltX) < 30.0f && playVideoControlMode.videoMode != null) {
                    if (DeviceManager.getInstance().cameraInfo != null) {
                        playVideoControlMode.videoMode.ptzClick("up");
                    }
                }
                return;
            }
            default: {
                PreviewController previewController = (PreviewController) this.target;
                // Without a player controller or a player, nothing is refreshed.
                if (previewController.playerController != null && previewController.getPlayer() != null) {
                    previewController.playerController.refreshSecureStatus();
                }
                return;
            }
        }
    }
}
