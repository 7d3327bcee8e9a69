/*
 * Reacts to an upper wheel turning by refilling the next two wheels in one step, so one change can
 * update both the middle and the lowest list. Type 0 works on a WheelOptionsHelper's hour, minute
 * and second wheels. Any other type works on the WheelViewNew fields of an OooO0OO_2 and first
 * notifies its WheelChangeCallback. linkedItems only acts as a switch: when it is null the lowest
 * wheel is left untouched, and the lowest list is always read from the target's own nested field.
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

public final class LinkedChangeListener implements WheelChangeListener {

    /**
     * Non-null enables refilling the lowest wheel; setThreeLevelOptions passes its seconds list
     * here, so that wheel is refreshed only when one exists.
     */
    public final ArrayList linkedItems;

    public final Object target;
    public final int type;

    public LinkedChangeListener(Object dialog, ArrayList arrayList, int type) {
        this.type = type;
        this.target = dialog;
        this.linkedItems = arrayList;
    }

    @Override
    public final void onChanged(WheelView wheelView, int oldValue, int newValue) {

        switch (this.type) {
            case 0:
                WheelOptionsHelper wheelOptionsHelper = (WheelOptionsHelper) this.target;
                ArrayList arrayList = wheelOptionsHelper.minuteItems;
                if (arrayList != null) {
                    ArrayList arrayList2 = (ArrayList) arrayList.get(wheelOptionsHelper.hourWheel.getCurrentItem());
                    // Stays false unless linked is set, the minute wheel has an adapter and its
                    // items equal the new list; when it turns true, case 0 does nothing more.
                    boolean itemsEquals = false;
                    if (wheelOptionsHelper.linked) {
                        WheelAdapter adapter = wheelOptionsHelper.minuteWheel.getAdapter();
                        if (adapter != null) {
                            ArrayWheelAdapter wheelAdapter = (ArrayWheelAdapter) adapter;
                            int size = wheelAdapter.items.size();
                            if (size == arrayList2.size()) {
                                itemsEquals = true;
                                int index = 0;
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
                            }
                        }
                    }
                    ArrayList arrayList3 = null;
                    // secondItems must be non-null here, because it is dereferenced without a
                    // check whenever linkedItems is set.
                    if (this.linkedItems != null) {
                        // Read before the minute adapter is replaced, using the minute index the
                        // refill below keeps, or 0 when it no longer fits the new list.
                        arrayList3 = (ArrayList) ((ArrayList) wheelOptionsHelper.secondItems.get(wheelOptionsHelper.hourWheel.getCurrentItem())).get(arrayList2.size() < wheelOptionsHelper.minuteWheel.getCurrentItem() + 1 ? 0 : wheelOptionsHelper.minuteWheel.getCurrentItem());
                    }
                    // Matching minute items skip both refills, so the second wheel keeps its list
                    // as well.
                    if (!itemsEquals) {
                        wheelOptionsHelper.minuteWheel.setAdapter(new ArrayWheelAdapter(arrayList2, 4));
                        // An index past the end of the new list resets to 0: with 30 items, index
                        // 45 gives 30 < 46 and resets, while index 10 stays. The same test chose
                        // the seconds list above, so the two wheels agree.
                        if (arrayList2.size() < wheelOptionsHelper.minuteWheel.getCurrentItem() + 1) {
                            wheelOptionsHelper.minuteWheel.setCurrentItem(0);
                        }
                        if (arrayList3 != null) {
                            // Item count before the swap: a longer list shifts the second index
                            // forward by loopOffset, and a shorter one shifts it back, clamped at
                            // 0.
                            int size2 = ((ArrayWheelAdapter) wheelOptionsHelper.secondWheel.getAdapter()).items.size();
                            wheelOptionsHelper.secondWheel.setAdapter(new ArrayWheelAdapter(arrayList3, 4));
                            if (arrayList3.size() > size2) {
                                wheelOptionsHelper.secondWheel.setCurrentItem(wheelOptionsHelper.secondWheel.getCurrentItem()+ wheelOptionsHelper.loopOffset);
                            }
                            if (arrayList3.size() < size2) {
                                if (wheelOptionsHelper.secondWheel.getCurrentItem()- wheelOptionsHelper.loopOffset < 0) {
                                    wheelOptionsHelper.secondWheel.setCurrentItem(0);
                                } else {
                                    wheelOptionsHelper.secondWheel.setCurrentItem(wheelOptionsHelper.secondWheel.getCurrentItem()- wheelOptionsHelper.loopOffset);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                OooO0OO_2 countFunc = (OooO0OO_2) this.target;
                FileLogger.logWarn("WheelTimeOptionsNew", "--->onChanged-wheel1: oldValue: " + oldValue + "; newValue: " + newValue + countFunc);
                // Notified before any refill, whether or not the nested lists exist.
                WheelChangeCallback onDismissListener = (WheelChangeCallback) countFunc.OooooO0;
                if (onDismissListener != null) {
                    onDismissListener.notifyChanged();
                }
                // Ooooo00 is the middle level, indexed by OoooOOo; Ooooo0o is the lowest level,
                // indexed by OoooOOo and then OoooOo0.
                ArrayList arrayList4 = (ArrayList) countFunc.Ooooo00;
                if (arrayList4 != null) {
                    ArrayList arrayList5 = (ArrayList) arrayList4.get(((WheelViewNew) countFunc.OoooOOo).getCurrentItem());
                    ArrayList arrayList6 = null;
                    if (this.linkedItems != null) {
                        // The same choice as case 0, made on the WheelViewNew fields.
                        arrayList6 = (ArrayList) ((ArrayList) ((ArrayList) countFunc.Ooooo0o).get(((WheelViewNew) countFunc.OoooOOo).getCurrentItem())).get(arrayList5.size() < ((WheelViewNew) countFunc.OoooOo0).getCurrentItem() + 1 ? 0 : ((WheelViewNew) countFunc.OoooOo0).getCurrentItem());
                    }
                    ((WheelViewNew) countFunc.OoooOo0).setAdapter(new ArrayWheelAdapter(arrayList5, 4));
                    // Unlike case 0, the middle wheel is refilled without first comparing its
                    // items.
                    if (arrayList5.size() < ((WheelViewNew) countFunc.OoooOo0).getCurrentItem() + 1) {
                        ((WheelViewNew) countFunc.OoooOo0).setCurrentItem(0);
                    }
                    if (arrayList6 != null) {
                        int size3 = ((ArrayWheelAdapter) ((WheelViewNew) countFunc.OoooOoO).getAdapter()).items.size();
                        ((WheelViewNew) countFunc.OoooOoO).setAdapter(new ArrayWheelAdapter(arrayList6, 4));
                        // A longer list re-applies the current index; a shorter one moves it back
                        // by 30, or to 0 when that would go negative, so 40 becomes 10 and 20
                        // becomes 0.
                        if (arrayList6.size() > size3) {
                            ((WheelViewNew) countFunc.OoooOoO).setCurrentItem(((WheelViewNew) countFunc.OoooOoO).getCurrentItem());
                        }
                        if (arrayList6.size() < size3) {
                            if (((WheelViewNew) countFunc.OoooOoO).getCurrentItem() - 30 < 0) {
                                ((WheelViewNew) countFunc.OoooOoO).setCurrentItem(0);
                            } else {
                                ((WheelViewNew) countFunc.OoooOoO).setCurrentItem(((WheelViewNew) countFunc.OoooOoO).getCurrentItem() - 30);
                            }
                        }
                    }
                }
        }
    }


}
