/*
 * Binds the activity_sound_light_alarm_plan layout under a ConstraintLayout root: four ImageViews,
 * four LinearLayouts, a RelativeLayout and an included action bar. The inflate overloads build the
 * views from the layout resource and send the root to bind. bind searches ten IDs in a fixed
 * order, wraps tool_bar in its own binding and passes the results to the private constructor.
 * Since only bind constructs instances, and it throws a NullPointerException on the first missing
 * ID, every field of a binding holds a found view. bind looks up the ImageViews and LinearLayouts
 * independently and does not relate one to another.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivitySoundLightAlarmPlanBinding implements ViewBinding {
    /**
     * Private, and exposed through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSoundLightPlan24Hour;

    @NonNull
    public final ImageView ivSoundLightPlan24Night;

    @NonNull
    public final ImageView ivSoundLightPlanCustom;

    @NonNull
    public final ImageView ivSoundLightPlanDay;

    @NonNull
    public final LinearLayout llSoundLightPlan24Hour;

    @NonNull
    public final LinearLayout llSoundLightPlanCustom;

    @NonNull
    public final LinearLayout llSoundLightPlanDay;

    @NonNull
    public final LinearLayout llSoundLightPlanNight;

    @NonNull
    public final RelativeLayout rlCustom;

    /**
     * Nested binding made from the tool_bar view rather than the view itself.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    private ActivitySoundLightAlarmPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSoundLightPlan24Hour, @NonNull ImageView ivSoundLightPlan24Night,
            @NonNull ImageView ivSoundLightPlanCustom, @NonNull ImageView ivSoundLightPlanDay,
            @NonNull LinearLayout llSoundLightPlan24Hour,
            @NonNull LinearLayout llSoundLightPlanCustom,
            @NonNull LinearLayout llSoundLightPlanDay, @NonNull LinearLayout llSoundLightPlanNight,
            @NonNull RelativeLayout rlCustom, @NonNull ActivityActionbarBinding toolBar) {
        this.rootView = rootView;
        this.ivSoundLightPlan24Hour = ivSoundLightPlan24Hour;
        this.ivSoundLightPlan24Night = ivSoundLightPlan24Night;
        this.ivSoundLightPlanCustom = ivSoundLightPlanCustom;
        this.ivSoundLightPlanDay = ivSoundLightPlanDay;
        this.llSoundLightPlan24Hour = llSoundLightPlan24Hour;
        this.llSoundLightPlanCustom = llSoundLightPlanCustom;
        this.llSoundLightPlanDay = llSoundLightPlanDay;
        this.llSoundLightPlanNight = llSoundLightPlanNight;
        this.rlCustom = rlCustom;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySoundLightAlarmPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySoundLightAlarmPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root for bind; a supplied parent
        // only provides layout params until addView below.
        View root = inflater.inflate(R.layout.activity_sound_light_alarm_plan, parent, false);
        // With attachToParent true, parent must be non-null, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySoundLightAlarmPlanBinding bind(@NonNull View rootView) {
        // Breaks out on the first required view that is missing.
        int id;
        // id is assigned before each search, so the break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.iv_sound_light_plan_24_hour;
            ImageView ivSoundLightPlan24Hour = rootView.findViewById(R.id.iv_sound_light_plan_24_hour);
            if (ivSoundLightPlan24Hour == null) {
                break missingId;
            }

            id = R.id.iv_sound_light_plan_24_night;
            ImageView ivSoundLightPlan24Night = rootView.findViewById(R.id.iv_sound_light_plan_24_night);
            if (ivSoundLightPlan24Night == null) {
                break missingId;
            }

            id = R.id.iv_sound_light_plan_custom;
            ImageView ivSoundLightPlanCustom = rootView.findViewById(R.id.iv_sound_light_plan_custom);
            if (ivSoundLightPlanCustom == null) {
                break missingId;
            }

            id = R.id.iv_sound_light_plan_day;
            ImageView ivSoundLightPlanDay = rootView.findViewById(R.id.iv_sound_light_plan_day);
            if (ivSoundLightPlanDay == null) {
                break missingId;
            }

            // All ImageViews are checked before any LinearLayout: if iv_sound_light_plan_day and
            // ll_sound_light_plan_day are both absent, the iv ID is the one reported.
            id = R.id.ll_sound_light_plan_24_hour;
            LinearLayout llSoundLightPlan24Hour = rootView.findViewById(R.id.ll_sound_light_plan_24_hour);
            if (llSoundLightPlan24Hour == null) {
                break missingId;
            }

            id = R.id.ll_sound_light_plan_custom;
            LinearLayout llSoundLightPlanCustom = rootView.findViewById(R.id.ll_sound_light_plan_custom);
            if (llSoundLightPlanCustom == null) {
                break missingId;
            }

            id = R.id.ll_sound_light_plan_day;
            LinearLayout llSoundLightPlanDay = rootView.findViewById(R.id.ll_sound_light_plan_day);
            if (llSoundLightPlanDay == null) {
                break missingId;
            }

            id = R.id.ll_sound_light_plan_night;
            LinearLayout llSoundLightPlanNight = rootView.findViewById(R.id.ll_sound_light_plan_night);
            if (llSoundLightPlanNight == null) {
                break missingId;
            }

            id = R.id.rl_custom;
            RelativeLayout rlCustom = rootView.findViewById(R.id.rl_custom);
            if (rlCustom == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(R.id.tool_bar);
            if (toolBar == null) {
                break missingId;
            }
            // Runs only after tool_bar was found; it is the last step before the binding is built.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
            // is another type.
            return new ActivitySoundLightAlarmPlanBinding((ConstraintLayout) rootView,
                    ivSoundLightPlan24Hour, ivSoundLightPlan24Night, ivSoundLightPlanCustom,
                    ivSoundLightPlanDay, llSoundLightPlan24Hour, llSoundLightPlanCustom,
                    llSoundLightPlanDay, llSoundLightPlanNight, rlCustom, binding_toolBar);
        }
        // The resource name makes the message identify the missing view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
