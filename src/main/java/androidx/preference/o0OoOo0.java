/*
 * Wraps the default item delegate held by a PreferenceRecyclerViewAccessibilityDelegate. Actions
 * pass straight through, while node setup also works out the row's adapter position.
 */
package androidx.preference;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Accessibility delegate that runs the helper's default item delegate first, then consults the adapter.
 */
public final class o0OoOo0 extends AccessibilityDelegateCompat {
    public final PreferenceRecyclerViewAccessibilityDelegate OooO0Oo;

    public o0OoOo0(PreferenceRecyclerViewAccessibilityDelegate helper) {
        this.OooO0Oo = helper;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        this.OooO0Oo.mDefaultItemDelegate.onInitializeAccessibilityNodeInfo(host, info);
        RecyclerView recyclerView = this.OooO0Oo.mRecyclerView;
        // getChildAdapterPosition gives -1 (RecyclerView.NO_POSITION) for a host not bound to an
        // adapter item, and that value is passed on unchanged.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(host);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With any other adapter type, or no adapter, only the default node info is filled in.
        if (!(adapter instanceof Oooo000_2)) {
            return;
        }
        ((Oooo000_2) adapter).Oooo00o(childAdapterPosition);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        return this.OooO0Oo.mDefaultItemDelegate.performAccessibilityAction(host, action, args);
    }
}
