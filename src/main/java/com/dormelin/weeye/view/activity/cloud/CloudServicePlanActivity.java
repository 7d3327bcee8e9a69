package com.dormelin.weeye.view.activity.cloud;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.binioter.guideview.Guide;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.ServicePackageBean;

import app.cloud.callback.ActionHandler;
import app.cloud.callback.CloudServicePlanBinding;
import app.cloud.callback.CloudViewModel;
import app.util.CommonUtils2;
import app.util6.LazyValue;
import cloud.ChimeClickListener;

/**
 * The cloud service plan screen of the devices chosen before it: it loads their service packages
 * into its CloudViewModel (ActionHandler 0); the activation-code dialog (cloud.ChimeClickListener
 * 17) is kept in activationDialog, whose confirm (ChimeDialogClickListener 18) reads its code.
 */
public class CloudServicePlanActivity extends BaseActivity {
    private final LazyValue viewModelLazy = new LazyValue(new ActionHandler(this, 0));
    public final String TAG = "CloudServicePlanActivity";
    public CloudServicePlanBinding binding;
    public Dialog activationDialog;
    // The code scanned for the activation dialog (CloudServicePlanListener).
    public String scanResult;
    // Whether the device selector panel is open (cloud.ChimeClickListener).
    public boolean isExpanded;
    // Whether an order is already pending, so a tap submits again (cloud.ChimeClickListener).
    public boolean isOrderPending;
    // Whether the order time is being checked before submitting (cloud.ChimeClickListener).
    public boolean isPaymentChecking;
    // Whether a switch change waits for the plan reply (CloudPlanCallback).
    public boolean switchPending;
    // Whether the service screen asked to open the video on return (CloudServicePlanListener).
    public boolean shouldOpenVideo;
    // Whether the switch guide was shown once (PlanActionRunnable).
    public boolean tipShown;
    // The card and switch guides on display (PlanActionRunnable).
    public Guide cardGuide;
    public Guide switchGuide;

    public CloudViewModel getViewModel() {
        return (CloudViewModel) viewModelLazy.getValue();
    }

    /** Sets a switch back after its setting failed, so it shows the server's state again. */
    public void revertSwitch(SwitchButton switchButton) {
        switchButton.setChecked(!switchButton.isChecked());
    }

    /** Whether the plans are 4G data plans (package type 2): only they show a monthly price. */
    public boolean isTrafficPlan() {
        return getViewModel().getPackageType() == 2;
    }

    /**
     * The plan of the storage and AI type picked (the view model's selection among the plans on
     * offer), named under the cards; whether there is one to order goes to canSubmit.
     */
    public void updateFooter() {
        getViewModel().getPurchaseSelectData().setValue(null);
        getViewModel().selectPackages();
        ServicePackageBean selected = getViewModel().getSelectedPackage();
        getViewModel().getCanSubmit().setValue(selected != null);
        binding.statusText.setText(selected == null ? "" : CommonUtils2.formatServiceTitle(this, "%s", selected, false));
    }

    /** The price of the plan picked, or none. */
    public void updatePriceView() {
        ServicePackageBean selected = getViewModel().getSelectedPackage();
        binding.priceText.setText(selected == null ? "" : selected.getCurrencySymbol() + selected.getMoney());
    }

    /** The period selector shows while the device card's settings are expanded. */
    public void showSelectorPanel() {
        binding.moreSettings.layoutSelector.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
    }

    /** Places the order of the selected plan; the view model's OrderCallback answers. */
    public void submitOrder() {
        getViewModel().createOrder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CloudServicePlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The screen's taps (cloud.ChimeClickListener, by position): the period buttons (0-2), the
        // storage and AI options of the subscription card (7-9) and of the device card (10-12),
        // the device card's expand and fold (15, 16) and the confirm button (the order).
        View[] taps = {binding.moreSettings.btnMonthly, binding.moreSettings.btnQuarterly, binding.moreSettings.btnYearly,
                binding.alarmSettings.btnOption1, binding.alarmSettings.btnOption2, binding.alarmSettings.btnOption3,
                binding.deviceSettings.btnFirst, binding.deviceSettings.btnSecond, binding.deviceSettings.btnThird,
                binding.deviceSettings.btnExpand, binding.deviceSettings.btnCollapse, binding.confirmButton};
        int[] positions = {0, 1, 2, 7, 8, 9, 10, 11, 12, 15, 16, 18};
        for (int i = 0; i < taps.length; i++) {
            taps[i].setOnClickListener(new ChimeClickListener(this, positions[i]));
        }
        getViewModel().requestPackageInfo(null);
        getViewModel().requestOrderStatus();
    }
}
