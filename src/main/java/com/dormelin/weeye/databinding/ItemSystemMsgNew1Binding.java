/*
 * Binds the item_system_msg_new_1 layout, whose root is a SwipeLayout, to typed fields for its
 * eight child views. inflate creates the root without attaching it, adds it to the parent only
 * when asked, and then calls bind. bind finds each child by ID in a fixed order. It returns a
 * binding only when all are present, and otherwise throws with the missing view's resource name.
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

public final class ItemSystemMsgNew1Binding implements ViewBinding {
    /**
     * The SwipeLayout root is kept privately and reached through getRoot, which returns the
     * specific type.
     */
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final SimpleDraweeView frescoIv;

    /**
     * This is the androidx CardView, a different class from the card library used by other
     * bindings in this package.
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
     * This is typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vRedDot;

    private ItemSystemMsgNew1Binding(@NonNull SwipeLayout rootView, @NonNull CheckBox checkbox,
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
    public static ItemSystemMsgNew1Binding inflate(@NonNull LayoutInflater inflater) {
        // This is the no-parent form, which yields a detached root with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemMsgNew1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The parent only supplies layout params, and attachment is
        // done explicitly below so the returned root is always the layout's own root.
        View root = inflater.inflate(R.layout.item_system_msg_new_1, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemMsgNew1Binding bind(@NonNull View rootView) {
        int id;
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

            // The SwipeLayout cast happens after all child lookups. If the root is a different
            // type, the result is a ClassCastException, not the missing-ID exception.
            return new ItemSystemMsgNew1Binding((SwipeLayout) rootView, checkbox, frescoIv, layout,
                    llCheckbox, tvMsgDesc, tvMsgTime, tvMsgType, vRedDot);
        }
        // Converting id to its resource name makes the failure point to the exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
