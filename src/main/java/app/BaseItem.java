/*
 * Declares an abstract base class with no members; it cannot be instantiated directly.
 */
package app;

public abstract class BaseItem {
}
