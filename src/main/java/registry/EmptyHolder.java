/*
 * Class with no fields or methods, so its instances carry no state.
 */
package registry;

public final class EmptyHolder {
}
