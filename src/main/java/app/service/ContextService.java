package app.service;

import android.content.Context;

/**
 * The service that a provider builds around the context it was given: each get() makes a new
 * one, bound to that context.
 */
public final class ContextService {
    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
