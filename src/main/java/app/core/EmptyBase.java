package app.core;

/**
 * Empty abstract type with no members.
 */
public abstract class EmptyBase {
}
