/*
 * Wraps the activity_choice_five_device layout in typed, final view references. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up each required child
 * by id in a fixed order and stops at the first one it cannot find. When every child is found it
 * passes them all to the private constructor. The included action bar is wrapped in its own
 * ActivityActionbarBinding, so its children are reached through topView rather than directly.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bigman.wmzx.customcardview.library.CardView;
import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityChoiceFiveDeviceBinding implements ViewBinding {
    /**
     * bind casts the view it receives to RelativeLayout, so a layout whose root is another class
     * fails there with a ClassCastException instead of the missing-view message.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnPay;

    @NonNull
    public final ImageView iconQuestionMark;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivMinus;

    /**
     * This is the library CardView imported from com.bigman, not the androidx one. The element
     * with id ll_add_minus must be that class, or the generic findViewById result fails its cast
     * when assigned in bind.
     */
    @NonNull
    public final CardView llAddMinus;

    @NonNull
    public final RelativeLayout llNull;

    @NonNull
    public final RelativeLayout llView;

    @NonNull
    public final RecyclerView rvAlarm;

    /**
     * A nested binding made by ActivityActionbarBinding.bind on the view with id top_view, not a
     * raw view. The action bar's own children are reached as fields of this object.
     */
    @NonNull
    public final ActivityActionbarBinding topView;

    @NonNull
    public final TextView tvBindSelect;

    @NonNull
    public final TextView tvBindTip;

    @NonNull
    public final TextView tvCloudPrice;

    /**
     * Holds the view with id tv_count_, not tv_count, because bind passes its tvCount_ local into
     * this constructor slot.
     */
    @NonNull
    public final TextView tvCount;

    /**
     * Holds the view with id tv_count; see the argument order in the return statement of bind.
     */
    @NonNull
    public final TextView tvCount1;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvSnNum;

    @NonNull
    public final RelativeLayout xxx;

    /**
     * Private, so instances only come from bind, which has already null-checked every argument;
     * the constructor only stores the references.
     */
    private ActivityChoiceFiveDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPay,
            @NonNull ImageView iconQuestionMark, @NonNull ImageView ivAdd, @NonNull ImageView ivMinus,
            @NonNull CardView llAddMinus, @NonNull RelativeLayout llNull, @NonNull RelativeLayout llView,
            @NonNull RecyclerView rvAlarm, @NonNull ActivityActionbarBinding topView, @NonNull TextView tvBindSelect,
            @NonNull TextView tvBindTip, @NonNull TextView tvCloudPrice, @NonNull TextView tvCount,
            @NonNull TextView tvCount1, @NonNull TextView tvDeviceName, @NonNull TextView tvSnNum,
            @NonNull RelativeLayout xxx) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.iconQuestionMark = iconQuestionMark;
        this.ivAdd = ivAdd;
        this.ivMinus = ivMinus;
        this.llAddMinus = llAddMinus;
        this.llNull = llNull;
        this.llView = llView;
        this.rvAlarm = rvAlarm;
        this.topView = topView;
        this.tvBindSelect = tvBindSelect;
        this.tvBindTip = tvBindTip;
        this.tvCloudPrice = tvCloudPrice;
        this.tvCount = tvCount;
        this.tvCount1 = tvCount1;
        this.tvDeviceName = tvDeviceName;
        this.tvSnNum = tvSnNum;
        this.xxx = xxx;
    }

    /**
     * Returns the same object bind received. This is what an activity passes to setContentView, or
     * what a caller adds to a parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params derived from a parent and is not
     * attached to anything.
     */
    @NonNull
    public static ActivityChoiceFiveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChoiceFiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while false stops the
        // inflater from attaching the view itself. With attachToParent true, parent must be
        // non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_choice_five_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChoiceFiveDeviceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The labeled block ends in a return once every lookup succeeds, so reaching the code
        // after it means id holds the first missing one. Lookups run in declaration order: if both
        // btn_pay and tv_sn_num are absent, btn_pay is the one reported.
        missingId: {
            id = R.id.btn_pay;
            TextView btnPay = rootView.findViewById(id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.icon_question_mark;
            ImageView iconQuestionMark = rootView.findViewById(id);
            if (iconQuestionMark == null) {
                break missingId;
            }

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

            id = R.id.ll_add_minus;
            CardView llAddMinus = rootView.findViewById(id);
            if (llAddMinus == null) {
                break missingId;
            }

            id = R.id.ll_null;
            RelativeLayout llNull = rootView.findViewById(id);
            if (llNull == null) {
                break missingId;
            }

            id = R.id.ll_view;
            RelativeLayout llView = rootView.findViewById(id);
            if (llView == null) {
                break missingId;
            }

            id = R.id.rv_alarm;
            RecyclerView rvAlarm = rootView.findViewById(id);
            if (rvAlarm == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }
            // Only the include's root is checked here; any checks on views inside the action bar
            // are left to ActivityActionbarBinding.bind.
            ActivityActionbarBinding binding_topView = ActivityActionbarBinding.bind(topView);

            id = R.id.tv_bind_select;
            TextView tvBindSelect = rootView.findViewById(id);
            if (tvBindSelect == null) {
                break missingId;
            }

            id = R.id.tv_bind_tip;
            TextView tvBindTip = rootView.findViewById(id);
            if (tvBindTip == null) {
                break missingId;
            }

            id = R.id.tv_cloud_price;
            TextView tvCloudPrice = rootView.findViewById(id);
            if (tvCloudPrice == null) {
                break missingId;
            }

            // tv_count_ is looked up before tv_count, so if both are absent the message names
            // tv_count_.
            id = R.id.tv_count_;
            TextView tvCount_ = rootView.findViewById(id);
            if (tvCount_ == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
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

            id = R.id.xxx;
            RelativeLayout xxx = rootView.findViewById(id);
            if (xxx == null) {
                break missingId;
            }

            // The tvCount_ local fills the tvCount parameter and the tvCount local fills tvCount1,
            // so these two fields are shifted by one against their ids.
            return new ActivityChoiceFiveDeviceBinding((RelativeLayout) rootView, btnPay, iconQuestionMark, ivAdd,
                    ivMinus, llAddMinus, llNull, llView, rvAlarm, binding_topView, tvBindSelect, tvBindTip,
                    tvCloudPrice, tvCount_, tvCount, tvDeviceName, tvSnNum, xxx);
        }
        // getResourceName turns the int id into a readable package:id/name string for the message,
        // for example one ending in id/btn_pay.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
