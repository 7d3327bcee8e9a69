/*
 * Binds a layout whose only required child is a GuideCustomViews found under guide_CustomView.
 * bind either returns a holder with that view and the LinearLayout root, or throws an exception
 * naming the missing id. The inflate methods feed bind the newly inflated root.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.guide.guide_lib.GuideCustomViews;
import com.dormelin.weeye.R;

public final class ActivityFirstInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GuideCustomViews guideCustomView;

    private ActivityFirstInBinding(@NonNull LinearLayout rootView,
                                   @NonNull GuideCustomViews guideCustomView) {
        this.rootView = rootView;
        this.guideCustomView = guideCustomView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and attaches afterwards, so bind gets the layout's root and not
     * the parent.
     */
    @NonNull
    public static ActivityFirstInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_first_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstInBinding bind(@NonNull View rootView) {
        // With a single lookup no labelled block is needed, so the failure is handled inline.
        int id = R.id.guide_CustomView;
        GuideCustomViews guideCustomView = rootView.findViewById(id);
        if (guideCustomView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes a LinearLayout root; any other root type makes this throw
        // ClassCastException.
        return new ActivityFirstInBinding((LinearLayout) rootView, guideCustomView);
    }
}
