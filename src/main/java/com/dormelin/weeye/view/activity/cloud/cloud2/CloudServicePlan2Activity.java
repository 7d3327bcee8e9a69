package com.dormelin.weeye.view.activity.cloud.cloud2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.databinding.ActivityCloudServicePlan2Binding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.ServicePackageBean;

import java.util.ArrayList;

import app.cloud.callback.ActionHandler;
import app.cloud.callback.CloudPackageUtils;
import app.cloud.select.CloudPlanCallbacks;
import app.cloud.select.CloudPlanViewModel;
import app.cloud.select.ServicePackageAdapter;
import app.util6.LazyValue;
import contract.ResultContract;

/**
 * The cloud plan 2 screen: the packages of its CloudPlanViewModel (ActionHandler 5) in a list
 * (items, filled by ServicePackageResultHandler), the policy check box, and the activation-code
 * dialog (CloudPlanClickListener 1), whose confirm (ChimeDialogClickListener 19) reads its code
 * and whose scanned code (scanResult, CloudPlanCallbacks) is put into it.
 */
public class CloudServicePlan2Activity extends BaseActivity {
    private final LazyValue viewModelLazy = new LazyValue(new ActionHandler(this, 5));
    public ActivityCloudServicePlan2Binding binding;
    public final ArrayList<ServicePackageBean> items = new ArrayList<>();
    public ServicePackageAdapter adapterServicePackage;
    public Dialog activationDialog;
    public String scanResult;
    public final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ResultContract(), new CloudPlanCallbacks(this));

    public CloudPlanViewModel getViewModel() {
        return (CloudPlanViewModel) viewModelLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCloudServicePlan2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapterServicePackage = new ServicePackageAdapter(this, items);
        binding.packageList.setLayoutManager(new LinearLayoutManager(this));
        binding.packageList.setAdapter(adapterServicePackage);
    }

    /**
     * The auto-deduction dialog's text (CloudPlanCallbacks): the protocol sentence, whose
     * deduction agreement is a link that opens the auto-renewal protocol, as the pay screens show it.
     */
    public final void onTextViewClick(TextView textView) {
        String userAgreement = "\u300a" + getString(R.string.com_user_agreement) + "\u300b";
        String deductionAgreement = "\u300a" + getString(R.string.com_deduction_agreement) + "\u300b";
        String text = String.format(getString(R.string.user_automatic_deduction_protocol), userAgreement, deductionAgreement);
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(deductionAgreement);
        if (start >= 0) {
            int end = start + deductionAgreement.length();
            spannable.setSpan(new ForegroundColorSpan(getColor(R.color.color_main)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    CloudPackageUtils.openAutoRenewalProtocol(CloudServicePlan2Activity.this);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod lets the link span receive taps
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable);
    }
}
