package com.google.android.material.datepicker;

import android.view.View;

import com.fenrofen.base.view.wheelview.ArrayWheelAdapter;
import com.fenrofen.base.view.wheelview.WheelViewNew;
import com.velrizo.smarteye.R;

import java.util.ArrayList;

import app.popup.WheelChangeListener;

/**
 * Linked wheels of a picker view: up to three WheelViewNew columns (options_hour, options_min,
 * options_second), where the second column lists the items that belong to the first column's
 * selection and the third those of the first two. The second constructor argument is the
 * picker style the screens pass; these wheels look the same for every style.
 */
public final class CountFunc {
    public final WheelViewNew wheelA;
    public final WheelViewNew wheelB;
    public final WheelViewNew wheelC;
    /** Told after the screen's wheels have been refilled for a new selection. */
    public WheelChangeListener wheelChangeListener;
    private ArrayList secondItems;
    private ArrayList thirdItems;

    public CountFunc(View pickerView, int style) {
        wheelA = (WheelViewNew) pickerView.findViewById(R.id.options_hour);
        wheelB = (WheelViewNew) pickerView.findViewById(R.id.options_min);
        wheelC = (WheelViewNew) pickerView.findViewById(R.id.options_second);
    }

    /**
     * first holds the first column's items; second one list per first item (or a plain list
     * shared by all); third, when not null, one list per first item of lists per second item.
     */
    public final void setData(ArrayList first, ArrayList second, ArrayList third) {
        secondItems = second;
        thirdItems = third;
        wheelA.setAdapter(new ArrayWheelAdapter(first));
        wheelA.setCurrentItem(0);
        relink();
        wheelA.addChangingListener((wheel, oldValue, newValue) -> onWheelChanged());
        wheelB.addChangingListener((wheel, oldValue, newValue) -> onWheelChanged());
        if (wheelC != null) {
            wheelC.addChangingListener((wheel, oldValue, newValue) -> onWheelChanged());
        }
        if (third == null && wheelC != null) {
            wheelC.setVisibility(View.GONE);
        }
    }

    private void onWheelChanged() {
        relink();
        if (wheelChangeListener != null) {
            wheelChangeListener.onChanged();
        }
    }

    /** Refills the second and third columns for the current selection, keeping it in range. */
    public final void relink() {
        int first = wheelA.getCurrentItem();
        ArrayList second = itemsAt(secondItems, first);
        if (second != null) {
            int keep = wheelB.getCurrentItem();
            wheelB.setAdapter(new ArrayWheelAdapter(second));
            wheelB.setCurrentItem(Math.max(0, Math.min(keep, second.size() - 1)));
        }
        if (wheelC != null && thirdItems != null) {
            ArrayList third = itemsAt(itemsAt(thirdItems, first), wheelB.getCurrentItem());
            if (third != null) {
                int keep = wheelC.getCurrentItem();
                wheelC.setAdapter(new ArrayWheelAdapter(third));
                wheelC.setCurrentItem(Math.max(0, Math.min(keep, third.size() - 1)));
            }
        }
    }

    // A list whose items are lists is indexed by the selection; a plain list is shared by all.
    private static ArrayList itemsAt(ArrayList items, int index) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        if (!(items.get(0) instanceof ArrayList)) {
            return items;
        }
        return index >= 0 && index < items.size() ? (ArrayList) items.get(index) : null;
    }

    public final int[] getSelectedIndices() {
        return new int[]{wheelA.getCurrentItem(), wheelB.getCurrentItem(),
                wheelC != null && thirdItems != null ? wheelC.getCurrentItem() : 0};
    }
}
