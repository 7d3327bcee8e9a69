package app.core;

/**
 * Empty marker type with no members.
 */
public abstract class BaseMarker {
}
