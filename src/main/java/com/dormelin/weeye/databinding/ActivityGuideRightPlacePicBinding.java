/*
 * Binds the views of the activity_guide_right_place_pic layout, whose root is a ConstraintLayout:
 * a CircleIndicator, a LinearLayout, a TextView, a ViewPager and an included layout bound by
 * ActivityActionbarBinding. bind looks up the five IDs in alphabetical order, wraps the tool_bar
 * include in its binding, and passes everything to the private constructor. The inflate overloads
 * inflate the layout, optionally attach it to a parent, and defer to bind. A missing view ends in
 * NullPointerException naming its ID.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityGuideRightPlacePicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final LinearLayout llVp;

    /**
     * Binding of the included layout under tool_bar, not a view. The found view is not stored as a
     * field here; only the binding built from it is.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvNextVp;

    @NonNull
    public final ViewPager viewPager;

    private ActivityGuideRightPlacePicBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleIndicator indicator, @NonNull LinearLayout llVp,
            @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvNextVp,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.llVp = llVp;
        this.toolBar = toolBar;
        this.tvNextVp = tvNextVp;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideRightPlacePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The inflater is always told not to
     * attach, so bind receives the inflated ConstraintLayout, not parent.
     */
    @NonNull
    public static ActivityGuideRightPlacePicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guide_right_place_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideRightPlacePicBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            id = R.id.indicator;
            CircleIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ll_vp;
            LinearLayout llVp = rootView.findViewById(id);
            if (llVp == null) {
                break missingId;
            }

            // Found as a plain View and then given to ActivityActionbarBinding.bind. Its null
            // check comes first, so a missing include is reported as tool_bar.
            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_next_vp;
            TextView tvNextVp = rootView.findViewById(id);
            if (tvNextVp == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all five lookups pass, so a root of
            // another type fails with ClassCastException.
            return new ActivityGuideRightPlacePicBinding((ConstraintLayout) rootView, indicator, llVp, binding_toolBar,
                    tvNextVp, viewPager);
        }
        // Example: if viewPager is the only missing view, the first four lookups succeed, id holds
        // R.id.viewPager, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
