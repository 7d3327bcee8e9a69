/*
 * Routes the reply of one text request back to whichever object issued it, with caseId choosing a
 * branch in both onSuccess and onError and fixing how owner, param and extra are cast. Cases 0 to
 * 3 drive add-device screens: saving a room, polling whether a device has been reset, and
 * collecting newly found devices. Cases 1 to 3 may send one follow-up request that reuses this
 * class. Case 4 resolves an image URL for a Glide fetcher before downloading, and case 5 updates
 * the session's current family. Every higher case, including the default, stores param into the
 * DeviceManager's cached DeviceParams on success and then notifies the callback held in extra.
 */
package com.elvifen.module_add_device.view;

import android.text.TextUtils;

import com.dormelin.weeye.view.adapter.FeedPlanSwitchCallback;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CrySootheSetting;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FoodShortageDetectionData;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.RoiInfo;
import com.fenrofen.sdk.bean.SmartReplyBean;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;
import com.fenrofen.sdk.bean.VitalSignsBean;
import com.fenrofen.sdk.bean.WatchPosition;
import com.dormelin.weeye.view.activity.setting.DesiccantActivityCallback;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmCallback;
import com.dormelin.weeye.view.activity.setting.VitalSignsSaveCallback;
import com.dormelin.weeye.view.activity.setting.OnvifNetModeCallback;
import com.dormelin.weeye.view.activity.setting.LeaveMessageCallback;
import com.dormelin.weeye.view.activity.setting.SootheCryCallback;
import com.dormelin.weeye.view.activity.setting.SetPasswordCallback;
import com.dormelin.weeye.view.activity.setting.ValviViaSoundCallback;
import com.dormelin.weeye.view.activity.setting.SettingDataCallback;

import java.util.ArrayList;
import java.util.List;

import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;

import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;

import app.json.SafeJsonObject;

import app.zaldavo.PolygonSettingCallback;

import app.chime.RingsCallback;

import app.device.DeviceJsonParser;
import app.device.FileLogger;

import app.core.ErrorMessages;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.family.viewmodel.FamilyViewModel;
import app.image.DeviceTypeFetcher;
import com.fenrofen.base.common.RxEvent;
import app.AppSession;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import app.adddevice.SmartWiFiPresenter;
import app.dispatch6.ActionDispatcher;
import dispatch6.EnableCallback;
import app.dispatch6.CallbackAdapter;
import app.cache2.EventReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared text result callback; {@code caseId} selects which request the result belongs to.
 */
public final class ChimeSongCallback implements TextCallback {
   /**
    * Fixed at construction. A value that neither switch lists falls to the default branch, which
    * treats owner as a DeviceManager and extra as a VitalSignsSaveCallback, so a mismatched id
    * fails with a ClassCastException when the reply arrives.
    */
   public final int caseId;
   /**
    * The object whose state the reply updates: an activity, presenter, fetcher, view model or
    * DeviceManager, depending on caseId.
    */
   public final Object owner;
   /**
    * The request's payload: the JSON key being polled in cases 1 to 3, the Glide priority in case
    * 4, the new family name in case 5, and the value written into DeviceParams on success from
    * case 6 on.
    */
   public final Object param;
   /**
    * In case 4 and from case 6 on, this is the caller's callback to notify. In case 0 it is the
    * room id, in cases 1 and 3 the serial number, in case 2 the CameraInfo being checked, and in
    * case 5 the new location.
    */
   public final Object extra;

   /**
    * Stores the four values as given. No casting happens until a reply arrives, so a wrong type
    * for the chosen caseId shows up only then.
    */
   public ChimeSongCallback(Object owner, Object param, Object extra, int caseId) {
      this.caseId = caseId;
      this.owner = owner;
      this.param = param;
      this.extra = extra;
   }

   private final void reportErrorCode(int code, String message) {
   }

   private final void reportCancelCode(int code, String message) {
   }

   private final void reportRetryCode(int code, String message) {
   }

   private final void reportTimeoutCode(int code, String message) {
   }

   @Override
   public final void onError(int code, String message) {
      // Most cases cast extra to the same callback type that the matching onSuccess branch uses,
      // so the caller hears about a failure through the object it would hear success through.
      switch(this.caseId) {
      // The failing code is reported with the same selected room and home id that the success
      // branch sends, so stats receive both outcomes of one attempt.
      case 0: {
         AddDeviceSetRoomActivity activity = (AddDeviceSetRoomActivity)this.owner;
         activity.dismissLoading();
         activity.showToast(ErrorMessages.getErrorMessage(code, activity));
         EventReporter.reportRoomResult(code, activity.cameraInfo.getSnNum(), activity.selectedRoom.getRoomId(), (String)this.param);
         return;
      }
      // Errors for the polling and discovery cases 1 to 3 change no state and send no retry.
      case 1:
      case 2:
      case 3:
         break;
      case 4:
         // A cancelled fetch reports nothing. Otherwise the message is wrapped in an Exception and
         // handed to onLoadFailed.
         if (((DeviceTypeFetcher)this.owner).cancelled) {
            break;
         }
         ((DataFetcher.DataCallback)this.extra).onLoadFailed(new Exception(message));
         break;
      // Only the failure flag is posted; the family data is left as it was.
      case 5:
         ((FamilyViewModel)this.owner).isUpdateFamilySuccess().postValue(Boolean.FALSE);
         return;
      case 6:
         ((ResultCallback)this.extra).onError2(code, message);
         return;
      case 7:
         ((ResultCallback)this.extra).onError2(code, message);
         return;
      case 8:
         ((RingsCallback)this.extra).onError(code, message);
         return;
      case 9:
         ((ActionDispatcher)this.extra).onError2(code, message);
         return;
      case 10:
         ((RingsCallback)this.extra).onError(code, message);
         return;
      case 11:
         ((SetPasswordCallback)this.extra).onError2(code, message);
         return;
      case 12:
         ((CallbackAdapter)this.extra).onFailure(code, message);
         return;
      case 13:
         ((OnvifNetModeCallback)this.extra).onError2(code, message);
         return;
      case 14:
         ((PolygonSettingCallback)this.extra).onError2(code, message);
         return;
      case 15:
         ((ResultCallback)this.extra).onError2(code, message);
         return;
      case 16:
         ((PolygonSettingCallback)this.extra).onError2(code, message);
         return;
      // Case 18 forwards the error and then falls into case 17's return, so case 17 itself
      // notifies no one on error.
      case 18:
         ((SoundLightAlarmCallback)this.extra).onError(code, message);
      case 17:
         return;
      case 19:
         ((ActionDispatcher)this.extra).onFailure(code, message);
         return;
      case 20:
         ((DeviceSettingCallback)this.extra).onError(code, message);
         return;
      case 21:
         ((SettingDataCallback)this.extra).onFailure(code, message);
         return;
      case 22:
         ((SettingDataCallback)this.extra).onFailure(code, message);
         return;
      case 23:
         ((EnableCallback)this.extra).onFailure(code, message);
         return;
      case 24:
         ((FeedPlanSwitchCallback)this.extra).onFailure(code, message);
         return;
      case 25:
         ((DesiccantActivityCallback)this.extra).onFailure(code, message);
         return;
      case 26:
         ((SootheCryCallback)this.extra).onFailure(code, message);
         return;
      case 27:
         ((LeaveMessageCallback)this.extra).onFailure(code, message);
         return;
      case 28:
         ((ActionDispatcher)this.extra).onFailure(code, message);
         return;
      // Any caseId not listed above, such as 29, ends here, matching the vital-signs branch of
      // onSuccess.
      default:
         ((VitalSignsSaveCallback)this.extra).onError2(code, message);
         return;
      }
   }

   @Override
   public final void onSuccess(String result) {
      // Most branches from case 6 on update DeviceParams only when the manager has one cached, but
      // they notify their callback either way. The caller is therefore told of success even when
      // there was no cache to update.
      switch(this.caseId) {
      case 0: {
         AddDeviceSetRoomActivity activity = (AddDeviceSetRoomActivity)this.owner;
         // param holds the home id and extra holds the room id. The same home id is sent to
         // stats on both success and error.
         String homeId = activity.selectedFamilyId = (String)this.param;
         activity.selectedRoomId = (String)this.extra;
         activity.dismissLoading();
         activity.goBackHome();
         // Success is reported with code 1001, where the error branch passes the failing code.
         EventReporter.reportRoomResult(1001, activity.cameraInfo.getSnNum(), activity.selectedRoom.getRoomId(), homeId);
         return;
      }
      case 1: {
         String key = (String)this.param;
         AddWiredActivity activity = (AddWiredActivity)this.owner;
         // The reply is ignored once a reset has already been seen or the screen is going away, so
         // a late or duplicate reply cannot send message 1011 a second time.
         if (!activity.hasConnected && !activity.isFinishingOrDestroyed() && !activity.isDestroyed() && result != null) {
            try {
               JSONObject json = new SafeJsonObject(result, 0);
               // A value of 0 under the polled key marks the reset as seen. Any other value, or a
               // missing value read as -1, leaves hasConnected false.
               if (json.has(key)) {
                  if (json.optInt(key, -1) == 0) {
                     activity.hasConnected = true;
                     activity.uiHandler.sendEmptyMessage(1011);
                  }
               } else if (key.equals("1031") && activity.deviceTypeIdExtra == 11) {
                  // device type 11 is queried again with key 801
                  String snNum = (String)this.extra;
                  DeviceManager manager = DeviceManager.getInstance();
                  CameraInfo cameraInfo = activity.cameraInfo;
                  // The follow-up is built with key "801", so when its reply arrives the "1031"
                  // check fails and no further request is chained. For example, a reply lacking
                  // "1031" for a type 11 device sends "801", and a reply of {"801":0} then sets
                  // hasConnected.
                  ChimeSongCallback retry = new ChimeSongCallback(activity, "801", snNum, 1);
                  DeviceManager2.sendDeviceRequest(cameraInfo, "801", snNum, false, retry);
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
         return;
      }
      case 2: {
         String key = (String)this.param;
         CameraInfo info = (CameraInfo)this.extra;
         ConnectDeviceActivity activity = (ConnectDeviceActivity)this.owner;
         ArrayList foundDevices = activity.foundDevices;
         // isNewDevice starts true for each reply. It is cleared only when the device answers 0
         // for the key or is handed to the "801" follow-up, so a null or unparsable reply leaves
         // it true and the device gets listed.
         activity.isNewDevice = true;
         FileLogger.logInfo("wire---", "" + result);
         if (result != null) {
            try {
               JSONObject json = new SafeJsonObject(result, 0);
               if (json.has(key)) {
                  if (json.optInt(key, -1) == 0) {
                     activity.isNewDevice = false;
                  }
               } else if (key.equals("1031") && info.getDevTypeID() == 11) {
                  // device type 11 is queried again with key 801
                  activity.isNewDevice = false;
                  DeviceManager manager = DeviceManager.getInstance();
                  String snNum = info.getSnNum();
                  // The follow-up reuses case 2 with the same CameraInfo, so its reply repeats the
                  // list check below. A non-zero or missing "801" answer can then add the device.
                  ChimeSongCallback retry = new ChimeSongCallback(activity, "801", info, 2);
                  DeviceManager2.sendDeviceRequest(info, "801", snNum, false, retry);
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
         // contains keeps the same device from being listed twice when several replies arrive for
         // it, and the handler is messaged only when the list actually grew.
         if (activity.isNewDevice && !foundDevices.contains(info)) {
            foundDevices.add(info);
            activity.handler.sendEmptyMessage(1011);
         }
         return;
      }
      case 3: {
         String key = (String)this.param;
         SmartWiFiPresenter presenter = (SmartWiFiPresenter)this.owner;
         // Same rule as case 1: a reply that arrives after resetDone is set, or after the hosting
         // activity is finishing, is dropped, which keeps startConnectTask from being reached
         // again.
         if (!presenter.resetDone && !presenter.baseActivity.isFinishingOrDestroyed() && result != null) {
            try {
               JSONObject json = new SafeJsonObject(result, 0);
               if (json.has(key)) {
                  if (json.optInt(key, -1) == 0) {
                     presenter.resetDone = true;
                     // resetDone is set first, so any later reply is stopped by the check above.
                     presenter.startConnectTask(presenter.cameraInfo, true);
                  }
               } else if (key.equals("1031") && presenter.deviceTypeId2 == 11) {
                  // device type 11 is queried again with key 801
                  String snNum = (String)this.extra;
                  DeviceManager manager = DeviceManager.getInstance();
                  CameraInfo info = presenter.cameraInfo;
                  // As in case 1, the retry carries key "801" and is therefore sent at most once
                  // per original request.
                  ChimeSongCallback retry = new ChimeSongCallback(presenter, "801", snNum, 3);
                  DeviceManager2.sendDeviceRequest(info, "801", snNum, false, retry);
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
         return;
      }
      case 4:
         // Once cancelled is set, nothing at all is reported to the DataCallback.
         if (!((DeviceTypeFetcher)this.owner).cancelled) {
            if (!TextUtils.isEmpty(result)) {
               try {
                  // The reply's deviceTypeName field is used as the URL to load. Any exception
                  // from parsing, the timeout lookup or the download start is caught below and
                  // handed to onLoadFailed.
                  String deviceTypeName = new SafeJsonObject(result, 0).optString("deviceTypeName");
                  int timeout = (Integer)((DeviceTypeFetcher)this.owner).options.get(HttpGlideUrlLoader.TIMEOUT);
                  HttpUrlFetcher fetcher = new HttpUrlFetcher(new GlideUrl(deviceTypeName), timeout);
                  ((DeviceTypeFetcher)this.owner).innerFetcher = fetcher;
                  // A cancel that came before the fetcher was stored cannot reach it, so the
                  // download is not started.
                  if (((DeviceTypeFetcher)this.owner).cancelled) {
                     return;
                  }
                  // The inner HttpUrlFetcher reports its outcome straight to the same
                  // DataCallback, so this callback's part ends once loading starts.
                  fetcher.loadData((Priority)this.param, (DataFetcher.DataCallback)this.extra);
               } catch (Exception e) {
                  ((DataFetcher.DataCallback)this.extra).onLoadFailed(e);
               }
            } else {
               ((DataFetcher.DataCallback)this.extra).onLoadFailed(new Exception("result is empty"));
            }
         }
         return;
      case 5: {
         // The session's current family object is changed in place with the new name and location
         // and then posted, so every holder of that object sees the same update.
         FenrofenFamily family = AppSession.getInstance().currentFamily;
         family.setFamilyName((String)this.param);
         family.setLocation((String)this.extra);
         AppSession.getInstance().currentFamily = family;
         FamilyViewModel viewModel = (FamilyViewModel)this.owner;
         viewModel.getFamilyData().postValue(family);
         viewModel.isUpdateFamilySuccess().postValue(Boolean.TRUE);
         RxBus.getInstance().post(new RxEvent.RefreshFamilyManager());
         return;
      }
      case 6: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            // The cache is written only on this success path, so a failed request leaves the
            // cached value unchanged.
            params.setWatchSlot((WatchPosition)this.param);
         }
         ((ResultCallback)this.extra).onSuccess();
         return;
      }
      case 7: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setWatchPositionList((List)this.param);
         }
         ((ResultCallback)this.extra).onSuccess();
         return;
      }
      // The chime ring and motion branches pass the raw reply string on to RingsCallback, unlike
      // most branches, which call onSuccess with no argument.
      case 8:
         if (((DeviceManager)this.owner).deviceParams != null)
            ((DeviceManager)this.owner).deviceParams.setChimeRingUri((String)this.param);
         ((RingsCallback)this.extra).onSuccess(result);
         return;
      case 9: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.roiInfo = (RoiInfo)this.param;
         }
         ((ActionDispatcher)this.extra).onSuccess();
         return;
      }
      case 10:
         if (((DeviceManager)this.owner).deviceParams != null)
            ((DeviceManager)this.owner).deviceParams.setChimeMotionUri((String)this.param);
         ((RingsCallback)this.extra).onSuccess(result);
         return;
      case 11: {
         DeviceManager manager = (DeviceManager)this.owner;
         DeviceParams params = manager.deviceParams;
         if (params != null) {
            params.setVideoPwd((String)this.param);
            // Storing the password also marks the video password as set, with the value 1.
            manager.deviceParams.setIsVideoSetPwd(1);
         }
         ((SetPasswordCallback)this.extra).onSuccess();
         return;
      }
      case 12: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setWirelessChimeSelectSong((String)this.param);
         }
         ((CallbackAdapter)this.extra).onSuccess();
         return;
      }
      case 13: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setOnvifIpConfig((String)this.param);
         }
         ((OnvifNetModeCallback)this.extra).onSuccess();
         return;
      }
      case 14: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setPolygonRoi((String)this.param);
         }
         ((PolygonSettingCallback)this.extra).onSuccess();
         return;
      }
      case 15: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setDevicePacketIgnoreSet((String)this.param);
         }
         ((ResultCallback)this.extra).onSuccess();
         return;
      }
      case 16: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setPolygonPrivacy((String)this.param);
         }
         ((PolygonSettingCallback)this.extra).onSuccess();
         return;
      }
      case 17: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setPetSoundCalling((String)this.param);
         }
         ((ValviViaSoundCallback)this.extra).onSuccess(result);
         return;
      }
      case 18: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setAlarmSoundLightSetting((String)this.param);
         }
         ((SoundLightAlarmCallback)this.extra).onSuccess(result);
         return;
      }
      case 19: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setFoodShortageDetection((FoodShortageDetectionData)this.param);
         }
         ((ActionDispatcher)this.extra).onSuccess();
         return;
      }
      case 20: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setCameraLinkage((String)this.param);
         }
         ((DeviceSettingCallback)this.extra).onSuccess(result);
         return;
      }
      case 21:
         try {
            // param is an object whose "type" field holds another JSON document as a string, so it
            // is parsed twice. For instance, {"type":"{\"a\":1}"} yields an inner object with key
            // a. A parse failure is only logged, and the callback is still told of success.
            String type = new SafeJsonObject((String)this.param, 0).optString("type");
            SafeJsonObject typeJson = new SafeJsonObject(type, 0);
            app.device.JsonListParser.fillDeviceAiTypeFromJson(((DeviceManager)this.owner).deviceParams, typeJson);
         } catch (JSONException e) {
            e.printStackTrace();
         }

         ((SettingDataCallback)this.extra).onSuccess();
         return;
      case 22:
         try {
            // Here "type" is a JSON array. optJSONArray returns null when the field is missing or
            // is not an array, and that null is passed to the parser as is. As in case 21, parsing
            // errors are logged and success is still reported.
            JSONArray types = new SafeJsonObject((String)this.param, 0).optJSONArray("type");
            app.device.JsonListParser.fillDeviceAiTypeFromArray(((DeviceManager)this.owner).deviceParams, types);
         } catch (JSONException e) {
            e.printStackTrace();
         }

         ((SettingDataCallback)this.extra).onSuccess();
         return;
      case 23: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setTimeLapseRecordingConfig((TimeLapseRecordingInfo)this.param);
         }
         ((EnableCallback)this.extra).onSuccess();
         return;
      }
      case 24: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setNewTodayFeedPlan((String)this.param);
         }
         ((FeedPlanSwitchCallback)this.extra).onSuccess();
         return;
      }
      case 25: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setDesiccantInfo((String)this.param);
         }
         ((DesiccantActivityCallback)this.extra).onSuccess();
         return;
      }
      case 26: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setCrySootheSetting((CrySootheSetting)this.param);
         }
         ((SootheCryCallback)this.extra).onSuccess();
         return;
      }
      case 27: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setDeviceSmartReply((SmartReplyBean)this.param);
         }
         ((LeaveMessageCallback)this.extra).onSuccess();
         return;
      }
      case 28: {
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setPolygonStf((String)this.param);
         }
         ((ActionDispatcher)this.extra).onSuccess();
         return;
      }
      default: {
         // Reached for case 29 and any other unlisted id, so callers relying on the default must
         // pass a DeviceManager owner, a VitalSignsBean param and a VitalSignsSaveCallback extra.
         DeviceParams params = ((DeviceManager)this.owner).deviceParams;
         if (params != null) {
            params.setHeartrateDetection((VitalSignsBean)this.param);
         }
         ((VitalSignsSaveCallback)this.extra).onSuccess();
         return;
      }
      }
   }
}
