/*
 * Runs a screen for choosing and managing soothing playback on a camera: it lists music
 * categories, shows the device music list filtered by the chosen category, lists recorded voice
 * clips, and lets the user pick a play duration. onCreate calls onBeforeLoad first, which resolves
 * cameraInfo and the controller, works out canRecord and requests the voice list, and then
 * runAfterLoad, which binds views and adapters, builds the duration options from the device
 * bitmask and requests the music list. finishVoiceRecord converts the recording and reports the
 * outcome to messageHandler as message 1008 or 1007. onItemSelected and onDismiss share
 * pendingUploadPath and are both blocked when sdCardStatus is 0.
 */
package com.dormelin.weeye.view.activity.device;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.o00Oo00_2;
import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.VoiceBabyMailInfo;
import com.dormelin.weeye.view.adapter.BabyMusicAdapter;
import com.dormelin.weeye.view.adapter.CardActionListener;
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter4;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import app.dialog2.BottomDialog;

import app.json.SafeJsonObject;

import app.util.DialogUtils;
import app.util.StorageManager;

import org.json.JSONException;

public class MusicSoothingActivity extends BaseActivity implements CardActionListener {

	public RecyclerView typeRecycler, musicRecycler, voiceRecycler;

	/** The voice adapter. */
	public VoiceMailAdapter4 babyVoiceAdapter;

	public LinearLayout recordLayout;

	public View addButton;

	public TextView recordTimeText;

	public RoundProgressBar countdownProgress;

	public ImageView centerImage;

	public TextView recordTipsText;

	public TextView soothingTipsText;

	/** The selected position. */
	public int selectedIndex = -1;

	/** The play position. */
	public int currentPlayingIndex = -1;

	/** Path. */
	public String pcmPath;
	public String aacPath;
	public String recordDirectory;
	public String voiceMailName;
	public String voiceMailPath;

	public static final int DEFAULT_PLAY_MODE = 0;
	public final int recordTimeLimit = 30;
	public int recordRetryCount = 0;
	/**
	 * canRecordVoice compares voiceList.size() against this limit, so with 1 a user may record
	 * only while no voice clip is listed.
	 */
	public final int maxVoiceCount = 1;
	/**
	 * Computed once in onBeforeLoad; updatePlayDurationText and resetRecordUIAbout read it to show
	 * or hide the record controls.
	 */
	public boolean canRecord = false;
	/**
	 * finishVoiceRecord does its stop and cleanup work only while this is true, and clears it
	 * first, so a second call does no cleanup.
	 */
	public boolean isRecording = false;

	public CameraInfo cameraInfo;
	public FenrofenDeviceController cameraPlayer;

	/** The toggle animator. */
	public AnimatorSet recordPulseAnimator;

	/** Time Recorder. */
	public ActivityCountDownTimer recordTimer;

	public List<VoiceBabyMailInfo.VoiceMailsDTO> voiceList = new ArrayList<>();

	/** The selected position. */
	public int selectedVoiceIndex = -1;

	/**
	 * When true, onDestroy calls onDismiss, which asks the device to pause pendingUploadPath.
	 */
	public boolean shouldStopOnDestroy = false;

	public BottomDialog cameraSettingHelper;

	/** Dialog dialog box. */
	public MessageDialog recordDialog;
	public Dialog soothDialog;

	/**
	 * Its value is in seconds and must equal one of the option values built in runAfterLoad: 0
	 * keeps playing, 600, 1800 or 3600 are minute limits, and 1 is the close option.
	 */
	public SettingItemInfo selectedDuration;
	public ArrayList<SettingItemInfo> settingItems;
	public View playDurationLayout;
	public TextView playDurationText;
	public ItemSelectSecondAdapter secondSelectAdapter;

	public MultiTypeListAdapter typeAdapter;
	public BabyMusicAdapter musicAdapter;
	/**
	 * Holds every music item; filterMusicByType copies the items whose type equals musicType into
	 * the adapter, so this list itself is never narrowed.
	 */
	public final ArrayList<FenrofenMusic> musicBabyList = new ArrayList<>();
	/**
	 * Starts at 1, the first of the four category ids added to typeAdapter.
	 */
	public int musicType = 1;
	public String currentMusicName = "";

	/**
	 * -1 until onResume sets it to 1 when getMpns() is positive; a value of 0 makes onItemSelected
	 * and onDismiss show the no-SD toast and return.
	 */
	public int sdCardStatus = -1;
	/**
	 * Set by onItemSelected just before playback starts, and passed to pausePlayback by onDismiss;
	 * it is null until something has been selected.
	 */
	public String pendingUploadPath;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music_soothing);
		// Must run before runAfterLoad, because runAfterLoad reads cameraInfo (isMaster, getCycf,
		// getMul) and that field is assigned here.
		onBeforeLoad();
		runAfterLoad();
	}

	@Override
	public final void onResume() {
		super.onResume();

		// A positive getMpns() marks storage as present without asking the device; otherwise the
		// device is connected and LoadCallback handles the reply.
		if (cameraInfo.getMpns() > 0) {
			sdCardStatus = 1;
		} else {
			DeviceManager.getInstance().connectDevice(new LoadCallback(this));
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		if (shouldStopOnDestroy) {
			onDismiss();
		}

		// Removes any pending progressRunnable before the handler is dropped, so it cannot run
		// against a destroyed activity.
		if (delayHandler != null) {
			delayHandler.removeCallbacks(progressRunnable);
		}

		// With delayHandler null, a later runAfterLoad returns before scheduling progressRunnable.
		delayHandler = null;
		messageHandler = null;
	}

	/**
	 * Deletes the files in the voice directory whose path contains the given name.
	 */
	public static void deleteVoiceFiles(MusicSoothingActivity activity, String name) {
		String directory = StorageManager.getInstance().getVoiceBabyMailDir();
		File[] files = new File(directory).listFiles();
		if (files != null && files.length > 0) {
			for (int i = 0; i < files.length; i++) {
				if (!TextUtils.isEmpty(name) && files[i].getPath().contains(name)) {
					files[i].delete();
				}
			}
		}
	}

	/**
	 * Parses the device's current soothe-music JSON, takes its "url" field and strips the query
	 * part; a JSONException is printed and yields null.
	 */
	public static String getCurrentSootheMusicUrl() {
		try {
			return stripQuery(new SafeJsonObject(DeviceManager.getInstance().deviceParams.getCurrentSootheMusic(), 0).optString("url"));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Keeps only the text before the first '?', e.g. "a/b.mp3?t=1" becomes "a/b.mp3"; null or
	 * empty input is returned unchanged.
	 */
	public static String stripQuery(String url) {
		if (!TextUtils.isEmpty(url)) {
			url = url.split("\\?")[0];
		}
		return url;
	}

	// Receiving card message
	@Override
	public final void onCardSelected(int position) {
		// Tapping the card that is already playing does nothing; any other card asks for
		// confirmation before it is set as soothe music.
		if (this.currentPlayingIndex == position) {
			return;
		}
		// position indexes the adapter's current list, which after filterMusicByType holds only
		// the selected category.
		String url = ((FenrofenMusic) musicAdapter.musicList.get(position)).getMusicUrl();
		showSetSoothMusicDialog(url);
	}

	@Override
	public final void onCardRemoved(int index) {
	}

	public final void showSetSoothMusicDialog(final String url) {
		// Closes an earlier confirmation first so that only one is on screen.
		if (soothDialog != null) {
			soothDialog.dismiss();
		}
		soothDialog = DialogUtils.showBabySecondDialog(MusicSoothingActivity.this, getString(R.string.privacy_policy_kind_tips), getString(R.string.com_set_as_sooth_music), getString(R.string.com_ok), getString(R.string.com_cancel),
				new SetMusicClickListener(MusicSoothingActivity.this, url, 0),
				new MultiActionCallback(3));
	}

	@Override
	public final void onBeforeLoad() {
		// Prefers the cameraInfo already held by DeviceManager and falls back to the "cameraInfo"
		// intent extra.
		cameraInfo = DeviceManager.getInstance().cameraInfo;
		if (cameraInfo == null) {
			cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
		}
		this.cameraPlayer = DeviceManager.getInstance().deviceController;
		// voiceList is still empty here, so with maxVoiceCount 1 this reduces to whether the user
		// is the master.
		canRecord = canRecordVoice();

		DeviceRequestCallback callback = new DeviceRequestCallback(this, 3);
		// Passes 1 as the first argument when CameraInfoUtils.hasLasOrPet holds for the camera,
		// otherwise 0; the reply arrives in DeviceRequestCallback.
		DeviceManager.getInstance().getVoicePetMailList(cameraInfo != null && CameraInfoUtils.hasLasOrPet(cameraInfo) ? 1 : 0, this, cameraInfo.getDeviceID(), callback);
	}


	@Override
	public final void runAfterLoad() {
		setTitle2(getString(R.string.com_music));

		this.playDurationLayout = findViewById(R.id.layout_play_duration);
		this.playDurationText = (TextView) findViewById(R.id.tv_play_duration);
		this.typeRecycler = (RecyclerView) findViewById(R.id.rv_type);
		this.musicRecycler = (RecyclerView) findViewById(R.id.rv_music);
		this.voiceRecycler = (RecyclerView) findViewById(R.id.rv_voice);
		this.recordLayout = (LinearLayout) findViewById(R.id.ll_record);
		this.addButton = (View) findViewById(R.id.tv_add);
		this.recordTimeText = (TextView) findViewById(R.id.tv_record_time);
		this.countdownProgress = (RoundProgressBar) findViewById(R.id.rpb_countdown);
		this.centerImage = (ImageView) findViewById(R.id.iv_center);
		this.recordTipsText = (TextView) findViewById(R.id.tv_record_tips);
		this.soothingTipsText = (TextView) findViewById(R.id.tv_soothing_tips);

		countdownProgress.setProgress(0);
		countdownProgress.setVisibility(View.GONE);


		voiceRecycler.setLayoutManager(new LinearLayoutManager(this));
		babyVoiceAdapter = new VoiceMailAdapter4(R.layout.item_setting_baby_voice, new ArrayList<>());
		// The adapter starts with nothing highlighted or playing; delete controls appear only for
		// the master, and the list is capped at maxVoiceCount.
		babyVoiceAdapter.highlightedPosition = -1;
		babyVoiceAdapter.playingPosition = -1;
		babyVoiceAdapter.currentUrl = "";
		babyVoiceAdapter.playing = false;
		babyVoiceAdapter.deleteVisible = cameraInfo.isMaster();
		babyVoiceAdapter.maxCount = maxVoiceCount;
		voiceRecycler.setAdapter(babyVoiceAdapter);
		//关联管理员开启显示
		if (maxVoiceCount <= 0 || !cameraInfo.isMaster()) {
			soothingTipsText.setVisibility(View.GONE);
		}

		musicAdapter = new BabyMusicAdapter(this, 1, cameraInfo.getCycf(), this);
		musicRecycler.setAdapter(musicAdapter);
		LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
		layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
		musicRecycler.setLayoutManager(layoutmanager);

		ArrayList<Integer> typeList = new ArrayList<>();
		// Category ids 1 to 4 feed the type tabs; musicType starts at the first of them.
		typeList.add(1);
		typeList.add(2);
		typeList.add(3);
		typeList.add(4);

		typeAdapter = new MultiTypeListAdapter((ArrayList) typeList);
		typeAdapter.clickListener = new LoadCallback(this);
		typeRecycler.setAdapter(typeAdapter);
		LinearLayoutManager layoutmanager2 = new LinearLayoutManager(this);
		layoutmanager2.setOrientation(LinearLayoutManager.HORIZONTAL);
		typeRecycler.setLayoutManager(layoutmanager2);

		babyVoiceAdapter.clickListener = new MusicSoothingSelectListener(this);
		babyVoiceAdapter.contextActivity = new LoadCallback(this);

		babyVoiceAdapter.playerActivity = new MusicSoothingActivityHolder(this);

		addButton.setOnClickListener(new MusicSoothingClickListener(this, 0));


		// Pulses the record image from 1.0 to 1.2 scale on both axes over 300 ms; showRecordResult
		// ends it and puts the scale back to 1.0.
		ObjectAnimator toggleAnimator = ObjectAnimator.ofFloat(centerImage, "scaleX", 1.0f, 1.2f);
		ObjectAnimator toggleAnimator2 = ObjectAnimator.ofFloat(centerImage, "scaleY", 1.0f, 1.2f);
		recordPulseAnimator = new AnimatorSet();
		recordPulseAnimator.setTarget(centerImage);
		recordPulseAnimator.setDuration(300);
		recordPulseAnimator.play(toggleAnimator).with(toggleAnimator2);
		recordPulseAnimator.addListener(new AnimationStateListener(0));

		// getMul() is a bitmask of supported durations: bit 1 keep playing (0), bit 2 ten minutes
		// (600), bit 4 thirty (1800), bit 8 sixty (3600), bit 32 close (1). For example, 6 offers
		// the 10 and 30 minute options.
		if (cameraInfo.getMul() > 0) {
			if (selectedDuration == null) {
				selectedDuration = new SettingItemInfo();
			}
			if (settingItems == null) {
				settingItems = new ArrayList<>();
			}
			ArrayList<String> timeLongList = new ArrayList<>();
			ArrayList<Integer> valueList = new ArrayList<>();
			if (1 == (cameraInfo.getMul() & 1)) {
				timeLongList.add(getResources().getString(R.string.com_keep_playing));
				valueList.add(0);
			}
			if (2 == (cameraInfo.getMul() & 2)) {
				timeLongList.add(String.format(getString(R.string.cloud_service_minutes), 10));
				valueList.add(600);
			}
			if (4 == (cameraInfo.getMul() & 4)) {
				timeLongList.add(String.format(getString(R.string.cloud_service_minutes), 30));
				valueList.add(1800);
			}
			if (8 == (cameraInfo.getMul() & 8)) {
				timeLongList.add(String.format(getString(R.string.cloud_service_minutes), 60));
				valueList.add(3600);
			}
			if (32 == (cameraInfo.getMul() & 32)) {
				timeLongList.add(getResources().getString(R.string.com_close_baby_sleep));
				valueList.add(1);
			}
			DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
			// Without device params the screen finishes, and the return also skips the duration
			// click listener and the music list request below.
			if (deviceParams == null) {
				finish();
				return;
			}

			// selectedDuration first carries the device's current music time; the loop swaps in
			// the built item whose value matches it, and if none matches it stays a bare item
			// holding the device value.
			selectedDuration.setValue(deviceParams.getMusicTime());
			for (int i = 0; i < timeLongList.size(); i++) {
				SettingItemInfo item = new SettingItemInfo();
				item.setName(timeLongList.get(i));
				int value = SettingsHelper.setValueAndGet(valueList.get(i), item, valueList, i);
				if (value == selectedDuration.getValue()) {
					selectedDuration = item;
				}
				settingItems.add(item);
			}
		}

		playDurationLayout.setOnClickListener(new MusicSoothingClickListener(this, 1));
		updatePlayDurationText();
		DeviceManager.getBabyMusicList(cameraInfo.getDeviceID(), this, new LoadCallback(this));

		// Removing the callback before posting keeps a single pending progressRunnable, run 500 ms
		// later.
		if (null == delayHandler) {
			return;
		}
		delayHandler.removeCallbacks(progressRunnable);
		delayHandler.postDelayed (progressRunnable, 500);// ms

	}

	/**
	 * Handles handler processing.
	 */
	public Handler messageHandler = new Handler(new MusicSoothingHandler (this));

	public Handler delayHandler = new Handler();
	public final DeviceActionRunnable progressRunnable = new DeviceActionRunnable (this, 12);


	/**
	 * The PCM to AAC conversion is tried first, then the recording state is settled. In every
	 * branch recording stops, the timer is cancelled and recordRetryCount returns to 0.
	 */
	public final void finishVoiceRecord() {
		// Convert the recorded PCM file to AAC.
		FenrofenDeviceController controller = this.cameraPlayer;
		String tag = controller.tag;
		if (controller.cameraPlayer == null) {
			FileLogger.log(tag, "--->startRecordVoiceMail--CameraPlayer is null");
		} else {
			OooO0o_2.OooOoo0("--->startRecordVoiceMail--pcm2aac: ", pcmPath, "; aacPath: ", aacPath, tag);
			controller.cameraPlayer.pcm2aac(pcmPath, aacPath);
		}
		if (isRecording) {
			isRecording =false;
			File file = new File(recordDirectory);
			// An existing but empty record directory leads to message 1008 with obj 0.
			if (file.exists() && file.listFiles().length==0) {
				cameraPlayer.stopRecord();
				if (recordTimer != null) {
					recordTimer.cancel();
					recordTimer = null;
				}
				recordRetryCount = 0;

				Message message = Message.obtain();
				message.what = 1008;
				message.obj=0;
				messageHandler.sendMessage(message);
			}
			else if (recordRetryCount<10) {
				cameraPlayer.stopRecord();
				if (file.exists()) {
					File[] files = file.listFiles();
					for (File tempFle : files) {
						tempFle.delete();
					}
				}
				if (recordTimer != null) {
					recordTimer.cancel();
					recordTimer = null;
				}
				recordRetryCount = 0;

				// 重置录音相关UI
				Message message = Message.obtain();
				message.what = 1008;
				message.obj=1;
				messageHandler.sendMessage(message);
			} else {
				cameraPlayer.stopRecord();
				if (recordTimer != null) {
					recordTimer.cancel();
					recordTimer = null;
				}
				recordRetryCount = 0;

				messageHandler.sendEmptyMessage(1007);
			}
		}
	}

	/**
	 * Resets the record visuals in every case. On success it opens a dialog that cannot be
	 * cancelled, offering to name the recording and set it as soothe music; on failure, result 1
	 * means the recording was too short and any other value gives a generic failure toast.
	 */
	public final void showRecordResult(int result, boolean success) {
		recordPulseAnimator.end();
		countdownProgress.setProgress(0);
		countdownProgress.setVisibility(View.GONE);
		centerImage.setImageResource(R.drawable.img_record_baby);
		recordTimeText.setVisibility(View.GONE);
		centerImage.setScaleX(1.0f);
		centerImage.setScaleY(1.0f);
		if (success) {
			// The recorded file is converted successfully. Enter the voice File Naming Screen set as a lullaby
			String title = getString(R.string.com_record_Name);
			String message = getString(R.string.com_set_soothe_music);
			String okText = getString(R.string.com_ok);
			DeviceDialogClickListener okListener = new DeviceDialogClickListener(MusicSoothingActivity.this, 2);
			String cancelText = getString(R.string.com_cancel);
			SceneDialogClickListener cancelListener = new SceneDialogClickListener(15);
			MessageDialog dialog;
			try {
				o00Oo00_2 builder = new o00Oo00_2(1);
				builder.OoooOOO = this;
				builder.OoooOOo = title;
				builder.OoooOo0 = message;
				if (okText != null) {
					builder.OoooOoO = okText;
					builder.Ooooo00 = okListener;
				}
				if (cancelText != null) {
					builder.OoooOoo = cancelText;
					builder.Ooooo0o = cancelListener;
				}
				dialog = builder.OooO00o();
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			} catch (Exception e) {
				// If building or showing the dialog throws, recordDialog ends up null.
				dialog = null;
			}
			recordDialog = dialog;
		} else {
			if (result == 1) {
				showToast(R.string.alert_record_time_short);
			}
			else {
				showToast(R.string.toast_fail);
			}
			return;
		}
	}

	/**
	 * Maps the selected value in seconds to its label, e.g. 1800 gives the 30-minute text; any
	 * value not in the option set falls back to keep playing. It also shows or hides the add
	 * button from canRecord.
	 */
	public final void updatePlayDurationText() {

		if (selectedDuration != null) {
			if (selectedDuration.getValue() == 0) {
				playDurationText.setText(getResources().getString(R.string.com_keep_playing));
			} else if (selectedDuration.getValue() == 10 * 60) {
				playDurationText.setText(String.format(getString(R.string.cloud_service_minutes), 10));
			} else if (selectedDuration.getValue() == 30 * 60) {
				playDurationText.setText(String.format(getString(R.string.cloud_service_minutes), 30));
			} else if (selectedDuration.getValue() == 60 * 60) {
				playDurationText.setText(String.format(getString(R.string.cloud_service_minutes), 60));
			} else if (selectedDuration.getValue() == 1){
				playDurationText.setText(getResources().getString(R.string.com_close_baby_sleep));
			} else {
				playDurationText.setText(getResources().getString(R.string.com_keep_playing));
			}
		}

		//隐藏添加按钮
		if (canRecord) {
			addButton.setVisibility(View.VISIBLE);
		} else {
			addButton.setVisibility(View.GONE);
		}
	}

	public final boolean canRecordVoice() {
		return this.cameraInfo.isMaster() && voiceList.size() < maxVoiceCount;
	}

	/**
	 * Reset UI relating to recording.
	 */
	public final void resetRecordUIAbout() {
		// recordLayout is hidden in both branches; only the add button, image and tips depend on
		// canRecord.
		if (canRecord) {
			addButton.setVisibility(View.VISIBLE);
			centerImage.setVisibility(View.VISIBLE);
			recordTipsText.setVisibility(View.VISIBLE);
			centerImage.setEnabled(true);
			centerImage.setImageResource(R.drawable.img_record_baby);
		} else {
			addButton.setVisibility(View.GONE);
			centerImage.setVisibility(View.GONE);
			recordTipsText.setVisibility(View.GONE);
			centerImage.setEnabled(false);
			centerImage.setImageResource(R.drawable.img_record_baby);
		}
		recordLayout.setVisibility(View.GONE);
	}

	/**
	 * Builds a new list on each call; a category with no matching items gives the adapter an empty
	 * list.
	 */
	public final void filterMusicByType(){
		ArrayList<FenrofenMusic> filterBabyList = new ArrayList<>();
		for (FenrofenMusic musicBaby : musicBabyList) {
			if (musicBaby.getType() == musicType){
				filterBabyList.add(musicBaby);
			}
		}
		musicAdapter.setMusicList(filterBabyList);
	}

	@Override
	public final void onItemSelected(String filePath) {
		// A missing SD card stops playback, and an empty path is ignored without a message.
		if (sdCardStatus == 0) {
			showToast(R.string.toast_detect_no_sd);
			return;
		}
		if (TextUtils.isEmpty(filePath)) {
			return;
		}
		this.pendingUploadPath = filePath;

		DeviceManager.getInstance().startPlayback(filePath, new UploadCallback(this, filePath));
	}

	@Override
	public final void onDismiss() {
		// Passes pendingUploadPath, which is null if onItemSelected never ran, together with
		// DeviceManager's cameraInfo to pausePlayback.
		if (sdCardStatus == 0) {
			showToast(R.string.toast_detect_no_sd);
			return;
		}
		DeviceManager deviceManager = DeviceManager.getInstance();
		deviceManager.pausePlayback(this.pendingUploadPath, deviceManager.cameraInfo, new LoadCallback(this));
	}


}
