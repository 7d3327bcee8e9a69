/*
 * Gives typed access to the views of the activity_set_password layout: three InputEditext fields,
 * each with a TextInputLayout, the ppsSubmit TextView, two more TextViews and an included action
 * bar. Both inflate overloads turn the layout resource into views and pass its root to bind. bind
 * looks up each view by ID, wraps tool_bar in its own ActivityActionbarBinding and passes
 * everything to the private constructor. Because only bind calls that constructor, every field of
 * a returned instance holds a view that was found; a missing view ends in a NullPointerException,
 * never a half-filled binding.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.InputEditext;
import com.dormelin.weeye.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final InputEditext clearOldPwd;

    @NonNull
    public final InputEditext clearPwd;

    @NonNull
    public final InputEditext clearPwdConfig;

    @NonNull
    public final TextInputLayout layoutOldPwd;

    @NonNull
    public final TextInputLayout layoutPwd;

    @NonNull
    public final TextInputLayout layoutPwdConfig;

    @NonNull
    public final TextView ppsSubmit;

    /**
     * Holds the nested binding built from the tool_bar view, not the view itself.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvThisTitle;

    @NonNull
    public final TextView tvTip;

    private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull InputEditext clearOldPwd, @NonNull InputEditext clearPwd,
            @NonNull InputEditext clearPwdConfig, @NonNull TextInputLayout layoutOldPwd,
            @NonNull TextInputLayout layoutPwd, @NonNull TextInputLayout layoutPwdConfig,
            @NonNull TextView ppsSubmit, @NonNull ActivityActionbarBinding toolBar,
            @NonNull TextView tvThisTitle, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.clearOldPwd = clearOldPwd;
        this.clearPwd = clearPwd;
        this.clearPwdConfig = clearPwdConfig;
        this.layoutOldPwd = layoutOldPwd;
        this.layoutPwd = layoutPwd;
        this.layoutPwdConfig = layoutPwdConfig;
        this.ppsSubmit = ppsSubmit;
        this.toolBar = toolBar;
        this.tvThisTitle = tvThisTitle;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the returned root sits outside any hierarchy until the
     * caller adds it.
     */
    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here and attaches separately below, so the inflater always returns the
        // layout's own root for bind to search; a non-null parent still supplies layout params for
        // that root.
        View root = inflater.inflate(R.layout.activity_set_password, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
        // Breaks out on the first required view that is missing.
        int id;
        // Every step stores the ID in id before searching, so when a lookup fails and breaks out,
        // id names exactly that view. Checks run in a fixed order: with clear_pwd and tv_tip both
        // absent, only clear_pwd is reported.
        missingId: {
            id = R.id.clear_old_pwd;
            InputEditext clearOldPwd = rootView.findViewById(R.id.clear_old_pwd);
            if (clearOldPwd == null) {
                break missingId;
            }

            id = R.id.clear_pwd;
            InputEditext clearPwd = rootView.findViewById(R.id.clear_pwd);
            if (clearPwd == null) {
                break missingId;
            }

            id = R.id.clear_pwd_config;
            InputEditext clearPwdConfig = rootView.findViewById(R.id.clear_pwd_config);
            if (clearPwdConfig == null) {
                break missingId;
            }

            id = R.id.layout_old_pwd;
            TextInputLayout layoutOldPwd = rootView.findViewById(R.id.layout_old_pwd);
            if (layoutOldPwd == null) {
                break missingId;
            }

            id = R.id.layout_pwd;
            TextInputLayout layoutPwd = rootView.findViewById(R.id.layout_pwd);
            if (layoutPwd == null) {
                break missingId;
            }

            id = R.id.layout_pwd_config;
            TextInputLayout layoutPwdConfig = rootView.findViewById(R.id.layout_pwd_config);
            if (layoutPwdConfig == null) {
                break missingId;
            }

            id = R.id.pps_submit;
            TextView ppsSubmit = rootView.findViewById(R.id.pps_submit);
            if (ppsSubmit == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(R.id.tool_bar);
            if (toolBar == null) {
                break missingId;
            }
            // The action bar is found as a plain View and then passed to
            // ActivityActionbarBinding.bind; this runs before tv_this_title is searched.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_this_title;
            TextView tvThisTitle = rootView.findViewById(R.id.tv_this_title);
            if (tvThisTitle == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(R.id.tv_tip);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; a root of any type other than
            // ConstraintLayout throws ClassCastException here.
            return new ActivitySetPasswordBinding((ConstraintLayout) rootView, clearOldPwd,
                    clearPwd, clearPwdConfig, layoutOldPwd, layoutPwd, layoutPwdConfig, ppsSubmit,
                    binding_toolBar, tvThisTitle, tvTip);
        }
        // getResourceName turns the int ID into its full resource name, so the message names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
