package androidx.databinding;

/**
 * The data-binding component of this app, as the data-binding compiler writes it: the layouts bind
 * through static adapters only, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
