package com.dormelin.weeye.view.activity.cloud.cloud2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormelin.weeye.databinding.ActivityCloudServicePlan2Binding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.ServicePackageBean;

import java.util.ArrayList;

import app.cloud.callback.ActionHandler;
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
}
