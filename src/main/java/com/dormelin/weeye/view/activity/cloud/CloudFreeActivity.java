package com.dormelin.weeye.view.activity.cloud;

import android.os.Bundle;
import android.view.View;

import com.dormelin.weeye.databinding.ActivityCloudFreeBinding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.NonCoreInfo;

import app.hunting.listener.ClickDispatcher;

/**
 * The free cloud trial of one device: the button claims it (ClickDispatcher 26 submits the free
 * order); once claimed the activated note shows in its place (UiUpdateRunnable 16).
 */
public class CloudFreeActivity extends BaseActivity {
    public ActivityCloudFreeBinding binding;
    public NonCoreInfo.NonCoreBean.CloudFreeInfo freeInfo;
    public String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCloudFreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            freeInfo = (NonCoreInfo.NonCoreBean.CloudFreeInfo) extras.getSerializable("CloudFreeInfo");
            deviceId = extras.getString("deviceId");
        }
        // Type 1 marks a trial already claimed (UiUpdateRunnable 16 stores it so).
        boolean claimed = freeInfo != null && freeInfo.type == 1;
        binding.extra.setVisibility(claimed ? View.VISIBLE : View.GONE);
        binding.holder.setVisibility(claimed ? View.GONE : View.VISIBLE);
        binding.holder.setOnClickListener(new ClickDispatcher(this, 26));
    }
}
