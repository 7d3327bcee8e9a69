/*
 * Adapts a dozen callback interfaces to one small object that holds a `target` and an integer
 * `callbackType`. Methods that switch on the type use it to pick both the class to cast `target`
 * to and the reaction; the other methods assume one fixed target class. Most reactions either post
 * a `Handler` message to a settings screen or playback controller, or update a view or presenter
 * directly. For settings screens, success and failure of the same type post different message
 * codes to the same handler, so the screen decides what to show. Each instance only works if its
 * type matches the target it was built with; otherwise the cast throws `ClassCastException`.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;


import app.text2.MiscUtils;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;
import app.guide.OnDateSelectListener;
import app.fenrofen.http.ResponseData;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.mqtt.MqttCallbackListener;
import app.mqtt.ListCallback;
import app.callback13.StringCallback;
import app.callback.device.ResultCallback;
import app.callback.device.ShareUserCallback;
import app.callback.device.SdCardCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.StringListResultCallback;
import app.callback.device.AlarmListCallback;
import app.callback.device.DeviceParamsCallback;
import app.playback.CloudPlaybackPresenter;
import app.playback.FragmentClickListener;
import app.playback.DeviceController2;
import app.playback.PlaybackCloudControlMode;
import app.zaldavo.HuntingRecorder;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlaybackManager;
import app.zaldavo.PlayerListener;
import app.player.ClientSettings;
import app.device.Logger2;
import app.util.function.ValueConsumer;
import app.dispatch6.DeviceController;
import app.dispatch6.DeviceSettingActions;
import app.dispatch6.DeviceSettingPage;
import app.dispatch6.LightPirDurationSettings;
import app.dispatch6.MotionSettingFragment;
import app.dispatch6.SdCardSettingFragment;
import app.dispatch6.FamilyShareController;
import app.dispatch6.FaceDownloadState;
import app.dispatch6.ShareSettingPresenter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.android.billingclient.api.OooO00o_2;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.RefreshInfo;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.CameraPlayerRecordVolumeListener;
import com.dormelin.utils.FenrofenExecutors;
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity;
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.json.JSONException;

public final class CallbackRouter2
    implements IMqttActionListener,
               StringListResultCallback,
               StringCallback,
               OnDateSelectListener,
               ResultCallback,
               ShareUserCallback,
               ValueConsumer,
               OSSProgressCallback,
               SdCardCallback,
               ObjectCallback,
               CameraPlayerRecordVolumeListener,
               AlarmListCallback,
               ErrorCallback {

	/**
	 * Selects the branch in `onError2`, `onName`, `onFailure(int, String)`, `onData`, `onError`
	 * and `onSuccess()`; the same number can mean different target classes in different methods.
	 */
	public final int callbackType;
	/**
	 * Object that results are forwarded to; its class depends on the callback method and
	 * `callbackType`, and nothing here checks it before casting.
	 */
	public final Object target;

	/**
	 * The caller must pass a target whose class matches the branches chosen by `callbackType` in
	 * every method that will be invoked.
	 */
	public CallbackRouter2(Object target, int callbackType) {
		this.callbackType = callbackType;
		this.target = target;
	}

	private void reportError(int errorCode, String message) {
	}

	private void logMessage(String message) {
	}

	private void reportStatus(int statusCode, String message) {
	}

	private void reportProgress(int progress, String message) {
	}

	@Override
	public void onError2(int errorCode, String errorMsg) {
		// Types not listed, and type 16, do nothing on error.
		switch (callbackType) {
			case 15: {
				// For type 15 the handler is held in a generic `value` field, so it is cast rather
				// than read from a typed field.
				DeviceSettingActions deviceSettingActions = (DeviceSettingActions)target;
				Handler handler = (Handler)deviceSettingActions.value;
				// Sent after a 2000 ms delay with no lifecycle check, unlike the other settings
				// branches; the success path for this type posts 2001 with the same delay.
				handler.sendEmptyMessageDelayed(2002, 2000);
				break;
			}
			case 16:
				break;
			case 18: {
				DeviceSettingPage deviceSettingPage = (DeviceSettingPage)target;
				Handler handler = deviceSettingPage.handler;
				// Skipping the message while the activity is finishing keeps the handler from
				// touching a screen that is being torn down; success for this type posts 7001
				// under the same check.
				if (handler != null && !((DetectionAlarmActivity)deviceSettingPage.activity).isFinishingOrDestroyed()) {
					deviceSettingPage.handler.sendEmptyMessage(7002);
				}
				break;
			}
			case 21: {
				LightPirDurationSettings lightPirDurationSettings = (LightPirDurationSettings)target;
				Handler handler = lightPirDurationSettings.handler;
				if (handler != null && !lightPirDurationSettings.activity.isFinishingOrDestroyed()) {
					lightPirDurationSettings.handler.sendEmptyMessage(2020);
				}
				break;
			}
			case 22: {
				MotionSettingFragment motionSettingFragment = (MotionSettingFragment)target;
				Handler handler = motionSettingFragment.handler;
				if (handler != null && !motionSettingFragment.activity.isFinishingOrDestroyed()) {
					motionSettingFragment.handler.sendEmptyMessage(2010);
				}
				break;
			}
			case 23: {
				SdCardSettingFragment sdCardSettingFragment = (SdCardSettingFragment)target;
				Handler handler = sdCardSettingFragment.handler;
				if (handler != null && !sdCardSettingFragment.activity.isFinishingOrDestroyed()) {
					// Only this branch logs the error text; the handler receives just the code
					// 2002, not the message.
					Logger2.logInfo("sd--", "9" + errorMsg);
					handler.sendEmptyMessage(2002);
				}
				break;
			}
			case 24: {
				DeviceSettingPage deviceSettingPage = (DeviceSettingPage)target;
				Handler handler = deviceSettingPage.handler;
				if (handler != null && !((SoundLightAlarmActivity)deviceSettingPage.activity).isFinishingOrDestroyed()) {
					deviceSettingPage.handler.sendEmptyMessage(2010);
				}
				break;
			}
			case 25: {
				DeviceSettingPage deviceSettingPage = (DeviceSettingPage)target;
				Handler handler = deviceSettingPage.handler;
				if (handler != null && !((WirelessChimeSettingActivity)deviceSettingPage.activity).isFinishingOrDestroyed()) {
					deviceSettingPage.handler.sendEmptyMessage(2008);
				}
				break;
			}
			case 26: {
				CameraPlayPresenter cameraPlayPresenter = (CameraPlayPresenter)target;
				PlayerListener playerListener = cameraPlayPresenter.playerView;
				if (playerListener != null) {
					// A null list tells the player that no record days could be loaded; `onData`
					// type 26 passes a real list to the same listener.
					playerListener.onRecordDaysLoaded(null);
				}
				break;
			}
		}

	}

	@Override
	public void onList(ArrayList arrayList) {
		PlayVideoControlMode playVideoControlMode = (PlayVideoControlMode)target;
		// When `getIvr()` is positive, results accumulate across calls and empty lists are
		// ignored; otherwise each call replaces the list.
		if (playVideoControlMode.cameraInfo.getIvr() > 0) {
            if (arrayList.size() > 0) {
            	playVideoControlMode.aiFilterList.addAll(arrayList);
            }
        } else {
        	// The incoming list object itself becomes the field, so later changes to either are
        	// shared.
        	playVideoControlMode.aiFilterList = arrayList;
        }
	}

	@Override
	public void onName(String str) {
		switch (callbackType) {
			// Only type 12 reacts; for other types the name is ignored.
			case 12: {
				DeviceController2 playbackController = (DeviceController2)target;
				Handler handler = playbackController.handler;
				if (handler != null) {
					handler.sendEmptyMessage(4160);
				}
				break;
			}
		}

	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		switch (callbackType) {
			case 11: {
                CloudPlaybackPresenter cloudPlaybackPresenter = (CloudPlaybackPresenter)target;
                // Logs the error code and message under the presenter's tag, then marks the video
                // view with status 1 and shows the mapped error text as the tip.
                CommonHelper.sendWithLabel("cameraPlayer-云回放开始--获取一天录像失败-errorCode：", "; errorMsg: ", errorCode, errorMsg, cloudPlaybackPresenter.TAG);
                ((BasePlayBackFragment)cloudPlaybackPresenter.view).setVideoViewStatus(1);
                ((BasePlayBackFragment)cloudPlaybackPresenter.view).showErrorTip(1, CommonUtils2.getErrorMessage(errorCode, cloudPlaybackPresenter.context));
				break;
			}
			case 17: {
                FamilyShareController familyShareController = (FamilyShareController)target;
                Logger2.logWarn(familyShareController.LOG_TAG, "获取联系人失败...");
                ContactSearchResultActivity contactActivity = familyShareController.activity;
                // The error is shown and then the contact search activity is finished, so the user
                // leaves the search result screen on failure.
                contactActivity.showErrorAndFinish(CommonUtils2.getErrorMessage(errorCode, familyShareController.context));
                contactActivity.finish();
                HashMap hashMap = new HashMap();
                hashMap.put("account", familyShareController.searchAccount);
                hashMap.put("resultcode", errorCode + "");
                OooO00o_2.OooO00o().getClass();
				break;
			}
		}

	}

	@Override
	public void onData(Object obj) {
		switch (callbackType) {
			case 26: {
				try {
                    // The response body is parsed as JSON, then `result.msg` is read as an array
                    // and each element is turned into its string form.
                    SafeJsonObject response = new SafeJsonObject(((ResponseData)obj).body, 0);
                    SafeJsonArray messages = response.optSafeJSONObject("result").optSafeJSONArray("msg");
                    ArrayList arrayList = new ArrayList();
                    // With an empty `msg` array the listener still receives an empty, non-null
                    // list.
                    for(int i = 0; i < messages.length(); i++) {
                        arrayList.add(messages.get(i).toString());
                    }
                    CameraPlayPresenter cameraPlayPresenter = (CameraPlayPresenter)target;
                    PlayerListener playerListener = cameraPlayPresenter.playerView;
                    if (playerListener != null) {
                    	playerListener.onRecordDaysLoaded(arrayList);
                    }
                } catch (JSONException e) {
                    // On a parse failure the exception is only printed, and the player listener is
                    // not called at all.
                    e.printStackTrace();
                }
				break;
			}
			default: {
				// The default branch covers every type except 26 and expects a list of chime
				// sub-devices with a `ClientSettings` target.
				List list = (List)obj;
				ClientSettings clientSettings = (ClientSettings)target;
				clientSettings.loadedList = list;
				ChimeMainActivity chimeMainActivity = (ChimeMainActivity)clientSettings.activity;
				
				((CameraInfo)clientSettings.cameraInfo).setSubDevices(list);
				// Refreshing stops in both branches; a non-empty list shows the swipe list and
				// hands it to the adapter, and an empty one shows the no-device layout instead.
				if(list.size() > 0){
				    chimeMainActivity.noDeviceLayout.setVisibility(View.GONE);
					chimeMainActivity.swipeRefreshLayout.setRefreshing(false);
					chimeMainActivity.swipeRefreshLayout.setVisibility(View.VISIBLE);
					chimeMainActivity.adapter.setNewData(list);
				}else{
					chimeMainActivity.noDeviceLayout.setVisibility(View.VISIBLE);
					chimeMainActivity.swipeRefreshLayout.setRefreshing(false);
					chimeMainActivity.swipeRefreshLayout.setVisibility(View.GONE);
				}
				break;
			}
		}

	}

	@Override
	public void onDateSelected(Date date) {
		PlaybackCloudControlMode cloudPlaybackPlayer = (PlaybackCloudControlMode)target;
		// The dialog is dismissed first, even when the chosen day equals the current one and
		// nothing else happens.
		cloudPlaybackPlayer.dialog.dismiss();
		Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based, so 1
        // is added to compare with the stored 1-to-12 month, e.g. March gives 2 + 1 = 3.
        if (calendar.get(1) != cloudPlaybackPlayer.device.year || calendar.get(2) + 1 != cloudPlaybackPlayer.device.month || calendar.get(5) != cloudPlaybackPlayer.device.day) {
            int year = calendar.get(1);
            int month = calendar.get(2) + 1;
            int day = calendar.get(5);
            ((PlaybackCloudControlMode)target).device.day = day;
            ((PlaybackCloudControlMode)target).device.month = month;
            ((PlaybackCloudControlMode)target).device.year = year;
            cloudPlaybackPlayer = (PlaybackCloudControlMode)target;
            // The new date is stored on the control mode before the sync and seek, so both see the
            // selected day.
            cloudPlaybackPlayer.syncCloudVersion(cloudPlaybackPlayer.playbackTime, year, month, day);
            cloudPlaybackPlayer.seekToDate(date);
        }
	}

	@Override
	public void onStringList(String yearMonthDay, ArrayList list) {
		CloudPlaybackPresenter cloudPlaybackPresenter = (CloudPlaybackPresenter)target;
		BasePlayBackFragment playbackFragment = (BasePlayBackFragment)cloudPlaybackPresenter.view;
		String TAG = cloudPlaybackPresenter.TAG;
		PlaybackManager playbackManager = (PlaybackManager)cloudPlaybackPresenter.view;
		// A null or empty list goes to the else branch, which shows the "no cloud record" tip.
		if (list != null && list.size() > 0) {
            Logger2.logWarn(TAG, MiscUtils.newBuilderTriple("cameraPlayer-云回放开始--获取一天录像成功-yearMonthDay：", yearMonthDay, "; size: ").append(list.size()).toString());
            CloudPlaybackPresenter.updateTimeRecords(cloudPlaybackPresenter, list, "1");
            // After `updateTimeRecords`, the record at index size-1 supplies the start time used
            // when no requested time can be kept.
            VideoTimeRecord videoTimeRecord = (VideoTimeRecord)cloudPlaybackPresenter.timeRecords.get(list.size() - 1);
            StringBuilder sb = new StringBuilder();
            sb.append("cameraPlayer-云回放开始-mIsFromMsgFirstRequest：");
            CommonHelper.appendBoolAndSend(sb, cloudPlaybackPresenter.hasInitialDate, TAG);
            int slot = 0;
            // When an initial date was requested, the view's `selectedIndex`, `totalCount` and
            // `pageIndex` are used as hour, minute and second, and `slot` is first computed in
            // seconds.
            if (cloudPlaybackPresenter.hasInitialDate) {
                playbackManager = (PlaybackManager)cloudPlaybackPresenter.view;
                int hour = playbackManager.selectedIndex;
                int min = playbackManager.totalCount;
                int sec = playbackManager.pageIndex;
                // `slot / 60 / 30` is the half-hour index: for 10:29:57, slot = 37797 gives 20,
                // but slot + 5 = 37802 gives 21, so this time falls back to the record start.
                slot = (hour * 3600 + min * 60 + sec);
                // keep the requested time only if it stays in the same half-hour slot and has a recording
                if (slot / 60 / 30 != (slot + 5) / 60 / 30 || !cloudPlaybackPresenter.isDayAvailable(hour, min, sec)) {
                    playbackManager = (PlaybackManager)cloudPlaybackPresenter.view;
                    // Fallback: the record's start hour, minute and second replace the requested
                    // time, and `playDate` is cleared.
                    playbackManager.selectedIndex = videoTimeRecord.StartHour;
                    playbackManager.totalCount = videoTimeRecord.StartMinute;
                    playbackManager.pageIndex = videoTimeRecord.StartSecond;
                    cloudPlaybackPresenter.playDate = null;
                } else {
                    playbackManager = (PlaybackManager)cloudPlaybackPresenter.view;
                    // Splits the second count back into hour, minute and second; for 37797 this
                    // gives 10, 29 and 57.
                    playbackManager.selectedIndex = slot / 3600;
                    playbackManager.totalCount = (slot - playbackManager.selectedIndex * 3600) / 60;
                    playbackManager.pageIndex = (slot % 60);
                    playbackManager = (PlaybackManager)cloudPlaybackPresenter.view;
                    // Builds a 14-digit string: the view's `startTime` padded to four digits, then
                    // `endTime`, `playbackSpeed`, hour, minute and second padded to two each.
                    cloudPlaybackPresenter.playDate = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", playbackManager.startTime, playbackManager.endTime, playbackManager.playbackSpeed, playbackManager.selectedIndex, playbackManager.totalCount, playbackManager.pageIndex);
                }
                playbackManager = (PlaybackManager)cloudPlaybackPresenter.view;
                // From here `slot` holds minutes since midnight, not seconds: 10:15 gives 615.
                slot = playbackManager.selectedIndex * 60 + playbackManager.totalCount;
            } else {
                // Without an initial date, the record's start hour and minute give the minute
                // count, e.g. 08:40 gives 520.
                slot = videoTimeRecord.StartHour * 60 + videoTimeRecord.StartMinute;
            }
            // Dividing minutes by 30 gives the half-hour slot, e.g. 615 / 30 = 20 and 520 / 30 =
            // 17.
            cloudPlaybackPresenter.currentSlot = slot / 30;
            // Videos for the slot are requested only when `needsRefresh` is set; both flags are
            // reset afterwards, so the next list does not repeat the initial-date handling or the
            // refresh.
            if (cloudPlaybackPresenter.needsRefresh) {
            	cloudPlaybackPresenter.postGetVideos(cloudPlaybackPresenter.currentSlot, true);
            }
            cloudPlaybackPresenter.hasInitialDate = false;
            cloudPlaybackPresenter.needsRefresh = false;
            // Queries the day's videos using the view's `startTime`, `endTime` and `playbackSpeed`
            // fields as arguments.
            CloudPlaybackPresenter.queryDayVideos(cloudPlaybackPresenter, ((PlaybackManager)cloudPlaybackPresenter.view).startTime, ((PlaybackManager)cloudPlaybackPresenter.view).endTime, ((PlaybackManager)cloudPlaybackPresenter.view).playbackSpeed);
        } else {
            Logger2.logWarn(TAG, "cameraPlayer-云回放开始--获取一天录像成功-yearMonthDay：" + yearMonthDay + "; size: null or 0");
            // Status 1 is also what the failure path in `onFailure` type 11 sets.
            playbackFragment.setVideoViewStatus(1);
            playbackFragment.showErrorTip(-1, cloudPlaybackPresenter.context.getString(R.string.toast_no_cloud_record));
        }
	}
	
	@Override
	public void onSdCard(SDCardInfo cardInfo) {
		SdCardSettingFragment sdCardSettingFragment = (SdCardSettingFragment)target;
		Handler handler = sdCardSettingFragment.handler;
		// If the handler is null or the activity is finishing, the card info is dropped and not
		// stored.
		if (handler != null && !sdCardSettingFragment.activity.isFinishingOrDestroyed()) {
			// The info is stored before message 2001 is sent, so the handler can read it from the
			// fragment.
			sdCardSettingFragment.sdCardInfo = cardInfo;
			handler.sendEmptyMessage(2001);
		}

	}

	@Override
	public void onShareUser(ShareUserInfo shareUserInfo) {
		FamilyShareController familyShareController = (FamilyShareController)target;
		Logger2.logWarn(familyShareController.LOG_TAG, "搜索联系人成功..." + shareUserInfo);
		// Shows the found user with the controller's request code and device name, then reports
		// the member's name, account and icon through the controller.
		familyShareController.activity.showShareInfo(familyShareController.requestCode, shareUserInfo, familyShareController.deviceName);
		FamilyShareController.notifyFamilyMemberAdded(familyShareController, shareUserInfo.getUserName(), shareUserInfo.getUserAccount(), shareUserInfo.getUserIcon());
		HashMap hashMap = new HashMap();
		hashMap.put("account", familyShareController.searchAccount);
		hashMap.put("resultcode", "1001");
		OooO00o_2.OooO00o().getClass();
	}

	@Override
	public void accept(Object obj) {
		Boolean bool = (Boolean)obj;
		ShareSettingPresenter lifecycleAwareComponent = (ShareSettingPresenter)target;
		// The value is unboxed from a `Boolean`; true shows the loading indicator and false hides
		// it.
		if (bool.booleanValue()) {
			lifecycleAwareComponent.activity.showLoading();
		} else {
			lifecycleAwareComponent.activity.dismissLoading();
		}

	}

	@Override
	public void error(String message) {
		HuntingRecorder huntingRecorder = (HuntingRecorder)target;
		// Errors are ignored while `recordingMp4` is set; otherwise message 4144 is posted if a
		// handler exists.
		if (!huntingRecorder.recordingMp4) {
			Handler handler = huntingRecorder.handler;
			if (handler != null) {
				handler.sendEmptyMessage(4144);
			}
		}

	}

	@Override
	public void onCameraPlayerRecordvolume(int volume) {
		HuntingRecorder huntingRecorder = (HuntingRecorder)target;
		Handler handler = huntingRecorder.handler;
		// Volume updates are dropped while recording MP4 or when no handler is set.
		if (!huntingRecorder.recordingMp4 && handler != null) {
			Message message = Message.obtain();
			message.what = 4137;
			// The volume is boxed into `Message.obj` so the handler can read it back as an
			// `Integer` under code 4137.
			message.obj = (Integer.valueOf(volume));
			handler.sendMessage(message);
		}

	}

	@Override
	public void onError(String message) {
		switch (callbackType) {
			// Each branch turns a text-only error into the target's two-argument `onError`, using
			// -1 as the code.
			case 0: {
				DeviceParamsCallback deviceParamsCallback = (DeviceParamsCallback)target;
				deviceParamsCallback.onError2(-1, message);
				break;
			}
			case 1: {
				DeviceTokenCallback deviceTokenCallback = (DeviceTokenCallback)target;
				deviceTokenCallback.onError(-1, message);
				break;
			}
			case 2: {
				ParamSetCallback2 booleanSettingCallback = (ParamSetCallback2)target;
				booleanSettingCallback.onError(-1, message);
				break;
			}
			case 3: {
				PtzTouchListener2 ptzTouchListener = (PtzTouchListener2)target;
				ptzTouchListener.onError(-1, message);
				break;
			}
			// Types 4 and 5 are handled the same way, both with a `BoolSettingCallback` target.
			case 4: {
				BoolSettingCallback boolSettingCallback = (BoolSettingCallback)target;
				boolSettingCallback.onError(-1, message);
				break;
			}
			case 5: {
				BoolSettingCallback boolSettingCallback = (BoolSettingCallback)target;
				boolSettingCallback.onError(-1, message);
				break;
			}
			case 6: {
				app.callback.device.TextCallback alarmPlanCallback = (app.callback.device.TextCallback)target;
				alarmPlanCallback.onError(-1, message);
				break;
			}
			// Any type above 6, or a negative one, is treated as a chime-song request.
			default: {
				ChimeSongCallback chimeSongCallback = (ChimeSongCallback)target;
				chimeSongCallback.onError(-1, message);
				break;
			}
		}

	}

	@Override
	public void onFailure(IMqttToken token, Throwable exception) {
		Log.i("PPMqttService", "mqtt connect failed ");
		// The target is a `ListCallback`, and its `messageListener` is used as the MQTT listener;
		// a missing listener means the failure is only logged.
		ListCallback listCallback = (ListCallback)target;
		MqttCallbackListener mqttCallbackListener = (MqttCallbackListener)listCallback.messageListener;
		if (mqttCallbackListener != null) {
			mqttCallbackListener.onActionFailure(token, exception);
		}

	}

	@Override
	public void onProgress(Object obj, long currentSize, long totalSize) {
		GetObjectRequest getObjectRequest = (GetObjectRequest)obj;
		androidx.core.provider.Oooo0_2 holder = (androidx.core.provider.Oooo0_2)target;
		// Takes the download state from the holder's `OoooOo0` field and logs the byte progress as
		// current size followed by total size under its tag.
		FaceDownloadState faceDownloadState = (FaceDownloadState)holder.OoooOo0;		
		String string = MiscUtils.buildWithLong(currentSize, "ossDownloadFaceNV21-下载进度:currentSize: ", " totalSize: ").append(totalSize).toString();		
		Logger2.logWarn(faceDownloadState.tag, string);
	}

	@Override
	public void onSuccess() {
		switch (callbackType) {
			// Each settings type posts a success code that differs from its `onError2` code: 15
			// posts 2001 against 2002, 18 posts 7001 against 7002, and 21 posts 2019 against 2020.
			case 15: {
				DeviceSettingActions deviceSettingActions = (DeviceSettingActions)target;
				Handler h = (Handler)deviceSettingActions.value;
				h.sendEmptyMessageDelayed(2001, 2000);
				break;
			}
			case 18: {
				DeviceSettingPage deviceSettingPage = (DeviceSettingPage)target;
				Handler handler = deviceSettingPage.handler;
				if (handler != null && !((DetectionAlarmActivity)deviceSettingPage.activity).isFinishingOrDestroyed()) {
					deviceSettingPage.handler.sendEmptyMessage(7001);
				}
				break;
			}
			case 21: {
				LightPirDurationSettings lightPirDurationSettings = (LightPirDurationSettings)target;
				Handler handler = lightPirDurationSettings.handler;
				if (handler != null && !lightPirDurationSettings.activity.isFinishingOrDestroyed()) {
					lightPirDurationSettings.handler.sendEmptyMessage(2019);
				}
				break;
			}
			case 22: {
				MotionSettingFragment motionSettingFragment = (MotionSettingFragment)target;
				Handler handler = motionSettingFragment.handler;
				if (handler != null && !motionSettingFragment.activity.isFinishingOrDestroyed()) {
					motionSettingFragment.handler.sendEmptyMessage(2009);
				}
				break;
			}
			case 24: {
				DeviceSettingPage deviceSettingPage = (DeviceSettingPage)target;
				Handler handler = deviceSettingPage.handler;
				if (handler != null && !((SoundLightAlarmActivity)deviceSettingPage.activity).isFinishingOrDestroyed()) {
					deviceSettingPage.handler.sendEmptyMessage(2009);
				}
				break;
			}
			// The default branch covers type 25 and every other unlisted type, treating the target
			// as a wireless-chime settings page, which posts 2007 against 2008 on error.
			default: {
				DeviceSettingPage deviceSettingPage = (DeviceSettingPage)target;
				Handler handler = deviceSettingPage.handler;
				if (handler != null && !((WirelessChimeSettingActivity)deviceSettingPage.activity).isFinishingOrDestroyed()) {
					deviceSettingPage.handler.sendEmptyMessage(2007);
				}
				break;
			}
		}

	}

	@Override
	public void onSuccess(IMqttToken token) {
		Log.i("PPMqttService", "mqtt connect success ");
		ListCallback listCallback = (ListCallback)target;
		MqttCallbackListener mqttCallbackListener = (MqttCallbackListener)listCallback.messageListener;
		// Forwards a successful connect to the same listener that `onFailure(IMqttToken,
		// Throwable)` uses, only when it is set.
		if (mqttCallbackListener != null) {
			mqttCallbackListener.onActionSuccess(token);
		}

	}

	@Override
	public void onSuccess(String result) {
		// Types other than 12 take a FragmentClickListener (kind 2's record-list loop) as target; a null result sends 4144 instead of
		// passing the text in a 4137 message.
		switch (callbackType) {
			case 12: {
				DeviceController2 playbackController = (DeviceController2)target;
				// Unlike the default branch, type 12 does not check the handler for null before
				// posting 4153.
				playbackController.handler.sendEmptyMessage(4153);
				break;
			}
			default: {
				FragmentClickListener deviceTask = (FragmentClickListener)target;
				DeviceController2 playbackController = deviceTask.playbackController;
				// Nothing is sent when the playback controller has no handler; the result is
				// logged with its tag first.
				if (playbackController.handler != null) {
					CommonHelper.sendConcat("deviceController-获取本地回放一天所有的录像成功--循环获取：", result, playbackController.tag);
					if (result == null) {
						playbackController.handler.sendEmptyMessage(4144);
					} else {
						Message message = Message.obtain();
						message.what = 4137;
						message.obj = result;
						playbackController.handler.sendMessage(message);
					}
				}
				break;
			}
		}

	}

}
