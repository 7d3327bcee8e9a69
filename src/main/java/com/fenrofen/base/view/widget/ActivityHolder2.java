package com.fenrofen.base.view.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for PagerSlidingTabStrip.SavedState; position is read after the superclass state, so
 * writing must use the same order.
 */
public final class ActivityHolder2 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        PagerSlidingTabStrip.SavedState state = new PagerSlidingTabStrip.SavedState(in);
        state.position = in.readInt();
        return state;
    }

    @Override
    public Object[] newArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
