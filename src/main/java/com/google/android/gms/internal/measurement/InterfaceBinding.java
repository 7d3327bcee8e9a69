/*
 * Immutable holder that ties a JsScope owner to a name and a version. The constructor stores its
 * url argument as the name.
 */
package com.google.android.gms.internal.measurement;

public final class InterfaceBinding {
    public final JsScope owner;
    public final String name;
    public final int version;

    public InterfaceBinding(JsScope jsScope, String clientManagementUrl, int version) {
        this.version = version;
        this.owner = jsScope;
        this.name = clientManagementUrl;
    }
}
