/*
 * Gives typed access to the item_room_manage layout, whose root is a RelativeLayout holding a
 * check icon, a delete label, a device-count label and a room-name label. inflate creates the view
 * tree and delegates to bind. bind finds the four children by id in a fixed order and fails fast
 * on the first one absent. A successful bind keeps final references, so callers reach the same
 * view objects for the life of the binding.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.family.R;

/**
 * 房间管理
 */

public final class ItemRoomManageBinding implements ViewBinding {
    /**
     * Held as the concrete RelativeLayout so getRoot can return that type without a cast at the
     * call site.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDeviceNumber;

    @NonNull
    public final TextView tvRoomName;

    private ItemRoomManageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
                                  @NonNull TextView tvDelete, @NonNull TextView tvDeviceNumber,
                                  @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvDelete = tvDelete;
        this.tvDeviceNumber = tvDeviceNumber;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomManageBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are resolved against it;
        // attachToRoot stays false.
        View root = inflater.inflate(R.layout.item_room_manage, parent, false);
        // Adding by hand means bind works on the inflated root in both cases; a null parent here
        // would fail on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomManageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // id is assigned before every lookup so the block exit carries it out. For example, if
            // tvDeviceNumber alone were missing, ivCheck and tvDelete pass, id becomes
            // R.id.tvDeviceNumber, the break fires, and tvRoomName is never looked up.
            id = R.id.ivCheck;
            // findViewById searches the root and all of its descendants. A view with this id but a
            // different class would throw ClassCastException at this assignment instead of taking
            // the break.
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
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

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemRoomManageBinding((RelativeLayout) rootView, ivCheck, tvDelete,
                    tvDeviceNumber, tvRoomName);
        }
        // Only reachable through a break, so id names the first child that findViewById returned
        // null for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
