/*
 * Camera QR scanning screen. onCreate sets the layout, reads the intent extras, sizes the scan
 * frame and then requests the camera permission, with a MultiCallbackHandler as the follow-up. The
 * QrCodeAnalyzeCallback field is built with this activity at construction. CameraInitListener
 * later reads layoutScanerRect and className from it.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.cloud.callback.MultiCallbackHandler;

import app.listener.share.QrCodeAnalyzeCallback;

public class ScanQRCodeActivity extends BaseActivity {
    public final QrCodeAnalyzeCallback mUserScanHelper = new QrCodeAnalyzeCallback(this);
    public static final int REQUEST_CODE = 0;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView title;
    @BindView(R.id.layout_scaner_rect)
    ViewGroup layoutScanerRect;
    @BindView(R.id.layout_lower_half)
    ViewGroup layoutLowerHalf;
    public Bundle extras;

    @Override
    public final void initData() {
        extras = getIntent().getExtras();
    }

    @Override
    public final void initView() {
        setTitle2(getString(R.string.add_scan_qrcode));
        // The frame's height is set to the screen width in pixels, for example 1080 on a display
        // 1080 pixels wide. CameraInitListener later resets it to the frame's measured width.
        layoutScanerRect.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;
    }

    //返回键，页面关闭
    @Override
    @OnClick
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);
        initData();
        initView();
        subscribeAfterPermission(new MultiCallbackHandler(this, 11), Manifest.permission.CAMERA);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }
}
