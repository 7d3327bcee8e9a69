/*
 * Binds the activity_setup_bootstrap layout under a RelativeLayout root: a CheckBox, an ImageView,
 * a LinearLayout, a RadioGroup with three RadioButtons looked up separately, two TextViews and an
 * included action bar. The inflate overloads build the views from the layout resource and hand the
 * root to bind. bind searches each ID in turn, wraps tool_bar in its own binding and calls the
 * private constructor. A missing view stops the search and throws a NullPointerException naming
 * it, so a returned binding never carries an unfound view.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

/**
 * Fields are public and final: the view references are fixed when bind runs and stay tied to that
 * one inflated tree.
 */
public final class ActivitySetupBootstrapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbConfirm;

    @NonNull
    public final ImageView guideImageview;

    @NonNull
    public final LinearLayout layoutNext;

    @NonNull
    public final RadioGroup radioGroupBool;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioButton rb3;

    /**
     * Nested binding for the included action bar, built from the tool_bar view.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvPowerOnDes;

    private ActivitySetupBootstrapBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbConfirm, @NonNull ImageView guideImageview,
            @NonNull LinearLayout layoutNext, @NonNull RadioGroup radioGroupBool,
            @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
            @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvNext,
            @NonNull TextView tvPowerOnDes) {
        this.rootView = rootView;
        this.cbConfirm = cbConfirm;
        this.guideImageview = guideImageview;
        this.layoutNext = layoutNext;
        this.radioGroupBool = radioGroupBool;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.toolBar = toolBar;
        this.tvNext = tvNext;
        this.tvPowerOnDes = tvPowerOnDes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetupBootstrapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetupBootstrapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so it returns the layout root itself, which
        // bind needs; a given parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_setup_bootstrap, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers pass a parent
        // whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetupBootstrapBinding bind(@NonNull View rootView) {
        // Breaks out on the first required view that is missing.
        int id;
        // id always holds the ID being searched, so the break leaves it on the failing view. Ten
        // lookups run in order: with only tv_power_on_des missing, nine lookups and the tool_bar
        // wrapping run before the throw.
        missingId: {
            id = R.id.cb_confirm;
            CheckBox cbConfirm = rootView.findViewById(R.id.cb_confirm);
            if (cbConfirm == null) {
                break missingId;
            }

            id = R.id.guide_imageview;
            ImageView guideImageview = rootView.findViewById(R.id.guide_imageview);
            if (guideImageview == null) {
                break missingId;
            }

            id = R.id.layout_next;
            LinearLayout layoutNext = rootView.findViewById(R.id.layout_next);
            if (layoutNext == null) {
                break missingId;
            }

            id = R.id.radio_group_bool;
            RadioGroup radioGroupBool = rootView.findViewById(R.id.radio_group_bool);
            if (radioGroupBool == null) {
                break missingId;
            }

            // findViewById searches the whole subtree from the root, so the buttons are found
            // wherever they sit; bind does not check that they are inside radio_group_bool.
            id = R.id.rb1;
            RadioButton rb1 = rootView.findViewById(R.id.rb1);
            if (rb1 == null) {
                break missingId;
            }

            id = R.id.rb2;
            RadioButton rb2 = rootView.findViewById(R.id.rb2);
            if (rb2 == null) {
                break missingId;
            }

            id = R.id.rb3;
            RadioButton rb3 = rootView.findViewById(R.id.rb3);
            if (rb3 == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(R.id.tool_bar);
            if (toolBar == null) {
                break missingId;
            }
            // Wraps the found tool_bar view; this happens before tv_next is searched.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(R.id.tv_next);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_power_on_des;
            TextView tvPowerOnDes = rootView.findViewById(R.id.tv_power_on_des);
            if (tvPowerOnDes == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a root of another type throws ClassCastException
            // here.
            return new ActivitySetupBootstrapBinding((RelativeLayout) rootView, cbConfirm,
                    guideImageview, layoutNext, radioGroupBool, rb1, rb2, rb3, binding_toolBar,
                    tvNext, tvPowerOnDes);
        }
        // The resource name replaces the bare int ID in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
