/*
 * Routes a settings switch's toggle to the screen that owns the row, chosen by the mode given at
 * construction along with the host adapter and row position. Modes 0 and 1 enable or disable one
 * time plan in the host activity's list, serialize the whole list to a JSON array, show loading
 * and send it through the DeviceManager singleton with a SettingCallback. Mode 2 forwards the
 * toggle to a listener stored on the adapter. Mode 3 and all other values check the settings
 * activity's connectionState, then send a device call chosen by the row id or open a confirm
 * dialog.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ChimeClickListener;
import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import com.dormelin.weeye.view.activity.setting.CameraSettingNewActivity;
import com.dormelin.weeye.view.activity.setting.ValviViaTimeActivity;
import com.dormelin.weeye.view.activity.setting.PetTeaseTimeActivity;
import com.dormelin.weeye.view.activity.setting.ValviViaTimeItemListener;
import com.dormelin.weeye.view.activity.setting.SettingDialogClickListener;
import com.dormelin.weeye.view.activity.setting.PetTeaseTimeItemClickListener;
import com.dormelin.weeye.view.activity.setting.CameraSettingCallbacks;
import com.dormelin.weeye.view.activity.setting.CameraSettingDialogListener;
import com.dormelin.weeye.view.activity.setting.SettingCallback;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.CameraSettingAdapter;
import app.ui.adapter.OnCheckedChangeListener;
import app.callback11.DeviceCallbackRouter;
import app.callback11.DeviceManager;
import app.json.JsonArrayWrapper;
import app.json.JsonObjectWrapper;
import app.dispatch6.ClosePushCallback;
import app.dispatch6.DeviceController;
import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import app.dispatch6.DeviceStatusCallback;
import app.dispatch6.UpgradeCallback2;
import app.util.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * One instance is made per bound switch; the constructor only stores its arguments, so every
 * lookup of activity, list and row happens at toggle time against whatever state the host holds
 * then.
 */
public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Each branch casts host to a specific adapter type (TimeScheduleAdapter for 0,
     * SingleTimeAdapter for 1, SettingMultiItemAdapter otherwise), so a mode paired with the wrong
     * adapter throws ClassCastException on the first toggle.
     */
    public final int mode;
    public final BaseListAdapter host;
    /**
     * Row index into the time-plan list in modes 0 and 1, the ChimeClickListener's first list in
     * mode 3, and the activity's topItems in the default branch; it is fixed at construction, so
     * it keeps pointing at the old index if rows move.
     */
    public final int position;

    public SettingSwitchListener(BaseListAdapter host, int position, int mode) {
        this.mode=mode;
        this.host=host;
        this.position=position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BaseListAdapter baseListAdapter = this.host;
        switch (mode) {
            case 0:
                // A disabled switch changes nothing here: the plan is not updated and no request
                // is sent.
                if (compoundButton.isEnabled()) {
                    // The button's tag must hold this row's SingleTimeInfo; it is changed in place
                    // and then stored back at position, where ArrayList.set throws
                    // IndexOutOfBoundsException if position is outside the list.
                    SingleTimeInfo plan = (SingleTimeInfo) compoundButton.getTag();
                    plan.setEnable(isChecked);
                    ValviViaTimeItemListener listener = ((TimeScheduleAdapter) baseListAdapter).activity;
                    // With no listener attached, the tagged plan has still been changed, but the
                    // activity's list and the device are left untouched.
                    if (listener != null) {
                        ValviViaTimeActivity feedActivity = listener.activity;
                        ArrayList timeList = feedActivity.valviViaTimeList;
                        timeList.set(position, plan);
                        // The loading indicator is shown before the request starts; nothing in
                        // this method hides it again.
                        feedActivity.setLoadingVisible(true);
                        // The whole list is re-sent, not just the toggled plan: each
                        // SingleTimeInfo becomes one object with enable, time, either once or
                        // repeat, count and msg_enable, so a repeating plan with days [1, 3, 5]
                        // gives "repeat":[1,3,5] while a single plan gets "once":1 and no repeat
                        // key.
                        JSONArray array = new JsonArrayWrapper();
                        for (int i = 0; i < timeList.size(); i++) {
                            SingleTimeInfo info = (SingleTimeInfo) timeList.get(i);
                            JsonObjectWrapper item = new JsonObjectWrapper();
                            item.put("enable", info.isEnable());
                            item.put("time", info.getTime());
                            if (info.isSingle()) {
                                item.put("once", 1);
                            } else {
                                List<Integer> repeat = info.getRepeat();
                                JSONArray repeatArray;
                                // A null repeat list still writes an empty "repeat" array, so
                                // every non-single entry carries the key.
                                if (repeat == null) {
                                    repeatArray = new JSONArray();
                                } else {
                                    repeatArray = new JSONArray();
                                    for (int j = 0; j < repeat.size(); j++) {
                                        repeatArray.put(repeat.get(j));
                                    }
                                }
                                item.put("repeat", repeatArray);
                            }
                            item.put("count", info.getCount());
                            item.put("msg_enable", info.isMsg_enable());
                            array.put(item);
                        }
                        String json = array.toString();
                        // The same JSON string goes to the device and into the SettingCallback
                        // together with code 13; mode 1 passes 15 for its own request.
                        DeviceManager.getInstance().setFeedTimes(json, new SettingCallback(feedActivity, json, 13));
                    }
                }
                return;
            // Same steps as mode 0, but with a SingleTimeAdapter host, the activity's timePlans
            // list and setTeasePlan in place of setFeedTimes.
            case 1:
                if (compoundButton.isEnabled()) {
                    SingleTimeInfo plan = (SingleTimeInfo) compoundButton.getTag();
                    plan.setEnable(isChecked);
                    PetTeaseTimeItemClickListener listener=((SingleTimeAdapter) baseListAdapter).callback;
                    if (listener!=null) {
                        PetTeaseTimeActivity teaseActivity = listener.activity;
                        ArrayList timeList = teaseActivity.timePlans;
                        timeList.set(position, plan);
                        teaseActivity.setLoadingVisible(true);
                        JSONArray array = new JsonArrayWrapper();
                        for (int i = 0; i < timeList.size(); i++) {
                            SingleTimeInfo info = (SingleTimeInfo) timeList.get(i);
                            JsonObjectWrapper item = new JsonObjectWrapper();
                            item.put("enable", info.isEnable());
                            item.put("time", info.getTime());
                            if (info.isSingle()) {
                                item.put("once", 1);
                            } else {
                                List<Integer> repeat = info.getRepeat();
                                JSONArray repeatArray;
                                if (repeat == null) {
                                    repeatArray = new JSONArray();
                                } else {
                                    repeatArray = new JSONArray();
                                    for (int j = 0; j < repeat.size(); j++) {
                                        repeatArray.put(repeat.get(j));
                                    }
                                }
                                item.put("repeat", repeatArray);
                            }
                            // Here getCount() is stored under the key "mode", where mode 0 stores
                            // it under "count".
                            item.put("mode", info.getCount());
                            item.put("msg_enable", info.isMsg_enable());
                            array.put(item);
                        }
                        String json = array.toString();
                        DeviceManager.getInstance().setTeasePlan(json, new SettingCallback(teaseActivity, json, 15));
                    }
                }
                return;
            case 2:
                // The adapter's permissionState must be an OnCheckedChangeListener in this mode;
                // when it is null the toggle is dropped, otherwise position, button and new state
                // are passed on unchanged.
                SettingMultiItemAdapter settingListAdapter = (SettingMultiItemAdapter) baseListAdapter;
                OnCheckedChangeListener onCheckedChangeListener = (OnCheckedChangeListener) settingListAdapter.permissionState;
                if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(position, compoundButton, isChecked);
                return;
            case 3:
                // Here permissionState is a ChimeClickListener: its second field is a
                // CameraSettingAdapter whose onItemClick leads to the settings activity, its first
                // field is the row list indexed by position, and its count goes to the dialog
                // listener below.
                SettingMultiItemAdapter settingListAdapter2 = (SettingMultiItemAdapter) baseListAdapter;
                ChimeClickListener cameraSettingItemHost = (ChimeClickListener) settingListAdapter2.permissionState;
                if (cameraSettingItemHost != null) {
                    CameraSettingCallbacks cameraSettingCallbacks = ((CameraSettingAdapter) cameraSettingItemHost.second).onItemClick;
                    int i = cameraSettingItemHost.count;
                    CameraSettingAddItemBean cameraSettingAddItemBean = (CameraSettingAddItemBean) ((List) cameraSettingItemHost.first).get(position);
                    CameraSettingNewActivity cameraSettingNewActivity = cameraSettingCallbacks.activity;
                    // connectionState gates every row: 0 only shows the wait toast, 2 and -1 start
                    // loading and show the same toast, and any other value, such as 1, goes on to
                    // the row checks, where ids are tried in order, the first match wins and an
                    // unmatched id does nothing.
                    if (cameraSettingNewActivity.connectionState == 0) {
                        cameraSettingNewActivity.showToastMessage(cameraSettingNewActivity.getString(R.string.toast_wait));
                    } else if (cameraSettingNewActivity.connectionState != 2 && cameraSettingNewActivity.connectionState != -1) {
                        // The PTZ switch maps to a different device call per ptzMode: 1 sets human
                        // tracking, 3 sets PTZ linkage; in any other mode this row does nothing.
                        if (cameraSettingAddItemBean.getId().equals("SETTING_PTZ_SETTING") && cameraSettingNewActivity.ptzMode == 1) {
                            if (compoundButton.isEnabled()) {
                                cameraSettingNewActivity.setLoadingVisible(true);
                                CameraSettingPresenter deviceController = cameraSettingNewActivity.presenter;
                                // getClass() throws NullPointerException if the presenter is null,
                                // before any device call is made; each branch below repeats this
                                // pattern.
                                deviceController.getClass();
                                // isChecked is sent as 1 for on and 0 for off, as in every
                                // DeviceManager call in this listener.
                                DeviceManager.getInstance().setHumanTrackEnable(isChecked ? 1 : 0, new DeviceStatusCallback(deviceController, 0));
                            }
                        } else if (cameraSettingAddItemBean.getId().equals("SETTING_PTZ_SETTING") && cameraSettingNewActivity.ptzMode == 3) {
                            if (compoundButton.isEnabled()) {
                                cameraSettingNewActivity.setLoadingVisible(true);
                                CameraSettingPresenter deviceController2 = cameraSettingNewActivity.presenter;
                                deviceController2.getClass();
                                DeviceManager.getInstance().setIotProperty357(isChecked ? 1 : 0, new UpgradeCallback2(deviceController2, 0));
                            }
                        } else if (cameraSettingAddItemBean.getId().equals("SETTING_ADVANCED_SETTING") && cameraSettingNewActivity.advancedMode == 4) {
                            // The advanced-settings row only acts as a switch when advancedMode is
                            // 4; in other modes its toggle does nothing here.
                            if (compoundButton.isEnabled()) {
                                cameraSettingNewActivity.setLoadingVisible(true);
                                CameraSettingPresenter deviceController3 = cameraSettingNewActivity.presenter;
                                deviceController3.getClass();
                                DeviceManager.getInstance().setHomekitEnable(isChecked ? 1 : 0, new DeviceCallbackRouter(deviceController3, 22));
                            }
                        } else if (cameraSettingAddItemBean.getId().equals("SETTING_LED_STATUS")) {
                            // The LED row has no mode condition, so it acts whenever the id
                            // matches and the switch is enabled.
                            if (compoundButton.isEnabled()) {
                                cameraSettingNewActivity.setLoadingVisible(true);
                                CameraSettingPresenter deviceController4 = cameraSettingNewActivity.presenter;
                                deviceController4.getClass();
                                DeviceManager.getInstance().setLedEnable(isChecked ? 1 : 0, new ClosePushCallback(deviceController4));
                            }
                        } else if (cameraSettingAddItemBean.getId().equals("LOCK_PREVIEW_SWITCH")) {
                            if (compoundButton.isEnabled()) {
                                // Turning the preview lock on sends the command at once; turning
                                // it off first opens a confirm dialog whose OK goes to
                                // SettingDialogClickListener with code 4 and whose cancel goes to
                                // a CameraSettingDialogListener built with count and 1.
                                if (isChecked) {
                                    CameraSettingNewActivity.sendSettingCommand(cameraSettingNewActivity, 0);
                                } else {
                                    Context context = cameraSettingCallbacks.activity;
                                    CameraSettingDialogListener listener3 = new CameraSettingDialogListener(cameraSettingCallbacks, i, 1);
                                    CommonUtils2.createMessageDialog(context, context.getString(R.string.alert_tips), cameraSettingNewActivity.getString(R.string.device_setting_real_time_tips), cameraSettingNewActivity.getString(R.string.com_ok), new SettingDialogClickListener(cameraSettingCallbacks, 4), cameraSettingNewActivity.getString(R.string.com_cancel), listener3, true);
                                }
                            }
                        }
                    } else {
                        cameraSettingNewActivity.beginLoading();
                        cameraSettingNewActivity.showToastMessage(cameraSettingNewActivity.getString(R.string.toast_wait));
                    }
                }
                return;
            default:
                // Handles every mode other than 0 to 3: permissionState is the
                // CameraSettingCallbacks itself, rows come from the activity's topItems, and the
                // connectionState rules and id order of mode 3 apply, plus a SETTING_RECEIVE_ALARM
                // row.
                SettingMultiItemAdapter settingListAdapter3 = (SettingMultiItemAdapter) baseListAdapter;
                CameraSettingCallbacks cameraSettingCallbacks2 = (CameraSettingCallbacks) settingListAdapter3.permissionState;
                if (cameraSettingCallbacks2 != null) {
                    CameraSettingNewActivity cameraSettingNewActivity2 = cameraSettingCallbacks2.activity;
                    if (cameraSettingNewActivity2.connectionState == 0) {
                        cameraSettingNewActivity2.showToastMessage(cameraSettingNewActivity2.getString(R.string.toast_wait));
                    } else if (cameraSettingNewActivity2.connectionState != 2 && cameraSettingNewActivity2.connectionState != -1) {
                        // position must be a valid index into topItems, which is read again for
                        // each id test.
                        if (((CameraSettingAddItemBean) cameraSettingNewActivity2.topItems.get(position)).getId().equals("SETTING_PTZ_SETTING") && cameraSettingNewActivity2.ptzMode == 1) {
                            if (compoundButton.isEnabled()) {
                                cameraSettingNewActivity2.setLoadingVisible(true);
                                CameraSettingPresenter deviceController5 = cameraSettingNewActivity2.presenter;
                                deviceController5.getClass();
                                DeviceManager.getInstance().setHumanTrackEnable(isChecked ? 1 : 0, new DeviceStatusCallback(deviceController5, 0));
                            }
                        } else if (((CameraSettingAddItemBean) cameraSettingNewActivity2.topItems.get(position)).getId().equals("SETTING_PTZ_SETTING") && cameraSettingNewActivity2.ptzMode == 3) {
                            if (compoundButton.isEnabled()) {
                                cameraSettingNewActivity2.setLoadingVisible(true);
                                CameraSettingPresenter deviceController6 = cameraSettingNewActivity2.presenter;
                                deviceController6.getClass();
                                DeviceManager.getInstance().setIotProperty357(isChecked ? 1 : 0, new UpgradeCallback2(deviceController6, 0));
                            }
                        } else if (((CameraSettingAddItemBean) cameraSettingNewActivity2.topItems.get(position)).getId().equals("SETTING_ADVANCED_SETTING") && cameraSettingNewActivity2.advancedMode == 4) {
                            if (compoundButton.isEnabled()) {
                                cameraSettingNewActivity2.setLoadingVisible(true);
                                CameraSettingPresenter deviceController7 = cameraSettingNewActivity2.presenter;
                                deviceController7.getClass();
                                DeviceManager.getInstance().setHomekitEnable(isChecked ? 1 : 0, new DeviceCallbackRouter(deviceController7, 22));
                            }
                        } else if (((CameraSettingAddItemBean) cameraSettingNewActivity2.topItems.get(position)).getId().equals("SETTING_LED_STATUS")) {
                            if (compoundButton.isEnabled()) {
                                cameraSettingNewActivity2.setLoadingVisible(true);
                                CameraSettingPresenter deviceController8 = cameraSettingNewActivity2.presenter;
                                deviceController8.getClass();
                                DeviceManager.getInstance().setLedEnable(isChecked ? 1 : 0, new ClosePushCallback(deviceController8));
                            }
                        } else if (((CameraSettingAddItemBean) cameraSettingNewActivity2.topItems.get(position)).getId().equals("SETTING_RECEIVE_ALARM")) {
                            if (compoundButton.isEnabled()) {
                                // The alarm row goes to the activity's onAlarmPushToggled with the
                                // button and new state; unlike the device rows above, no loading
                                // indicator is shown here.
                                cameraSettingNewActivity2.onAlarmPushToggled(compoundButton, isChecked);
                            }
                        } else if (((CameraSettingAddItemBean) cameraSettingNewActivity2.topItems.get(position)).getId().equals("LOCK_PREVIEW_SWITCH") && compoundButton.isEnabled()) {
                            // isEnabled() sits in the id test itself, so a disabled preview-lock
                            // switch falls through the chain and does nothing, as in mode 3.
                            if (isChecked) {
                                CameraSettingNewActivity.sendSettingCommand(cameraSettingNewActivity2, 0);
                            } else {
                                // The cancel listener gets the row position and 0, and OK uses
                                // code 3, where mode 3 passes count, 1 and 4.
                                CameraSettingDialogListener listener2 = new CameraSettingDialogListener(cameraSettingCallbacks2, position, 0);
                                CommonUtils2.createMessageDialog(cameraSettingNewActivity2, cameraSettingNewActivity2.getString(R.string.alert_tips), cameraSettingNewActivity2.getString(R.string.device_setting_real_time_tips), cameraSettingNewActivity2.getString(R.string.com_ok), new SettingDialogClickListener(cameraSettingCallbacks2, 3), cameraSettingNewActivity2.getString(R.string.com_cancel), listener2, true);
                            }
                        }
                    } else {
                        cameraSettingNewActivity2.beginLoading();
                        cameraSettingNewActivity2.showToastMessage(cameraSettingNewActivity2.getString(R.string.toast_wait));
                    }
                }
        }
    }
}
