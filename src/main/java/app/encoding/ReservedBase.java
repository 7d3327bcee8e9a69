/*
 * Declares an empty abstract class with no members to inherit.
 */
package app.encoding;

public abstract class ReservedBase {}
