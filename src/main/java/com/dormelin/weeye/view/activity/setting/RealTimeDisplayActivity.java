/*
 * Lets the user view and toggle a polygon region drawn over the camera's latest snapshot: the care
 * area when polygonType is 1, the safe fence when it is 2. onBeforeLoad takes the camera and
 * params from the intent or falls back to DeviceManager. runAfterLoad sizes the canvas to the
 * stream's aspect ratio and colours the polygon view by type. Each onResume reloads the snapshot
 * with Glide, rereads params and rebuilds the polygons from JSON whose coordinates are percentages
 * of the canvas size set in runAfterLoad.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;
import app.util.ConfigUtils;
import logging.AppLogger;

import app.callback11.DeviceManager;
import app.json.SafeJsonArray;
import app.util.DisplayUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.DragPolygonView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.util.StorageManager;

public class RealTimeDisplayActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public CameraInfo cameraInfo;
    public DeviceParams deviceParams;
    public SwitchButton switchDisplay;
    public View displayLayout;
    public ImageView screenShotView;
    public DragPolygonView polygonView;
    /**
     * 1 selects the care area and 2 the safe fence; any other value gets no title, colours, switch
     * state or polygons.
     */
    public int polygonType = 1;
    /**
     * Height-to-width ratio of the canvas, 9/16 = 0.5625 for landscape streams; runAfterLoad
     * replaces it for portrait ones.
     */
    public float aspectRatio = (float) 9 / 16f;
    /**
     * Canvas size in pixels, set in runAfterLoad and used to turn stored percentages into points.
     */
    public int viewWidth, viewHeight;
    public final ArrayList polygons = new ArrayList<>();

    @Override
    public final void onBeforeLoad() {
        if (getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
            deviceParams = (DeviceParams) getIntent().getExtras().getSerializable("deviceParams");
            // Read only when extras exist; otherwise the field keeps its default of 1.
            polygonType = getIntent().getIntExtra("polygonType", 1);
        }
        // Values from the intent win, and DeviceManager fills whichever of the two is still null.
        if (cameraInfo == null) {
            cameraInfo = DeviceManager.getInstance().cameraInfo;
        }
        if (deviceParams == null) {
            deviceParams = DeviceManager.getInstance().deviceParams;
        }
    }

    @Override
    public final void runAfterLoad() {
        if (polygonType == 1) {
            setTitle2(getString(R.string.device_setting_care_area));
        } else if (polygonType == 2) {
            setTitle2(getString(R.string.com_safe_fence));
        }
        // Views are only looked up when a camera exists, so with no camera they stay null and
        // onResume skips its work.
        if (cameraInfo != null) {
            switchDisplay = findViewById(R.id.switch_real_time_display);
            displayLayout = findViewById(R.id.layout_display);
            screenShotView = findViewById(R.id.ivScreenShot);
            polygonView = findViewById(R.id.dpv);

            switchDisplay.setOnCheckedChangeListener(new SettingToggleListener(this, 26));

            // 初始化画布比例
            SharedPreferences sp = getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
            int currentStreamId = CommonUtils2.getCurrentStreamId(sp, cameraInfo);
            ArrayList streamResolution = CommonUtils2.getStreamResolution(cameraInfo, currentStreamId, 0);
            if (CommonUtils2.isPortraitResolution(cameraInfo, currentStreamId, 0)) {
                // Portrait streams use entry 1 over entry 0 of the resolution list. For example,
                // entries 720 and 1280 give 1280/720 ≈ 1.78, so the canvas is taller than it is
                // wide.
                aspectRatio = (float) (int) streamResolution.get(1) / 1f / (int) streamResolution.get(0);
            }
            // Canvas width is the screen width less 32 dp. For example, a 1080 px screen at
            // density 3 gives 1080 − 96 = 984 px, and at 0.5625 the height becomes 553 after
            // truncation.
            viewWidth = DisplayUtils.getDisplayWidth(this) - DisplayUtils.dpToPx(this, 4 + 28);
            viewHeight = ((int) ((float) viewWidth * aspectRatio));
            // 根据画面比例设置画布大小
            ViewGroup.LayoutParams layoutParams = displayLayout.getLayoutParams();
            layoutParams.height = viewHeight;
            displayLayout.setLayoutParams(layoutParams);
            displayLayout.setOnClickListener(new ClickDispatcher(this, 28));

            if (polygonType == 1) {
                // The fill uses the outline's colour with an alpha byte of 0x66, so the snapshot
                // stays visible under the area.
                polygonView.setLineColors(new int[]{0xffff5757});
                polygonView.setFillColors(new int[]{0x66ff5757});
            } else if (polygonType == 2) {
                polygonView.setLineColors(new int[]{0xffffba00});
                polygonView.setFillColors(new int[]{0x66ffba00});
            }
        }
    }

    public final void onSettingResult(boolean status) {
        dismissLoading();
        if (status) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_display);
        ConfigUtils.setDefaultStatusBar(this);

        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (cameraInfo == null) {
            return;
        }
        // With no file, or one that no longer exists, path stays empty and the placeholder
        // drawable is loaded instead.
        File file = StorageManager.getLatestFile(cameraInfo.getSnNum());
        String path = "";
        if (file != null && file.exists()) {
            path = file.getAbsolutePath();
        }
        AppLogger.logWarn("tag", "glide--name: " + cameraInfo.getDeviceName() + "--sn: " + cameraInfo.getSnNum() + "--path：" + path);
        if (file != null && file.exists()) {
            ((com.bumptech.glide.RequestBuilder) Glide.with(this)
                    .load(path)
                    .dontAnimate()
                    .error(R.drawable.ic_bg_camera_preview))
                    .into(new RealTimeDrawableCallback(this, 0));
        } else {
            ((com.bumptech.glide.RequestBuilder) Glide.with(this)
                    .load(R.drawable.ic_bg_camera_preview)
                    .dontAnimate()
                    .error(R.drawable.ic_bg_camera_preview))
                    .into(new RealTimeDrawableCallback(this, 1));
        }
        // Params are reread on every resume and replace any copy passed in the intent, so the
        // screen shows DeviceManager's current values after returning from elsewhere.
        deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            String polygonInfoJson;
            if (polygonType == 1) {
                setSwitchStateSilently(switchDisplay, deviceParams.getDangerAreaSwitch() == 1);
                polygonInfoJson = deviceParams.getPolygonRoi();
                // Empty or null JSON skips the rebuild, so any polygons drawn earlier stay in
                // place.
                if (!TextUtils.isEmpty(polygonInfoJson)) {
                    initPolygonList(polygonInfoJson);
                }
            } else if (polygonType == 2) {
                setSwitchStateSilently(switchDisplay, deviceParams.getSafeFenceSwitch() == 1);
                polygonInfoJson = deviceParams.getPolygonStf();
                if (!TextUtils.isEmpty(polygonInfoJson)) {
                    initPolygonList(polygonInfoJson);
                }
            }
        }
    }

    /**
     * Parses a JSON array of objects, each with a flat "points" array of x, y percentage strings,
     * into one polygon per object, then selects the first. For example, the points "50","25" on a
     * 984 × 553 canvas become (492, 138.25). An odd trailing value is dropped by the halved loop
     * bound, and an empty array still yields one empty polygon.
     */
    public final void initPolygonList(String polygonInfoJson) {
        // Emptied first so that repeated resumes do not stack polygons.
        polygons.clear();
        polygonView.OooO0OO();
        AppLogger.logWarn("tag", "--->initPolygonList: " + polygonInfoJson);
        ArrayList pointList = new ArrayList<>();
        try {
            SafeJsonArray polygonInfoJSONArray = new SafeJsonArray(polygonInfoJson, 0);
            AppLogger.logWarn("tag", "--->initPolygonList2: width=" + viewWidth + " height=" + viewHeight);
            for (int i = 0; i < polygonInfoJSONArray.length(); i++) {
                // The previous entry's points are closed off as a polygon before a new list
                // starts.
                if (i > 0) {
                    polygons.add(new DragPolygonView.Polygon(pointList));
                    pointList = new ArrayList<>();
                }
                JSONObject jsonObjects = polygonInfoJSONArray.getJSONObject(i);
                JSONArray pointsArray = jsonObjects.getJSONArray("points");
                for (int j = 0; j < pointsArray.length() / 2; j++) {
                    PointF pointF = new PointF(viewWidth * Float.parseFloat(pointsArray.getString(j * 2)) / 100f
                            , viewHeight * Float.parseFloat(pointsArray.getString(j * 2 + 1)) / 100f);
                    pointList.add(pointF);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each array entry becomes its own polygon; the last one is added even when parsing
        // failed part-way or gave no points.
        polygons.add(new DragPolygonView.Polygon(pointList));
        polygonView.OooO00o(polygons);
        polygonView.setPolygonSelected(0);
    }
}
