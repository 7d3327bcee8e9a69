/*
 * Handles a dialog's confirm button for three delete flows chosen by kind. Kind 0 deletes the
 * image on ImagePagerActivity's current page. Kind 1 deletes the event shown in
 * AiSummaryVideoActivity. Any other kind deletes the selected items of NewMsgActivity's current
 * fragment and leaves edit mode. Each branch first dismisses the dialog.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.DialogInterface;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.weeye.view.fragment.SelectableFragment;

import java.util.ArrayList;
import java.util.List;

import app.zaldavo.EventVideoPresenter;

import app.core.GsonUtil;

import app.devicecontrol.MultiTypeHandler;

import app.callback11.DeviceManager;

public final class MessageDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its type must match kind: ImagePagerClickListener for 0, AiSummaryVideoActivity for 1,
     * NewMsgClickListener otherwise; a mismatch throws ClassCastException.
     */
    public final Object data;

    public MessageDialogClickListener(Object object, int type) {
        this.kind = type;
        this.data = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.data;
        switch (this.kind) {
            case 0:
                ImagePagerClickListener listener = (ImagePagerClickListener)target;

                dialogInterface.dismiss();
                ImagePagerActivity imagePagerActivity = listener.activity;
                // Picks the message for the page now shown in the view pager.
                DeviceAlarmMessage deviceAlarmMessage = (DeviceAlarmMessage)imagePagerActivity.alarmMessages.get(imagePagerActivity.fenrofenViewPager.getCurrentItem());
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("");
                stringBuilder.append(deviceAlarmMessage.getIndex());
                String s = stringBuilder.toString();
                String s1 = deviceAlarmMessage.getEventTime();
                imagePagerActivity.setLoadingVisible(true);
                ArrayList<String> arrayList = new ArrayList<String>();
                // The key is event time, a dash, then the index; for example, event time "T" and
                // index 7 give "T-7". The one-item list is sent as JSON with the device ID, and
                // AlarmStatusCallback kind 1 gets the result.
                arrayList.add(s1 + "-" + s);
                DeviceManager.getInstance().deleteAlbumIndex(imagePagerActivity.deviceId, GsonUtil.toJson(arrayList), new AlarmStatusCallback(imagePagerActivity, 1));
                break;
            case 1:
                AiSummaryVideoActivity activity = (AiSummaryVideoActivity)target;
                int defaultValue = AiSummaryVideoActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                EventVideoPresenter presenter = activity.presenter;
                // Without camera info a failure toast is shown and nothing is deleted.
                if (presenter.cameraInfo == null) {
                    activity.showToast(R.string.toast_fail);
                    return;
                }

                // Server messages are deleted by event time, and their message ID goes to
                // MultiTypeHandler kind 16; other messages are passed by ID to
                // presenter.showMessages.
                if (presenter.alarmMessage.isFromServer()) {
                    activity.setLoadingVisible(true);
                    ArrayList<String> list = new ArrayList<String>();
                    List<Long> list1 = new ArrayList<Long>();
                    list1.add(activity.presenter.alarmMessage.getMsgID());
                    list.add(activity.presenter.alarmMessage.getEventTime());
                    DeviceManager.getInstance().deleteEventsByIndex(String.valueOf(activity.presenter.cameraInfo.getDeviceID()), list, new MultiTypeHandler(16,  activity,list1, false));
                }
                else {
                    List<Long> list2 = new ArrayList<Long>();
                    list2.add(activity.presenter.alarmMessage.getMsgID());
                    activity.presenter.showMessages((ArrayList) list2);
                }
                break;
            default:
                NewMsgClickListener clickListener = (NewMsgClickListener)target;

                dialogInterface.dismiss();
                NewMsgActivity newMsgActivity = clickListener.activity;
                ((SelectableFragment) newMsgActivity.currentFragment).deleteSelected();
                newMsgActivity.setEditMode(false);
        }
    }
}
