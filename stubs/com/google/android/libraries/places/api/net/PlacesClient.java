// Stand-in for Google Places' PlacesClient: sends place look-ups to Google's Places service. That
// service (a server, with an API key) is out of reach here, so each look-up's task fails, as it does
// on a phone without network.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class PlacesClient {
    private final String apiKey;

    public PlacesClient(String apiKey) {
        this.apiKey = apiKey;
    }

    public Task<Object> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.forException(unreachable("autocomplete '" + request.getQuery() + "'"));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(unreachable("place " + request.getPlaceId()));
    }

    private IOException unreachable(String what) {
        return new IOException("Places service unreachable for " + what + (apiKey == null ? " (no API key)" : ""));
    }
}
