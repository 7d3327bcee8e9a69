/*
 * Routes the answers of many different HTTP requests to their callers. The int kind fixed at
 * construction picks the switch branch in onResponse that handles each ResponseData. Every branch
 * casts target to the callback type it expects, logs the body under a request label, and treats
 * resultCode 1001 as success. On success most branches pass the raw body on, while some first
 * parse the JSON (calendar days, Alexa status, app config, shared devices). On failure most
 * branches pass resultCode and message to the callback's error method. Kind and target must be
 * paired when the object is built, because a mismatch only fails with ClassCastException once a
 * response arrives.
 */
package app.callback11;

import app.callback3.CallbackRouter;
import app.chime.OnlineStatusCallback;
import app.chime.RingsCallback;
import app.core.GsonUtil;
import app.device.FileLogger;
import app.device.SdkUtils;
import app.dispatch6.ActionDispatcher;
import app.dispatch6.DeviceShareLoader;
import app.dispatch6.SensitivityResponseCallback;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;
import task.DayRecordTask;

import android.text.TextUtils;

import com.elvifen.module_add_device.view.ApiCallback;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.fenrofen.sdk.bean.AlexaInfo;
import com.fenrofen.sdk.bean.AppConfigInfo;
import com.fenrofen.sdk.bean.ShareDeviceInfo;
import com.dormelin.weeye.view.activity.message.AiSummaryLoadCallback;
import com.dormelin.weeye.view.activity.setting.AlexaCallbacks;
import com.dormelin.weeye.view.activity.setting.CustomAiSaveCallback;
import com.dormelin.weeye.view.activity.user.ActivityApiCallback;
import com.dormelin.weeye.view.fragment.CallbackDispatcher2;
import com.dormelin.weeye.view.fragment.DeviceShareFragment;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Holds no mutable state beyond its two final fields, so an instance handles every response it
 * gets in the same way, with the branch chosen by kind and never changed.
 */
public final class SettingResponseHandler implements NetworkClient {
   /**
    * The callback that receives the outcome. Its concrete type depends on kind, and it is read and
    * cast only inside onResponse.
    */
   public final Object target;
   /**
    * Selects the switch branch. Each value 0 to 29 has its own case, and any other value falls to
    * the default setOnvif branch.
    */
   public final int kind;

   // The second argument is not stored.
   public SettingResponseHandler(final int kind, final Object outer, final Object target) {
      // Only kind and target are kept, so this form behaves exactly like the two-argument
      // constructor given the same kind and target.
      this.kind = kind;
      this.target = target;
   }

   /**
    * Same result as the three-argument form, but the arguments come in the opposite order: target
    * first, then kind.
    */
   public SettingResponseHandler(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onResponse(final ResponseData data) {
      // Every case follows the same pattern: cast target, build a log prefix naming the request,
      // log the body, then branch on resultCode.
      switch (this.kind) {
         case 0: {
            final DeviceParamCallback2 deviceParamCallback2 = (DeviceParamCallback2) this.target;
            final StringBuilder sb = new StringBuilder("--->setAnimalDetectionSensitivity: ");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb);
            // 1001 is the one success code checked in every branch. Any other value takes the
            // error path of that branch.
            if (data.resultCode == 1001) {
               deviceParamCallback2.onSuccess(data.body);
            } else {
               deviceParamCallback2.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 1: {
            final ParamSetCallback2 paramSetCallback2 = (ParamSetCallback2) this.target;
            final StringBuilder sb2 = new StringBuilder("--->setFlightSoundLightAlarmType: ");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb2);
            if (data.resultCode == 1001) {
               paramSetCallback2.onSuccess(data.body);
            } else {
               paramSetCallback2.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 2: {
            final DeviceParamCallback deviceParamCallback = (DeviceParamCallback) this.target;
            final StringBuilder sb3 = new StringBuilder("--->setNoEatDetEnable: ");
            CommonHelper.appendAndLog(data.body, "tag", sb3);
            if (data.resultCode == 1001) {
               deviceParamCallback.onSuccess(data.body);
            } else {
               deviceParamCallback.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 3: {
            final OnvifSettingCallback onvifSettingCallback = (OnvifSettingCallback) this.target;
            final StringBuilder sb4 = new StringBuilder("--->switchRgbLightMode: ");
            CommonHelper.appendAndLog(data.body, "tag", sb4);
            if (data.resultCode == 1001) {
               onvifSettingCallback.onSuccess(data.body);
            } else {
               onvifSettingCallback.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 4: {
            // Leaving a family reports success with no payload, so onSuccess takes no argument
            // here, and errors go through onError2.
            final CallbackRouter callbackRouter = (CallbackRouter) this.target;
            final StringBuilder sb5 = new StringBuilder("--->leaveFamily:");
            CommonHelper.appendAndLog(data.body, "tag", sb5);
            if (data.resultCode == 1001) {
               callbackRouter.onSuccess();
            } else {
               callbackRouter.onError2(data.resultCode, data.getMessage());
            }
         }
         break;
         case 5: {
            final AiSummaryLoadCallback aiSummaryLoadCallback = (AiSummaryLoadCallback) this.target;
            final StringBuilder sb6 = new StringBuilder("--->getAiSummaryCalendar: ");
            // The result code goes into the log prefix ahead of the body, so a failed call logs a
            // prefix such as "--->getAiSummaryCalendar: 1002--".
            sb6.append(data.resultCode);
            sb6.append("--");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb6);
            if (data.resultCode == 1001) {
               // The list starts empty, so setMarkedDays still runs with an empty list when
               // getJson returns null.
               final ArrayList<Integer> list = new ArrayList<Integer>();
               if (data.getJson() != null) {
                  final SafeJsonArray optSafeJSONArray = data.getJson().optSafeJSONArray("result");
                  try {
                     // characters 6-8 of each date string hold the day
                     for (int i = 0; i < optSafeJSONArray.length(); ++i) {
                        // substring(6, 8) keeps the characters at indexes 6 and 7, so a value
                        // ending in "07" yields 7. A non-numeric pair throws
                        // NumberFormatException, which ends the loop and keeps the days already
                        // added.
                        list.add(Integer.valueOf(optSafeJSONArray.optString(i).substring(6, 8)));
                     }
                  } catch (NumberFormatException obj) {
                  }
               }
               // The calendar adapter inside the callback's activity is updated directly instead
               // of through a callback method.
               aiSummaryLoadCallback.activity.calendarAdapter.setMarkedDays(list);
            } else {
               // On failure the message is read and dropped, so the callback is not called and the
               // calendar marks are left as they were.
               data.getMessage();
            }
         }
         break;
         case 6: {
            final ResultDispatcher resultDispatcher = (ResultDispatcher) this.target;
            final StringBuilder sb7 = new StringBuilder("--->setFlightPirDuration: ");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb7);
            if (data.resultCode == 1001) {
               resultDispatcher.onSuccess(data.body);
            } else {
               resultDispatcher.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 7: {
            final AlexaCallbacks alexaCallbacks = (AlexaCallbacks) this.target;
            final StringBuilder sb8 = new StringBuilder("--->linkAlexa: ");
            sb8.append(data.resultCode);
            sb8.append("---");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb8);
            if (data.resultCode == 1001) {
               final SafeJsonObject json = data.getJson();
               if (json != null) {
                  // The JSON parsed, but the link state comes from the "status" and "error" fields
                  // inside "result" rather than from resultCode.
                  final JSONObject optSafeJSONObject = json.optSafeJSONObject("result");
                  final String optString = optSafeJSONObject.optString("status");
                  final String optString2 = optSafeJSONObject.optString("error");
                  // Only status "ENABLED" counts as linked. Any other status, including an absent
                  // one, reports code 1002 with the server's error text, even though the request
                  // itself returned 1001.
                  if (TextUtils.equals(optString, "ENABLED")) {
                     alexaCallbacks.onSuccess();
                  } else {
                     alexaCallbacks.onFailure(1002, optString2);
                  }
               } else {
                  // When the body could not be read as JSON, the original result code and message
                  // are reported instead of 1002.
                  alexaCallbacks.onFailure(data.resultCode, data.getMessage());
               }
            } else {
               alexaCallbacks.onFailure(data.resultCode, data.getMessage());
            }
         }
         break;
         case 8: {
            final RingsCallback ringsCallback = (RingsCallback) this.target;
            // This branch logs under DeviceManager's simple class name rather than a fixed tag
            // string.
            final String simpleName = DeviceManager.class.getSimpleName();
            final StringBuilder sb9 = new StringBuilder("--->getChimeRings:");
            CommonHelper.appendAndLog(data.body, simpleName, sb9);
            if (data.resultCode == 1001) {
               ringsCallback.onSuccess(data.body);
            } else {
               // Only success reaches ringsCallback. A failure reads the message and drops it
               // without notifying anyone.
               data.getMessage();
            }
         }
         break;
         case 9: {
            final ResultDispatcher resultDispatcher2 = (ResultDispatcher) this.target;
            final StringBuilder sb10 = new StringBuilder("--->setFlightLinkSirenEnable: ");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb10);
            if (data.resultCode == 1001) {
               resultDispatcher2.onSuccess(data.body);
            } else {
               resultDispatcher2.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 10: {
            // The target is a ReleaseTask, and that task's own target field holds the
            // DeviceShareLoader whose list, adapter and fragment are updated below.
            final ReleaseTask mqttCallbackAdapter = (ReleaseTask) this.target;
            final String simpleName2 = DeviceManager.class.getSimpleName();
            final StringBuilder sb11 = new StringBuilder("--->getShareDeviceList:");
            CommonHelper.appendAndLog(data.body, simpleName2, sb11);
            if (data.resultCode == 1001) {
               final SafeJsonArray optSafeJSONArray2 = data.getJson().optSafeJSONArray("result");
               final ArrayList<ShareDeviceInfo> list2 = new ArrayList<ShareDeviceInfo>();
               // Each element of "result" becomes one ShareDeviceInfo, in the same order as the
               // JSON array.
               for (int j = 0; j < optSafeJSONArray2.length(); ++j) {
                  final SafeJsonObject jsonObject = optSafeJSONArray2.getJSONObject(j);
                  final ShareDeviceInfo shareDeviceInfo = new ShareDeviceInfo();
                  // Missing fields default to deviceID -1 and empty strings. The icon field is
                  // filled from deviceTypeName.
                  shareDeviceInfo.setDeviceID(jsonObject.optLong("deviceID", -1L));
                  shareDeviceInfo.setDeviceName(jsonObject.optString("deviceName", ""));
                  shareDeviceInfo.setDeviceIcon(jsonObject.optString("deviceTypeName", ""));
                  // serverTime is read as a string with default "0", so Long.parseLong gives 0
                  // when the field is absent.
                  final String serverTime = jsonObject.optString("serverTime", "0");
                  final SafeJsonArray optSafeJSONArray3 = jsonObject.optSafeJSONArray("userAccountList");
                  final ArrayList<String> list3 = new ArrayList<String>();
                  for (int k = 0; k < optSafeJSONArray3.length(); ++k) {
                     // Each entry of userAccountList goes through SdkUtils.decryptParam together
                     // with that device's serverTime and the share-user path string. The results
                     // keep the array order.
                     list3.add(SdkUtils.decryptParam(Long.parseLong(serverTime), optSafeJSONArray3.optString(k), "/v1/app/share/device/user"));
                  }
                  shareDeviceInfo.setShareUserList(list3);
                  list2.add(shareDeviceInfo);
               }
               FileLogger.logWarn("DeviceSharePresenter", "\u83b7\u53d6\u5206\u4eab\u8bbe\u5907\u5217\u8868\u6210\u529f..." + list2);
               // The loader is reached only after the whole list has been built, so the displayed
               // list is not changed if parsing throws part-way.
               final DeviceShareLoader deviceShareLoader = (DeviceShareLoader) mqttCallbackAdapter.target;
               final ArrayList<ShareDeviceInfo> deviceList = deviceShareLoader.deviceList;
               final DeviceShareFragment fragment = deviceShareLoader.fragment;
               // The list is cleared before the new entries are added, so overlapping loads
               // replace each other's results instead of appending to them.
               deviceList.clear();
               deviceList.addAll(list2);
               // The adapter gets the loader's own deviceList instance, not the temporary list2.
               deviceShareLoader.adapter.setNewData(deviceList);
               // The empty view shows only when the loaded list has no devices.
               if (deviceList.size() > 0) {
                  fragment.showContent();
               } else {
                  fragment.showEmpty();
               }
            } else {
               // Errors go to the ReleaseTask itself, not to the loader, so the fragment's view
               // state is left untouched on failure.
               mqttCallbackAdapter.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 11: {
            final ActionDispatcher actionDispatcher = (ActionDispatcher) this.target;
            final String simpleName3 = DeviceManager.class.getSimpleName();
            final StringBuilder sb12 = new StringBuilder("--->removeFace:");
            CommonHelper.appendAndLog(data.body, simpleName3, sb12);
            if (data.resultCode == 1001) {
               // A removed face carries no payload, so success is signalled without the body.
               actionDispatcher.onSuccess();
            } else {
               actionDispatcher.onFailure(data.resultCode, data.getMessage());
            }
         }
         break;
         case 12: {
            final OnlineStatusCallback onlineStatusCallback = (OnlineStatusCallback) this.target;
            final String simpleName4 = DeviceManager.class.getSimpleName();
            final StringBuilder sb13 = new StringBuilder("--->API_CHIME_STATUS:");
            CommonHelper.appendAndLog(data.body, simpleName4, sb13);
            if (data.resultCode == 1001) {
               onlineStatusCallback.onSuccess(data.body);
            } else {
               onlineStatusCallback.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 13: {
            // Uses the same callback type as kind 1 but logs under the setAlarmMode label.
            final ParamSetCallback2 paramSetCallback3 = (ParamSetCallback2) this.target;
            final StringBuilder sb14 = new StringBuilder("--->setAlarmMode: ");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb14);
            if (data.resultCode == 1001) {
               paramSetCallback3.onSuccess(data.body);
            } else {
               paramSetCallback3.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 14: {
            final DeviceTokenCallback deviceTokenCallback = (DeviceTokenCallback) this.target;
            final StringBuilder sb15 = new StringBuilder("--->setStuckFeedRepair: ");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb15);
            if (data.resultCode == 1001) {
               deviceTokenCallback.onSuccess(data.body);
            } else {
               deviceTokenCallback.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 15: {
            final DayRecordTask dayRecordTask = (DayRecordTask) this.target;
            final StringBuilder sb16 = new StringBuilder("--->getAppConfig: ");
            // The result code is added to the log prefix, the same way as in kinds 5, 17 and 23.
            sb16.append(data.resultCode);
            sb16.append("--");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb16);
            if (data.resultCode == 1001) {
               final SafeJsonObject json2 = data.getJson();
               AppConfigInfo fromJson;
               if (json2 != null) {
                  // Only the "result" field is handed to GsonUtil.fromJson for AppConfigInfo. A
                  // null JSON still calls onData, with null, rather than onFailure, so the task
                  // must accept null.
                  fromJson = (AppConfigInfo) GsonUtil.fromJson(AppConfigInfo.class, json2.optString("result"));
               } else {
                  fromJson = null;
               }
               dayRecordTask.onData(fromJson);
            } else {
               dayRecordTask.onFailure(data.resultCode, data.getMessage());
            }
         }
         break;
         // Kind 29 appears between 15 and 16, but switch order has no effect on matching. It
         // parses the same way as kind 15 but reports to a different callback type, with errors
         // going through onError2.
         case 29: {
            // DeviceManager.getAppConfig, the remote read: the same answer as kind 15, to the caller's callback.
            final app.callback.device.ObjectCallback configCallback = (app.callback.device.ObjectCallback) this.target;
            final StringBuilder sb29 = new StringBuilder("--->getAppConfig: ");
            sb29.append(data.resultCode);
            sb29.append("--");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb29);
            if (data.resultCode == 1001) {
               final SafeJsonObject json29 = data.getJson();
               // As in kind 15, a missing JSON body yields onData(null) rather than an error.
               configCallback.onData(json29 != null ? GsonUtil.fromJson(AppConfigInfo.class, json29.optString("result")) : null);
            } else {
               configCallback.onError2(data.resultCode, data.getMessage());
            }
         }
         break;
         case 16: {
            final DeviceParamCallback2 deviceParamCallback3 = (DeviceParamCallback2) this.target;
            final StringBuilder sb17 = new StringBuilder("--->setPirDetSensitivity: ");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb17);
            if (data.resultCode == 1001) {
               deviceParamCallback3.onSuccess(data.body);
            } else {
               deviceParamCallback3.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 17: {
            final ActivityApiCallback activityApiCallback = (ActivityApiCallback) this.target;
            final StringBuilder sb18 = new StringBuilder("--->requestActiveService: ");
            sb18.append(data.resultCode);
            sb18.append("--");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb18);
            // Success passes the whole body, unlike the Alexa and config branches that parse
            // "result" first.
            if (data.resultCode == 1001) {
               activityApiCallback.onSuccess(data.body);
            } else {
               activityApiCallback.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 18: {
            // The callback type and the setNewTodayFeedPlan log label are paired only through kind
            // 18, so both must change together.
            final ChimeSongCallback chimeSongCallback = (ChimeSongCallback) this.target;
            final StringBuilder sb19 = new StringBuilder("--->setNewTodayFeedPlan: ");
            CommonHelper.appendAndLog(data.body, "tag", sb19);
            if (data.resultCode == 1001) {
               chimeSongCallback.onSuccess(data.body);
            } else {
               chimeSongCallback.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 19: {
            final DeviceParamCallback2 deviceParamCallback4 = (DeviceParamCallback2) this.target;
            final StringBuilder sb20 = new StringBuilder("--->setFlightLinkSirenEnable: ");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb20);
            if (data.resultCode == 1001) {
               deviceParamCallback4.onSuccess(data.body);
            } else {
               deviceParamCallback4.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         // Kinds 2, 20 and 22 share DeviceParamCallback and differ only in their log label.
         case 20: {
            final DeviceParamCallback deviceParamCallback5 = (DeviceParamCallback) this.target;
            final StringBuilder sb21 = new StringBuilder("--->setPtzSpeedLevel: ");
            CommonHelper.appendAndLog(data.body, "tag", sb21);
            if (data.resultCode == 1001) {
               deviceParamCallback5.onSuccess(data.body);
            } else {
               deviceParamCallback5.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 21: {
            // Kinds 14, 21 and 24 share DeviceTokenCallback. The success body is forwarded
            // unparsed.
            final DeviceTokenCallback deviceTokenCallback2 = (DeviceTokenCallback) this.target;
            final StringBuilder sb22 = new StringBuilder("--->unlockBattery: ");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb22);
            if (data.resultCode == 1001) {
               deviceTokenCallback2.onSuccess(data.body);
            } else {
               deviceTokenCallback2.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 22: {
            final DeviceParamCallback deviceParamCallback6 = (DeviceParamCallback) this.target;
            final StringBuilder sb23 = new StringBuilder("--->setSoundLightDuration: ");
            CommonHelper.appendAndLog(data.body, "tag", sb23);
            if (data.resultCode == 1001) {
               deviceParamCallback6.onSuccess(data.body);
            } else {
               deviceParamCallback6.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 23: {
            final AlexaCallbacks alexaCallbacks2 = (AlexaCallbacks) this.target;
            final StringBuilder sb24 = new StringBuilder("--->getAlexaInfo: ");
            sb24.append(data.resultCode);
            sb24.append("---");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb24);
            if (data.resultCode == 1001) {
               final SafeJsonObject json3 = data.getJson();
               AlexaInfo fromJson2;
               if (json3 != null) {
                  // Same pattern as the app config branches: the "result" string is deserialized
                  // into AlexaInfo, and a null JSON gives onData(null).
                  fromJson2 = (AlexaInfo) GsonUtil.fromJson(AlexaInfo.class, json3.optString("result"));
               } else {
                  fromJson2 = null;
               }
               alexaCallbacks2.onData(fromJson2);
            } else {
               // Unlike linkAlexa in kind 7, errors here use onError2 and keep the original result
               // code.
               alexaCallbacks2.onError2(data.resultCode, data.getMessage());
            }
         }
         break;
         case 24: {
            final DeviceTokenCallback deviceTokenCallback3 = (DeviceTokenCallback) this.target;
            final StringBuilder sb25 = new StringBuilder("--->getSDCardInfo--IOT: ");
            CommonHelper.appendAndLog(data.body, "tag", sb25);
            if (data.resultCode == 1001) {
               deviceTokenCallback3.onSuccess(data.body);
            } else {
               deviceTokenCallback3.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 25: {
            final SensitivityResponseCallback sensitivityResponseCallback = (SensitivityResponseCallback) this.target;
            final StringBuilder sb26 = new StringBuilder("--->setDeviceAbility: ");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb26);
            if (data.resultCode == 1001) {
               // Unlike most branches, this passes only the "result" string from the parsed JSON,
               // not the whole body.
               sensitivityResponseCallback.onSuccess(data.getJson().optString("result"));
            } else {
               sensitivityResponseCallback.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 26: {
            final CallbackDispatcher2 callbackDispatcher2 = (CallbackDispatcher2) this.target;
            // Logs through FileLogger.logWithLevel at level 4, with prefix and body as separate
            // arguments instead of a built StringBuilder.
            FileLogger.logWithLevel(4, "UserRequestManager", "--->getAlarmFrequentlyInfo: ", data.body);
            if (data.resultCode == 1001) {
               // Like kind 25, the callback gets the "result" string rather than the raw body.
               callbackDispatcher2.onSuccess(data.getJson().optString("result"));
            } else {
               callbackDispatcher2.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 27: {
            final ApiCallback apiCallback = (ApiCallback) this.target;
            // Uses the same level 4 logging as kind 26, but success forwards the whole body.
            FileLogger.logWithLevel(4, "UserRequestManager", "--->cancelPaypalSubscription: ", data.body);
            if (data.resultCode == 1001) {
               apiCallback.onSuccess(data.body);
            } else {
               apiCallback.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         case 28: {
            final CustomAiSaveCallback customAiSaveCallback = (CustomAiSaveCallback) this.target;
            final StringBuilder sb27 = new StringBuilder("--->removeCustomAiTag: ");
            CommonHelper.appendAndLog(data.body, "UserRequestManager", sb27);
            if (data.resultCode == 1001) {
               // Again only the "result" string from the JSON is passed on success.
               customAiSaveCallback.onSuccess(data.getJson().optString("result"));
            } else {
               customAiSaveCallback.onError(data.resultCode, data.getMessage());
            }
         }
         break;
         default: {
            // Any kind without its own case, including negative values and values above 29, is
            // handled as the setOnvif response, and target is cast to OnvifSettingCallback.
            final OnvifSettingCallback onvifSettingCallback2 = (OnvifSettingCallback) this.target;
            final StringBuilder sb28 = new StringBuilder("--->setOnvif: ");
            CommonHelper.appendAndLog(data.body, "tag", sb28);
            if (data.resultCode == 1001) {
               onvifSettingCallback2.onSuccess(data.body);
            } else {
               onvifSettingCallback2.onError(data.resultCode, data.getMessage());
            }
         }
         break;
      }
   }
}
