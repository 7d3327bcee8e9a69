/*
 * Empty marker interface: it declares no methods, constants or supertypes.
 */
package app.cache;

public interface CacheMarker {
}
