/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package app.callback3;

public interface EventMarker {
}
