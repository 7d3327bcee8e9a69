/*
 * Handles each tap on the screen that adds or edits one pet-tease time plan, with action choosing
 * the branch: closing or opening the repeat-frequency popup, opening the time picker, opening the
 * tease-mode list, confirming a delete, or saving. Saving first checks the shown time and repeat
 * days and rejects a plan equal to a different existing one. It then rebuilds the whole plan list
 * as a JSON array and passes it to DeviceManager.setTeasePlan. All state lives on the activity:
 * the popup and the mode dialog built here are stored back on it, so later clicks and other
 * listeners reuse them.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.QuestionAdapter;
import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectTeaseAdapter;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import app.callback11.DeviceManager;
import app.dialog2.BottomDialog;
import app.json.JsonObjectWrapper;
import app.json.SafeJsonArray;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DialogUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * One instance serves each clickable view. The same class is also used for the popup's own
 * backdrop and cancel views, which are given actions 6 and 0.
 */
public final class PetTeaseTimeAddClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Every value other than 1 to 5 only dismisses popupWindow.
     */
    public final int action;
    public final PetTeaseTimeAddActivity activity;

    public PetTeaseTimeAddClickListener(PetTeaseTimeAddActivity petTeaseTimeAddActivity, int i) {
        this.action = i;
        this.activity = petTeaseTimeAddActivity;
    }

    @Override
    public final void onClick(View view) {
        PetTeaseTimeAddActivity petTeaseTimeAddActivity = this.activity;
        SingleTimeInfo singleTimeInfo;
        JsonObjectWrapper jsonObjectWrapper;
        String json;
        switch (this.action) {
            case 0:
                // Closing needs popupWindow to exist already; it is assigned in the action 5
                // branch below.
                petTeaseTimeAddActivity.popupWindow.dismiss();
                return;
            case 1: {
                // An empty time label seeds the picker with 00:00. Otherwise the label is parsed
                // as HH:mm, so a label of 07:45 opens the picker at 07:45.
                String str = petTeaseTimeAddActivity.timeText.getText().toString();
                DialogUtils.showBottomDialog(petTeaseTimeAddActivity, 1, 1,
                        CommonUtils.parseTimeMillis(TextUtils.isEmpty(str) ? "00:00" : str, "HH:mm"),
                        new SettingCallbackDispatcher(this, 22));
                return;
            }
            case 2: {
                // The mode dialog and its adapter are built once and kept on the activity; later
                // clicks skip this block and reuse them.
                if (petTeaseTimeAddActivity.optionsPicker == null) {
                    View inflate = LayoutInflater.from(petTeaseTimeAddActivity).inflate(R.layout.bottom_dialog_list, null, false);
                    petTeaseTimeAddActivity.optionsPicker = new BottomDialog(petTeaseTimeAddActivity, inflate, true);
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_list);
                    // The adapter starts with the current selection. Its item clicks go to the
                    // activity through SettingCallbackDispatcher with code 24, not to this
                    // listener.
                    petTeaseTimeAddActivity.teaseAdapter = new ItemSelectTeaseAdapter(petTeaseTimeAddActivity, petTeaseTimeAddActivity.selectedModeItem);
                    androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
                    recyclerView.setAdapter(petTeaseTimeAddActivity.teaseAdapter);
                    petTeaseTimeAddActivity.teaseAdapter.setNewData((List) petTeaseTimeAddActivity.modeItems);
                    ItemSelectTeaseAdapter teaseAdapter = petTeaseTimeAddActivity.teaseAdapter;
                    teaseAdapter.selectedItem = petTeaseTimeAddActivity.selectedModeItem;
                    teaseAdapter.setOnItemClickListener(new SettingCallbackDispatcher(petTeaseTimeAddActivity, 24));
                }
                // Runs on every open, the first included, so the list marks selectedModeItem as it
                // is now, even if it changed while the dialog was hidden.
                ItemSelectTeaseAdapter teaseAdapter = petTeaseTimeAddActivity.teaseAdapter;
                if (teaseAdapter != null) {
                    teaseAdapter.selectedItem = petTeaseTimeAddActivity.selectedModeItem;
                    teaseAdapter.notifyDataSetChanged();
                }
                petTeaseTimeAddActivity.optionsPicker.show();
                return;
            }
            case 3:
                // The label must split on the colon into exactly two parts. 08:30 gives two and
                // passes; an empty label gives one and only shows the time error.
                if (petTeaseTimeAddActivity.timeText.getText().toString().split(":").length != 2) {
                    CommonUtils2.showToastRes(R.string.toast_open_time_error);
                } else if (!petTeaseTimeAddActivity.isSingle && petTeaseTimeAddActivity.getRepeatDays().size() == 0) {
                    CommonUtils2.showToastRes(R.string.toast_select_week);
                } else {
                    // This candidate is used only for the duplicate check. The JSON sent later is
                    // built again from the screen fields.
                    singleTimeInfo = new SingleTimeInfo();
                    singleTimeInfo.setTime(petTeaseTimeAddActivity.timeText.getText().toString());
                    // A new plan starts enabled; an edited plan keeps the enabled state of
                    // sleepTimeInfo.
                    if (petTeaseTimeAddActivity.addMode) {
                        singleTimeInfo.setEnable(true);
                    } else {
                        singleTimeInfo.setEnable(petTeaseTimeAddActivity.sleepTimeInfo.isEnable());
                    }
                    if (petTeaseTimeAddActivity.isSingle) {
                        singleTimeInfo.setSingle(true);
                    } else {
                        singleTimeInfo.setRepeat(petTeaseTimeAddActivity.getRepeatDays());
                    }
                    // The first plan equal to the new one must be the plan being edited
                    if (petTeaseTimeAddActivity.sleepTimeInfo != null && petTeaseTimeAddActivity.teasePlanList.size() != 0) {
                        Iterator iterator = petTeaseTimeAddActivity.teasePlanList.iterator();
                        while (iterator.hasNext()) {
                            SingleTimeInfo planInfo = (SingleTimeInfo) iterator.next();
                            if (planInfo.equals(singleTimeInfo)) {
                                if (!planInfo.equals(petTeaseTimeAddActivity.sleepTimeInfo)) {
                                    CommonUtils2.showToastRes(R.string.toast_time_period_added);
                                    return;
                                }
                                break;
                            }
                        }
                    }
                    // Loading is shown only after every check has passed, so a rejected save
                    // leaves no spinner behind.
                    petTeaseTimeAddActivity.setLoadingVisible(true);
                    // The device receives the full plan list, not a single change, so every plan
                    // that should remain must be put into this array.
                    JSONArray jsonArray = new SafeJsonArray();
                    // In add mode the new plan goes first, ahead of all existing plans.
                    if (petTeaseTimeAddActivity.addMode) {
                        jsonObjectWrapper = new JsonObjectWrapper();
                        jsonObjectWrapper.put("enable", true);
                        jsonObjectWrapper.put("time", petTeaseTimeAddActivity.timeText.getText().toString());
                        if (petTeaseTimeAddActivity.isSingle) {
                            jsonObjectWrapper.put("once", 1);
                        } else {
                            jsonObjectWrapper.put("repeat", petTeaseTimeAddActivity.getRepeatDaysJson());
                        }
                        // The mode value is looked up from the label text in timesText.
                        jsonObjectWrapper.put("mode", petTeaseTimeAddActivity.getModeValue(petTeaseTimeAddActivity.timesText.getText().toString()));
                        jsonObjectWrapper.put("msg_enable", petTeaseTimeAddActivity.soundSwitch.checked);
                        // The auto field is written only when the camera's getApt() value is above
                        // zero, both here and for each copied plan.
                        if (petTeaseTimeAddActivity.cameraInfo.getApt() > 0) {
                            jsonObjectWrapper.put("auto", petTeaseTimeAddActivity.teaseAutoSwitch.checked);
                        }
                        jsonArray.put(jsonObjectWrapper);
                    }
                    // Copies each existing plan in order. In edit mode the entry at position is
                    // replaced by the screen values; in add mode none is replaced. With three
                    // plans and position 1, editing sends plan 0, the edited values, then plan 2,
                    // while adding sends the new plan, then plans 0, 1 and 2.
                    int index = 0;
                    while (index < petTeaseTimeAddActivity.teasePlanList.size()) {
                        SingleTimeInfo planInfo = (SingleTimeInfo) petTeaseTimeAddActivity.teasePlanList.get(index);
                        if (index != petTeaseTimeAddActivity.position || petTeaseTimeAddActivity.addMode) {
                            jsonObjectWrapper = new JsonObjectWrapper();
                            jsonObjectWrapper.put("enable", planInfo.isEnable());
                            jsonObjectWrapper.put("time", planInfo.getTime());
                            if (planInfo.isSingle()) {
                                jsonObjectWrapper.put("once", 1);
                            } else {
                                jsonObjectWrapper.put("repeat", petTeaseTimeAddActivity.toJsonArray(planInfo.getRepeat()));
                            }
                            // Saved plans already carry their mode as getCount(), so no label
                            // lookup is needed for them.
                            jsonObjectWrapper.put("mode", planInfo.getCount());
                            jsonObjectWrapper.put("msg_enable", planInfo.isMsg_enable());
                            if (petTeaseTimeAddActivity.cameraInfo.getApt() > 0) {
                                jsonObjectWrapper.put("auto", planInfo.isAuto());
                            }
                            jsonArray.put(jsonObjectWrapper);
                        } else {
                            // The edited plan takes the values currently shown on screen
                            JsonObjectWrapper jsonObjectWrapper2 = new JsonObjectWrapper();
                            jsonObjectWrapper2.put("enable", petTeaseTimeAddActivity.sleepTimeInfo.isEnable());
                            jsonObjectWrapper2.put("time", petTeaseTimeAddActivity.timeText.getText().toString());
                            if (petTeaseTimeAddActivity.isSingle) {
                                jsonObjectWrapper2.put("once", 1);
                            } else {
                                jsonObjectWrapper2.put("repeat", petTeaseTimeAddActivity.getRepeatDaysJson());
                            }
                            jsonObjectWrapper2.put("mode", petTeaseTimeAddActivity.getModeValue(petTeaseTimeAddActivity.timesText.getText().toString()));
                            jsonObjectWrapper2.put("msg_enable", petTeaseTimeAddActivity.soundSwitch.checked);
                            if (petTeaseTimeAddActivity.cameraInfo.getApt() > 0) {
                                jsonObjectWrapper2.put("auto", petTeaseTimeAddActivity.teaseAutoSwitch.checked);
                            }
                            jsonArray.put(jsonObjectWrapper2);
                        }
                        index++;
                    }
                    // The same JSON string goes both to the request and to SettingCallback, which
                    // is created with code 16.
                    json = jsonArray.toString();
                    DeviceManager.getInstance().setTeasePlan(json, new SettingCallback(petTeaseTimeAddActivity, json, 16));
                }
                return;
            case 4: {
                // Asks for confirmation before deleting. OK comes back to this listener through
                // SettingDialogClickListener with code 22, and cancel goes to
                // DismissDialogClickListener.
                Context context = petTeaseTimeAddActivity.attachedContext;
                CommonUtils2.createMessageDialog(context, context.getString(R.string.alert_tips),
                        petTeaseTimeAddActivity.attachedContext.getString(R.string.alert_delete),
                        petTeaseTimeAddActivity.attachedContext.getString(R.string.com_ok), new SettingDialogClickListener(this, 22),
                        petTeaseTimeAddActivity.attachedContext.getString(R.string.com_cancel), new DismissDialogClickListener(13), true);
                return;
            }
            case 5: {
                // A new popup is built on every click and stored in popupWindow, replacing any
                // earlier one. Both sizes are -1, which means match parent, so it fills the
                // screen.
                View popupView = LayoutInflater.from(petTeaseTimeAddActivity).inflate(R.layout.pop_select_question_all, null, false);
                (petTeaseTimeAddActivity.popupWindow = new PopupWindow(popupView, -1, -1)).setOutsideTouchable(true);
                petTeaseTimeAddActivity.popupWindow.setFocusable(true);
                RecyclerView recyclerView2 = (RecyclerView) popupView.findViewById(R.id.recyclerView);
                View view2 = popupView.findViewById(R.id.v_tran);
                View view3 = (TextView) popupView.findViewById(R.id.tv_cancel);
                ((TextView) popupView.findViewById(R.id.tv_title))
                        .setText(petTeaseTimeAddActivity.getResources().getString(R.string.device_tuya_setting_repeat));
                QuestionAdapter questionAdapter = new QuestionAdapter(petTeaseTimeAddActivity, petTeaseTimeAddActivity.frequencyOptions);
                recyclerView2.setAdapter(questionAdapter);
                recyclerView2.setLayoutManager(new LinearLayoutManager(petTeaseTimeAddActivity, 1, false));
                // The backdrop uses action 6 and the cancel text uses action 0; both reach a
                // branch of onClick that only dismisses the popup.
                view2.setOnClickListener(new PetTeaseTimeAddClickListener(petTeaseTimeAddActivity, 6));
                view3.setOnClickListener(new PetTeaseTimeAddClickListener(petTeaseTimeAddActivity, 0));
                // A picked frequency is handled by PetTeaseTimeCallback on the activity, not by
                // this class.
                questionAdapter.listener = new PetTeaseTimeCallback(petTeaseTimeAddActivity);
                petTeaseTimeAddActivity.popupWindow.showAsDropDown(petTeaseTimeAddActivity.topView, 0, 0);
                return;
            }
            default:
                petTeaseTimeAddActivity.popupWindow.dismiss();
                return;
        }
    }
}
