/*
 * Final class with no fields or methods beyond its implicit constructor.
 */
package app.marker;

public final class Placeholder {
}
