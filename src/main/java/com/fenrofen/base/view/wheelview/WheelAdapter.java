package com.fenrofen.base.view.wheelview;

/**
 * The items of a {@link WheelView}.
 */
public interface WheelAdapter extends app.picker2.WheelAdapter {
    int getItemsCount();

    /** The text of item index, or null outside the items. */
    String getItem(int index);
}
