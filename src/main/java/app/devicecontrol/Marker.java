/*
 * Empty base interface; ExtraMarker, SubTypeMarker and TypeMarker extend it.
 */
package app.devicecontrol;

public interface Marker {
}
