/*
 * QR scanning screen for a chime. Once camera permission is granted, setup continues in
 * ActionCallback. Images returned for request code 0x10 are decoded from their file path.
 * startPowerOnFromQr turns parsed data with a serial into a PowerOnActivity launch; without a
 * serial it shows a failure toast and re-runs ChimeScanViewInitializer one second later. onPause
 * switches the torch off and disposes that pending retry. queryPackageInfo posts a package-info
 * request keyed by uuid.
 */
package com.elvifen.module_add_device.view.chime;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.util.concurrent.TimeUnit;

import com.fenrofen.sdk.http.RequestParams;

import com.google.gson.annotations.SerializedName;

import app.util.CommonUtils;
import app.util.ConfigUtils;
import app.util.StorageManager;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager2;
import app.callback11.RequestCallback;
import app.callback11.UserRequestManager;

import app.fenrofen.http.StringResponseHandler;

import app.text2.MiscUtils;

import http.HttpRequest;

import io.reactivex.internal.functions.Functions;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

import io.reactivex.Observable;

import app.pay.wechat.ActionCallback;

@Deprecated
public class ChimeScanCodeActivity extends BaseActivity {

    /**
     * Handler(Callback) binds to the looper of the thread that builds the activity, so messages
     * run there and go to ChimeMessageHandler.
     */
    public final Handler handler11 = new Handler(new ChimeMessageHandler(this, 0));
    public static final int defaultState = 0;
    public boolean flashOn;
    public CaptureFragment captureFragment;
    public ImageView flashIcon;
    public int deviceTypeId;
    /**
     * Subscription of the pending one-second retry, kept so onPause can dispose it.
     */
    public EventSubscriber scanTimeoutTask;
    public Bundle extras;
    public TextView tipView;

    /**
     * Keep stops shrinking from renaming the fields, and Gson maps the short JSON keys, so
     * {"s":"A1","t":"x"} gives sn "A1" and tp "x".
     */
    @Keep
    public class ChimeQRData {
        @SerializedName("s")
        public String sn;
        @SerializedName("t")
        public String tp;
    }

    public static void startPowerOnFromQr(ChimeScanCodeActivity a, ChimeQRData qr) {
        // Null data, a null serial and an empty serial all take the failure path; the type field
        // tp is never checked.
        if (qr == null || qr.sn == null || qr.sn.isEmpty()) {
            a.showScanFailure();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", 9);
        bundle.putInt("DistributionType", 4);
        // The serial gets a fixed prefix, so "A1" is sent as "STRN_A1", with device type 9 and
        // distribution type 4.
        bundle.putString("DEVICE_SNNUM", "STRN_" + qr.sn);
        Intent intent = new Intent(a, PowerOnActivity.class);
        intent.putExtras(bundle);
        a.startActivity(intent);
    }

    public final void showScanFailure() {
        showToast(getString(R.string.toast_fail));
        // The timer emits once after one second on the default scheduler, and
        // ChimeScanViewInitializer then sets the scan view up again.
        Observable delayedTask = Observable.timer(1L, TimeUnit.SECONDS, SchedulerProvider.defaultScheduler);
        ChimeScanViewInitializer onNext = new ChimeScanViewInitializer(this);
        EventSubscriber subscriber = new EventSubscriber(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        delayedTask.subscribe(subscriber);
        // A second failure overwrites this reference, so only the latest retry can be disposed in
        // onPause.
        scanTimeoutTask = subscriber;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 0x10 that carry both data and a uri are decoded. The uri
        // is resolved to a file path, and ChimeScanCodeWiredCallback receives the outcome.
        if (requestCode == 0x10 && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                CodeUtils.analyzeBitmap(StorageManager.getPathFromUri(this, uri), new ChimeScanCodeWiredCallback(this));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_scancode);
        ConfigUtils.setDefaultStatusBar(this);
        setTitle2(getString(R.string.add_scan_qrcode));
        extras = getIntent().getExtras();
        // The device type falls back to 2, but missing intent extras would make this line throw.
        deviceTypeId = extras.getInt("deviceTypeID", 2);
        // Scanning waits for the camera permission, and setup goes on in ActionCallback with tag
        // 6.
        subscribeAfterPermission(new ActionCallback(this, 6), "android.permission.CAMERA");
    }

    public final void setFlashlight(boolean open) {
        try {
            // Any exception from getting the camera or applying its parameters is logged, and
            // flashOn is left for the caller to manage.
            Camera camera = CameraManager.get().getCamera();
            Camera.Parameters para = camera.getParameters();
            if (open) {
                para.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(para);
                camera.startPreview();
            } else {
                para.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(para);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The torch and its icon are reset on pause, so the light does not stay on while the
        // screen is hidden.
        if (flashOn) {
            flashOn = false;
            flashIcon.setImageResource(R.drawable.chime_scan_close_flash);
            setFlashlight(false);
        }
        // Disposing keeps a pending retry from re-initialising the view after the screen is left;
        // the field is not cleared, so a second dispose may follow.
        if (scanTimeoutTask != null) {
            scanTimeoutTask.dispose();
        }
    }

    public static void queryPackageInfo(ChimeScanCodeActivity a, String uuid) {
        // Without a network connection the method shows a toast and returns before the loading
        // indicator appears.
        if (!CommonUtils.isNetworkConnected(a)) {
            a.showToast(a.getString(R.string.toast_network_error));
            return;
        } else {
            a.setLoadingVisible(true);
        }
        DeviceManager2 manager = DeviceManager2.getInstance();
        DeviceTokenCallback callback = new DeviceTokenCallback(a, 0);
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0(requestManager, 5);
        // no device ID is passed here, so the lookup goes by uuid
        if (!TextUtils.isEmpty("")) {
            params.put("deviceID", "");
        } else {
            params.put("uuid", uuid);
        }
        // The package type "2" and the version flag "v3" are fixed for this lookup.
        params.put("packageType", "2");
        params.put("versionFlag", "v3");
        StringBuilder builder = androidx.core.provider.OooO0o_2.OooOOo(new StringBuilder("--->get4GDeviceFlowV3: url--"),
                AppConfig2.userId, "/v1/app/package/info/get", "UserRequestManager");
        // The final URL joins the user id and the package-info path; the builder above carries a
        // log prefix.
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/package/info/get", builder);
        HttpRequest request = new HttpRequest(url);
        request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v1/app/package/info/get", request, params));
        request.tag = manager;
        // The string response goes through RequestCallback with code 3 to DeviceTokenCallback,
        // which holds the activity; nothing here hides the loading indicator shown above.
        request.execute(new StringResponseHandler(new RequestCallback(requestManager, callback, 3)));
    }
}
