/*
 * Declares an empty abstract class that has no fields or methods.
 */
package app.encoding;

public abstract class OpaqueBaseA {
}
