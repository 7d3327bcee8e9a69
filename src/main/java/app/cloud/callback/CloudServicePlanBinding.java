package app.cloud.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velrizo.smarteye.R;

import app.ui.binding.CloudSelectDeviceBinding;

/**
 * View binding of CloudServicePlanActivity (R.layout.activity_cloud_service_plan): the service card
 * of the device (cloudSelect: its cloud and 4G traffic service), the confirm (subscribe) button,
 * the free-trial text, the status text and the coupon row.
 */
public final class CloudServicePlanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CloudSelectDeviceBinding cloudSelect;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout couponLayout;

    private CloudServicePlanBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        this.cloudSelect = CloudSelectDeviceBinding.bind(rootView.findViewById(R.id.layout_plan_service_info));
        this.confirmButton = rootView.findViewById(R.id.btn_subscribe);
        this.priceText = rootView.findViewById(R.id.tv_plan_trial_desc);
        this.statusText = rootView.findViewById(R.id.tv_plan_status);
        this.couponLayout = rootView.findViewById(R.id.layout_plan_coupon);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CloudServicePlanBinding inflate(@NonNull LayoutInflater inflater) {
        return new CloudServicePlanBinding(
                (RelativeLayout) inflater.inflate(R.layout.activity_cloud_service_plan, null, false));
    }
}
