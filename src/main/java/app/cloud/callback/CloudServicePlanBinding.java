package app.cloud.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velrizo.smarteye.R;

import app.ui.binding.AlarmSettingsBinding;
import app.ui.binding.CloudSelectDeviceBinding;
import app.ui.binding.DeviceSettingsBinding;
import app.ui.binding.MoreSettingsBinding;

/**
 * View binding of CloudServicePlanActivity (R.layout.activity_cloud_service_plan): the service card
 * of the device (cloudSelect: its cloud and 4G traffic service), the confirm (subscribe) button,
 * the free-trial text, the status text and the coupon row; the plan cards: the period card
 * (moreSettings), the subscription-option card (alarmSettings), the device-plan card
 * (deviceSettings) and the subscription card (planBinding, which cloud.ChimeClickListener names
 * datePicker).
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

    @NonNull
    public final MoreSettingsBinding moreSettings;

    @NonNull
    public final AlarmSettingsBinding alarmSettings;

    @NonNull
    public final DeviceSettingsBinding deviceSettings;

    @NonNull
    public final PlanCardBinding planBinding;

    @NonNull
    public final PlanCardBinding datePicker;

    private CloudServicePlanBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        this.cloudSelect = CloudSelectDeviceBinding.bind(rootView.findViewById(R.id.layout_plan_service_info));
        this.confirmButton = rootView.findViewById(R.id.btn_subscribe);
        this.priceText = rootView.findViewById(R.id.tv_plan_trial_desc);
        this.statusText = rootView.findViewById(R.id.tv_plan_status);
        this.couponLayout = rootView.findViewById(R.id.layout_plan_coupon);
        this.moreSettings = MoreSettingsBinding.bind(rootView.findViewById(R.id.layout_plan_more));
        this.alarmSettings = AlarmSettingsBinding.bind(rootView.findViewById(R.id.layout_plan_alarm));
        this.deviceSettings = DeviceSettingsBinding.bind(rootView.findViewById(R.id.layout_plan_device));
        this.planBinding = PlanCardBinding.bind(rootView.findViewById(R.id.layout_plan_card));
        this.datePicker = planBinding;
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
