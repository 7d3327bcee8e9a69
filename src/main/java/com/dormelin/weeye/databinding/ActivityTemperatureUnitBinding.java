/*
 * Binds the activity_temperature_unit layout: a LinearLayout root that also serves as
 * layoutActivityParent, a second LinearLayout, a RecyclerView and an included action bar. inflate
 * creates the views and calls bind, which takes the root as layoutActivityParent and looks up the
 * other three by ID. It then wraps tool_bar in its own binding and builds the instance. The first
 * missing ID raises a NullPointerException naming it.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityTemperatureUnitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind takes it from the root directly instead of searching by ID.
     */
    @NonNull
    public final LinearLayout layoutActivityParent;

    @NonNull
    public final LinearLayout layoutSensitivity;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ActivityActionbarBinding toolBar;

    private ActivityTemperatureUnitBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutActivityParent, @NonNull LinearLayout layoutSensitivity,
            @NonNull RecyclerView recyclerView, @NonNull ActivityActionbarBinding toolBar) {
        this.rootView = rootView;
        this.layoutActivityParent = layoutActivityParent;
        this.layoutSensitivity = layoutSensitivity;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTemperatureUnitBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTemperatureUnitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root, which bind relies on
        // being the LinearLayout.
        View root = inflater.inflate(R.layout.activity_temperature_unit, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTemperatureUnitBinding bind(@NonNull View rootView) {
        // Breaks out on the first required view that is missing.
        int id;
        missingId: {
            // The root is used as layout_activity_parent without a lookup, so this step has no
            // null check and sets no id. A root that is not a LinearLayout throws
            // ClassCastException here, before any search.
            LinearLayout layoutActivityParent = (LinearLayout) rootView;

            id = R.id.layout_sensitivity;
            LinearLayout layoutSensitivity = rootView.findViewById(R.id.layout_sensitivity);
            if (layoutSensitivity == null) {
                break missingId;
            }

            // The resource ID is R.id.recyclerView, spelled unlike the snake_case IDs beside it,
            // so the layout must keep that exact name.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(R.id.tool_bar);
            if (toolBar == null) {
                break missingId;
            }
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            // rootView is passed twice, as the root and as layoutActivityParent, so both fields
            // refer to one view.
            return new ActivityTemperatureUnitBinding((LinearLayout) rootView,
                    layoutActivityParent, layoutSensitivity, recyclerView, binding_toolBar);
        }
        // Turns the failing int ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
