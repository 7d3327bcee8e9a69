/*
 * Builds the cloud experience screen for the camera passed in the launch extras. The toolbar gets
 * its title, a back button that closes the screen and a question button. The second tip is set as
 * a single tappable span. The promotion list is then requested for that camera's tp. That request
 * runs only when a camera arrived, so without the extra the screen stays static and no loading is
 * shown.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.databinding.ActivityCloudExBinding;
import com.elvifen.module_add_device.view.SpanClickHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

import app.callback11.DeviceManager;

/**
 * A device's cloud experience plan ("cameraInfo"): the first tip names the device's serial number
 * and the after-sale mail of its promotion (CloudExCallback, both copyable), the second links to
 * the activation code exchange (SpanClickHandler 3), and the toolbar's question button shows the
 * plan's terms (SettingClickHandler 1).
 */
public class CloudExActivity extends BaseActivity {
    public ActivityCloudExBinding binding;
    public TextView tvTipOne;
    public int mainColor;
    public CameraInfo cameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCloudExBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvTipOne = binding.tvTipOne;
        mainColor = getResources().getColor(R.color.color_main);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getSerializable returns null when the key is missing, which leaves cameraInfo null
            // and skips the promotion request below.
            cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        }
        binding.toolBar.tvTitle.setText(getString(R.string.device_cloud_experience));
        binding.toolBar.ivBack.setOnClickListener(v -> finish());
        // The toolbar's submit slot is reused as the question button: it is made visible and given
        // the question icon before its handler is attached.
        binding.toolBar.ivSubmit.setVisibility(View.VISIBLE);
        binding.toolBar.ivSubmit.setImageResource(R.drawable.ic_cloud_question);
        binding.toolBar.ivSubmit.setOnClickListener(new SettingClickHandler(this, 1));
        SpannableString exchange = new SpannableString(getString(R.string.device_cloud_activation_code_exchange));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span runs from 0 to the full
        // length, so a tap anywhere on the exchange text reaches SpanClickHandler.
        exchange.setSpan(new SpanClickHandler(this, 3), 0, exchange.length(), 33);
        // LinkMovementMethod is what passes taps on a TextView to the clickable spans in its text.
        binding.tvTipTwo.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTipTwo.setText(exchange);
        if (cameraInfo != null) {
            ArrayList<Object> tpList = new ArrayList<>();
            // The promotion query takes a list, and here it holds only this camera's tp value.
            tpList.add(cameraInfo.getTp());
            // Loading is shown just before the asynchronous request, whose callback is handed this
            // activity.
            showLoading();
            DeviceManager.getInstance().getPromotionList(tpList, new CloudExCallback(this));
        }
    }
}
