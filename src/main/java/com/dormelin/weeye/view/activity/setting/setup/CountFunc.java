/*
 * Shared click handler whose type, fixed at construction, selects what the target is cast to and
 * how position is used. The cases advance a guide, send a canned customer-service reply, remove a
 * feedback photo, toggle a single-choice camera selection, pick a device for a problem report,
 * forward device-kind and question clicks, and open a file preview. The target must be of the
 * class the chosen type expects, or the cast throws ClassCastException.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.Devices;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;
import com.dormelin.weeye.view.activity.user.OnlineHelpSelectActivity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;
import com.dormelin.weeye.view.adapter.CustomerServiceAdapter;
import com.dormelin.weeye.view.adapter.CustomerServiceAdapter2;
import com.dormelin.weeye.view.adapter.FeedbackPhotoAdapter;
import com.dormelin.weeye.view.adapter.ProblemPhotoAdapter;
import com.dormelin.weeye.view.adapter.SquareCameraAdapter;
import com.dormelin.weeye.view.adapter.ProblemCameraAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callback.DeviceCallback;

import app.ui.adapter.QuestionAdapter;
import app.ui.adapter.OnQuestionClickListener;

import api.config.ApiConfig;

import dispatch6.EnableCallback;

import app.EventBus;

import app.devicesetup.adapter.DeviceKindAdapter;
import app.devicesetup.adapter.DeviceSelectListener;
import app.devicesetup.adapter.DeviceGroupAdapter;

import app.feedback.MaterialPreviewAdapter;

public final class CountFunc implements View.OnClickListener {

    /**
     * Cast to a different class in each case, so its runtime class must match the type field.
     */
    public final  Object target;
    public final  int position;

    /**
     * Selects the case in onClick: 0 through 7 are explicit, and any other value opens the
     * material preview.
     */
    public final int type;

    public CountFunc(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                GuideRightPlacePicActivity.jumpToNextGuide(((GuideRightPlacePicActivity) target), position);
                break;
            case 1: {
                int index = position;
                // Position 0 is ignored and the rest shift down by one, so row 1 maps to items
                // index 0. For example, a click on row 3 sends the issueDesc of items.get(2).
                if(index>0){
                    EventBus eventBus=((CustomerServiceAdapter2) target).listener;
                    if(eventBus!=null){
                        index--;
                        // Nothing is sent until the adapter's pageHolder has been set.
                        if(((CustomerServiceAdapter)eventBus.adapter).pageHolder!=null){
                            List items = (List) eventBus.items;
                            // Each reply is an issue parsed by Gson into a map; its issueDesc is
                            // sent as the user's message.
                            Map item = (Map) items.get(index);
                            ((CustomerServiceAdapter)eventBus.adapter).pageHolder.sendText((String) item.get("issueDesc"));
                        }

                    }
                }
                break;
            }
            case 2:
                List list2 =((FeedbackPhotoAdapter) target).activity.imageList;
                // Removes by index, so position must still match the list after earlier removals;
                // the whole list is then redrawn.
                list2.remove(position);
                ((FeedbackPhotoAdapter) target).activity.imageAdapter.notifyDataSetChanged();
                break;
            case 3:
                // A maxCount of 0 targets the first image list and its adapter; any other value
                // targets the second list.
                if(((ProblemPhotoAdapter) target).maxCount==0){
                    ((ProblemPhotoAdapter) target).activity.imageList.remove(position);
                    ((ProblemPhotoAdapter) target).activity.firstImageAdapter.notifyDataSetChanged();
                }else {
                    ((ProblemPhotoAdapter) target).activity.secondImageList.remove(position);
                    ((ProblemPhotoAdapter) target).activity.secondImageAdapter.notifyDataSetChanged();
                }
                break;
            case 4: {
                SquareCameraAdapter squareCameraAdapter = ((SquareCameraAdapter) target);
                OnlineHelpSelectActivity activity = squareCameraAdapter.activity;
                ArrayList<CameraInfo> cameras = squareCameraAdapter.cameras;
                // The adapter's type field holds the currently checked row, or -1 when none is
                // checked.
                int lastPosition = squareCameraAdapter.type;
                // Clicking the checked row toggles it. Clicking another row unchecks the old one
                // and checks the new one; for example, with 2 stored, a click on 5 clears 2,
                // checks 5 and stores 5. The stored index is kept when a row is unchecked, so the
                // next click on that row checks it again.
                if (position == lastPosition) {
                    cameras.get(position).setCheck(!cameras.get(position).isCheck());
                } else {
                    if (lastPosition != -1) {
                        cameras.get(lastPosition).setCheck(false);
                        squareCameraAdapter.notifyItemChanged(lastPosition, 0);
                    }
                    cameras.get(position).setCheck(true);
                    squareCameraAdapter.type = position;

                }
                squareCameraAdapter.notifyItemChanged(position, 0);
                // The serial-number input is enabled only when no camera is checked; the loop
                // stops at the first checked one.
                boolean isSnInputEnable = true;
                for (BaseDeviceInfo baseDeviceInfo : cameras) {
                    if (baseDeviceInfo.isCheck()) {
                        isSnInputEnable = false;
                        break;
                    }
                }
                activity.setSnInputEnabled(isSnInputEnable);
                break;
            }
            case 5: {
                ProblemCameraAdapter problemCameraAdapter = (ProblemCameraAdapter) (target);
                EnableCallback listener = problemCameraAdapter.selectListener;
                if (listener != null) {
                    // listener.target must be a ProblemFeedbackActivity, and deviceList must
                    // hold BaseDeviceInfo items.
                    ProblemFeedbackActivity problemFeedbackActivity = (ProblemFeedbackActivity) listener.target;
                    // Position indexes deviceList directly, with no offset, so the adapter rows
                    // and this list must line up.
                    BaseDeviceInfo deviceInfo = (BaseDeviceInfo) problemFeedbackActivity.deviceList.get(position);
                    problemFeedbackActivity.deviceName = deviceInfo.getDeviceName();
                    problemFeedbackActivity.deviceSerial = deviceInfo.getSnNum();
                    problemFeedbackActivity.deviceNameView.setText(problemFeedbackActivity.deviceName);
                    problemFeedbackActivity.deviceSnInput.setText(problemFeedbackActivity.deviceSerial);
                    problemFeedbackActivity.productType = deviceInfo.getTp();
                    // is4gDevice is set to the result of ApiConfig.isSpecialDeviceType for the
                    // chosen device's type ID.
                    if(ApiConfig.isSpecialDeviceType(deviceInfo.getDevTypeID())){
                        problemFeedbackActivity.is4gDevice = true;
                    }else {
                        problemFeedbackActivity.is4gDevice = false;
                    }
                    // The popup is dismissed last, after the name, serial and product type have
                    // been copied into the activity.
                    problemFeedbackActivity.questionPopup.dismiss();

                }
                break;
            }
            case 6: {
                DeviceKindAdapter deviceKindAdapter = (DeviceKindAdapter) target;
                DeviceCallback deviceCallback = deviceKindAdapter.clickListener;

                // The click is dropped unless both the kind adapter's callback and the group
                // adapter's listener are set.
                if(deviceCallback!=null){
                    int index = position;
                    List devices = deviceKindAdapter.devices;
                    Devices devices1 = (Devices) devices.get(index);
                    DeviceGroupAdapter deviceGroupAdapter = (DeviceGroupAdapter) (deviceCallback.groupAdapter);
                    DeviceSelectListener selectListener= deviceGroupAdapter.listener;
                    if(selectListener!=null){
                        selectListener.onDeviceSelected(devices1);
                    }
                }
                break;
            }
            case 7: {
                QuestionAdapter questionAdapter = (QuestionAdapter) target;
                OnQuestionClickListener listener = questionAdapter.listener;
                if (listener != null) {
                    listener.onItemClick(position);
                }
                break;
            }
            default: {
                // Wraps each path in items2 in a FileInfo, then opens the preview at the clicked
                // position; for example, three paths and position 1 open the second file.
                ArrayList<FileInfo> list = new ArrayList<>();
                for (String filePath : (List<String>) ((MaterialPreviewAdapter) target).items2) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setPath(filePath);
                    list.add(fileInfo);
                }
                ScreenPreviewActivity.startPreview(((MaterialPreviewAdapter) target).context, list, position, false);
                break;
            }

        }

    }



}
