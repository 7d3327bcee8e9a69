/*
 * Gives typed access to the item_room_manage_edit layout, a LinearLayout root with check and
 * delete icons, a RelativeLayout check area and three labels. inflate builds the tree, optionally
 * attaches it to a parent, then calls bind. bind checks six ids in a fixed order, stopping at the
 * first missing one. It then either throws with that id's resource name or returns a binding whose
 * final fields all point into the one view tree.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.family.R;

/**
 * 房间管理编辑
 */

public final class ItemRoomManageEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivDelete;

    /**
     * This is a container, not a leaf, so ivCheck may sit inside it. findViewById still finds
     * ivCheck from the root, because the search covers every descendant level.
     */
    @NonNull
    public final RelativeLayout layoutCheck;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDeviceNumber;

    @NonNull
    public final TextView tvRoomName;

    private ItemRoomManageEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
                                      @NonNull ImageView ivDelete, @NonNull RelativeLayout layoutCheck,
                                      @NonNull TextView tvDelete, @NonNull TextView tvDeviceNumber,
                                      @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivDelete = ivDelete;
        this.layoutCheck = layoutCheck;
        this.tvDelete = tvDelete;
        this.tvDeviceNumber = tvDeviceNumber;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomManageEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomManageEditBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind always receives the inflated LinearLayout root; with
        // true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.item_room_manage_edit, parent, false);
        // A true attachToParent requires a non-null parent; with the one-argument overload it is
        // always false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomManageEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Every lookup first stores its id in the variable shared with the exit path, so the
            // exception reports exactly the view that stopped the chain.
            id = R.id.ivCheck;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            // The view under this id must be a RelativeLayout. Another class raises
            // ClassCastException here, not the missing-view exception.
            id = R.id.layoutCheck;
            RelativeLayout layoutCheck = rootView.findViewById(id);
            if (layoutCheck == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvDeviceNumber;
            TextView tvDeviceNumber = rootView.findViewById(id);
            if (tvDeviceNumber == null) {
                break missingId;
            }

            id = R.id.tvRoomName;
            TextView tvRoomName = rootView.findViewById(id);
            if (tvRoomName == null) {
                break missingId;
            }

            // All six children exist at this point. The root itself must be a LinearLayout, or
            // this cast fails.
            return new ItemRoomManageEditBinding((LinearLayout) rootView, ivCheck, ivDelete,
                    layoutCheck, tvDelete, tvDeviceNumber, tvRoomName);
        }
        // getResourceName gives the readable package:type/entry form, so the message names the
        // layout id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
