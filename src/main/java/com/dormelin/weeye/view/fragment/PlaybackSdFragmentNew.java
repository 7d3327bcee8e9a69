/*
 * Shows SD-card playback for one camera inside the video play screen. Each control-bar action
 * (screenshot, recording, calendar, alarm list) goes to the shared SingleVideoPlayPresenter,
 * tagged with the type given at creation. Visibility and the lifecycle drive playback. Becoming
 * visible loads the playback day and may resume the video. Being hidden or paused stops any
 * recording first, updates the record indicators and then stops playback. The isPause flag, set in
 * onPause and cleared in onResume, stops setUserVisibleHint from resuming video while the fragment
 * is paused. Most feature-toggle callbacks of PlayControlImp are left empty here.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.dormelin.weeye.statistic.StatInterface;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.CalendarOpenView;
import com.fenrofen.base.view.widget.playcontrolview.PictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlViewUtil;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;

public class PlaybackSdFragmentNew extends PlaybackFragmentNew implements PlayControlImp {
    /**
     * True between onPause and the next onResume; setUserVisibleHint reads it so that a page shown
     * during a pause does not restart playback.
     */
    protected boolean isPause = false;
    @BindView(R.id.tv_alarm_time)
    public TextView tv_alarm_time;
    @BindView(R.id.rv_alarm_list)
    public RecyclerView rv_alarm_list;
    /**
     * Playback type read from the arguments in onCreateView; passed to the presenter's play, stop,
     * record, screenshot and calendar calls, and compared with the activity's current page
     * position in onPause.
     */
    private int mType;

    public static PlaybackSdFragmentNew newInstance(SingleVideoPlayPresenter p, int type) {
        PlaybackSdFragmentNew fragment = new PlaybackSdFragmentNew();
        fragment.setPresenter(p);
        Bundle bundle = new Bundle();
        // Read back with getInt under the same "type" key in onCreateView.
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerView getAlarmRecyclerView() {
        return rv_alarm_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutResId(), null);
        // mType must be set before initView and before any visibility callback uses it, since
        // those paths pass it to the presenter.
        mType = getArguments().getInt("type");
        // A non-null fragmentView marks the view as created; setUserVisibleHint returns early
        // until then.
        fragmentView = v;
        // The generated binding below fills tv_alarm_time, rv_alarm_list and the rl_alarm click
        // listener before initView runs.
        ButterKnife.bind(this, v);
        initView(inflater, this);
        return v;
    }

    protected int getLayoutResId() {
        return R.layout.fragment_playback;
    }


    @OnClick({R.id.rl_alarm})
    @Optional
    public void onClickView(View view) {
        // Hides the alarm list only when the clicked view's id is iv_close; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                showAlarmList(rl_alarm, false);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView; with no view yet there is nothing to start or
        // stop.
        if (fragmentView == null) return;
        if (isVisibleToUser) {
            // Type 1 records a statistic event each time the page becomes visible.
            if (mType == 1) {
                StatInterface.getInstance().addData(null, "030301");
            }
        }
        if (isVisibleToUser) {
            ((SingleVideoPlayActivity) getActivity()).loadPlaybackDay(mType);
            // Skipped while paused so that onResume restarts the video instead; only type 1
            // resumes from here.
            if (presenter != null && !isPause) {
                if (mType == 1) {
                    presenter.onResumePlaybackVideo(mType, true);
                }
            }
            if (getViewCallback() != null) {
                getViewCallback().autoHideToolView();
            }
        } else {
            // On hiding, the control views are reset and any running recording is stopped and its
            // indicators turned off before stopPlay, in the same order as onPause.
            invalidAllView();
            if (isRecording()) {
                presenter.stopRecordVideo(mType);
                getViewCallback().showRecordView(false);
                getViewCallback().showPlayRecordView(mType, true, false);
            }
            presenter.stopPlay(mType);
        }
    }

    @Override
    public void setEventTimeView() {
        String timeTxt = presenter.getEventTime();
        tv_alarm_time.setText(timeTxt);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        invalidAllView();
        // Only a visible page resumes. It also needs type 1 and the activity's current position 1,
        // so the video restarts only when this page is the one shown. The ruler record is reset
        // before playback resumes.
        if (!getUserVisibleHint()) return;
        if (mType == 1 && presenter != null && getViewCallback().getCurrentPosition() == 1) {
            presenter.resetRulerViewRecord(mType);
            presenter.onResumePlaybackVideo(mType, false);
            if (getViewCallback() != null) {
                getViewCallback().autoHideToolView();
                getViewCallback().showHideNoSd(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        if (isRecording()) {
            presenter.stopRecordVideo(mType);
            getViewCallback().showRecordView(false);
            getViewCallback().showPlayRecordView(mType, true, false);
        }
        // Playback is stopped only when this page is visible and the activity's current position
        // equals mType, so a page that is not showing leaves playback alone.
        if (getUserVisibleHint() && getViewCallback().getCurrentPosition() == mType) {
            presenter.stopPlay(mType);
        }
    }

    public void showAlarm() {
        // An empty alarm list gives a toast instead of opening an empty panel.
        if (getAlarmDataCount() == 0) {
            getViewCallback().showPlayToast(getString(R.string.toast_null_alert));
            return;
        }
        showAlarmList(rl_alarm, true);
    }

    @Override
    public void activationAllView() {
    }

    @Override
    public void activationCommonView() {
        PlayControlViewUtil.activationCommonView(featuresViews, presenter.getCameraInfo());
    }

    @Override
    public void setRgbLightSwitch(boolean mRgbLightSwitch) {

    }

    @Override
    public void setSoundLightAlarmSwitch(boolean mSoundLightAlarmSwitch) {

    }

    @Override
    public void setMotionAlarm(boolean isOpen) {

    }

    @Override
    public void setNightColorSwitchView() {
    }

    @Override
    public void showLightBrightnessView() {
    }

    @Override
    public void showHumitureView() {
    }

    @Override
    public void setFlightSwitch(boolean isOpen) {

    }

    @Override
    public void showPtzControlView() {
    }

    @Override
    public void sendChimeReminderData(boolean mChimeReminderSwitch) {

    }

    @Override
    public void sendPirAlarmData(boolean mPirAlarmSwitch) {

    }

    @Override
    public void startSiren() {
    }

    @Override
    public void startLightSchedule() {

    }

    @Override
    public void onCloseSirenClick() {
    }

    @Override
    public void startMusicPlay() {
    }

    @Override
    public void invalidAllView() {
        // After the shared util resets every feature view, record, calendar and picture views are
        // also set back to their normal state.
        PlayControlViewUtil.invalidAllView(featuresViews);
        for (BasePlayControlView view : featuresViews) {
            if (view instanceof RecordVideoView) {
                ((RecordVideoView) view).showNormalState();
            }
            if (view instanceof CalendarOpenView) {
                ((CalendarOpenView) view).showNormalState();
            }
            if (view instanceof PictureVideoView) {
                ((PictureVideoView) view).showNormalState();
            }
        }
    }


    @Override
    public void startScreenshot() {
        presenter.startScreenshot(mType);
    }

    @Override
    public void startRecordVideo() {
        // Starts the presenter's recording, then turns the record indicators on; stopRecordVideo
        // works in the reverse order, turning the indicators off before stopping.
        presenter.startRecordVideo(mType);
        getViewCallback().showRecordView(true);
        getViewCallback().showPlayRecordView(mType, true, true);
    }

    @Override
    public void stopRecordVideo() {
        getViewCallback().showRecordView(false);
        getViewCallback().showPlayRecordView(mType, true, false);
        presenter.stopRecordVideo(mType);
    }

    @Override
    public void showCalendarView() {
        presenter.showCalendar(mType);
    }

    @Override
    public void showAlarmEventList() {
        showAlarm();
    }

    @Override
    public boolean startTwoWayIntercom() {
        return false;
    }

    @Override
    public void startOneWayIntercom() {
    }

    @Override
    public void stopTwoWayIntercom() {
    }

    @Override
    public void stopOneWayIntercom() {
    }

    /** PlayControlCallback's picture button: the screenshots, as onPictureVideoViewClick. */
    @Override
    public void stopPicture() {
        onPictureVideoViewClick();
    }

    @Override
    public void onPictureVideoViewClick() {
        // Does nothing when the fragment is not attached to an activity; otherwise opens the
        // screenshots screen with this camera's id under "deviceID".
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ScreenShotsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("deviceID", presenter.getCameraInfo().getDeviceID());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
