/*
 * Tracks whether the app's lifecycle owner is started, and logs a warning line on each change
 * through FileLogger under the application's tag.
 */
package app.handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenrofen.base.app.FenrofenApplication;

import app.device.FileLogger;

public final class ForegroundLifecycleObserver implements DefaultLifecycleObserver {

    public final FenrofenApplication application;
    public boolean inBackground;

   
    public ForegroundLifecycleObserver(FenrofenApplication application) {
        this.application = application;
        // Starts as true, so the state reads as background until the first onStart.
        this.inBackground = true;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        FileLogger.logWarn(application.getTag(), "foreground");
        this.inBackground = false;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        this.inBackground = true;
        FileLogger.logWarn(application.getTag(), "background");
    }
}
