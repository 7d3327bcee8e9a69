package host;

/**
 * The owner that a callback can be built for. CleanupCallback's host constructor takes one and
 * keeps nothing of it, so the type declares no members.
 */
public interface CallbackHost {
}
