/*
 * Gives typed access to the activity_time_zone_select layout: a search field, a RecyclerView and
 * an included action bar bound through ActivityActionbarBinding. Instances come from inflate
 * followed by bind. bind requires all three views, casts the root to ConstraintLayout, and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityTimeZoneSelectBinding implements ViewBinding {
    /**
     * Returned by getRoot. A layout root that is not a ConstraintLayout makes bind throw a
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final EditText etRegionSearch;

    public final RecyclerView recyclerRegion;

    public final ActivityActionbarBinding toolBar;

    private ActivityTimeZoneSelectBinding(ConstraintLayout rootView, EditText etRegionSearch,
            RecyclerView recyclerRegion, ActivityActionbarBinding toolBar) {
        this.rootView = rootView;
        this.etRegionSearch = etRegionSearch;
        this.recyclerRegion = recyclerRegion;
        this.toolBar = toolBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityTimeZoneSelectBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityTimeZoneSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_time_zone_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTimeZoneSelectBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Lookups run in the order et_region_search, recycler_region, tool_bar. The first null
        // breaks out with id still set, so the throw below can name that view.
        missingId: {
            id = R.id.et_region_search;
            EditText etRegionSearch = (EditText) rootView.findViewById(id);
            if (etRegionSearch == null) {
                break missingId;
            }

            id = R.id.recycler_region;
            RecyclerView recyclerRegion = (RecyclerView) rootView.findViewById(id);
            if (recyclerRegion == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // tool_bar refers to the included layout's root, which is wrapped in its own binding
            // instead of being stored as a plain view.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            return new ActivityTimeZoneSelectBinding((ConstraintLayout) rootView, etRegionSearch,
                    recyclerRegion, binding_toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
