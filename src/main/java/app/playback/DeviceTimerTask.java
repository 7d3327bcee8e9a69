/*
 * Runnable posted on a DeviceController's handler; its mode picks one job. Mode 0 unmutes when the
 * holder's sound is off. Mode 1 refreshes the user session and schedules firstTimerTask again.
 * Mode 2 publishes the connection bitrate and reposts itself. Any other mode posts message 4165.
 */
package app.playback;

import android.os.Handler;


public final class DeviceTimerTask implements Runnable {

    public final DeviceController owner;
    public final int mode;

    public DeviceTimerTask(DeviceController controller, int mode) {
        super();
        this.mode = mode;
        owner = controller;
    }

    @Override

    public final void run() {
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    owner.handler.sendEmptyMessage(4165);
                    return;
                }
                DeviceController controller = owner;
                Handler handler = controller.handler;
                if (handler != null) {
                    if (controller.connection != null) {
                        StringBuilder speedText = new StringBuilder();
                        speedText.append(controller.connection.getBitRate());
                        speedText.append(" KB/s");
                        // Stores text such as "128 KB/s" in pendingSnNum for the 4132 handler; the
                        // loop repeats every 2000 ms and stops once the handler is null.
                        controller.pendingSnNum = speedText.toString();
                    }
                    controller.handler.sendEmptyMessage(4132);
                    controller.handler.postDelayed(this, 2000);
                }
                return;
            }

            owner.refreshUserSession();
            DeviceController controller = owner;
            // maxRetry counts seconds, so a value of 5 delays the next run by 5000 ms.
            controller.handler.postDelayed(controller.firstTimerTask, controller.maxRetry * 1000);
            return;
        }
        // The sound state is the device holder's (DeviceController.cameraHolder).
        if (!owner.cameraHolder.soundOn) {
            owner.setMuted2(false);
        }
    }
}
