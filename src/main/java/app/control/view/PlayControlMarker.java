/*
 * Declares an empty interface that types implement only to be marked.
 */
package app.control.view;

public interface PlayControlMarker {
}
