package com.dormelin.weeye.view.activity.setting;

import app.callback.device.TextCallback;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.util.ConfigUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.databinding.ActivityCloudPayNewBinding;

import java.util.ArrayList;

/**
 * Pays for the chosen cloud, AI or traffic package: the order is created on the server with the
 * package, devices and price handed in by the package screen; PayPal (pay type 2) goes on in the
 * checkout page at the URL the server answers, Alipay with the order string the server answers
 * (SettingTask 2 runs the Alipay SDK and ActivityMessageHandler 6 reads its result).
 */
public class CloudPayNewActivity extends BaseActivity {
    public ActivityCloudPayNewBinding binding;

    public CameraInfo cameraInfo;
    public ArrayList<String> deviceIdList;
    public String deviceId;
    public String packageId;
    public String mealType;
    public String uuid;
    public String saleId;
    public String money;
    public String currencySymbol;
    public int servicePackageType;
    public int bindDeviceNum;
    /** 2 PayPal, any other Alipay. */
    public int payType;
    /** 1 opens the new payment-success screen. */
    public int newSuccess;
    /** 1 once the payment went through. */
    public int payStatus;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCloudPayNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigUtils.setDefaultStatusBar(this);
        // The Alipay result comes back to this screen's handler.
        handler = new Handler(new ActivityMessageHandler(this, 6));
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        cameraInfo = (CameraInfo) extras.getSerializable("CameraInfo");
        deviceIdList = extras.getStringArrayList("deviceIdList");
        deviceId = extras.getString("deviceId", "");
        packageId = extras.getString("packageId", "");
        mealType = extras.getString("mealType", "");
        uuid = extras.getString("uuid", "");
        saleId = extras.getString("saleId", "");
        money = extras.getString("money", "");
        currencySymbol = extras.getString("currencySymbol", "");
        servicePackageType = extras.getInt("servicePackageType", 0);
        bindDeviceNum = extras.getInt("bindDeviceNum", 1);
        payType = extras.getInt("PayType", 1);
        newSuccess = extras.getInt("newSuccess", 0);
        if (deviceIdList == null) {
            deviceIdList = new ArrayList<>();
            if (deviceId != null && !deviceId.isEmpty()) {
                deviceIdList.add(deviceId);
            }
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.cloud_pay_title));
        binding.orderAmountTv.setText(currencySymbol + money);
        binding.layoutOrderAmount.setVisibility(View.VISIBLE);
        binding.layoutOrderNum.setVisibility(View.GONE);
        binding.layoutAccountName.setVisibility(View.GONE);
        binding.paypalRl.setVisibility(payType == 2 ? View.VISIBLE : View.GONE);
        binding.alipayRl.setVisibility(payType == 2 ? View.GONE : View.VISIBLE);
        binding.btnPay.setOnClickListener(new ActivityClickDispatcher(this, 9));
    }

    /** Creates the order; the server's answer starts the payment of the chosen kind. */
    public final void onPayCheckOut() {
        setLoadingVisible(true);
        TextCallback callback;
        if (payType == 2) {
            callback = new SettingRequestCallback(this, 2);
        } else {
            callback = new TextCallback() {
                @Override
                public void onSuccess(String orderString) {
                    dismissLoading();
                    // The Alipay SDK blocks until the payment ends: run it off the main thread.
                    new Thread(new SettingTask(2, CloudPayNewActivity.this, orderString)).start();
                }

                @Override
                public void onError(int errorCode, String error) {
                    dismissLoading();
                    showToast(R.string.apple_pay_create_order_failed);
                }
            };
        }
        UserRequestManager.getInstance().createPaymentOrder(servicePackageType, money, payType, packageId, deviceIdList,
                currencySymbol, uuid, "", "", saleId, "", "", callback, DeviceManager.getInstance());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The PayPal checkout page (request 100) answers OK once paid.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            payStatus = 1;
            finish();
        }
    }

    @Override
    public void finish() {
        if (payStatus == 1) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
