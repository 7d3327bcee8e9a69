// Stand-in for Google Places' Places: keeps the API key that the app initialises it with and makes
// clients with it.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;
    private static boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient(apiKey);
    }

    public static void deinitialize() {
        apiKey = null;
        initialized = false;
    }
}
