/*
 * Wraps an inflated activity_loop_task layout, holding its root LinearLayout and seven child views
 * looked up by id so callers use typed fields instead of repeated findViewById calls. Both inflate
 * overloads end in bind, which checks each required id in a fixed order and either returns a fully
 * populated instance or throws, naming the first absent id. Fields are final, so an instance never
 * changes after bind builds it.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * A view binding class for the layout file activity_loop_task.xml.
 */
public final class ActivityLoopTaskBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy; it stays private and is reached only through getRoot, whose
     * return type fixes it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBottom;

    @NonNull
    public final ConstraintLayout close;

    @NonNull
    public final ConstraintLayout open;

    @NonNull
    public final TextView tvTimeClose;

    @NonNull
    public final TextView tvTimeCloseTitle;

    @NonNull
    public final TextView tvTimeOpen;

    @NonNull
    public final TextView tvTimeOpenTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityLoopTaskBinding(@NonNull LinearLayout rootView, @NonNull Button btnBottom,
            @NonNull ConstraintLayout close, @NonNull ConstraintLayout open,
            @NonNull TextView tvTimeClose, @NonNull TextView tvTimeCloseTitle,
            @NonNull TextView tvTimeOpen, @NonNull TextView tvTimeOpenTitle) {
        this.rootView = rootView;
        this.btnBottom = btnBottom;
        this.close = close;
        this.open = open;
        this.tvTimeClose = tvTimeClose;
        this.tvTimeCloseTitle = tvTimeCloseTitle;
        this.tvTimeOpen = tvTimeOpen;
        this.tvTimeOpenTitle = tvTimeOpenTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoopTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoopTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout params of the matching
        // type; attachToRoot stays false here, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_loop_task, parent, false);
        if (attachToParent) {
            // A caller passing true must supply a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoopTaskBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming exactly the view
        // that was missing. If several are absent, the earliest in this order is the one reported:
        // with both close and tv_time_open missing, the message names close.
        missingId: {
            id = R.id.btn_bottom;
            Button btnBottom = rootView.findViewById(id);
            if (btnBottom == null) {
                break missingId;
            }

            id = R.id.close;
            ConstraintLayout close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.open;
            ConstraintLayout open = rootView.findViewById(id);
            if (open == null) {
                break missingId;
            }

            id = R.id.tv_time_close;
            TextView tvTimeClose = rootView.findViewById(id);
            if (tvTimeClose == null) {
                break missingId;
            }

            id = R.id.tv_time_close_title;
            TextView tvTimeCloseTitle = rootView.findViewById(id);
            if (tvTimeCloseTitle == null) {
                break missingId;
            }

            id = R.id.tv_time_open;
            TextView tvTimeOpen = rootView.findViewById(id);
            if (tvTimeOpen == null) {
                break missingId;
            }

            id = R.id.tv_time_open_title;
            TextView tvTimeOpenTitle = rootView.findViewById(id);
            if (tvTimeOpenTitle == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeded, and it throws ClassCastException if
            // the given root is not a LinearLayout.
            return new ActivityLoopTaskBinding((LinearLayout) rootView, btnBottom, close, open,
                    tvTimeClose, tvTimeCloseTitle, tvTimeOpen, tvTimeOpenTitle);
        }
        // getResourceName turns the int id into a readable package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
