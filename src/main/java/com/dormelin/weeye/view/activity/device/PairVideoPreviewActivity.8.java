package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.widget.DraggableLayout;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;
import com.fenrofen.base.view.widget.PreviewMultipleTextureMotionLayout;
import com.fenrofen.base.view.widget.StepSliderView;
import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;
import com.fenrofen.base.view.widget.ZoomStepController;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.dormelin.weeye.view.adapter.PresetAdapter;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import app.callback11.DeviceManager;

import app.zaldavo.PlaybackCallback;
import app.zaldavo.PairVideoPlayPresenter;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.DisplayUtils;

@Route(path = "/app/device/pair/PairVideoPreviewActivity")
public class PairVideoPreviewActivity extends BaseActivity implements PlaybackCallback {

    // --- 数据字段 ---
    public PairVideoPlayPresenter previewController;
    public PresetAdapter prefabricationAdapter;
    /**
     * This list is shared with the preset adapter and with the tool fragment's presetList. Hiding
     * the cloud panel drops the temporary points from it and copies the result into both.
     */
    public final ArrayList<PrefabricationPointBean> prefabricationPoints;
    public DeviceParams deviceParams;
    public int currentTourIndex;
    public int currentVideoId;

    /**
     * While this is true, hiding the cloud panel prunes temporary preset points even when the list
     * is empty.
     */
    public boolean isCalibrating;
    public boolean focusViewEnabled;
    public boolean isLayoutSwapped;

    public LinearLayoutManager zoomStepLayoutManager;
    public ZoomStepController zoomControlHelper;
    public int previewHeight;

    /**
     * A value above zero turns on the repeated-result loop in onActivityResult. Each RESULT_OK
     * reply then schedules task 3 again after testCaseInterval seconds.
     */
    public int testCaseTimes;
    public int testCaseInterval;

    @BindView(value = R.id.surfaceMotionLayout)
    protected PreviewMultipleTextureMotionLayout surfaceMotionLayout;
    @BindView(value = R.id.rv_cloud_land)
    public PTZRoundView rv_cloud_land;
    @BindView(value = R.id.rl_cloud_control)
    public View rl_cloud_control;
    @BindView(value = R.id.ll_zoom_step)
    protected LinearLayout ll_zoom_step;
    @BindView(value = R.id.rv_zoom_step)
    protected RecyclerView rv_zoom_step;
    @BindView(value = R.id.cameraZoomControl)
    protected CameraZoomControl cameraZoomControl;

    @BindView(value = R.id.multiTextureMotionLayout)
    protected MultiTextureMotionLayout multiTextureMotionLayout;

    @BindView(value = R.id.ll_preview)
    protected RelativeLayout mLlPreview;
    @BindView(value = R.id.rl_toolbar)
    RelativeLayout mToolbarLayout;
    @BindView(value = R.id.cl_toolbar_land)
    ConstraintLayout mToolbarLayoutLand;

    @BindView(R.id.cl_bottom)
    ConstraintLayout rootView;

    @BindView(R.id.rl_sleep)
    RelativeLayout rl_sleep;

    @BindView(R.id.fl_pre_view_control)
    protected FrameLayout mPreViewControlLayout;

    @BindView(R.id.stepSliderView)
    protected StepSliderView mStepSliderView;

    @BindView(R.id.cl_preset_land)
    ConstraintLayout cl_preset_land;

    @BindView(R.id.ll_info)
    ConstraintLayout mPreviewInfoLayout;

    @BindView(R.id.rl_hand_track_guide)
    protected RelativeLayout rl_hand_track_guide;

    @BindView(R.id.img_black)
    ImageView img_black;

    @BindView(R.id.toolbar_land_normal)
    ConstraintLayout toolbar_land_normal;

    @BindView(R.id.iv_back_simplify) ImageView iv_back_simplify;

    @BindView(R.id.focus_view_start_guide)
    protected ImageView focus_view_start_guide;

    @BindView(R.id.focus_view_end_guide)
    protected ImageView focus_view_end_guide;

    @BindView(R.id.dl_focus_view_start)
    protected DraggableLayout dl_focus_view_start;

    @BindView(R.id.dl_focus_view_end)
    protected DraggableLayout dl_focus_view_end;

    // --- 动画相关字段 ---
    public Animation hideAnimation;
    public Animation showAnimation;
    public PairPreviewToolFragment previewToolFragment;

    public boolean handTrackGuidePending;

    /**
     * 设置云台控制区域的显示与隐藏，并处理相关列表和动画。
     *
     * @param isVisible true 显示云台控制区域，false 隐藏云台控制区域。
     */
    public final void setCloudControlVisible(boolean isVisible) {
        // Showing the panel switches the preview to the full-screen layout, but only while video
        // is playing. Hiding it during playback reverses that.
        if (isVisible) {
            if (previewController.isPlaying) {
                applyFullScreenLayout(true);
            }
            if (showAnimation == null) {
                showAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            }
            rl_cloud_control.setVisibility(View.VISIBLE);
            rl_cloud_control.startAnimation(showAnimation);
        } else {
            if (previewController.isPlaying) {
                applyFullScreenLayout(false);
            }
            // Temporary points are removed with the iterator, because calling remove on the list
            // inside a for-each loop would throw ConcurrentModificationException.
            if (isCalibrating || prefabricationPoints.size() != 0) {
                Iterator<PrefabricationPointBean> iterator = prefabricationPoints.iterator();
                while (iterator.hasNext()) {
                    PrefabricationPointBean point = iterator.next();
                    if (point.isTemp()) {
                        iterator.remove();
                    }
                }
                prefabricationAdapter.setData(prefabricationPoints);
                // The fragment's list is refilled in place rather than replaced, so every holder
                // of that same list instance sees the pruned points.
                ArrayList list = previewToolFragment.presetList;
                list.clear();
                list.addAll(prefabricationPoints);
            }
            // The view stays VISIBLE here so the push-up-out animation can run.
            // AnimationEndListener with code 1 handles what happens once the animation ends.
            rl_cloud_control.setVisibility(View.VISIBLE);
            if (hideAnimation == null) {
                hideAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            }
            // The listener is set again on every hide. The animation object is cached and reused,
            // so this replaces any earlier listener.
            hideAnimation.setAnimationListener(new AnimationEndListener(this, 1));
            rl_cloud_control.startAnimation(hideAnimation);
        }
    }

    public boolean closePreviewOnResult;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String str = className;
        // The test loop only continues on RESULT_OK with non-null data. For example, with a
        // testCaseInterval of 5 the next run starts 5000 ms later.
        if(resultCode == RESULT_OK && data != null && testCaseTimes > 0){
            FileLogger.logError(str, "resultCode =" + resultCode + " times = " + testCaseTimes + "data != null");
            testHandler.postDelayed(new PairVideoPreviewTask(this, 3), testCaseInterval * 1000L);
        }else{
            FileLogger.logError(str, "resultCode =" + resultCode + " times = " + testCaseTimes + "data == null");
        }
        // When no result Intent comes back, nothing further happens, so neither request code can
        // close the screen.
        if (data != null) {
            // The closePreview flag from the latest result is stored in a field, and both request
            // 8 and request 99 read it.
            closePreviewOnResult = data.getExtras().getBoolean("closePreview", false);
        } else {
            return;
        }
        if (requestCode == 8) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                CameraInfo cameraInfo = (CameraInfo) Objects.requireNonNull(bundle).getSerializable("cameraInfo");
                BaseDeviceInfo currentInfo = previewController.cameraInfo;
                if (currentInfo != null && cameraInfo != null) {
                    // The returned CameraInfo is adopted only when it refers to the same device.
                    // For an NVR channel the title is built from the helper's display name instead
                    // of getDeviceName.
                    if (currentInfo.getDeviceID().equals(cameraInfo.getDeviceID())) {
                        previewController.cameraInfo = cameraInfo;
                        if (CameraInfoUtils.isNvrChannel(cameraInfo)) {
                            setTitle2(CommonUtils2.getDeviceDisplayName(this, previewController.cameraInfo));
                        } else {
                            setTitle2(previewController.cameraInfo.getDeviceName());
                        }
                    } else {
                        // When the device IDs differ, the shared DeviceManager is pointed back at
                        // this screen's own camera.
                        DeviceManager.getInstance().cameraInfo = previewController.cameraInfo;
                    }
                }
                if (closePreviewOnResult) {
                    finish();
                    return;
                }
            }
        } else if (requestCode == 99) {
            if (resultCode == RESULT_OK && closePreviewOnResult) {
                finish();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientationState = newConfig.orientation;
        // The new orientation is stored before the layout is rebuilt, because the helpers called
        // below may read it.
        orientation = newOrientationState;

        adjustLayoutForOrientation(newOrientationState);
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        // Single-view mode 1 is the default. The device's pair view mode is used only when
        // getVns() is above zero and the device parameters exist.
        int displayMode = 1;
        if (previewController.cameraInfo.getVns() > 0 && params != null) {
            displayMode = params.getPairViewMode();
        }
        // This call runs before the null checks on previewToolFragment further down. A null
        // fragment would fail here first.
        previewToolFragment.setPairViewMode(displayMode);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true);
            if (previewToolFragment != null) {
                previewToolFragment.onOrientationChanged(2);
            }
            if (!previewController.isPlaying) {
                // When video is not playing, the landscape picture-in-picture layout is applied
                // directly and the portrait controls and toolbar are hidden.
                surfaceMotionLayout.applyPipLayout(
                        Configuration.ORIENTATION_LANDSCAPE,
                        displayMode,
                        isPrefabricationSupported(),
                        isLayoutSwapped,
                        previewController.isDestroyed);
                mPreViewControlLayout.setVisibility(View.GONE);
                mToolbarLayout.setVisibility(View.GONE);
            }
            toolbar_land_normal.setVisibility(View.VISIBLE);
            iv_back_simplify.setVisibility(View.GONE);
            mPreviewInfoLayout.setVisibility(View.GONE);
            mToolbarLayoutLand.setVisibility(View.VISIBLE);
            // The constraint set is cloned from rootView, so only stepSliderView and fl_tools_l
            // change, and only those two get new constraints.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootView);
            if (previewController.isPlaying) {
                constraintSet.clear(R.id.stepSliderView);
                constraintSet.connect(R.id.stepSliderView, ConstraintLayout.LayoutParams.TOP, R.id.ll_preview, ConstraintLayout.LayoutParams.TOP);
                constraintSet.connect(R.id.stepSliderView, ConstraintLayout.LayoutParams.BOTTOM, R.id.ll_preview, ConstraintLayout.LayoutParams.BOTTOM);
                constraintSet.connect(R.id.stepSliderView, ConstraintLayout.LayoutParams.START, R.id.ll_preview, ConstraintLayout.LayoutParams.START, DisplayUtils.dpToPxInt(80, this));
                constraintSet.constrainWidth(R.id.stepSliderView, DisplayUtils.dpToPx(this, 25.0F));
                constraintSet.constrainHeight(R.id.stepSliderView, DisplayUtils.dpToPx(this, 180.0F));
                constraintSet.clear(R.id.fl_tools_l);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.START, 0, ConstraintLayout.LayoutParams.START);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.END, 0, ConstraintLayout.LayoutParams.END);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.BOTTOM, R.id.ll_preview, ConstraintLayout.LayoutParams.BOTTOM);
                // A width of 0 means match-constraints, so the tool bar stretches between the
                // parent's start and end edges.
                constraintSet.constrainWidth(R.id.fl_tools_l, 0);
                constraintSet.constrainHeight(R.id.fl_tools_l, DisplayUtils.dpToPx(this, 100.0F));
            } else {
                constraintSet.clear(R.id.fl_tools_l);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.START, 0, ConstraintLayout.LayoutParams.START);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.END, 0, ConstraintLayout.LayoutParams.END);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.BOTTOM, R.id.ll_preview, ConstraintLayout.LayoutParams.BOTTOM);
                constraintSet.constrainWidth(R.id.fl_tools_l, 0);
                constraintSet.constrainHeight(R.id.fl_tools_l, DisplayUtils.dpToPx(this, 100.0F));
            }
            constraintSet.applyTo(rootView);
            mStepSliderView.requestLayout();
            mStepSliderView.invalidate();
            mStepSliderView.setVisibility(previewController.isSnapshotting ? View.VISIBLE : View.GONE);

            if (focusViewEnabled) {
                // 更新坐标
                if (previewController.isPlaying) {
                    multiTextureMotionLayout.updateFocusLayout(false);
                } else {
                    dl_focus_view_start.setVisibility(View.GONE);
                    dl_focus_view_end.setVisibility(View.GONE);
                }
            }
            // Rotating to landscape counts as having seen the hand-track guide. The preference is
            // saved and the guide overlays are hidden.
            if (handTrackGuidePending) {
                handTrackGuidePending = false;
                PreferenceStore.putBoolean("SHOW_PAIR_HAND_TRACK_GUIDE", true);

                rl_hand_track_guide.setVisibility(View.GONE);
                focus_view_start_guide.setVisibility(View.GONE);
                focus_view_end_guide.setVisibility(View.GONE);
            }

        } else {
            // During playback that is not stopping, the full-screen state is left as it is when
            // returning to portrait.
            if (previewController.isPlaying && !previewController.isStopping) {

            } else {
                setFullScreen(false);
            }
            if (previewToolFragment != null) {
                previewToolFragment.onOrientationChanged(1);
            }
            mToolbarLayout.setVisibility(View.VISIBLE);
            mPreviewInfoLayout.setVisibility(View.VISIBLE);
            mToolbarLayoutLand.setVisibility(View.GONE);

            // In the playing branch this set is not cloned from rootView. applyTo then constrains
            // only stepSliderView and can reset the constraints of the other children.
            ConstraintSet constraintSet = new ConstraintSet();
            if (previewController.isPlaying) {
                constraintSet.clear(R.id.stepSliderView);
                constraintSet.connect(R.id.stepSliderView, ConstraintLayout.LayoutParams.TOP, R.id.ll_preview, ConstraintLayout.LayoutParams.TOP, DisplayUtils.dpToPxInt(50, this));
                constraintSet.connect(R.id.stepSliderView, ConstraintLayout.LayoutParams.END, R.id.ll_preview, ConstraintLayout.LayoutParams.END, DisplayUtils.dpToPxInt(16, this));
                constraintSet.constrainWidth(R.id.stepSliderView, DisplayUtils.dpToPx(this, 25.0F));
                constraintSet.constrainHeight(R.id.stepSliderView, DisplayUtils.dpToPx(this, 180.0F));
            } else {
                constraintSet.clone(rootView);
                constraintSet.clear(R.id.fl_tools_l);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.START, 0, ConstraintLayout.LayoutParams.START);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.END, 0, ConstraintLayout.LayoutParams.END);
                constraintSet.connect(R.id.fl_tools_l, ConstraintLayout.LayoutParams.TOP, R.id.ll_preview, ConstraintLayout.LayoutParams.BOTTOM);
                constraintSet.constrainWidth(R.id.fl_tools_l, 0);
                constraintSet.constrainHeight(R.id.fl_tools_l, DisplayUtils.dpToPx(this, 60.0F));
            }
            constraintSet.applyTo(rootView);
            mStepSliderView.requestLayout();
            mStepSliderView.invalidate();
            mStepSliderView.setVisibility(previewController.isSnapshotting ? View.VISIBLE : View.GONE);

            toolbar_land_normal.setVisibility(View.GONE);
            iv_back_simplify.setVisibility(View.VISIBLE);

            if (focusViewEnabled) {
                if (previewController.isPlaying) {
                    multiTextureMotionLayout.updateFocusLayout(true);
                } else {
                    // A tour index of 0 shows the end focus view. Any other index shows the start
                    // focus view.
                    if (currentTourIndex == 0) {
                        dl_focus_view_end.setVisibility(View.VISIBLE);
                    } else {
                        dl_focus_view_start.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (previewController.isPlaying) {
                // During playback in portrait, the info panel and the landscape toolbar swap
                // visibility depending on isStopping.
                mPreviewInfoLayout.setVisibility(previewController.isStopping ? View.VISIBLE : View.GONE);
                mToolbarLayoutLand.setVisibility(previewController.isStopping ? View.GONE : View.VISIBLE);
            } else {
                if (previewToolFragment != null) {
                    previewToolFragment.setLandToolsVisible(false);
                }
                mPreViewControlLayout.setVisibility(View.VISIBLE);
                mToolbarLayout.setVisibility(View.VISIBLE);
                surfaceMotionLayout.applyPipLayout(
                        Configuration.ORIENTATION_PORTRAIT,
                        displayMode,
                        isPrefabricationSupported(),
                        isLayoutSwapped,
                        previewController.isDestroyed);
                ConfigUtils.setDefaultStatusBar(this);
            }
        }

        // land Preset
        if (cl_preset_land.getVisibility() == View.VISIBLE) {
            cl_preset_land.setVisibility(View.GONE);
        }
        if (CameraInfoUtils.hasMzs(previewController.cameraInfo)) {
            // The orientation is read from the current resources rather than newConfig, though the
            // zoom helper further down uses newConfig.
            int orientationState = getResources().getConfiguration().orientation;

            zoomStepLayoutManager = new LinearLayoutManager(this);
            // Zoom steps run horizontally below the preview in portrait. In landscape they run
            // vertically along the start edge, 80 dp in.
            zoomStepLayoutManager.setOrientation(orientationState == Configuration.ORIENTATION_PORTRAIT ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
            rv_zoom_step.setLayoutManager(zoomStepLayoutManager);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_zoom_step.getLayoutParams();
            if (orientationState == Configuration.ORIENTATION_PORTRAIT) {
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                // In portrait, previewHeight sets the height of the strip. In landscape the same
                // value sets its width.
                layoutParams.height = previewHeight;
                // 水平居中，底部对齐预览区域
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = mLlPreview.getId();
                layoutParams.setMargins(0, 0, 0, DisplayUtils.dpToPxInt(0, this));

                ll_zoom_step.setLayoutParams(layoutParams);
                ll_zoom_step.setPadding(DisplayUtils.dpToPxInt(8, this), 0, DisplayUtils.dpToPxInt(8, this), 0);
            } else {
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = previewHeight;
                // 垂直居中，靠父布局起始边
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.setMargins(DisplayUtils.dpToPxInt(80, this), 0, 0, 0);

                ll_zoom_step.setLayoutParams(layoutParams);
                ll_zoom_step.setPadding(0, DisplayUtils.dpToPxInt(8, this), 0, DisplayUtils.dpToPxInt(8, this));
            }
            ll_zoom_step.setGravity(Gravity.CENTER);

            // Mode 0 means portrait and 1 means landscape, matching the list orientation chosen
            // above.
            int mode = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
            zoomControlHelper.layoutOrientation = mode;    // 同步布局方向
            rv_zoom_step.requestLayout();
        }

        if (rv_cloud_land.getVisibility() == View.VISIBLE) {
            rv_cloud_land.setVisibility(View.GONE);
        }
        if (cl_preset_land.getVisibility() == View.VISIBLE) {
            cl_preset_land.setVisibility(View.GONE);
        }
    }

    /**
     * 更新休眠界面状态
     * 控制缩放控件的显示和隐藏，并根据隐私区域状态更新隐私模式
     */
    public final void updateSleepView() {
        // Views are not updated while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (rl_sleep != null) {
            rl_sleep.setVisibility(View.GONE);
            if (CameraInfoUtils.hasMzs(previewController.cameraInfo)) {
                cameraZoomControl.setVisibility(View.VISIBLE);
                // Privacy mode is on when the privacy area is enabled and a polygon is set, or
                // when currentVideoId is 100.
                if((deviceParams.getPrivacyAreaEnable() == 1 && !TextUtils.isEmpty(deviceParams.getPolygonPrivacy())) || currentVideoId == 100){
                    cameraZoomControl.setPrivacyMode(true);
                }else{
                    cameraZoomControl.setPrivacyMode(false);
                }
            }
        }
        // The black cover is hidden even when rl_sleep is null.
        img_black.setVisibility(View.GONE);
    }
}
