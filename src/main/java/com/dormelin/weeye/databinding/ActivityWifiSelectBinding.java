/*
 * Gives typed access to the views of the Wi-Fi selection layout: three image views, the
 * RecyclerView pair, a set of text views, a container and the toolbar binding. inflate builds the
 * layout under an optional parent and then calls bind. bind can also be called directly on an
 * existing tree. bind resolves the fifteen ids one at a time in declaration order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. Fields are final and
 * set once in the constructor, so each binding stays tied to the tree it was built from.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityWifiSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final ImageView ivWpa;

    @NonNull
    public final LinearLayout layoutWifiCurrent;

    @NonNull
    public final TextView lineCurrent;

    @NonNull
    public final TextView lineSaved;

    /**
     * Only the view itself is looked up here. Adapters and layout managers for both RecyclerViews
     * are not set in this class and must be attached by the caller.
     */
    @NonNull
    public final RecyclerView otherWifiRecyclerView;

    @NonNull
    public final RecyclerView saveWifiRecyclerView;

    /**
     * Holds the toolbar's own binding rather than its bare view, so the toolbar's child views are
     * reached through it.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvNoWifi;

    @NonNull
    public final TextView tvSsid;

    @NonNull
    public final TextView tvTitleCurrent;

    @NonNull
    public final TextView tvTitleOther;

    @NonNull
    public final TextView tvTitleSaved;

    private ActivityWifiSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
            @NonNull ImageView ivLevel, @NonNull ImageView ivWpa,
            @NonNull LinearLayout layoutWifiCurrent, @NonNull TextView lineCurrent,
            @NonNull TextView lineSaved, @NonNull RecyclerView otherWifiRecyclerView,
            @NonNull RecyclerView saveWifiRecyclerView, @NonNull ActivityActionbarBinding toolBar,
            @NonNull TextView tvNoData, @NonNull TextView tvNoWifi, @NonNull TextView tvSsid,
            @NonNull TextView tvTitleCurrent, @NonNull TextView tvTitleOther,
            @NonNull TextView tvTitleSaved) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivLevel = ivLevel;
        this.ivWpa = ivWpa;
        this.layoutWifiCurrent = layoutWifiCurrent;
        this.lineCurrent = lineCurrent;
        this.lineSaved = lineSaved;
        this.otherWifiRecyclerView = otherWifiRecyclerView;
        this.saveWifiRecyclerView = saveWifiRecyclerView;
        this.toolBar = toolBar;
        this.tvNoData = tvNoData;
        this.tvNoWifi = tvNoWifi;
        this.tvSsid = tvSsid;
        this.tvTitleCurrent = tvTitleCurrent;
        this.tvTitleOther = tvTitleOther;
        this.tvTitleSaved = tvTitleSaved;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps no container-derived layout params until a
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied only so that matching layout params are built. Attaching is left
        // to the next step, because inflating with attach set to true would return the parent
        // instead of the new root.
        View root = inflater.inflate(R.layout.activity_wifi_select, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ivCheck;
            // Every lookup searches the whole subtree below rootView. A found view whose class
            // does not match the local's type fails at this assignment with ClassCastException,
            // not with the missing-id error.
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivLevel;
            ImageView ivLevel = rootView.findViewById(id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.ivWpa;
            ImageView ivWpa = rootView.findViewById(id);
            if (ivWpa == null) {
                break missingId;
            }

            id = R.id.layoutWifiCurrent;
            LinearLayout layoutWifiCurrent = rootView.findViewById(id);
            if (layoutWifiCurrent == null) {
                break missingId;
            }

            id = R.id.lineCurrent;
            TextView lineCurrent = rootView.findViewById(id);
            if (lineCurrent == null) {
                break missingId;
            }

            id = R.id.lineSaved;
            TextView lineSaved = rootView.findViewById(id);
            if (lineSaved == null) {
                break missingId;
            }

            id = R.id.otherWifiRecyclerView;
            RecyclerView otherWifiRecyclerView = rootView.findViewById(id);
            if (otherWifiRecyclerView == null) {
                break missingId;
            }

            id = R.id.saveWifiRecyclerView;
            RecyclerView saveWifiRecyclerView = rootView.findViewById(id);
            if (saveWifiRecyclerView == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            // Found as a plain View because it is handed straight to
            // ActivityActionbarBinding.bind, which receives the toolbar's root.
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tvNoData;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvNoWifi;
            TextView tvNoWifi = rootView.findViewById(id);
            if (tvNoWifi == null) {
                break missingId;
            }

            id = R.id.tvSsid;
            TextView tvSsid = rootView.findViewById(id);
            if (tvSsid == null) {
                break missingId;
            }

            id = R.id.tvTitleCurrent;
            TextView tvTitleCurrent = rootView.findViewById(id);
            if (tvTitleCurrent == null) {
                break missingId;
            }

            id = R.id.tvTitleOther;
            TextView tvTitleOther = rootView.findViewById(id);
            if (tvTitleOther == null) {
                break missingId;
            }

            id = R.id.tvTitleSaved;
            TextView tvTitleSaved = rootView.findViewById(id);
            if (tvTitleSaved == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast requires the top view to
            // be a LinearLayout.
            return new ActivityWifiSelectBinding((LinearLayout) rootView, ivCheck, ivLevel, ivWpa,
                    layoutWifiCurrent, lineCurrent, lineSaved, otherWifiRecyclerView,
                    saveWifiRecyclerView, binding_toolBar, tvNoData, tvNoWifi, tvSsid, tvTitleCurrent,
                    tvTitleOther, tvTitleSaved);
        }
        // id still holds the value assigned just before the failed lookup. For example, if
        // everything up to saveWifiRecyclerView is found but tool_bar is not, id is R.id.tool_bar,
        // the message ends with that resource name, and the later text views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
