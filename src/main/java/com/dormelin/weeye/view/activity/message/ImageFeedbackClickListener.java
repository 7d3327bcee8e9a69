/*
 * Handles three controls of the image feedback screen, chosen by mode: 0 toggles the default
 * item's check and its icon, 1 opens the AI privacy agreement page, and any other value submits
 * the feedback. Submission reads the check state of itemList, the remark of defaultItem and the
 * alarm message's IDs from ImageFeedbackActivity. It posts them to the feedback endpoint, and the
 * reply goes through ResponseDispatcher to an AlarmImageFeedbackCallback.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.dormelin.weeye.view.CommonWebViewActivity;

import java.util.ArrayList;

import api.config.ApiConfig;
import app.callback11.DeviceManager;
import app.callback11.ResponseDispatcher;
import app.callback11.UserRequestManager;
import app.device.FileLogger;
import app.device.SdkUtils;
import app.fenrofen.http.StringResponseHandler;
import http.HttpRequest;
import com.fenrofen.sdk.http.RequestParams;
import app.text2.MiscUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils;

import androidx.core.provider.OooO0o_2;

public final class ImageFeedbackClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageFeedbackActivity activity;

    public ImageFeedbackClickListener(ImageFeedbackActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                BaseItemInfo baseItemInfo = this.activity.defaultItem;
                // The icon is swapped in the same step as the flag, so after a click the picture
                // matches defaultItem's check state.
                if (!baseItemInfo.isCheck()) {
                    baseItemInfo.setCheck(true);
                    this.activity.otherCheckImage.setImageResource(R.drawable.ic_mode_selected);
                    return;
                } else {
                    baseItemInfo.setCheck(false);
                    this.activity.otherCheckImage.setImageResource(R.drawable.ic_mode_select);
                    return;
                }
            }
            case 1: {
                // Google channel always gets the English agreement, otherwise it follows the language
                ImageFeedbackActivity imageFeedbackActivity = this.activity;
                int i = ImageFeedbackActivity.INITIAL_INDEX;
                String APP_STORE_CHANNEL = CommonUtils2.getMetaData(imageFeedbackActivity, "APP_STORE_CHANNEL");
                StringBuilder sb = new StringBuilder();
                String sb2;
                if (APP_STORE_CHANNEL.equals("google")) {
                    sb2 = MiscUtils.appendTwo(ApiConfig.userId, "/html/cloudstorage/dist/ai_privacy_agreement_en.html", sb);
                } else {
                    if (SdkUtils.getLanguageCode(imageFeedbackActivity).equals("zh")) {
                        sb2 = MiscUtils.appendTwo(ApiConfig.userId, "/html/cloudstorage/dist/ai_privacy_agreement_cn.html", sb);
                    } else {
                        sb2 = MiscUtils.appendTwo(ApiConfig.userId, "/html/cloudstorage/dist/ai_privacy_agreement_en.html", sb);
                    }
                }
                // The chosen path has been appended to ApiConfig.userId by MiscUtils.appendTwo,
                // and the page opens in CommonWebViewActivity with type 1, titled by the
                // device_cloud_storage_desc_key string.
                String string = imageFeedbackActivity.getResources().getString(R.string.device_cloud_storage_desc_key);
                CommonWebViewActivity.startWebViewWithType(1, imageFeedbackActivity, sb2, string);
                return;
            }
            default: {
                ImageFeedbackActivity imageFeedbackActivity2 = this.activity;
                ArrayList arrayList = imageFeedbackActivity2.extraList;
                // extraList is cleared first, so a repeated submit sends only the remarks checked
                // now, not those of earlier clicks.
                arrayList.clear();
                for (BaseItemInfo baseItemInfo2 : (ArrayList<BaseItemInfo>) imageFeedbackActivity2.itemList) {
                    if (baseItemInfo2.isCheck()) {
                        arrayList.add(baseItemInfo2.getRemark());
                    }
                }
                // The checked remarks travel as one string, serialized by
                // CommonUtils.toJsonOrNull, in the type parameter.
                String listToJson = CommonUtils.toJsonOrNull(arrayList);
                // defaultItem's remark is sent as the description whatever its own check state; it
                // joins the checked list only if itemList also holds it.
                String remark = imageFeedbackActivity2.defaultItem.getRemark();
                // With nothing checked in itemList, no request is made and the ai_feedback_tip
                // toast is shown instead.
                if (arrayList.size() > 0) {
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    String valueOf = String.valueOf(imageFeedbackActivity2.alarmMessage.getDeviceID());
                    String valueOf2 = String.valueOf(imageFeedbackActivity2.alarmMessage.getMsgID());
                    int i3 = imageFeedbackActivity2.aiType;
                    AlarmImageFeedbackCallback alarmImageFeedbackCallback = new AlarmImageFeedbackCallback(imageFeedbackActivity2, 1);
                    UserRequestManager userRequestManager = UserRequestManager.getInstance();
                    // OooO0o_2.OooOo0O is given deviceID as its first pair; msgID, type and
                    // description follow, and msgAiType is added only for a positive aiType, so 0
                    // or a negative value leaves it out.
                    RequestParams params = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", valueOf);
                    params.put("msgID", valueOf2);
                    params.put("type", listToJson);
                    if (i3 > 0) {
                        params.put("msgAiType", "" + i3);
                    }
                    params.put("description", remark);
                    StringBuilder sb3 = new StringBuilder("--->feedbackAlarmImage--deviceID: ");
                    sb3.append(valueOf);
                    OooO0o_2.OooOoo(sb3, "; msgID: ", valueOf2, "; type: ", listToJson);
                    FileLogger.logWarn("UserRequestManager", sb3.append("; description: ").append(remark).append("; msgAiType: ").append(i3).toString());
                    StringBuilder sb4 = new StringBuilder();
                    String appendTwo = MiscUtils.appendTwo(ApiConfig.userId, "/v1/app/ai/alarm/feedback", sb4);
                    HttpRequest httpRequest = new HttpRequest(appendTwo);
                    // The headers are built from the endpoint path, the request and params, so
                    // every params.put comes before this line.
                    httpRequest.setHeaders(OooO0o_2.OooOo00("/v1/app/ai/alarm/feedback", httpRequest, params));
                    httpRequest.tag = deviceManager;
                    // The response handler wraps a ResponseDispatcher with code 2 around the
                    // AlarmImageFeedbackCallback created with mode 1.
                    httpRequest.execute(new StringResponseHandler(new ResponseDispatcher(userRequestManager, alarmImageFeedbackCallback, 2)));
                    return;
                }
                imageFeedbackActivity2.showToast(imageFeedbackActivity2.getString(R.string.ai_feedback_tip));
                return;
            }
        }
    }
}
