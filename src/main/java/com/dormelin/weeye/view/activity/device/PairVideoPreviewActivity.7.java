package com.dormelin.weeye.view.activity.device;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.binioter.guideview.GuideBuilder;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DismissDialogListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.widget.DraggableLayout;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.MultiFrameLayout;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;
import com.fenrofen.base.view.widget.PreviewMultipleTextureMotionLayout;
import com.fenrofen.base.view.widget.StepSliderView;
import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPtzControlView;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.HezInfo;
import com.fenrofen.sdk.bean.LinkageBean;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.view.adapter.PresetAdapter;
import com.dormelin.weeye.view.fragment.BasePairControlFragmentNew;
import com.dormelin.weeye.view.fragment.PairLiveControlFragment;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;
import app.control.view.PlayControlViews;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import app.callback11.DeviceManager;
import app.playback.DeviceController;

import app.zaldavo.PairVideoPlayPresenter;
import app.zaldavo.PlaybackCallback;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.guide.GuideLayoutFactory;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.DialogUtils;

@Route(path = "/app/device/pair/PairVideoPreviewActivity")
public class PairVideoPreviewActivity extends BaseActivity implements PlaybackCallback {

    @BindView
    protected RelativeLayout rl_hand_track_guide;
    @BindView
    protected PreviewMultipleTextureMotionLayout surfaceMotionLayout;
    @BindView
    protected MultiTextureMotionLayout multiTextureMotionLayout;
    @BindView
    protected TextView tv_watch_slot;

    @BindView
    protected DraggableLayout dl_focus_view_start;
    @BindView
    protected DraggableLayout dl_focus_view_end;

    public MessageDialog alertDialog;

    public PairVideoPlayPresenter previewController;
    public PairLiveControlFragment liveControlFragment;
    public PairPreviewToolFragment previewToolFragment;
    public CountDownTimer countDownTimer;
    public boolean isCalibrating;
    public boolean focusViewEnabled;
    public boolean handTrackGuidePending;
    public int currentTourIndex;
    public ArrayList<HezInfo> hezInfoList;

    // ptz control buttons
    @BindView
    protected StepSliderView mStepSliderView;
    @BindView
    protected TextView mPtzCalibration;

    @BindView
    protected CameraZoomControl cameraZoomControl;

    @BindView
    CardView mPreviewSmallLayout;

    @BindView
    ConstraintLayout mToolbarLayoutLand;

    public int downX;

    @BindView
    protected ImageView focus_view_start_guide;

    @BindView
    protected ImageView focus_view_end_guide;

    // 预置点设置（横屏）
    @BindView
    ConstraintLayout cl_preset_land;
    public PresetAdapter prefabricationAdapter;
    @BindView
    RecyclerView rv_prefabrication;
    @BindView
    RecyclerView rv_prefabrication_land;
    @BindView
    TextView tv_tour;// 巡航
    @BindView
    TextView tv_prefabrication_opt;
    @BindView
    TextView tv_add_prefabrication;
    @BindView
    TextView tv_next_prefabrication;
    @BindView
    TextView tv_preset_empty;

    public boolean isPresetEditing;
    public final ArrayList<PrefabricationPointBean> prefabricationPoints;
    public boolean isPtzMoveDone;
    public Animation showAnimation;
    public Animation hideAnimation;

    public final HashMap<Integer, ArrayList<PrefabricationPointBean>> prefabricationMap;
    public final Handler ptzHandler;
    public final HashMap<Integer, Integer> presetStates;


    public DeviceParams deviceParams;

    @BindView
    public PTZRoundView rv_cloud;
    @BindView
    public PTZRoundView rv_cloud_land;

    /**
     * Turns the hand-tracking focus views on or off. While playing, the multi-texture layout draws
     * the focus frame. Otherwise the two draggable focus views are used. The guide is skipped once
     * the SHOW_PAIR_HAND_TRACK_GUIDE preference is true.
     */
    public final void updateHandTrackGuide(boolean isOpen) {
        boolean isShowGuide;
        if (isOpen) {
            isShowGuide = PreferenceStore.getBoolean("SHOW_PAIR_HAND_TRACK_GUIDE");
            focusViewEnabled = true;
            if (previewController.isPlaying) {
                multiTextureMotionLayout.updateFocusLayout(true);
                MultiTextureMotionLayout multiTextureMotionLayout = this.multiTextureMotionLayout;
                MultiFrameLayout[] multiFrameLayouts = multiTextureMotionLayout.frames;
                int length = multiFrameLayouts.length;
                int i = 0;
                // Falls back to the top frame when no frame's texture has vId 3, so
                // multiFrameLayout is never left unset.
                MultiFrameLayout multiFrameLayout = multiTextureMotionLayout.topFrame;
                while (true) {
                    if (i < length) {
                        MultiFrameLayout next = multiFrameLayouts[i];
                        if (next.getChildTextureView().getvId() == 3) {
                            multiFrameLayout = next;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                multiFrameLayout.getFocusView();
                // The preference is true once the guide has been seen, so the overlay is built
                // only on the first open.
                if (isShowGuide) {
                    return;
                }
                GuideBuilder guideBuilder = new GuideBuilder();
                guideBuilder.OooO(multiFrameLayout);
                guideBuilder.OooO0oo(true);
                guideBuilder.OooO0OO(100);
                guideBuilder.OooO0o(5);
                guideBuilder.OooO0o0(1);
                guideBuilder.OooO0oO(new PairPreviewCallback(this, 0));
                guideBuilder.OooO00o(new GuideLayoutFactory(23));
                guideBuilder.OooO0O0().OooO0O0(this);
                return;
            }
            // With no surfaces there is nothing to attach a focus view to, so the method returns
            // and currentTourIndex keeps its old value.
            PairTextureView[] surfaceViews = surfaceMotionLayout.getSurfaceViews();
            if (surfaceViews == null || surfaceViews.length == 0) {
                return;
            }
            // Picks the last surface whose ptz is 1 and defaults to index 0. For example, ptz
            // values {1, 0} give 0 and {0, 1} give 1.
            int i = 0;
            for (int i2 = 0; i2 < surfaceViews.length; i2++) {
                if (surfaceViews[i2].getPtz() == 1) {
                    i = i2;
                }
            }
            currentTourIndex = i;
            // A PTZ lens at index 0 shows the end focus view, and any other index shows the start
            // focus view. The pending flag marks the on-screen guide as still waiting to be
            // dismissed.
            if (i == 0) {
                dl_focus_view_end.setVisibility(0);
                if (isShowGuide) {
                    return;
                }
                handTrackGuidePending = true;
                rl_hand_track_guide.setVisibility(0);
                focus_view_end_guide.setVisibility(0);
                return;
            }
            dl_focus_view_start.setVisibility(0);
            if (isShowGuide) {
                return;
            }
            handTrackGuidePending = true;
            rl_hand_track_guide.setVisibility(0);
            focus_view_start_guide.setVisibility(0);
            return;
        }
        // Closing clears the flag before hiding, so both the playing and the non-playing path
        // leave the focus views off.
        focusViewEnabled = false;
        if (previewController.isPlaying) {
            multiTextureMotionLayout.updateFocusLayout(false);
        } else {
            dl_focus_view_start.setVisibility(8);
            dl_focus_view_end.setVisibility(8);
        }
    }

    /**
     * Switches the main preview between the fixed and the movable lens. Recording is stopped and
     * audio is muted first, so neither carries over to the other stream.
     */
    public final void switchPreviewSingleMode(boolean z) {
        FileLogger.logError(className, "switchPreviewSingleMode isFixed: " + z);
        if (previewToolFragment != null ? previewToolFragment.isRecording() : false) {
            previewController.stopRecord();
        }
        Activity activity = previewController.activity;
        // Muting is skipped only when the presenter's activity is already destroyed. A null
        // activity still mutes.
        if (activity == null || !activity.isDestroyed()) {
            DeviceController player = previewController.player;
            if (player != null) {
                player.setAudioState(0);
            }
        }
        // snapshotCount holds the vId to show. A fixed view takes retryCount and a movable view
        // takes recordTimeout, and the mute callback below compares against retryCount.
        if (z) {
            previewController.snapshotCount = previewController.retryCount;
            // 固定视角显示隐私模式
            cameraZoomControl.setPrivacyMode(true);
        } else {
            previewController.snapshotCount = previewController.recordTimeout;

            // The movable view shows the privacy mask only when the area is enabled and a polygon
            // is set. With no device params the previous mask state stays.
            DeviceParams o2 = DeviceManager.getInstance().deviceParams;
            if (o2 != null) {
                String polygonPrivacy = o2.getPolygonPrivacy();
                if (o2.getPrivacyAreaEnable() == 1 && !TextUtils.isEmpty(polygonPrivacy)) {
                    cameraZoomControl.setPrivacyMode(true);
                } else {
                    cameraZoomControl.setPrivacyMode(false);
                }
            }

        }
        if (liveControlFragment != null) {
            liveControlFragment.onMuteChanged(previewController.snapshotCount == previewController.retryCount);
        }
        if (previewToolFragment != null) {
            previewToolFragment.onVisibilityChanged(deviceParams.getPairViewMode() == 1 || z);
        }
        ArrayList<MscInfo> msgInfoList = CameraInfoUtils.parseMscList(previewController.cameraInfo);
        PairTextureView[] surfaceViews = surfaceMotionLayout.getSurfaceViews();

        // Every MSC entry whose vId matches the chosen one is copied onto surface 0, together with
        // its ptz value, before the player gets the new view array.
        for (int i = 0; i < msgInfoList.size(); i++) {
            MscInfo mscInfo = msgInfoList.get(i);
            Integer vId = mscInfo.getVId();
            Integer ptz2 = mscInfo.getPtz2();
            if (vId == previewController.snapshotCount) {
                PairTextureView pairTextureView = surfaceViews[0];
                if (pairTextureView != null) {
                    pairTextureView.setvId(vId);
                    surfaceViews[0].setPtz(ptz2);
                }
            }
        }

        DeviceController deviceController = previewController.player;
        if (deviceController != null) {
            deviceController.previewViews = surfaceViews;
        }
        // Resume comes last so the player restarts with the updated previewViews.
        previewController.resumePreview();
    }


    /**
     * While playing, PTZ visibility is delegated to the live control fragment's PTZ view.
     * Otherwise the landscape cloud control is shown directly.
     */
    public final void setPtzControlVisible(boolean isShow) {
        if (previewController.isPlaying) {
            updateLandscapeControls(isShow);
            BasePairControlFragmentNew pairLiveControlFragment = this.liveControlFragment;
            if (pairLiveControlFragment != null) {
                BasePlayControlView findViewByFeaturesTag = PlayControlViews.findViewByFeaturesTag("PtzControlView", pairLiveControlFragment.playControlViews);
                if (findViewByFeaturesTag != null && (findViewByFeaturesTag instanceof PairPtzControlView)) {
                    PairPtzControlView pairPtzControlView = (PairPtzControlView) findViewByFeaturesTag;
                    pairPtzControlView.setPtzShow(isShow);
                    pairPtzControlView.updatePtzState(true);
                }
            }
        } else {
            if (isShow) { //ptz show
                View fullTextureView = surfaceMotionLayout.getFullTextureView();
                // The end margin equals the full texture's left offset, so the cloud control lines
                // up with the video's edge instead of the screen edge.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rv_cloud_land.getLayoutParams();
                layoutParams.setMarginEnd(fullTextureView.getLeft());
                rv_cloud_land.setLayoutParams(layoutParams);
            }
            rv_cloud_land.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The button shows only when the device reports ptc == 1 and no calibration is running. The
     * click listener is set again on every call.
     */
    public void refreshPtzCalibration() {
        BaseDeviceInfo cameraInfo = previewController.cameraInfo;
        if (cameraInfo == null) {
            return;
        }
        // Any ptc other than 1 hides the calibration entry.
        if (cameraInfo.getPtc() != 1 || isCalibrating) {
            mPtzCalibration.setVisibility(View.GONE);
        } else {
            mPtzCalibration.setVisibility(View.VISIBLE);
        }
        mPtzCalibration.setOnClickListener(new PairVideoPreviewClickListener(this, 10));
    }

    /**
     * Builds the low-power message with the percentage highlighted. For i = 15, "Battery %s left"
     * splits into "Battery " and " left", and "15%" is coloured between them.
     */
    public final void showLowPowerReminder(int i) {
        CharSequence spannableStringBuilder;
        String string = getString(R.string.device_low_power_reminder_1);
        String[] split = string.split("%s");
        // When the string does not hold exactly one %s, for example in a translation that drops
        // it, the plain text is shown without the number.
        if (split.length != 2) {
            spannableStringBuilder = string;
        } else {
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
            appendStyledText(spannableStringBuilder2, split[0]);
            appendStyledText(spannableStringBuilder2, com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(i, "%"), new ForegroundColorSpan(Color.parseColor("#FF945E")));
            appendStyledText(spannableStringBuilder2, split[1]);
            spannableStringBuilder = spannableStringBuilder2;
        }
        DialogUtils.showMessage(this, spannableStringBuilder, new DismissDialogListener(24));
    }

    /**
     * The dialog is built once and kept in alertDialog. Later calls only show the same instance
     * again.
     */
    public void showPtzCorrectDialog() {
        if (alertDialog == null) {
            alertDialog = DialogUtils.createMessageDialog(this, getString(R.string.alert_tips), getString(R.string.device_setting_ptz_correct_tip), getString(R.string.com_ok), new DialogActionListener(this, 0), getString(R.string.com_cancel), new SceneDialogClickListener(18), false);
        } else {
            alertDialog.show();
        }
    }

    /**
     * Opens or closes the landscape preset panel. The point list is rebuilt from the selected
     * vId's map entry only for devices with four MSC entries. Other devices keep the list as it
     * was.
     */
    public final void showPresetPanel(boolean isShow) {
        // 更新没有操作的预置点信息（横屏）
        if (CameraInfoUtils.hasFourMscEntries(previewController.cameraInfo)) {
            // Clearing before addAll keeps points of the previously selected lens out of the list.
            // With no map entry the list ends up empty.
            prefabricationPoints.clear();
            Integer integer = previewController.cameraInfo.getCurrentSelectedVid();
            ArrayList<PrefabricationPointBean> arrayList = prefabricationMap.get(integer);
            if (arrayList != null) {
                for (PrefabricationPointBean prefabricationPointBean : arrayList) {
                    String str2 = "tOnVideoClick prefabricationPointBean = " + prefabricationPointBean.toString();
                    FileLogger.logError(className, str2);
                }
                prefabricationPoints.addAll(arrayList);
            }
            prefabricationAdapter.setData(prefabricationPoints);
        }
        if (isShow) {
            mToolbarLayoutLand.setVisibility(View.GONE);
            if (previewToolFragment != null) {
                previewToolFragment.hideToolView();
            }
            // Animations are loaded on first use and then reused.
            if (showAnimation == null) {
                showAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            }
            cl_preset_land.setVisibility(View.VISIBLE);
            cl_preset_land.startAnimation(showAnimation);
        } else {
            if (hideAnimation == null) {
                hideAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            }
            // The hide listener is attached before each hide animation starts, so every
            // end-of-animation callback belongs to the current hide.
            hideAnimation.setAnimationListener(new AnimationEndListener(this, 0));
            cl_preset_land.startAnimation(hideAnimation);
        }

        // The empty-state text is shown whenever the list has no points, whether the panel is
        // opening or closing.
        if (prefabricationPoints.size() > 0) {
            rv_prefabrication_land.setVisibility(View.VISIBLE);
            tv_preset_empty.setVisibility(View.GONE);
        } else {
            rv_prefabrication_land.setVisibility(View.GONE);
            tv_preset_empty.setVisibility(View.VISIBLE);
        }

        prefabricationAdapter.presetListener = new PresetSaveListener(this);
    }

    /**
     * Tour mode rebuilds the preset UI. Leaving it hides every preset and tour control and
     * restores the cloud control. Both paths then refresh the cloud and the calibration entry.
     */
    public void setTourMode(boolean z) {
        if (z) {
            updatePrefabricationUi();
        } else {
            tv_tour.setVisibility(View.GONE);
            tv_watch_slot.setVisibility(View.GONE);
            tv_next_prefabrication.setVisibility(View.GONE);
            rv_prefabrication.setVisibility(View.GONE);
            tv_prefabrication_opt.setVisibility(View.GONE);
            tv_add_prefabrication.setVisibility(View.GONE);
            rv_cloud.setVisibility(View.VISIBLE);
            // Zoom controls show when zmf is 1 or the camera reports MEZ or MZR.
            updateZoomLayoutVisibility(this.previewController.cameraInfo.getZmf() == 1 || CameraInfoUtils.hasMezOrMzr(this.previewController.cameraInfo));
        }
        setCloudControlVisible(true);
        refreshPtzCalibration();
    }

    @BindView
    LinearLayout llScreenShotBottom;

    @BindView
    LinearLayout llScreenShotVideoBottom;
    @BindView
    LinearLayout llScreenShotVideo;
    @BindView
    ImageView iv_screen_shot_video_start;
    @BindView
    ImageView iv_screen_shot_video_end;
    @BindView
    LinearLayout llScreenShot;
    @BindView
    SimpleDraweeView ivScreenShotStart;
    @BindView
    SimpleDraweeView ivScreenShotEnd;
    @BindView
    SimpleDraweeView ivScreenShotLeft;
    @BindView
    SimpleDraweeView ivScreenShotRight;

    /**
     * Index 0 fills the start slot, 1 the end slot, 2 the bottom-left slot and 3 the bottom-right
     * slot. Any other index shows only the container. A type of 2 marks a video and adds the play
     * markers.
     */
    public final void showScreenShot(int i, Uri uri, int type) {
        llScreenShot.setVisibility(View.VISIBLE);
        if (type == 2) {
            llScreenShotVideo.setVisibility(View.VISIBLE);
            // The bottom video row is used only when the device has four MSC entries, matching the
            // two extra bottom slots.
            if (CameraInfoUtils.hasFourMscEntries(previewController.cameraInfo)) {
                llScreenShotVideoBottom.setVisibility(View.VISIBLE);
            } else {
                llScreenShotVideoBottom.setVisibility(View.GONE);
            }
        } else {
            llScreenShotVideo.setVisibility(View.GONE);
            llScreenShotVideoBottom.setVisibility(View.GONE);
        }
        FileLogger.logError("showScreenShotImage", MiscUtils.buildWithInt(i, "index = ", "  Uri = ").append(uri.getPath()).toString());
        if (i == 0) {
            ivScreenShotStart.setVisibility(View.VISIBLE);
            ivScreenShotStart.setImageURI(uri);
            if (type == 2) {
                iv_screen_shot_video_start.setVisibility(View.VISIBLE);
            } else {
                iv_screen_shot_video_start.setVisibility(View.GONE);
            }
        } else if (i == 1) {
            ivScreenShotEnd.setVisibility(View.VISIBLE);
            ivScreenShotEnd.setImageURI(uri);
            if (type == 2) {
                iv_screen_shot_video_end.setVisibility(View.VISIBLE);
            } else {
                iv_screen_shot_video_end.setVisibility(View.GONE);
            }
        } else if (i == 2) {
            llScreenShotBottom.setVisibility(View.VISIBLE);
            ivScreenShotLeft.setImageURI(uri);
        } else if (i == 3) {
            llScreenShotBottom.setVisibility(View.VISIBLE);
            ivScreenShotRight.setImageURI(uri);
        }
    }

    /**
     * Stores the flag on the presenter and hides the small preview while it is true. Split-screen
     * is then re-evaluated with the new visibility.
     */
    public final void setSmallPreviewVisible(boolean visible) {
        previewController.hasPendingUpgrade = visible;
        mPreviewSmallLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        enableSplitScreen();
    }

    public final void setStepSliderVisible(boolean visible) {
        // The total is set before the current step, so the step is applied against the selected
        // lens's maximum. A lens with no saved state starts at step 0.
        previewController.isSnapshotting = visible;
        mStepSliderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        updateStepSliderTotal();
        Integer currentSelectedVid = previewController.cameraInfo.getCurrentSelectedVid();
        Integer num = presetStates.get(currentSelectedVid);
        if (num == null) {
            num = 0;
        }
        mStepSliderView.setCurrentStep(num);
    }

    // ptz 移动到目标位置
    public final void requestPtzMove(String direction) {
        isPresetEditing = true;
        isPtzMoveDone = false;
        ptzHandler.sendEmptyMessageDelayed(1002, 200L);
        previewController.controlPtz(direction);
    }

    /**
     * Uses the first HezInfo whose vId matches the selected lens. With no list or no match, the
     * slider keeps its previous total.
     */
    public final void updateStepSliderTotal() {
        HezInfo hezInfo = null;
        int currentSelectedVid = previewController.cameraInfo.getCurrentSelectedVid();
        ArrayList<HezInfo> arrayList = hezInfoList;
        if (arrayList != null) {
            Iterator<HezInfo> it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    HezInfo next = it.next();
                    if (next.getVId() == currentSelectedVid) {
                        hezInfo = next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (hezInfo != null) {
            mStepSliderView.setTotalSteps(hezInfo.getMax());
        }
    }

    /**
     * Sends a tap point for linked tracking. The screen size goes along as the limit so the
     * receiver can scale it. For example, x = 540, y = 960 on a 1080x1920 display is the centre of
     * the screen.
     */
    public final void sendLinkagePoint(int i, int i2) {
        String str2 = "坐标: x = " + i + "  y = " + i2;
        FileLogger.logError(className, str2);
        LinkageBean linkageBean = new LinkageBean();
        // The vId comes from the small texture, so the point refers to the lens shown in the small
        // view.
        linkageBean.setVId(surfaceMotionLayout.getSmallTextureView().getvId());
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(i);
        arrayList.add(i2);
        linkageBean.setPoints(arrayList);
        ArrayList<Integer> arrayList2 = new ArrayList<>();
        arrayList2.add(getResources().getDisplayMetrics().widthPixels);
        arrayList2.add(getResources().getDisplayMetrics().heightPixels);
        linkageBean.setLimit(arrayList2);
        String linkageJson = CommonUtils.toJsonOrNull(linkageBean);
        androidx.core.provider.OooO0o_2.OooOoOO("linkageJson： ", linkageJson, "wwk");
        PairVideoPlayPresenter.sendCommand(linkageJson);
    }

    /**
     * Nulling the field after cancel makes repeated calls a no-op.
     */
    public final void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Only 0 and -1 change downX, to 0 and 100. Every other value leaves it unchanged.
     */
    public final void setZoomValue(int zoomValue) {
        if (zoomValue == 0) {
            downX = 0;
        } else if (zoomValue == -1) {
            downX = 100;
        }
    }
}
