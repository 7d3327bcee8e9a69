/*
 * Declares a public interface that has no methods or constants.
 */
package app.listener;

public interface EventCallback {
}
