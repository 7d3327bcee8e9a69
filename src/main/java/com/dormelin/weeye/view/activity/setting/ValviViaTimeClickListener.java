/*
 * Handles clicks on ValviViaTimeAddActivity, the screen for adding or editing one timed feed plan,
 * with the type fixed at construction. Types 0 and 1 open the time and count pickers at the bottom
 * of the screen, 3 asks for delete confirmation, and 4 builds and shows the repeat-day popup; any
 * other type closes that popup. Type 2 saves: it validates the entry, rejects a duplicate of
 * another plan, then sends the full list of plans as a JSON array through
 * DeviceManager.setFeedTimes.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.SingleTimeInfo;

import app.ui.adapter.QuestionAdapter;
import app.callback11.DeviceManager;
import app.json.JsonObjectWrapper;
import app.json.SafeJsonArray;

import java.util.Iterator;

import org.json.JSONArray;

public final class ValviViaTimeClickListener implements View.OnClickListener {
   public final int type;
   public final ValviViaTimeAddActivity activity;

   @Override
   public void onClick(View view) {
      int i = this.type;
      int i2 = 0;
      if (i == 0) {
         String charSequence = this.activity.timeText.getText().toString();
         if (TextUtils.isEmpty(charSequence)) {
            CommonUtils2.showToastRes(R.string.toast_open_time_error);
            return;
         }
         // The time text must split into exactly two parts on ':'. For example, "07:30" preselects
         // hour 7 and minute 30 in the picker, which is shown only when it is not already open.
         String[] split = charSequence.split(":");
         if (split.length != 2) {
            CommonUtils2.showToastRes(R.string.toast_open_time_error);
         } else if (!this.activity.hourPicker.isShowing()) {
            this.activity.hourPicker.showAtLocation(this.activity.timeText, 80, 0, 0);
            this.activity.hourPicker.setCurrentItems(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
         }
      } else if (i == 1) {
         String count = this.activity.timesText.getText().toString();
         if (!this.activity.countPicker.isShowing()) {
            this.activity.countPicker.showAtLocation(this.activity.timesText, 80, 0, 0);
            // The count picker is zero-based, so a count text of "3" selects item 2; the text must
            // parse as an integer.
            this.activity.countPicker.setCurrentItem(Integer.valueOf(count).intValue() - 1);
         }
      } else if (i != 2) {
         if (i == 3) {
            // Confirm is routed to a SettingDialogClickListener built with this listener and code
            // 20, and cancel goes to a DismissDialogClickListener.
            CommonUtils2.createMessageDialog(this.activity.attachedContext, this.activity.attachedContext.getString(R.string.alert_tips), this.activity.attachedContext.getString(R.string.alert_delete), this.activity.attachedContext.getString(R.string.com_ok), new SettingDialogClickListener(this, 20), this.activity.attachedContext.getString(R.string.com_cancel), new DismissDialogClickListener(11), true);
         } else if (i == 4) {
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.pop_select_question_all, null, false);
            // -1 is MATCH_PARENT for both width and height, so the popup fills the screen.
            this.activity.popupWindow = new PopupWindow(inflate, -1, -1);
            this.activity.popupWindow.setOutsideTouchable(true);
            this.activity.popupWindow.setFocusable(true);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
            View findViewById = inflate.findViewById(R.id.v_tran);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_cancel);
            ((TextView) inflate.findViewById(R.id.tv_title)).setText(this.activity.getResources().getString(R.string.device_tuya_setting_repeat));
            QuestionAdapter questionAdapter = new QuestionAdapter(this.activity, this.activity.repeatOptions);
            recyclerView.setAdapter(questionAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
            // The v_tran view and the cancel text get listeners of types 5 and 6, which only
            // dismiss this popup; selections from the list go to a SettingCallbackDispatcher2 with
            // code 21.
            findViewById.setOnClickListener(new ValviViaTimeClickListener(this.activity, 5));
            textView.setOnClickListener(new ValviViaTimeClickListener(this.activity, 6));
            questionAdapter.listener = new SettingCallbackDispatcher2(this.activity, 21);
            this.activity.popupWindow.showAsDropDown(this.activity.topView, 0, 0);
         } else if (i != 5) {
            this.activity.popupWindow.dismiss();
         } else {
            this.activity.popupWindow.dismiss();
         }
      } else if (this.activity.timeText.getText().toString().split(":").length != 2) {
         CommonUtils2.showToastRes(R.string.toast_open_time_error);
      } else if (!this.activity.isSingle && this.activity.collectSelectedRepeat().size() == 0) {
         CommonUtils2.showToastRes(R.string.toast_select_week);
      } else {
         SingleTimeInfo singleTimeInfo = new SingleTimeInfo();
         singleTimeInfo.setTime(this.activity.timeText.getText().toString());
         // A new plan starts enabled, while an edited one keeps the enable state of the plan being
         // edited.
         if (this.activity.isAddMode) {
            singleTimeInfo.setEnable(true);
         } else {
            singleTimeInfo.setEnable(this.activity.singleTimeInfo.isEnable());
         }
         if (this.activity.isSingle) {
            singleTimeInfo.setSingle(true);
         } else {
            singleTimeInfo.setRepeat(this.activity.collectSelectedRepeat());
         }
         // A stored plan equal to the new one is a clash unless it is the plan being edited; in
         // that case the search stops and the save goes on. The check runs only when the activity
         // holds a singleTimeInfo and at least one plan exists.
         if (this.activity.singleTimeInfo != null && this.activity.valviViaPlans.size() != 0) {
            Iterator<SingleTimeInfo> it = this.activity.valviViaPlans.iterator();
            while (it.hasNext()) {
               SingleTimeInfo next = it.next();
               // only the first matching plan is checked
               if (next.equals(singleTimeInfo)) {
                  if (!next.equals(this.activity.singleTimeInfo)) {
                     CommonUtils2.showToastRes(R.string.toast_time_period_added);
                     return;
                  }
                  break;
               }
            }
         }
         this.activity.setLoadingVisible(true);
         JSONArray safeJsonArray = new SafeJsonArray();
         // In add mode the new plan goes first in the array, followed by every existing plan
         // unchanged.
         if (this.activity.isAddMode) {
            JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
            jsonObjectWrapper.put("enable", true);
            jsonObjectWrapper.put("time", this.activity.timeText.getText().toString());
            if (this.activity.isSingle) {
               jsonObjectWrapper.put("once", 1);
            } else {
               jsonObjectWrapper.put("repeat", this.activity.selectedRepeatToJson());
            }
            // count is stored as a number parsed from the count text, and "once" takes the place
            // of "repeat" for a single-shot plan.
            jsonObjectWrapper.put("count", Integer.valueOf(this.activity.timesText.getText().toString()));
            jsonObjectWrapper.put("msg_enable", this.activity.soundSwitch.checked);
            safeJsonArray.put(jsonObjectWrapper);
         }
         while (i2 < this.activity.valviViaPlans.size()) {
            SingleTimeInfo singleTimeInfo2 = (SingleTimeInfo) this.activity.valviViaPlans.get(i2);
            // In edit mode the plan at activity.position is replaced by the form values and the
            // others are copied. With three plans and position 1 the array is [plan0, edited,
            // plan2]; in add mode it is [new, plan0, plan1, plan2].
            if (i2 != this.activity.position || this.activity.isAddMode) {
               JsonObjectWrapper jsonObjectWrapper2 = new JsonObjectWrapper();
               jsonObjectWrapper2.put("enable", singleTimeInfo2.isEnable());
               jsonObjectWrapper2.put("time", singleTimeInfo2.getTime());
               if (singleTimeInfo2.isSingle()) {
                  jsonObjectWrapper2.put("once", 1);
               } else {
                  jsonObjectWrapper2.put("repeat", this.activity.listToJsonArray(singleTimeInfo2.getRepeat()));
               }
               jsonObjectWrapper2.put("count", singleTimeInfo2.getCount());
               jsonObjectWrapper2.put("msg_enable", singleTimeInfo2.isMsg_enable());
               safeJsonArray.put(jsonObjectWrapper2);
            } else {
               JsonObjectWrapper jsonObjectWrapper3 = new JsonObjectWrapper();
               jsonObjectWrapper3.put("enable", this.activity.singleTimeInfo.isEnable());
               jsonObjectWrapper3.put("time", this.activity.timeText.getText().toString());
               if (this.activity.isSingle) {
                  jsonObjectWrapper3.put("once", 1);
               } else {
                  jsonObjectWrapper3.put("repeat", this.activity.selectedRepeatToJson());
               }
               jsonObjectWrapper3.put("count", Integer.valueOf(this.activity.timesText.getText().toString()));
               jsonObjectWrapper3.put("msg_enable", this.activity.soundSwitch.checked);
               safeJsonArray.put(jsonObjectWrapper3);
            }
            i2++;
         }
         String jSONArray = safeJsonArray.toString();
         // The exact JSON string sent is also handed to SettingCallback with code 14.
         DeviceManager.getInstance().setFeedTimes(jSONArray, new SettingCallback(this.activity, jSONArray, 14));
      }
   }

   public ValviViaTimeClickListener(ValviViaTimeAddActivity valviViaTimeAddActivity, int i) {
      this.type = i;
      this.activity = valviViaTimeAddActivity;
   }
}
