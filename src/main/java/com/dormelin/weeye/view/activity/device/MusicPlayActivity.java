/*
 * Drives a music player screen for a camera device. It reads the device's CameraInfo, builds timer
 * and loop-mode options from capability bitmasks, shows a loading state, and sends play, pause,
 * next, previous and mode commands through the DeviceManager singleton. Device results come back
 * through callback objects created with an action number. Shared fields such as currentMusicId,
 * musicList, sdStatus, cyclicalMode and the play button's Integer tag carry state between those
 * callbacks and the click handlers. onCreate runs onBeforeLoad before runAfterLoad, which
 * configures the views and starts the device queries; devices with the Mrda feature get their own
 * icons and list adapter.
 */
package com.dormelin.weeye.view.activity.device;

import android.graphics.drawable.AnimationDrawable;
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
import com.dormelin.weeye.view.adapter.AdapterCallback;
import com.dormelin.weeye.view.adapter.MusicListAdapter2;
import com.dormelin.weeye.view.adapter.MusicListAdapter;

import java.util.ArrayList;
import java.util.Random;

import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;

import app.dialog2.BottomDialog;

import app.device.CameraInfoUtils;

import app.util.ConfigUtils;

public class MusicPlayActivity extends BaseActivity implements AdapterCallback {

    @BindView(R.id.rv_music)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_song_mode)
    public ImageView mModeImage;
    @BindView(R.id.text_sound_bar)
    public TextView mTextSeek;
    @BindView(R.id.sound_bar)
    public SeekBar mSeekBar;
    @BindView(R.id.btn_play_click)
    public ImageView mBtnPlay;
    @BindView(R.id.btn_left_click)
    public ImageView mBtnLeft;
    @BindView(R.id.btn_right_click)
    public ImageView mBtnNext;
    @BindView(R.id.btn_cyclical)
    public ImageView btn_cyclical;
    @BindView(R.id.btn_time)
    public ImageView btn_time;
    @BindView((R.id.img_sound))
    public ImageView mImg_sound;
    @BindView(R.id.btn_song_name)
    public TextView mSongName;

    /**
     * Started in runAfterLoad from the loading image's drawable, which must be an
     * AnimationDrawable or the cast fails.
     */
    public AnimationDrawable loadingAnimation;
    /**
     * Holds either a MusicListAdapter or a MusicListAdapter2, chosen by isBabyDevice; onPlayClick
     * sets its showCover and playingId to mark the playing row.
     */
    public MusicListAdapter musicAdapter;
    public ItemSelectSecondAdapter songAdapter;

    public BottomDialog modeDialog;

    /**
     * Set in runAfterLoad from the camera's Mrda feature; it selects the baby icon set in every
     * icon-updating method.
     */
    public boolean isBabyDevice = false;

    /**
     * onResume sets this to 1 directly from cameraInfo when getMpns is positive. Only 0 blocks
     * playback, so requests still go out while the status is -1.
     */
    public int sdStatus = -1;//默认值-1，0为没有sd卡，1为有sd卡

    public boolean pendingPlay = false;

    /**
     * Raw list holding FenrofenMusic items. The navigation helpers cast each element, so anything
     * else added here fails at runtime.
     */
    public final ArrayList musicList = new ArrayList();
    /**
     * Null or empty means nothing is known to play, and onPlayClick ignores the click.
     */
    public String currentMusicId;//当前音乐ID
    public String playMode;
    public ArrayList timeOptions;//定时时间选项 0，10min，30min，60min
    public ArrayList cyclicalOptions;//循环模式
    public SettingItemInfo timeSetting;//定时时间
    public boolean hasCyclical;//是否有循环模式
    public int cyclicalMode;//循环模式标识，0列表循环，1单曲循环，2随机循环
    /**
     * Stays 0 when the device's mode is not among cyclicalOptions.
     */
    public int cyclicalIndex = 0;//循环模式索引
    public CameraInfo cameraInfo;
    /**
     * runAfterLoad posts progressRunnable on this handler after 500 ms. onDestroy removes the
     * callback and sets the handler to null, so every use checks it first.
     */
    public Handler progressHandler = new Handler();
    public final DeviceActionRunnable progressRunnable = new DeviceActionRunnable(MusicPlayActivity.this,11);
    /**
     * Set to null in onDestroy; onSongModeClick sends nothing once this is null.
     */
    public Handler callbackHandler = new Handler(new PlaybackMessageHandler(this, 3));

    //暂停，播放切换
    public final void updatePlayButton(int pos) {
        // The tag must already hold an Integer, which runAfterLoad sets to 0. Asking for the state
        // already shown returns without touching the image.
        if (pos == (Integer) mBtnPlay.getTag()) {
            return;
        }

        // 0 means not playing and shows the start icon; any other value counts as playing. Baby
        // devices and other devices use different drawables for the two states.
        if (isBabyDevice) {
            if (pos == 0) {
                mBtnPlay.setTag(pos);
                mBtnPlay.setImageResource(R.drawable.ic_baby_music_start);
            } else {
                mBtnPlay.setTag(pos);
                mBtnPlay.setImageResource(R.drawable.ic_baby_music_stop);
            }
        } else {
            if (pos == 0) {
                mBtnPlay.setTag(pos);
                mBtnPlay.setImageResource(R.drawable.ic_pause_baby_p);
            } else {
                mBtnPlay.setTag(pos);
                mBtnPlay.setImageResource(R.drawable.ic_play_status_n);
            }
        }
    }

    //设置循环模式View
    public final void updateModeImage(String type) {
        // The tag is the mode that onSongModeClick reads next. Null or any value other than
        // "single" or "random" falls back to "single", and the tag is overwritten to match.
        mModeImage.setTag(type);
        if (type != null && type.equals("single")) {
            mModeImage.setImageResource(R.drawable.btn_single_mode);
        } else if (type != null && type.equals("random")) {
            mModeImage.setImageResource(R.drawable.btn_random_mode);
        } else {
            mModeImage.setTag("single");
            mModeImage.setImageResource(R.drawable.btn_single_mode);
        }
    }

    @Override
    public final void onItemSelected(String id) {
        // A null or empty ID is ignored. currentMusicId is updated before the play request is
        // sent.
        if (sdStatus == 0) {
            showToast(R.string.toast_detect_no_sd);
        } else if (!(id == null || id.isEmpty())) {
            currentMusicId = id;
            //切歌
            DeviceManager.getInstance().playMainStream(id, new ActivityActionListener(this, id, 6));
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Called right after super.finish so that Android applies this exit transition.
        overridePendingTransition(R.anim.out_to_top, R.anim.in_from_bottom);
    }

    @Override
    public final void onDismiss() {
        // Used by the pause path of onPlayClick; it pauses currentMusicId unless the card is known
        // to be missing.
        if (sdStatus == 0) {
            showToast(R.string.toast_detect_no_sd);
        } else {
            DeviceManager.getInstance().pausePlayback(currentMusicId, new MusicPlayCallback(this, 0));
        }
    }

    @Override
    public final void onBeforeLoad() {
        // An extra passed by the caller takes priority and DeviceManager's current camera is the
        // fallback. runAfterLoad dereferences cameraInfo at once, so one of the two must be set.
        if (getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        if (cameraInfo == null) {
            cameraInfo = DeviceManager.getInstance().cameraInfo;
        }
    }

    @Override
    public final void runAfterLoad() {
        isBabyDevice = CameraInfoUtils.hasMrdaFeature(cameraInfo);
        // getMul is a bitmask of supported timer lengths; a value of zero or less hides the timer
        // button.
        int cloudUseState = cameraInfo.getMul();
        if (cloudUseState > 0) {//判断播放时长的显示
            btn_time.setVisibility(View.VISIBLE);
            if (timeSetting == null) {
                timeSetting = new SettingItemInfo();
            }
            if (timeOptions == null) {
                timeOptions = new ArrayList();
            }
            // Each set bit adds a label and a value in seconds: bit 1 keeps playing (0), bit 2
            // gives 600, bit 4 gives 1800 and bit 8 gives 3600. For example, a getMul of 6 gives
            // two options, 10 and 30 minutes, valued 600 and 1800.
            ArrayList names = new ArrayList();
            ArrayList values = new ArrayList();
            //添加时间的选项提示词及对应的value值
            if (1 == (1 & cloudUseState)) {//不定时
                names.add(getResources().getString(R.string.com_keep_playing));
                values.add(0);
            }
            if (2 == (2 & cloudUseState)) {//10分钟
                names.add(String.format(getString(R.string.cloud_service_minutes), 10));
                values.add(60 * 10);
            }
            if (4 == (4 & cloudUseState)) {//30分钟
                names.add(String.format(getString(R.string.cloud_service_minutes), 30));
                values.add(60 * 30);
            }
            if (8 == (8 & cloudUseState)) {//60分钟
                names.add(String.format(getString(R.string.cloud_service_minutes), 60));
                values.add(60 * 60);
            }

            // Without device parameters the current timer cannot be read, so the screen closes and
            // the rest of setup is skipped.
            DeviceParams params = DeviceManager.getInstance().deviceParams;
            if (params == null){
                this.finish();
                return;
            }
            timeSetting.setValue(params.getMusicTime());//当前播放定时的value值

            //添加播放时间选项
            for (int i = 0; i < names.size(); i++) {
                // names and values share indexes, so option i pairs name i with value i. When the
                // value SettingsHelper.setValueAndGet returns for an option equals the device's
                // current value, that option replaces timeSetting and the timer icon shows it. If
                // none match, timeSetting keeps the bare item holding the device value.
                SettingItemInfo timeSettings = new SettingItemInfo();
                timeSettings.setName((String) names.get(i));
                Integer value = (Integer) values.get(i);
                //判断当前value值对应的时间item，并记录下来
                if ((Integer) SettingsHelper.setValueAndGet(value, timeSettings, values, i) == timeSetting.getValue()) {
                    timeSetting = timeSettings;
                }
                timeOptions.add(timeSettings);
            }

        } else {
            btn_time.setVisibility(View.INVISIBLE);
        }
        //判断是否支持循环播放
        int state = cameraInfo.getMpm();
        // getMpm is a loop-mode bitmask: bit 2 adds list loop (0), bit 4 single (1) and bit 8
        // random (2). For example, 12 gives options [1, 2], and with the device in mode 2 the loop
        // below sets cyclicalIndex to 1. A mask with none of these bits, such as 1, still gets
        // list loop.
        if (state > 0) {
            hasCyclical = true;
            btn_cyclical.setVisibility(View.VISIBLE);
            cyclicalOptions = new ArrayList();
            if (2 == (2 & state)) {
                cyclicalOptions.add(0);
            }
            if (4 == (4 & state)) {
                cyclicalOptions.add(1);
            }
            if (8 == (8 & state)) {
                cyclicalOptions.add(2);
            }
            //没有可选模式时，默认使用列表循环
            if (cyclicalOptions.size() == 0) {
                cyclicalOptions.add(0);
            }

            DeviceParams params = DeviceManager.getInstance().deviceParams;
            // A missing params object here leaves the current loop mode unknown, and setup
            // continues. cyclicalMode stays 0 in that case.
            if (params != null)
                cyclicalMode = params.getMusicCyclical();//当前播放循环模式的value值
            // If cyclicalMode matches no option, cyclicalIndex keeps its earlier value, which is 0
            // on the first run.
            for (int i = 0; i < cyclicalOptions.size(); i++) {
                int value = (Integer) cyclicalOptions.get(i);
                if (cyclicalMode == value) {
                    cyclicalIndex = i;//记录当前循环模式的索引
                }
            }
        } else {
            btn_cyclical.setVisibility(View.INVISIBLE);
        }

        // Runs after both blocks so the icons reflect timeSetting and cyclicalMode as just read.
        updateTimeAndCyclicalIcons();
        btn_cyclical.setOnClickListener(new ControlClickListener(this, 0));
        btn_time.setOnClickListener(new ControlClickListener(this, 1));

        // The volume controls start disabled and the list starts hidden while the loading
        // animation plays.
        mSeekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this, 3));
        mSeekBar.setEnabled(false);
        mImg_sound.setEnabled(false);

        View loadingLayout = findViewById(R.id.prodlg_loading_layout);
        loadingLayout.setVisibility(View.VISIBLE);
        ImageView song_loading_iv = (ImageView) findViewById(R.id.song_loading_iv);
        loadingAnimation = (AnimationDrawable) song_loading_iv.getDrawable();
        loadingAnimation.start();
        //列表适配器
        if (isBabyDevice) {
            // The assignment requires MusicListAdapter2 to be a subtype of MusicListAdapter, so
            // both can be handled through the same field.
            musicAdapter = new MusicListAdapter2(this, this);
        } else {
            musicAdapter = new MusicListAdapter(this, this);
        }
        mRecyclerView.setAdapter(musicAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setVisibility(View.GONE);
        //为播放按钮赋tag值，0代表当前未播放
        mBtnPlay.setTag(0);
        if (isBabyDevice) {
            mBtnPlay.setImageResource(R.drawable.ic_baby_music_start);
        } else {
            mBtnPlay.setImageResource(R.drawable.ic_pause_baby_p);
        }

        setTitle2(getString(R.string.device_baby_monitor_music));
        mModeImage.setEnabled(false);
        // Swaps in the baby icons and seek bar styling; the play icon set here repeats the one set
        // just above.
        if (isBabyDevice) {
            mBtnPlay.setImageResource(R.drawable.ic_baby_music_start);
            mBtnLeft.setImageResource(R.drawable.ic_baby_music_left);
            mBtnNext.setImageResource(R.drawable.ic_baby_music_right);
            mSeekBar.setProgressDrawable(getDrawable(R.drawable.shap_oval_baby_blue_music));
            mSeekBar.setThumb(getDrawable(R.drawable.ic_seek_baby_music));
        }

        // The settings query below uses DeviceManager's own cameraInfo, not the field. The screen
        // closes if that is null, even when an intent extra supplied a camera.
        if (DeviceManager.getInstance().cameraInfo == null){
            this.finish();
            return;
        }
        //获取当前正在播放的音乐ID
        DeviceManager.getInstance().getDeviceSetting(DeviceManager.getInstance().cameraInfo, new MusicPlayCallback(this, 5));
        //获取当前音乐播放的进度
        DeviceManager.getInstance().queryIotInfo(new MusicPlayCallback(this, 6));
        // Removing before posting keeps at most one pending copy of progressRunnable; the null
        // check covers a handler already cleared in onDestroy.
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler.postDelayed(progressRunnable, 500);
        }
    }

    //获取下一首音乐ID
    public final String getNextMusicId() {
        // With a loop mode the list wraps. Without one, the last song has no next and an empty
        // string comes back, which onBtnRightClick treats as nothing to do. For [A, B, C] with C
        // playing it returns an empty string; with B playing it returns C.
        if (hasCyclical)
            return getAdjacentMusicId(true);
        for (int i = 0; i < musicList.size(); i++) {
            if (((FenrofenMusic) musicList.get(i)).getMusicID().equals(currentMusicId)) {
                if (i != musicList.size() - 1)
                    return ((FenrofenMusic) musicList.get(i + 1)).getMusicID();
            }
        }
        return "";
    }

    public final String getAdjacentMusicId(boolean chooseNext) {
        // A single song always repeats itself, and random mode skips the index search. Otherwise
        // next from the last item wraps to the first and previous from the first wraps to the
        // last: for [A, B, C], the previous of A is C. An ID not in the list returns
        // currentMusicId unchanged.
        if (musicList.size() == 1)
            return currentMusicId;
        if (cyclicalMode == 2)
            return getRandomMusicId();
        for (int i = 0; i < musicList.size(); i++) {
            if (((FenrofenMusic) musicList.get(i)).getMusicID().equals(currentMusicId)) {
                if (chooseNext) {
                    if (i == musicList.size() - 1)
                        return ((FenrofenMusic) musicList.get(0)).getMusicID();
                    else
                        return ((FenrofenMusic) musicList.get(i + 1)).getMusicID();
                } else {
                    if (i == 0)
                        return ((FenrofenMusic) musicList.get(musicList.size() - 1)).getMusicID();
                    else
                        return ((FenrofenMusic) musicList.get(i - 1)).getMusicID();
                }
            }
        }
        return currentMusicId;
    }

    /**
     * Linear search by music ID that returns the first match, or null when the ID is absent.
     */
    public final FenrofenMusic findMusic(String id, ArrayList list) {
        int i = 0;
        for (; i < list.size(); i++) {
            if (((FenrofenMusic) list.get(i)).getMusicID().equals(id)) {
                return (FenrofenMusic) list.get(i);
            }
        }
        return null;
    }

    //获取上一首音乐ID
    public final String getPreviousMusicId() {
        // Mirrors getNextMusicId: without a loop mode the first song has no previous and an empty
        // string comes back.
        if (hasCyclical)
            return getAdjacentMusicId(false);
        for (int i = 0; i < musicList.size(); i++) {
            if (((FenrofenMusic) musicList.get(i)).getMusicID().equals(currentMusicId)) {
                if (i != 0)
                    return ((FenrofenMusic) musicList.get(i - 1)).getMusicID();
            }
        }
        return "";
    }

    public final String getRandomMusicId() {
        // Draws indexes until one has an ID that differs from currentMusicId, retrying by
        // recursion. This needs at least two different IDs; getAdjacentMusicId returns early for a
        // one-item list.
        Random random = new Random();
        int nextMusicIdIndex = random.nextInt(musicList.size());
        if (nextMusicIdIndex >= musicList.size()
                || ((FenrofenMusic) musicList.get(nextMusicIdIndex)).getMusicID().equals(currentMusicId))
            return getRandomMusicId();
        else
            return ((FenrofenMusic) musicList.get(nextMusicIdIndex)).getMusicID();
    }

    //更新左右按钮的显示
    public final void updateNavButtons() {
        // An empty list disables both arrows.
        if (musicList == null || musicList.size() == 0) {
            mBtnLeft.setEnabled(false);
            mBtnNext.setEnabled(false);
            return;
        }
        // Loop modes wrap, so both arrows stay enabled. Otherwise the left arrow is off on the
        // first song and the right one on the last, so a one-song list that is playing has both
        // off.
        if (hasCyclical) {
            mBtnLeft.setEnabled(true);
            mBtnNext.setEnabled(true);
        } else {
            if (musicList.size() > 0 && ((FenrofenMusic) musicList.get(0)).getMusicID().equals(currentMusicId)) {
                mBtnLeft.setEnabled(false);
            } else {
                mBtnLeft.setEnabled(true);
            }
            if (((FenrofenMusic) musicList.get(musicList.size() - 1)).getMusicID().equals(currentMusicId)) {
                mBtnNext.setEnabled(false);
            } else {
                mBtnNext.setEnabled(true);
            }
        }
    }

    //更新定时、循环模式图片颜色
    public final void updateTimeAndCyclicalIcons() {
        // Timer values are in seconds and each known length has its own icon; any other value
        // shows the same icon as 0. The loop icon changes only while its button is visible, and a
        // mode outside 0 to 2 keeps the current image.
        if (isBabyDevice) {
            if (timeSetting != null) {
                if (timeSetting.getValue() == 0) {
                    btn_time.setImageResource(R.drawable.ic_baby_music_time);
                } else if (timeSetting.getValue() == 60 * 10) {
                    btn_time.setImageResource(R.drawable.ic_baby_music_time10);
                } else if (timeSetting.getValue() == 60 * 30) {
                    btn_time.setImageResource(R.drawable.ic_baby_music_time30);
                } else if (timeSetting.getValue() == 60 * 60) {
                    btn_time.setImageResource(R.drawable.ic_baby_music_time60);
                } else {
                    btn_time.setImageResource(R.drawable.ic_baby_music_time);
                }
            }

            if(btn_cyclical.getVisibility() == View.VISIBLE) {
                if (cyclicalMode == 0) {
                    btn_cyclical.setImageResource(R.drawable.ic_baby_music_cyclical);
                } else if (cyclicalMode == 1) {
                    btn_cyclical.setImageResource(R.drawable.ic_baby_music_single);
                } else if (cyclicalMode == 2) {
                    btn_cyclical.setImageResource(R.drawable.ic_baby_music_random);
                }
            }

        } else {

            if (timeSetting != null) {
                if (timeSetting.getValue() == 0) {
                    btn_time.setImageResource(R.drawable.ic_time_close);
                } else if (timeSetting.getValue() == 60 * 10) {
                    btn_time.setImageResource(R.drawable.ic_time_10);
                } else if (timeSetting.getValue() == 60 * 30) {
                    btn_time.setImageResource(R.drawable.ic_time_30);
                } else if (timeSetting.getValue() == 60 * 60) {
                    btn_time.setImageResource(R.drawable.ic_time_60);
                } else {
                    btn_time.setImageResource(R.drawable.ic_time_close);
                }
            }

            if(btn_cyclical.getVisibility() == View.VISIBLE) {
                if (cyclicalMode == 0) {
                    btn_cyclical.setImageResource(R.drawable.ic_cyclical_cyclical);
                } else if (cyclicalMode == 1) {
                    btn_cyclical.setImageResource(R.drawable.ic_cyclical_single);
                } else if (cyclicalMode == 2) {
                    btn_cyclical.setImageResource(R.drawable.ic_cyclical_suiji);
                }
            }
        }
    }

    @OnClick(R.id.btn_play_click)
    public void onPlayClick(View v) {
        // The play button's tag decides the action: 0 sends a play request for currentMusicId, and
        // anything else pauses.
        if ((Integer) v.getTag() == 0) {//当前为暂停状态
            // With no song known, the click is ignored and the icon stays.
            if (currentMusicId == null || currentMusicId.isEmpty()){
                return;
            }
            onItemSelected(currentMusicId);
            // onItemSelected has already shown the no-card toast; returning keeps the button in
            // its stopped state.
            if (sdStatus == 0) {
                return;
            }
            updatePlayButton(1);
            if (musicAdapter != null){
                // The adapter is told which row to mark as playing and is redrawn in full.
                musicAdapter.showCover = true;
                musicAdapter.playingId = currentMusicId;
                musicAdapter.notifyDataSetChanged();
            }
            return;
        }
        // The icon flips to stopped before the pause request, even when onDismiss only shows the
        // no-card toast.
        updatePlayButton(0);
        onDismiss();
        if (musicAdapter != null){
            musicAdapter.showCover = false;
            musicAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_left_click)
    public void onBtnLeftClick() {
        // An empty ID means there is no previous song in non-looping mode. currentMusicId is not
        // changed here; only the request carries the chosen ID.
        String musicId = getPreviousMusicId();
        if (TextUtils.isEmpty(musicId))
            return;
        //切歌
        DeviceManager.getInstance().playMainStream(musicId, new MusicPlayCallback(this, 1));
    }

    @OnClick(R.id.btn_right_click)
    public void onBtnRightClick() {
        // Same as the left button but for the next song; nothing is sent at the end of a
        // non-looping list.
        String musicId = getNextMusicId();
        if (TextUtils.isEmpty(musicId))
            return;
        //切歌
        DeviceManager.getInstance().playMainStream(musicId, new MusicPlayCallback(this, 2));
    }

    @OnClick(R.id.btn_song_mode)
    public void onSongModeClick() {
        //在单曲和随机模式之间切换，并把新模式发送给设备
        DeviceManager cameraCommand = DeviceManager.getInstance();
        // Nothing is sent and the mode icon stays as it is when the device controller or the
        // callback handler is gone.
        if (cameraCommand.deviceController == null || callbackHandler == null) {
            return;
        }
        // The tag must hold a String like the ones updateModeImage writes. "single" switches to
        // "random" and any other value switches back to "single", so only these two modes are ever
        // sent.
        String mode = (String) mModeImage.getTag();
        String newMode = "single";
        if (mode.equals("single")) {
            newMode = "random";
            mModeImage.setTag("random");
            updateModeImage("random");
        } else {
            mModeImage.setTag("single");
            updateModeImage("single");
        }
        if (callbackHandler != null) {
            DeviceManager.getInstance().setMusicPlayMode(newMode, new MusicPlayCallback(this, 3));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // onBeforeLoad must come before runAfterLoad, which reads cameraInfo and looks up views in
        // the layout set here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the callback before clearing the handler stops a queued progressRunnable from
        // running after the screen is gone.
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
        progressHandler = null;
        callbackHandler = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A positive getMpns marks the card as present without asking the device. Otherwise
        // connectDevice is called with callback action 4, and sdStatus keeps its current value
        // here.
        if (cameraInfo.getMpns() > 0) {
            sdStatus = 1;
        } else {
            //获取sd卡状态
            DeviceManager.getInstance().connectDevice(new MusicPlayCallback(this, 4));
        }
    }
}
