/*
 * Interface without methods, so implementers take on nothing.
 */
package app.playcontrol.listener;

public interface Callback {
}
