/*
 * Lists the APNs from the apnInfo extra as SettingItemInfo rows, with an automatic row first
 * unless SET_APN is set, and shows the chosen APN's details in the tv fields. Taps on the help
 * link, the APN row and OK all go through ApnButtonClickListener by kind. A RESULT_OK from a later
 * screen closes this one.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.databinding.ActivityApnInfoBinding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.GetApnInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.BottomDialog;

/**
 * Lets the user pick one of the APNs that the SIM reported (without SET_APN, row 0 is the
 * automatic choice); the chosen APN's details show below, and OK goes on with it.
 */
public class ApnInfoSelectActivity extends BaseActivity {
    public Bundle extras;
    public Bundle bundle;
    public boolean setApn;
    public GetApnInfoBean apnInfo;
    public final List<SettingItemInfo> items = new ArrayList<>();
    public SettingItemInfo selectedItem;
    public int selectedIndex;
    public BottomDialog popup;
    public ItemSelectSecondAdapter adapter;
    public TextView tvApn;
    public TextView tvMcc;
    public TextView tvMnc;
    public TextView tvApnAgreement;
    public TextView tvOk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the manual entry screen's layout; only the views this screen uses are kept in
        // fields.
        ActivityApnInfoBinding binding = ActivityApnInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle2(getString(R.string.device_set_4g_apn));
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        bundle = extras;
        setApn = extras.getBoolean("SET_APN");
        apnInfo = (GetApnInfoBean) extras.getSerializable("apnInfo");
        tvApn = binding.tvApn;
        tvMcc = binding.tvMcc;
        tvMnc = binding.tvMnc;
        tvApnAgreement = binding.tvApnAgreement;
        tvOk = binding.tvOk;
        // The automatic row takes id 0, which shifts every reported APN by one: two APNs get ids 1
        // and 2 here, but 0 and 1 with SET_APN.
        if (!setApn) {
            items.add(new SettingItemInfo(0, getString(R.string.device_no_apn_auto)));
        }
        // A missing APN list leaves only the automatic row, or no rows at all with SET_APN.
        if (apnInfo != null && apnInfo.getApnsList() != null) {
            for (GetApnInfoBean.ApnsListDTO apn : apnInfo.getApnsList()) {
                // The id is taken before the add, so it always equals the row's position in items.
                items.add(new SettingItemInfo(items.size(), apn.getApn()));
            }
        }
        // Confirm stays disabled until a row is chosen.
        tvOk.setEnabled(false);
        binding.tvHelp.setOnClickListener(new ApnButtonClickListener(this, 0));
        binding.layoutApn.setOnClickListener(new ApnButtonClickListener(this, 1));
        tvOk.setOnClickListener(new ApnButtonClickListener(this, 2));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes success back up the chain so the whole add-device flow can close.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
