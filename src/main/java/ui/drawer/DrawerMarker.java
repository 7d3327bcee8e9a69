/*
 * Empty marker interface with no methods for types to implement.
 */
package ui.drawer;

public interface DrawerMarker {
}
