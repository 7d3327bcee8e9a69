/*
 * Shows a camera's cloud recordings for the day held in playManager, along with a time ruler, a
 * row of cloud control views, a pageable alarm-message list and a cloud-service status bar or
 * promotion card. initView wires the adapter, the loader, the click handlers and two event-bus
 * subscriptions, and onDestroyView disposes of them, so onDestroyView assumes initView has run.
 * Most methods work through play mode index 2 of playManager, cast to PlaybackCloudControlMode.
 * Whether the status bar and the promotion card show is decided from the camera's evt values,
 * cloud status, cache flag and upload setting, in updateCloudStatusView, onResume and
 * setUserVisibleHint. CloudStatus2Activity is opened with request code 41, and its result is
 * copied back into the camera info.
 */
package com.dormelin.weeye.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.dormelin.weeye.view.activity.user.DialogClickListener2;
import com.dormelin.weeye.view.adapter.PlaybackCloudAlarmMsgAdapter;
import com.dormelin.weeye.view.fragment.PlaybackSdFragment;
import com.dormelin.weeye.view.fragment.AlarmLoader;
import com.dormelin.weeye.view.playcontrol.BasePlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.DeleteVideoPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.PictureVideoPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.RecordVideoPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.ScreenShotPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.SwitchCloudVersionView;
import com.dormelin.weeye.view.pop.ActionDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.EventBus;
import app.AudioNames;
import app.EmptyStateB;
import app.EmptyStateS;

import app.util.CommonUtils2;
import app.util.DialogUtils;

import app.control.view.PlayControlCallback;
import app.control.view.PlayControlViews;
import app.control.view.PlayMode;

import app.hunting.listener.ClickDispatcher;

import app.callback11.DeviceManager;

import app.playback.PlaybackCloudControlMode;

import dispatch6.EnableCallback;

import app.zaldavo.DeviceIdHolder;

import app.alarm.ui.CameraDeleteHandler;
import app.alarm.ui.CloudDeleteClickListener;
import app.alarm.ui.ConfirmDialogListener;
import app.alarm.ui.LoadMoreListener;
import app.alarm.ui.PlaybackItemClickListener;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import app.text2.MiscUtils;

import app.comparators.PresetComparator;

import tools.DeviceUtils;

import io.reactivex.internal.functions.Functions;

import subscribers.EventSubscriber;

import com.fenrofen.base.common.RxBus;

import org.joda.time.LocalDate;

// 云回放界面
public class PlaybackCloudNewBlackFragment extends PlaybackSdFragment {

    /**
     * Built in initView from the camera's evt, device ID and NVR channel ID, and released in
     * onDestroyView.
     */
    public AlarmLoader alarmMsgLoader;
    @BindView(R.id.alarm_msg_recyclerview)
    RecyclerView alarmMsgRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initView; getRecordCount and scrollToRecord check for null, but
     * setLoadingState(false) uses it directly.
     */
    public PlaybackCloudAlarmMsgAdapter alarmMsgAdapter;

    public ActionDialog cloudTipDialog;
    public DeleteVideoPlayCloudControlView deleteVideoControl;
    public SwitchCloudVersionView switchVersionView;

    @BindView(R.id.rl_cloud_status)
    public RelativeLayout rlCloudStatus;
    @BindView(R.id.cv_promotion_card)
    CardView cardView;
    @BindView(R.id.rl_cloud_con)
    RelativeLayout rl_cloud_con;
    @BindView(R.id.rl_promotion_card)
    ConstraintLayout rlCardView;
    @BindView(R.id.tv_date)
    TextView curAlarmMsgDateTv;
    @BindView(R.id.rl_bottom)
    View bottomV;
    @BindView(R.id.tv_open_cloud)
    public TextView tv_open_cloud;
    @BindView(R.id.tv_cloud_des)
    public TextView tv_cloud_des;
    @BindView(R.id.iv_card_delete)
    ImageView ivDelete;

    public Date lastAlarmDate;
    @BindView(R.id.tr_line)
    public RulerView tr_playback;
    /**
     * Load-more status copied from the adapter when setLoadingState(false) turns off refresh and
     * load-more.
     */
    public int loadMoreStatus = 0;
    /**
     * Subscription to EmptyStateS bus events, kept so onDestroyView can dispose it.
     */
    public EventSubscriber playbackSubscriber;
    /**
     * Subscription to EmptyStateB bus events, disposed with playbackSubscriber in onDestroyView.
     */
    public EventSubscriber alarmEventSubscriber;
    public Date cloudDate;

    public boolean pendingCloudRefresh;
    /**
     * Bound to the main looper, so the runnable posted by setLoadingState(true) runs on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public EventSubscriber cloudEventSubscriber;
    @BindView(R.id.ll_cloud_features)
    LinearLayout cloudFeaturesLl;

    // 按最早录像时间截取告警消息列表
    public static List filterAlarmMessages(PlaybackCloudNewBlackFragment fragment, List list) {
        // Returned when either the cloud mode's record list or the message list is empty.
        List emptyList = Collections.EMPTY_LIST;
        ArrayList records = fragment.playManager.getPlayModeAt(2).getRecordFiles();
        if (!records.isEmpty() && !list.isEmpty()) {
            // Sorts a new list, so the play mode's own record list keeps its order; the first
            // element under VideoTimeRecord's ordering becomes the cut-off record.
            ArrayList sortedRecords = new ArrayList<>(records);
            Collections.sort(sortedRecords);
            VideoTimeRecord record = (VideoTimeRecord) sortedRecords.get(0);
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(new StringBuilder("tmp=")
                    .append(((VideoTimeRecord) sortedRecords.get(0)).StartHour).append(":")
                    .append(((VideoTimeRecord) sortedRecords.get(0)).StartMinute).append(":"), "handleMsgs",
                    ((VideoTimeRecord) sortedRecords.get(0)).StartSecond);
            int hour = record.StartHour;
            int minute = record.StartMinute;
            int second = record.StartSecond;
            // Builds a probe message on the same day as the first message but at the record's
            // start time; for example, a record starting 08:15:30 gives a probe stamped that day
            // at 08:15:30.
            DeviceAlarmMessage message = new DeviceAlarmMessage();
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                // If parsing fails, the stack trace is printed and the probe keeps no create date,
                // yet the search below still runs with it.
                Date date = format.parse(((DeviceAlarmMessage) list.get(0)).getCreateDate());
                if (date != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    calendar.set(Calendar.SECOND, second);
                    message.setCreateDate(format.format(calendar.getTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The search assumes the list is ordered under PresetComparator(23); it returns the
            // match index, or minus the insertion point minus one.
            int index = Collections.binarySearch(list, message, new PresetComparator(23));
            FileLogger.logWarn("handleMsgs1", "" + index);
            // A found index i keeps messages 0 to i-1, so i = 0 gives an empty list. A miss with
            // insertion point 3 returns -4, which keeps four messages, so the message at the
            // insertion point is kept too.
            int end = Math.abs(index);
            // When end reaches or passes the list size, the whole list is returned unchanged.
            if (end < list.size()) {
                list = list.subList(0, end);
            }
            FileLogger.logWarn("handleMsgs2", "" + list.size());
            return list;
        }
        return emptyList;
    }

    /**
     * Switches the screen into cloud playback: posts the delayed refresh enabling, enables every
     * control view, clears the ruler selection, hides the bottom bar, pauses cloud mode 2 and
     * tells the listener option 2 is selected.
     */
    public static void enterCloudPlayback(PlaybackCloudNewBlackFragment fragment) {
        fragment.setLoadingState(true);
        fragment.setControlsEnabled(true);
        // The host is expected to be a SingleVideoPlayActivity, because its ruler is used on the
        // next line.
        SingleVideoPlayActivity activity = fragment.getActivity() instanceof SingleVideoPlayActivity
                ? (SingleVideoPlayActivity) fragment.getActivity() : null;
        activity.tr_playback.clearSelectedArea();
        fragment.bottomV.setVisibility(View.GONE);
        fragment.playManager.getPlayModeAt(2).setPaused(true);
        fragment.playbackListener.onOptionChanged(2, true);
        fragment.curAlarmMsgDateTv.setEnabled(true);
    }

    /**
     * Formats a count of seconds as mm:ss under an hour and hh:mm:ss from an hour up. For example,
     * 75 gives "01:15" and 3725 gives hour 1, minute 2, second 5, so "01:02:05". Zero or negative
     * input gives three zero fields.
     */
    public static String getCloudTimeString(int flag, String seperate) {
        if (flag <= 0) {
            return "00" + seperate + "00" + seperate + "00";
        }
        int min = flag / 60;
        if (min < 60) {
            int sec = flag % 60;
            return getTwoChar(min) + seperate + getTwoChar(sec);
        } else {
            int hour = min / 60;
            min = min % 60;
            // Subtracts whole hours and minutes, which leaves the same value as flag % 60.
            int sec = flag - hour * 60 * 60 - min * 60;
            return getTwoChar(hour) + seperate + getTwoChar(min)
                    + seperate + getTwoChar(sec);
        }
    }

    /**
     * Values 0 to 9 go through concatIntToString with "0"; 10 and above, and negatives, use
     * String.valueOf.
     */
    public static String getTwoChar(int num) {

        if (num >= 0 && num < 10) {
            return MiscUtils.concatIntToString(num, "0");
        } else {
            return String.valueOf(num);
        }

    }

    /**
     * Sends the current camera info to CloudStatus2Activity; request code 41 is what
     * onActivityResult matches on.
     */
    @OnClick
    public void onCloudClick(View view) {
        Intent intent = new Intent(getActivity(), CloudStatus2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", playManager.getCameraInfo());
        intent.putExtras(bundle);
        startActivityForResult(intent, 41);
    }

    @Override
    public final void initView(LayoutInflater inflater, PlayControlCallback callback) {
        PlayMode playMode;
        // Device type 3 gets BABY_MONITOR mode for every control view; any other type gets NORMAL.
        if (playManager.getCameraInfo().getDevTypeID() == 3) {
            playMode = PlayMode.BABY_MONITOR;
        } else {
            playMode = PlayMode.NORMAL;
        }
        // The five views are added in a fixed order (screenshot, record, version switch, picture,
        // delete), and that order is their order on screen. The switch and delete views are also
        // kept in fields.
        controlViews = new ArrayList<>();
        controlViews.add(new ScreenShotPlayCloudControlView(getContext(), playMode, (PlaybackSdFragment) callback));
        controlViews.add(new RecordVideoPlayCloudControlView(getContext(), playMode, (PlaybackSdFragment) callback));
        switchVersionView = new SwitchCloudVersionView(getContext(), playMode, (PlaybackSdFragment) callback);
        controlViews.add(switchVersionView);
        controlViews.add(new PictureVideoPlayCloudControlView(getContext(), playMode, (PlaybackSdFragment) callback));
        deleteVideoControl = new DeleteVideoPlayCloudControlView(getContext(), playMode, (PlaybackSdFragment) callback);
        controlViews.add(deleteVideoControl);

        PlaybackCloudControlMode cloudControlMode = (PlaybackCloudControlMode) playManager.getPlayModeAt(2);

        // A playbackTime of 0 hides the version switch.
        if (cloudControlMode.playbackTime == 0) {
            setCloudVersionVisible(false);
        } else {
            // 秒级时间戳转换为毫秒
            if (String.valueOf(cloudControlMode.playbackTime).length() == 10) {
                cloudControlMode.playbackTime = cloudControlMode.playbackTime * 1000;
            }
            LocalDate currentDate = new LocalDate(playManager.year, playManager.month, playManager.day);
            FileLogger.logWarn("updateCloudVersion current", currentDate.getYear() + " " + currentDate.getMonthOfYear() + " " + currentDate.getDayOfMonth());
            LocalDate updateDate = new LocalDate(cloudControlMode.playbackTime);
            FileLogger.logWarn("updateCloudVersion update", updateDate.getYear() + " " + updateDate.getMonthOfYear() + " " + updateDate.getDayOfMonth());
            FileLogger.logWarn("updateCloudVersion", "equal=" + currentDate.equals(updateDate) + " after=" + currentDate.isAfter(updateDate));
            // The switch shows when the viewed day equals the update day and hides when the viewed
            // day is later; an earlier viewed day leaves its visibility as it was.
            if (currentDate.equals(updateDate)) {
                setCloudVersionVisible(true);
            } else if (currentDate.isAfter(updateDate)) {
                setCloudVersionVisible(false);
            }
        }
        // A width of 0 with weight 1 and MATCH_PARENT (-1) height splits the row equally among all
        // control views.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, -1, 1.0F);
        for (int i = 0; i < controlViews.size(); i++) {
            cloudFeaturesLl.addView((View) controlViews.get(i), linearParams);
        }

        alarmMsgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CameraInfo cameraInfo = playManager.getCameraInfo();
        alarmMsgAdapter = new PlaybackCloudAlarmMsgAdapter(cameraInfo, playManager);
        alarmMsgAdapter.bindToRecyclerView(alarmMsgRecyclerView);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        swipeRefreshLayout.setOnRefreshListener(new EnableCallback(this, 9));
        alarmMsgAdapter.setOnLoadMoreListener(new LoadMoreListener(this), alarmMsgRecyclerView);
        alarmMsgAdapter.setOnItemClickListener(new PlaybackItemClickListener(this, cameraInfo));
        // Alarm results come back through PlaybackAlarmCallback; deletions go through the
        // CameraDeleteHandler set next.
        alarmMsgLoader = new AlarmLoader(cameraInfo.getEvt(),
                cameraInfo.getDeviceID(), cameraInfo.getNvrChannelId(), new PlaybackAlarmCallback(this));
        alarmMsgLoader.listener = new CameraDeleteHandler(cameraInfo);
        // Mode 0 of CloudDeleteClickListener handles taps on the date text, and mode 1 on the next
        // bottom-bar line handles taps on the bottom bar.
        curAlarmMsgDateTv.setOnClickListener(new CloudDeleteClickListener(this, 0));
        bottomV.setEnabled(true);
        bottomV.findViewById(R.id.v_delete).setEnabled(true);
        bottomV.findViewById(R.id.tv_delete).setEnabled(true);
        bottomV.setOnClickListener(new CloudDeleteClickListener(this, 1));
        // Listens for EmptyStateS events on the RxBus, with the default missing-error handler and
        // an empty completion action.
        EventSubscriber subscriber = new EventSubscriber(new PlaybackAlarmCallback(this),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        ((RxBus) EventBus.getInstance().delegate).toObservable(EmptyStateS.class).subscribe(subscriber);
        playbackSubscriber = subscriber;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, playManager.year);
        // Calendar months start at 0 while playManager.month starts at 1.
        calendar.set(Calendar.MONTH, playManager.month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, playManager.day);
        Date date = calendar.getTime();
        // The title shows the day from playManager in the format set by the com_format_time string
        // resource.
        String title = new SimpleDateFormat(getString(R.string.com_format_time), Locale.getDefault()).format(date);
        curAlarmMsgDateTv.setText(title);
        tr_playback.setAlarmBg(getResources().getColor(R.color.color_main));
        tr_playback.setVisitorBg(getContext().getColor(R.color.alarm_visitor_color));
        tr_playback.setVideoBg(getContext().getColor(R.color.color_main));
        tr_playback.setZoom(-300);
        tr_playback.setOnBarMoveListener(new DeviceIdHolder(1));
        // Places the ruler cursor at the milliseconds since midnight of the stored time; 01:02:03
        // gives 3,723,000. The largest value, 23:59:59, is 86,399,000, which fits in an int.
        if (!TextUtils.isEmpty(playManager.timeText)) {
            int time = playManager.hour * 60 * 60 * 1000;
            time += playManager.minute * 60 * 1000;
            time += playManager.second * 1000;
            tr_playback.setCurrentTimeMillis(time);
        } else {
            // With no stored time text, the cursor goes to 86,400,000 ms, the end of the day.
            tr_playback.setCurrentTimeMillis(24 * 3600 * 1000L);
        }
        EventSubscriber alarmSubscriber = new EventSubscriber(new ConfirmDialogListener(this),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        ((RxBus) EventBus.getInstance().delegate).toObservable(EmptyStateB.class).subscribe(alarmSubscriber);
        alarmEventSubscriber = alarmSubscriber;

        ivDelete.setOnClickListener(new PromotionCardClickListener(this));

        cardView.setOnClickListener(new ClickDispatcher(this, 21));
    }


    @Override
    public final void prepareAnimation() {
    }


    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_playback_cloud2;
    }

    @Override
    public final void refreshControlViews() {
        // Destroys the views' state first, then returns only the picture, delete and
        // version-switch views to their normal state; the screenshot and record views are not
        // reset here.
        PlayControlViews.destroyViews(controlViews);
        for (BasePlayControlView view : (List<BasePlayControlView>) controlViews) {
            if (view instanceof PictureVideoPlayCloudControlView) {
                view.showNormalState();
            }
            if (view instanceof DeleteVideoPlayCloudControlView) {
                view.showNormalState();
            }
            if (view instanceof SwitchCloudVersionView) {
                view.showNormalState();
            }
        }
    }

    @Override
    public final void closeAlarmList() {

    }

    @Override
    public final int getRecordCount() {
        // Returns 0 before initView has created the adapter.
        return alarmMsgAdapter != null ? alarmMsgAdapter.getItemCount() : 0;
    }

    @Override
    public final void activationCommonView() {
        super.activationCommonView();
        // Re-enables the cloud control views after the base class activates its common views.
        setControlsEnabled(true);
    }

    // 云服务版本切换提示
    @Override
    public final void switchCloudVersion() {
        PlaybackCloudControlMode cloudControlMode = (PlaybackCloudControlMode) playManager.getPlayModeAt(2);
        String oldVersionTip = getString(R.string.device_cloud_change_old);
        // When is20MinSegments is false the dialog shows the new-version tip, otherwise the
        // old-version tip; OK is handled by DialogClickListener2 with the cloud mode, and cancel
        // by DismissDialogListener.
        String message = !cloudControlMode.is20MinSegments ? getString(R.string.device_cloud_change_new) : oldVersionTip;
        CommonUtils2.createMessageDialog(getContext(), getString(R.string.alert_tips), message, getString(R.string.com_ok),
                new DialogClickListener2(1, this, cloudControlMode), getString(R.string.com_cancel),
                new DismissDialogListener(27), false).show();
    }

    public final void setCloudVersionVisible(boolean visible) {
        // Does nothing before initView has created the switch view.
        if (switchVersionView == null) {
            return;
        }
        switchVersionView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Version 2 is set whether the view is shown or hidden.
        switchVersionView.setVersion(2);
    }

    public final void setLoadingState(boolean isLoading) {
        // true posts RefreshEnableRunnable 50 ms later on the main thread. false saves the
        // load-more status, then turns off swipe refresh and load-more.
        if (isLoading) {
            mainHandler.postDelayed(new RefreshEnableRunnable(this), 50L);
        } else {
            loadMoreStatus = alarmMsgAdapter.getLoadMoreStatus();
            swipeRefreshLayout.setEnabled(false);
            alarmMsgAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public final void scrollToRecord(VideoTimeRecord record) {
        // Delegates to the adapter to select the message nearest the given record; does nothing
        // before initView.
        if (alarmMsgAdapter != null) {
            alarmMsgAdapter.selectNearestRecord(record);
        }
    }

    public final void setControlsEnabled(boolean enable) {
        // Casts each view to BasePlayCloudControlView, which holds for the five types initView
        // adds.
        for (BasePlayControlView view : (List<BasePlayControlView>) controlViews) {
            ((BasePlayCloudControlView) view).setUserEnable(enable);
        }
    }

    public final void updateCloudStatusView() {
        int uploadVideo = DeviceManager.getInstance().deviceParams.getUploadVideo();
        // With both evt and evt2 at zero or below, cloud status 3 hides both the card and the
        // status bar. Any other status shows the bar, with the expired text for status 4 and the
        // unopened text otherwise.
        if (playManager.getCameraInfo().getEvt() <= 0 && playManager.getCameraInfo().getEvt2() <= 0) {
            if (playManager.getCameraInfo().getCloudStatus() == 3) {
                rlCardView.setVisibility(View.GONE);
                rlCloudStatus.setVisibility(View.GONE);
                return;
            }
            rlCloudStatus.setVisibility(View.VISIBLE);
            if (playManager.getCameraInfo().getCloudStatus() == 4) {
                tv_cloud_des.setText(R.string.cloud_service_status_expired);
                return;
            }
            tv_cloud_des.setText(R.string.cloud_service_status_unopened);
            return;
        }
        rlCloudStatus.setVisibility(View.GONE);
        // With a cache, the card needs an expired cloud end time; without one, a cloud status
        // other than 3. Upload-video must also differ from 1, and the device must not be in
        // AudioNames.audioNames.
        if ((playManager.hasCloudCache ? playManager.getCameraInfo().getCloudEndTime() < System.currentTimeMillis() : playManager.getCameraInfo().getCloudStatus() != 3)
                && uploadVideo != 1 && !AudioNames.audioNames.contains(playManager.getCameraInfo().getDeviceID())) {
            // On top of those checks, the card appears only when back play is enabled and the
            // camera has cloud service; otherwise it is hidden.
            if (playManager.backPlayEnabled && CameraInfoUtils.hasCloudService(playManager.getCameraInfo())) {
                rlCardView.setVisibility(View.VISIBLE);
                return;
            }
        }
        rlCardView.setVisibility(View.GONE);
    }

    @Override
    public final void onPlayStarted() {
        // Cloud type 2 reuses one ActionDialog, creating it on first use. Other types show a tip
        // dialog each time, handled by ConfirmDialogListener.
        if (playManager.getCameraInfo().getCloudType() == 2) {
            if (cloudTipDialog == null) {
                boolean isCst2 = playManager.getCameraInfo().getCloudType() == 2;
                cloudTipDialog = new ActionDialog(getContext(),
                        isCst2 ? 1 : 0, new PlaybackAlarmCallback(this));
            }
            cloudTipDialog.show();
        } else {
            DialogUtils.showFragmentTipDialog(getActivity(),
                    getString(R.string.privacy_policy_kind_tips),
                    getString(R.string.playback_delete_tips),
                    new ConfirmDialogListener(this));
        }
    }

    @Override
    public final void onDestroyView() {
        // Disposes both bus subscriptions and releases the loader before the base class tears down
        // the view.
        DeviceUtils.dispose(playbackSubscriber);
        DeviceUtils.dispose(alarmEventSubscriber);
        alarmMsgLoader.release();
        super.onDestroyView();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK (-1) reply to request 41 that carries extras and a camera info is
        // applied. The cloud status and cloud support are copied, and the status view is
        // refreshed.
        if (requestCode == 41 && resultCode == -1 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                CameraInfo cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
                if (cameraInfo != null) {
                    playManager.getCameraInfo().setCloudStatus(cameraInfo.getCloudStatus());
                    playManager.getCameraInfo().setCloudSupport(cameraInfo.getCloudSupport());
                    updateCloudStatusView();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Logs whether back play is enabled each time the content view is created.
        FileLogger.logError("showContentView", "showContentView = " + playManager.backPlayEnabled);
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs only while the listener's current position is 2.
        if (playbackListener != null && playbackListener.getCurrentPosition() == 2) {
            int status = playManager.getCameraInfo().getCloudStatus();
            int evt = playManager.getCameraInfo().getEvt();
            int uploadVideo = DeviceManager.getInstance().deviceParams.getUploadVideo();
            // This check uses evt alone, and the card condition uses cst or evt3 instead of the
            // cloud-service check in updateCloudStatusView. When the card shows, the method
            // returns without changing stream or loading the day.
            if (evt > 0) {
                rlCloudStatus.setVisibility(View.GONE);
                if ((playManager.hasCloudCache ? playManager.getCameraInfo().getCloudEndTime() < System.currentTimeMillis()
                        : playManager.getCameraInfo().getCloudStatus() != 3) && uploadVideo != 1
                        && !AudioNames.audioNames.contains(playManager.getCameraInfo().getDeviceID())) {
                    if (playManager.backPlayEnabled && (playManager.getCameraInfo().getCst() > 0 || playManager.getCameraInfo().getEvt3() > 0)) {
                        rlCardView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                rlCardView.setVisibility(View.GONE);
                // Switches to stream 0, loads the day's cloud recordings (mode 2) and calls
                // onRecordToggle with false.
                playbackListener.onStreamChanged(0);
                ((SingleVideoPlayActivity) getActivity()).loadPlaybackDay(2);
                playManager.onRecordToggle(2, false);
                return;
            }
            // Cloud status 3 without evt hides both panels and loads playback the same way as the
            // branch above.
            if (playManager.getCameraInfo().getCloudStatus() == 3) {
                rlCardView.setVisibility(View.GONE);
                rlCloudStatus.setVisibility(View.GONE);
                playbackListener.onStreamChanged(0);
                ((SingleVideoPlayActivity) getActivity()).loadPlaybackDay(2);
                playManager.onRecordToggle(2, false);
                return;
            }
            // Otherwise the status bar shows expired text for status 4 and unopened text for
            // anything else.
            rlCloudStatus.setVisibility(View.VISIBLE);
            if (status == 4) {
                tv_cloud_des.setText(R.string.cloud_service_status_expired);
                return;
            }
            tv_cloud_des.setText(R.string.cloud_service_status_unopened);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view is created; in that case nothing is done.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            com.android.billingclient.api.OooO00o_2.OooO00o();
        }
        // When visible, not paused and with a play manager, the status view is refreshed. Playback
        // is switched to stream 0 when evt is positive or the cloud status is 3, and here
        // onRecordToggle gets true rather than the false used in onResume.
        if (isVisibleToUser
                && playManager != null
                && !paused
        ) {
            updateCloudStatusView();
            int status = playManager.getCameraInfo().getCloudStatus();
            if (playManager.getCameraInfo().getEvt() > 0 || status == 3) {
                playbackListener.onStreamChanged(0);
                playManager.onRecordToggle(2, true);
            }
        }
    }
}
