/*
 * Gives typed access to the activity_add_scene_select_smart screen: a hand-built action bar with
 * back button and title, an empty-state area, a RecyclerView and a next label. Unlike the sibling
 * screens, the action bar here is a plain RelativeLayout looked up by id, not a nested binding.
 * parentLayout needs no lookup because it is the root itself. bind resolves the other six ids in
 * order and throws on the first one missing.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

/**
 * 选择智能列表
 */

public final class ActivityAddSceneSelectSmartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain RelativeLayout with ivBack and tvTitle as separate fields, all found from the same
     * root.
     */
    @NonNull
    public final RelativeLayout actionbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout layoutEmpty;

    /**
     * The same object as rootView, exposed publicly because getRoot is the only other way to reach
     * the root.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTitle;

    private ActivityAddSceneSelectSmartBinding(@NonNull LinearLayout rootView,
                                               @NonNull RelativeLayout actionbar,
                                               @NonNull ImageView ivBack,
                                               @NonNull RelativeLayout layoutEmpty,
                                               @NonNull LinearLayout parentLayout,
                                               @NonNull RecyclerView recyclerView,
                                               @NonNull TextView tvNext,
                                               @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.ivBack = ivBack;
        this.layoutEmpty = layoutEmpty;
        this.parentLayout = parentLayout;
        this.recyclerView = recyclerView;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddSceneSelectSmartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSceneSelectSmartBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the LinearLayout root, which bind casts
        // twice.
        View root = inflater.inflate(R.layout.activity_add_scene_select_smart, parent, false);
        // attachToParent true requires a non-null parent, because addView is called without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSceneSelectSmartBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Each lookup records its id first, so a break reports exactly the view that was
            // absent.
            id = R.id.actionbar;
            // A different view class under this id throws ClassCastException here instead of the
            // missing-view exception.
            RelativeLayout actionbar = rootView.findViewById(id);
            if (actionbar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            RelativeLayout layoutEmpty = rootView.findViewById(id);
            if (layoutEmpty == null) {
                break missingId;
            }

            // No lookup and no id change: the root is cast directly, so a non-LinearLayout root
            // fails here with ClassCastException.
            LinearLayout parentLayout = (LinearLayout) rootView;

            // The id name uses camel case unlike its neighbours, so a layout change must keep
            // recyclerView spelled exactly this way for the lookup to succeed.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and parentLayout receive the same object.
            return new ActivityAddSceneSelectSmartBinding((LinearLayout) rootView, actionbar,
                    ivBack, layoutEmpty, parentLayout, recyclerView, tvNext, tvTitle);
        }
        // If, for instance, iv_back were missing, id holds R.id.iv_back here, and layout_empty and
        // the later ids were never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
