/*
 * Holds typed references to the eight views of the item_simplify_layout_pic_door_bell layout,
 * which is inflated directly into a parent that the caller supplies. inflate adds the layout's
 * views to that parent and then passes the parent to bind. bind looks up each view by ID inside
 * the parent. It either returns a binding whose root is the parent itself or throws an exception
 * naming the first ID it could not find. Once built, the binding never changes, and callers reach
 * the views through its public final fields.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemSimplifyLayoutQuabeNiaBinding implements ViewBinding {
    /**
     * This is the parent given to inflate, or whatever view bind received, and every field below
     * was found somewhere inside it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivQuabeNia;

    @NonNull
    public final ImageView ivQuabeNiaBattery;

    @NonNull
    public final ImageView ivQuabeNiaShare;

    @NonNull
    public final ConstraintLayout layoutQuabeNia;

    @NonNull
    public final LinearLayout layoutQuabeNiaStatus;

    @NonNull
    public final TextView tvQuabeNiaName;

    @NonNull
    public final TextView tvQuabeNiaOnline;

    @NonNull
    public final TextView tvPicDoorRoom;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so no field is ever
     * null.
     */
    private ItemSimplifyLayoutQuabeNiaBinding(@NonNull View rootView,
            @NonNull ImageView ivQuabeNia, @NonNull ImageView ivQuabeNiaBattery,
            @NonNull ImageView ivQuabeNiaShare, @NonNull ConstraintLayout layoutQuabeNia,
            @NonNull LinearLayout layoutQuabeNiaStatus, @NonNull TextView tvQuabeNiaName,
            @NonNull TextView tvQuabeNiaOnline, @NonNull TextView tvPicDoorRoom) {
        this.rootView = rootView;
        this.ivQuabeNia = ivQuabeNia;
        this.ivQuabeNiaBattery = ivQuabeNiaBattery;
        this.ivQuabeNiaShare = ivQuabeNiaShare;
        this.layoutQuabeNia = layoutQuabeNia;
        this.layoutQuabeNiaStatus = layoutQuabeNiaStatus;
        this.tvQuabeNiaName = tvQuabeNiaName;
        this.tvQuabeNiaOnline = tvQuabeNiaOnline;
        this.tvPicDoorRoom = tvPicDoorRoom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimplifyLayoutQuabeNiaBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time. This check makes a null parent fail
        // with a clear "parent" message before any inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so there is no separate
        // root view to keep. bind therefore searches parent, including any children parent already
        // had.
        inflater.inflate(R.layout.item_simplify_layout_pic_door_bell, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemSimplifyLayoutQuabeNiaBinding bind(@NonNull View rootView) {
        // This is reassigned before each lookup, so after a failed lookup it still holds the ID
        // that was not found.
        int id;
        // Any null lookup breaks out of this labeled block to the throw below, and reaching the
        // return means all eight views exist. Because the checks run in a fixed order, if two
        // views are missing, the one checked first is reported.
        missingId: {
            id = R.id.iv_pic_door_bell;
            ImageView ivQuabeNia = rootView.findViewById(id);
            if (ivQuabeNia == null) {
                break missingId;
            }

            id = R.id.iv_pic_door_bell_battery;
            ImageView ivQuabeNiaBattery = rootView.findViewById(id);
            if (ivQuabeNiaBattery == null) {
                break missingId;
            }

            id = R.id.iv_pic_door_bell_share;
            ImageView ivQuabeNiaShare = rootView.findViewById(id);
            if (ivQuabeNiaShare == null) {
                break missingId;
            }

            id = R.id.layout_pic_door_bell;
            ConstraintLayout layoutQuabeNia = rootView.findViewById(id);
            if (layoutQuabeNia == null) {
                break missingId;
            }

            id = R.id.layout_pic_door_bell_status;
            LinearLayout layoutQuabeNiaStatus = rootView.findViewById(id);
            if (layoutQuabeNiaStatus == null) {
                break missingId;
            }

            id = R.id.tv_pic_door_bell_name;
            TextView tvQuabeNiaName = rootView.findViewById(id);
            if (tvQuabeNiaName == null) {
                break missingId;
            }

            id = R.id.tv_pic_door_bell_online;
            TextView tvQuabeNiaOnline = rootView.findViewById(id);
            if (tvQuabeNiaOnline == null) {
                break missingId;
            }

            id = R.id.tv_pic_door_room;
            TextView tvPicDoorRoom = rootView.findViewById(id);
            if (tvPicDoorRoom == null) {
                break missingId;
            }

            return new ItemSimplifyLayoutQuabeNiaBinding(rootView, ivQuabeNia,
                    ivQuabeNiaBattery, ivQuabeNiaShare, layoutQuabeNia,
                    layoutQuabeNiaStatus, tvQuabeNiaName, tvQuabeNiaOnline, tvPicDoorRoom);
        }
        // getResourceName turns the numeric ID into its qualified resource name. For example, a
        // missing tv_pic_door_room is reported by name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
