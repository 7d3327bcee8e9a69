/*
 * Declares an empty annotation type with no members and no meta-annotations.
 */
package app.encoding;

public @interface ChainTarget {
}
