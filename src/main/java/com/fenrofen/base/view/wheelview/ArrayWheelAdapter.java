package com.fenrofen.base.view.wheelview;

import java.util.List;

/**
 * Wheel items taken from a list; each item shows as its text. The callers' length (30, 8, 4) is a
 * width hint that this wheel doesn't use.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
    public final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public ArrayWheelAdapter(List<T> items, int maxLength) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int index) {
        if (items == null || index < 0 || index >= items.size()) {
            return null;
        }
        return String.valueOf(items.get(index));
    }
}
