package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Iterator;

/**
 * Base of the read-only iterators: removal is not supported.
 */
public abstract class ReadOnlyIterator implements Iterator {

    /**
     * The kind number that the subclass passes in; kept as given.
     */
    public final int kind;

    public ReadOnlyIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
