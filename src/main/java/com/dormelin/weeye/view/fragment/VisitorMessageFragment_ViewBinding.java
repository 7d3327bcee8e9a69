/*
 * Fills VisitorMessageFragment's recyclerView and swipeRefreshLayout fields from the given root
 * view as soon as the binding is built. It keeps the fragment as its target until unbind nulls
 * those two fields again.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velrizo.smarteye.R;

/**
 * Binds VisitorMessageFragment's views by id, in the form of the project's other ButterKnife bindings; each
 * lookup is required.
 */
public class VisitorMessageFragment_ViewBinding implements Unbinder {
    private VisitorMessageFragment target;

    public VisitorMessageFragment_ViewBinding(VisitorMessageFragment target, View source) {
        this.target = target;
        // A missing view, or one of another class, makes the lookup throw, and the quoted field
        // name appears in that message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VisitorMessageFragment target = this.target;
        // Target is cleared by the first unbind, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
