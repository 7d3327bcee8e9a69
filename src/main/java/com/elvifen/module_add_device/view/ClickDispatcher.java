/*
 * Routes a click to one of many unrelated handlers, chosen by the integer action fixed at
 * construction. Each branch casts primary and secondary to the types it expects, so a caller must
 * pair each action with matching objects or the click throws ClassCastException. The branches
 * cover dialog buttons, BLE connect and SIM queries on test screens, playback seeking,
 * customer-service and feedback navigation, multi-device selection, cloud package screens, a
 * power-protection setting, calendar day picks and a floating-window toggle. Several branches only
 * forward the click to a wrapped listener and then close a dialog. The constructors differ in
 * which arguments land in primary and secondary, and one of them swaps their order.
 */
package com.elvifen.module_add_device.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.MqttCustomMessageBean;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.NumberPickerView;
import com.fenrofen.base.view.widget.calendarview.widget.CalendarView;
import com.fenrofen.base.view.widget.calendarview.widget.MonthView;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.fenrofen.sdk.bean.TopicMsgListBean;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import com.dormelin.weeye.service.FloatingService;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity;
import com.dormelin.weeye.view.activity.customer.HelpAndProblemFeedBackActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity;
import com.dormelin.weeye.view.activity.debug.SimInfoCallback;
import com.dormelin.weeye.view.activity.debug.TestBleActivity;
import com.dormelin.weeye.view.activity.debug.TestTimeLapseActivity;
import com.dormelin.weeye.view.activity.device.DeviceManagerForMultiActivity;
import com.dormelin.weeye.view.activity.setting.AlexaActivity;
import com.dormelin.weeye.view.activity.setting.PowerProtectionActivity;
import com.dormelin.weeye.view.activity.setting.SettingCallbackDispatcher2;
import com.dormelin.weeye.view.activity.setting.SettingResultCallback3;
import com.dormelin.weeye.view.adapter.CustomerMessageAdapter;
import com.dormelin.weeye.view.adapter.HelpCameraSelectAdapter;
import com.dormelin.weeye.view.adapter.HomeSimplifyAdapter;
import com.dormelin.weeye.view.adapter.MultiDeviceAdapter;
import com.dormelin.weeye.view.adapter.ProblemFeedBackAdapter;
import com.dormelin.weeye.view.fragment.DialogClickListener3;
import com.dormelin.weeye.view.pop.ActionDialog;

import java.util.ArrayList;
import java.util.Calendar;

import api.config.ApiConfig;

import app.device.Logger2;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.PromotionHelper;

import params.CommandParams;

import app.ble.BleSessionManager;

import app.calendar.CalendarDate;

import calendarhandler.SingleChooseHandler;

import app.markers2.ChannelMarker;

import app.cloud.callback.CloudPackageUtils;


import delayedtask.DelayedRequestTask;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager2;
import app.callback11.MultiResultListener;
import app.callback11.UserRequestManager;


import app.core.DensityUtil;

import app.ui.dialog.QuabeNiaDialog;

import dispatch6.EnableCallback;
import app.dispatch6.ChimeRingCallback;
import app.dispatch6.CallbackAdapter;


import logging.LogHelper;

import app.main.callback.MqttMessageConsumer;

import playbackcallback.SeekResultCallback;

import playbackstate.SeekStateCallback;

import playerlistener.PlayerResultListener;

/**
 * Shared click listener; {@link #action} selects which handler runs.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the switch has cases 0 to 22 (16 and the crop-gallery default,
     * which nothing constructs, stand in the second copy under src/main/java-extra).
     */
    public final int action;
    /**
     * The owner object that each branch casts to its own type, such as an activity, adapter,
     * dialog, view, intent or service. It cannot change once a constructor sets it.
     */
    public final Object primary;
    /**
     * The second operand of a branch, often the clicked item, an input field or a listener to
     * forward to. It is not final. The TestBleActivity constructor leaves it null, which suits
     * case 4 because that branch never reads it.
     */
    public Object secondary;

    /**
     * Copies action and primary into locals and runs exactly one case. An action with no matching
     * case does nothing. Most cases end with break, but cases 8 and 19 can return early and drop
     * the click without any side effect.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object o = this.primary;
        switch (action) {
            // Hides the soft keyboard for the input field first and only then dismisses the
            // activity's input dialog, so the keyboard is closed while the field is still on
            // screen.
            case 0:
                ApnInfoActivity apn = (ApnInfoActivity) o;
                EditText editText = (EditText) this.secondary;
                CommonUtils2.hideKeyboardFromView(apn, editText);
                apn.inputDialog.dismiss();
                break;
            // Shows the connecting message and records the chosen device in bleDevice before
            // starting the connection. This way bleDevice is already set when BleConnectCallback
            // with mode 0 receives the result.
            case 1:
                BleDeviceAndWifiScanActivity ble = (BleDeviceAndWifiScanActivity) o;
                FenrofenBleDevice device = (FenrofenBleDevice) this.secondary;
                int i = BleDeviceAndWifiScanActivity.INITIAL_STATE;
                BleDeviceAndWifiScanActivity activity = ble;
                activity.showLoadingDialog(activity.getString(R.string.device_connecting), true);
                ble.bleDevice = device;
                ble.bleScanner.connect(device, new BleConnectCallback(ble, 0));
                break;
            // Toggles the password field's visibility using the negated Boolean stored in the
            // icon's tag, so a tag of true passes false. An icon with no tag is ignored.
            case 2:
                ImageView imageView = (ImageView) o;
                if (imageView.getTag() != null) {
                    BleScanWifiActivity.togglePasswordVisibility(!((Boolean) imageView.getTag()).booleanValue(), imageView, (EditText) this.secondary);
                    break;
                }
                break;
            // Treats the click as the negative button by passing the dialog and -2, the same value
            // as DialogInterface.BUTTON_NEGATIVE, to the listener held by the primary object.
            case 3:
                ((SceneDialogClickListener) ((androidx.appcompat.widget.o00Oo00_2) o).Ooooo0o).onClick((MessageDialog) this.secondary, -2);
                break;
            // Sends BLE request 513 whose only parameter, 1, is set to "v" through the activity's
            // session helper. The reply goes to a SimInfoCallback built with this dispatcher and
            // mode 1.
            case 4:
                BleSessionManager bleHelper = ((TestBleActivity) o).bleHelper;
                SimInfoCallback simInfoCallback = new SimInfoCallback(this, 1);
                CommandParams commandBuilder = new CommandParams();
                commandBuilder.put(1, "v");
                bleHelper.sendRequest(513, commandBuilder.toJson(), simInfoCallback);
                break;
            // Seeks SD-card playback to the time typed in the field. The checks run in order: if
            // the player is not connected, a toast is shown; if it is connected and playing back,
            // the seek is sent; if it is connected but not playing back, a toast asks the user to
            // pick a recording. Empty text becomes null before parsing.
            case 5:
                String obj = ((EditText) this.secondary).getText().toString();
                TestTimeLapseActivity activity2 = (TestTimeLapseActivity) o;
                if (!activity2.playerController.isConnected()) {
                    Toast.makeText((Context) activity2, (CharSequence) "未连接，请先连接设备", 0).show();
                } else {
                    if (TextUtils.isEmpty(obj)) {
                        obj = null;
                    }
                    if (activity2.playerController.isPlaybacking()) {
                        FenrofenDeviceController controller = activity2.playerController;
                        SeekResultCallback seekResultCallback = new SeekResultCallback(15, activity2, obj, false);
                        SeekStateCallback seekStateCallback = new SeekStateCallback(15, activity2, obj, false);
                        String tag = controller.tag;
                        // Without a camera player, the branch reports failure through
                        // seekResultCallback and sends nothing.
                        if (controller.cameraPlayer == null) {
                            Logger2.logError(tag, "--->seekPlaybackSDCard--CameraPlayer is null");
                            seekResultCallback.onFailed("CameraPlayer is null");
                        } else {
                            // Any text that fails to parse, including null, leaves seekTime at -1,
                            // and any negative value is replaced by "0". For example, "abc" and
                            // "-5" both send "0", while "30" sends "30". The string is what gets
                            // sent, not seekTime.
                            int seekTime = -1;
                            try {
                                seekTime = Integer.parseInt(obj);
                            } catch (NumberFormatException e) {
                            }
                            if (seekTime < 0) {
                                Logger2.logWarn(tag, "seekPlaybackSDCardByRecordId seekTime error. use 0");
                                obj = "0";
                            }
                            LogHelper.logConcat("--->seekPlaybackSDCard--start--seekTime:", obj, tag);
                            // Sends playback command type 0 and wraps both callbacks in listeners
                            // bound to this controller: MultiResultListener mode 5 carries the
                            // result and PlayerResultListener mode 13 carries the state.
                            controller.cameraPlayer.sendPlaybackCmd(0, obj, new MultiResultListener(5, controller, seekResultCallback),
                                    new PlayerResultListener(13, controller, seekStateCallback), true);
                        }
                    } else if (!activity2.playerController.isConnected()) {
                        Toast.makeText((Context) activity2, (CharSequence) "未连接，请先连接设备", 0).show();
                    } else {
                        Toast.makeText((Context) activity2, (CharSequence) "未选择录像，刷新列表，点击选择", 0).show();
                    }
                }
                break;
            // Opens the shared web-view route with a customer-service URL built from the message's
            // work order, customer number and MQTT flag. WEBVIEW_TYPE 1 and WEBVIEW_SHOW_TYPE 100
            // are fixed for this entry, and the message's cloud type is passed on as an int.
            case 6:
                CustomerMessageAdapter customerMessageAdapter = (CustomerMessageAdapter) o;
                Bundle bundle = new Bundle();
                CustomerMessage customerMessage = (CustomerMessage) this.secondary;
                bundle.putString("WEBVIEW_FILENAME", CommonUtils.buildCustomerServiceUrl(customerMessageAdapter.activity, customerMessage.getWorkOrderNo(), customerMessage.getCustomerNo(), customerMessage.isMqtt()));
                bundle.putString("WEBVIEW_TITLE", customerMessageAdapter.activity.getString(R.string.com_customer_service));
                bundle.putInt("WEBVIEW_TYPE", 1);
                bundle.putInt("WEBVIEW_SHOW_TYPE", 100);
                bundle.putInt("KEY_CUS_CLOUDTYPE", Integer.valueOf(customerMessage.getCloudType()));
                CommonUtils3.navigateWithBundle(bundle, "/app/activity/webview");
                break;
            // Ignored on a fast repeated click or when the adapter has no dataHelper. Otherwise it
            // opens the topic screen, copying snNum, KEY_CUS_TP, KEY_CUS_NAME and is4G from the
            // list activity's own launch extras and adding the clicked topic and status.
            // KEY_CUS_CLOUDTYPE defaults to 1 when absent.
            case 7:
                boolean fastClick = CommonUtils3.isFastClick();
                if (!fastClick) {
                    ProblemFeedBackAdapter problemFeedBackAdapter = (ProblemFeedBackAdapter) o;
                    TopicMsgListBean topicMsgListBean = (TopicMsgListBean) this.secondary;
                    ChimeRingCallback chimeRingCallback = problemFeedBackAdapter.dataHelper;
                    if (chimeRingCallback != null) {
                        ProblemFeedBackListActivity activity3 = (ProblemFeedBackListActivity) chimeRingCallback.target;
                        Intent intent = new Intent((Context) activity3, (Class<?>) ProblemFeedBackTopicActivity.class);
                        intent.putExtra("snNum", activity3.getIntent().getExtras().getString("snNum", ""));
                        intent.putExtra("KEY_CUS_TP", activity3.getIntent().getExtras().getString("KEY_CUS_TP", ""));
                        intent.putExtra("KEY_CUS_NAME", activity3.getIntent().getExtras().getString("KEY_CUS_NAME", ""));
                        intent.putExtra("topic", topicMsgListBean.getTopic());
                        intent.putExtra("status", topicMsgListBean.getStatus());
                        intent.putExtra("is4G", activity3.getIntent().getExtras().getBoolean("is4G", false));
                        intent.putExtra("KEY_CUS_CLOUDTYPE", activity3.getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1));
                        activity3.startActivity(intent);
                        break;
                    }
                }
                break;
            // Toggles the clicked camera's selection in the adapter that matches the room filter:
            // "1" uses aloneAdapter, "2" uses sharedAdapter and anything else uses mainAdapter.
            // Nothing happens when the adapter has no activity.
            case 8:
                MultiDeviceAdapter multiDeviceAdapter = (MultiDeviceAdapter) o;
                DeviceManagerForMultiActivity deviceManagerForMultiActivity = multiDeviceAdapter.activity;
                if (deviceManagerForMultiActivity != null) {
                    CameraInfo cameraInfo = (CameraInfo) this.secondary;
                    String str = multiDeviceAdapter.roomFilterType;
                    // Deselecting is refused when the clicked camera is the only selected one in
                    // deviceList; in that case a tip toast appears and the method returns. For
                    // example, with two selected, clicking one counts 2 and toggles it off; with
                    // one selected, the count is 1 and it stays selected.
                    if (cameraInfo.isMultiSelected()) {
                        ArrayList arrayList = new ArrayList();
                        for (int i2 = 0; i2 < deviceManagerForMultiActivity.deviceList.size(); i2++) {
                            CameraInfo cameraInfo2 = (CameraInfo) deviceManagerForMultiActivity.deviceList.get(i2);
                            if (cameraInfo2.isMultiSelected()) {
                                arrayList.add(cameraInfo2);
                            }
                        }
                        if (arrayList.size() <= 1) {
                            String string = deviceManagerForMultiActivity.getString(R.string.device_foursplit_screen_tip);
                            View inflate = LayoutInflater.from(deviceManagerForMultiActivity).inflate(R.layout.custom_toast, null);
                            TextView toastContent = (TextView) inflate.findViewById(R.id.tvToastContent);
                            // -1 is the ARGB int for opaque white.
                            toastContent.setTextColor(-1);
                            toastContent.setTextSize(14.0f);
                            toastContent.setText(string);
                            toastContent.setBackground(deviceManagerForMultiActivity.getResources().getDrawable(R.drawable.toast_customer_style2));
                            Toast toast = new Toast(deviceManagerForMultiActivity);
                            toast.setView(inflate);
                            // 81 is Gravity.BOTTOM (80) combined with CENTER_HORIZONTAL (1). The
                            // toast is raised 55 dp, converted to pixels, above the bottom edge.
                            toast.setGravity(81, 0, DensityUtil.dpToPxTypedValue(deviceManagerForMultiActivity, 55.0f));
                            toast.show();
                            return;
                        }
                    }
                    if (str.equals("1")) {
                        deviceManagerForMultiActivity.aloneAdapter.toggleSelection(cameraInfo);
                        break;
                    } else if (str.equals("2")) {
                        deviceManagerForMultiActivity.sharedAdapter.toggleSelection(cameraInfo);
                        break;
                    } else {
                        deviceManagerForMultiActivity.mainAdapter.toggleSelection(cameraInfo);
                        break;
                    }
                }
                break;
            // Opens a cloud package screen for the camera. When getHnt() is 2, the coupon intent's
            // target class is replaced: it goes to the 4G service status screen if a flow service
            // exists for the device ID, and to the plan screen otherwise. The bundle, including
            // the camera, is attached after this choice, so every path carries the same extras.
            case 9:
                CameraInfo cameraInfo3 = (CameraInfo) this.secondary;
                int i3 = CloudPackageUtils.discountType;
                HomeSimplifyAdapter homeDevAdapter = (HomeSimplifyAdapter) o;
                Intent discountCouponIntent2 = CloudPackageUtils.getDiscountCouponIntent2(homeDevAdapter.context);
                Bundle buildPackageBundle = CloudPackageUtils.buildPackageBundle(null, null, 2, true, 4);
                buildPackageBundle.putSerializable("cameraInfo", cameraInfo3);
                if (cameraInfo3.getHnt() == 2) {
                    if (PromotionHelper.hasFlow4gService(cameraInfo3.getDeviceID())) {
                        discountCouponIntent2.setClass(homeDevAdapter.context, Hunting4gServiceStatusActivity.class);
                    } else {
                        discountCouponIntent2.setClass(homeDevAdapter.context, Hunting4gServicePlan2Activity.class);
                    }
                }
                discountCouponIntent2.putExtras(buildPackageBundle);
                homeDevAdapter.context.startActivity(discountCouponIntent2);
                break;
            // Requires a select listener on the adapter, whose target is the help activity. When
            // the cloud config supports customer service, the branch requests the customer-service
            // choice for the camera's serial, type and special-device flag. Otherwise it opens the
            // device help directly.
            case 10:
                HelpCameraSelectAdapter helpCameraSelectAdapter = (HelpCameraSelectAdapter) o;
                EnableCallback activityTask = helpCameraSelectAdapter.selectListener;
                if (activityTask != null) {
                    CameraInfo cameraInfo4 = (CameraInfo) this.secondary;
                    HelpAndProblemFeedBackActivity helpAndProblemFeedBackActivity = (HelpAndProblemFeedBackActivity) activityTask.target;
                    int i4 = HelpAndProblemFeedBackActivity.extensionImage;
                    String snNum = cameraInfo4.getSnNum();
                    String tp = cameraInfo4.getTp();
                    boolean isSpecialDeviceType = ApiConfig.isSpecialDeviceType(cameraInfo4.getDevTypeID());
                    if (CloudConfigLoader.isCustomerServiceSupported(helpAndProblemFeedBackActivity)) {
                        // Loading shows before the request; CallbackAdapter type 12 hides it.
                        helpAndProblemFeedBackActivity.showLoading(true);
                        DeviceManager2 deviceManager2 = DeviceManager2.getInstance();
                        CallbackAdapter resultCallback = new CallbackAdapter(helpAndProblemFeedBackActivity, snNum, tp, cameraInfo4);
                        UserRequestManager.getInstance();
                        UserRequestManager.requestCustomerChoose(deviceManager2, snNum, tp, isSpecialDeviceType, resultCallback);
                        break;
                    } else {
                        helpAndProblemFeedBackActivity.openDeviceHelp(cameraInfo4);
                        break;
                    }
                }
                break;
            // Forwards the click to the wrapped listener first and only then cancels the dialog,
            // so the listener runs while the dialog is still showing.
            case 11:
                ((View.OnClickListener) this.secondary).onClick(view);
                ((MessageDialog) o).cancel();
                break;
            // Same as case 11, except the wrapped listener is another ClickDispatcher, which runs
            // its own action before this dialog is cancelled.
            case 12:
                ((ClickDispatcher) this.secondary).onClick(view);
                ((MessageDialog) o).cancel();
                break;
            // Closes the picker dialog, then parses the picked text as an int; non-numeric text
            // throws NumberFormatException. A request is scheduled only when the value differs
            // from the stored power protection. For example, with 20 stored, picking "30" shows
            // loading and schedules 30, while picking "20" does nothing.
            case 13:
                ActionDialog selectDialog = (ActionDialog) o;
                selectDialog.dismiss();
                String valueOf = ((NumberPickerView) this.secondary).getContentByCurrValue();
                SettingCallbackDispatcher2 settingCallbackDispatcher2 = (SettingCallbackDispatcher2) selectDialog.callback;
                int parseInt = Integer.parseInt(valueOf);
                PowerProtectionActivity target2 = (PowerProtectionActivity) settingCallbackDispatcher2.target;
                if (target2.deviceParams.getPowerProtection() != parseInt) {
                    target2.showLoading(true);
                    DeviceManager2.getInstance();
                    String powerSnNum = target2.deviceParams.getSnNum();
                    SettingResultCallback3 settingResultCallback3 = new SettingResultCallback3(target2, parseInt, 8);
                    // Sends the new value after a one-second delay on the main thread
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new DelayedRequestTask(settingResultCallback3, powerSnNum, parseInt, 5), 1000L);
                    break;
                }
                break;
            // Sets handled before calling the optional listener and cancelling, so the flag is
            // already true when cancellation runs. With a null listener the dialog is simply
            // cancelled.
            case 14:
                QuabeNiaDialog quabeNiaDialog = (QuabeNiaDialog) o;
                quabeNiaDialog.handled = true;
                View.OnClickListener onClickListener = (View.OnClickListener) this.secondary;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                quabeNiaDialog.cancel();
                break;
            // Starts the intent held as primary from the context held as secondary. If no activity
            // can handle the intent, the error is logged and the click has no other effect.
            case 15:
                try {
                    ((Context) this.secondary).startActivity((Intent) o);
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
                break;
            // Forwards the dialog to the listener with 2 as the second argument.
            case 17:
                ((DialogClickListener3) this.secondary).onClick((Dialog) o, 2);
                break;
            // Runs the optional listener, then both cancels and dismisses the dialog.
            case 18:
                MessageDialog messageDialog = (MessageDialog) o;
                View.OnClickListener delistener = (View.OnClickListener) this.secondary;
                if (delistener != null) {
                    delistener.onClick(view);
                }
                messageDialog.cancel();
                messageDialog.dismiss();
                break;
            // Handles a day cell in a month grid. Type 1 selects the day within the shown page.
            // Types 0 and 2 move the pager one page back or forward, kept between 0 and pageCount
            // - 1, and record the day only when switchChoose is on. Each handled type reports the
            // date to the single-choose listener when one is set.
            case 19:
                CalendarDate dateBean = (CalendarDate) this.secondary;
                // solar holds {year, month, day} with a month from 1 to 12; the read happens before
                // the null check below, so solar must not be null.
                int clickedDay = dateBean.solar[2];
                MonthView monthView = (MonthView) o;
                CalendarView calendarView = (CalendarView) monthView.getParent();
                ChannelMarker singleChooseListener = calendarView.getSingleChooseListener();
                calendarView.getMultiChooseListener();
                int dayType = dateBean.type;
                if (dayType == 1) {
                    int i7 = monthView.calendarAttrs.mode;
                    int[] date = dateBean.solar;
                    if (date != null && date.length == 3) {
                        Calendar instance = Calendar.getInstance();
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                        // zero-based, hence the + 1 to match solar.
                        int i8 = instance.get(1);
                        int i9 = instance.get(2) + 1;
                        int day = instance.get(5);
                        int[] clickedDate = dateBean.solar;
                        // Only days in the current year and month are checked, and a day later
                        // than tomorrow is ignored. For example, on the 10th, clicking 11 is
                        // accepted and 12 returns at once; a day in any other month passes.
                        if (clickedDate[0] == i8 && clickedDate[1] == i9 && clickedDay > day + 1) {
                            return;
                        }
                    }
                    calendarView.setLastClickDay(clickedDay);
                    // The previous cell goes back to state 2 if it is marked, or to 0 otherwise,
                    // before the new cell becomes state 1. This keeps a single cell shown as
                    // selected.
                    if (monthView.lastClickView != null) {
                        if (monthView.isMarkedDay(monthView.lastClickView)) {
                            monthView.setDayState(2, monthView.lastClickView);
                        } else {
                            monthView.setDayState(0, monthView.lastClickView);
                        }
                    }
                    monthView.setDayState(1, view);
                    monthView.lastClickView = view;
                    int[] selectedDate = dateBean.solar;
                    monthView.selectedYear = selectedDate[0];
                    monthView.selectedMonth = selectedDate[1];
                    int i10 = selectedDate[2];
                    if (singleChooseListener != null) {
                        ((SingleChooseHandler) singleChooseListener).onSingleChoose(dateBean);
                    }
                } else if (dayType == 0) {
                    if (monthView.calendarAttrs.switchChoose) {
                        calendarView.setLastClickDay(clickedDay);
                    }
                    int i11 = calendarView.currentPage;
                    // The page index never drops below 0, so a click on the first page only
                    // reports the date.
                    if (i11 > 0) {
                        calendarView.currentPage = i11 - 1;
                        calendarView.setCurrentItem(calendarView.currentPage, false);
                    }
                    if (singleChooseListener != null) {
                        ((SingleChooseHandler) singleChooseListener).onSingleChoose(dateBean);
                    }
                } else if (dayType == 2) {
                    if (monthView.calendarAttrs.switchChoose) {
                        calendarView.setLastClickDay(clickedDay);
                    }
                    int i12 = calendarView.currentPage;
                    // The page index never passes pageCount - 1, so a click on the last page only
                    // reports the date.
                    if (i12 < calendarView.pageCount - 1) {
                        calendarView.currentPage = i12 + 1;
                        calendarView.setCurrentItem(calendarView.currentPage, false);
                    }
                    if (singleChooseListener != null) {
                        ((SingleChooseHandler) singleChooseListener).onSingleChoose(dateBean);
                    }
                }
                break;
            // Shows the image, then swaps the floating window's icon for the menu. The icon view
            // is removed before the menu view is added with the shared layout params, and
            // currentView plus viewState 1 record that the menu is showing.
            case 20:
                ((ImageView) this.secondary).setVisibility(0);
                FloatingService floatingService = (FloatingService) o;
                floatingService.windowManager.removeView(floatingService.iconView);
                floatingService.windowManager.addView(floatingService.menuView, floatingService.layoutParams);
                floatingService.currentView = floatingService.menuView;
                floatingService.viewState = 1;
                break;
            // Skips fast repeated clicks. "alexa" opens AlexaActivity. "chrome" launches a fixed
            // launcher activity of another app and, if starting it throws, opens that app's store
            // page instead. Any other string does nothing.
            case 21:
                String str2 = (String) this.secondary;
                CommonWebViewActivity commonWebViewActivity = (CommonWebViewActivity) o;
                if (!CommonUtils3.isFastClick()) {
                    if (TextUtils.equals(str2, "alexa")) {
                        commonWebViewActivity.startActivity(new Intent((Context) commonWebViewActivity, (Class<?>) AlexaActivity.class));
                        break;
                    } else if (TextUtils.equals(str2, "chrome")) {
                        try {
                            Intent intent2 = new Intent(Intent.ACTION_MAIN);
                            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent2.setComponent(new ComponentName("com.google.android.apps.chromecast.app", "com.google.android.apps.chromecast.app.DiscoveryActivity"));
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), so the
                            // other app starts in its own task.
                            intent2.addFlags(268435456);
                            commonWebViewActivity.startActivity(intent2);
                            break;
                        } catch (Exception e) {
                            CommonUtils.openAppMarket(commonWebViewActivity, "com.google.android.apps.chromecast.app", "google");
                            break;
                        }
                    }
                }
                break;
            // Opens the feedback topic screen for the MQTT message's topic with status fixed to
            // "3". It passes on the activity's KEY_CUS_CLOUDTYPE, or 1 when absent, and builds the
            // intent from the activity's base context.
            case 22:
                MqttMessageConsumer mcContext = (MqttMessageConsumer) o;
                MqttCustomMessageBean item = (MqttCustomMessageBean) this.secondary;
                Intent intent3 = new Intent(mcContext.activity.getBaseContext(), (Class<?>) ProblemFeedBackTopicActivity.class);
                intent3.putExtra("topic", item.getTopic());
                intent3.putExtra("status", "3");
                intent3.putExtra("KEY_CUS_CLOUDTYPE", mcContext.activity.getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1));
                mcContext.activity.startActivity(intent3);
                break;
        }
    }

    /**
     * Stores the arguments in order: primary first, then secondary.
     */
    public ClickDispatcher(int action, Object primary, Object secondary) {
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stores the arguments crossed: the second object becomes primary and the first becomes
     * secondary, and flag is not stored. Callers must pass the pair in this reversed order for the
     * branch's casts to succeed.
     */
    public ClickDispatcher(int action, Object primary, Object secondary, boolean flag) {
        this.action = action;
        this.primary = secondary;
        this.secondary = primary;
    }

    /**
     * For adapter row clicks: the adapter becomes primary and o, the clicked item, becomes
     * secondary. The int argument is not kept.
     */
    public ClickDispatcher(RecyclerView.Adapter adapter, int i, Object o, int action) {
        this.action = action;
        this.primary = adapter;
        this.secondary = o;
    }

    /**
     * Builds action 4 for the BLE test screen; secondary stays null.
     */
    public ClickDispatcher(TestBleActivity testBleActivity) {
        this.action = 4;
        this.primary = testBleActivity;
    }

    /**
     * Builds action 2 with the toggle icon as primary and the password field as secondary. The
     * activity argument is not kept.
     */
    public ClickDispatcher(BleScanWifiActivity bleScanWifiActivity, ImageView imageView, EditText editText) {
        this.action = 2;
        this.primary = imageView;
        this.secondary = editText;
    }
}
