package app.counter;

/**
 * An owner of a counter; a handler created for it starts its own count at zero.
 */
public interface CounterOwner {
}
