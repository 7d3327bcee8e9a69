/*
 * Exposes a count of items and lookup of a single item by int index.
 */
package app.items;

public interface ItemProvider {
    int getCount();

    Object getItem(int i);
}
