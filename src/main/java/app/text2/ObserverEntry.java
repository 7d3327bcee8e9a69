/*
 * Mutable pair of a view-model store and an arbitrary value, both null until they are set.
 */
package app.text2;

import androidx.lifecycle.ViewModelStore;

public final class ObserverEntry {
    public ViewModelStore observer;
    public Object value;

    public ObserverEntry() {
    }
}
