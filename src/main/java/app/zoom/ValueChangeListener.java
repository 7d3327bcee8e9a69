/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package app.zoom;

public interface ValueChangeListener {
}
