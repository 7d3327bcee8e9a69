/*
 * Keeps untyped slots that updateFragmentVisibility reads as an ApnSaveCallback, a ViewPager2 and
 * the last primary item key. It uses them so that only the pager's current fragment is resumed and
 * menu-visible, while the other added fragments are capped at STARTED. findViewPager is a separate
 * static helper that returns the ViewPager2 that directly hosts a RecyclerView.
 */
package ui.viewpager;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import collection.LongKeyedArray;

public final class ImageMemoryCache {
    /**
     * The same fields are reused with other types by updateFragmentVisibility and
     * getView, so each field's meaning depends on the method using it.
     */
    public Object sizer;
    public Object hotEntries;
    public Object coldEntries;
    public Object paramsSupplier;
    public Object cacheParams;
    /**
     * Key of the item last made primary. It is compared with the pager's current item to skip
     * repeated updates.
     */
    public long lastTrimTime;

    /**
     * A null parent also fails the instanceof check, so a detached RecyclerView throws
     * IllegalStateException as well.
     */
    public static ViewPager2 findViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    /**
     * When z is true the work runs even if the current item already equals lastTrimTime.
     */
    public void updateFragmentVisibility(boolean z) {
        ApnSaveCallback apnSaveCallback = (ApnSaveCallback) this.cacheParams;
        LongKeyedArray fragments = apnSaveCallback.fragments;
        FragmentManager fragmentManager = apnSaveCallback.fragmentManager;
        // Updates are skipped while the manager has saved its state or the pager is scrolling;
        // scroll state 0 means idle.
        if (!fragmentManager.isStateSaved() && ((ViewPager2) this.paramsSupplier).getScrollState() == 0) {
            if (fragments.size() == 0 || apnSaveCallback.getItemCount() == 0) {
                return;
            }
            int currentItem = ((ViewPager2) this.paramsSupplier).getCurrentItem();
            if (currentItem < apnSaveCallback.getItemCount()) {
                long j = currentItem;
                // Example: with current item 2, lastTrimTime 1 and added fragments keyed 1, 2 and
                // 3, keys 1 and 3 are capped at STARTED with menus hidden, key 2 is resumed with
                // its menu shown, and lastTrimTime becomes 2. A second call with z false and item
                // 2 then does nothing.
                if (j != this.lastTrimTime || z) {
                    Fragment fragment2 = (Fragment) fragments.get(j);
                    // This returns before lastTrimTime is updated, so a later call retries once
                    // the fragment has been added.
                    if (fragment2 == null || !fragment2.isAdded()) {
                        return;
                    }
                    this.lastTrimTime = j;
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment fragment = null;
                    // Fragments not yet added are skipped, and their lifecycle cap and menu
                    // visibility stay as they were.
                    for (int i2 = 0; i2 < fragments.size(); i2++) {
                        long itemId = fragments.keyAt(i2);
                        Fragment fragment4 = (Fragment) fragments.valueAt(i2);
                        if (fragment4.isAdded()) {
                            if (itemId != this.lastTrimTime) {
                                transaction.setMaxLifecycle(fragment4, Lifecycle.State.STARTED);
                            } else {
                                fragment = fragment4;
                            }
                            fragment4.setMenuVisibility(itemId == this.lastTrimTime);
                        }
                    }
                    // The RESUMED cap goes into the same transaction as the STARTED caps, so all
                    // of them are applied by one commit.
                    if (fragment != null) {
                        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
                    }
                    // commitNowAllowingStateLoss runs the transaction synchronously instead of
                    // scheduling it.
                    if (transaction.isEmpty()) {
                        return;
                    }
                    transaction.commitNowAllowingStateLoss();
                }
            }
        }
    }

    public ImageMemoryCache() {}
}
