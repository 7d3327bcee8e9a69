/*
 * Runs one of several follow-up actions on a PairVideoPreviewActivity, chosen by the taskId given
 * at construction, so one Runnable class can be posted for different steps. Ids 0 and 1 post a
 * ViewPairD event on the default EventBus, 2 hides the overlays, 3 closes a test run or starts
 * playback, 4 installs an orientation listener, and other ids start playback. All state it reads
 * or changes lives on the activity passed in.
 */
package com.dormelin.weeye.view.activity.device;

import app.EventBus;
import app.ViewPairD;
import app.util.CommonUtils2;
import app.bravorio.TestCaseManager;

public final class PairVideoPreviewTask implements Runnable {
    // Selects which action run() performs
    public final int taskId;
    public final PairVideoPreviewActivity activity;

    public PairVideoPreviewTask(PairVideoPreviewActivity pairVideoPreviewActivity, int i) {
        this.taskId = i;
        this.activity = pairVideoPreviewActivity;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        PairVideoPreviewActivity pairVideoPreviewActivity = this.activity;
        // Cases 0 and 1 are identical: subscribers receive the preview layout and the tools layout
        // together in one event.
        switch (i) {
            case 0:
                PairVideoPreviewActivity pairVideoPreviewActivity2 = PairVideoPreviewActivity.instance;
                EventBus.getDefault().post(new ViewPairD(pairVideoPreviewActivity.mLlPreview, pairVideoPreviewActivity.mFlToolsL));
                return;
            case 1:
                PairVideoPreviewActivity pairVideoPreviewActivity3 = PairVideoPreviewActivity.instance;
                EventBus.getDefault().post(new ViewPairD(pairVideoPreviewActivity.mLlPreview, pairVideoPreviewActivity.mFlToolsL));
                return;
            case 2:
                PairVideoPreviewActivity pairVideoPreviewActivity4 = PairVideoPreviewActivity.instance;
                // Skips the view changes once the activity is finishing or destroyed, so a task
                // that runs late does not touch the views of a closed screen.
                if (!pairVideoPreviewActivity.isFinishing() && !pairVideoPreviewActivity.isDestroyed()) {
                    // 8 is View.GONE: the refresh, black, sleep, loading and reconnect views are
                    // hidden and zoom is reset to 0.
                    pairVideoPreviewActivity.btn_refresh.setVisibility(8);
                    pairVideoPreviewActivity.img_black.setVisibility(8);
                    pairVideoPreviewActivity.rl_sleep.setVisibility(8);
                    pairVideoPreviewActivity.loadingView.setVisibility(8);
                    pairVideoPreviewActivity.loadingStateDescTv.setVisibility(8);
                    pairVideoPreviewActivity.setZoomValue(0);
                    pairVideoPreviewActivity.tvReconnectionDes.setVisibility(8);
                    return;
                }
                return;
            case 3:
                // When testCaseTimes is 0 or negative, the run is saved as passed through
                // TestCaseManager and the activity finishes; otherwise playback is started.
                if (pairVideoPreviewActivity.testCaseTimes < 1) {
                    CommonUtils2.showToast("测试结束", true);
                    pairVideoPreviewActivity.testCaseEntity.setTestResult("通过");
                    TestCaseManager.Companion.getInstance().saveCase(pairVideoPreviewActivity.testCaseEntity);
                    pairVideoPreviewActivity.finish();
                    return;
                }
                pairVideoPreviewActivity.startPlayBackActivity();
                return;
            case 4:
                PairVideoPreviewActivity pairVideoPreviewActivity5 = PairVideoPreviewActivity.instance;
                // The new listener is stored in the activity's orientationListener field before it
                // is enabled, so the activity holds the reference.
                OrientationListener orientationListener = new OrientationListener(pairVideoPreviewActivity, pairVideoPreviewActivity, 4);
                pairVideoPreviewActivity.orientationListener = orientationListener;
                orientationListener.enable();
                return;
            // Ids other than 0 to 4 fall back to starting playback.
            default:
                PairVideoPreviewActivity pairVideoPreviewActivity6 = PairVideoPreviewActivity.instance;
                pairVideoPreviewActivity.startPlayBackActivity();
                return;
        }
    }
}
