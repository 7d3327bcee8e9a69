package androidx.constraintlayout.widget;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velrizo.smarteye.R;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment;
import com.dormelin.weeye.view.activity.setting.ixnelix.WakeUpTimeActivity;
import com.dormelin.weeye.view.adapter.ControlPlayBackCloudAdapter;
import com.dormelin.weeye.view.adapter.HomeCardAdapter;
import com.dormelin.weeye.view.adapter.MessageDeviceAdapterNew;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.widget.EmptyMarkerH;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import app.callback.device.ResultCallback;
import app.callback11.SettingsHelper;
import app.callback13.SuccessCallback;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.dispatch6.ActionDispatcher;
import app.dispatch6.ChannelHolder;
import app.dispatch6.DeviceSettingActions;
import app.dispatch6.DeviceSettingPage;
import app.dispatch6.DeviceSettingsFragment;
import app.dispatch6.FaceDownloadState;
import app.dispatch6.MotionSettingFragment;
import app.dispatch6.SleepTimePlanPresenter;
import app.encoding.StringFormatter;
import app.playback.PlaybackCloudControlMode;
import app.text2.MiscUtils;
import app.ui.adapter.OnIndexClickListener;
import app.util.AppUtils;
import app.util.StorageManager;
import app.zaldavo.AlertMessagePresenter;
import app.zaldavo.CameraPlayPresenter;

/**
 * Listener shared by several screens: {@link #OoooOOo} is the object the listener serves,
 * {@link #OoooOOO} the number it was made for (a tile index for kinds 3 and 4) and
 * {@link #OoooOo0} selects which caller it belongs to.
 * Kind 3: tap listener of a FourImageIjkMotionLayout tile; kind 4: of a MultiTextureMotionLayout
 * tile. The tile views read the layout and the index back when they are tapped.
 * As the answer of a setting write ({@link ResultCallback}), posted to the screen's handler:
 * kind 15: AdvancedSettingsActivity's H.265 (speed mode) switch (its DeviceSettingActions, 1001 /
 * 1002); kind 19: RadioSignalActivity's wireless-chime switch (its DeviceSettingActions, 2001 /
 * 2002); kind 20: SleepModeActivity's sleep mode (its FaceDownloadState, 1007 with the mode's tag /
 * 1008); kind 21: HomePrivacyActivity's privacy (sleep mode) switch (its SleepTimePlanPresenter,
 * 2007 with the mode / 2008, as ActivityMessageCallback kind 22 reads them); kind 17:
 * MotionActivity's remove-protect alert switch (its MotionSettingFragment, 2011 / 2012: the pair
 * after the night switch's 2009 / 2010 that SettingMessageHandler.handleMotion reads, success
 * refreshing the switches from the device parameters, and that no other step posts); kind 18:
 * the detection screens' tamper (remove-protect) alert switch (their DeviceSettingsFragment, 2021 /
 * 2022, the pair after the PIR level's 2019 / 2020, as the PIR presenter numbers it);
 * kind 28: WakeUpTimeActivity's sleep delay (its DeviceSettingPage, whose handler serves only the
 * sound and light alarm screen: the chosen item becomes the page's settingItem and the screen's
 * onSettingSaved is run on its UI thread).
 * As the answer of the video-password dialog ({@link SuccessCallback}) of an alarm message whose
 * image is encrypted ({@link #OoooOOO} is the message's position): the password is checked against
 * the message's image, kept for the camera, and the list is loaded again so that its images open,
 * as FragmentActionCallback does for the cloud playback fragments:
 * kind 22: the cloud playback list of a CameraPlayPresenter (the ActionDispatcher of its
 * ControlPlayBackCloudAdapter); kind 23: the alarm message list of an AlertMessagePresenter (the
 * ChannelHolder, kind 7, of its MessageDeviceAdapterNew); kind 25: the alarm messages of a
 * PlaybackCloudNewBlackFragment.
 * Kind 11: the {@link NavigationCallback} of CommonUtils3's route navigations ({@link #OoooOOo} the
 * activity and {@link #OoooOOO} the request code of a navigation for a result, else null and -1).
 * PreviewInterceptor turns a device's route away when the device uses another page: the settings
 * page of a device that is not of the old mode opens the new settings page, and the single video
 * page of a hunting camera (hnt 2) opens the hunting camera's preview, with the same extras and
 * flags; a route that is lost or turned away otherwise is logged.
 * Kind 5: the {@link OnIndexClickListener} of a baby card's modes while the HomeCardAdapter is in
 * edit mode ({@link #OoooOOO} is the card's position): a tap on a mode is a tap on its card, which
 * the adapter's HomeDeviceCallback checks.
 */
public final class o00oO0o_2 implements EmptyMarkerH, ResultCallback, SuccessCallback, NavigationCallback, OnIndexClickListener {
    public final Object OoooOOo;
    public final int OoooOOO;
    public final int OoooOo0;

    public o00oO0o_2(Object owner, int value, int kind) {
        this.OoooOOo = owner;
        this.OoooOOO = value;
        this.OoooOo0 = kind;
    }

    @Override
    public final void onSuccess() {
        switch (this.OoooOo0) {
            case 15:
            case 19: {
                DeviceSettingActions actions = (DeviceSettingActions) this.OoooOOo;
                Handler handler = (Handler) actions.value;
                if (handler != null && !actions.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(this.OoooOo0 == 15 ? 1001 : 2001);
                }
                return;
            }
            case 20: {
                FaceDownloadState presenter = (FaceDownloadState) this.OoooOOo;
                if (presenter.handler != null) {
                    // The handler turns the tag into the sleep mode it saves on the camera.
                    Message message = Message.obtain();
                    message.what = 1007;
                    message.obj = this.OoooOOO;
                    presenter.handler.sendMessage(message);
                }
                return;
            }
            case 21: {
                SleepTimePlanPresenter presenter = (SleepTimePlanPresenter) this.OoooOOo;
                if (presenter.handler != null) {
                    // The handler turns the mode into the camera's sleep value.
                    Message message = Message.obtain();
                    message.what = 2007;
                    message.obj = this.OoooOOO;
                    presenter.handler.sendMessage(message);
                }
                return;
            }
            case 17: {
                MotionSettingFragment fragment = (MotionSettingFragment) this.OoooOOo;
                if (fragment.handler != null && !fragment.activity.isFinishingOrDestroyed()) {
                    fragment.handler.sendEmptyMessage(2011);
                }
                return;
            }
            case 18: {
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) this.OoooOOo;
                if (fragment.handler != null && !((BaseActivity) fragment.context).isFinishingOrDestroyed()) {
                    fragment.handler.sendEmptyMessage(2021);
                }
                return;
            }
            case 28: {
                DeviceSettingPage page = (DeviceSettingPage) this.OoooOOo;
                WakeUpTimeActivity activity = (WakeUpTimeActivity) page.activity;
                if (!activity.isFinishingOrDestroyed()) {
                    activity.runOnUiThread(() -> {
                        for (Object item : page.itemList) {
                            if (((SettingItemInfo) item).getValue() == this.OoooOOO) {
                                page.settingItem = (SettingItemInfo) item;
                            }
                        }
                        activity.onSettingSaved(true);
                    });
                }
                return;
            }
        }
    }

    @Override
    public final void onError2(int code, String message) {
        switch (this.OoooOo0) {
            case 15:
            case 19: {
                DeviceSettingActions actions = (DeviceSettingActions) this.OoooOOo;
                Handler handler = (Handler) actions.value;
                if (handler != null && !actions.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(this.OoooOo0 == 15 ? 1002 : 2002);
                }
                return;
            }
            case 20: {
                FaceDownloadState presenter = (FaceDownloadState) this.OoooOOo;
                if (presenter.handler != null) {
                    presenter.handler.sendEmptyMessage(1008);
                }
                return;
            }
            case 21: {
                SleepTimePlanPresenter presenter = (SleepTimePlanPresenter) this.OoooOOo;
                if (presenter.handler != null) {
                    presenter.handler.sendEmptyMessage(2008);
                }
                return;
            }
            case 17: {
                MotionSettingFragment fragment = (MotionSettingFragment) this.OoooOOo;
                if (fragment.handler != null && !fragment.activity.isFinishingOrDestroyed()) {
                    fragment.handler.sendEmptyMessage(2012);
                }
                return;
            }
            case 18: {
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) this.OoooOOo;
                if (fragment.handler != null && !((BaseActivity) fragment.context).isFinishingOrDestroyed()) {
                    fragment.handler.sendEmptyMessage(2022);
                }
                return;
            }
            case 28: {
                DeviceSettingPage page = (DeviceSettingPage) this.OoooOOo;
                WakeUpTimeActivity activity = (WakeUpTimeActivity) page.activity;
                if (!activity.isFinishingOrDestroyed()) {
                    activity.runOnUiThread(() -> activity.onSettingSaved(false));
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess(String password) {
        switch (this.OoooOo0) {
            case 22: {
                CameraPlayPresenter presenter = (CameraPlayPresenter) ((ActionDispatcher) this.OoooOOo).getPayload();
                ControlPlayBackCloudAdapter adapter = presenter.playbackAdapter;
                if (checkVideoPassword((DeviceAlarmMessage) adapter.getItem(this.OoooOOO), presenter.getCameraInfo(), password)) {
                    presenter.alarmMsgLoader.refresh(0, adapter.getData());
                }
                return;
            }
            case 23: {
                AlertMessagePresenter presenter = (AlertMessagePresenter) ((ChannelHolder) this.OoooOOo).hub;
                MessageDeviceAdapterNew adapter = presenter.messageAdapter;
                if (checkVideoPassword(adapter.getItem(this.OoooOOO), presenter.cameraInfo, password)) {
                    presenter.messageFilter.refresh(0, adapter.getData());
                }
                return;
            }
            case 25: {
                PlaybackCloudNewBlackFragment fragment = (PlaybackCloudNewBlackFragment) this.OoooOOo;
                if (checkVideoPassword(fragment.alarmMsgAdapter.getItem(this.OoooOOO), fragment.playManager.getCameraInfo(), password)) {
                    PlaybackCloudControlMode component = (PlaybackCloudControlMode) fragment.playManager.getPlayModeAt(2);
                    // Load mode 1 is used without 20-minute segments, 2 with them.
                    fragment.alarmMsgLoader.refresh(!component.is20MinSegments ? 1 : 2, fragment.alarmMsgAdapter.getData());
                }
                return;
            }
        }
    }

    /**
     * A zero check result means the password opens the message's encrypted image: it is kept for
     * the camera (the stored device video password is written only when none exists yet) and true
     * is returned; a wrong password shows a toast.
     */
    private static boolean checkVideoPassword(DeviceAlarmMessage item, CameraInfo cameraInfo, String password) {
        if (item == null || cameraInfo == null) {
            return false;
        }
        if (FenrofenMediaUtil.commonCheckMediaPwd(0, item.getImageUrl1(),
                StorageManager.getEncVersion(item.getImageUrl1()), password) != 0) {
            ToastUtils.getInstance().showToast(R.string.device_setting_video_encryption_wrong_pwd);
            return false;
        }
        AppUtils.saveCloudPwdSn(cameraInfo.getSnNum(), password);
        String prefix = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
        if (TextUtils.isEmpty(PreferenceStore.defaultStore.decodeString(prefix + cameraInfo.getSnNum()))) {
            StringFormatter.saveSerial(cameraInfo, SettingsHelper.appendSnAndLog(cameraInfo, MiscUtils.newBuilderOf(prefix), prefix), password);
        }
        return true;
    }

    @Override
    public final void onFound(Postcard postcard) {
        // Nothing to do before the route opens: the page is started by the navigation itself.
    }

    @Override
    public final void onLost(Postcard postcard) {
        FileLogger.logError("navigation", "route not found: " + postcard.getPath());
    }

    @Override
    public final void onArrival(Postcard postcard) {
        // The page has been started; the navigation needs nothing more.
    }

    @Override
    public final void onInterrupt(Postcard postcard) {
        String path = postcard.getPath();
        String otherPath = null;
        if ("/app/device/set/activity".equals(path)) {
            otherPath = "/app/device/set/activityNew";
        } else if ("/app/device/single/video/activity".equals(path)) {
            Bundle extras = postcard.getExtras();
            CameraInfo camera = extras != null ? (CameraInfo) extras.getSerializable("cameraInfo") : null;
            if (camera != null && camera.getHnt() == 2) {
                otherPath = "/app/device/hunt/activity";
            }
        }
        if (otherPath == null) {
            FileLogger.logInfo("navigation", "route interrupted: " + path);
            return;
        }
        Postcard other = ARouter.getInstance().build(otherPath).with(postcard.getExtras()).withFlags(postcard.getFlags());
        if (this.OoooOOo instanceof Activity) {
            other.navigation((Activity) this.OoooOOo, this.OoooOOO);
        } else {
            other.navigation();
        }
    }

    @Override
    public final void onIndexClick(int index) {
        HomeCardAdapter adapter = (HomeCardAdapter) this.OoooOOo;
        if (adapter.fragment != null) {
            adapter.fragment.onIndexClick(this.OoooOOO);
        }
    }
}
