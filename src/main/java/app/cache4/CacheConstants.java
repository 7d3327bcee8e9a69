/*
 * Empty final class declaring no fields, constructors or methods.
 */
package app.cache4;

public final class CacheConstants {
}
