/*
 * Wraps the activity_choice_one_device layout in typed view references. inflate creates the view
 * tree and passes its root to bind. bind resolves each required id under that root and throws with
 * the name of the first missing one. On success it builds an immutable binding, with the included
 * action bar wrapped as a nested ActivityActionbarBinding.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityChoiceOneDeviceBinding implements ViewBinding {
    /**
     * The root must really be a RelativeLayout, because bind casts to it before calling the
     * constructor.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnPay;

    @NonNull
    public final RelativeLayout llNull;

    @NonNull
    public final RelativeLayout llView;

    @NonNull
    public final RecyclerView rvAlarm;

    /**
     * The binding for the included view with id top_view, created inside bind once that view is
     * found.
     */
    @NonNull
    public final ActivityActionbarBinding topView;

    @NonNull
    public final TextView tvCloudPrice;

    private ActivityChoiceOneDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPay,
            @NonNull RelativeLayout llNull, @NonNull RelativeLayout llView, @NonNull RecyclerView rvAlarm,
            @NonNull ActivityActionbarBinding topView, @NonNull TextView tvCloudPrice) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.llNull = llNull;
        this.llView = llView;
        this.rvAlarm = rvAlarm;
        this.topView = topView;
        this.tvCloudPrice = tvCloudPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChoiceOneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChoiceOneDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, while a non-null parent still supplies
        // its layout params. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_choice_one_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChoiceOneDeviceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Jumping out of the label skips the return, and the code below then reports the id set
        // just before the failed lookup. The order here decides which id appears when several
        // views are absent.
        missingId: {
            id = R.id.btn_pay;
            TextView btnPay = rootView.findViewById(id);
            if (btnPay == null) {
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
            // The nested bind runs before tv_cloud_price is checked, so that lookup happens even
            // if the binding is later abandoned because tv_cloud_price is missing.
            ActivityActionbarBinding binding_topView = ActivityActionbarBinding.bind(topView);

            id = R.id.tv_cloud_price;
            TextView tvCloudPrice = rootView.findViewById(id);
            if (tvCloudPrice == null) {
                break missingId;
            }

            // The constructor arguments follow the field order, so each field holds the view found
            // under the id with the matching name.
            return new ActivityChoiceOneDeviceBinding((RelativeLayout) rootView, btnPay, llNull, llView, rvAlarm,
                    binding_topView, tvCloudPrice);
        }
        // The id is turned into its resource name so the exception text says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
