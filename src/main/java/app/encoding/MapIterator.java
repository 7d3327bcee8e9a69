/*
 * Adapts another iterator by mode. Modes 0 and 1 yield the values of Map.Entry items and pass
 * remove through, while any other mode yields items cast to String and rejects remove. The zzas
 * constructor uses mode 2 over the key set returned by zzc().
 */
package app.encoding;

import com.google.android.gms.measurement.internal.zzas;

import java.util.Iterator;
import java.util.Map;

public final class MapIterator implements Iterator {
    public final int mode;
    public final Iterator delegate;

    public MapIterator(Iterator iterator, int mode) {
        this.mode = mode;
        // Fails fast with a NullPointerException on a null iterator.
        iterator.getClass();
        this.delegate = (Iterator) iterator;
    }

    public MapIterator(zzas zzbfVar) {
        this.mode = 2;
        this.delegate = zzbfVar.zzc().keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        // Every mode delegates hasNext the same way.
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return ((Map.Entry) this.delegate.next()).getValue();
            case 1:
                return ((Map.Entry) this.delegate.next()).getValue();
            default:
                // A non-String item throws ClassCastException here.
                return (String) this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                this.delegate.remove();
                return;
            case 1:
                this.delegate.remove();
                return;
            default:
                throw new UnsupportedOperationException("Remove not supported");
        }
    }
}
