/*
 * Rebuilds ViewPager2.SavedState objects from a Parcel. The parcel is first handed to the
 * SavedState constructor, then the recycler view id, current item and adapter state are read in a
 * fixed order that must match the order they were written. The two createFromParcel variants
 * differ only in the class loader used. newArray gives typed arrays of the requested size.
 */
package androidx.viewpager2.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class o0OoOo0 implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ViewPager2.SavedState savedState = new ViewPager2.SavedState(parcel, null);
        savedState.mRecyclerViewId = parcel.readInt();
        savedState.mCurrentItem = parcel.readInt();
        // The adapter state is read with a null class loader here, while the overload below uses
        // the loader it is given.
        savedState.mAdapterState = parcel.readParcelable(null);
        return savedState;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ViewPager2.SavedState[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        ViewPager2.SavedState savedState = new ViewPager2.SavedState(parcel, classLoader);
        savedState.mRecyclerViewId = parcel.readInt();
        savedState.mCurrentItem = parcel.readInt();
        savedState.mAdapterState = parcel.readParcelable(classLoader);
        return savedState;
    }
}
