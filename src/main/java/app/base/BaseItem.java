/*
 * Empty abstract class with no fields or methods, so subclasses inherit neither state nor behavior
 * from it.
 */
package app.base;

public abstract class BaseItem {
}
