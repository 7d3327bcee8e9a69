package app.core;

import android.app.Activity;

import com.fenrofen.base.app.FenrofenApplication;

/**
 * Process-wide holders; both fields are plain statics with no synchronization.
 */
public abstract class AppContext {
    public static FenrofenApplication application;
    public static Activity currentActivity;
}
