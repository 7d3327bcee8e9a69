/*
 * Empty marker interface that declares no methods or constants.
 */
package app.guide;

public interface SwipeTag {
}
