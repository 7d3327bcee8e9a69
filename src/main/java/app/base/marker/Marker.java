/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package app.base.marker;

public interface Marker {
}
