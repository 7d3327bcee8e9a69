/*
 * Handles the text reply of a device request made from the home device screen, with kind choosing
 * one of two flows. Kind 0 treats the reply as an index and removes that entry from the card item
 * list. It saves what remains as a comma-joined string keyed by user and device, and pushes the
 * same string to both list adapters. Any other kind reads a lock password from a JSON reply,
 * decrypts it with the lock's key and opens the admin-password dialog. The casts fix the types:
 * payload is an ArrayList of Integer for kind 0 and a LockControlInfo otherwise, and
 * callback.target is a HomeDeviceFragment in both.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.dormelin.weeye.view.adapter.HomeDeviceAdapter;
import com.dormelin.weeye.view.adapter.HomeSimplifyAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import app.callback.device.TextCallback;
import app.callback11.DeviceManager;
import app.util.CommonUtils;
import app.util.ToastLogUploader;
import app.core.TripleDesCipher;
import app.json.SafeJsonObject;
import app.device.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceCallback implements TextCallback {
   public final int kind;
   public final ActionCallback callback;
   public final Serializable payload;
   public final CameraInfo info;

   public DeviceCallback(ActionCallback callback, Serializable payload, CameraInfo info, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.payload = payload;
      this.info = info;
   }

   private final void onErrorIgnored(int code, String message) {
   }

   @Override
   public final void onError(int code, String message) {
      // Kind 0 errors end here with no feedback; every other kind closes the loading indicator and
      // shows the message as a toast.
      switch (this.kind) {
         case 0:
            break;
         default:
            ((HomeDeviceFragment)this.callback.target).dismissLoading();
            ToastLogUploader.getInstance().sendToastMessage(0, message);
            break;
      }
   }

   @Override
   public final void onSuccess(String result) {
      switch (this.kind) {
         case 0: {
            ArrayList cardItems = (ArrayList)this.payload;
            HomeDeviceFragment fragment = (HomeDeviceFragment)this.callback.target;
            // The dialog is closed before the reply is parsed, so it closes even when the reply is
            // not a usable index.
            fragment.secondaryDialog.dismiss();
            // A reply that gives a negative result changes nothing. For example, reply "2" on [5,
            // 7, 9] removes 9 and leaves [5, 7]. An index past the end, such as 5 on a three-item
            // list, removes nothing but still rewrites storage and both adapters.
            int index = CommonUtils.parseIntOrMinusOne(result);
            if (index >= 0) {
               if (cardItems.size() > index) {
                  cardItems.remove(index);
               }

               int size = cardItems.size();
               String joined = "";
               if (size > 0) {
                  Iterator iterator = cardItems.iterator();
                  while (iterator.hasNext()) {
                     // Each element is prefixed with a comma, so [5, 7] becomes ",5,7". An element
                     // that is not an Integer throws ClassCastException here.
                     joined = joined + "," + (Integer)iterator.next();
                  }
               }

               DeviceManager.getInstance();
               long userID = DeviceManager.getUser().getUserID();
               BaseDeviceInfo deviceInfo = this.info;
               // The storage key joins the user ID and the device ID with no separator between
               // them.
               PreferenceStore.putString("HOME_DEVICE_CARD_ITEM" + userID + deviceInfo.getDeviceID(), joined);
               HomeSimplifyAdapter allDevicesAdapter = fragment.allDevicesAdapter;
               // Each adapter is updated only when it exists, and both receive the same string
               // that was stored, so the two lists match storage.
               if (allDevicesAdapter != null) {
                  String deviceID = deviceInfo.getDeviceID();
                  allDevicesAdapter.getCardConfigMap().put(deviceID, joined);
                  allDevicesAdapter.notifyDataSetChanged();
               }

               HomeDeviceAdapter roomDevicesAdapter = fragment.roomDevicesAdapter;
               if (roomDevicesAdapter != null) {
                  String deviceID = deviceInfo.getDeviceID();
                  roomDevicesAdapter.cardItems.put(deviceID, joined);
                  roomDevicesAdapter.notifyDataSetChanged();
               }
            }
            return;
         }
         default: {
            LockControlInfo lockInfo = (LockControlInfo)this.payload;
            ActionCallback actionCallback = this.callback;
            ((HomeDeviceFragment)actionCallback.target).dismissLoading();
            JSONObject lockObject;
            try {
               SafeJsonObject response = new SafeJsonObject(result, 0);
               // A reply without this key ends the flow silently, with no dialog and no toast.
               if (!response.has("5051")) {
                  return;
               }
               lockObject = response.optSafeJSONObject("5051");
            } catch (JSONException e) {
               // A malformed reply shows no dialog.
               e.printStackTrace();
               return;
            }

            try {
               // The password field is decrypted with the key carried by the lock info; a
               // decryption failure is handled by the catch below.
               String password = TripleDesCipher.decryptWithKey(lockInfo.getKey(), lockObject.optString("password"));
               ActionCallback.showAdminPasswordDialog(actionCallback, lockInfo, this.info, password);
            } catch (Exception e) {
               // A password that fails to decrypt shows no dialog.
               e.printStackTrace();
            }
            return;
         }
      }
   }
}
