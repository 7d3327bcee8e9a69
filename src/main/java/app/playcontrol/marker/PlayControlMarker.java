/*
 * An empty interface with no methods, usable only as a type tag.
 */
package app.playcontrol.marker;

public interface PlayControlMarker {
}
