// Stand-in for firebase-jobdispatcher's GooglePlayDriver: the driver that hands jobs to Google Play
// services' scheduler; here, as on a phone without Play services, it is not available.
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    /** Whether Google Play services can take jobs: never here. */
    public boolean isAvailable() {
        return false;
    }
}
