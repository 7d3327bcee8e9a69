package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.databinding.ActivityDealIccidactivityBinding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;

/**
 * The ICCID of a 4G device's SIM card, typed in when the scanned device does not come online: the
 * search (MultiActionClickListener 3) asks the server for the card's status with the scanned
 * device's license id (ApiCallback 0), which stores it in scanState and posts 4097 to mainHandler.
 * The dialogs that follow (DialogClickListener2) pass extras on to the 4G help or the traffic page.
 */
public class DealICCIDActivity extends BaseActivity {
    public ActivityDealIccidactivityBinding binding;
    public Bundle extras;
    public GetScanCodeDeviceStatus scanStatus;
    public EditText iccidInput;
    /** The card status of the last answer ("status"). */
    public int scanState;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onBeforeLoad() {
        extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        scanStatus = (GetScanCodeDeviceStatus) extras.getSerializable("SCAN_DEVICE_STATUS");
    }

    @Override
    public final void runAfterLoad() {
        binding.toolBar.tvTitle.setText(getString(R.string.device_enter_iccid));
        binding.toolBar.ivBack.setOnClickListener(v -> finish());
        iccidInput = binding.etIccid;
        binding.tvSearch.setOnClickListener(new MultiActionClickListener(this, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDealIccidactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        onBeforeLoad();
        runAfterLoad();
    }
}
