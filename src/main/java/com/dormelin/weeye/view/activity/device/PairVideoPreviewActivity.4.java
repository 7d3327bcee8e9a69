package com.dormelin.weeye.view.activity.device;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AiClickListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.widget.DraggableLayout;
import com.fenrofen.base.view.widget.ExpandableLayout;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;
import com.fenrofen.base.view.widget.PreviewMultipleTextureMotionLayout;
import com.fenrofen.base.view.widget.SpacingItemDecoration;
import com.fenrofen.base.view.widget.StepSliderView;
import com.fenrofen.base.view.widget.ZoomControl.ArcScaleView;
import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.HezInfo;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.OperationPointInfo;
import com.fenrofen.sdk.bean.ZoomStepDetailInfo;
import com.dormelin.weeye.view.adapter.PresetAdapter;
import com.dormelin.weeye.view.adapter.ZoomStepAdapter;
import com.dormelin.weeye.view.fragment.PairLiveControlFragment;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;
import java.util.ArrayList;
import java.util.HashMap;
import app.callback11.DeviceManager;
import app.callback11.ResultCallbackDispatcher;

import app.json.SafeJsonArray;

import app.zaldavo.PairVideoPlayPresenter;
import app.zaldavo.PlaybackCallback;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

import app.encoding.StringFormatter;
import app.util.DisplayUtils;
import app.util.OperationPointHelper;
import app.guide.GuidePage;
import zoom.ZoomLevelAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android screen that shows live preview for a paired device. All setup runs in runAfterLoad once
 * previewController and its cameraInfo are available.
 */
@Route(path = "/app/device/pair/PairVideoPreviewActivity")
public class PairVideoPreviewActivity extends BaseActivity
        implements PlaybackCallback {

    @BindView(R.id.cameraZoomControl)
    protected CameraZoomControl cameraZoomControl;

    public PairLiveControlFragment liveControlFragment;
    @BindView(6234)
    AppCompatTextView mDeviceName;
    @BindView(8400)
    protected RecyclerView rv_zoom_step;
    @BindView(5856)
    RecyclerView rv_prefabrication_land;
    @BindView(6039)
    protected StepSliderView mStepSliderView;
    public PairPreviewToolFragment previewToolFragment;
    @BindView(R.id.multiTextureMotionLayout)
    protected MultiTextureMotionLayout multiTextureMotionLayout;
    @BindView(6099)
    protected PreviewMultipleTextureMotionLayout surfaceMotionLayout;
    @BindView(5689)
    protected ExpandableLayout expand_focus_layout;
    @BindView(5688)
    protected ExpandableLayout expand_zoom_layout;
    @BindView(5859)
    RecyclerView rv_prefabrication;
    @BindView(5858)
    public PTZRoundView rv_cloud;
    @BindView(5857)
    public PTZRoundView rv_cloud_land;
    @BindView(4667)
    AppCompatImageView mWifiSmall;
    @BindView(6321)
    protected DraggableLayout dl_focus_view_start;
    @BindView(6320)
    protected DraggableLayout dl_focus_view_end;
    @BindView(5746)
    protected LinearLayout ll_zoom_step;
    @BindView(5779)
    public View rl_cloud_control;
    
    // Zoom tracking
    public int previewWidth;
    public int previewHeight;
    public ZoomStepAdapter previewAdapter;
    public LinearLayoutManager zoomStepLayoutManager;
    public SpacingItemDecoration zoomControlHelper;
    
    public PresetAdapter prefabricationAdapter;
    public int currentPresetIndex;
    public final HashMap presetStates;
    public ArrayList hezInfoList;
    
    public String currentTimeText;
    public String currentDeviceUid;
    public int longPressDelay;
    public boolean isSunDevice;
    public boolean isZoomEnabled;
    public PairVideoPlayPresenter previewController;
    public final Handler timerHandler;

    @Override
    public void runAfterLoad() {
        useDefaultToolbar = false;
        // The small Wi-Fi icon shows only when nst equals 1.
        if (previewController.cameraInfo.getNst() != 1) {
            mWifiSmall.setVisibility(View.GONE);
        }
        surfaceMotionLayout.setCameraInfo(previewController.cameraInfo);
        setTitle2(previewController.cameraInfo.getDeviceName());
        mDeviceName.setText(previewController.cameraInfo.getDeviceName());
        setPreviewReady(true);
        // When the device is playing, the multi-texture layout takes over and the single-surface
        // layout is hidden. The frame chosen there becomes the presenter's target frame. When it
        // is not playing, only the touchable surface layout is shown.
        if (previewController.isPlaying) {
            previewController.frameLayout = multiTextureMotionLayout.getCurrentSelectedFrame();
            multiTextureMotionLayout.setVisibility(View.VISIBLE);
            surfaceMotionLayout.setVisibility(View.GONE);
            multiTextureMotionLayout.setOnVideoClickListener(new PairPreviewCallback(this, 1));
            multiTextureMotionLayout.setOnChildPtzControlListener(new PairPreviewCallback(this, 9));
            multiTextureMotionLayout.setOnChildFocusChangeListener(new PairVideoPreviewCallbacks(this, 1));
        } else {
            multiTextureMotionLayout.setVisibility(View.GONE);
            surfaceMotionLayout.setVisibility(View.VISIBLE);
            surfaceMotionLayout.setTouchEnable(true);
            surfaceMotionLayout.setDividerBg(isPrefabricationSupported());
            surfaceMotionLayout.setOnLayoutClickListener(new PairPreviewCallback(this, 2));
        }
        // The tool fragment is created once and reused. Later calls only re-add the existing
        // instance into fl_tools_l.
        FragmentManager childFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.OooO00o_2 fragmentTransaction = androidx.fragment.app.o00OOO0_2.OooO0O0(childFragmentManager,
                childFragmentManager);
        if (previewToolFragment == null) {
            Bundle bundle = new Bundle();
            previewToolFragment = new PairPreviewToolFragment();
            previewToolFragment.setArguments(bundle);
        }
        fragmentTransaction.OooO0oO(R.id.fl_tools_l, previewToolFragment, null);
        fragmentTransaction.OooOO0(false);
        // The tool-bar guide shows only once: while its preference is unset and the device lacks
        // the mzs feature, the guide task runs after 500 ms. In every other case, device status is
        // checked right away.
        boolean z = PreferenceStore.getBoolean("SHOW_PAIR_TOOL_BAR_GUIDE");
        FileLogger.logError(className, "initToolsView hasShow = " + z
                + " isSupportEleZoomQuickSetting = " + CameraInfoUtils.hasMzs(previewController.cameraInfo));
        if (!z && !CameraInfoUtils.hasMzs(previewController.cameraInfo)) {
            handler.postDelayed(new PairVideoPreviewTask(this, 0), 500);
        } else {
            checkDeviceStatus();
        }
        FragmentManager childFragmentManager2 = getSupportFragmentManager();
        androidx.fragment.app.OooO00o_2 fragmentTransaction2 = androidx.fragment.app.o00OOO0_2.OooO0O0(childFragmentManager2,
                childFragmentManager2);
        // The live control fragment is created once, with the presenter handed in as its session,
        // and type 0 is passed in its arguments.
        if (liveControlFragment == null) {
            liveControlFragment = new PairLiveControlFragment();
            liveControlFragment.deviceSession = previewController;
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", 0);
            liveControlFragment.setArguments(bundle);
        }
        fragmentTransaction2.OooO0oO(R.id.fl_preview_control, liveControlFragment, null);
        fragmentTransaction2.OooOO0(false);
        boolean cloudExpired = CameraInfoUtils.isCloudExpired(previewController.cameraInfo);
        if (cloudExpired) {
            showCloudEntryPreview(cloudExpired);
            initCloudBar();
        }
        adjustLayoutForOrientation(orientation);
        // The portrait control ring gets four segments, chained in the order up, left, bottom,
        // right. The up and bottom segments show when ptzValue is 1 or 2. The left and right
        // segments show when ptzValue is 1 or 3. Taps are wired only when ptza is above 0.
        if (previewController.cameraInfo != null) {
            int ptzValue = CameraInfoUtils.getPtzValue(previewController.cameraInfo);
            boolean bl = previewController.cameraInfo.getPtza() > 0;
            rv_cloud.setAngle(bl);
            GuidePage up = new GuidePage();
            up.offsetY = this.getColor(R.color.color_main_alpha_20);
            up.padding = this.getColor(R.color.color_main_alpha_20);
            up.offsetX = this.getColor(R.color.transparent);
            up.callback = new PairVideoPreviewCallbacks(this, 12);
            up.dismissListener = new PairVideoPreviewCallbacks(this, 13);
            if (bl) {
                up.clickListener = new PtzClickListener(this, 0);
            }
            boolean visible = ptzValue == 1 || ptzValue == 2;
            up.visible = visible;
            // Each helper call appends the given page to rv_cloud and returns the next page to
            // fill in. The last page is added directly with addSegment.
            GuidePage left = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, up);
            left.offsetY = this.getColor(R.color.color_main_alpha_20);
            left.padding = this.getColor(R.color.color_main_alpha_20);
            left.offsetX = this.getColor(R.color.transparent);
            left.callback = new PairVideoPreviewCallbacks(this, 14);
            left.dismissListener = new PairVideoPreviewCallbacks(this, 15);
            if (bl) {
                left.clickListener = new PtzClickListener(this, 1);
            }
            visible = ptzValue == 1 || ptzValue == 3;
            left.visible = visible;
            GuidePage bottom = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, left);
            bottom.offsetY = this.getColor(R.color.color_main_alpha_20);
            bottom.padding = this.getColor(R.color.color_main_alpha_20);
            bottom.offsetX = this.getColor(R.color.transparent);
            bottom.callback = new PairVideoPreviewCallbacks(this, 16);
            bottom.dismissListener = new PairVideoPreviewCallbacks(this, 18);
            if (bl) {
                bottom.clickListener = new PtzClickListener(this, 2);
            }
            visible = ptzValue == 1 || ptzValue == 2;
            bottom.visible = visible;
            GuidePage right = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, bottom);
            right.offsetY = this.getColor(R.color.color_main_alpha_20);
            right.padding = this.getColor(R.color.color_main_alpha_20);
            right.offsetX = this.getColor(R.color.transparent);
            right.callback = new PairVideoPreviewCallbacks(this, 19);
            right.dismissListener = new PairVideoPreviewCallbacks(this, 20);
            if (bl) {
                right.clickListener = new PtzClickListener(this, 3);
            }
            visible = ptzValue == 1 || ptzValue == 3;
            right.visible = visible;
            rv_cloud.addSegment(right);
            rv_cloud.setCenterButton(this.getColor(R.color.bg_color_home),
                    this.getColor(R.color.transparent),
                    this.getColor(R.color.transparent),
                    BitmapFactory.decodeResource(this.getResources(), R.drawable.shape_circle_fill_color_home), null, null);
            rl_cloud_control.setOnClickListener(new AiClickListener(2));
            // A single PresetAdapter serves both the portrait and landscape preset lists, so they
            // always show the same data.
            prefabricationAdapter = new PresetAdapter(this, previewController.cameraInfo);
            rv_prefabrication.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rv_prefabrication.setAdapter(prefabricationAdapter);
            rv_prefabrication_land.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rv_prefabrication_land.setAdapter(prefabricationAdapter);
            // The zoom scale shows if zmf is positive or the device supports a zoom scale.
            expand_zoom_layout.setScaleVisible(previewController.cameraInfo.getZmf() > 0 || CameraInfoUtils.supportsZoomScale(previewController.cameraInfo));
            expand_zoom_layout.setOnItemTouchListener(new PairPreviewCallback(this, 3));
            expand_focus_layout.setOnItemTouchListener(new PlayerControlCallback(this, 1));
        }
        // This repeats the ring setup for the landscape control, using the same visibility rules
        // but white tints, a 45dp stroke and different callback ids.
        if (previewController.cameraInfo != null) {
            int ptzValue = CameraInfoUtils.getPtzValue(previewController.cameraInfo);
            boolean bl = previewController.cameraInfo.getPtza() > 0;
            rv_cloud_land.setAngle(bl);
            GuidePage up = new GuidePage();
            up.offsetY = this.getColor(R.color.color_white_alpha_20);
            up.padding = this.getColor(R.color.color_white_alpha_20);
            up.offsetX = this.getColor(R.color.transparent);
            up.callback = new PairVideoPreviewCallbacks(this, 2);
            up.dismissListener = new PairVideoPreviewCallbacks(this, 3);
            if (bl) {
                up.clickListener = new PtzClickListener(this, 4);
            }
            boolean bl2 = ptzValue == 1 || ptzValue == 2;
            up.visible = bl2;
            GuidePage left = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud_land, up);
            left.offsetY = this.getColor(R.color.color_white_alpha_20);
            left.padding = this.getColor(R.color.color_white_alpha_20);
            left.offsetX = this.getColor(R.color.transparent);
            left.callback = new PairVideoPreviewCallbacks(this, 4);
            left.dismissListener = new PairVideoPreviewCallbacks(this, 5);
            if (bl) {
                left.clickListener = new PtzClickListener(this, 5);
            }
            bl2 = ptzValue == 1 || ptzValue == 3;
            left.visible = bl2;
            GuidePage bottom = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud_land, left);
            bottom.offsetY = this.getColor(R.color.color_white_alpha_20);
            bottom.padding = this.getColor(R.color.color_white_alpha_20);
            bottom.offsetX = this.getColor(R.color.transparent);
            bottom.callback = new PairVideoPreviewCallbacks(this, 6);
            bottom.dismissListener = new PairVideoPreviewCallbacks(this, 7);
            if (bl) {
                bottom.clickListener = new PtzClickListener(this, 6);
            }
            bl2 = ptzValue == 1 || ptzValue == 2;
            bottom.visible = bl2;
            GuidePage right = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud_land, bottom);
            right.offsetY = this.getColor(R.color.color_white_alpha_20);
            right.padding = this.getColor(R.color.color_white_alpha_20);
            right.offsetX = this.getColor(R.color.transparent);
            right.callback = new PairVideoPreviewCallbacks(this, 8);
            right.dismissListener = new PairVideoPreviewCallbacks(this, 9);
            if (bl) {
                right.clickListener = new PtzClickListener(this, 7);
            }
            bl2 = ptzValue == 1 || ptzValue == 3;
            right.visible = bl2;
            rv_cloud_land.addSegment(right);
            rv_cloud_land.setStrokeWidth(DisplayUtils.dpToPxInt(45, this));
            rv_cloud_land.setCenterButton(this.getColor(R.color.transparent),
                    this.getColor(R.color.transparent),
                    this.getColor(R.color.transparent),
                    BitmapFactory.decodeResource(this.getResources(), R.drawable.shape_circle_fill_white_alpha_20), null, null);
            // The same click listener is set again here. Only the last one set stays on
            // rl_cloud_control.
            rl_cloud_control.setOnClickListener(new AiClickListener(2));
        }
        multiTextureMotionLayout.bindCameraInfo(previewController.cameraInfo);
        // Task 4 runs one second after setup, once the layout has its camera info bound.
        handler.postDelayed(new PairVideoPreviewTask(this, 4), 1000);
        // Only a master device fetches the activity for operation point 16, if one exists, and
        // refreshes its own device info.
        if (previewController.cameraInfo != null && previewController.cameraInfo.isMaster()) {
            ArrayList singlePointList = OperationPointHelper.getSinglePointList(16);
            if (!singlePointList.isEmpty()) {
                OperationPointInfo operationPointInfo = (OperationPointInfo) singlePointList.get(0);
                DeviceManager.getInstance().fetchActivity(operationPointInfo.getActivityId(), new ActivityActionListener(this, operationPointInfo, 8));
            }
            ArrayList newArrayList = new ArrayList<>();
            newArrayList.add(previewController.cameraInfo);
            DeviceManager.getInstance().fetchDeviceInfo(newArrayList, new PairPreviewCallback(this, 6));
        }
        if (CameraInfoUtils.hasLmfFeature(previewController.cameraInfo) || CameraInfoUtils.isPowerManagedNonGateway(previewController.cameraInfo)) {
            isZoomEnabled = true;
            if (CameraInfoUtils.isPowerManagedNonGateway(previewController.cameraInfo)) {
                StringBuilder sb = new StringBuilder();
                sb.append("SN_DEVICE_TIME_PREVIEW_STOP-");
                sb.append(DeviceManager.getInstance().getUserInfo().getUserID());
                sb.append("-");
                currentTimeText = StringFormatter.format(previewController.cameraInfo, sb);
                // When the power-managed branch runs, it overwrites the true set just above. The
                // zoom timer then starts only if the hash over the per-user, per-device key
                // returns true.
                isZoomEnabled = PreferenceStore.PasswordKeyHasher.hash(currentTimeText, true);
            }
            // The timer runs only when isZoomEnabled is true. removeMessages runs before the
            // delayed send, so calling this again leaves one 4113 message pending instead of
            // stacking them.
            if (isZoomEnabled) {
                // These delays apply only while the zoom timer is active.
                longPressDelay = 550;
                currentPresetIndex = 560;
                Handler handler = timerHandler;
                handler.removeMessages(4113);
                handler.sendEmptyMessageDelayed(4113, 1000L);
            }
        }
        dl_focus_view_start.setOnDragEndListener(new PairVideoPreviewCallbacks(this, 10));
        dl_focus_view_end.setOnDragEndListener(new PairVideoPreviewCallbacks(this, 17));
        // A device is marked as a sun device when its serial number appears anywhere in the stored
        // string. This is a substring match, not an exact one.
        String sunDevicesWithTime = PreferenceStore.PasswordKeyHasher.getString("SN_DEVICE_TIME_SUN");
        if (!TextUtils.isEmpty(sunDevicesWithTime) && sunDevicesWithTime.contains(previewController.cameraInfo.getSnNum())) {
            isSunDevice = true;
        }
        // The null check on cameraInfo comes last, so getStatus() has already dereferenced it.
        // Moving the check first would not change the result for a non-null cameraInfo.
        if (!isSunDevice && previewController.cameraInfo.getStatus() == 2 && previewController.cameraInfo.getSps() > 0 && previewController.cameraInfo != null) {
            // Device detail is loaded only for non-sun devices whose status is 2 and whose sps is
            // positive. The device must be set as selectedCamera first, because loadDeviceDetail
            // takes no argument.
            DeviceManager.getInstance().selectedCamera = previewController.cameraInfo;
            DeviceManager.getInstance().loadDeviceDetail(new PairPreviewCallback(this, 10));
        }


        if (CameraInfoUtils.hasMzs(previewController.cameraInfo)) {
            cameraZoomControl.setVisibility(View.VISIBLE);
            DeviceManager.getInstance().selectedCamera = previewController.cameraInfo;
            ZoomStepDetailInfo zoomStepDetailInfo = CameraInfoUtils.parseZoomStepDetail(previewController.cameraInfo);
            currentDeviceUid = zoomStepDetailInfo.getMax();
            surfaceMotionLayout.setSupportZoomStep(true);
            // When the zoom detail has no v_id, the zoom view id falls back to 3.
            if (zoomStepDetailInfo.getV_id() != null) {
                surfaceMotionLayout.setZoomVid(zoomStepDetailInfo.getV_id());
            }else {
                surfaceMotionLayout.setZoomVid(3);
            }
            DeviceManager.getInstance().requestZoomInfo(new ResultCallbackDispatcher(previewController, 16));
            ArrayList<Object> zoomStepList = CameraInfoUtils.parseZoomStepList(previewController.cameraInfo);
            // parseFloat throws NumberFormatException if getMax() returns a non-numeric string,
            // and NullPointerException if it returns null. Either one aborts the rest of
            // runAfterLoad.
            float maxZoom = Float.parseFloat(currentDeviceUid);
            CameraZoomControl cameraZoomControl = this.cameraZoomControl;
            ArcScaleView arcScaleView = cameraZoomControl.arcScaleView;
            arcScaleView.minValue = 1f;
            arcScaleView.maxValue = maxZoom;
            // Clamps the arc's current value into [1, maxZoom]. For example, with maxZoom 4, a
            // stale value of 0.5 becomes 1 and 6 becomes 4. The lower bound is checked first, so
            // if maxZoom is below 1 the value ends at maxZoom.
            if (arcScaleView.currentValue < 1f) {
                arcScaleView.currentValue = 1f;
            }

            if (arcScaleView.currentValue > maxZoom) {
                arcScaleView.currentValue = maxZoom;
            }
            arcScaleView.invalidate();
            ZoomLevelAdapter zoomStepAdapter = cameraZoomControl.zoomStepAdapter;
            zoomStepAdapter.items = zoomStepList;
            zoomStepAdapter.notifyDataSetChanged();
            cameraZoomControl.setPrivacyMode(true);

            this.cameraZoomControl.setOnZoomChangeListener(new PairPreviewCallback(this, 13));
        } else {
            cameraZoomControl.setVisibility(View.GONE);
        }

        // This is a second block behind the same hasMzs condition. It builds the step list in
        // rv_zoom_step, while the block above feeds cameraZoomControl. ll_zoom_step stays GONE on
        // both branches.
        if (CameraInfoUtils.hasMzs(previewController.cameraInfo)) {
            DeviceManager.getInstance().selectedCamera = previewController.cameraInfo;
            ZoomStepDetailInfo zoomStepDetailInfo = CameraInfoUtils.parseZoomStepDetail(previewController.cameraInfo);
            currentDeviceUid = zoomStepDetailInfo.getMax();
            surfaceMotionLayout.setSupportZoomStep(true);
            ll_zoom_step.setVisibility(View.GONE);
            previewWidth = DisplayUtils.dpToPxInt(16, this);
            previewHeight = DisplayUtils.dpToPxInt(41, this);
            DisplayUtils.dpToPxInt(41, this);
            ArrayList<Object> zoomStepList = CameraInfoUtils.parseZoomStepList(previewController.cameraInfo);
            ZoomStepAdapter zoomStepAdapter = new ZoomStepAdapter(R.layout.item_zoom_step, new ArrayList<>());
            // -1 starts the adapter with no step selected.
            zoomStepAdapter.selectedIndex = -1;
            zoomStepAdapter.useRawValue = true;
            previewAdapter = zoomStepAdapter;
            int orientation = this.getResources().getConfiguration().orientation;
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            this.zoomStepLayoutManager = layoutManager;
            // Configuration orientation 1 is portrait, so the steps lay out horizontally in
            // portrait and vertically otherwise.
            layoutManager.setOrientation(orientation == 1 ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
            rv_zoom_step.setLayoutManager(zoomStepLayoutManager);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_zoom_step.getLayoutParams();
            // -2 is WRAP_CONTENT, so the strip is as wide as its steps and 41dp tall.
            layoutParams.width = -2;
            layoutParams.height = previewHeight;
            ll_zoom_step.setLayoutParams(layoutParams);
            ll_zoom_step.setPadding(DisplayUtils.dpToPxInt(8, this), 0, DisplayUtils.dpToPxInt(8, this), 0);
            // 17 is Gravity.CENTER.
            ll_zoom_step.setGravity(17);
            // The old decoration is removed before a new one is added. Otherwise each run would
            // stack another spacing decoration, and the gap between steps would grow.
            SpacingItemDecoration zoomControlHelper = this.zoomControlHelper;
            if (zoomControlHelper != null) {
                rv_zoom_step.removeItemDecoration(zoomControlHelper);
            }
            // The spacing is 16dp between steps, along the layout manager's current orientation.
            zoomControlHelper = new SpacingItemDecoration(previewWidth, zoomStepLayoutManager.getOrientation());
            this.zoomControlHelper = zoomControlHelper;
            rv_zoom_step.addItemDecoration(zoomControlHelper);
            rv_zoom_step.setAdapter(previewAdapter);
            // Items are assigned after setAdapter, then notifyDataSetChanged redraws them. The
            // adapter was built with an empty list, so nothing shows until this point.
            ZoomStepAdapter zoomStepAdapter2 = this.previewAdapter;
            zoomStepAdapter2.items = zoomStepList;
            zoomStepAdapter2.notifyDataSetChanged();
            previewAdapter.clickListener = new ActivityActionListener(this, zoomStepList, 9);
        } else {
            ll_zoom_step.setVisibility(View.GONE);
        }
        // Each msc entry with ptz2 above 0 starts in presetStates with a value of 0, keyed by its
        // v_id. A duplicate v_id just resets that entry.
        for (MscInfo mscInfo : (ArrayList<MscInfo>) CameraInfoUtils.parseMscList(previewController.cameraInfo)) {
            if (mscInfo.getPtz2() > 0) {
                presetStates.put(mscInfo.getVId(), 0);
            }
        }
        BaseDeviceInfo deviceInfo = previewController.cameraInfo;
        ArrayList list = new ArrayList<>();
        // The hez JSON array becomes a list of HezInfo. Missing fields default to 0 or "" through
        // opt*. On a parse error the stack trace is printed and the list keeps the entries read so
        // far. A null or empty hez gives an empty list.
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getHez())) {
            String hez = deviceInfo.getHez();
            try {
                SafeJsonArray jsonArray = new SafeJsonArray(hez, 0);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HezInfo hezInfo = new HezInfo();
                    hezInfo.setVId(jsonObject.optInt("v_id"));
                    hezInfo.setMax(jsonObject.optInt("max"));
                    hezInfo.setStep(jsonObject.optString("step"));
                    list.add(hezInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        hezInfoList = list;
        // The slider total is recomputed from hezInfoList before the slider resets to step 0, so
        // the reset happens against the new total.
        updateStepSliderTotal();
        mStepSliderView.setCurrentStep(0);
        mStepSliderView.setOnStepChangeListener(new PairPreviewCallback(this, 12));
    }

}
