/*
 * Refills a lower picker wheel after an upper wheel turns, with the behaviour chosen by the type
 * given to the constructor. Types 0 and 1 read the option lists and wheels held by a
 * WheelOptionsHelper. Any other type treats the target as an OooO0OO_2, notifies its
 * WheelChangeCallback and refills its third WheelViewNew. The lists are nested so that each upper
 * wheel's current index selects the sub-list for the next wheel, so every index read must be in
 * range for the list it indexes.
 */
package app.picker2;

import android.text.TextUtils;

import com.google.android.material.datepicker.OooO0OO_2;
import com.fenrofen.base.view.wheelview.WheelView;
import com.fenrofen.base.view.wheelview.WheelViewNew;

import java.util.ArrayList;

import app.device.FileLogger;

import app.popup.WheelChangeCallback;

import com.fenrofen.base.view.wheelview.ArrayWheelAdapter;

public final class CascadeChangeListener implements WheelChangeListener {

    /**
     * Cast according to type inside onChanged, so a type that does not match the target fails
     * there with a ClassCastException.
     */
    public final Object target;
    public final int type;
    public CascadeChangeListener(Object listener, int type) {
        this.type = type;
        this.target = listener;
    }

    @Override
    public final void onChanged(WheelView wheelView, int oldValue, int newValue) {
        // setTwoLevelOptions registers case 0 on the hour wheel, and setThreeLevelOptions
        // registers case 1 on the minute wheel.
        switch (type) {
            case 0:
                WheelOptionsHelper wheelOptionsHelper = (WheelOptionsHelper) this.target;
                ArrayList arrayList = wheelOptionsHelper.minuteItems;
                if (arrayList != null) {
                    // The minute sub-list for the newly selected hour; minuteItems needs one entry
                    // per hour item, or get throws.
                    ArrayList arrayList2 = (ArrayList) arrayList.get(wheelOptionsHelper.hourWheel.getCurrentItem());
                    // When linked, an adapter that already shows the same strings is kept rather
                    // than replaced.
                    if (wheelOptionsHelper.linked) {
                        WheelAdapter adapter = wheelOptionsHelper.minuteWheel.getAdapter();
                        if (adapter != null) {
                            ArrayWheelAdapter wheelAdapter = (ArrayWheelAdapter) adapter;
                            int size = wheelAdapter.items.size();
                            // A size mismatch falls through to the refill below, as does a missing
                            // adapter or an unlinked helper.
                            if (size != arrayList2.size()) {
                            } else {
                                int index = 0;
                                boolean itemsEquals = true;
                                // Compares item by item with TextUtils.equals and stops at the
                                // first mismatch: for example, [00,15,30] against [00,15,45] stops
                                // at index 2, and the wheel is refilled.
                                while (true) {
                                    if (index >= size) {
                                        break;
                                    } else if (!TextUtils.equals((CharSequence) arrayList2.get(index), wheelAdapter.getItem(index))) {
                                        itemsEquals = false;
                                        break;
                                    } else {
                                        index++;
                                    }
                                }
                                if (!itemsEquals) {
                                    wheelOptionsHelper.minuteWheel.setAdapter(new ArrayWheelAdapter(arrayList2, 4));
                                    return;
                                }
                                return;
                            }
                        }
                    }
                    wheelOptionsHelper.minuteWheel.setAdapter(new ArrayWheelAdapter(arrayList2, 4));
                    return;
                }
                return;
            case 1:

                WheelOptionsHelper wheelOptionsHelper2 = (WheelOptionsHelper) this.target;
                ArrayList arrayList3 = wheelOptionsHelper2.secondItems;
                if (arrayList3 != null) {
                    // Seconds list for the current hour and minute. When setThreeLevelOptions
                    // registers this case, secondItems is non-null and the second wheel already
                    // holds an ArrayWheelAdapter, so the cast below has one to read.
                    ArrayList arrayList4 = (ArrayList) ((ArrayList) arrayList3.get(wheelOptionsHelper2.hourWheel.getCurrentItem())).get(wheelOptionsHelper2.minuteWheel.getCurrentItem());
                    if (arrayList4 != null) {
                        // The old item count, read before the adapter is swapped, decides which
                        // way the index shifts.
                        int size2 = ((ArrayWheelAdapter) wheelOptionsHelper2.secondWheel.getAdapter()).items.size();
                        wheelOptionsHelper2.secondWheel.setAdapter(new ArrayWheelAdapter(arrayList4, 4));
                        // A longer list moves the index forward by loopOffset, and a shorter one
                        // moves it back, clamped at 0. With loopOffset 5 and a shrink, index 12
                        // becomes 7 and index 3 becomes 0; with loopOffset 0 the index is kept.
                        if (arrayList4.size() > size2) {
                            wheelOptionsHelper2.secondWheel.setCurrentItem(wheelOptionsHelper2.secondWheel.getCurrentItem()+ wheelOptionsHelper2.loopOffset);
                        }
                        if (arrayList4.size() < size2) {
                            if (wheelOptionsHelper2.secondWheel.getCurrentItem()- wheelOptionsHelper2.loopOffset < 0) {
                                wheelOptionsHelper2.secondWheel.setCurrentItem(0);
                                return;
                            } else {
                                wheelOptionsHelper2.secondWheel.setCurrentItem(wheelOptionsHelper2.secondWheel.getCurrentItem()- wheelOptionsHelper2.loopOffset);
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                OooO0OO_2 countFunc = (OooO0OO_2) this.target;
                FileLogger.logWarn("WheelTimeOptionsNew", "--->onChanged-wheel2: oldValue: " + oldValue + "; newValue: " + newValue + countFunc);
                // Notified before the refill, and even when the nested list is null.
                WheelChangeCallback onDismissListener = (WheelChangeCallback) countFunc.OooooO0;
                if (onDismissListener != null) {
                    onDismissListener.notifyChanged();
                }
                ArrayList arrayList5 = (ArrayList) countFunc.Ooooo0o;
                if (arrayList5 != null) {
                    // Indexed by the current items of OoooOOo and then OoooOo0; the resulting list
                    // fills OoooOoO.
                    ArrayList arrayList6 = (ArrayList) ((ArrayList) arrayList5.get(((WheelViewNew) countFunc.OoooOOo).getCurrentItem())).get(((WheelViewNew) countFunc.OoooOo0).getCurrentItem());
                    if (arrayList6 != null) {
                        int size3 = ((ArrayWheelAdapter) ((WheelViewNew) countFunc.OoooOoO).getAdapter()).items.size();
                        ((WheelViewNew) countFunc.OoooOoO).setAdapter(new ArrayWheelAdapter(arrayList6, 4));
                        // Unlike case 1, no offset is applied here: both size branches re-apply
                        // the index the wheel already reports.
                        if (arrayList6.size() > size3) {
                            ((WheelViewNew) countFunc.OoooOoO).setCurrentItem(((WheelViewNew) countFunc.OoooOoO).getCurrentItem());
                        }
                        if (arrayList6.size() < size3) {
                            if (((WheelViewNew) countFunc.OoooOoO).getCurrentItem() < 0) {
                                ((WheelViewNew) countFunc.OoooOoO).setCurrentItem(0);
                            } else {
                                ((WheelViewNew) countFunc.OoooOoO).setCurrentItem(((WheelViewNew) countFunc.OoooOoO).getCurrentItem());
                            }
                        }
                    }
                }
        }
    }
}
