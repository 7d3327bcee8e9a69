/*
 * Lists the recordings found in the user's recordVoice directory and plays them back. onBeforeLoad
 * turns each file into a RecordVoice carrying its path, date, weekday, length and saved rename,
 * and creates one MediaPlayer with this activity as every listener. runAfterLoad shows the list
 * through RecordVoiceAdapter, which shares the same voices list. Once the player is prepared it
 * starts and a one-second Timer runs progressTask; completion or error releases the player, and
 * finish and onDestroy cancel the timer and release whatever player is left.
 */
package com.dormelin.weeye.view.activity.setting.ixnelix;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.RecordVoice;
import com.fenrofen.base.view.widget.SnackbarMessageCallback;
import com.dormelin.weeye.view.adapter.RecordVoiceAdapter;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import app.encoding.StringFormatter;

import app.util.ConfigUtils;
import app.util.CommonUtils2;
import app.util.SettingsStore;
import app.util.StorageManager;

import app.cloud.callback.DelayedUiTask;

import app.device.FileLogger;

public class LocalRecordingActivity extends BaseActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds RecordVoice items and is the same list object the adapter reads, so a change made
     * through either is seen by both.
     */
    public ArrayList voices;
    public MediaPlayer mediaPlayer;
    public Timer progressTimer;
    public boolean isPlaying = false;// 音频文件是否播放中
    public boolean isReady = false;
    public RecordVoiceAdapter adapter;
    public int playPosition = 0;
    /**
     * Created once per activity; as a TimerTask it can be scheduled only one time.
     */
    public final DelayedUiTask progressTask = new DelayedUiTask(LocalRecordingActivity.this, 11);

    public LocalRecordingActivity() {
        new Handler(new SnackbarMessageCallback(11));
    }

    @Override
    public final void onBeforeLoad() {
        voices = new ArrayList<>();

        StorageManager storage = StorageManager.getInstance();
        // Assigns recordDir on the shared StorageManager and makes sure the directory exists
        // before it is listed.
        StorageManager.ensureDir(storage.recordDir = storage.getUserDir() + "/recordVoice/");
        String recordPath = storage.recordDir;
        File file = new File(recordPath);
        String[] files = file.list();
        if (files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                RecordVoice voice = new RecordVoice();
                // Only the first file starts expanded.
                if (i == 0) {
                    voice.setExpand(true);
                } else {
                    voice.setExpand(false);
                }
                voice.setPosition(i);
                voice.setPath(recordPath + files[i]);
                voice.setSimplePath(files[i]);

                // The static preferences field is read only after getCacheInstance() has run; a
                // rename is stored under the bare file name and defaults to empty.
                SettingsStore.getCacheInstance();
                String PREFERENCE_NAME = files[i];
                String saveName = SettingsStore.preferences.getString(PREFERENCE_NAME, "");
                voice.setName(formatRecordDate(files[i]));
                voice.setRename(saveName);
                String recordDate = formatRecordDate(files[i]);

                // The display date is parsed back to milliseconds to find the weekday; if parsing
                // fails, time stays 0 and the weekday is taken from that instant.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                long time = 0;
                try {
                    Date strtodate = formatter.parse(recordDate);
                    time = strtodate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date date = new Date(time);
                Calendar calendar = Calendar.getInstance();
                String[] weeks = {getString(R.string.device_week_Sunday), getString(R.string.device_week_Monday),
                        getString(R.string.device_week_Tuesday), getString(R.string.device_week_Wednesday),
                        getString(R.string.device_week_Thursday), getString(R.string.device_week_Friday), getString(R.string.device_week_Saturday)};
                try {
                    calendar.setTime(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
                // the Sunday-first weeks array; a Wednesday gives 4, index 3.
                int weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                if (weekIndex < 0) {
                    weekIndex = 0;
                }
                voice.setWeek(weeks[weekIndex]);

                //获取音频时长,1000毫秒 = 1秒
                int myduration = (int) CommonUtils2.getWavDurationMs(recordPath + files[i]) / 1000;
                String tempTime = CommonUtils2.formatSeconds(myduration);
                voice.setTime(tempTime);

                voices.add(voice);
                FileLogger.logWarn("tag", "RecordVoice--path:" + recordPath + files[i]);
                FileLogger.logWarn("tag", "RecordVoice--long:" + CommonUtils2.getWavDurationMs(recordPath + files[i]));
            }
        }

        // The player and its listeners are set up only if none exists yet.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
        isPlaying = true;
        // The null check keeps a second prepare from scheduling progressTask again, which a
        // TimerTask does not allow; the timer is only cleared in finish and onDestroy.
        if (progressTimer == null) {
            progressTimer = new Timer();
            progressTimer.schedule(progressTask, 0, 1000);
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // The null check covers a player that was already released and cleared, for example by
        // onError.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        isPlaying = false;

        // Resets every item, not just the one that played, so no row keeps a playing state or
        // progress.
        for (RecordVoice voice : (ArrayList<RecordVoice>) adapter.voices) {
            voice.setPlaying(false);
            voice.setProgress(0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // Releasing and clearing the field makes the null checks in onCompletion, finish and
        // onDestroy skip this player; returning false reports the error as not handled.
        mediaPlayer.release();
        mediaPlayer = null;
        isPlaying = false;
        return false;
    }

    @Override
    public final void finish() {
        // finish and onDestroy both clean up, and the null checks make whichever runs second do
        // nothing.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 翻译录像时间格式
     */
    public static String formatRecordDate(String recordDate) {
        // Expects names with "pp_" followed by a yyyyMMddHHmmss stamp and ".wav"; a name without
        // "pp_" makes recordT[1] throw ArrayIndexOutOfBoundsException.
        String[] recordT = recordDate.split("pp_");
        String[] recordTimes = recordT[1].split(".wav");
        DateFormat parser = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        long timestamp;
        try {
            // On a parse failure the timestamp falls back to 0, and that instant is formatted
            // instead.
            timestamp = parser.parse(recordTimes[0]).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            timestamp = 0L;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        recordDate = StringFormatter.formatDate(timestamp, formatter);
        return recordDate;
    }

    @Override
    public final void runAfterLoad() {
        // Needs voices from onBeforeLoad, so it must run after it, as onCreate does.
        RecordVoiceAdapter adapter = new RecordVoiceAdapter();
        adapter.activity = this;
        adapter.voices = voices;
        this.adapter = adapter;
        recyclerView.setAdapter(this.adapter);
        LinearLayoutManager lln = new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lln);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_recording);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        runAfterLoad();
    }
}
