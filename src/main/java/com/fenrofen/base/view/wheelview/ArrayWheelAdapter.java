package com.fenrofen.base.view.wheelview;

import java.util.List;

/**
 * Wheel items taken from a list; each item shows as its text, cut to maxLength characters when
 * a length is given.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
    public final List<T> items;
    private final int maxLength;

    public ArrayWheelAdapter(List<T> items) {
        this(items, -1);
    }

    public ArrayWheelAdapter(List<T> items, int maxLength) {
        this.items = items;
        this.maxLength = maxLength;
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
        String text = String.valueOf(items.get(index));
        return maxLength > 0 && text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
