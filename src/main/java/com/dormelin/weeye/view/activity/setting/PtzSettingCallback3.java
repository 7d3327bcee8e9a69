/*
 * Callback for PtzSettingActivity requests, where type 0 reports a setting save and any other type
 * carries the AI analysis project query. A save result dismisses the loading state and shows a
 * success or failure toast, which is skipped once the activity is finishing or destroyed. For the
 * query, errors are ignored. A success body with a "result" field is parsed into an
 * AiAnalyzeProjectBean, stored on the activity and used to load its AI items.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;
import com.fenrofen.sdk.bean.BaseDeviceInfo;

import app.callback.device.TextCallback;
import app.device.SdkUtils;
import app.json.JsonObjectWrapper;
import app.core.GsonUtil;

import org.json.JSONException;

public final class PtzSettingCallback3 implements TextCallback {
   public final int type;
   public final PtzSettingActivity activity;

   @Override
   public void onError(int i, String str) {
      if (this.type == 0) {
         PtzSettingActivity ptzSettingActivity = this.activity;
         if (!ptzSettingActivity.isFinishingOrDestroyed()) {
            ptzSettingActivity.dismissLoading();
            ptzSettingActivity.showToast(R.string.toast_setting_fail);
         }
      }
   }

   @Override
   public void onSuccess(String str) {
      int i = this.type;
      if (i == 0) {
         PtzSettingActivity ptzSettingActivity = this.activity;
         if (!ptzSettingActivity.isFinishingOrDestroyed()) {
            ptzSettingActivity.dismissLoading();
            ptzSettingActivity.showToast(R.string.toast_set_success);
         }
      } else {
         PtzSettingActivity ptzSettingActivity2 = this.activity;
         try {
            JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper(str, 0);
            if (jsonObjectWrapper.has("result")) {
               AiAnalyzeProjectBean aiAnalyzeProjectBean = (AiAnalyzeProjectBean) GsonUtil.fromJson(AiAnalyzeProjectBean.class, jsonObjectWrapper.optString("result"));
               if (aiAnalyzeProjectBean != null) {
                  ptzSettingActivity2.aiAnalyzeProject = aiAnalyzeProjectBean;
                  // Package AI type "0" uses loadAiItems only when the camera's dai value is a
                  // non-empty JSON array, and a missing cameraInfo counts as empty. Every other
                  // case, including any other package type, loads the items with the camera.
                  if ("0".equals(aiAnalyzeProjectBean.getPackageAiType())) {
                     BaseDeviceInfo baseDeviceInfo = ptzSettingActivity2.cameraInfo;
                     if (SdkUtils.isNonEmptyJsonArray(baseDeviceInfo != null ? baseDeviceInfo.getDai() : null)) {
                        PtzSettingActivity.loadAiItems(ptzSettingActivity2, ptzSettingActivity2.aiAnalyzeProject);
                     } else {
                        PtzSettingActivity.loadAiItemsWithCamera(ptzSettingActivity2, ptzSettingActivity2.aiAnalyzeProject);
                     }
                  } else {
                     PtzSettingActivity.loadAiItemsWithCamera(ptzSettingActivity2, ptzSettingActivity2.aiAnalyzeProject);
                  }
               }
            }
         } catch (JSONException e) {
            // A malformed body is rethrown unchecked, since onSuccess cannot throw JSONException.
            throw new RuntimeException(e);
         }
      }
   }

   public PtzSettingCallback3(PtzSettingActivity ptzSettingActivity, int i) {
      this.type = i;
      this.activity = ptzSettingActivity;
   }
}
