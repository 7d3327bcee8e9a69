/*
 * Handles messages for a CloudPlaybackPresenter, with mode choosing between two sets of message
 * codes, and every message returns false. Mode 0 reacts to 4097 carrying a selected Date: it
 * resets the view status, stores year, month and day on the PlaybackManager, queries that date and
 * clears the record lists so the view shows an empty list. Other modes react to 113 by zipping two
 * VideoDayRequest observables on the io scheduler and delivering the combined result on the main
 * thread. They react to 4099 by moving the time ruler to the start of the record matching the
 * reported progress.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.zaldavo.PlaybackManager;
import app.zaldavo.PlaybackView;
import app.callback11.CallbackRouter;
import app.callback11.MultiCallback2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;


public final class PlaybackMessageHandler implements Handler.Callback {
    public final int mode;
    public final CloudPlaybackPresenter owner;

    public PlaybackMessageHandler(CloudPlaybackPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Returning false in every case lets the Handler's own handleMessage run after this
        // callback.
        switch (mode) {
            case 0: {
                CloudPlaybackPresenter owner = this.owner;
                Object presenter = owner.presenter; // presenter actually holds the view
                if (msg.what == 4097) {
                    ((BasePlayBackFragment) presenter).setVideoViewStatus(0);
                    Date selected = (Date) msg.obj;
                    if (selected != null) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(selected);
                        int year = cal.get(Calendar.YEAR);
                        // Calendar months start at 0, so one is added: a March date gives 3.
                        int month = cal.get(Calendar.MONTH) + 1;
                        int day = cal.get(Calendar.DAY_OF_MONTH);
                        PlaybackManager ctx = (PlaybackManager) owner.view;
                        ctx.playbackSpeed = day;
                        ctx.endTime = month;
                        ctx.startTime = year;
                        owner.queryDate(year, month, day);
                        // The record lists are emptied after queryDate is started, and the view
                        // then receives an empty list with type 1.
                        owner.selectedRecords.clear();
                        owner.timeRecords.clear();
                        ((PlaybackView) presenter).onListLoaded(1, new ArrayList<>());
                    }
                }
                return false;
            }
            default: {
                CloudPlaybackPresenter owner = this.owner;
                Object view = owner.view;
                int what = msg.what;
                if (what == 113) {
                    // arg1 and arg2 hold year and month, which VideoDayRequest receives in its
                    // channel and dayRange slots.
                    int year = msg.arg1;
                    int month = msg.arg2;
                    PlaybackManager ctx = (PlaybackManager) view;
                    String deviceId = String.valueOf(ctx.cameraInfo.getDeviceID());
                    VideoDayRequest dayReq = new VideoDayRequest(owner, deviceId, year, month, 0);
                    Observable task1 = Observable.create(dayReq);
                    VideoDayRequest monthReq = new VideoDayRequest(owner, deviceId, year, month, 1);
                    Observable task2 = Observable.create(monthReq);
                    // Mode 0 asks for cloud video days and mode 1 for short video days; zip waits
                    // for one item from each source before MultiCallback2 combines them.
                    Observable.zip(task1, task2, new MultiCallback2(owner, 10))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CallbackRouter(owner, 16));
                } else if (what == 4099) {
                    // obj must be a Long, and a progress of 0 leaves the ruler untouched.
                    long progressMs = (Long) msg.obj;
                    if (progressMs != 0L) {
                        // Integer division drops the milliseconds, for example 90500 becomes 90
                        // seconds.
                        long seconds = progressMs / 1000L;
                        VideoTimeRecord rec = owner.recordCache.secondsToRecord(owner.currentSlot, seconds);
                        owner.recordCache.secondsToRecord(owner.currentSlot, seconds);
                        PlaybackManager ctx = (PlaybackManager) view;
                        // rec must not be null here, and the ruler jumps to the record's start
                        // time, not to the exact progress time.
                        ctx.fragment.setRulerTime(1, rec.StartHour, rec.StartMinute, rec.StartSecond);
                    }
                }
                return false;
            }
        }
    }
}
