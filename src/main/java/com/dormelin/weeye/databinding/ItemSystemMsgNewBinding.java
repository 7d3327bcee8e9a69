/*
 * Exposes the item_system_msg_new layout, rooted in a SwipeLayout, through typed fields for its
 * eight child views. It has the same field set and lookup sequence as the item_system_msg_new_1
 * binding. inflate produces a detached root, attaches it only on request, and passes it to bind.
 * bind either returns a complete binding or throws naming the first missing ID.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.SwipeLayout;
import com.dormelin.weeye.R;

public final class ItemSystemMsgNewBinding implements ViewBinding {
    /**
     * getRoot returns this with its SwipeLayout type, so callers can use swipe-specific methods
     * directly.
     */
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final SimpleDraweeView frescoIv;

    /**
     * The ID named layout resolves to an androidx CardView inside the swipe root.
     */
    @NonNull
    public final CardView layout;

    @NonNull
    public final RelativeLayout llCheckbox;

    @NonNull
    public final TextView tvMsgDesc;

    @NonNull
    public final TextView tvMsgTime;

    @NonNull
    public final TextView tvMsgType;

    /**
     * This is kept as a bare View because nothing more specific is needed from it.
     */
    @NonNull
    public final View vRedDot;

    private ItemSystemMsgNewBinding(@NonNull SwipeLayout rootView, @NonNull CheckBox checkbox,
            @NonNull SimpleDraweeView frescoIv, @NonNull CardView layout,
            @NonNull RelativeLayout llCheckbox, @NonNull TextView tvMsgDesc,
            @NonNull TextView tvMsgTime, @NonNull TextView tvMsgType, @NonNull View vRedDot) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.frescoIv = frescoIv;
        this.layout = layout;
        this.llCheckbox = llCheckbox;
        this.tvMsgDesc = tvMsgDesc;
        this.tvMsgTime = tvMsgTime;
        this.tvMsgType = tvMsgType;
        this.vRedDot = vRedDot;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
        // The delegation passes a null parent and false, so the root is neither attached nor given
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemMsgNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, so the returned view is the
        // layout root itself and can be added below.
        View root = inflater.inflate(R.layout.item_system_msg_new, parent, false);
        if (attachToParent) {
            // The parent must not be null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemMsgNewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID before searching, so a break leaves id naming the view that
        // was absent. Lookups stop at the first miss.
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.fresco_iv;
            SimpleDraweeView frescoIv = rootView.findViewById(id);
            if (frescoIv == null) {
                break missingId;
            }

            id = R.id.layout;
            CardView layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.ll_checkbox;
            RelativeLayout llCheckbox = rootView.findViewById(id);
            if (llCheckbox == null) {
                break missingId;
            }

            id = R.id.tv_msg_desc;
            TextView tvMsgDesc = rootView.findViewById(id);
            if (tvMsgDesc == null) {
                break missingId;
            }

            id = R.id.tv_msg_time;
            TextView tvMsgTime = rootView.findViewById(id);
            if (tvMsgTime == null) {
                break missingId;
            }

            id = R.id.tv_msg_type;
            TextView tvMsgType = rootView.findViewById(id);
            if (tvMsgType == null) {
                break missingId;
            }

            id = R.id.v_red_dot;
            View vRedDot = rootView.findViewById(id);
            if (vRedDot == null) {
                break missingId;
            }

            // All child views have been found by this point. The remaining risk is the cast, which
            // throws ClassCastException if the root is not a SwipeLayout.
            return new ItemSystemMsgNewBinding((SwipeLayout) rootView, checkbox, frescoIv, layout,
                    llCheckbox, tvMsgDesc, tvMsgTime, tvMsgType, vRedDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
