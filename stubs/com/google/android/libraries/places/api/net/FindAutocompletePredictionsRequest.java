// Stand-in for Google Places' FindAutocompletePredictionsRequest: the text to complete.
package com.google.android.libraries.places.api.net;

/**
 * Keeps only the query, unlike the library's builder, which also sets filters.
 */
public final class FindAutocompletePredictionsRequest {
    private final String query;

    private FindAutocompletePredictionsRequest(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Builds a FindAutocompletePredictionsRequest. */
    public static final class Builder {
        private String query;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query);
        }
    }
}
