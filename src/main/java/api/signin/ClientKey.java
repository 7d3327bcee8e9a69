/*
 * Immutable identity of an API client, built from dispatcher, options and tag, for use as a
 * hash-map key. equals and hashCode use the same three fields, so equal keys always hash alike.
 */
package api.signin;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import app.dispatch4.ActionDispatcher;

import app.api.core.ApiClientFactory;

public final class ClientKey {
    public final int hash;
    public final String tag;
    public final ActionDispatcher api;
    public final ApiClientFactory options;

    public ClientKey(ActionDispatcher api, ApiClientFactory options, String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // Computed once: all three fields are final, so the cached value stays correct, and
        // Arrays.hashCode accepts null elements.
        this.hash = Arrays.hashCode(new Object[]{api, options, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientKey)) {
            return false;
        }
        ClientKey clientKey = (ClientKey) obj;
        // Objects.equal treats two nulls as equal, so keys with a null tag or options still
        // compare correctly.
        return Objects.equal(this.api, clientKey.api) && Objects.equal(this.options, clientKey.options) && Objects.equal(this.tag, clientKey.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
