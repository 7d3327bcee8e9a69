/*
 * A timer tick that acts on one of many screens, views or services, chosen by actionType. Several
 * cases count down a field on an activity and then signal that activity's handler. Others move
 * work to the main thread with runOnUiThread, a view's post or a handler, because a TimerTask
 * scheduled on java.util.Timer runs on the timer's own thread. A few cases instead log and
 * broadcast a device-list refresh, poll device settings, or bump a counter. Each case casts target
 * to the type it needs, so the creator must pair them correctly.
 */
package com.elvifen.module_add_device.view;

import android.graphics.Rect;
import android.os.Message;
import android.text.TextUtils;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.fenrofen.base.service.ConnectIPCService;
import com.fenrofen.base.view.SoundWaveView;
import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.ruler.VerticalRulerView;
import com.fenrofen.base.view.widget.WaveView;
import com.fenrofen.device.hunting.view.HuntPlayBackActivity;
import com.fenrofen.device.jingle.JingleBaseActivity;
import com.fenrofen.device.nvr.NvrMainActivity;
import com.dormelin.utils.FenrofenExecutors;
import com.dormelin.weeye.service.FloatingService;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.activity.device.CloudShortVideoActivity;
import com.dormelin.weeye.view.activity.device.HuntingPlayActivity;
import com.dormelin.weeye.view.activity.device.MultiVideoActivity;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.message.AiSummaryVideoActivity;
import com.dormelin.weeye.view.activity.setting.HuntNewPhotoActivity;
import com.dormelin.weeye.view.activity.setting.LockAutoCorrectActivity;
import com.dormelin.weeye.view.activity.setting.PetVlogActivity;
import com.dormelin.weeye.view.activity.setting.LockCorrectCallback;
import com.dormelin.weeye.view.activity.setting.ActivityUiRunnable;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.dormelin.weeye.view.fragment.HomeUpdateRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TimerTask;

import app.EventBus;
import app.adddevice.TaskDispatcher;
import app.callback11.AppConfig2;
import app.callback11.IotCloudManager;
import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;
import app.callback11.FenrofenIotManager;
import app.callback11.UserRequestManager;
import app.callback5.MultiListener;
import app.device.FileLogger;
import app.device.callbacks.JingleDeviceViewModel;
import app.device.callbacks.UiActionRunnable;
import app.devicesetup.adapter.CommonHelper;
import app.hunting.listener.TaskRunnable;

public final class DeferredActionTask extends TimerTask {
    /**
     * Chooses the case in run and fixes the type target must have; a mismatch throws
     * ClassCastException on the timer thread.
     */
    public final int actionType;
    /**
     * Sometimes the object to act on, sometimes a holder whose field leads to it, such as
     * DeviceScanDispatcher, OperationClaimCallback, ChimeMessageHandler or the o000OOo0_2 widget.
     */
    public final Object target;

    public DeferredActionTask(Object target, int operationType) {
        this.actionType = operationType;
        this.target = target;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        switch (actionType) {
            // Cases 0 to 2 decrement countdownSeconds on the timer thread and then post 4112,
            // letting the handler update the UI. For example, 60 becomes 59 before the message is
            // sent.
            case 0:
                NoSenseApConnectActivity noSenseApConnectActivity = (NoSenseApConnectActivity) target;
                noSenseApConnectActivity.countdownSeconds--;
                noSenseApConnectActivity.handler.sendEmptyMessage(4112);
                break;
            case 1:
                ResetDeviceActivity resetDeviceActivity = (ResetDeviceActivity) target;
                resetDeviceActivity.countdownSeconds--;
                resetDeviceActivity.handler8.sendEmptyMessage(4112);
                break;
            case 2:
                ScanCodeResultShowActivity scanCodeResultShowActivity = (ScanCodeResultShowActivity) target;
                scanCodeResultShowActivity.countdownSeconds--;
                scanCodeResultShowActivity.handler.sendEmptyMessage(4112);
                break;
            case 3: {
                // Here target wraps the screen, and the tick decrements lastStatus instead of
                // countdownSeconds and posts 4113.
                ScanCodeResultShowActivity scanCodeResultShowActivity2 = (ScanCodeResultShowActivity) ((DeviceScanDispatcher) target).getTarget();
                scanCodeResultShowActivity2.lastStatus--;
                scanCodeResultShowActivity2.handler.sendEmptyMessage(4113);
                break;
            }
            case 4:
                ((WaveView) target).postInvalidate();
                break;
            case 5: {
                // Cases 5, 9 and 11 log under the wrapped activity's className and then send true
                // to the shared EventBus through CommonHelper.
                FileLogger.logWarn(((CameraPlayActivity) ((com.dormelin.weeye.view.activity.device.OperationClaimCallback) target).activity).className, "--->refreshDeviceList--RxBus");
                CommonHelper.notifyResult(true, EventBus.getInstance());
            }
            break;
            case 6: {
                ((CloudShortVideoActivity) target).runOnUiThread(new com.dormelin.weeye.view.activity.device.ActivityStateTask(this, 1));
                break;
            }
            case 7:
                ((HuntingPlayActivity) target).runOnUiThread(new com.dormelin.weeye.view.activity.device.ActivityStateTask(this, 8));
                break;
            case 8: {
                ((MultiVideoActivity) target).runOnUiThread(new com.dormelin.weeye.view.activity.device.ActivityStateTask(this, 2));
                break;
            }
            case 9: {
                FileLogger.logWarn(((PairVideoPreviewActivity) ((com.dormelin.weeye.view.activity.device.OperationClaimCallback) target).activity).className, "--->refreshDeviceList--RxBus");
                CommonHelper.notifyResult(true, EventBus.getInstance());
            }
            break;
            case 10:
                ((PairVideoPreviewActivity) target).runOnUiThread(new com.dormelin.weeye.view.activity.device.ActivityStateTask(this, 3));
                break;
            case 11:
                FileLogger.logWarn(((SingleVideoPlayActivity) ((com.dormelin.weeye.view.activity.device.OperationClaimCallback) target).activity).className, "--->refreshDeviceList--RxBus");
                CommonHelper.notifyResult(true, EventBus.getInstance());
                break;
            case 12:
                ((AiSummaryVideoActivity) target).runOnUiThread(new com.dormelin.weeye.view.activity.message.ActivityUiRunnable(this, 5));
                break;
            case 13:
                ((HuntNewPhotoActivity) target).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((HuntNewPhotoActivity) target).refreshLayout.setRefreshing(false);
                    }
                });
                break;
            case 14: {
                // Polls only within 15000 ms of startTime. For example, a start 12 s ago queries
                // key "5010" for the current camera's serial, while 15 s or more cancels the
                // timers instead.
                if (System.currentTimeMillis() - ((LockAutoCorrectActivity) target).startTime < 15000) {
                    DeviceManager2 deviceManager2 = DeviceManager2.getInstance();
                    LockCorrectCallback lockCorrectCallback = new LockCorrectCallback((LockAutoCorrectActivity) target, 1);
                    deviceManager2.getClass();
                    IotCloudManager.getInstance();
                    IotCloudManager.getInstance().getDormancyConfigOfCurrent(deviceManager2.cameraInfo.getSnNum(), Collections.singletonList("5010"), null, lockCorrectCallback);
                    break;
                } else {
                    LockAutoCorrectActivity lockAutoCorrectActivity = (LockAutoCorrectActivity) target;
                    lockAutoCorrectActivity.cancelTimers();
                    break;
                }
            }
            case 15:
                ((PetVlogActivity) target).runOnUiThread(new ActivityUiRunnable(this, 13));
                break;
            case 16:
                BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) target;
                // A fragment with no activity is skipped, so no runnable is posted while it is
                // detached.
                if (basePlayBackFragment.getActivity() != null) {
                    basePlayBackFragment.getActivity().runOnUiThread(new com.dormelin.weeye.view.fragment.FragmentTaskRunnable(this, 0));
                    break;
                }
                break;
            case 17:
                // Both count lists are emptied on the timer thread, and the refresh is posted to
                // the fragment's handler only when homeView exists.
                FileLogger.logWarn("views_", "执行：" + System.currentTimeMillis());
                HomeFragment homeFragment = (HomeFragment) target;
                ArrayList arrayList = homeFragment.countInfoList;
                ArrayList arrayList2 = homeFragment.countKeyList;
                if (arrayList2.size() > 0) {
                    arrayList2.clear();
                }
                if (arrayList.size() > 0) {
                    arrayList.clear();
                }
                if (homeFragment.homeView != null) {
                    homeFragment.handler.post(new HomeUpdateRunnable(this, 0));
                    break;
                }
                break;
            case 18:
                Jzvd jzvd = (Jzvd) target;
                int playState = jzvd.state;
                // Posts only in player states 3, 5 and 6; every other state ignores the tick.
                if (playState == 5 || playState == 6 || playState == 3) {
                    jzvd.post(new com.fenrofen.base.view.widget.LongPressRunnable(this, 11));
                    break;
                }
                break;
            case 19:
                JzvdStd jzvdStd = (JzvdStd) target;
                int stdState = jzvdStd.state;
                // Posts unless the state is 0, 7 or 8. Unlike case 18, this passes the player
                // rather than the task.
                if (stdState != 0 && stdState != 8 && stdState != 7) {
                    jzvdStd.post(new com.fenrofen.base.view.widget.LongPressRunnable(jzvdStd, 12));
                    break;
                }
                break;
            case 20:
                // Reports a connect success from the service with a null argument and false.
                ConnectIPCService.sendConnectSuccess((ConnectIPCService) target, null, false);
                break;
            case 21: {
                final SoundWaveView soundWaveView = (SoundWaveView) target;
                soundWaveView.post(new Runnable() {
                @Override
                public void run() {
                // Scrolls the bars: the oldest value at index 0 is dropped and the next pending
                // value, or 0 when none is waiting, is appended, so the list length never changes.
                // barValues must be at least as long as barRects for the loop below.
                if (soundWaveView.pendingValues.size() <= 0) {
                    soundWaveView.barValues.remove(0);
                    soundWaveView.barValues.add(0);
                } else {
                    soundWaveView.barValues.remove(0);
                    soundWaveView.barValues.add(soundWaveView.pendingValues.get(0));
                    soundWaveView.pendingValues.remove(0);
                }
                ArrayList<Integer> barValues = soundWaveView.barValues;
                ArrayList<Rect> barRects = soundWaveView.barRects;
                for (int index = 0; index < barRects.size(); index++) {
                    // Each bar is centred on half the view height and extends value + 10 each way.
                    // For example, viewHeight 200 and value 30 give top 60 and bottom 140.
                    barRects.get(index).top = (soundWaveView.viewHeight / 2) - barValues.get(index) - 10;
                    barRects.get(index).bottom = (soundWaveView.viewHeight / 2) + barValues.get(index) + 10;
                }
                soundWaveView.invalidate();
                }
                });
                break;
            }
            case 22:
                ((RulerView) ((androidx.appcompat.widget.o000OOo0_2) target).OoooOOO).post(new TaskDispatcher(this, 18));
                break;
            case 23:
                ((VerticalRulerView) ((androidx.appcompat.widget.o000OOo0_2) target).OoooOOO).post(new TaskDispatcher(this, 20));
                break;
            case 24: {
                DeviceManager2 deviceManager22 = DeviceManager2.getInstance();
                JingleBaseActivity jingleBaseActivity = (JingleBaseActivity) target;
                // The shared cameraInfo is set to the chime device first so that the following
                // parameter request applies to it; the reply goes to the view model through
                // MultiListener.
                deviceManager22.cameraInfo = ((JingleDeviceViewModel) jingleBaseActivity.getViewModel()).getJingleDevice();
                JingleDeviceViewModel jingleDeviceViewModel = (JingleDeviceViewModel) jingleBaseActivity.getViewModel();
                DeviceManager2.getInstance().cameraController.getDeviceParams(new MultiListener(jingleDeviceViewModel, 11));
                break;
            }
            case 25: {
                // The target's target field is the playback screen, which receives a message with
                // what = 200 on its handler.
                Message message = new Message();
                message.what = 200;
                HuntPlayBackActivity huntPlayBackActivity = (HuntPlayBackActivity) ((com.elvifen.module_add_device.view.chime.ChimeMessageHandler) target).target;
                huntPlayBackActivity.mHandler.sendMessage(message);
                break;
            }
            case 26:
                ((HuntPlayBackActivity) target).runOnUiThread(new UiActionRunnable(this, 3));
                break;
            case 27: {
                DeviceManager2 deviceManager24 = DeviceManager2.getInstance();
                NvrMainActivity nvrMainActivity = (NvrMainActivity) target;
                // Same order as case 24: the shared camera is set before command "1031" is
                // requested.
                deviceManager24.cameraInfo = nvrMainActivity.getCameraInfo();
                nvrMainActivity.requestDeviceCommand("1031");
            }
            break;
            case 28: {
                DeviceManager2 deviceManager23 = (DeviceManager2) target;
                // Runs the task on the main thread only when all four hold: not logged in, no
                // server URL, a current device exists, and the manager is not pending.
                if (!FenrofenIotManager.loggedIn && TextUtils.isEmpty(AppConfig2.serverUrl) && DeviceManager.getCurrentDevice() != null && !deviceManager23.pending) {
                    FenrofenExecutors.runOnMainThread(new TaskRunnable(this, 4));
                }
            }
            break;
            default:
                ((FloatingService) target).speakTime++;
                break;
        }
    }
}
