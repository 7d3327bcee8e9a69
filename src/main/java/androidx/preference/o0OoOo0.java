package androidx.preference;

import android.os.Bundle;
import android.view.View;

import accessibility.NodeInfo;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Accessibility delegate that runs the helper's OooO0oO delegate first, then consults the adapter.
 */
public final class o0OoOo0 extends androidx.core.view.OooO00o_2 {
    public final o00O0O_2 OooO0Oo;

    public o0OoOo0(o00O0O_2 helper) {
        this.OooO0Oo = helper;
    }

    @Override
    public final void OooO0Oo(View host, NodeInfo info) {
        this.OooO0Oo.OooO0oO.OooO0Oo(host, info);
        RecyclerView recyclerView = this.OooO0Oo.OooO0o;
        // Can be RecyclerView.NO_POSITION when the view is not bound to an adapter item.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(host);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A null adapter also fails instanceof, so only Oooo000_2 adapters get the Preference
        // lookup.
        if (!(adapter instanceof Oooo000_2)) {
            return;
        }
        ((Oooo000_2) adapter).Oooo00o(childAdapterPosition);
    }

    @Override
    public final boolean OooO0oO(View host, int action, Bundle args) {
        // Actions go straight to the helper's delegate with no handling here.
        return this.OooO0Oo.OooO0oO.OooO0oO(host, action, args);
    }
}
