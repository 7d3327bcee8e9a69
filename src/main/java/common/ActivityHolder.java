package common;

import android.app.Activity;
import android.app.Application;

/** The application, and the activity in front that the app's dialogs attach to. */
public final class ActivityHolder {

    public static Application application;
    public static Activity currentActivity;

    private ActivityHolder() {
    }
}
