package app.zaldavo;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.DeviceManager;
import app.playback.LicenseDownloadCallback;
import app.playback.MediaCaptureBase;
import app.playback.PlaybackController2;
import ui.overlay.AppVersionCallback;

/**
 * Second copy (outside the build): PlayVideoControlMode's voice type switch (setVoiceMode) and
 * sound switch (setAudioStatus), which no file calls, on DeviceManager requests
 * (setVoiceType, setSoundSwitch) and an answer class (ui.overlay.AppVersionCallback) that exist
 * nowhere; and the PTZ panel's tilt mode (setTiltMode), whose only caller
 * (SingleVideoPlayActivity.selectPtzMode, PtzClickListener2 cases 6-8) no file builds, on a
 * FenrofenDeviceController.setTiltMode that exists nowhere; moved unchanged from
 * src/main/java/app/zaldavo/PlayVideoControlMode.java.
 */
public class PlayVideoControlMode {
    public PlaybackController2 videoMode;

    public void setVoiceMode(boolean isOn) {
        if (videoMode != null) {
            DeviceManager.getInstance().setVoiceType(isOn ? 1 : 0, new LicenseDownloadCallback(videoMode, 1));
        }
    }

    public final void setAudioStatus(boolean enabled) {
        MediaCaptureBase mode = this.videoMode;
        if (mode != null) {
            CameraInfo cameraInfo = mode.device.getCameraInfo();
            // The value sent is inverted: enabling audio sends 1, disabling sends 0.
            DeviceManager.getInstance().setSoundSwitch(!enabled ? 1 : 0, new AppVersionCallback(12, mode, cameraInfo, enabled));
        }
    }

    public final void setTiltMode(int tiltMode) {
        if (videoMode != null) {
            if (DeviceManager.getInstance().deviceController2 != null) {
                // Any value other than 1 sets tilt mode 0.
                if (tiltMode == 0) {
                    DeviceManager.getInstance().deviceController2.setTiltMode(0);
                } else if (tiltMode == 1) {
                    DeviceManager.getInstance().deviceController2.setTiltMode(1);
                } else {
                    DeviceManager.getInstance().deviceController2.setTiltMode(0);
                }
            }
        }
    }
}
