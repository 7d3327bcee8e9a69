/*
 * Handles three buttons of the hunting-sign add screen, chosen by the action number. Action 0
 * either closes the screen in edit mode or asks the server to delete the current sign. Action 1
 * opens a date dialog set to today. Any other action opens the activity's time picker and, when
 * the stored time has three parts, restores its wheels. Clicks that CommonUtils3.isFastClick flags
 * as fast are ignored.
 */
package app.hunt;

import app.text2.MiscUtils;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.wheelview.WheelView;
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity;
import com.dormelin.weeye.view.activity.user.DialogClickListener3;

import java.util.Calendar;

import com.fenrofen.sdk.http.RequestParams;

import app.util.CommonUtils3;

import app.popup.TimePickerPopup;

import app.picker2.WheelOptionsHelper;

import app.callback11.UserRequestManager;
import app.callback11.ResponseDispatcher3;
import app.callback11.DeviceManager;
import app.callback11.AppConfig2;

import app.fenrofen.http.StringResponseHandler;

import app.main.callback.DialogClickListener;

import http.HttpRequest;

import app.device.FileLogger;

public final class MapSignAddClickListener implements View.OnClickListener {

    public final int action;
    public final MapSignAddActivity activity;

    public MapSignAddClickListener(MapSignAddActivity mapSignAddActivity, int action) {
        this.action = action;
        this.activity = mapSignAddActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MapSignAddActivity activity = this.activity;
        switch (action) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    // In edit mode this button only finishes the activity, and no delete request
                    // is sent.
                    if (activity.isEditMode) {
                        activity.finish();
                        return;
                    }
                    // The loading indicator is shown before the request and is not hidden in this
                    // method.
                    activity.showLoading(true);
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    String deviceID = activity.cameraInfo.getDeviceID();
                    String str = activity.signId;
                    OnLayoutReadyListener huntSignCallback = new OnLayoutReadyListener(activity, 1);
                    deviceManager.getClass();
                    UserRequestManager userRequestManager = UserRequestManager.getInstance();
                    // The parameters carry deviceID plus the sign id under the key id, while the
                    // log line records only the device id.
                    RequestParams params = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceID);
                    params.put("id", str);
                    FileLogger.logWarn("UserRequestManager", "--->deleteHuntSign:--" + deviceID);
                    // Sends the delete to /v1/app/hunting/point/delete with the sign id. The reply
                    // goes to OnLayoutReadyListener action 1 through dispatcher 4.
                    String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/hunting/point/delete", new StringBuilder());
                    HttpRequest httpRequest = new HttpRequest(appendTwo);
                    httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/hunting/point/delete", httpRequest, params));
                    httpRequest.tag = deviceManager;
                    httpRequest.execute(new StringResponseHandler(new ResponseDispatcher3(userRequestManager, huntSignCallback, 4)));
                    return;
                }
                return;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    int i = MapSignAddActivity.DEFAULT_INDEX;
                    LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.custom_date_picker, null);
                    DatePicker datePicker = (DatePicker) linearLayout.findViewById(R.id.datePicker);
                    Calendar instance = Calendar.getInstance();
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                    // zero-based, which DatePicker.init also expects, and no change listener is
                    // passed.
                    datePicker.init(instance.get(1), instance.get(2), instance.get(5), null);
                    // OK hands the activity and the picker to DialogClickListener3 with code 8;
                    // cancel uses DialogClickListener with code 16.
                    new AlertDialog.Builder(activity).setView(linearLayout).setPositiveButton(activity.getString(R.string.com_ok), new DialogClickListener3(8, activity, datePicker)).setNegativeButton(activity.getString(R.string.com_cancel), new DialogClickListener(16)).show();
                    return;
                }
                return;
            default:
                // A press while the picker is already open does nothing, so the popup is never
                // shown twice at once.
                if (!CommonUtils3.isFastClick() && !activity.timePicker.isShowing()) {
                    // Gravity 80 is Gravity.BOTTOM, with timeText supplying the window the popup
                    // is attached to.
                    activity.timePicker.showAtLocation(activity.timeText, 80, 0, 0);
                    if (!TextUtils.isEmpty(activity.currentTime)) {
                        // restore the three wheels from the stored "h:m:s" value
                        String[] split = activity.currentTime.split(":");
                        // Only a value with exactly three parts restores the wheels, so "07:30:15"
                        // sets hour 7, minute 30 and second 15, while "07:30" or an empty
                        // currentTime leaves them where they were.
                        if (split.length == 3) {
                            TimePickerPopup timePickerPopup = activity.timePicker;
                            Integer valueOf = Integer.valueOf(split[0]);
                            Integer valueOf2 = Integer.valueOf(split[1]);
                            Integer valueOf3 = Integer.valueOf(split[2]);
                            WheelOptionsHelper wheelOptionsHelper = timePickerPopup.wheelHelper;
                            wheelOptionsHelper.hourWheel.setCurrentItem(valueOf.intValue());
                            wheelOptionsHelper.minuteWheel.setCurrentItem(valueOf2.intValue());
                            WheelView wheelView = wheelOptionsHelper.secondWheel;
                            // The hour and minute wheels are always set, but the second wheel and
                            // the loopOffset reset to 0 happen only when secondWheel exists.
                            if (wheelView != null) {
                                wheelView.setCurrentItem(valueOf3.intValue());
                                wheelOptionsHelper.loopOffset = 0;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
