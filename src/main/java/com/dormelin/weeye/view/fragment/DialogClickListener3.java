/*
 * Runs the action confirmed by a dialog button for the message, device and screenshot screens. The
 * actions include accepting a share request, turning off alarm push, removing or commanding a
 * device, opening the hunting sound settings, and batch-deleting alarm messages, system messages
 * and screenshots. Most branches dismiss the dialog first and then start work that reports back
 * through a dedicated callback object. The batch-delete branches leave edit mode right after
 * starting the request, without waiting for it to finish. Kind 12 keeps the dialog open and hands
 * it to its result and error handlers.
 */
package com.dormelin.weeye.view.fragment;

import io.reactivex.Observable;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.NewBaseFragment;
import com.fenrofen.device.hunting.view.HuntSoundSetActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.bean.SystemMsgForMultiSelect;
import com.dormelin.weeye.view.activity.device.MultiActionCallback;

import java.util.ArrayList;
import java.util.List;

import app.core.ExceptionLogger;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;


import provider.SchedulerProvider;

import schedulers.Schedulers;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import app.callback17.ModeStateUpdater;

import app.callback11.DeviceManager;
import app.util.CommonUtils2;
import app.EventBus;
import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One dialog click listener shared by many screens; kind selects the branch and fixes the runtime
 * types that target and payload must have, since each branch casts them without checking. Kind 4
 * (HuntPreviewToolFragment's), which no file constructs, is in the second copy in
 * src/main/java-extra.
 */
public final class DialogClickListener3 implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object payload;

   public DialogClickListener3(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0: {
            DeviceShareMsgFragment fragment = (DeviceShareMsgFragment)this.target;
            String request = (String)this.payload;
            dialog.dismiss();
            fragment.dealShareRequest(0, 0, request);
            return;
         }
         case 1: {
            HomeDeviceFragment fragment = (HomeDeviceFragment)this.target;
            CameraInfo info = (CameraInfo)this.payload;
            dialog.dismiss();
            // The flag is set on the shared CameraInfo before the request, and the value sent is
            // read back from it. The local object therefore already shows push closed even if the
            // request later fails.
            info.setClosePush(1);
            DeviceHomeViewModel viewModel = fragment.viewModel;
            DeviceManager.getInstance().closeAlarmPush(info.getDeviceID(), info.getClosePush(), null, new DeviceMusicCallback(viewModel, info, 7));
            return;
         }
         case 2: {
            ActionCallback callback = (ActionCallback)this.target;
            CameraInfo info = (CameraInfo)this.payload;
            HomeDeviceFragment fragment = (HomeDeviceFragment)callback.target;
            // Device type 16 is handled locally and the dialog is left open. The cache entry is
            // removed, the list is refreshed, and a success toast and a result event are sent,
            // with no device command. Every other type dismisses the dialog and sends command 0.
            if (info.getDevTypeID() == 16) {
               CommonUtils2.removeDeviceCache(info);
               fragment.viewModel.refreshDevices();
               CommonUtils2.showToastRes(R.string.toast_operation_success);
               CommonHelper.notifyResult(false, EventBus.getDefault());
            } else {
               dialog.dismiss();
               fragment.viewModel.sendDeviceCommand(0, info);
            }
            return;
         }
         case 3: {
            ActionCallback callback = (ActionCallback)this.target;
            CameraInfo info = (CameraInfo)this.payload;
            dialog.dismiss();
            ((HomeDeviceFragment)((ActionCallback)((ActionCallback)((AiSummaryListCallback)callback.target).target).target).target).viewModel.sendDeviceCommand(0, info);
            return;
         }
         case 5: {
            HuntingLiveFragment fragment = (HuntingLiveFragment)this.target;
            CameraInfo info = (CameraInfo)this.payload;
            dialog.dismiss();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The activity is started from the presenter's context, with the camera info passed
            // under the "cameraInfo" extra.
            intent.setClass(fragment.presenter.context, HuntSoundSetActivity.class);
            bundle.putSerializable("cameraInfo", info);
            intent.putExtras(bundle);
            fragment.presenter.context.startActivity(intent);
            return;
         }
         case 6: {
            MainMsgAlarmFragment fragment = (MainMsgAlarmFragment)this.target;
            List list = (List)this.payload;
            dialog.dismiss();
            fragment.baseActivity.showLoading();
            // Two observables built over the same selection are zipped pairwise by handler mode
            // 18. The work runs on the io scheduler and results reach DeleteAlarmMessageCallback
            // on the main thread. Edit mode is left immediately, before the deletion completes.
            Observable.zip(Observable.create(new FragmentActionHandler(16, fragment, list)), Observable.create(new MultiSelectDeviceAction(fragment, list, 1)), new DeviceActionHandler(18)).subscribeOn(SchedulerProvider.io).observeOn(Schedulers.mainThread()).subscribe(new DeleteAlarmMessageCallback(fragment, list, 0));
            fragment.setEditMode(false, true);
            return;
         }
         case 7: {
            MainMsgAlarmFragment_1 fragment = (MainMsgAlarmFragment_1)this.target;
            List list = (List)this.payload;
            dialog.dismiss();
            fragment.baseActivity.showLoading();
            // Same pipeline as kind 6 for the other alarm fragment, using handler modes 17, 2 and
            // 20 and callback variant 1.
            Observable.zip(Observable.create(new FragmentActionHandler(17, fragment, list)), Observable.create(new MultiSelectDeviceAction(fragment, list, 2)), new DeviceActionHandler(20)).subscribeOn(SchedulerProvider.io).observeOn(Schedulers.mainThread()).subscribe(new DeleteAlarmMessageCallback(fragment, list, 1));
            fragment.setEditMode(false, true);
            return;
         }
         case 8: {
            MainMsgSystemFragment fragment = (MainMsgSystemFragment)this.target;
            List list = (List)this.payload;
            dialog.dismiss();
            fragment.baseActivity.showLoading();
            ArrayList msgIds = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
               // IDs are sent as strings made by concatenation, so a message ID of 42 becomes
               // "42".
               msgIds.add("" + ((SystemMsgForMultiSelect)list.get(i)).data.getMsgID());
            }
            DeviceManager.getInstance().deleteAlertMessages(msgIds, new SystemMsgDeleteCallback(fragment, 2));
            fragment.setEditMode(false, true);
            return;
         }
         case 9: {
            // Kinds 9 and 10 differ only in the fragment cast; both start the Intent carried as
            // payload from the fragment's context.
            NewBaseFragment fragment = (MainMsgSystemFragment)this.target;
            Intent intent = (Intent)this.payload;
            dialog.dismiss();
            fragment.context.startActivity(intent);
            return;
         }
         case 10: {
            NewBaseFragment fragment = (MainMsgSystemFragment_1)this.target;
            Intent intent = (Intent)this.payload;
            dialog.dismiss();
            fragment.context.startActivity(intent);
            return;
         }
         case 11: {
            MainMsgSystemFragment_1 fragment = (MainMsgSystemFragment_1)this.target;
            List list = (List)this.payload;
            dialog.dismiss();
            fragment.baseActivity.showLoading();
            ArrayList msgIds = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
               msgIds.add("" + ((SystemMsgForMultiSelect)list.get(i)).data.getMsgID());
            }
            DeviceManager.getInstance().deleteAlertMessages(msgIds, new MainMsgSystemDeleteCallback(fragment, 2));
            // This fragment leaves edit mode through applyEditMode rather than setEditMode.
            fragment.applyEditMode(false, true);
            return;
         }
         case 12: {
            ScreenShotsFragment fragment = (ScreenShotsFragment)this.target;
            List list = (List)this.payload;
            CompositeDisposable disposables = fragment.disposables;
            // The maximum concurrency of Integer.MAX_VALUE lets every selected file be mapped at
            // once with no limit, all on the io scheduler.
            Observable source = Observable.fromIterable(list).subscribeOn(SchedulerProvider.io)
                  .flatMap(new MultiActionCallback(29)::apply, Integer.MAX_VALUE);
            DeviceActionHandler handler = new DeviceActionHandler(23);
            // The files pass handler mode 23's filter (kept if their status is 0, their local
            // copy deleted otherwise); results are gathered into a single list.
            Single collected = source.filter(handler).toList();
            Scheduler mainThread = Schedulers.mainThread();
            ModeStateUpdater resultHandler = new ModeStateUpdater(fragment, dialog, list, 11);
            CallbackDispatcher errorHandler = new CallbackDispatcher(dialog, 26);
            Disposable observer;
            try {
               observer = collected.observeOn(mainThread).subscribe(resultHandler, errorHandler);
            } catch (NullPointerException e) {
               throw e;
            } catch (Throwable e) {
               // Any other failure during subscription is reported as a NullPointerException
               ExceptionLogger.handle(e);
               NullPointerException wrapped = new NullPointerException("subscribeActual failed");
               wrapped.initCause(e);
               throw wrapped;
            }
            // The subscription joins the fragment's CompositeDisposable, so clearing that
            // composite disposes it with the fragment's other work.
            disposables.add(observer);
            return;
         }
         default: {
            SdShotsFragment fragment = (SdShotsFragment)this.target;
            List list = (List)this.payload;
            dialog.dismiss();
            fragment.startProgressDialog();
            ArrayList recordNames = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
               // Only files with a nonzero status are collected. For example, statuses [0, 1, 1]
               // yield two record names. An all-zero selection still sends a request with an empty
               // array.
               if (((FileInfo)list.get(i)).getStatus() != 0) {
                  recordNames.add(((FileInfo)list.get(i)).getRecordName());
               }
            }
            DeviceManager manager = DeviceManager.getInstance();
            SdShotsCallback callback = new SdShotsCallback(fragment);
            JSONArray array = new SafeJsonArray();
            for (int i = 0; i < recordNames.size(); i++) {
               array.put(recordNames.get(i));
            }
            JSONObject params = new SafeJsonObject();
            try {
               // The array is stored as its JSON text, so the parameter value is a string rather
               // than a nested array. The whole object is then stringified again for
               // setDeviceParam.
               params.put("71", array.toString());
            } catch (JSONException e) {
               throw sneakyThrow(e);
            }
            manager.setDeviceParam(0, params.toString(), callback);
            return;
         }
      }
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original exception is thrown unchanged. The method never
      // returns normally; its return type only lets callers write throw.
      throw (T)thrown;
   }
}
