/*
 * Declares nothing; it serves only as a type in the photo package.
 */
package app.photo;

public interface OnViewTapListener {
}
