package app.util2;

/**
 * Empty marker interface with no members; implementing it adds no behavior.
 */
public interface Marker {
}
