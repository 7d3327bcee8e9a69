package app.listener;

/**
 * A listener registered per class: CommonHelper.mapOfClassListener keys one by its class. Nothing
 * in the tree calls a method on it, so it declares none.
 */
public interface ClassListener {
}
