package app.core;

/**
 * No members; only serves as a type to extend.
 */
public abstract class EmptyBase2 {
}
