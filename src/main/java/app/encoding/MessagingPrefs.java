package app.encoding;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class MessagingPrefs {

    /**
     * Falls back to the given context when it has no application context. Mode 0 opens the file
     * privately.
     */
    public static SharedPreferences getSharedPrefs(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        return applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
    }
}
