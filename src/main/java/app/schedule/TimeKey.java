/*
 * Three keys whose ordinals follow their declaration order, starting at 0.
 */
package app.schedule;

public enum TimeKey {
    KEY_SECOND,
    KEY_MINUTE,
    KEY_HOUSE
}
