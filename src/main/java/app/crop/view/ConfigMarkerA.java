/*
 * Declares no methods, so implementing it adds no behavior at all.
 */
package app.crop.view;

public interface ConfigMarkerA {
}
