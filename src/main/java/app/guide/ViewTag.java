/*
 * Empty interface used as the type of SwipeLayout's clickListener, which SwipeActionListener casts
 * to PlayBackCallback.
 */
package app.guide;

public interface ViewTag {
}
