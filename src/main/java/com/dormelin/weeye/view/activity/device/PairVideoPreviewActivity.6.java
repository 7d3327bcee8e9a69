package com.dormelin.weeye.view.activity.device;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.widget.ExpandableLayout;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;
import com.fenrofen.base.view.widget.StepSliderView;
import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairHandTrackView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPrefabricationPointView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPtzControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSirenView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.SplitScreenView;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.fenrofen.sdk.bean.ZoomStepDetailInfo;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.test.db.CaseEntity;
import com.dormelin.weeye.view.adapter.ZoomStepAdapter;
import com.dormelin.weeye.view.adapter.PresetAdapter;
import com.dormelin.weeye.view.fragment.PairLiveControlFragment;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import app.core.StoredSettings;
import app.callback11.DeviceManager;

import app.zaldavo.PlaybackCallback;
import app.zaldavo.PairVideoPlayPresenter;

import app.device.CameraInfoUtils;
import app.device.DeviceState;
import device.AppLog;
import app.device.PreferenceStore;

import comparator.PresetComparator;
import app.bravorio.TestCaseType;
import app.control.view.PlayControlViews;
import app.encoding.StringFormatter;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.util.DisplayUtils;

@Route(path = "/app/device/pair/PairVideoPreviewActivity")
public class PairVideoPreviewActivity extends BaseActivity implements PlaybackCallback {
    public PairVideoPlayPresenter previewController;
    @BindView
    protected RelativeLayout mLlPreview;
    @BindView
    ConstraintLayout mPreviewInfoLayout;
    @BindView
    protected TextView tv_watch_slot;
    public PairLiveControlFragment liveControlFragment;
    @BindView
    AppCompatImageView mWifiSmall;
    public View cloudEntryPreviewView;

    public ZoomStepAdapter previewAdapter;

    @BindView
    protected StepSliderView mStepSliderView;
    @BindView
    protected CameraZoomControl cameraZoomControl;

    public double currentZoom;
    public boolean ignoreZoomChange;

    @BindView
    protected ImageView ivNormalStyle;
    public DeviceParams deviceParams;
    public int bottomOffset;

    // for test start
    public TestCaseType testCaseType;
    public CaseEntity testCaseEntity;
    public int testCaseTimes;
    public int testCaseInterval;

    public final void startPlayBackActivity() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(PairVideoPreviewActivity.this, PairVideoPlayBackActivity.class);
        bundle.putSerializable("cameraInfo", previewController.cameraInfo);
        // for test start
        bundle.putSerializable("test_case_type", testCaseType);
        bundle.putSerializable("test_case_entity", testCaseEntity);
        // testCaseTimes is decremented before it is sent, so the playback screen receives the
        // count of remaining runs; each launch from here uses one, and nothing stops it going
        // below zero.
        testCaseTimes--;
        bundle.putInt("test_case_times", testCaseTimes);
        bundle.putInt("test_case_interval", testCaseInterval);
        // test end
        intent.putExtras(bundle);
        // Request code 200 identifies the playback screen's result when it comes back to this
        // activity.
        startActivityForResult(intent, 200);
    }

    public boolean isPrefabricationSupported() {
        // Power-managed cameras support presets unless their device type id is 4; every other
        // camera supports them only when its bld flag equals 1.
        if (CameraInfoUtils.isPowerManaged(previewController.cameraInfo) && previewController.cameraInfo.getDevTypeID() != 4) {
            return true;
        } else return previewController.cameraInfo.getBld() == 1;
    }

    @BindView
    RecyclerView rv_prefabrication;
    public PresetAdapter prefabricationAdapter;

    @BindView
    TextView tv_cloud_control_back;


    public final void togglePresetMode() {
        previewController.isStopping = !previewController.isStopping;
        previewToolFragment.updatePresetMode(previewController.isStopping);
        initVideoViewSize(orientation);
    }

    public PairPreviewToolFragment previewToolFragment;

    @BindView
    protected ExpandableLayout expand_zoom_layout;

    @BindView
    protected ExpandableLayout expand_focus_layout;

    public final ArrayList prefabricationPoints = new ArrayList();

    @BindView
    TextView tv_prefabrication_opt;

    @BindView
    TextView tv_tour;

    @BindView
    TextView tv_next_prefabrication;
    @BindView
    public PTZRoundView rv_cloud;
    @BindView
    public PTZRoundView rv_cloud_land;



    public final HashMap prefabricationMap = new HashMap();

    public final void savePresets() {
        // 先把预置点发送到服务端
        ArrayList focusEndList = this.focusEndList;
        focusEndList.clear();
        ArrayList std = prefabricationAdapter.points;
        for (int index = 0; index < std.size(); index++) {
            PrefabricationPointBean param = (PrefabricationPointBean) std.get(index);
            // Only points of type 0 are collected and sent; the adapter's placeholder and other
            // point types are left out of the upload.
            if (param.getType() == 0) {
                focusEndList.add((PrefabricationPointBean) std.get(index));
            }
        }
        // Points are sorted before being serialized so the device receives them in a stable order.
        Collections.sort(focusEndList, new PresetComparator(8));
        String json = CommonUtils.toJsonOrNull(focusEndList);
        // For cameras with four msc entries, presets are kept per lens in prefabricationMap, keyed
        // by the selected vid. The current lens's list replaces its old entry, and the lists of
        // all lenses are merged into one payload, so saving on one lens does not drop the presets
        // of the others.
        if (CameraInfoUtils.hasFourMscEntries(previewController.cameraInfo)) {
            ArrayList finalList = new ArrayList();
            Integer cameraIndex = previewController.cameraInfo.getCurrentSelectedVid();
            // A copy is stored rather than focusEndList itself, because focusEndList is cleared on
            // the next save and would otherwise empty the map entry.
            ArrayList copy = new ArrayList(focusEndList);
            prefabricationMap.put(cameraIndex, copy);

            Iterator iter3 = prefabricationMap.values().iterator();
            while (iter3.hasNext()) {
                finalList.addAll((ArrayList) iter3.next());
            }
            // The per-lens merge replaces the single-lens json built above; the map's iteration
            // order, not the sort, sets the order of lenses in the payload.
            json = CommonUtils.toJsonOrNull(finalList);
            MiscUtils.logError("--->savePresetForNorthwind finalList = ", json, className);
        } else {
            MiscUtils.logError("--->savePresetForNorthwind = ", json, className);
        }

        // Action code 15 on the callback tells it that the result belongs to the preset save.
        DeviceManager.getInstance().savePresetPoints(previewController.cameraInfo.getDeviceID(), previewController.cameraInfo.getNvrChannelId(), json, new PreviewActionCallback(this, 15));
    }

    @BindView
    TextView tv_add_prefabrication;

    public final void updatePrefabricationUi() {
        // With at least one preset, editing and the list are shown and "next" is enabled. With
        // none, only the add button shows and "next" is greyed to half opacity.
        if (prefabricationPoints != null && prefabricationPoints.size() > 0) {
            if (CameraInfoUtils.isMasterWithWtl(previewController.cameraInfo)) {
                tv_watch_slot.setVisibility(View.GONE);
            } else
                tv_watch_slot.setVisibility(View.GONE);
            tv_next_prefabrication.setVisibility(View.VISIBLE);
            rv_prefabrication.setVisibility(View.VISIBLE);
            tv_prefabrication_opt.setVisibility(View.VISIBLE); // 有预置点时才可以编辑
            tv_add_prefabrication.setVisibility(View.GONE);
            rv_cloud.setVisibility(View.GONE);

            // Tag 0 marks the edit button as not being in edit mode, matching its "edit" text and
            // setEditMode(false) below.
            tv_prefabrication_opt.setTag(0);
            tv_prefabrication_opt.setText(getResources().getString(R.string.com_edit));
            prefabricationAdapter.setEditMode(false);
            prefabricationAdapter.cancelPlaceholder();
            tv_next_prefabrication.setEnabled(true);
            tv_next_prefabrication.setAlpha(1.0f);
        } else {
            if (CameraInfoUtils.isMasterWithWtl(previewController.cameraInfo)) {
                tv_watch_slot.setVisibility(View.GONE);
            } else
                tv_watch_slot.setVisibility(View.GONE);
            tv_prefabrication_opt.setVisibility(View.GONE);
            rv_cloud.setVisibility(View.GONE);
            rv_prefabrication.setVisibility(View.INVISIBLE);
            tv_add_prefabrication.setVisibility(View.VISIBLE);
            tv_next_prefabrication.setVisibility(View.VISIBLE);
            tv_next_prefabrication.setEnabled(false); // 无预置点时下一步按钮灰色，不可点击
            tv_next_prefabrication.setAlpha(0.5f);
        }
        // The zoom and focus panels are always collapsed whenever the preset panel is refreshed.
        updateZoomLayoutVisibility(false);

        tv_cloud_control_back.setText(CameraInfoUtils.hasMotionZone(previewController.cameraInfo) ? getResources().getString(R.string.com_done) : getResources().getString(R.string.com_cancel));

        // Listeners are set again on every refresh; each replaces the one before, so repeated
        // calls do not stack handlers.
        tv_add_prefabrication.setOnClickListener(new PreviewClickListener(this, 0));

        // 编辑按钮点击事件
        tv_prefabrication_opt.setOnClickListener(new PreviewClickListener(this, 1));

        //   预置点动作的响应事件
        prefabricationAdapter.presetListener = new PresetPanelListener(this);

        tv_watch_slot.setOnClickListener(new PreviewClickListener(this, 5));

        tv_tour.setOnClickListener(new PreviewClickListener(this, 2));

        tv_next_prefabrication.setOnClickListener(new PreviewClickListener(this, 3));
    }

    public final ArrayList focusEndList = new ArrayList();

    public final void updateSignalStrength(int value) {
        // A weak signal is a value of 3 or less. The warning shows only for a master camera and
        // only while isAutoFocus is set, and it shows at most once, because isAutoFocus is cleared
        // on every path below.
        if (value <= 3 && previewController.cameraInfo.isMaster() && isAutoFocus) {
            String signal_key = "DEVICE_4G_NO_SIGNAL" + previewController.cameraInfo.getSnNum();
            long lastTime = PreferenceStore.getLong(signal_key);
            // The prompt is suppressed if it was shown within the last 24 hours (86,400,000 ms)
            // for this serial number.
            if ((System.currentTimeMillis() - lastTime) < 24 * 60 * 60 * 1000) {
                isAutoFocus = false;
            }
            if (isAutoFocus) {
                isAutoFocus = false;
                String ali_4g_no_signal_tips = String.format(Locale.CHINA, getString(R.string.com_weak_4g_signal_tip), previewController.cameraInfo.getDeviceName());
                // The timestamp is written under the key built by buildDeviceKey, while the check
                // above reads a key built from the serial number; the two must match for the
                // 24-hour suppression to work.
                signal_key = StringFormatter.buildDeviceKey(previewController.cameraInfo, new StringBuilder("DEVICE_4G_NO_SIGNAL"));
                PreferenceStore.putLong(System.currentTimeMillis(), signal_key);
                DialogUtils.showNoTipConfirmDialog(this, getString(R.string.privacy_policy_kind_tips), ali_4g_no_signal_tips
                        , getString(R.string.device_setting_network_diagnostic), new PreviewActionCallback(this, 17)
                        , new PreviewActionCallback(this, 18));
            }
        }
        // Signal bars: values below 8 give icon 4, 8–15 give icon 3, 16–23 give icon 2 and 24–32
        // give icon 1. A value above 32 leaves the current icon unchanged.
        if (value < 8) {
            mWifiSmall.setImageResource(R.drawable.ic_single_4g_4);
        } else if (value < 16) {
            mWifiSmall.setImageResource(R.drawable.ic_single_4g_3);
        } else if (value < 24) {
            mWifiSmall.setImageResource(R.drawable.ic_single_4g_2);
        } else {
            if (value <= 32)
                mWifiSmall.setImageResource(R.drawable.ic_single_4g_1);
        }
    }

    public final void setZoomValue(String percent) {
        previewAdapter.setCurrentValue(percent);
        cameraZoomControl.setCurrentZoom(percent);
    }

    public boolean isAutoFocus;
    @BindView
    protected MultiTextureMotionLayout multiTextureMotionLayout;

    // 用户操作电子云台的底部控制显示/隐藏
    public final void setControlsChecked(boolean show) {
        if (liveControlFragment != null) {
            BasePlayControlView ptzControlView = PlayControlViews.findViewByFeaturesTag("PtzControlView", liveControlFragment.controlViews);
            // Each control is looked up by its feature tag and may be absent for this device, so
            // every lookup is checked before it is used.
            if (ptzControlView != null && ptzControlView instanceof PairPtzControlView) {
                ((PairPtzControlView) ptzControlView).setChecked(show);
            }
            BasePlayControlView lightSwitchView = PlayControlViews.findViewByFeaturesTag("LightSwitchView", liveControlFragment.controlViews);
            if (lightSwitchView != null && lightSwitchView instanceof PairLightSwitchView) {
                ((PairLightSwitchView) lightSwitchView).setChecked(show);
            }
            BasePlayControlView prefabricationView = PlayControlViews.findViewByFeaturesTag("PairPrefabricationPoint", liveControlFragment.controlViews);
            if (prefabricationView != null && prefabricationView instanceof PairPrefabricationPointView) {
                ((PairPrefabricationPointView) prefabricationView).setChecked(show);
            }
            BasePlayControlView handTrackView = PlayControlViews.findViewByFeaturesTag("HandTracking", liveControlFragment.controlViews);
            if (handTrackView != null && handTrackView instanceof PairHandTrackView) {
                ((PairHandTrackView) handTrackView).setChecked(show);
            }
            BasePlayControlView sirenView = PlayControlViews.findViewByFeaturesTag("SirenView", liveControlFragment.controlViews);
            if (sirenView != null && sirenView instanceof PairSirenView) {
                ((PairSirenView) sirenView).setChecked(show);
            }
        }
        if (previewToolFragment != null)
            previewToolFragment.controlsChecked = show;
    }

    public void initCloudBar() {
        ImageView ivCloudBar = ((ImageView) findViewById(R.id.ivCloudBar));
        // The cloud bar button exists only in some layouts; the title's maximum width is capped at
        // 200dp only when the button is present, to make room for it.
        if (ivCloudBar != null) {
            ((TextView)findViewById(R.id.tv_title)).setMaxWidth(DisplayUtils.dpToPx(this,200));
            ivCloudBar.setVisibility(View.VISIBLE);
            ivCloudBar.setOnClickListener(new PreviewClickListener(this, 8));
        }
    }

    public void showCloudEntryPreview(boolean show) {
        AppLog.logWarn(className, "showCloudEntryPreview");
        String snNum = previewController.cameraInfo.getDeviceID();
        snNum = CommonUtils2.prefixWithUserId(snNum);
        snNum += "cloudEntryPreview";
        boolean isGone = DeviceState.INSTANCE.isFlagSet(snNum);
        long openTime = PreferenceStore.PasswordKeyHasher.readLong(3L, snNum);
        boolean isExpired = PreferenceStore.isDayExpired(snNum);

        cloudEntryPreviewView = findViewById(R.id.layoutCloudEntryPreView);
        // The cloud banner shows only when it was not dismissed, an open time has been recorded,
        // the caller asks for it, and the day marker has expired.
        if (!isGone && openTime > 0 && show && isExpired) {
            TextView tvDesc = findViewById(R.id.tvCloudEntryDes);
            ImageView ivDelete = findViewById(R.id.ivCloudEntryDelete);
            cloudEntryPreviewView.setVisibility(View.VISIBLE);
            // While video is playing, the preview is shrunk by 45dp so the banner does not cover
            // it.
            if (previewController.isPlaying) {
                bottomOffset = DisplayUtils.dpToPxInt(45, this);
                initVideoViewSize(orientation);
            }
            tvDesc.setText(getString(R.string.com_cloud_video_safe_viewing_offline));

            // Mode 1 together with the key and open time lets the delete handler dismiss this
            // banner for this device.
            ivDelete.setOnClickListener(new AiTypeController(this, snNum, openTime, 1));
            cloudEntryPreviewView.setOnClickListener(new PreviewClickListener(this, 4));
        } else {
            cloudEntryPreviewView.setVisibility(View.GONE);
        }
    }

    public final void applyFullScreenLayout(boolean hideChrome) {
        previewController.isPtzRunning = hideChrome;
        ivNormalStyle.setVisibility(hideChrome ? View.GONE : View.VISIBLE);
        if (hideChrome) {
            // Full screen sets a 16:9 box across the screen width, for example 1080 px wide gives
            // 1080 * 9 / 16 = 607 px high, using integer division.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mLlPreview.getLayoutParams();
            final int screenWidth = StoredSettings.screenWidth;
            lp.width = screenWidth;
            lp.height = screenWidth * 9 / 16;
            mLlPreview.setLayoutParams(lp);
            multiTextureMotionLayout.setPresetMode(false);
            mStepSliderView.setVisibility(View.GONE);
        } else {
            // Leaving full screen restores the preset mode and recomputes the normal video size.
            previewToolFragment.updatePresetMode(previewController.isStopping);
            initVideoViewSize(orientation);
        }
    }

    public final void onZoomChanged(double zoom) {
        currentZoom = zoom;
        // While ignoreZoomChange is set, the zoom value is still recorded but the slider and
        // control are not updated, which keeps user-driven changes from echoing back.
        if (!ignoreZoomChange) {
            String percent = String.valueOf(zoom);
            previewAdapter.setCurrentValue(percent);
            cameraZoomControl.setCurrentZoom(percent);
        }
    }


    public final void showPresetList(int anchor) {
        if (liveControlFragment != null) {
            ArrayList list = new ArrayList();
            // A negative anchor means none was given; the selected value from the tool fragment is
            // used instead, or -1 if it cannot be parsed.
            if (anchor < 0) {
                if (previewToolFragment != null) { // 默认取值选中的值
                    anchor = CommonUtils.parseIntOrMinusOne(previewToolFragment.selectedValue);
                }
            }
            if (previewToolFragment != null) { // 默认取值选中的值
                list = previewToolFragment.presetItems;
            }
            liveControlFragment.showPresetList(anchor, list);
        }
    }

    public final void enableSplitScreen() {
        // 显示单窗口控制条，enable分屏按钮
        if (liveControlFragment != null) {
            BasePlayControlView splitScreenView = PlayControlViews.findViewByFeaturesTag("split_screen", liveControlFragment.controlViews);
            if (splitScreenView != null && splitScreenView instanceof SplitScreenView) {
                ((SplitScreenView) splitScreenView).refreshView(true, liveControlFragment.screenState.splitMode);
            }
        }

        // 显示竖屏横滑的控制条，enable分屏按钮
        if (previewToolFragment != null) {
            previewToolFragment.enableSplitScreen();
        }
    }

    // 将视频流分配给对应的窗口
    public final void assignVidsToViews(ArrayList vidList, PairTextureView[] textureViews) {
        // For multi-lens cameras in pair view mode 0, only the stream whose vid matches the zoom
        // detail goes into the first window. In the other case, vid 3 goes to window 0 and vid 4
        // to window 1, and all other vids are ignored.
        if (previewController.cameraInfo.getVns() > 0 && deviceParams.getPairViewMode() == 0) {
            ZoomStepDetailInfo zoomDetail = CameraInfoUtils.parseZoomStepDetail(previewController.cameraInfo);
            for (int i = 0; i < vidList.size(); i++) {
                Integer bottomVid = ((MscInfo) vidList.get(i)).getVId();
                Integer curSelectPTZ = ((MscInfo) vidList.get(i)).getPtz2();
                if (Objects.equals(bottomVid, zoomDetail.getV_id())
                        && textureViews[0] != null) {
                    textureViews[0].setvId(bottomVid);
                    textureViews[0].setPtz(curSelectPTZ);
                }
            }
        } else {
            for (int i = 0; i < vidList.size(); i++) {
                Integer vid = ((MscInfo) vidList.get(i)).getVId();
                Integer curSelectPTZ = ((MscInfo) vidList.get(i)).getPtz2();
                if (vid == 3) {
                    if (textureViews[0] != null) {
                        textureViews[0].setvId(vid);
                        textureViews[0].setPtz(curSelectPTZ);
                    }
                } else if (vid == 4) {
                    if (textureViews[1] != null) {
                        textureViews[1].setvId(vid);
                        textureViews[1].setPtz(curSelectPTZ);
                    }
                }
            }
        }

        // This log reads every window's vid without a null check, so every element of textureViews
        // must be non-null here, even though the assignments above allow null.
        for (int index = 0; index < textureViews.length; index++) {
            String log = "index = " + index + " vid = " + textureViews[index].getvId();
            AppLog.logError(className, log);
        }
        // For multi-lens cameras the current channel is refreshed so the controls pick up the new
        // vid mapping.
        if (liveControlFragment != null && previewController.cameraInfo.getVns() > 0) {
            liveControlFragment.refreshChannel(liveControlFragment.currentChannel);
        }
    }

    public final void showPreviewInfo() {
        mPreviewInfoLayout.setVisibility(View.VISIBLE);
    }

    public final void updateZoomLayoutVisibility(boolean show) {
        // Cameras with mez or mzr have no separate focus panel, so only the zoom panel follows the
        // show flag.
        if (CameraInfoUtils.hasMezOrMzr(previewController.cameraInfo)) {
            expand_zoom_layout.setVisibility(show ? View.VISIBLE : View.GONE);
            expand_focus_layout.setVisibility(View.GONE);
        } else {
            expand_zoom_layout.setVisibility(show ? View.VISIBLE : View.GONE);
            expand_focus_layout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public final void updateLandscapeControls(boolean isRecordVideo) {
        previewController.isRecording = isRecordVideo;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            this.multiTextureMotionLayout.updatePtzVisibility(orientation, previewController.isStopping, false);

            int ptzRes = previewController.frameLayout.getChildTextureView().getPtz();
            // In landscape, the round PTZ pad shows only when isRecordVideo is true and the active
            // view reports ptz 1.
            rv_cloud_land.setVisibility(isRecordVideo && ptzRes == 1 ? View.VISIBLE : View.GONE);

        } else {
            // In portrait the landscape pad is always hidden, and the motion layout receives the
            // recording flag instead.
            rv_cloud_land.setVisibility(View.GONE);

            this.multiTextureMotionLayout.updatePtzVisibility(orientation, previewController.isStopping, isRecordVideo);
        }
    }
}
