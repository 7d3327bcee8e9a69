package app.dispatch6;

import app.nvr.settings.ProgressForwarder;

import app.callback11.DeviceManager;

/**
 * Deferred task: case 0 checks the relay license, any other case asks for the SD card's format
 * progress (DeviceManager.formatSdCard); both are skipped once the screen is gone.
 */
public final class SdCardCheckTask implements Runnable {
    public final int switchId;
    public final SdCardSettingFragment target;

    public SdCardCheckTask(SdCardSettingFragment target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.switchId) {
            case 0: {
                SdCardSettingFragment fragment = this.target;
                // If the fragment's handler is null or the activity is finishing, the task does
                // nothing, so a delayed run after the screen closes has no effect.
                if(fragment.handler != null && !fragment.activity.isFinishingOrDestroyed()) {
                    fragment.checkRelayLicense();
                }
                break;
            }
            default: {
                SdCardSettingFragment fragment = this.target;
                if(fragment.handler != null && !fragment.activity.isFinishingOrDestroyed()) {
                    DeviceManager manager = DeviceManager.getInstance();
                    ProgressForwarder result = new ProgressForwarder(fragment, 2);
                    manager.formatSdCard(result);
                }
            }
        }

    }
}
