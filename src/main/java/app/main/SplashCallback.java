package app.main;

import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.SplashObserver;

import app.task.CallbackTask;

import app.logging.LogUtil;

/**
 * Notifies the splash screen that a task finished; kind picks how the activity is reached from the
 * owner.
 */
public final class SplashCallback extends CallbackTask {
    public final int kind;
    public final LogUtil owner;

    public SplashCallback(LogUtil owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final void execute() {
        switch (kind) {
            case 0: {
                // Kind 0 requires the owner to be a DeviceRegistrar, else the cast throws.
                SplashActivity.onTaskDone(((DeviceRegistrar) (this.owner)).device.activity);
                break;
            }
            default: {
                // Any other kind requires the owner to be a SplashObserver.
                SplashActivity.onTaskDone(((SplashObserver) this.owner).activity);
            }
        }
    }
}
