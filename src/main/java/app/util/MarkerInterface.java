/*
 * An empty interface: implementing it adds a type, no methods.
 */
package app.util;

public interface MarkerInterface {
}
