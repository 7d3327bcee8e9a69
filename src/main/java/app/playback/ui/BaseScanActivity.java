/*
 * Base for QR scan screens. onCreate inflates the subclass layout, builds a CameraX scan on its
 * preview view with this activity as result callback, wires the torch button, and then calls
 * onCameraPermissionGranted. The torch is switched off on pause and the scan is released on
 * destroy. A permission result for request 134 either calls onCameraPermissionGranted again or
 * finishes the screen.
 */
package app.playback.ui;

import app.scan.DayRecordTask;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.velrizo.smarteye.R;
import com.king.view.viewfinderview.ViewfinderView;
import com.fenrofen.base.base.activity.BaseActivity;

import com.king.camera.scan.BaseCameraScan;
import com.king.camera.scan.CameraScan;

/**
 * 二维码扫描页基类：
 * 封装 CameraX 预览、扫码识别、补光灯控制、相机权限处理等重复逻辑。
 * 子类只需实现 {@link #getLayoutId()} 和 {@link #onCameraPermissionGranted()}。
 */
public abstract class BaseScanActivity extends BaseActivity implements CameraScan.OnScanResultCallback {

    public BaseCameraScan scanController;
    public PreviewView previewView;
    public View scanLightView;

    public abstract int getLayoutId();

    public abstract void onCameraPermissionGranted();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId must contain previewView, since the camera scan is built from it;
        // viewfinderView and ivScanLight may be absent.
        setContentView(getLayoutId());

        ViewfinderView sbView = findViewById(R.id.viewfinderView);
        previewView = findViewById(R.id.previewView);
        scanLightView = findViewById(R.id.ivScanLight);
        if (scanLightView != null) {
            scanLightView.setOnClickListener(new ClickDispatcher(this,0));
        }
        scanController = new BaseCameraScan(this, this, previewView);
        scanController.setAnalyzer(new DayRecordTask(0, new int[0]));
        scanController.setOnScanResultCallback(this);

        // Called right after setup; the same hook runs again when a camera permission request is
        // granted.
        onCameraPermissionGranted();
    }

    @Override
    public void onDestroy() {
        // The scan is released before super.onDestroy tears down the activity.
        if (scanController != null) scanController.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // 暂停时关闭补光灯
        super.onPause();
        // Turning the torch off also deselects the light button, so its state matches the torch
        // when the screen returns.
        if (scanController != null && scanController.isTorchEnabled()) {
            scanController.enableTorch(false);
            if (scanLightView != null) scanLightView.setSelected(false);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 134) {
            for (int i = 0, n = permissions.length; i < n; ++i) {
                // The first granted CAMERA entry is enough. A denied or cancelled request,
                // including an empty result array, finishes the screen, and other request codes
                // are ignored here.
                if (Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    onCameraPermissionGranted();
                    return;
                }
            }
            finish();
        }
    }
}
