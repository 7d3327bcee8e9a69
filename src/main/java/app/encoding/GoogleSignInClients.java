/*
 * Builds a SignOutClient for the Google Sign-In API from an activity and sign-in options. It
 * attaches a ConnectionFailedListener bound to the activity's main looper.
 */
package app.encoding;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.signin.options.SignInApis;

import app.signin.client.SignOutClient;

import app.api.core.ConnectionFailedListener;

import app.util.ActivityHolder;

public abstract class GoogleSignInClients {
    public static SignOutClient getClient(Activity activity, GoogleSignInOptions googleSignInOptions) {
        ActivityHolder localeHelper = new ActivityHolder(15);
        Looper mainLooper = activity.getMainLooper();
        // A null main looper stops construction here with a NullPointerException carrying this
        // message.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(mainLooper, "Looper must not be null.");
        return new SignOutClient(activity, activity, SignInApis.GOOGLE_SIGN_IN_API, googleSignInOptions, new ConnectionFailedListener(localeHelper, mainLooper));
    }
}
