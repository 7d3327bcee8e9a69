/*
 * Runs the live-view page for a baby monitor camera. It builds the play control buttons from the
 * camera's capability flags, shows the heart and breathing readings passed to onVitalSigns as text
 * and line charts, draws one day's sleep and movement summary, and controls soothing music on the
 * device. onCreateView wires every view and starts the music-list, daily-data, album and
 * baby-binding requests, whose answers go to callback objects built with this fragment and a kind
 * number. Music state is shared through musicList and currentMusicKey, where the key is a track
 * URL when the camera's mpf is above 0 and a music ID otherwise. The sleep panel draws only once
 * sleepDataLoaded and heartDataLoaded are both true; loadDailyData clears both before its
 * requests, and onResume and onPause post and remove the two runnables on uiHandler.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.cache4.CleanupCallback;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import app.chart.renderer.ClippedHorizontalBarRenderer;
import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.entity.app_bean.VlogListBean;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.RgbLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyBellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyCloseCameraView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyMusicPlayView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyPictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyPlayBackView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyPtzControlView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyRecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyRgbLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyScreenshotView;
import com.fenrofen.sdk.bean.BabyInfo;
import com.fenrofen.sdk.bean.BabyVitalSignsData;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.FenrofenMusicBaby;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.PetAlbumInfoActivity;
import com.dormelin.weeye.view.activity.setting.PetVlogActivity;
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter;
import com.dormelin.weeye.view.pop.MoreMenuPopup;
import com.dormelin.weeye.view.pop.QuickEntranceDialog;

import app.callback11.DeviceManager;
import app.callback11.RequestResponseHandler;
import sdkcore.ServerConfig;
import app.callback11.SettingsHelper;
import app.callback11.UserRequestManager;
import app.dialog2.BottomDialog;
import app.dispatch2.TaskDispatcher;
import app.device.CameraInfoUtils;
import app.device.PreferenceStore;
import http.HttpRequest;
import app.fenrofen.http.StringResponseHandler;
import com.fenrofen.sdk.http.RequestParams;
import options.ImageOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.text2.MiscUtils;
import app.control.view.PlayControlClickListener2;
import app.control.view.PlayControlViews;
import app.control.view.PlayMode;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;

public class BabyMrdaFragment extends LiveFragment {
    public TextView tvMovementDown;
    public LinearLayout llMrda;
    public LinearLayout llTop;
    public LinearLayout llMain;
    public View llCloud;
    public View llMonitor;
    public ConstraintLayout clHealth;
    public LinearLayout llHealth;
    public LinearLayout llMoving;
    public LinearLayout llAnalyzing;
    public ImageView ivMusicLeft;
    public ImageView ivTimeAlbum;
    public LinearLayout llTimeAlbum;
    public TextView tvMusic;
    public ImageView ivMusicCyclical;
    public ImageView ivMusicRight;
    public ImageView ivMusicTime;
    public TextView tvHeartRate;
    public TextView tvHeartRate2;
    public TextView tvBreathe;
    public TextView tvBreathe2;
    public LinearLayout llNobody;
    public LinearLayout llNoData;
    public LineChart chartHeartRate;
    public LineChart chartBreathe;
    public View tvNobody;
    public TextView tvTimeAlbum;
    public LinearLayout llYesterday;
    public TextView tvSleep;
    public HorizontalBarChart barSleep;
    public TextView tvTimeAlbumBig;
    public TextView tvSleepDeep;
    public TextView tvSleepLight;
    public SettingItemInfo musicTimeSetting;
    public int lightSleepMinutes;//浅睡对应时间轴上分钟数
    public TextView tvMovementMove;
    public int deepSleepMinutes;//深度睡眠对应时间轴的分钟数
    public TextView tvPtzCalibration;
    /**
     * Count of down movements shown by updateSleepPanel, followed by the "times" text.
     */
    public int movementDownCount;
    public LinearLayout llQuickEntrance;
    /**
     * Key of the current track: a track URL when the camera's mpf is above 0, otherwise a music
     * ID. Every lookup and comparison in the music code picks the field by the same mpf test.
     */
    public String currentMusicKey;
    public ImageView ivMusic;
    /**
     * Music timer choices built once in onCreateView from the camera's mul bits; each value is a
     * duration in seconds, 0 means keep playing, and 1 is the close option.
     */
    public ArrayList<SettingItemInfo> musicTimeOptions;
    public int moveCount;//移动统计
    /**
     * Play modes the device supports, filled from the mpm bits in onCreateView; cyclicalModeIndex
     * points into this list, and applyMusicCyclical sends the entry at the chosen index.
     */
    public ArrayList<Integer> musicCyclicalModes;
    /**
     * True when the camera has an mpm value; previous and next then wrap around the list through
     * getAdjacentMusicId instead of stopping at its ends.
     */
    public boolean useCyclicalMode;
    public BottomDialog bottomDialog;
    public TextView tvAddBaby;
    public ItemSelectSecondAdapter itemSelectAdapter;
    public QuickEntranceDialog quickEntranceDialog;
    public LinearLayout llVlog;
    public Dialog loadingDialog;
    public GridLayout layoutIntelligentCare;
    public Dialog alertDialog;
    public Dialog confirmDialog;
    public VlogListBean vlogListBean;
    public Calendar calendar;
    public MessageDialog messageDialog;
    public Dialog dialog;
    public ArrayList albumList;
    public LinearLayout babyDescLayout;
    public ImageView ivMoreDown;
    public ImageView ivBabyAvatar;
    public MoreMenuPopup babyPopup;
    public String babyId;
    /**
     * Current play mode: 0 draws the cyclical icon, 1 the single-track icon and 2 the random icon;
     * in mode 2 getAdjacentMusicId picks a random other track.
     */
    public int musicCyclical;
    /**
     * Bar entries for the sleep chart. loadDailyData empties it before each load, and
     * updateSleepPanel treats an empty list as no data.
     */
    public final ArrayList sleepSegments = new ArrayList<>();
    public boolean musicPlaying = false;
    /**
     * Starts at -1; onResume sets 1 when the camera's mpns is above 0 and otherwise asks the
     * device for its settings.
     */
    public int pushState = -1;
    public final ArrayList<FenrofenMusic> musicList = new ArrayList<>();
    /**
     * Position of musicCyclical within musicCyclicalModes; it keeps its previous value when the
     * current mode is not in that list.
     */
    public int cyclicalModeIndex = 0;
    /**
     * This flag and heartDataLoaded must both be true before updateSleepPanel draws; loadDailyData
     * resets both to false.
     */
    public boolean sleepDataLoaded = false;
    public boolean heartDataLoaded = false;
    /**
     * Local RGB light state. -1 means not yet known, so isFeatureEnabled reads the device params
     * instead; any other value counts as on only when it is 1.
     */
    public int rgbLightState = -1;
    /**
     * The two series lists are what fillLineChart draws; onResume clears all four lists when the
     * camera has an hhs value.
     */
    public final LinkedList<Double> heartRateSeries = new LinkedList<>();
    /**
     * onVitalSigns appends each reading's heart waveform here, but only in the rdi layout and only
     * when someone is present.
     */
    public final LinkedList<Double> heartRateHistory = new LinkedList<>();
    public final LinkedList<Double> breathRateSeries = new LinkedList<>();
    public final LinkedList<Double> breathRateHistory = new LinkedList<>();
    /**
     * Set true by onNoOp and false as soon as onVitalSigns gets a reading.
     */
    public boolean vitalsPending = false;
    /**
     * Posted 3 seconds after onResume when the camera has an hhs value; onPause and onDestroy
     * remove it.
     */
    public final ViewUpdateRunnable viewUpdateRunnable = new ViewUpdateRunnable(this, 5);
    /**
     * True when the latest reading in the rdi layout reported nobody present, false once a reading
     * with someone present arrives.
     */
    public boolean vitalsEmpty = true;
    /**
     * Set to null in onDestroy, so every use after that point first checks it for null.
     */
    public Handler uiHandler = new Handler();
    /**
     * Reposted 500 ms after each onResume and removed in onPause and onDestroy.
     */
    public final FragmentTaskRunnable taskRunnable = new FragmentTaskRunnable(this, 5);
    // SD card state of the device (0: none, -2: unknown), set from its SD card info.
    public int sdStatus;
    // The account's babies, as the bind answer lists them.
    public ArrayList babyList;
    // Set once a song play has been confirmed; previous/next then play without asking.
    public boolean songConfirmed;
    public int entranceType;
    public Dialog playSongDialog;
    public Dialog previousSongDialog;
    public Dialog nextSongDialog;
    public Dialog addBabyTipDialog;
    public MessageDialog mrdaTipDialog;

    /**
     * Shows the baby's avatar with 12 dp rounded corners. An avatar URL wins; without one the
     * gender picks a drawable. A null info, or a gender other than 0 or 1, leaves the image view
     * as it was.
     */
    public static void setBabyAvatar(BabyMrdaFragment fragment, BabyInfo fBabyInfo) {
        if (fBabyInfo != null) {
            RequestOptions options = ImageOptions.withTransformation(new RoundedCorners(DisplayUtils.dpToPx(fragment.getContext(), 12.0F)));
            if (!CommonUtils3.isInvalidString(fBabyInfo.getAvatar())) {
                //头像不为空
                Glide.with(fragment.getContext())
                        .load(fBabyInfo.getAvatar())
                        .apply(options)
                        .into(fragment.ivBabyAvatar);
            } else {
                //性别
                int gender = fBabyInfo.getGender();
                if (gender == 0) {
                    Glide.with(fragment.getContext())
                            .load(R.drawable.ic_baby_avatar_mm)
                            .apply(options)
                            .into(fragment.ivBabyAvatar);
                } else if (gender == 1) {
                    Glide.with(fragment.getContext())
                            .load(R.drawable.ic_baby_avatar_gg)
                            .apply(options)
                            .into(fragment.ivBabyAvatar);
                }
            }
        }
    }

    /**
     * Merges a track status list into the fragment's own musicList, then refreshes the name, play
     * icon and arrow buttons. The lookup goes through findMusicByKey, so its URL-mode rules apply:
     * when mpf is above 0 the search runs over musicList rather than the list passed in. If no
     * track is found, nothing at all changes.
     */
    public static void updateMusicList(BabyMrdaFragment fragment, ArrayList<FenrofenMusic> list) {
        ArrayList<FenrofenMusic> musicList = fragment.musicList;
        FenrofenMusic music = fragment.findMusicByKey(fragment.currentMusicKey, list);
        if (music == null) {
            return;
        }
        int updateName = 1;
        // The skip of the name update is only considered once the incoming track's download is
        // complete (100 or more); while downloading, the name is always written again.
        if (music.getDownloadPercent() >= 100) {
            String key = fragment.currentMusicKey;
            boolean playing = fragment.musicPlaying;
            FenrofenMusic current = fragment.findMusicByKey(key, musicList);
            // the name is left as it is when the same track is still playing unchanged
            if (key != null && playing && current != null
                    && music.getDownloadPercent() == current.getDownloadPercent()
                    && (fragment.presenter.getCameraInfo().getMpf() > 0
                    ? current.isPlaying() == playing && key.equals(current.getMusicUrl())
                    : current.isPlaying() == playing && key.equals(current.getMusicID()))) {
                updateName = 0;
            }
        }
        // Each entry of musicList that matches the found track by URL or by ID takes over its
        // download percent and playing flag, and the found track takes the local entry's name, so
        // the label shows the name from musicList.
        if (fragment.presenter.getCameraInfo().getMpf() > 0) {
            for (FenrofenMusic item : musicList) {
                if (item.getMusicUrl().equals(music.getMusicUrl())) {
                    item.setDownloadPercent(music.getDownloadPercent());
                    item.setPlaying(music.isPlaying());
                    music.setMusicName(item.getMusicName());
                }
            }
        } else {
            for (FenrofenMusic item : musicList) {
                if (item.getMusicID().equals(music.getMusicID())) {
                    item.setDownloadPercent(music.getDownloadPercent());
                    item.setPlaying(music.isPlaying());
                    music.setMusicName(item.getMusicName());
                }
            }
        }
        if (updateName != 0) {
            fragment.tvMusic.setText(music.getMusicName());
        }
        // The play icon follows the fragment's musicPlaying flag, not the playing flag of the
        // merged track.
        fragment.updatePlayIcon(fragment.musicPlaying ? 1 : 0);
        fragment.updateMusicButtons();
    }

    /**
     * Writes the current track's name to the label and refreshes the arrow buttons; with no
     * matching track nothing changes.
     */
    public static void refreshMusicName(BabyMrdaFragment fragment) {
        FenrofenMusic music = fragment.findMusicByKey(fragment.currentMusicKey, fragment.musicList);
        if (music != null) {
            fragment.tvMusic.setText(music.getMusicName());
            fragment.updateMusicButtons();
        }
    }

    /**
     * 初始化心率和呼吸率，健康状态监测的折线图
     */
    public static void configureLineChart(int type, LineChart chart) {
        // Static so it can be used on any chart; type 0 is the heart-rate chart and type 1 the
        // breathing chart, both called from onCreateView.
        chart.setDrawBorders(false);
        chart.setDragEnabled(false);//禁拖拽和缩放
        chart.setScaleEnabled(false);

        chart.setDescription(null);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(false);
        chart.getLegend().OooO00o = false;//隐藏图例
        chart.setPinchZoom(false);//缩放手势

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x range runs from 0 to the same count fillLineChart caps its points to, so entry
        // index i spreads over the full width; a type other than 0 or 1 leaves the maximum unset.
        xAxis.setMinimum(0.0F);
        if (type == 0) {//心率存放 60 点
            xAxis.setMaximum(60.0F);
        } else if (type == 1) {//呼吸存放 100 点
            xAxis.setMaximum(100.0F);
        }
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Both axes and their lines are switched off, so only the curve and its fill are drawn.
        xAxis.setEnabled(false);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setEnabled(false);

        YAxis axisRight = chart.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setEnabled(false);
    }

    @Override
    public final boolean isRecording() {
        // The record button keeps its recording state as a Boolean in its text view's tag; a
        // missing tag reads as not recording, and without a baby record view the parent class
        // decides.
        BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("RecordVideoView", controlViews);
        if (view instanceof BabyRecordVideoView) {
            Object tag = ((BabyRecordVideoView) view).tvPlayControl.getTag();
            return tag != null ? (Boolean) tag : false;
        } else {
            return super.isRecording();
        }
    }

    @Override
    public final void onRecordToggle(boolean enabled) {
        // The PTZ panel is closed before recording starts or stops, so the main controls are
        // showing again.
        if (llCloud.getVisibility() == View.VISIBLE) {
            setCloudControlVisible(false);
        }
        presenter.toggleRecord(enabled);
    }

    @Override
    public final void stopPtz() {
        // Flips the PTZ panel: it opens only when currently GONE; any other visibility closes it.
        setCloudControlVisible(llCloud.getVisibility() == View.GONE);
    }

    @Override
    public final void initPlayControls() {
        // Every control view first goes through PlayControlViews.destroyViews, then the record,
        // bell intercom, close-camera and RGB light views are put in their disabled state.
        // onResume and setCloseCamera (when the lens reopens) both call this.
        PlayControlViews.destroyViews(controlViews);
        Iterator iterator = controlViews.iterator();
        while (iterator.hasNext()) {
            BasePlayControlView view = (BasePlayControlView) iterator.next();
            if (view instanceof BabyRecordVideoView) {
                ((BabyRecordVideoView) view).disableView();
            }

            if (view instanceof BabyBellIntercomView) {
                ((BabyBellIntercomView) view).disableView();
            }

            if (view instanceof BabyCloseCameraView) {
                ((BabyCloseCameraView) view).disableView();
            }

            if (view instanceof BabyRgbLightSwitchView) {
                ((BabyRgbLightSwitchView) view).disableView();
            }
        }
    }

    @Override
    public final void onVitalSigns(BabyVitalSignsData data) {
        // Two layouts exist. When the camera's rdi is above 0 the cl_health block with text and
        // charts is used; otherwise the simple rows with tvHeartRate2 and tvBreathe2 and the
        // ll_health, ll_nobody, ll_moving and ll_analyzing panels.
        vitalsPending = false;
        int htb = data.getHtb();
        int bh = data.getBh();
        int dst = data.getDst();
        int bsd = data.getBsd();
        // 1048575 marks a reading that is not available
        if (presenter.getCameraInfo().getRdi() > 0) {
            ArrayList<Double> htbw = data.getHtbw();
            ArrayList<Double> bhw = data.getBhw();
            // A dst of 0 means nobody is present: both values show dashes, the nobody view
            // appears, both charts are hidden, and the waveforms of this reading are dropped.
            if (dst == 0) {
                vitalsEmpty = true;
                tvHeartRate.setText("- -");
                tvBreathe.setText("- -");
                tvNobody.setVisibility(View.VISIBLE);
                chartHeartRate.setVisibility(View.GONE);
                chartBreathe.setVisibility(View.GONE);
                return;
            }

            vitalsEmpty = false;
            // Only when both readings are present are they handed to the helper with their unit
            // suffixes; otherwise bsd decides the text: 0 shows analyzing, anything else shows
            // that the baby is active.
            if (htb != 1048575 && bh != 1048575) {
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(htb, tvHeartRate, " bpm");
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(bh, tvBreathe, " rpm");
            } else if (bsd == 0) {
                tvHeartRate.setText(getString(R.string.ai_custom_analyzing));
                tvBreathe.setText(R.string.ai_custom_analyzing);
            } else {
                tvHeartRate.setText(getString(R.string.device_baby_active));
                tvBreathe.setText(R.string.device_baby_active);
            }
            //数据加入数组
            heartRateHistory.addAll(htbw);
            // The waveform lists of the reading are appended as they come, with no cap;
            // fillLineChart only draws the first 60 or 100 values of the list it gets.
            breathRateHistory.addAll(bhw);
        } else {
            // In this layout each reading is shown on its own: a missing heart rate shows "--"
            // even when the breathing rate is there.
            if (htb == 1048575) {
                tvHeartRate2.setText("--");
            } else {
                tvHeartRate2.setText(String.valueOf(htb));
            }
            if (bh == 1048575) {
                tvBreathe2.setText("--");
            } else {
                tvBreathe2.setText(String.valueOf(bh));
            }
            // Exactly one of the four panels is left visible: nobody when dst is 0, health when
            // both readings are present, else analyzing when bsd is 0 and moving otherwise.
            if (dst == 0) {
                llHealth.setVisibility(View.GONE);
                llNobody.setVisibility(View.VISIBLE);
                llMoving.setVisibility(View.GONE);
                llAnalyzing.setVisibility(View.GONE);
            } else if (htb != 1048575 && bh != 1048575) {
                llHealth.setVisibility(View.VISIBLE);
                llNobody.setVisibility(View.GONE);
                llMoving.setVisibility(View.GONE);
                llAnalyzing.setVisibility(View.GONE);
            } else {
                llHealth.setVisibility(View.GONE);
                llNobody.setVisibility(View.GONE);
                if (bsd == 0) {
                    //正在分析宝宝状态
                    llMoving.setVisibility(View.GONE);
                    llAnalyzing.setVisibility(View.VISIBLE);
                } else {
                    //宝宝运动中
                    llMoving.setVisibility(View.VISIBLE);
                    llAnalyzing.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public final void setCloseCamera(boolean state, boolean closed) {
        // Only acts when a baby close-camera view exists. Reopening the lens resets the controls
        // through initPlayControls and then enables the RGB light button again; closing it calls
        // activationCommonView. The close-camera view's own state is updated last in both cases.
        BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("CloseCamera", controlViews);
        if (view instanceof BabyCloseCameraView) {
            if (!closed) {
                //开启镜头
                initPlayControls();
                BasePlayControlView rgbView = PlayControlViews.findViewByFeaturesTag("RgbLightSwitchView", controlViews);
                if (rgbView != null) {
                    rgbView.tvPlayControl.setEnabled(true);
                }
            } else {
                activationCommonView();
            }

            ((BabyCloseCameraView) view).updateState(state, closed);
        }
    }

    /**
     * Humidity readings are ignored on this page.
     */
    @Override
    public final void setHumidity(int humidity) {
    }

    @Override
    public final void setRgbLight(boolean on) {
        // The light button is always marked enabled here; only its on or off state follows the
        // argument.
        BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("RgbLightSwitchView", controlViews);
        if (view instanceof BabyRgbLightSwitchView) {
            ((BabyRgbLightSwitchView) view).updateState(true, on);
        }

    }

    @Override
    public final void setTemperature(float temperature) {
    }

    @Override
    public final void triggerBellIntercom() {
        // Acts as a tap on the bell intercom button, so the button's own click handling runs;
        // nothing happens without such a button.
        BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("BellIntercomView", controlViews);
        if (view != null && view instanceof BabyBellIntercomView) {
            ((BabyBellIntercomView) view).tvPlayControl.performClick();
        }

    }

    /**
     * Requests the sleep overview and the movement data for one day, with callbacks of kind 2 and
     * kind 3. Example: called at 08:30 it sends the date of the day before; at 09:00 it sends the
     * current date.
     */
    public final void loadDailyData() {
        sleepSegments.clear();
        Calendar now = Calendar.getInstance();
        long time = now.getTime().getTime();
        // before 9 o'clock the previous day is shown
        long day = now.get(11) < 9 ? time - 24 * 60 * 60 * 1000L : time;
        // The date is sent as yyyyMMdd with ASCII digits, and is shared by both the sleep and
        // movement requests.
        String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Long.valueOf(day));
        // Both flags are cleared before the requests go out, so results from an earlier load
        // cannot make updateSleepPanel draw before this load's answers are in.
        sleepDataLoaded = false;
        heartDataLoaded = false;
        DeviceManager.getInstance();
        String deviceID = presenter.getCameraInfo().getDeviceID();
        BabyMrdaDataCallback sleepCallback = new BabyMrdaDataCallback(this, 2);
        DeviceManager.getMrdaOverviewData(deviceID, date, this, sleepCallback);
        DeviceManager.getInstance();
        String deviceID1 = presenter.getCameraInfo().getDeviceID();
        BabyMrdaDataCallback movementCallback = new BabyMrdaDataCallback(this, 3);
        DeviceManager.getMrdaMovementData(deviceID1, date, this, movementCallback);
    }

    @Override
    public final void setCloudControlVisible(boolean visible) {
        // Exactly one of the PTZ panel and the main control area is visible at a time; the PTZ
        // control button is then told which one is showing.
        if (visible) {
            llCloud.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);
        } else {
            llCloud.setVisibility(View.GONE);
            llMain.setVisibility(View.VISIBLE);
        }

        BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("PtzControlView", controlViews);
        if (view instanceof BabyPtzControlView) {
            ((BabyPtzControlView) view).setPtzControlView(visible);
        }

    }

    /**
     * With a cyclical mode it wraps around through getAdjacentMusicId. Otherwise it returns the
     * track before the current one and stops at the first: with tracks A, B, C, B gives A, while
     * A, or a key not in the list, gives an empty string.
     */
    public final String getPreviousMusicId() {
        if (this.useCyclicalMode) {
            return this.getAdjacentMusicId(false);
        } else {
            int i;
            if (this.presenter.getCameraInfo().getMpf() > 0) {
                for (i = 0; i < this.musicList.size(); ++i) {
                    if (this.musicList.get(i).getMusicUrl().equals(this.currentMusicKey) && i != 0) {
                        return this.musicList.get(--i).getMusicUrl();
                    }
                }
            } else {
                for (i = 0; i < this.musicList.size(); ++i) {
                    if (this.musicList.get(i).getMusicID().equals(this.currentMusicKey) && i != 0) {
                        return this.musicList.get(--i).getMusicID();
                    }
                }
            }

            return "";
        }
    }

    /**
     * Maps a quick entrance tag to a device setting. Tags "1" to "3" and "5" to "7" read a
     * detection or tracking flag from the device params, each counting as on only when it is 1.
     * Tag "4" uses rgbLightState when it is known. Null params, or any other tag, give false.
     */
    public final boolean isFeatureEnabled(String tag) {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return false;
        }
        switch (tag){
            case "1":
                return deviceParams.getDownDetEnable() == 1;
            case "2":
                return deviceParams.getCoverDetEnable() == 1;
            case "3":
                return deviceParams.getCryDetEnable() == 1;
            case "4":
                return rgbLightState == -1 ? deviceParams.getRgbLightSwitch() == 1 : rgbLightState == 1;
            case "5":
                return deviceParams.getMotionDetEnable() == 1;
            case "6":
                return deviceParams.getHumanTrackEnable() == 1;
            case "7":
                return deviceParams.getSoundDetEnable() == 1;
            default:
                return false;
        }
    }

    /**
     * Builds one segment of a line chart with no values, points or highlight lines and a 2-wide
     * line. Type 0 gets the heart-rate color and fill and type 1 the breathing ones; another type
     * keeps the library defaults. Filling is switched on for every type.
     */
    public final LineDataSet createLineDataSet(int type, ArrayList entries) {
        LineDataSet dataSet = new LineDataSet("", entries);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawVerticalHighlightIndicator(false);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setLineWidth(2.0F);
        if (type == 0) {
            dataSet.setColor(Color.parseColor("#FFFFA38D"));
            dataSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_mix_line_chart_ffd0c1));
        } else if (type == 1) {
            dataSet.setColor(Color.parseColor("#FF76A6F4"));
            dataSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_mix_line_chart_d5e1ff));
        }

        dataSet.setDrawFilled(true);
        dataSet.OooOoo = 3;
        return dataSet;
    }

    /**
     * 音乐左右底部
     */
    public final String getAdjacentMusicId(boolean next) {
        if (this.musicList.size() == 1) {
            return this.currentMusicKey;
        } else if (this.musicCyclical == 2) {
            return this.getRandomMusicId();
        } else {
            int i;
            if (this.presenter.getCameraInfo().getMpf() > 0) {
                for (i = 0; i < this.musicList.size(); ++i) {
                    if (this.musicList.get(i).getMusicUrl().equals(this.currentMusicKey)) {
                        if (next) {
                            if (i == this.musicList.size() - 1) {
                                return this.musicList.get(0).getMusicUrl();
                            }

                            return this.musicList.get(i + 1).getMusicUrl();
                        } else {
                            if (i == 0) {
                                return ((FenrofenMusic) MiscUtils.listItemFromEnd(1, this.musicList)).getMusicUrl();
                            }

                            return this.musicList.get(i - 1).getMusicUrl();
                        }
                    }
                }
            } else {
                for (i = 0; i < this.musicList.size(); ++i) {
                    if (this.musicList.get(i).getMusicID().equals(this.currentMusicKey)) {
                        if (next) {
                            if (i == this.musicList.size() - 1) {
                                return this.musicList.get(0).getMusicID();
                            }

                            return this.musicList.get(i + 1).getMusicID();
                        } else {
                            if (i == 0) {
                                return ((FenrofenMusic) MiscUtils.listItemFromEnd(1, this.musicList)).getMusicID();
                            }

                            return this.musicList.get(i - 1).getMusicID();
                        }
                    }
                }
            }

            return this.currentMusicKey;
        }
    }

    /**
     * The quick entrance dialog closed (PlaybackDismissListener kind 0): the features it switched
     * may have changed state, so the page's quick entrance icons are drawn again from the
     * features' current states, in the order of the camera's stc list.
     */
    public final void onDialogDismissed() {
        // The icons must already exist, which onCreateView only ensures when setting is allowed;
        // without the grid there is nothing to redraw.
        if (layoutIntelligentCare == null) {
            return;
        }
        try {
            SafeJsonArray sArray = new SafeJsonArray(presenter.getCameraInfo().getStc(), 0);
            // The loop stops at whichever is shorter, the grid's children or the stc tags. A child
            // that is not an ImageView is skipped, and an icon id of 0 keeps the old image.
            for (int i = 0; i < layoutIntelligentCare.getChildCount() && i < sArray.length(); i++) {
                View child = layoutIntelligentCare.getChildAt(i);
                if (child instanceof ImageView) {
                    String tag = sArray.get(i).toString();
                    int iconRes = getQuickEntranceIcon(tag, isFeatureEnabled(tag));
                    if (iconRes != 0) {
                        ((ImageView) child).setImageResource(iconRes);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final int getQuickEntranceIcon(String tag, boolean enabled) {
        // Looks up a drawable by name in the app's package, using the "p" prefix when the feature
        // is on and the "n" prefix when it is off. getIdentifier returns 0 when there is no such
        // drawable, and callers then leave the image unchanged.
        return enabled ? getResources().getIdentifier(androidx.camera.camera2.internal.o00O0O_2.OooO0Oo("ic_baby_quick_entrance_small_p_", tag), "drawable", this.getContext().getPackageName()) : getResources().getIdentifier(androidx.camera.camera2.internal.o00O0O_2.OooO0Oo("ic_baby_quick_entrance_small_n_", tag), "drawable", this.getContext().getPackageName());
    }

    /**
     * Draws an index and calls itself again until the track found differs from the current key,
     * with a new Random on each try. getAdjacentMusicId returns early for a one-track list, before
     * this method is reached.
     */
    public final String getRandomMusicId() {
        Random random = new Random();
        int index = random.nextInt(this.musicList.size());
        if (this.presenter.getCameraInfo().getMpf() > 0) {
            if (index < this.musicList.size() && !this.musicList.get(index).getMusicUrl().equals(this.currentMusicKey)) {
                return this.musicList.get(index).getMusicUrl();
            } else {
                return this.getRandomMusicId();
            }
        } else if (index < this.musicList.size() && !this.musicList.get(index).getMusicID().equals(this.currentMusicKey)) {
            return this.musicList.get(index).getMusicID();
        } else {
            return this.getRandomMusicId();
        }
    }

    /**
     * An empty or null key gives null. When mpf is above 0 the search runs over the fragment's own
     * musicList and ignores the list argument; if the key is not found and musicList is not empty,
     * the first track is returned and currentMusicKey moves to its URL. Otherwise the given list
     * is searched by ID, with no fallback and no change to any field.
     */
    public final FenrofenMusic findMusicByKey(String key, ArrayList<FenrofenMusic> list) {
        if (!TextUtils.isEmpty(key)) {
            if (this.presenter.getCameraInfo().getMpf() > 0) {
                if (this.musicList != null && !this.musicList.isEmpty()) {
                    for (FenrofenMusic music : this.musicList) {
                        if (key.equals(music.getMusicUrl())) {
                            return music;
                        }
                    }
                    this.currentMusicKey = this.musicList.get(0).getMusicUrl();
                    return this.musicList.get(0);
                }
            } else {
                for (FenrofenMusic music : list) {
                    if (key.equals(music.getMusicID())) {
                        return music;
                    }
                }
            }
        }

        return null;
    }

    public final boolean isSettingAllowed() {
        // Needs camera info, a non-empty stc string (the list of quick entrance tags) and the
        // camera's allow-setting flag; onCreateView and loadCloudState use this check.
        if (this.presenter.getCameraInfo() != null && !TextUtils.isEmpty(this.presenter.getCameraInfo().getStc()) && this.presenter.getCameraInfo().isAllowSetting()) {
            return true;
        }
        return false;
    }

    public final void openVlogOrAlbum() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", this.presenter.getCameraInfo());
        // Opens the album page only when the cloud status is not 3 and the cloud end time has
        // passed; otherwise the vlog page. Example: status 3 always opens the vlog page, whatever
        // the end time.
        if (this.presenter.getCameraInfo().getCloudStatus() != 3 && this.presenter.getCameraInfo().getCloudEndTime() < System.currentTimeMillis()) {
            this.startActivity(PetAlbumInfoActivity.class, bundle);
        } else {
            this.startActivity(PetVlogActivity.class, bundle);
        }

    }

    public final boolean isActivityGone() {
        // True when the fragment can no longer touch its views: no activity, an activity that is
        // finishing or destroyed, or a fragment that is not added or is detached.
        if (this.getActivity() != null && !this.getActivity().isFinishing() && !this.getActivity().isDestroyed() && this.isAdded() && !this.isDetached()) {
            return false;
        } else {
            return true;
        }
    }

    public final void refreshMusicSettings() {
        DeviceParams deviceParams;
        // Runs the syncing only when the camera supports play modes (mpm) or timers (mul).
        if (this.presenter.getCameraInfo().getMpm() > 0 || this.presenter.getCameraInfo().getMul() > 0) {
            deviceParams = DeviceManager.getInstance().deviceParams;
            if (deviceParams != null && musicTimeOptions != null) {
                Iterator it = musicTimeOptions.iterator();
                while (it.hasNext()) {
                    SettingItemInfo fSpinnerInfo = (SettingItemInfo) it.next();
                    // Picks the timer option whose value equals the device's music time. With
                    // duplicate values the last match wins, and with no match musicTimeSetting
                    // stays as it was.
                    if (fSpinnerInfo.getValue() == deviceParams.getMusicTime()) {
                        musicTimeSetting = fSpinnerInfo;
                    }
                }
            }
            if (deviceParams != null && musicCyclicalModes != null) {
                musicCyclical = deviceParams.getMusicCyclical();
                // The index search leaves cyclicalModeIndex unchanged when the device's mode is
                // not in the supported list.
                for (int i = 0; i < musicCyclicalModes.size(); i++) {
                    if (musicCyclical == musicCyclicalModes.get(i)) {
                        cyclicalModeIndex = i;
                    }
                }
            }
            if (musicTimeSetting != null) {
                // Values are seconds: 600, 1800 and 3600 match the 10, 30 and 60 minute options
                // built in onCreateView. 0 (keep playing), the close value 1 and any other value
                // all show the plain timer icon.
                if (musicTimeSetting.getValue() == 0) {
                    ivMusicTime.setImageResource(R.drawable.ic_baby_music_time);
                } else if (musicTimeSetting.getValue() == 600) {
                    ivMusicTime.setImageResource(R.drawable.ic_baby_music_time10);
                } else if (musicTimeSetting.getValue() == 1800) {
                    ivMusicTime.setImageResource(R.drawable.ic_baby_music_time30);
                } else if (musicTimeSetting.getValue() == 3600) {
                    ivMusicTime.setImageResource(R.drawable.ic_baby_music_time60);
                } else {
                    ivMusicTime.setImageResource(R.drawable.ic_baby_music_time);
                }
            }
        }
        // The mode icon changes only when the button is in use and visible; a mode other than 0, 1
        // or 2 keeps the current icon.
        if (presenter.getCameraInfo().getMpm() > 0 && ivMusicCyclical.getVisibility() == View.VISIBLE) {
            if (musicCyclical == 0) {
                ivMusicCyclical.setImageResource(R.drawable.ic_baby_music_cyclical);
            } else if (musicCyclical == 1) {
                ivMusicCyclical.setImageResource(R.drawable.ic_baby_music_single);
            } else if (musicCyclical == 2) {
                ivMusicCyclical.setImageResource(R.drawable.ic_baby_music_random);
            }
        }
    }

    public final void playNextMusic() {
        // Plays the track that getNextMusicId returns: by URL through startPlayback (kind 7) when
        // mpf is above 0, otherwise by ID through playMainStream (kind 8). In linear mode, at the
        // last track, that is an empty string.
        if (presenter.getCameraInfo().getMpf() > 0) {
            DeviceManager.getInstance().startPlayback(getNextMusicId(), new BabyMusicCallback(this, 7));
        } else {
            DeviceManager.getInstance().playMainStream(getNextMusicId(), new BabyMusicCallback(this, 8));
        }
    }

    public final void updatePlayIcon(int state) {
        // The image view's tag holds the last state drawn and must hold an Integer before the
        // first call; onCreateView sets it to 0. An unchanged state returns without touching the
        // image, so the first call there, which also passes 0, draws nothing.
        if (state == (Integer) ivMusic.getTag()) {
            return;
        }
        if (state == 0){
            ivMusic.setTag(state);
            ivMusic.setImageResource(R.drawable.ic_baby_music_start);
        } else {
            ivMusic.setTag(state);
            ivMusic.setImageResource(R.drawable.ic_baby_music_stop);
        }
    }

    /**
     * Draws at most 60 values for heart rate (type 0) or 100 for breathing (type 1), taken from
     * the start of the list. Each value is replaced by its cube root and shifted down by the
     * lowest root, so the lowest point sits at 0. Example: values 8, NaN, 27, 64 give roots 2,
     * NaN, 3, 4 and a minimum of 2, and then two segments: (0, 0), and then (2, 1) and (3, 2).
     */
    public final void fillLineChart(int type, LineChart chart, LinkedList<Double> values) {
        ArrayList dataSets = new ArrayList();
        int size = values.size();
        if (type == 0) {
            size = Math.min(size, 60);
        } else if (type == 1) {
            size = Math.min(size, 100);
        }

        ArrayList scaled = new ArrayList();
        float minimum = Float.MAX_VALUE;
        int i;
        for (i = 0; i < size; ++i) {
            // A NaN keeps its place as NaN, so the indexes of the scaled list stay in step with
            // the values.
            if (!((Double) values.get(i)).isNaN()) {
                float value = (float) Math.cbrt((Double) values.get(i));
                scaled.add(value);
                minimum = Math.min(minimum, value);
            } else {
                scaled.add(Float.NaN);
            }
        }

        // NaN values split the line into separate segments
        ArrayList segment = new ArrayList();
        // Each run of non-NaN values becomes its own data set, so the chart shows gaps where
        // readings are missing. A list that is empty or all NaN gives no data sets and an empty
        // chart.
        for (i = 0; i < size; ++i) {
            if (((Double) values.get(i)).isNaN()) {
                if (!segment.isEmpty()) {
                    dataSets.add(this.createLineDataSet(type, segment));
                    segment.clear();
                }
            } else {
                float value = (Float) scaled.get(i) - minimum;
                segment.add(new Entry(i, value));
            }
        }

        if (!segment.isEmpty()) {
            dataSets.add(this.createLineDataSet(type, segment));
        }

        LineData data = new LineData();
        // The bounds start at the opposite extremes, -Float.MAX_VALUE and Float.MAX_VALUE, so that
        // notifyDataChanged can compute them from the data sets that are set before it.
        data.yMax = -3.4028235E38F;
        data.yMin = Float.MAX_VALUE;
        data.xMax = -3.4028235E38F;
        data.xMin = Float.MAX_VALUE;
        data.leftAxisMax = -3.4028235E38F;
        data.leftAxisMin = Float.MAX_VALUE;
        data.rightAxisMax = -3.4028235E38F;
        data.rightAxisMin = Float.MAX_VALUE;
        data.dataSets = dataSets;
        data.notifyDataChanged();
        // The chart is cleared and redrawn before the new data goes in, so nothing of the old
        // curve is left over.
        chart.clear();
        chart.invalidate();
        chart.setData(data);
        chart.invalidate();
    }

    public final void updateMusicButtons() {
        // An empty list disables both arrows; cyclical mode always enables both, since next and
        // previous wrap around.
        if (musicList != null && !musicList.isEmpty()) {
            if (useCyclicalMode) {
                ivMusicLeft.setEnabled(true);
                ivMusicRight.setEnabled(true);
                return;
            }
            // In linear mode the left arrow goes off on the first track and the right arrow on the
            // last. Example with A, B, C: on A only the right arrow works, on B both do; a single
            // track disables both.
            ivMusicLeft.setEnabled(!(
                    presenter.getCameraInfo().getMpf() > 0 ?
                            !musicList.isEmpty() && (musicList.get(0)).getMusicUrl().equals(currentMusicKey) :
                            !musicList.isEmpty() && (musicList.get(0)).getMusicID().equals(currentMusicKey)));
            ivMusicRight.setEnabled(!(
                    presenter.getCameraInfo().getMpf() > 0 ?
                            ((FenrofenMusic) MiscUtils.listItemFromEnd(1, musicList)).getMusicUrl().equals(currentMusicKey) :
                            ((FenrofenMusic) MiscUtils.listItemFromEnd(1, musicList)).getMusicID().equals(currentMusicKey)));
            return;
        }
        ivMusicLeft.setEnabled(false);
        ivMusicRight.setEnabled(false);
    }

    public final void setMusicPlaying(String key) {
        // The track for the new key is looked up, marked as playing and named; currentMusicKey
        // changes to that key only when the track is found.
        if (key != null) {
            FenrofenMusic music = this.findMusicByKey(key, this.musicList);
            if (music != null) {
                this.currentMusicKey = key;
                music.setPlaying(true);
                tvMusic.setText(music.getMusicName());
                this.updatePlayIcon(1);
            }
        }

    }

    /**
     * Sends the chosen play mode to the device, musicCyclicalModes at the given index. When mpf is
     * above 0, the track list goes out first with names relative to a shared base. Example: a
     * first URL of x/y/a.mp3 gives the base x/y/, and every track is sent with that base removed.
     * A URL with no slash gives an empty base, and full URLs are sent.
     */
    public final void applyMusicCyclical(int index) {
        if (presenter.getCameraInfo().getMpf() > 0) {
            ArrayList<FenrofenMusic> list = musicList;
            if (list != null && !list.isEmpty()) {
                String firstUrl = list.get(0).getMusicUrl();
                String baseUrl = firstUrl.substring(0, firstUrl.lastIndexOf(47) + 1);
                SafeJsonArray musicArray = new SafeJsonArray();
                for (FenrofenMusic music : list) {
                    // Only FenrofenMusicBaby items carry a type, so other entries are left out of the
                    // list sent to the device.
                    if (music instanceof FenrofenMusicBaby) {
                        SafeJsonObject fMusic = new SafeJsonObject();
                        fMusic.put("music", music.getMusicUrl().replace(baseUrl, ""));
                        fMusic.put("type", ((FenrofenMusicBaby) music).getType());
                        musicArray.put(fMusic);
                    }
                }

                // The list request has its own callback and is not waited for; the mode request
                // below goes out right after it.
                DeviceManager.getInstance().setSootheMusicList(baseUrl, musicArray, new CleanupCallback(6));
            }
        }

        // The mode button is locked before the request, so a second tap cannot send another mode
        // while this one is pending.
        setSwitchingMode(true);
        DeviceManager.getInstance().setFlightLinkSiren(musicCyclicalModes.get(index), new FragmentActionCallback(this, index, 2));
    }

    /**
     * While a play mode change is sent to the device the mode button takes no taps; the answer
     * (FragmentActionCallback kind 2) ends the switch either way.
     */
    public final void setSwitchingMode(boolean switching) {
        ivMusicCyclical.setEnabled(!switching);
    }

    public final void updateSleepPanel() {
        // Does nothing until both data loads are marked done. An empty segment list shows the
        // no-data view and hides the summary.
        if (sleepDataLoaded && heartDataLoaded) {
            boolean hasData;
            if (sleepSegments.size() > 0) {
                hasData = true;
            } else {
                hasData = false;
            }

            llNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);
            llYesterday.setVisibility(hasData ? View.VISIBLE : View.GONE);
            if (hasData) {
                // The value axes span deep plus light minutes, replacing the 1440 set in
                // onCreateView, so the bars fill the width. Example: 120 deep and 300 light
                // minutes give a maximum of 420 and a total text from formatSleepMinutes(420), the
                // hour part for 7 hours with no minute part.
                this.barSleep.getAxisLeft().setMaximum(this.deepSleepMinutes + this.lightSleepMinutes);
                this.barSleep.getAxisRight().setMaximum(this.deepSleepMinutes + this.lightSleepMinutes);
                StringBuilder builder = new StringBuilder();
                builder.append(this.getString(R.string.device_setting_deep_sleep));
                builder.append(this.formatSleepMinutes(this.deepSleepMinutes));
                tvSleepDeep.setText(builder.toString());
                builder = new StringBuilder();
                builder.append(this.getString(R.string.device_setting_light_sleep));
                builder.append(this.formatSleepMinutes(this.lightSleepMinutes));
                tvSleepLight.setText(builder.toString());
                Chart chart = this.barSleep;

                BarDataSet dataSet = new BarDataSet(this.sleepSegments);
                int[] colors = new int[]{R.color.color_baby_purple_dark, R.color.color_baby_purple_light};
                dataSet.setColors(colors, this.getContext());
                dataSet.setDrawValues(false);
                dataSet.setHighlightEnabled(false);
                BarData bar = new BarData(dataSet);
                // A bar width of 1 matches the x range of 0 to 1 set in onCreateView, so the
                // single bar row takes the whole height.
                bar.setBarWidth(1F);
                chart.setData(bar);

                this.barSleep.notifyDataSetChanged();
                this.barSleep.invalidate();
                int totalMinutes = this.deepSleepMinutes + this.lightSleepMinutes;
                builder = new StringBuilder();
                builder.append(this.getString(R.string.device_baby_yesterday_sleep));
                builder.append(this.formatSleepMinutes(totalMinutes));
                this.tvSleep.setText(builder.toString());
                builder = new StringBuilder();
                builder.append(this.movementDownCount);
                builder.append(this.getString(R.string.com_times));
                this.tvMovementDown.setText(builder.toString());
                builder = new StringBuilder();
                builder.append(this.moveCount);
                builder.append(this.getString(R.string.com_times));
                this.tvMovementMove.setText(builder.toString());
            }

        }
    }

    public final void loadCloudState() {
        // Asks the device for its abilities (callback kind 4), but only when setting is allowed.
        if (!isSettingAllowed()) {
            return;
        }
        DeviceManager.getInstance().queryDeviceAbilities(new BabyMusicCallback(this, 4));
    }

    public final void onMusicSetResult(boolean success) {
        // The loading view is hidden for both results; only on success are the music settings read
        // back and the icons refreshed.
        presenter.playerView.showLoadingView(false);
        if (success) {
            refreshMusicSettings();
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    public final void toggleMusicPlay() {
        // Plays the track that getPreviousMusicId returns: by URL through startPlayback (kind 5)
        // when mpf is above 0, otherwise by ID through playMainStream (kind 6).
        if (presenter.getCameraInfo().getMpf() > 0) {
            DeviceManager.getInstance().startPlayback(getPreviousMusicId(), new BabyMusicCallback(this, 5));
        } else {
            DeviceManager.getInstance().playMainStream(getPreviousMusicId(), new BabyMusicCallback(this, 6));
        }
    }

    public final String getNextMusicId() {
        // Mirrors getPreviousMusicId: in linear mode it returns the following track and stops at
        // the end. Example with A, B, C: B gives C, while C, or a key not in the list, gives an
        // empty string.
        if (this.useCyclicalMode) {
            return this.getAdjacentMusicId(true);
        } else {
            int i;
            if (this.presenter.getCameraInfo().getMpf() > 0) {
                for (i = 0; i < this.musicList.size(); ++i) {
                    if (this.musicList.get(i).getMusicUrl().equals(this.currentMusicKey) && i != this.musicList.size() - 1) {
                        return this.musicList.get(i + 1).getMusicUrl();
                    }
                }
            } else {
                for (i = 0; i < this.musicList.size(); ++i) {
                    if (this.musicList.get(i).getMusicID().equals(this.currentMusicKey) && i != this.musicList.size() - 1) {
                        return this.musicList.get(i + 1).getMusicID();
                    }
                }
            }

            return "";
        }
    }

    public final void onNoOp() {
        // Marks that a vitals reading is awaited; onVitalSigns clears the mark.
        vitalsPending = true;
    }

    public final String formatSleepMinutes(int minutes) {
        // Negative minutes count as 0, and 0 is written with the single-minute text and the number
        // 0.
        if (minutes < 0) {
            minutes = 0;
        }
        int hours = minutes / 60;
        int rest = minutes % 60;
        StringBuilder builder = new StringBuilder();
        // Hours use the singular text for 1, and minutes use it for 1; a part that is zero is left
        // out. Example: 61 gives one hour and one minute, 125 gives 2 hours and 5 minutes, and 120
        // gives only 2 hours.
        if (hours <= 0 && rest <= 0) {
            builder.append(String.format(getString(R.string.cloud_service_minute2), new Object[]{rest}));
        } else {
            if (hours > 0) {
                if (hours == 1) {
                    builder.append(String.format(getString(R.string.cloud_service_hour), new Object[]{hours}));
                } else {
                    builder.append(String.format(getString(R.string.cloud_service_hours), new Object[]{hours}));
                }
            }

            if (rest > 0) {
                if (rest == 1) {
                    builder.append(String.format(getString(R.string.cloud_service_minute2), new Object[]{rest}));
                } else {
                    builder.append(String.format(getString(R.string.cloud_service_minutes2), new Object[]{rest}));
                }
            }
        }

        return builder.toString();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only that result for request 10001 reloads the daily data and
        // the baby binding.
        if (requestCode == 10001 && resultCode == -1) {
            this.loadDailyData();
            this.requestBabyBind();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_baby_mrda, container, false);
        // getArguments must not be null here; a missing "type" argument counts as 0.
        playType = getArguments().getInt("type", 0);
        // Without camera info none of the views are wired and the bare layout is returned.
        if (presenter.getCameraInfo() != null) {
            tvAddBaby = rootView.findViewById(R.id.tv_add_baby);
            tvAddBaby.setOnClickListener(new ActionFactory(this, 7));
            llTop = rootView.findViewById(R.id.ll_top);
            llCloud = rootView.findViewById(R.id.ll_cloud);
            llMain = rootView.findViewById(R.id.ll_main);
            llMonitor = rootView.findViewById(R.id.ll_monitor);
            llMonitor.setOnClickListener(new ActionFactory(this, 13));
            rootView.findViewById(R.id.iv_monitor).setOnClickListener(new ActionFactory(this, 14));
            // The hhs flag shows the monitor entry; onResume uses the same flag to start the
            // vitals charts.
            if (presenter.getCameraInfo().getHhs() > 0) {
                llMonitor.setVisibility(View.VISIBLE);
            } else {
                llMonitor.setVisibility(View.GONE);
            }
            clHealth = rootView.findViewById(R.id.cl_health);
            llHealth = rootView.findViewById(R.id.ll_health);
            llNobody = rootView.findViewById(R.id.ll_nobody);
            llMoving = rootView.findViewById(R.id.ll_moving);
            llAnalyzing = rootView.findViewById(R.id.ll_analyzing);

            // rdi picks the vitals layout, matching the branch in onVitalSigns. The three state
            // panels start hidden until a reading arrives.
            if (presenter.getCameraInfo().getRdi() > 0) {
                clHealth.setVisibility(View.VISIBLE);
                llHealth.setVisibility(View.GONE);
            } else {
                clHealth.setVisibility(View.GONE);
                llHealth.setVisibility(View.VISIBLE);
            }
            llNobody.setVisibility(View.GONE);
            llMoving.setVisibility(View.GONE);
            llAnalyzing.setVisibility(View.GONE);

            tvHeartRate = rootView.findViewById(R.id.tv_heartrate);
            tvBreathe = rootView.findViewById(R.id.tv_breathe);
            tvHeartRate2 = rootView.findViewById(R.id.tv_heartrate2);
            tvBreathe2 = rootView.findViewById(R.id.tv_breathe2);

            chartHeartRate = rootView.findViewById(R.id.chart_heartrate);
            configureLineChart(0, chartHeartRate);
            chartBreathe = rootView.findViewById(R.id.chart_breathe);
            configureLineChart(1, chartBreathe);

            tvNobody = rootView.findViewById(R.id.tv_nobody);

            LinearLayout fLlSleep = rootView.findViewById(R.id.ll_sleep);
            fLlSleep.setOnClickListener(new ActionFactory(this, 15));

            llMrda = rootView.findViewById(R.id.ll_mrda);
            if (presenter.getCameraInfo().getMrda() > 0) {
                llMrda.setVisibility(View.VISIBLE);
            } else {
                llMrda.setVisibility(View.GONE);
            }

            llQuickEntrance = rootView.findViewById(R.id.ll_quick_entrance);
            layoutIntelligentCare = rootView.findViewById(R.id.layout_intelligent_care);
            layoutIntelligentCare.setOnClickListener(new ActionFactory(this, 0));
            // The quick entrance row shows only when setting is allowed. An album-capable master
            // gets a 2 by 3 grid; otherwise a single row with one column per stc tag. At most 6
            // icons are added. Example: 4 tags without an album give a 1 by 4 grid with 4 icons,
            // while 8 tags with an album give a 2 by 3 grid with 6 icons.
            if (isSettingAllowed()){
                llQuickEntrance.setVisibility(View.VISIBLE);
                try {
                    String stc = presenter.getCameraInfo().getStc();
                    SafeJsonArray sArray = new SafeJsonArray(stc, 0);
                    CameraInfo cameraInfo = presenter.getCameraInfo();
                    boolean fHasAlbum = cameraInfo.isMaster()
                            && cameraInfo.getAlb() > 0;
                    if (fHasAlbum) {
                        layoutIntelligentCare.setRowCount(2);
                        layoutIntelligentCare.setColumnCount(3);
                    } else {
                        layoutIntelligentCare.setRowCount(1);
                        layoutIntelligentCare.setColumnCount(sArray.length());
                    }
                    int padding = DisplayUtils.dpToPxInt(10, getContext());
                    layoutIntelligentCare.setPadding(padding, padding, padding, padding);
                    for (int i = 0; i < 6 && i < sArray.length(); i++) {
                        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                        params.width = GridLayout.LayoutParams.WRAP_CONTENT;
                        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
                        params.setGravity(Gravity.CENTER);
                        String tag = sArray.get(i).toString();
                        Context context = getContext();
                        ImageView entryIcon = new ImageView(context);
                        int iconRes = getQuickEntranceIcon(tag, isFeatureEnabled(tag));
                        if (iconRes != 0) {
                            entryIcon.setImageResource(iconRes);
                        }
                        layoutIntelligentCare.addView(entryIcon, params);
                    }
                } catch (JSONException e) {
                    // A malformed stc string stops the icon loop; icons added before the error
                    // stay.
                    e.printStackTrace();
                }
            }
            llTimeAlbum = rootView.findViewById(R.id.ll_time_album);
            CameraInfo albumInfo = presenter.getCameraInfo();
            // Only a master account on a camera with an alb value gets the time album, which also
            // starts the vlog list request for the current month.
            boolean fHasAlb = albumInfo.isMaster()
                    && albumInfo.getAlb() > 0;
            if (fHasAlb) {
                llTimeAlbum.setVisibility(View.VISIBLE);
                calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int[] yearMonth = {year, month};
                String fStr;
                // The month is padded to two digits after the year, so month 3 becomes the year
                // followed by 03 and month 11 the year followed by 11.
                if (yearMonth[1] < 10) {
                    fStr = yearMonth[0] + "0" + yearMonth[1];
                } else {
                    fStr = "" + yearMonth[0] + yearMonth[1];
                }
                DeviceManager.getInstance().getVlogList(
                        presenter.getCameraInfo().getDeviceID(),
                        fStr,
                        new BabyMrdaHealthCallback(this));
            }
            llTimeAlbum.setOnClickListener(new ActionFactory(this, 1));

            tvTimeAlbumBig = rootView.findViewById(R.id.tv_time_album_big);
            tvTimeAlbum = rootView.findViewById(R.id.tv_time_album);
            ivTimeAlbum = rootView.findViewById(R.id.iv_time_album);
            //音乐
            LinearLayout llMusic = rootView.findViewById(R.id.ll_music);
            llMusic.setOnClickListener(new ActionFactory(this, 2));
            tvMusic = rootView.findViewById(R.id.tv_music);
            ivMusic = rootView.findViewById(R.id.iv_music);
            // The tag must hold an Integer before updatePlayIcon, which unboxes it.
            ivMusic.setTag(0);
            this.updatePlayIcon(0);
            ivMusic.setOnClickListener(new ActionFactory(this, 3));
            ivMusicLeft = rootView.findViewById(R.id.iv_music_left);
            ivMusicLeft.setOnClickListener(new ActionFactory(this, 4));
            ivMusicRight = rootView.findViewById(R.id.iv_music_right);
            ivMusicRight.setOnClickListener(new ActionFactory(this, 5));
            ivMusicCyclical = rootView.findViewById(R.id.iv_music_cyclical);
            // Each mpm bit adds a play mode: 2 adds mode 0, 4 adds mode 1 and 8 adds mode 2, and
            // no bit falls back to mode 0 alone. Example: mpm 10 (2 and 8) gives modes 0 and 2.
            int mpm = presenter.getCameraInfo().getMpm();
            if (mpm > 0) {
                this.useCyclicalMode = true;
                ivMusicCyclical.setVisibility(View.VISIBLE);
                this.musicCyclicalModes = new ArrayList<>();
                if (2 == (mpm & 2)) {
                    this.musicCyclicalModes.add(0);
                }
                if (4 == (mpm & 4)) {
                    this.musicCyclicalModes.add(1);
                }
                if (8 == (mpm & 8)) {
                    this.musicCyclicalModes.add(2);
                }
                if (this.musicCyclicalModes.size() == 0) {
                    this.musicCyclicalModes.add(0);
                }
                DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                // Without device params loaded, the current mode is left as it is.
                if (deviceParams != null) {
                    musicCyclical = deviceParams.getMusicCyclical();
                }
                for (int i = 0; i < this.musicCyclicalModes.size(); i++) {
                    if (musicCyclical == this.musicCyclicalModes.get(i)) {
                        this.cyclicalModeIndex = i;
                    }
                }
            } else {
                ivMusicCyclical.setVisibility(View.INVISIBLE);
            }

            ivMusicCyclical.setOnClickListener(new ActionFactory(this, 8));
            ivMusicTime = rootView.findViewById(R.id.iv_music_time);
            // Each mul bit adds a timer choice: 1 keeps playing (value 0), 2, 4 and 8 add 10, 30
            // and 60 minutes (600, 1800, 3600 seconds), and 0x20 with mpf above 0 adds the close
            // option (value 1). Example: mul 7 gives 0, 600 and 1800.
            int mul = presenter.getCameraInfo().getMul();
            if (mul > 0) {
                ivMusicTime.setVisibility(View.VISIBLE);
                if (this.musicTimeSetting == null) {
                    this.musicTimeSetting = new SettingItemInfo();
                }

                ArrayList<String> names = new ArrayList<>();
                ArrayList<Integer> values = new ArrayList<>();
                if (1 == (mul & 1)) {
                    names.add(this.getResources().getString(R.string.com_keep_playing));
                    values.add(0);
                }
                if (2 == (mul & 2)) {
                    names.add(String.format(getString(R.string.cloud_service_minutes), Integer.valueOf(10)));
                    values.add(600);
                }
                if (4 == (mul & 4)) {
                    names.add(String.format(getString(R.string.cloud_service_minutes), Integer.valueOf(30)));
                    values.add(1800);
                }
                if (8 == (mul & 8)) {
                    names.add(String.format(getString(R.string.cloud_service_minutes), Integer.valueOf(60)));
                    values.add(3600);
                }
                if (this.presenter.getCameraInfo().getMpf() > 0 && 32 == (mul & 0x20)) {
                    names.add(this.getResources().getString(R.string.com_close_baby_sleep));
                    values.add(1);
                }

                DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                if (deviceParams != null) {
                    // As above, a missing params object leaves the current value as it is.
                    musicTimeSetting.setValue(deviceParams.getMusicTime());
                }
                // The options are built only once per fragment; names and values are parallel
                // lists, and the option whose value equals the current setting becomes
                // musicTimeSetting.
                if (this.musicTimeOptions == null) {
                    this.musicTimeOptions = new ArrayList<>();
                    for (int i = 0; i < names.size(); i++) {
                        SettingItemInfo option = new SettingItemInfo();
                        option.setName(names.get(i));
                        if (((Integer) SettingsHelper.setValueAndGet(values.get(i), option, values, i)).intValue()
                                == this.musicTimeSetting.getValue()) {
                            this.musicTimeSetting = option;
                        }
                        this.musicTimeOptions.add(option);
                    }
                }
            } else {
                ivMusicTime.setVisibility(View.INVISIBLE);
            }

            ivMusicTime.setOnClickListener(new ActionFactory(this, 9));
            if (this.presenter != null) {
                Context context = this.requireContext();
                CameraInfo cameraInfo = this.presenter.getCameraInfo();
                ArrayList<BasePlayControlView> views = new ArrayList<>();

                // One candidate view per tag in PlayControlViews.rgbViewTags. Each is created only
                // if the camera supports it: intercom needs vtk 3 and bell intercom vtk 4, both
                // with video calls enabled when permission is 3. The RGB light needs version 49 or
                // above and an rgb value. Music needs control rights, plus mpc on version 28 or
                // above or device type 3 before that.
                for (int i = 0; i < 11; ++i) {
                    String tag = PlayControlViews.rgbViewTags[i];
                    switch (tag) {
                        case "play_back": {
                            BabyPlayBackView playBackView = new BabyPlayBackView(context, "play_back", this);
                            playBackView.tvPlayControl.setText(R.string.playback);
                            playBackView.tvPlayControl.setTextSize(12.0F);
                            Resources resources = playBackView.getContext().getResources();
                            playBackView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_play_back_pair, null), null, null);
                            playBackView.tvPlayControl.setEnabled(true);
                            playBackView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(playBackView, 7));
                            views.add(playBackView);
                            break;
                        }
                        case "ScreenshotView": {
                            BabyScreenshotView screenshotView = new BabyScreenshotView(context, "ScreenshotView", this);
                            screenshotView.screenshotContext = context;
                            Resources resources = screenshotView.getResources();
                            screenshotView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_snop_baby, null), null, null);
                            screenshotView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(screenshotView, 10));
                            views.add(screenshotView);
                            break;
                        }
                        case "PictureVideoView": {
                            BabyPictureVideoView pictureVideoView = new BabyPictureVideoView(context, "ScreenshotView", this);
                            pictureVideoView.tvPlayControl.setText(R.string.com_device_album);
                            pictureVideoView.tvPlayControl.setTextSize(12.0F);
                            Resources resources = pictureVideoView.getContext().getResources();
                            pictureVideoView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_play_back_pair, null), null, null);
                            pictureVideoView.tvPlayControl.setEnabled(true);
                            pictureVideoView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(pictureVideoView, 6));
                            views.add(pictureVideoView);
                            break;
                        }
                        case "IntercomView":
                            if (cameraInfo.getPermission() == 3) {
                                if (cameraInfo.getVtk() == 3 && cameraInfo.getVideoCallEnable() == 1) {
                                    views.add(new BabyIntercomView(context, this));
                                }
                                break;
                            }
                            if (cameraInfo.getVtk() == 3) {
                                views.add(new BabyIntercomView(context, this));
                            }
                            break;
                        case "RecordVideoView": {
                            //录像按钮
                            BabyRecordVideoView recordView = new BabyRecordVideoView(context, "RecordVideoView", this);
                            recordView.recordContext = context;
                            recordView.updateState(false, false);
                            recordView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(recordView, 9));
                            views.add(recordView);
                            break;
                        }
                        case "RgbLightSwitchView": {
                            int permission = cameraInfo.getPermission();
                            PlayMode playMode = PlayMode.NORMAL;
                            if (permission == 3) {
                                if (cameraInfo.getVer() >= 49 && cameraInfo.getRgb() > 0 && cameraInfo.getSwitchLightEnable() == 1) {
                                    views.add(new RgbLightSwitchView(context, playMode, this));
                                }
                                break;
                            }
                            if (cameraInfo.getVer() >= 49 && cameraInfo.getRgb() > 0) {
                                views.add(new RgbLightSwitchView(context, playMode, this));
                            }
                            break;
                        }
                        case "MusicPlayView":
                            if (cameraInfo.isAllowControl()) {
                                if (cameraInfo.getVer() >= 28) {
                                    if (cameraInfo.getMpc() > 0) {
                                        views.add(new BabyMusicPlayView(context, this));
                                    }
                                    break;
                                }
                                if (cameraInfo.getDevTypeID() == 3) {
                                    views.add(new BabyMusicPlayView(context, this));
                                }
                            }
                            break;
                        case "PtzControlView":
                            if (CameraInfoUtils.hasPtzControl(cameraInfo)) {
                                BabyPtzControlView ptzView = new BabyPtzControlView(context, "PtzControlView", this);
                                ptzView.setPtzControlView(false);
                                ptzView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(ptzView, 8));
                                views.add(ptzView);
                            }
                            break;
                        case "CloseCamera":
                            if (cameraInfo.isAllowControl() && cameraInfo.getSlp() > 0) {
                                BasePlayControlView closeCameraView = new BabyCloseCameraView(context, "CloseCamera", this);
                                closeCameraView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(closeCameraView, 4));
                                views.add(closeCameraView);
                            }
                            break;
                        case "BellIntercomView":
                            if (cameraInfo.getPermission() == 3) {
                                if (cameraInfo.getVtk() == 4 && cameraInfo.getVideoCallEnable() == 1) {
                                    views.add(new BabyBellIntercomView(context, this));
                                }
                                break;
                            }
                            if (cameraInfo.getVtk() == 4) {
                                views.add(new BabyBellIntercomView(context, this));
                            }
                            break;
                        default:
                            break;
                    }
                }

                this.controlViews = views;
                this.viewList = new ArrayList<>();
                if (this.controlViews != null && this.controlViews.size() != 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
                    Iterator iterator = this.controlViews.iterator();
                    while (iterator.hasNext()) {
                        View controlView = (BasePlayControlView) iterator.next();
                        // Only screenshot, record, intercom, bell intercom and PTZ views are
                        // placed in the top row; a close-camera view is placed there only with
                        // control rights and is enabled only when the camera has PTZ control. The
                        // other views stay in controlViews without being shown in that row.
                        if (!(controlView instanceof BabyScreenshotView) && !(controlView instanceof BabyRecordVideoView)
                                && !(controlView instanceof BabyIntercomView) && !(controlView instanceof BabyBellIntercomView)
                                && !(controlView instanceof BabyPtzControlView)) {
                            if (controlView instanceof BabyCloseCameraView && presenter.getCameraInfo().isAllowControl()) {
                                controlView.setEnabled(CameraInfoUtils.hasPtzControl(presenter.getCameraInfo()));
                                this.llTop.addView(controlView, layoutParams);
                            }
                            continue;
                        }
                        this.llTop.addView(controlView, layoutParams);
                    }
                }

            }

            // The sleep bar chart has no touch, legend or description, and uses a renderer with 9
            // dp corners on an x range of 0 to 1.
            this.rv_cloud = (PTZRoundView) rootView.findViewById(R.id.rv_cloud);
            this.llNoData = rootView.findViewById(R.id.ll_nodata);
            this.llYesterday = rootView.findViewById(R.id.ll_yesterday);
            this.tvSleep = rootView.findViewById(R.id.tv_sleep);
            HorizontalBarChart chart = rootView.findViewById(R.id.bar_sleep);
            this.barSleep = chart;
            chart.setDrawValueAboveBar(false);
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setDescription(null);
            chart.setDrawGridBackground(false);
            chart.setTouchEnabled(false);
            chart.getLegend().OooO00o = false;
            ChartAnimator animator = chart.getAnimator();
            ViewPortHandler viewPortHandler = chart.getViewPortHandler();
            ClippedHorizontalBarRenderer clippedHorizontalBarRenderer = new ClippedHorizontalBarRenderer(chart, animator, viewPortHandler);
            clippedHorizontalBarRenderer.bounds = new RectF();
            clippedHorizontalBarRenderer.cornerRadius = 0;
            clippedHorizontalBarRenderer.cornerRadius = DisplayUtils.dpToPxInt(9, this.getContext());

            chart.setRenderer(clippedHorizontalBarRenderer);

            XAxis xAxis = chart.getXAxis();
            xAxis.setMaximum(1F);
            xAxis.setMinimum(0F);
            xAxis.setEnabled(false);

            // one day in minutes
            YAxis axisLeft = chart.getAxisLeft();
            // 1440 is a whole day in minutes; updateSleepPanel later replaces this maximum with
            // the day's total sleep.
            axisLeft.setMaximum(1440F);
            axisLeft.setMinimum(0F);
            axisLeft.setEnabled(false);
            YAxis axisRight = chart.getAxisRight();
            axisRight.setMaximum(1440F);
            axisRight.setMinimum(0F);
            axisRight.setEnabled(false);

            this.tvSleepDeep = rootView.findViewById(R.id.tv_baby_sleep_deep);
            this.tvSleepLight = rootView.findViewById(R.id.tv_baby_sleep_light);
            this.tvMovementDown = rootView.findViewById(R.id.tv_baby_movement_down);
            this.tvMovementMove = rootView.findViewById(R.id.tv_baby_movement_move);
            this.llVlog = (LinearLayout)rootView.findViewById(R.id.ll_vlog);
            this.llVlog.setOnClickListener(new ActionFactory(this, 10));
            rootView.findViewById(R.id.iv_close).setOnClickListener(new ActionFactory(this, 11));
            this.tvPtzCalibration = rootView.findViewById(R.id.tv_ptz_calibration);
            // The calibration entry shows only when ptc is exactly 1 and stays INVISIBLE
            // otherwise, so it keeps its space in the layout.
            if (this.presenter.getCameraInfo().getPtc() == 1) {
                tvPtzCalibration.setVisibility(View.VISIBLE);
            } else {
                tvPtzCalibration.setVisibility(View.INVISIBLE);
            }
            tvPtzCalibration.setOnClickListener(new ActionFactory(this, 12));
            //云台
            initPtzViewForTheme(this.getContext(), this.rv_cloud, false);
            //音乐相关
            refreshMusicSettings();
            // When mpf is above 0 the baby music list is requested for this device (kind 13);
            // otherwise the general music list (kind 0).
            if (this.presenter.getCameraInfo().getMpf() > 0) {
                DeviceManager.getInstance();
                String deviceID = this.presenter.getCameraInfo().getDeviceID();
                DeviceManager.getBabyMusicList(deviceID, this, new BabyMusicCallback(this, 13));
            } else {
                DeviceManager.getInstance().getMusicList(new BabyMusicCallback(this, 0));
            }
            if (this.presenter.getCameraInfo() != null && (this.presenter.getCameraInfo().getCfs() > 0 || this.presenter.getCameraInfo().getLds() > 0)) {
                String deviceID = this.presenter.getCameraInfo().getDeviceID();
                // The guide is shown once per device: the flag, keyed by device ID, is written
                // before the guide is shown.
                if (!PreferenceStore.getBoolean("IS_SHOW_BABY_INSTALL_GUIDE_NO_FIRST_" + deviceID)) {
                    PreferenceStore.putBoolean("IS_SHOW_BABY_INSTALL_GUIDE_NO_FIRST_" + deviceID, true);
                    CommonUtils2.showBabyInstallGuide(this.getContext(), deviceID);
                }
            }

            this.loadDailyData();
            // The host activity must be a SingleVideoPlayActivity, or this cast fails; the baby
            // selector is only built when the activity's baby description layout exists.
            babyDescLayout = ((SingleVideoPlayActivity) this.getActivity()).llBabyDesc;
            if (babyDescLayout != null) {
                // The popup is built once and kept. The list's click dispatcher (code 22) and the
                // add button (code 21) share one callback of kind 9, and closing the popup goes to
                // a dismiss listener of kind 0.
                if (babyPopup == null) {
                    Context context = this.getContext();
                    BabyMusicCallback bActionClickCallback = new BabyMusicCallback(this, 9);

                    babyPopup = new MoreMenuPopup(context);
                    babyPopup.setOutsideTouchable(true);
                    babyPopup.setFocusable(true);
                    View fView = LayoutInflater.from(context).inflate(R.layout.pop_baby_info, null);
                    fView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    RecyclerView fRvBaby = fView.findViewById(R.id.rv_baby);
                    fRvBaby.setLayoutManager(new LinearLayoutManager(context));
                    MultiTypeListAdapter adapter = new MultiTypeListAdapter(R.layout.item_baby_info2, 0, babyPopup.items);
                    babyPopup.adapter = adapter;
                    adapter.clickListener = new TaskDispatcher(22, babyPopup, bActionClickCallback);
                    fRvBaby.setAdapter(adapter);

                    TextView addBaby = fView.findViewById(R.id.tv_add);
                    addBaby.setOnClickListener(new ClickActionListener(bActionClickCallback, 21));
                    babyPopup.setContentView(fView);
                    ButterKnife.bind(babyPopup, fView);
                    babyPopup.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
                    babyPopup.setOnDismissListener(new FragmentDismissListener(this, 0));
                }

                babyDescLayout.setGravity(Gravity.CENTER_VERTICAL);
                babyDescLayout.setBackgroundResource(R.drawable.bg_btn_baby_gray_radius12);
                babyDescLayout.setOnClickListener(new ActionFactory(this, 6));

                int pandding = DisplayUtils.dpToPx(getContext(), 5.0F);
                int widthForTv = DisplayUtils.dpToPx(getContext(), 30.0F);

                // The avatar is a 30 dp square; the drop-down arrow is added only for the master
                // account.
                ivBabyAvatar = new ImageView(this.getContext());
                babyDescLayout.addView(ivBabyAvatar, widthForTv, widthForTv);

                if (this.presenter.getCameraInfo().isMaster()) {
                    ivMoreDown = new ImageView(this.getContext());
                    ivMoreDown.setImageResource(R.drawable.ic_baby_more_down);
                    ivMoreDown.setPadding(pandding, pandding, pandding, pandding);
                    babyDescLayout.addView(ivMoreDown);
                }
                //获取绑定信息
                this.requestBabyBind();
            }
        }

        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        // Pending runnables are removed before the handler is set to null, so none of them can run
        // after the fragment is destroyed.
        super.onDestroy();
        Handler fHandler = this.uiHandler;
        if (fHandler != null) {
            fHandler.removeCallbacks(this.taskRunnable);
            this.uiHandler.removeCallbacks(this.viewUpdateRunnable);
        }
        this.uiHandler = null;
    }

    @Override
    public final void onPause() {
        // Both runnables stop while paused; the handler is kept so onResume can post them again.
        super.onPause();
        Handler fHandler = this.uiHandler;
        if (fHandler != null) {
            fHandler.removeCallbacks(this.taskRunnable);
            this.uiHandler.removeCallbacks(this.viewUpdateRunnable);
        }
    }

    @Override
    public final void onResume() {
        // Each resume resets the control buttons and reloads the abilities. When the camera has no
        // mpns value, the device settings are requested (kind 12) instead of setting pushState.
        super.onResume();
        initPlayControls();
        loadCloudState();
        if (presenter.getCameraInfo().getMpns() > 0) {
            pushState = 1;
        } else {
            DeviceManager.getInstance().getDeviceSetting(DeviceManager.getInstance().cameraInfo, new BabyMusicCallback(this, 12));
        }

        if (this.uiHandler != null) {
            // Removing before posting keeps at most one task run pending, however often the
            // fragment resumes.
            this.uiHandler.removeCallbacks(this.taskRunnable);
            this.uiHandler.postDelayed(taskRunnable, 500L);
        }

        // Old readings are dropped and both charts are drawn empty first; the vitals update runs 3
        // seconds later.
        if (presenter.getCameraInfo().getHhs() > 0) {
            heartRateSeries.clear();
            heartRateHistory.clear();
            breathRateSeries.clear();
            breathRateHistory.clear();

            fillLineChart(0, chartHeartRate, heartRateSeries);
            fillLineChart(1, chartBreathe, breathRateSeries);
            if (uiHandler != null) {
                uiHandler.postDelayed(viewUpdateRunnable, 3000L);
            }
        }
    }

    public final void requestBabyBind() {
        // Does nothing before onCreateView has found the baby description layout, since the answer
        // fills that layout.
        if (babyDescLayout == null) {
            return;
        }
        DeviceManager manager = DeviceManager.getInstance();
        String deviceID = presenter.getCameraInfo().getDeviceID();
        BabyMrdaDataCallback callback = new BabyMrdaDataCallback(this, 0);
        UserRequestManager.getInstance();
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceID);
        StringBuilder builder = new StringBuilder();
        // The request goes to the bind path on the server's base URL for this device ID. The
        // answer passes through a response handler of kind 20 and then to a data callback of kind
        // 0.
        String url = MiscUtils.appendTwo(ServerConfig.getBaseUrl(), "/v1/app/baby/bind/get", builder);
        HttpRequest request = new HttpRequest(url);
        request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v1/app/baby/bind/get", request, params));
        request.tag = manager;
        request.execute(new StringResponseHandler(new RequestResponseHandler(callback, 20)));
    }

    public final void onPageChanged(int position) {
        // Loads the abilities only when setting is not allowed; loadCloudState itself returns at
        // once in that case.
        if (!this.isSettingAllowed()) {
            this.loadCloudState();
        }

    }

    @Override
    public final void setVoiceTalkView(boolean enabled, boolean talking) {
        // Updates the bell intercom button with the talk state; without that button nothing
        // happens.
        BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("BellIntercomView", controlViews);
        if (view != null && view instanceof BabyBellIntercomView) {
            BabyBellIntercomView bellView = (BabyBellIntercomView) view;
            bellView.setTalk(talking);
            bellView.updateState(enabled, talking);
        }

    }
}
