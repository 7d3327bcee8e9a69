/*
 * Declares item access for a wheel: lookup by index, item count, and the index of a given item.
 */
package com.fenrofen.base.view.wheelview.adapter;

public interface WheelAdapter<T> {
    T getItem(int index);

    int getItemsCount();

    int indexOf(T item);
}
