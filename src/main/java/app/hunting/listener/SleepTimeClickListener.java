/*
 * Handles the buttons of the sleep-period editing screen: opening the start or end time picker,
 * toggling a weekday, and saving. Saving first validates the two colon-separated time fields and
 * builds the new period with its repeat days. It refuses a period equal to one already in the
 * model's list. It then rebuilds the full period list, converts each time with parseTimeToSeconds
 * and sends the list through setDeviceOption. The model supplies the existing list, the edit index
 * and a flag that decides whether the new period is added in front or replaces the edited one.
 */
package app.hunting.listener;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import com.velrizo.smarteye.R;
import com.fenrofen.device.hunting.view.HuntSleepTimeAddActivity;
import com.fenrofen.sdk.bean.SleepTimeInfo;

import java.util.ArrayList;

import androidx.camera.core.impl.o000OOo0_2;

import app.callback11.DeviceManager;
import app.dispatch4.ActionDispatcher;
import app.device.FileLogger;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.util.CommonUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SleepTimeClickListener implements View.OnClickListener {
    public final HuntSleepTimeAddActivity activity;
    public final int action;

    public SleepTimeClickListener(HuntSleepTimeAddActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                String time = activity.text_start_time.getText().toString();
                if (TextUtils.isEmpty(time)) {
                    CommonUtils2.showToastRes(R.string.toast_open_time_error);
                } else {
                    // split drops trailing empty strings, so "07:" yields one part and is
                    // rejected, like "7:30:00" with three parts. "07:30" gives the parts 07 and 30
                    // for the picker. Both parts must be numeric for Integer.valueOf.
                    String[] strings = time.split(":");
                    if (strings.length != 2) {
                        CommonUtils2.showToastRes(R.string.toast_open_time_error);
                    } else {
                        // The picker is positioned only when it opens, so a tap while it is
                        // already showing leaves its current selection alone.
                        if (!activity.startTimePicker.isShowing()) {
                            activity.startTimePicker.showAtLocation(activity.text_start_time, Gravity.BOTTOM, 0, 0);
                            activity.startTimePicker.setCurrentPosition(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]));
                        }
                    }
                }
                break;
            case 1:
                // Same checks as for the start time, applied to the end field with its own error
                // message.
                String endTime = activity.text_end_time.getText().toString();
                if (TextUtils.isEmpty(endTime)) {
                    CommonUtils2.showToastRes(R.string.toast_end_time_error);
                } else {
                    String[] strings = endTime.split(":");
                    if (strings.length != 2) {
                        CommonUtils2.showToastRes(R.string.toast_end_time_error);
                    } else {
                        if (!activity.endTimePicker.isShowing()) {
                            activity.endTimePicker.showAtLocation(activity.text_end_time, Gravity.BOTTOM, 0, 0);
                            activity.endTimePicker.setCurrentPosition(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]));
                        }
                    }
                }
                break;
            case 2:
                String startTime = activity.text_start_time.getText().toString();
                endTime = activity.text_end_time.getText().toString();
                // An empty start or end field fails with one generic message. Non-empty fields
                // then get the part-count checks and the equality check, in that order.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    String[] start = startTime.split(":");
                    String[] end = endTime.split(":");
                    if (start.length != 2) {
                        CommonUtils2.showToastRes(R.string.toast_open_time_error);
                    } else if (end.length != 2) {
                        CommonUtils2.showToastRes(R.string.toast_end_time_error);
                    } else if (startTime.equals(endTime)) {
                        CommonUtils2.showToastRes(R.string.device_setting_schedule_same);
                    } else {
                        SleepTimeInfo sleepTimeInfo = new SleepTimeInfo();
                        sleepTimeInfo.setStartTime(activity.text_start_time.getText().toString());
                        sleepTimeInfo.setEndTime(activity.text_end_time.getText().toString());
                        o000OOo0_2 model = activity.model;
                        // With OooO0O0 set, the period is enabled. Otherwise it takes the enable
                        // state of the SleepTimeInfo held in OooO0Oo.
                        if (model.OooO0O0) {
                            sleepTimeInfo.setEnable(true);
                        } else {
                            sleepTimeInfo.setEnable(((SleepTimeInfo) model.OooO0Oo).isEnable());
                        }
                        // pendingList is reused across saves and emptied first, so days from an
                        // earlier attempt don't carry over.
                        if (activity.pendingList == null) {
                            activity.pendingList = new ArrayList<>();
                        } else {
                            activity.pendingList.clear();
                        }
                        // Days are numbered from 1 by checkbox position. Example: with the first
                        // and third boxes of resIdArray checked, the repeat list is [1, 3].
                        for (int i = 0; i < activity.resIdArray.length; i++) {
                            if (((CheckBox) activity.findViewById(activity.resIdArray[i])).isChecked()) {
                                activity.pendingList.add(i + 1);
                            }
                        }
                        sleepTimeInfo.setRepeat(activity.pendingList);
                        o000OOo0_2 taskRequestBuilder = activity.model;
                        ArrayList<SleepTimeInfo> arrayList = (ArrayList<SleepTimeInfo>) taskRequestBuilder.OooO0o0;
                        // The duplicate test relies on SleepTimeInfo.equals and runs before the
                        // loading view is shown, so a refused period leaves the screen unchanged.
                        if (arrayList != null && arrayList.size() != 0) {
                            for (SleepTimeInfo info : (ArrayList<SleepTimeInfo>) taskRequestBuilder.OooO0o0) {
                                if (info.equals(sleepTimeInfo)) {
                                    CommonUtils2.showToastRes(R.string.toast_time_period_added);
                                    return;
                                }
                            }
                        }
                        activity.setLoadingVisible(true);
                        o000OOo0_2 taskRequestBuilder2 = activity.model;
                        JSONArray jsonArray;
                        JSONArray oldArray = new SafeJsonArray();
                        // With the flag set, the new period goes first in the array and every
                        // existing period follows unchanged.
                        if (activity.model.OooO0O0) {
                            SafeJsonObject jsonObject = new SafeJsonObject();
                            jsonObject.put("start_time", activity.text_start_time.getText().toString());
                            jsonObject.put("stop_time", activity.text_end_time.getText().toString());
                            oldArray.put(jsonObject);
                        }
                        // The period being edited takes the new times, the others keep their own
                        for (int i = 0; arrayList != null && i < arrayList.size(); i++) {
                            SleepTimeInfo timeInfo = ((ArrayList<SleepTimeInfo>) taskRequestBuilder.OooO0o0).get(i);
                            // Example: with the flag clear, editIndex 1 and three stored periods,
                            // entries 0 and 2 keep their stored times and entry 1 takes the text
                            // fields, still giving three entries.
                            int editIndex = taskRequestBuilder.OooO0OO;
                            // Without the flag, only the entry at the edit index is replaced by
                            // the text fields; with no list this loop is skipped.
                            if (i != editIndex || taskRequestBuilder.OooO0O0) {
                                SafeJsonObject jsonObject = new SafeJsonObject();
                                jsonObject.put("start_time", timeInfo.getStartTime());
                                jsonObject.put("stop_time", timeInfo.getEndTime());
                                oldArray.put(jsonObject);
                            } else {
                                SafeJsonObject jsonObject = new SafeJsonObject();
                                jsonObject.put("start_time", activity.text_start_time.getText().toString());
                                jsonObject.put("stop_time", activity.text_end_time.getText().toString());
                                oldArray.put(jsonObject);
                            }
                        }
                        // Only entries in "HH:mm" form are converted and sent
                        jsonArray = new SafeJsonArray();
                        if (oldArray.length() > 0) {
                            for (int i = 0; i < oldArray.length(); i++) {
                                JSONObject jsonObject = oldArray.optJSONObject(i);
                                // Only start_time is tested; entries without ':' there are left
                                // out of the array that is sent.
                                if (jsonObject.optString("start_time").contains(":")) {
                                    String timeStart = jsonObject.optString("start_time");
                                    String timeEnd = jsonObject.optString("stop_time");
                                    int startSeconds = CommonUtils2.parseTimeToSeconds(timeStart);
                                    int endSeconds = CommonUtils2.parseTimeToSeconds(timeEnd);
                                    // A fresh object replaces the text entry, so only the two
                                    // second values reach the device. A JSONException is printed
                                    // and the object is still added.
                                    jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("start_time", startSeconds);
                                        jsonObject.put("stop_time", endSeconds);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    jsonArray.put(jsonObject);
                                }
                            }
                        }
                        FileLogger.logWarn("getHomeTimeString", "newJsonArray=" + jsonArray);
                        String newTimes = jsonArray.toString();
                        // The whole list is sent, not just the new period. The same string also
                        // goes to ActionDispatcher, together with code 13 and the model.
                        DeviceManager.getInstance().setDeviceOption(newTimes, new ActionDispatcher(13, taskRequestBuilder2, newTimes, false));
                    }
                } else {
                    CommonUtils2.showToastRes(R.string.toast_time_period_fail);
                }
                break;
            // Codes 3 to 8 toggle days 0 to 5; any other code reaching default toggles day 6.
            case 3:
                activity.toggleDay(0);
                break;
            case 4:
                activity.toggleDay(1);
                break;
            case 5:
                activity.toggleDay(2);
                break;
            case 6:
                activity.toggleDay(3);
                break;
            case 7:
                activity.toggleDay(4);
                break;
            case 8:
                activity.toggleDay(5);
                break;
            default:
                activity.toggleDay(6);
                break;
        }
    }
}
