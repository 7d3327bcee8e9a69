/*
 * Gives typed access to the item_room_create layout: a ConstraintLayout root holding a check
 * ImageView and a name TextView. The inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each child in turn and builds the immutable binding only when every lookup
 * succeeds.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.family.R;

/**
 * 创建房间
 */
public final class ItemRoomCreateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvRoomName;

    private ItemRoomCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
                                  @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomCreateBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps parent as a source of layout parameters only.
        // Attachment happens in the next step, and only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_room_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomCreateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in field order, and each one overwrites id first. If ivCheck and
            // tvRoomName were both absent, the exception would name ivCheck only, because the
            // block is left at the first null.
            id = R.id.ivCheck;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tvRoomName;
            TextView tvRoomName = rootView.findViewById(id);
            if (tvRoomName == null) {
                break missingId;
            }

            // Both children were found, but the root must still be a ConstraintLayout for this
            // cast to pass.
            return new ItemRoomCreateBinding((ConstraintLayout) rootView, ivCheck, tvRoomName);
        }
        // getResourceName turns the stored int id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
