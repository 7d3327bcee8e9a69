/*
 * An empty interface that declares no methods, so implementing it only adds this type.
 */
package app.callback;

public interface OptionsMarker {
}
