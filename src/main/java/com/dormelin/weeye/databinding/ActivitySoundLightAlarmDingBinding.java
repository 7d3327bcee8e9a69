/*
 * Binds the activity_sound_light_alarm_ding layout: a RecyclerView and an included action bar
 * under a ConstraintLayout root. inflate creates the views and passes the root to bind, which
 * finds both by ID, wraps tool_bar in its own binding and builds the instance, throwing a
 * NullPointerException if either is missing.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivitySoundLightAlarmDingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ActivityActionbarBinding toolBar;

    private ActivitySoundLightAlarmDingBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull ActivityActionbarBinding toolBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySoundLightAlarmDingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root is returned unplaced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySoundLightAlarmDingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so the inflater returns the layout root that bind searches;
        // attaching, if asked, happens next.
        View root = inflater.inflate(R.layout.activity_sound_light_alarm_ding, parent, false);
        // A non-null parent is required on this branch, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySoundLightAlarmDingBinding bind(@NonNull View rootView) {
        // Breaks out on the first required view that is missing.
        int id;
        // id tracks the current lookup, so a break reports recycler_view or tool_bar, whichever
        // failed first.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(R.id.tool_bar);
            if (toolBar == null) {
                break missingId;
            }
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            // Requires a ConstraintLayout root; another type throws ClassCastException here.
            return new ActivitySoundLightAlarmDingBinding((ConstraintLayout) rootView, recyclerView,
                    binding_toolBar);
        }
        // Converts the int ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
