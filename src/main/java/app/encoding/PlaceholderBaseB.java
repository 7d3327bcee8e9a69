package app.encoding;

/**
 * Empty abstract base with no members.
 */
public abstract class PlaceholderBaseB {
}
