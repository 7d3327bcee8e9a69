/*
 * Holds one FirebaseApp reference in a public final field assigned once at construction.
 */
package app.holder;

import com.google.firebase.FirebaseApp;

public final class ServiceHolder {
    public final FirebaseApp service;

    public ServiceHolder(FirebaseApp playbackCallback) {
        this.service = playbackCallback;
    }
}
