/*
 * Declares an empty final class with no fields or methods.
 */
package app.testdb.factory;

public final class EmptyMarkerB {
}
