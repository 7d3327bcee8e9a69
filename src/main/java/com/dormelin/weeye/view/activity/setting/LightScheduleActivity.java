/*
 * Screen for editing a light schedule: an on/off switch plus a start time and an end time.
 * onCreate builds the DeviceSettingPage presenter, then runs onBeforeLoad and runAfterLoad in that
 * order; the views are filled from the FlightParams held by the shared DeviceManager, and both
 * time pickers are wired to the presenter's lists. saveSchedule copies the shown values into that
 * shared FlightParams and sends them by one of four routes: a background job, the IoT cloud
 * manager, an HTTP request, or the direct device controller. finish compares the views against the
 * stored values and asks once before closing with unsaved changes, and onSaveResult reports the
 * outcome or closes the screen.
 */
package com.dormelin.weeye.view.activity.setting;

import app.hunting.listener.ActivityMessageCallback;
import app.callback11.ResponseHandler3;
import app.callback11.IotCloudManager;
import app.callback11.AppConfig2;

import app.util.ConfigUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.adddevice.BackgroundJobTask;
import app.callback11.MultiCallbackAdapter;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.ScheduleCallback;
import app.callback11.SettingsHelper;
import app.callback11.CallbackDispatcher6;
import app.callback11.UserRequestManager;
import http.HttpRequest;
import app.fenrofen.http.StringResponseHandler;
import app.json.SafeJsonObject;
import com.fenrofen.sdk.http.RequestParams;
import app.dispatch6.DeviceSettingPage;
import tasks.FlightScheduleTask;
import app.text2.MiscUtils;
import app.util.CommonUtils2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FlightParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.pop.TimePickerPop;

import java.util.ArrayList;
import java.util.HashMap;

public class LightScheduleActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0x00;

    @BindView(R.id.start_layout)
    View startLayout;
    @BindView(R.id.end_layout)
    View endLayout;
    @BindView(R.id.sb_light)
    SwitchButton sb_light;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.text_start_time)
    TextView text_start_time;
    @BindView(R.id.text_end_time)
    TextView text_end_time;
    /**
     * Created in onCreate before onBeforeLoad runs; onBeforeLoad and runAfterLoad both dereference
     * it.
     */
    public DeviceSettingPage presenter;
    public TimePickerPop startTimePicker;
    public TimePickerPop endTimePicker;
    /**
     * Set when the unsaved-changes dialog is shown; from then on finish closes without asking
     * again, and onSaveResult closes the screen instead of showing a toast.
     */
    public boolean saveDialogShown = false;

    @Override
    public final void onBeforeLoad() {
        Bundle extras = getIntent().getExtras();
        // Depends on onCreate having assigned presenter first, otherwise this call throws a
        // NullPointerException.
        presenter.initArgs(this, extras);
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_light_schedule));
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // With no loaded device params, the switch and both time labels keep the values from the
        // layout.
        if (deviceParams != null) {
            FlightParams flightParams = deviceParams.flightParams;
            // A stored scheduleEnable of 1 turns the switch on, and any other value turns it off;
            // this runs before the change listener is attached further down.
            setSwitchStateSilently(sb_light, flightParams.getScheduleEnable() == 1);
            text_start_time.setText(flightParams.getScheduleFrom());
            text_end_time.setText(flightParams.getScheduleTo());
        }

        // Both pickers and both listeners share these same presenter lists as their option data.
        ArrayList itemList = presenter.itemList;
        ArrayList settingItem = (ArrayList) presenter.settingItem;
        //开始时间
        startTimePicker = new TimePickerPop(this);
        startTimePicker.setLinkedOptions(itemList, settingItem);
        // The last argument selects the start time (0) here and the end time (1) below, so each
        // listener knows which label to update.
        startTimePicker.listener = new LightScheduleTimeListener(this, itemList, settingItem, 0);
        //结束时间
        endTimePicker = new TimePickerPop(this);
        endTimePicker.setLinkedOptions(itemList, settingItem);
        // Only the end picker is set to start on its first items (0, 0).
        endTimePicker.setCurrentItems(0, 0);
        endTimePicker.listener = new LightScheduleTimeListener(this, itemList, settingItem, 1);

        sb_light.setOnCheckedChangeListener(new SettingToggleListener(this,4));
        startLayout.setOnClickListener(new LightScheduleClickListener(this,0));
        endLayout.setOnClickListener(new LightScheduleClickListener(this,1));
        // Save starts disabled, and onSaveResult disables it again after a successful save.
        tv_save.setEnabled(false);
        tv_save.setOnClickListener(new LightScheduleClickListener(this,2));
    }

    @Override
    public final void finish() {
        DeviceParams param = DeviceManager.getInstance().deviceParams;
        // Without loaded params there is nothing to compare, so the screen closes at once.
        if (param == null) {
            super.finish();
            return;
        }
        FlightParams flightParams = param.flightParams;
        // For example, labels of 08:00 and 18:00 with the switch on, against stored 08:00, 18:00
        // and enable 1, give noChange and a direct close. Because saveSchedule writes these values
        // into the shared FlightParams before sending, a screen that has been saved compares as
        // unchanged.
        boolean noChange = text_start_time.getText().equals(flightParams.getScheduleFrom())
                && text_end_time.getText().equals(flightParams.getScheduleTo())
                && (sb_light.checked ? 1 : 0) == flightParams.getScheduleEnable();
        // Unsaved changes: ask once before leaving
        if (noChange || saveDialogShown) {
            super.finish();
        } else {
            // The flag is set before the dialog appears, so the next call to finish from either
            // button or from onSaveResult goes straight to super.finish.
            saveDialogShown = true;
            CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                    getString(R.string.alert_save_changes),
                    getString(R.string.com_ok), new LightScheduleDialogClickListener(this, 0),
                    getString(R.string.com_cancel), new LightScheduleDialogClickListener(this, 1),
                    false);
        }
    }

    public final void onSaveResult(boolean isSuccess) {
        // Once the dialog has been shown, any save result closes the screen; finish then skips the
        // prompt because the flag is set.
        if (saveDialogShown) {
            finish();
            return;
        }
        dismissLoading();
        if (isSuccess) {
            tv_save.setEnabled(false);
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * Returns quietly with no callback when no device params are loaded. Otherwise each route
     * reports back through resultCallback, directly or through scheduleCallback or scheduleTask.
     */
    public final void saveSchedule() {
        DeviceParams param = DeviceManager.getInstance().deviceParams;
        if (param == null) {
            return;
        }
        FlightParams flightParams = param.flightParams;
        // The shared FlightParams is changed before the request is sent, so it holds the new
        // values even when the device later rejects them.
        flightParams.setScheduleEnable(sb_light.checked ? 1 : 0);
        flightParams.setScheduleFrom(text_start_time.getText().toString());
        flightParams.setScheduleTo(text_end_time.getText().toString());
        DeviceManager deviceManager = DeviceManager.getInstance();
        int scheduleEnable = flightParams.getScheduleEnable();
        String scheduleFrom = flightParams.getScheduleFrom();
        String scheduleTo = flightParams.getScheduleTo();
        CallbackDispatcher6 resultCallback = new CallbackDispatcher6(presenter, 20);
        // IoT devices are routed by iotType: 2 runs a background job, 3 goes through the IoT cloud
        // manager, and any other type sends an HTTP request; devices that are not IoT use the
        // device controller below.
        if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            // scheduleCallback wraps resultCallback together with the values being saved, and all
            // three IoT routes report through it.
            ScheduleCallback scheduleCallback = new ScheduleCallback(deviceManager, scheduleEnable,
                    scheduleFrom, scheduleTo, resultCallback, 0);
            if (iotType == 2) {
                SafeJsonObject scheduleJson = new SafeJsonObject();
                scheduleJson.put("enable", scheduleEnable);
                scheduleJson.put("from", scheduleFrom);
                scheduleJson.put("to", scheduleTo);
                SafeJsonObject propertiesJson = new SafeJsonObject();
                // In these JSON payloads the schedule is stored under the property key as a JSON
                // string, not as a nested object, for example
                // {"enable":1,"from":"08:00","to":"18:00"}.
                propertiesJson.put("169", scheduleJson.toString());
                SafeJsonObject desiredJson = new SafeJsonObject();
                desiredJson.put("desired", propertiesJson);
                new SafeJsonObject().put("state", desiredJson);
                new BackgroundJobTask(new MultiCallbackAdapter(scheduleCallback, 4)).execute(new Void[0]);
                // Returns right after starting the job; the outcome comes back through
                // scheduleCallback.
                return;
            }
            if (iotType == 3) {
                SafeJsonObject propertiesJson = new SafeJsonObject();
                SafeJsonObject scheduleJson = new SafeJsonObject();
                scheduleJson.put("enable", scheduleEnable);
                scheduleJson.put("from", scheduleFrom);
                scheduleJson.put("to", scheduleTo);
                propertiesJson.put("169", scheduleJson.toString());
                // The cloud manager receives the serial number and the properties object, and
                // reports through scheduleCallback.
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, scheduleCallback, propertiesJson);
                return;
            }
            SafeJsonObject scheduleJson = new SafeJsonObject();
            scheduleJson.put("enable", scheduleEnable);
            scheduleJson.put("from", scheduleFrom);
            scheduleJson.put("to", scheduleTo);
            HashMap params = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            // User token, id and country code are added only for phone logins; the app, language
            // and source-app fields below are added in every case.
            if (RequestParams.isPhoneLogin()) {
                params.put("phoneCode", RequestParams.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(params, "phoneType", "a", "appVer",
                    "appVerCode").application, params, "lngType", "t");
            SafeJsonObject propertiesJson = SettingsHelper.putSourceApp(params, "sourceApp", AppConfig2.deviceType);
            propertiesJson.put("169", scheduleJson.toString());
            String propertiesText = propertiesJson.toString();
            if (propertiesText != null) {
                params.put("", propertiesText);
            }
            // formatArgs fills the two placeholders in the URL template: the serial number for sn
            // and a value from the second helper call for countryCode.
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(scheduleJson,
                    MiscUtils.newBuilderTriple("--->setFlightSchedule--IOT: snNum: ", snNum, "; scheduleJson: "),
                    "UserRequestManager");
            formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(logBuilder, AppConfig2.userId, requestManager);
            String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                    formatArgs, logBuilder);
            HttpRequest request = new HttpRequest(url);
            // The header map is built with the same user, app, language and source-app fields as
            // the body params.
            HashMap headerParams = new HashMap<>();
            UserInfo headerUserInfo = RequestParams.getUserInfo();
            if (RequestParams.isPhoneLogin()) {
                headerParams.put("phoneCode", RequestParams.putUserParams(headerUserInfo, headerParams, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headerParams, "phoneType", "a", "appVer",
                    "appVerCode").application, headerParams, "lngType", "t");
            com.google.android.gms.common.internal.OooOo00.OooOOoo(headerParams, "sourceApp", AppConfig2.deviceType, headerParams,
                    "\u8bf7\u6c42\u53c2\u6570:");
            com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, headerParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            request.tag = deviceManager;
            // The HTTP response goes through ResponseHandler3 to scheduleCallback, the same
            // callback the other IoT routes use.
            request.enqueue(new StringResponseHandler(new ResponseHandler3(9, requestManager, scheduleCallback)));
            return;
        }
        FenrofenDeviceController controller = deviceManager.deviceController;
        if (controller == null) {
            // A missing controller is reported as error 101 through the normal result callback, so
            // the caller still gets a result.
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        FlightScheduleTask scheduleTask = new FlightScheduleTask(deviceManager, scheduleEnable, scheduleFrom, scheduleTo,
                resultCallback, 9);
        // A connected controller gets the schedule now. Otherwise a wrapping task is queued with
        // runWhenReady, carrying the same values and scheduleTask as its callback.
        if (controller.isConnected()) {
            controller.setFlightSchedule(scheduleEnable, scheduleFrom, scheduleTo, scheduleTask);
            return;
        }
        controller.runWhenReady(new FlightScheduleTask(controller, scheduleEnable, scheduleFrom, scheduleTo, scheduleTask, 8));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_schedule);
        ConfigUtils.setDefaultStatusBar(this);
        // The presenter is built here with empty option lists and a message handler, and it keeps
        // a reference to this activity.
        DeviceSettingPage settingPresenter = new DeviceSettingPage(2);
        settingPresenter.itemList = new ArrayList<>();
        settingPresenter.settingItem = new ArrayList<>();
        settingPresenter.handler = new Handler(new ActivityMessageCallback(settingPresenter, 12));
        settingPresenter.activity = this;
        presenter = settingPresenter;
        // Arguments must be passed to the presenter before runAfterLoad reads its lists and builds
        // the pickers.
        onBeforeLoad();
        runAfterLoad();
    }
}
