/*
 * Declares an element-free marker annotation whose only effect is its presence.
 */
package app.markers;

public @interface MarkerAnnotationTwo {
}
