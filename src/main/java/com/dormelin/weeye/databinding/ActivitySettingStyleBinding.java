/*
 * Binds the activity_setting_style layout: four RadioButtons and an included action bar under a
 * LinearLayout root. inflate turns the layout resource into views and calls bind. bind finds each
 * button by ID in a fixed order, wraps tool_bar in its own binding and builds the instance through
 * the private constructor. As a result, every field of a returned binding is a view that was
 * found.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivitySettingStyleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rbEyeProtection;

    @NonNull
    public final RadioButton rbGray;

    @NonNull
    public final RadioButton rbNightMode;

    @NonNull
    public final RadioButton rbNone;

    /**
     * A nested binding made from the tool_bar view, not the View itself.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    private ActivitySettingStyleBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton rbEyeProtection, @NonNull RadioButton rbGray,
            @NonNull RadioButton rbNightMode, @NonNull RadioButton rbNone,
            @NonNull ActivityActionbarBinding toolBar) {
        this.rootView = rootView;
        this.rbEyeProtection = rbEyeProtection;
        this.rbGray = rbGray;
        this.rbNightMode = rbNightMode;
        this.rbNone = rbNone;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root comes back detached, for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's root; addView below does
        // any attaching, and bind always searches that root.
        View root = inflater.inflate(R.layout.activity_setting_style, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingStyleBinding bind(@NonNull View rootView) {
        // Breaks out on the first required view that is missing.
        int id;
        // id is set before each search, so after a break it holds the failing ID. With rb_gray
        // missing, id is R.id.rb_gray at the break, and rb_night_mode, rb_none and tool_bar are
        // never searched.
        missingId: {
            id = R.id.rb_eye_protection;
            RadioButton rbEyeProtection = rootView.findViewById(R.id.rb_eye_protection);
            if (rbEyeProtection == null) {
                break missingId;
            }

            id = R.id.rb_gray;
            RadioButton rbGray = rootView.findViewById(R.id.rb_gray);
            if (rbGray == null) {
                break missingId;
            }

            id = R.id.rb_night_mode;
            RadioButton rbNightMode = rootView.findViewById(R.id.rb_night_mode);
            if (rbNightMode == null) {
                break missingId;
            }

            id = R.id.rb_none;
            RadioButton rbNone = rootView.findViewById(R.id.rb_none);
            if (rbNone == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(R.id.tool_bar);
            if (toolBar == null) {
                break missingId;
            }
            // Only reached once tool_bar was found, so bind here always gets a non-null view.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            // The root must be a LinearLayout; any other type throws ClassCastException here,
            // after every lookup passed.
            return new ActivitySettingStyleBinding((LinearLayout) rootView, rbEyeProtection, rbGray,
                    rbNightMode, rbNone, binding_toolBar);
        }
        // Converts the numeric ID to its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
