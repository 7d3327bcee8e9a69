package com.dormelin.weeye.view.activity.cloud;

import android.app.Dialog;
import android.os.Bundle;

import com.binioter.guideview.Guide;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;

import app.cloud.callback.ActionHandler;
import app.cloud.callback.CloudServicePlanBinding;
import app.cloud.callback.CloudViewModel;
import app.util6.LazyValue;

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

    /** Places the order of the selected plan; the view model's OrderCallback answers. */
    public void submitOrder() {
        getViewModel().createOrder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CloudServicePlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getViewModel().requestPackageInfo(null);
    }
}
