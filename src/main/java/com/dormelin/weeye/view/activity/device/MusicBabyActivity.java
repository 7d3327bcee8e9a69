/*
 * Controls music playback on a camera device from the phone. The device's capability bitmasks
 * decide which sleep-timer and play-mode options the screen offers. Tracks are listed under four
 * type tabs, and play, pause, skip and mode taps are sent through the DeviceManager singleton,
 * each with a callback object tagged by an integer selector. currentMusicUrl, the adapter's
 * filtered musicList, cyclicalMode and sdStatus are the state shared by the navigation, button and
 * command methods. onBeforeLoad must set cameraInfo before runAfterLoad and onResume read it.
 */
package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.dormelin.weeye.view.adapter.BabyMusicAdapter;
import com.dormelin.weeye.view.adapter.CardActionListener;
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter;

import app.devicesetup.adapter.CommonHelper;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.callback11.ResultDispatchCallback;
import app.callback11.SettingsHelper;
import app.dialog2.BottomDialog;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.text2.MiscUtils;
import app.cache4.CleanupCallback;
import app.util.ConfigUtils;
import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class MusicBabyActivity extends BaseActivity implements CardActionListener {

    public static final int NO_VALUE = 0;
    public BabyMusicAdapter musicAdapter;
    public boolean isPlaying = false;
    /**
     * -1 until known. onResume sets 1 when getMpns() is positive. A value of 0 makes
     * onItemSelected and onDismiss show a no-SD toast instead of sending a command.
     */
    public int sdStatus = -1;
    /**
     * Full track list. findMusic and setPlaylistAndPlay read it, while navigation reads the
     * type-filtered copy held in musicAdapter.musicList.
     */
    public final ArrayList musicList = new ArrayList();
    /**
     * Index into cyclicalOptions of the entry equal to cyclicalMode. It stays 0 when no entry
     * matches.
     */
    public int cyclicalIndex = 0;
    /**
     * Track type kept by filterMusicByType. It starts at 1, the first of the four type tabs built
     * in runAfterLoad.
     */
    public int    selectedType = 1;
    /**
     * Set to null in onDestroy. onSongModeClick checks it, so no mode command is sent after the
     * screen is destroyed.
     */
    public Handler messageHandler = new Handler(new PlaybackMessageHandler(this, 2));
    /**
     * Play-mode values 0, 1 or 2 that the device supports, built from the getMpm() bits. Null when
     * getMpm() is not positive.
     */
    public ArrayList cyclicalOptions;
    /**
     * 0 shows the cyclical icon, 1 the single icon, and 2 makes getAdjacentMusicUrl pick a random
     * track.
     */
    public int       cyclicalMode;
    public boolean   hasCyclicalMode;
    public ItemSelectSecondAdapter itemAdapter;

    @BindView(R.id.rv_music)
    public RecyclerView               rv_music;
    @BindView(R.id.rv_type)
    public RecyclerView               rv_type;
    @BindView(R.id.seek_bar)
    public SeekBar                    mSeekBar;
    @BindView(R.id.text_seek)
    public TextView                   mTextSeek;
    @BindView(R.id.imgsound)
    public ImageView                  mImg_sound;
    @BindView(R.id.img_date)
    public TextView                   mSongName;
    @BindView(R.id.img_mode)
    public ImageView                  mModeImage;
    @BindView(R.id.btn_left)
    public ImageView                  mBtnLeft;
    @BindView(R.id.btn_next)
    public ImageView                  mBtnNext;
    @BindView(R.id.btn_play)
    public ImageView                  mBtnPlay;
    @BindView(R.id.btn_time)
    public ImageView                  btn_time;
    @BindView(R.id.btn_cyclical)
    public ImageView                  btn_cyclical;
    /**
     * Chosen sleep-timer option. Its value is in seconds (0, 600, 1800 or 3600), or 1 for the
     * close option.
     */
    public SettingItemInfo           sleepTimeItem;
    public BottomDialog              player;
    public ArrayList                 sleepTimeItems;
    public CameraInfo cameraInfo;
    public String currentMusicUrl;
    public String pendingUrl;
    /**
     * Position of the last track offered as soothe music. onCardRemoved ignores a repeat of the
     * same position.
     */
    public int lastSelectedPosition = -1;
    public Dialog confirmDialog;
    public MultiTypeListAdapter typeListAdapter;
    public boolean                    autoPlay = true;

    @Override
    public final void onCreate(Bundle onCreate) {
        // onBeforeLoad runs first so that cameraInfo is non-null before runAfterLoad reads its
        // flags.
        super.onCreate(onCreate);
        setContentView(R.layout.activity_music_baby);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the updateTask posting from runAfterLoad before the handler reference is
        // dropped.
        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacks(this.updateTask);
        }
        this.uiHandler = null;
        this.messageHandler = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A positive getMpns() marks the SD card as present without asking the device. Otherwise
        // the device is connected and callback 5 receives the result.
        if (this.cameraInfo.getMpns() > 0) {
            this.sdStatus = 1;
        } else {
            DeviceManager.getInstance().connectDevice(new MusicBabyCallback(this, 5));
        }
        DeviceManager manager = DeviceManager.getInstance();
        MusicBabyCallback musicBabyCallback = new MusicBabyCallback(this, 4);
        // Requests a single IoT property from the device on each resume. Callback 4 receives the
        // reply through ResultDispatchCallback.
        ArrayList propertyIds = CommonHelper.wrapInList("385");
        UserRequestManager iotManager = UserRequestManager.getInstance();
        int iotType = manager.cameraInfo.getIotType();
        manager.cameraInfo.getAwsThingName();
        String snNum = manager.cameraInfo.getSnNum();
        ResultDispatchCallback resultCallback = new ResultDispatchCallback(manager, musicBabyCallback, 4);
        iotManager.sendIotListUpdate(DeviceManager.getInstance().cameraInfo, iotType, snNum, propertyIds, manager,
                resultCallback, false);
    }

    @Override
    public final void finish() {
        super.finish();
        // Replaces the default exit transition with a slide animation.
        overridePendingTransition(R.anim.out_to_top, R.anim.in_from_bottom);
    }

    @Override
    public final void onBeforeLoad() {
        if (getIntent().getExtras() != null) {
            // Prefers the camera passed in the intent and falls back to the singleton's current
            // camera.
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        if (cameraInfo == null) {
            cameraInfo = DeviceManager.getInstance().cameraInfo;
        }
    }

    @Override
    public final void runAfterLoad() {
        // Each bit of getMul() enables one timer option. values and keys are filled in step, so
        // index i names key i. Example: flags 11 (bits 1, 2 and 8) give keep playing, 10 minutes
        // and 60 minutes with keys 0, 600 and 3600.
        int timerFlags = this.cameraInfo.getMul();
        if (timerFlags > 0) {
            this.btn_time.setVisibility(View.VISIBLE);
            if (this.sleepTimeItem == null) {
                this.sleepTimeItem = new SettingItemInfo();
            }
            if (this.sleepTimeItems == null) {
                this.sleepTimeItems = new ArrayList();
            }
            ArrayList values = new ArrayList();
            ArrayList keys = new ArrayList();
            if (1 == (timerFlags & 1)) {
                values.add(getResources().getString(R.string.com_keep_playing));
                keys.add(0);
            }
            if (2 == (timerFlags & 2)) {
                values.add(String.format(getString(R.string.cloud_service_minutes), new Object[]{10}));
                keys.add(600);
            }
            if (4 == (timerFlags & 4)) {
                values.add(String.format(getString(R.string.cloud_service_minutes), new Object[]{30}));
                keys.add(1800);
            }
            if (8 == (timerFlags & 8)) {
                values.add(String.format(getString(R.string.cloud_service_minutes), new Object[]{60}));
                keys.add(3600);
            }
            // Bit 32 adds the close option with key 1. Bit 16 adds nothing.
            if (32 == (timerFlags & 32)) {
                values.add(getResources().getString(R.string.com_close_baby_sleep));
                keys.add(1);
            }
            DeviceParams rec2 = DeviceManager.getInstance().deviceParams;
            if (rec2 == null) {
                finish();
                return;
            }
            // Seeds the selection with the device's stored time. The loop swaps in the list entry
            // whose key matches, so the dialog can mark it. With no match, the seed stays and
            // updateIcons shows the default icon.
            this.sleepTimeItem.setValue(rec2.getMusicTime());
            for (int i = 0; i < values.size(); i++) {
                SettingItemInfo baby = new SettingItemInfo();
                baby.setName((String) values.get(i));
                Integer time = (Integer) SettingsHelper.setValueAndGet((Integer) keys.get(i), baby, keys, i);
                if (time.intValue() == this.sleepTimeItem.getValue()) {
                    this.sleepTimeItem = baby;
                }
                this.sleepTimeItems.add(baby);
            }
        } else {
            this.btn_time.setVisibility(View.INVISIBLE);
        }
        // Bits 2, 4 and 8 of getMpm() enable modes 0, 1 and 2. Example: flags 12 give options [1,
        // 2], and a device mode of 2 sets cyclicalIndex to 1. Flags with none of these bits still
        // get mode 0.
        int cyclicalFlags = this.cameraInfo.getMpm();
        if (cyclicalFlags > 0) {
            this.hasCyclicalMode = true;
            this.btn_cyclical.setVisibility(View.VISIBLE);
            this.cyclicalOptions = new ArrayList();
            if (2 == (cyclicalFlags & 2)) {
                this.cyclicalOptions.add(0);
            }
            if (4 == (cyclicalFlags & 4)) {
                this.cyclicalOptions.add(1);
            }
            if (8 == (cyclicalFlags & 8)) {
                this.cyclicalOptions.add(2);
            }
            if (this.cyclicalOptions.size() == 0) {
                this.cyclicalOptions.add(0);
            }
            DeviceParams rec = DeviceManager.getInstance().deviceParams;
            // Without device parameters the screen is closed, as the listeners, adapters and the
            // connect call below are not set up.
            if (rec == null) {
                finish();
                return;
            }
            this.cyclicalMode = rec.getMusicCyclical();
            for (int i2 = 0; i2 < this.cyclicalOptions.size(); i2++) {
                if (this.cyclicalMode == ((Integer) this.cyclicalOptions.get(i2)).intValue()) {
                    this.cyclicalIndex = i2;
                }
            }
        } else {
            this.btn_cyclical.setVisibility(View.INVISIBLE);
        }
        // Runs after both the sleep and play-mode state are known, so each button shows the
        // device's current setting.
        updateIcons();
        this.btn_cyclical.setOnClickListener(new MusicBabyClickListener(this, 0));
        this.btn_time.setOnClickListener(new MusicBabyClickListener(this, 1));
        this.mSeekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this, 2));
        // The seek bar and the sound image stay disabled on this screen.
        this.mSeekBar.setEnabled(false);
        this.mImg_sound.setEnabled(false);
        this.musicAdapter = new BabyMusicAdapter(this, 2, cameraInfo.getCycf(), this);
        this.rv_music.setAdapter(this.musicAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL for the track list. The type tabs below use 0,
        // HORIZONTAL.
        manager.setOrientation(1);
        this.rv_music.setLayoutManager(manager);
        // The four track types shown as tabs. Callback 8 handles taps on them.
        ArrayList babys = new ArrayList();
        babys.add(1);
        babys.add(2);
        babys.add(3);
        babys.add(4);
        MultiTypeListAdapter typeListAdapter = new MultiTypeListAdapter(babys);
        this.typeListAdapter = typeListAdapter;
        typeListAdapter.clickListener = new MusicBabyCallback(this, 8);
        this.rv_type.setAdapter(this.typeListAdapter);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(0);
        this.rv_type.setLayoutManager(manager2);
        // The tag holds the play state read by onPlayClick and updatePlayButton. NO_VALUE means
        // stopped.
        this.mBtnPlay.setTag(Integer.valueOf(NO_VALUE));
        this.mBtnPlay.setImageResource(R.drawable.ic_baby_music_start);
        setTitle2(getString(R.string.com_music));
        this.mModeImage.setEnabled(false);
        if (DeviceManager.getInstance().cameraInfo == null) {
            finish();
            return;
        }
        String deviceID = this.cameraInfo.getDeviceID();
        MusicBabyCallback musicBabyCallback = new MusicBabyCallback(this, 6);
        // Loads the track list from the device (callback 6) and queries IoT info (callback 7).
        DeviceManager.getBabyMusicList(deviceID, this, musicBabyCallback);
        DeviceManager.getInstance().queryIotInfo(new MusicBabyCallback(this, 7));
        // uiHandler is created by its field initializer, so it is set here. Removing before
        // posting keeps one pending updateTask, which runs 500 ms later.
        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacks(this.updateTask);
            this.uiHandler.postDelayed(this.updateTask, 500);
        }
    }

    @OnClick({R.id.btn_left})
    public void onBtnLeftClick() {
        // An empty result means there is no previous track, so nothing is sent to the device.
        if (!TextUtils.isEmpty(getPreviousMusicUrl())) {
            DeviceManager.getInstance().startPlayback(getPreviousMusicUrl(), new MusicBabyCallback(this, 1));
        }
    }

    @OnClick({R.id.btn_next})
    public void onBtnRightClick() {
        if (!TextUtils.isEmpty(getNextMusicUrl())) {
            DeviceManager.getInstance().startPlayback(getNextMusicUrl(), new MusicBabyCallback(this, 2));
        }
    }

    /**
     * Without a play mode the list does not wrap. Example: with [a, b, c], current a gives b, and
     * current c or an unknown current gives "".
     */
    public final String getNextMusicUrl() {
        ArrayList arrayList;
        if (this.hasCyclicalMode) {
            return getAdjacentMusicUrl(true);
        }
        arrayList = musicAdapter.musicList;
        for (int i = 0; i < arrayList.size(); i++) {
            if (((FenrofenMusic) arrayList.get(i)).getMusicUrl().equals(currentMusicUrl) && i != arrayList.size() - 1) {
                return ((FenrofenMusic) arrayList.get(i + 1)).getMusicUrl();
            }
        }
        return "";
    }

    /**
     * Mirrors getNextMusicUrl. It returns "" for the first track or when the current track is not
     * found.
     */
    public final String getPreviousMusicUrl() {
        ArrayList arrayList;
        if (this.hasCyclicalMode) {
            return getAdjacentMusicUrl(false);
        }
        arrayList = musicAdapter.musicList;
        for (int i = 0; i < arrayList.size(); i++) {
            if (((FenrofenMusic) arrayList.get(i)).getMusicUrl().equals(currentMusicUrl) && i != 0) {
                return ((FenrofenMusic) arrayList.get(i - 1)).getMusicUrl();
            }
        }
        return "";
    }

    /**
     * Reads the "url" field of the device's current soothe-music JSON. Any exception while
     * building or reading it, including missing device params, returns null.
     */
    public static String getCurrentSootheUrl(MusicBabyActivity activity) {
        try {
            return new SafeJsonObject(DeviceManager.getInstance().deviceParams.getCurrentSootheMusic(), NO_VALUE)
                    .optString("url");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Retries recursively until it picks a track other than currentMusicUrl. The list must be
     * non-empty, because nextInt(0) throws. It must also hold a URL different from the current
     * one, or the retries never end. getAdjacentMusicUrl only calls it for lists of two or more.
     */
    public final String getRandomMusicUrl() {
        ArrayList arrayList;
        arrayList = musicAdapter.musicList;
        int nextInt = new Random().nextInt(arrayList.size());
        if (nextInt >= arrayList.size() || ((FenrofenMusic) arrayList.get(nextInt)).getMusicUrl().equals(currentMusicUrl)) {
            return getRandomMusicUrl();
        }
        return ((FenrofenMusic) arrayList.get(nextInt)).getMusicUrl();
    }

    /**
     * Wraps at both ends. Example: with [a, b, c], next from c gives a, and previous from a takes
     * the end entry via MiscUtils.listItemFromEnd. A single-track list, or a current URL not in
     * the list, returns currentMusicUrl unchanged. Mode 1 steps through the list like mode 0.
     */
    public final String getAdjacentMusicUrl(boolean isNext) {
        ArrayList arrayList;
        arrayList = musicAdapter.musicList;
        if (arrayList.size() == 1) {
            return currentMusicUrl;
        }
        if (cyclicalMode == 2) {
            return getRandomMusicUrl();
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (((FenrofenMusic) arrayList.get(i)).getMusicUrl().equals(currentMusicUrl)) {
                if (isNext) {
                    if (i == arrayList.size() - 1) {
                        return ((FenrofenMusic) arrayList.get(NO_VALUE)).getMusicUrl();
                    }
                    return ((FenrofenMusic) arrayList.get(i + 1)).getMusicUrl();
                } else if (i == 0) {
                    return ((FenrofenMusic) MiscUtils.listItemFromEnd(1, arrayList)).getMusicUrl();
                } else {
                    return ((FenrofenMusic) arrayList.get(i - 1)).getMusicUrl();
                }
            }
        }
        return currentMusicUrl;
    }
    public final DeviceActionRunnable updateTask = new DeviceActionRunnable(this, 10);

    /**
     * Values 0, 1 and any unlisted value all share the plain timer icon.
     */
    public final void updateIcons() {
        if (this.sleepTimeItem != null) {
            if (this.sleepTimeItem.getValue() == 0) {
                this.btn_time.setImageResource(R.drawable.ic_baby_music_time);
            } else if (this.sleepTimeItem.getValue() == 600) {
                this.btn_time.setImageResource(R.drawable.ic_baby_music_time10);
            } else if (this.sleepTimeItem.getValue() == 1800) {
                this.btn_time.setImageResource(R.drawable.ic_baby_music_time30);
            } else if (this.sleepTimeItem.getValue() == 3600) {
                this.btn_time.setImageResource(R.drawable.ic_baby_music_time60);
            } else if (this.sleepTimeItem.getValue() == 1) {
                this.btn_time.setImageResource(R.drawable.ic_baby_music_time);
            } else {
                this.btn_time.setImageResource(R.drawable.ic_baby_music_time);
            }
        }
        // 0 is View.VISIBLE. The play-mode icon is only updated when the device supports modes,
        // and a mode outside 0-2 leaves it unchanged.
        if (this.btn_cyclical.getVisibility() == 0) {
            if (this.cyclicalMode == 0) {
                this.btn_cyclical.setImageResource(R.drawable.ic_baby_music_cyclical);
            } else if (this.cyclicalMode == 1) {
                this.btn_cyclical.setImageResource(R.drawable.ic_baby_music_single);
            } else if (this.cyclicalMode == 2) {
                this.btn_cyclical.setImageResource(R.drawable.ic_baby_music_random);
            }
        }
    }


    /**
     * Sends the full track list to the device, then sends the play mode found at index position in
     * cyclicalOptions. The mode is sent even when the list is empty, so cyclicalOptions must be
     * non-null, which needs a positive getMpm().
     */
    public static void setPlaylistAndPlay(MusicBabyActivity activity, final int position) {
        ArrayList arrayList = activity.musicList;
        if (arrayList != null && !arrayList.isEmpty()) {
            // Entries are sent relative to the base URL of the first track
            String musicUrl = ((FenrofenMusic) arrayList.get(0)).getMusicUrl();
            String baseurl = musicUrl.substring(0, musicUrl.lastIndexOf(47) + 1);
            SafeJsonArray musicArray = new SafeJsonArray();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                FenrofenMusic music = (FenrofenMusic) it.next();
                SafeJsonObject item = new SafeJsonObject();
                item.put("music", music.getMusicUrl().replace(baseurl, ""));
                item.put("type", music.getType());
                musicArray.put(item);
            }
            DeviceManager.getInstance().setSootheMusicList(baseurl, musicArray, new CleanupCallback(6));
        }
        DeviceManager.getInstance().setFlightLinkSiren((Integer) activity.cyclicalOptions.get(position), new MusicActivityCallback(activity, position, 0));
    }

    @OnClick({R.id.btn_play})
    public void onPlayClick(View btn) {
        // A stopped state replays currentMusicUrl. Without a current URL the tap does nothing.
        if (((Integer) btn.getTag()).intValue() == NO_VALUE) {
            if (this.currentMusicUrl != null && !this.currentMusicUrl.isEmpty()) {
                onItemSelected(this.currentMusicUrl);
                // onItemSelected has already shown the no-SD toast, so the button stays in its
                // stopped state.
                if (this.sdStatus == 0) {
                    return;
                }
                updatePlayButton(1);
                if (this.musicAdapter != null) {
                    this.musicAdapter.showCover = true;
                    this.musicAdapter.playingId = this.currentMusicUrl;
                    this.musicAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            return;
        }
        // A playing state pauses the device and clears the adapter's playing cover.
        updatePlayButton(NO_VALUE);
        onDismiss();
        if (this.musicAdapter != null) {
            this.musicAdapter.showCover = false;
            this.musicAdapter.notifyDataSetChanged();
        }
    }

    public final void updatePlayButton(int play_start) {
        // Returns early when the state is unchanged. 0 shows the start icon, and any other value
        // shows the stop icon.
        if (play_start == ((Integer) this.mBtnPlay.getTag()).intValue()) {
            return;
        }
        if (play_start == NO_VALUE) {
            this.mBtnPlay.setTag(Integer.valueOf(play_start));
            this.mBtnPlay.setImageResource(R.drawable.ic_baby_music_start);
            return;
        }
        this.mBtnPlay.setTag(Integer.valueOf(play_start));
        this.mBtnPlay.setImageResource(R.drawable.ic_baby_music_stop);
    }
    public Handler   uiHandler = new Handler();

    /**
     * Searches the full list, not the filtered one. An unknown URL falls back to the first track
     * and also rewrites currentMusicUrl. An empty URL or an empty list returns null.
     */
    public final FenrofenMusic findMusic(String musicUrl) {
        if (!TextUtils.isEmpty(musicUrl) && musicList != null && !musicList.isEmpty()) {
            ArrayList<FenrofenMusic> arrayList = musicList;
            Iterator<FenrofenMusic> it = arrayList.iterator();
            while (it.hasNext()) {
                FenrofenMusic music = it.next();
                if (music.getMusicUrl().equals(musicUrl)) {
                    return music;
                }
            }
            currentMusicUrl = ((FenrofenMusic) arrayList.get(NO_VALUE)).getMusicUrl();
            return (FenrofenMusic) arrayList.get(NO_VALUE);
        }
        return null;
    }

    /**
     * Only the adapter's list is replaced. musicList keeps every track, so switching type can
     * rebuild from it.
     */
    public final void filterMusicByType() {
        ArrayList filteredList = new ArrayList();
        Iterator it = musicList.iterator();
        while (it.hasNext()) {
            FenrofenMusic music = (FenrofenMusic) it.next();
            if (music.getType() == selectedType) {
                filteredList.add(music);
            }
        }
        musicAdapter.setMusicList(filteredList);
    }

    /**
     * Enables the buttons to match the results of getNextMusicUrl and getPreviousMusicUrl. With a
     * play mode, navigation wraps, so both are enabled. Otherwise prev is disabled on the first
     * track and next on the last.
     */
    public final void updateNavButtons() {
        ArrayList arrayList;
        if (musicAdapter.musicList == null || musicAdapter.musicList.size() == 0) {
            mBtnLeft.setEnabled(false);
            mBtnNext.setEnabled(false);
        } else if (hasCyclicalMode) {
            mBtnLeft.setEnabled(true);
            mBtnNext.setEnabled(true);
        } else {
            String url = currentMusicUrl;
            arrayList = musicAdapter.musicList;
            if (arrayList != null && arrayList.size() > 0 && ((FenrofenMusic) arrayList.get(0)).getMusicUrl().equals(url)) {
                mBtnLeft.setEnabled(false);
            } else {
                mBtnLeft.setEnabled(true);
            }
            String url2 = currentMusicUrl;
            arrayList = musicAdapter.musicList;
            if ((arrayList == null ? false : ((FenrofenMusic) MiscUtils.listItemFromEnd(1, arrayList)).getMusicUrl().equals(url2))) {
                mBtnNext.setEnabled(false);
            } else {
                mBtnNext.setEnabled(true);
            }
        }
    }

    /**
     * The tag stores the mode for onSongModeClick. A null or unknown value becomes "single".
     */
    public final void updateModeIcon(String playType) {
        mModeImage.setTag(playType);
        if (playType != null && playType.equals("single")) {
            mModeImage.setImageResource(R.drawable.btn_single_mode);
        } else if (playType != null && playType.equals("random")) {
            mModeImage.setImageResource(R.drawable.btn_random_mode);
        } else {
            mModeImage.setTag("single");
            mModeImage.setImageResource(R.drawable.btn_single_mode);
        }
    }

    @OnClick({R.id.img_mode})
    public void onSongModeClick() {
        if (DeviceManager.getInstance().deviceController != null && messageHandler != null) {
            String playMode = (String) mModeImage.getTag();
            if (playMode.equals("single")) {
                mModeImage.setTag("random");
                playMode = "random";
                updateModeIcon("random");
            } else {
                mModeImage.setTag("single");
                playMode = "single";
                updateModeIcon("single");
            }
            if (messageHandler != null) {
                DeviceManager.getInstance().setMusicPlayMode(playMode, new MusicBabyCallback(this, 3));
            }
        }
    }

    @Override
    public final void onCardSelected(int i) {
        // Play or stop for a card is handled entirely by the adapter.
        musicAdapter.togglePlay(i);
    }

    /**
     * Only the master account can do this. A tap on the same position as last time does nothing
     * until a different position is chosen. Any open dialog is dismissed first so only one shows,
     * and ActivityCallbacks receives the chosen track's URL if the user confirms.
     */
    @Override
    public final void onCardRemoved(int position) {
        if (cameraInfo.isMaster() && lastSelectedPosition != position) {
            lastSelectedPosition = position;
            String musicUrl = ((FenrofenMusic) musicAdapter.musicList.get(position)).getMusicUrl();
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
            confirmDialog = DialogUtils.showBabySecondDialog(this, getString(R.string.privacy_policy_kind_tips),
                    getString(R.string.com_set_as_sooth_music), getString(R.string.com_ok),
                    getString(R.string.com_cancel),
                    new ActivityCallbacks(this, musicUrl),
                    new MultiActionCallback(2));
        }
    }

    @Override
    public final void onItemSelected(String url) {
        // With no SD card nothing is sent. Otherwise currentMusicUrl is updated before the device
        // acknowledges, and MusicBabyCallback2 receives the URL.
        if (sdStatus == 0) {
            showToast(R.string.toast_detect_no_sd);
        } else if (!TextUtils.isEmpty(url)) {
            currentMusicUrl = url;
            DeviceManager.getInstance().startPlayback(url, new MusicBabyCallback2(this, url));
        }
    }

    @Override
    public final void onDismiss() {
        // Pauses currentMusicUrl on the device. Callback 0 handles the reply.
        if (sdStatus == 0) {
            showToast(R.string.toast_detect_no_sd);
        } else {
            DeviceManager manager = DeviceManager.getInstance();
            manager.pausePlayback(currentMusicUrl, manager.cameraInfo, new MusicBabyCallback(this, 0));
        }
    }
}
