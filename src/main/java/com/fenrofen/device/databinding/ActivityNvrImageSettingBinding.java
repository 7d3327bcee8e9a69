/*
 * Wraps the activity_nvr_image_setting layout, whose root is a ConstraintLayout, in typed fields.
 * Inflation, with or without a parent, always ends in bind, which finds each required view by id.
 * The view with id tool_bar is wrapped in its own ActivityActionbarBinding, so callers reach it
 * through that nested binding rather than as a raw view. Any missing view stops bind with a
 * NullPointerException that names its id. Otherwise the private constructor fills the final fields
 * once.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

public final class ActivityNvrImageSettingBinding implements ViewBinding {
    /**
     * The view getRoot returns; bind casts its argument to ConstraintLayout, so binding a tree
     * with any other root type throws a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowDayColor;

    @NonNull
    public final ImageView arrowDayNight;

    @NonNull
    public final TextView dayNightValue;

    @NonNull
    public final RelativeLayout layoutDayColor;

    @NonNull
    public final RelativeLayout layoutDayNight;

    @NonNull
    public final RelativeLayout layoutNoGitter;

    @NonNull
    public final RelativeLayout layoutRotate;

    /**
     * SwitchButton here is the com.fenrofen.base.view class, so the view under switch_rotate must
     * be of that class, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final SwitchButton switchRotate;

    /**
     * A nested binding over the included tool bar, built in bind from the view with id tool_bar.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvChoose;

    @NonNull
    public final TextView tvDayColor;

    /**
     * Reached only from bind once all eleven lookups have passed, so every field holds a view
     * found in the tree.
     */
    private ActivityNvrImageSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowDayColor, @NonNull ImageView arrowDayNight,
            @NonNull TextView dayNightValue, @NonNull RelativeLayout layoutDayColor,
            @NonNull RelativeLayout layoutDayNight, @NonNull RelativeLayout layoutNoGitter,
            @NonNull RelativeLayout layoutRotate, @NonNull SwitchButton switchRotate,
            @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvChoose,
            @NonNull TextView tvDayColor) {
        this.rootView = rootView;
        this.arrowDayColor = arrowDayColor;
        this.arrowDayNight = arrowDayNight;
        this.dayNightValue = dayNightValue;
        this.layoutDayColor = layoutDayColor;
        this.layoutDayNight = layoutDayNight;
        this.layoutNoGitter = layoutNoGitter;
        this.layoutRotate = layoutRotate;
        this.switchRotate = switchRotate;
        this.toolBar = toolBar;
        this.tvChoose = tvChoose;
        this.tvDayColor = tvDayColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNvrImageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent; layout parameters on the root element are then not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNvrImageSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through the inflater would make it return the parent instead of this layout's
        // root, so false is always passed and attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_nvr_image_setting, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNvrImageSettingBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Each block stores the id before searching, which is how the code after the labeled
            // block knows which view was missing.
            id = R.id.arrow_day_color;
            ImageView arrowDayColor = rootView.findViewById(id);
            if (arrowDayColor == null) {
                break missingId;
            }

            id = R.id.arrow_day_night;
            ImageView arrowDayNight = rootView.findViewById(id);
            if (arrowDayNight == null) {
                break missingId;
            }

            id = R.id.day_night_value;
            TextView dayNightValue = rootView.findViewById(id);
            if (dayNightValue == null) {
                break missingId;
            }

            id = R.id.layout_day_color;
            RelativeLayout layoutDayColor = rootView.findViewById(id);
            if (layoutDayColor == null) {
                break missingId;
            }

            id = R.id.layout_day_night;
            RelativeLayout layoutDayNight = rootView.findViewById(id);
            if (layoutDayNight == null) {
                break missingId;
            }

            id = R.id.layout_no_gitter;
            RelativeLayout layoutNoGitter = rootView.findViewById(id);
            if (layoutNoGitter == null) {
                break missingId;
            }

            id = R.id.layout_rotate;
            RelativeLayout layoutRotate = rootView.findViewById(id);
            if (layoutRotate == null) {
                break missingId;
            }

            id = R.id.switch_rotate;
            SwitchButton switchRotate = rootView.findViewById(id);
            if (switchRotate == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // The nested bind runs right after the tool bar is found and before tv_choose is
            // searched for, so any failure it raises comes ahead of a missing tv_choose or
            // tv_day_color.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_choose;
            TextView tvChoose = rootView.findViewById(id);
            if (tvChoose == null) {
                break missingId;
            }

            id = R.id.tv_day_color;
            TextView tvDayColor = rootView.findViewById(id);
            if (tvDayColor == null) {
                break missingId;
            }

            // binding_toolBar fills the toolBar field, so callers get the wrapper, not the raw
            // included view.
            return new ActivityNvrImageSettingBinding((ConstraintLayout) rootView, arrowDayColor,
                    arrowDayNight, dayNightValue, layoutDayColor, layoutDayNight, layoutNoGitter,
                    layoutRotate, switchRotate, binding_toolBar, tvChoose, tvDayColor);
        }
        // Example: if layout_rotate is the first id not found, id equals R.id.layout_rotate here,
        // and the message reads "Missing required view with ID: " followed by that resource's full
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
