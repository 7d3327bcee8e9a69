/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.holder;

public abstract class AbstractRegistrar {}
