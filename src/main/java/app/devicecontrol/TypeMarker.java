/*
 * Empty sub-interface of Marker with no members of its own.
 */
package app.devicecontrol;

public interface TypeMarker extends Marker {
}
