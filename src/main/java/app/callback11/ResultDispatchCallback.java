/*
 * A single TextCallback that dispatches by mode and casts target and extra to whatever that mode
 * needs, so pairing a mode with the wrong constructor arguments fails with ClassCastException.
 * Mode 0 clears the cached video-password flag and notifies a settings callback, 1 and 2 pass the
 * stored string to a music callback, 3 stores a light colour, 4 updates the current soothe music,
 * 5 builds SD card info and 6 extracts one string value. Any other mode parses PTZ preset points
 * and may start a snapshot. Errors reach a listener only in modes 0, 5 and 6.
 */
package app.callback11;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.dormelin.weeye.view.activity.device.MusicBabyCallback;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.activity.device.PtzNoOpCallback;
import com.dormelin.weeye.view.activity.setting.SettingResultCallback;
import com.dormelin.weeye.view.fragment.DeviceMusicCallback;

import java.util.ArrayList;

import app.util4.PlaybackTask;

import app.settings3.PermissionRequest;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.playback.DeviceController;


import app.device.FileLogger;

import app.util.ToastLogUploader;


import org.json.JSONException;
import org.json.JSONObject;

public final class ResultDispatchCallback implements app.callback.device.TextCallback {
   /**
    * Selects the branch in both onSuccess and onError, and must match the types stored in target
    * and extra.
    */
   public final int mode;
   /**
    * Holds the listener in every mode except 3, where it holds the colour string instead.
    */
   public final Object target;
   /**
    * Holds a DeviceManager2 in modes 0, 3, 4 and 5, and a String in modes 1, 2, 6 and the PTZ
    * default.
    */
   public final Object extra;

   /**
    * Used for string-keyed modes: key is stored in extra and listener in target.
    */
   public ResultDispatchCallback(int mode, String key, Object listener) {
      this.mode = mode;
      this.target = listener;
      this.extra = key;
   }

   private final void unusedError1(int errCode, String message) {
   }

   private final void unusedError2(int errCode, String message) {
   }

   private final void unusedError3(int errCode, String message) {
   }

   private final void unusedError4(int errCode, String message) {
   }

   private final void unusedError5(int errCode, String message) {
   }

   @Override
   public final void onError(int errCode, String message) {
      switch(this.mode) {
      case 0:
         ((SettingResultCallback) this.target).onError4(errCode, message);
         break;
      case 1:
      case 2:
      case 3:
      case 4:
         // Modes 1 through 4 drop errors, so their listeners only ever hear about success.
         break;
      case 5:
         FileLogger.logInfo("sd--", message);
         ((app.callback.device.SdCardCallback)this.target).onError2(errCode, message);
         break;
      case 6:
         ((app.callback.device.TokenCallback)this.target).onFailure(errCode, message);
         break;
      default:
         break;
      }
   }

   @Override
   public final void onSuccess(String response) {
      switch(this.mode) {
      case 0: {
         // This cast assumes the instance was built with a DeviceManager2; a String extra throws
         // here.
         DeviceParams p = ((DeviceManager2) this.extra).deviceParams;
         if(p != null) {
            p.setIsVideoSetPwd(0);
         }

         ((SettingResultCallback) this.target).onSuccess();
         break;
      }
      case 1:
         ((DeviceMusicCallback) this.target).onSuccess((String) this.extra);
         break;
      case 2:
         ((DeviceMusicCallback) this.target).onSuccess((String) this.extra);
         break;
      case 3: {
         // Mode 3 updates only the cache and notifies nobody, on success or on error.
         DeviceParams p = ((DeviceManager2) this.extra).deviceParams;
         if(p != null) {
            p.setRgbLightColor((String)this.target);
         }
         break;
      }
      case 4: {
         MusicBabyCallback musicCallback = (MusicBabyCallback) this.target;
         DeviceManager2 pullHolder = (DeviceManager2)this.extra;
         // The music callback is notified once, whether or not deviceParams is cached.
         if(pullHolder.deviceParams != null) {
            try {
               JSONObject joStatus = new SafeJsonObject(response, 0);
               if(joStatus.has("385")) {
                  pullHolder.deviceParams.setCurrentSootheMusic(joStatus.optString("385"));
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }

         musicCallback.onSuccess();
         break;
      }
      case 5:
         FileLogger.logInfo("sd--", response);
         try {
            JSONObject jo = new SafeJsonObject(response, 0);
            // The card info is reported only when at least one of these four keys is present;
            // otherwise the listener gets nothing, and a parse error is likewise only logged.
            if(jo.has("114") || jo.has("290") || jo.has("115") || jo.has("116")) {
               SDCardInfo info = new SDCardInfo();
               CameraInfo cameraInfo = ((DeviceManager2) this.extra).cameraInfo;
               // optInt gives 0 when "114" is absent, and the two capacities become empty strings
               // when their keys are missing.
               info.setSdStatus(jo.optInt("114"));
               info.setSdCapacity(jo.optString("115"));
               info.setSdRemainingCapacity(jo.optString("116"));
               ((app.callback.device.SdCardCallback) this.target).onSdCard(info);
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
         break;
      case 6: {
         app.callback.device.TokenCallback tokenCallback = (app.callback.device.TokenCallback) this.target;
         String key = (String) this.extra;
         // Starting from "" means the listener always receives a non-null value: a missing key or
         // an unparseable response both yield "".
         String value = "";
         try {
            JSONObject jo = new SafeJsonObject(response, 0);
            if(jo.has(key)) {
               value = jo.optString(key, "");
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }

         tokenCallback.onSuccess(value);
         break;
      }
      default: {
         PtzNoOpCallback ptzCallback = (PtzNoOpCallback) this.target;
         String key = (String) this.extra;
         FileLogger.logDebug("dev", "result = " + response + " key = " + key);
         ArrayList<PrefabricationPointBean.PtzDTO> ptzList = new ArrayList<>();
         try {
            JSONObject jo = new SafeJsonObject(response, 0);
            // The value under key is itself a JSON array string, and each element is re-parsed as
            // an object carrying p, t and v_id.
            if(jo.has(key)) {
               String points = jo.optString(key, "");
               SafeJsonArray array = new SafeJsonArray(points, 0);
               if(array.length() > 0) {
                  for(int i = 0; i < array.length(); i++) {
                     PrefabricationPointBean.PtzDTO dto = new PrefabricationPointBean.PtzDTO();
                     JSONObject item = new SafeJsonObject(array.get(i).toString(), 0);
                     dto.setP(item.optInt("p"));
                     dto.setT(item.optInt("t"));
                     dto.setVId(item.optInt("v_id"));
                     ptzList.add(dto);
                  }
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error the loading indicator is dismissed here, and the list, possibly
            // partly filled, is still processed below.
            ptzCallback.listener.activity.dismissLoading();
         }

         PairVideoPreviewActivity activity = ptzCallback.listener.activity;
         String tag = activity.className;
         FileLogger.logDebug(tag, "refreshPtzInfo2 ptzDTOList: " + ptzList.toString());
         FileLogger.logDebug(tag,
               "refreshPtzInfo2 currentSelectedVid: " + activity.previewController.cameraInfo.getCurrentSelectedVid());
         FileLogger.logDebug(tag, "refreshPtzInfo2 currentSelectedIndex: " + activity.prefabricationAdapter.selectedIndex);
         // The adapter's selected index picks both the snapshot slot and the image path used
         // below.
         int index = activity.prefabricationAdapter.selectedIndex;
         for(PrefabricationPointBean.PtzDTO dto : ptzList) {
            // Points for other camera views are skipped; only a point whose vid matches the
            // currently selected one acts.
            if(dto.getVId().intValue() != activity.previewController.cameraInfo.getCurrentSelectedVid()) {
               continue;
            }
            // -1/-1 means the camera is still rotating
            if(dto.getP().intValue() == -1 && dto.getT().intValue() == -1) {
               activity.dismissLoading();
               ToastLogUploader.getInstance()
                     .sendToastMessage(0, activity.getString(R.string.device_setting_ptz_rotating));
               break;
            }
            // A matching point becomes a temporary preset of type 0 on the activity before its
            // snapshot is requested.
            activity.prefabricationPoint = new PrefabricationPointBean();
            activity.prefabricationPoint.setType(0);
            activity.prefabricationPoint.setTemp(true);
            activity.prefabricationPoint.setPtz(dto);
            DeviceController controller = activity.previewController.player;
            int[] pointIds = controller.dualCameraIds;
            // The path array from buildImagePaths is indexed by the selected index, so index 1
            // takes the second entry; an index past its end throws ArrayIndexOutOfBoundsException.
            String pointName = controller.buildImagePaths(controller.cameraHolder.cameraInfo.getDeviceID(), pointIds)[index];
            controller.connection.multiSnapshot(index, pointName, new PlaybackTask(controller, 1, index, 6));
         }
         break;
      }
      }
   }

   /**
    * General constructor for modes whose extra is a DeviceManager2; the caller supplies the mode.
    */
   public ResultDispatchCallback(DeviceManager2 holder, Object listener, int mode) {
      this.mode = mode;
      this.extra = holder;
      this.target = listener;
   }

   /**
    * Fixes the mode at 3 and stores the colour in target; the request argument is not kept.
    */
   public ResultDispatchCallback(DeviceManager2 holder, String color, PermissionRequest request) {
      this.mode = 3;
      this.extra = holder;
      this.target = color;
   }
}
