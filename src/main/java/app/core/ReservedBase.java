package app.core;

/**
 * Empty abstract base with no members.
 */
public abstract class ReservedBase {
}
