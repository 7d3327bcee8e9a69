/*
 * Empty marker interface in the guide package; it declares no methods.
 */
package app.guide;

public interface GuideMarker2 {
}
