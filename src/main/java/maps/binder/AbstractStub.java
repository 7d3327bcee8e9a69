/*
 * Gives StreetViewDelegate implementations a RemoteStub base, built with a null first argument and
 * zero.
 */
package maps.binder;

import binder.RemoteStub;

/**
 * Base stub for {@link StreetViewDelegate}.
 */
public abstract class AbstractStub extends RemoteStub implements StreetViewDelegate {

    public static final int DEFAULT_TYPE = 0;

    protected AbstractStub() {
        super(null, 0);
    }
}
