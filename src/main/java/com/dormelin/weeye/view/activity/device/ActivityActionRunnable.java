/*
 * Runs one UI step on an activity, picked by the action code given at construction, and casts the
 * data to the type that step needs. Action 0 shows a multi-page guide overlay around the zoom
 * control of a PairVideoPreviewActivity. Actions 1, 2 and 3, and any other code, focus an EditText
 * and force the soft keyboard open on a ZaldaVoActivity, CameraPlayActivity,
 * PairVideoPreviewActivity or SingleVideoPlayActivity, in that order. The caller must pass the
 * code with the matching activity and data type, or the casts in run() throw ClassCastException.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.binioter.guideview.GuideBuilder;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.util.DisplayUtils;
import app.callback11.DeviceManager;
import app.guide.GuideLayoutFactory;
import app.ViewPairD;
import app.device.CameraInfoUtils;
import app.device.PreferenceStore;

/**
 * 根据 type 分发不同 Activity 的 UI 操作
 */
public final class ActivityActionRunnable implements Runnable {
    /**
     * Chooses the branch of run(). Any value other than 0 to 3, including a negative one, goes to
     * the default branch.
     */
    public final int action;
    public final BaseActivity activity;
    /**
     * Holds a ViewPairD for action 0 and an EditText for every other action.
     */
    public final Object data;

    public ActivityActionRunnable(BaseActivity activity, Object data, int action) {
        this.action = action;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PairVideoPreviewActivity context = (PairVideoPreviewActivity) activity;
                ViewPairD pair = (ViewPairD) data;
                // Stop when the preview tool fragment is not added or is detached. Nothing has
                // been stored yet at this point, so the guide can still be tried on a later run.
                if (!context.previewToolFragment.isAdded() || context.previewToolFragment.isDetached()) {
                    return;
                }
                View viewPanoZoomCamera = pair.first;
                View viewMzsCameraControl = pair.second;
                // Both views of the pair must exist, or the method returns before the preference
                // flag is written.
                if (viewPanoZoomCamera == null || viewMzsCameraControl == null) {
                    return;
                }
                // The flag is written before the camera check, so it is set even when no guide
                // appears because cameraInfo is null or hasMzs returns false.
                PreferenceStore.putBoolean("SHOW_PAIR_TOOL_BAR_GUIDE", true);
                CameraInfo cameraInfo = context.previewController.cameraInfo;
                if (cameraInfo != null && CameraInfoUtils.hasMzs(cameraInfo)) {
                    GuideBuilder guideBuilder = new GuideBuilder();
                    guideBuilder.setTargetView(context.cameraZoomControl.getLinearContainer());
                    guideBuilder.setAutoDismiss(true);
                    guideBuilder.setAlpha(150);
                    guideBuilder.setHighTargetPadding(15);
                    // The highlight has a corner radius of 28 dp, converted to pixels for this
                    // display, with padding 15 and a dimming alpha of 150 around the target.
                    guideBuilder.setHighTargetCorner(DisplayUtils.dpToPx(context, 28));
                    guideBuilder.setHighTargetGraphStyle(0);
                    guideBuilder.setOnVisibilityChangedListener(new PairPreviewCallback(context, 7));

                    DeviceParams params = DeviceManager.getInstance().deviceParams;
                    // Pair view mode 0 adds guide layouts 14, 15 and 12. Null params or any other
                    // mode adds 14, 16 and 13, so page 14 always comes first.
                    if (params != null && params.getPairViewMode() == 0) {
                        //创建一个新的引导项
                        guideBuilder.addComponent(new GuideLayoutFactory(14));//新的引导页面
                        guideBuilder.addComponent(new GuideLayoutFactory(15));//新的引导页面
                        guideBuilder.addComponent(new GuideLayoutFactory(12));
                    } else {
                        //创建一个新的引导项
                        guideBuilder.addComponent(new GuideLayoutFactory(14));//新的引导页面
                        guideBuilder.addComponent(new GuideLayoutFactory(16));//新的引导页面
                        guideBuilder.addComponent(new GuideLayoutFactory(13));
                    }
                    // The builder is fully set up before createGuide, and the overlay is then
                    // shown on this activity.
                    guideBuilder.createGuide().show(context);
                }
                break;
            case 1:
                ZaldaVoActivity zaldaVoActivity = (ZaldaVoActivity) activity;
                EditText target1 = (EditText) data;
                // Touch-mode focusability is turned on before requestFocus so the request can take
                // effect on a touch screen. SHOW_FORCED then opens the keyboard for the focused
                // field.
                target1.setFocusable(true);
                target1.setFocusableInTouchMode(true);
                target1.requestFocus();
                ((InputMethodManager) zaldaVoActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(target1, InputMethodManager.SHOW_FORCED);
                break;
            case 2:
                CameraPlayActivity cameraPlayActivity = (CameraPlayActivity) activity;
                EditText target2 = (EditText) data;
                target2.setFocusable(true);
                target2.setFocusableInTouchMode(true);
                target2.requestFocus();
                ((InputMethodManager) cameraPlayActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(target2, InputMethodManager.SHOW_FORCED);
                break;
            case 3:
                PairVideoPreviewActivity pairVideoPreviewActivity = (PairVideoPreviewActivity) activity;
                EditText target3 = (EditText) data;
                target3.setFocusable(true);
                target3.setFocusableInTouchMode(true);
                target3.requestFocus();
                ((InputMethodManager) pairVideoPreviewActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(target3, InputMethodManager.SHOW_FORCED);
                break;
            // Every code above 3 or below 0 ends up here, so the activity must be a
            // SingleVideoPlayActivity.
            default:
                SingleVideoPlayActivity singleVideoPlayActivity = (SingleVideoPlayActivity) activity;
                EditText target = (EditText) data;
                target.setFocusable(true);
                target.setFocusableInTouchMode(true);
                target.requestFocus();
                ((InputMethodManager) singleVideoPlayActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(target, InputMethodManager.SHOW_FORCED);
        }
    }
}
