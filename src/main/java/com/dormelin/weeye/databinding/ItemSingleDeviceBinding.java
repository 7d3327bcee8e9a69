/*
 * Wraps the item_single_device layout, whose root is a CardView, and exposes its eight child views
 * as typed fields. The one-argument inflate delegates to the three-argument form with no parent.
 * That form inflates a standalone root, optionally adds it to the parent, and passes it to bind.
 * bind looks up every child by ID, casts the root to CardView, and builds the binding. It throws
 * if any child is missing.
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
import androidx.viewbinding.ViewBinding;

import com.bigman.wmzx.customcardview.library.CardView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public final class ItemSingleDeviceBinding implements ViewBinding {
    /**
     * This is typed as the card library's CardView, so getRoot returns that type without a cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final LinearLayout layoutRound;

    @NonNull
    public final SimpleDraweeView sdvDeviceIcon;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCount1;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvSnNum;

    private ItemSingleDeviceBinding(@NonNull CardView rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivMinus, @NonNull LinearLayout layoutRound,
            @NonNull SimpleDraweeView sdvDeviceIcon, @NonNull TextView tvCount,
            @NonNull TextView tvCount1, @NonNull TextView tvDeviceName,
            @NonNull TextView tvSnNum) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivMinus = ivMinus;
        this.layoutRound = layoutRound;
        this.sdvDeviceIcon = sdvDeviceIcon;
        this.tvCount = tvCount;
        this.tvCount1 = tvCount1;
        this.tvDeviceName = tvDeviceName;
        this.tvSnNum = tvSnNum;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are computed for that container, but
        // attachment is always false here. Adding the root to the parent is handled separately
        // below.
        View root = inflater.inflate(R.layout.item_single_device, parent, false);
        if (attachToParent) {
            // Reaching this with attachToParent true requires a non-null parent, since addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_minus;
            ImageView ivMinus = rootView.findViewById(id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.layout_round;
            LinearLayout layoutRound = rootView.findViewById(id);
            if (layoutRound == null) {
                break missingId;
            }

            id = R.id.sdv_device_icon;
            SimpleDraweeView sdvDeviceIcon = rootView.findViewById(id);
            if (sdvDeviceIcon == null) {
                break missingId;
            }

            // Note the pairing: the field tvCount is bound to the ID tv_count_ (with a trailing
            // underscore), and tvCount1 below is bound to tv_count.
            id = R.id.tv_count_;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount1 = rootView.findViewById(id);
            if (tvCount1 == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = rootView.findViewById(id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_sn_num;
            TextView tvSnNum = rootView.findViewById(id);
            if (tvSnNum == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeded. A root that is not this CardView
            // type would therefore fail here with a ClassCastException rather than the missing-ID
            // message.
            return new ItemSingleDeviceBinding((CardView) rootView, ivAdd, ivMinus, layoutRound,
                    sdvDeviceIcon, tvCount, tvCount1, tvDeviceName, tvSnNum);
        }
        // id still holds whichever lookup returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
