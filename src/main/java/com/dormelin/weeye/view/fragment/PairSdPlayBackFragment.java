/*
 * Runs the SD-card playback page for a multi-lens camera, keeping an event timeline list, the time
 * ruler and the device playback controller in step. A date change asks the device controller for
 * that day's recorded segments, and the results reach onListLoaded, which hands them to a runnable
 * on the UI thread. Tapping a timeline entry moves the ruler and seeks the controller, while ruler
 * movement reaches onRecordSelected, which selects the nearest record and scrolls the list to it.
 * onResume, onPause and setUserVisibleHint bind lens ids to surface views and restart or notify
 * playback, and onDestroy tears the controller down. Shared state lives in the inherited
 * playBackState, with reverseOrder flipped by each sort tap.
 */
package com.dormelin.weeye.view.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.view.adapter.PairTimelineAdapter;
import com.dormelin.weeye.view.pop.EventBottomSheetDialog;
import com.dormelin.weeye.view.pop.PlaybackCallback;

import java.util.ArrayList;
import java.util.Locale;

import app.alarm.ui.MessageTypeSelectDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.cache4.CleanupCallback;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import tools.DeviceUtils;
import app.playback.PlaybackController;
import app.playback.DeviceController2;
import app.zaldavo.PlaybackManager;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.util.ToastLogUploader;

/**
 * Implements PlaybackCallback and passes itself to EventBottomSheetDialog, so the sheet's sort,
 * type, retry and record actions come back to the methods below.
 */
public class PairSdPlayBackFragment extends BasePlayBackFragment implements PlaybackCallback {
    /** When set, refreshAlarmList hides the empty view instead of updating it. */
    public boolean hideEmptyView;

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    public final String logTag = this.getClass().getSimpleName();
    /**
     * Vertical manager for rv_alarm_list; onPlayBackStopped keeps its reverseLayout and
     * stackFromEnd flags equal to reverseOrder.
     */
    public LinearLayoutManager layoutManager;
    /**
     * A single adapter instance is set on both rv_alarm_list and rv_alarm_sd_list_four, so both
     * lists always show the same records and selection; its mode follows the screen orientation.
     */
    public PairTimelineAdapter eventAdapter;
    /**
     * Flipped on every onPlayBackStopped call; false selects the proper-order icons.
     */
    public boolean reverseOrder = false;
    /**
     * Created lazily by onCloudSdHidden and then reused; it is dismissed on a switch to landscape
     * or when the page becomes invisible.
     */
    public EventBottomSheetDialog filterDialog;
    public View emptyView; // 空数据提示图
    /**
     * Built once in onTimerTick; the selection is re-applied from mainController before each show.
     */
    public MessageTypeSelectDialog msgTypeDialog;
    /**
     * Refreshed from DeviceManager on every onResume; bindMscInfosToViews reads its pair view
     * mode, so it must be non-null before that call.
     */
    public DeviceParams deviceParams;

    @Override
    public int getPlayBackType() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        // The pull-to-refresh wrapper is disabled and hidden, while the four-pane list is made
        // visible without it.
        swipeRefreshLayoutFour.setEnabled(false);
        swipeRefreshLayoutFour.setVisibility(View.GONE);
        rv_alarm_sd_list_four.setVisibility(View.VISIBLE);
        // The type and close buttons are wired only when both the type container and its icon
        // exist; iv_close_screen is then used without its own null check.
        if (ll_type_screen != null && iv_type_screen != null) {
            iv_type_screen.setVisibility(View.VISIBLE);
            iv_type_screen.setOnClickListener(new FragmentClickListener2(this, 0));
            iv_close_screen.setOnClickListener(new FragmentClickListener2(this, 1));
        }
        // 事件时间轴
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_alarm_list.setLayoutManager(layoutManager);
        FragmentActivity fragmentActivity = getActivity();
        if(playBackState != null) {
            playBackState.isPwmEnabled();
        }
        eventAdapter = new PairTimelineAdapter();
        eventAdapter.mode = 1;
        eventAdapter.context = fragmentActivity;
        eventAdapter.inflater = LayoutInflater.from(fragmentActivity);
        // The records list starts empty, so getAlarmCount reports 0 and onCloudSdHidden shows a
        // toast until a day's list has loaded.
        eventAdapter.records = new ArrayList<VideoTimeRecord>();
        eventAdapter.fragment = this;
        fragmentActivity.getString(R.string.device_setting_motion_detection);
        eventAdapter.mode = 1;
        rv_alarm_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_alarm_list.setAdapter(eventAdapter);
        rv_alarm_list.setLayoutManager(layoutManager);
        rv_alarm_list.addOnScrollListener(new androidx.recyclerview.widget.o000OOo_2(this, 6));
        // Giving the four-pane list the same adapter means one notifyDataSetChanged call redraws
        // both lists.
        rv_alarm_sd_list_four.setAdapter(eventAdapter);
        iv_event_sort.setOnClickListener(new ToolFragmentClickListener(this,9));
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Only a dialog that is showing is refreshed here; a hidden one is refreshed by
        // onCloudSdHidden just before it is shown.
        if(filterDialog != null && filterDialog.isShowing()) {
            filterDialog.refreshViews();
        }
    }

    @Override
    public void onPlayBackReady() {
        // Walks from the tool fragment to its presenter, then to the controller for the tool
        // fragment's type, and refreshes that controller's days; any null link ends the call
        // silently. A non-null presenter must be a PlaybackManager for the cast to succeed.
        PairPlayBackToolFragment fragment = playBackToolFragment;
        if (fragment != null) {
            Object state = fragment.presenter;
            if (state != null) {
                PlaybackController controller = ((PlaybackManager) state).getController(fragment.type);
                if (controller != null) {
                    controller.refreshDays();
                }
            }
        }
    }

    @Override
    public void initSurfaceViews() {
        super.initSurfaceViews();
        PairTextureView[] surfaceViews = surfaceMotionLayout.getSurfaceViews();
        ArrayList<MscInfo> mscInfos = CameraInfoUtils.parseMscList(playBackState.cameraInfo);
        // Lens id 3 goes to the first view, and id 4 goes to the second only when the array has
        // more than one view; every other id is ignored. For example, vIds [4, 3] give views[0]
        // lens 3 and views[1] lens 4.
        for (int i = 0; i < mscInfos.size(); i++) {
            Integer vId = mscInfos.get(i).getVId();
            Integer ptz2 = mscInfos.get(i).getPtz2();
            if (vId == 3) {
                if (surfaceViews[0] != null) {
                    surfaceViews[0].setvId(vId);
                    surfaceViews[0].setPtz(ptz2);
                }
            } else if (vId == 4) {
                if (surfaceViews.length > 1 && surfaceViews[1] != null) {
                    surfaceViews[1].setvId(vId);
                    surfaceViews[1].setPtz(ptz2);
                }
            }
        }
        playBackState.setSurfaceViews(surfaceViews);
        if(playBackState.cameraInfo.getDevTypeID() == 4) {
            surfaceMotionLayout.setDoorBell(true);
            surfaceMotionLayout.setCenterDivideLine(1);
        }
    }

    @Override
    public void onRecordSelected(VideoTimeRecord currentRecord) {
        boolean scrolled = false;
        if (eventAdapter != null) {
            ArrayList<VideoTimeRecord> list = eventAdapter.records;
            if(list != null) {
                VideoTimeRecord closestRecord = null;
                // A linear scan keeps the record whose start time in seconds is closest to the
                // ruler time. Because the comparison is strict, a tie keeps the earlier index. For
                // example, with records at 10:00:00 and 10:05:00 and the ruler at 10:03:00, the
                // differences are 180 s and 120 s, so the second record wins.
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        closestRecord = list.get(0);
                    } else {
                        VideoTimeRecord record = list.get(i);
                        // 距离当前滑动时间位置最小的
                        double diff1 = Math.abs(PairTimelineAdapter.toSeconds(record) - PairTimelineAdapter.toSeconds(currentRecord));
                        double diff2 = Math.abs(PairTimelineAdapter.toSeconds(closestRecord) - PairTimelineAdapter.toSeconds(currentRecord));
                        if (diff1 < diff2) {
                            closestRecord = record;
                        }
                    }
                }
                // 设置选中记录
                if(closestRecord != null) {
                    // The selection changes only when the nearest record differs by equals, so
                    // repeated ruler ticks inside the same record neither rebind the list nor
                    // scroll it.
                    if (eventAdapter.selectedRecord == null) {
                        eventAdapter.selectedRecord = closestRecord;
                        scrolled = true;
                    } else if (!eventAdapter.selectedRecord.equals(closestRecord)) {
                        scrolled = true;
                        eventAdapter.selectedRecord = closestRecord;
                    }
                }
                if (scrolled) {
                    eventAdapter.notifyDataSetChanged();
                }
            }
            // 滚动到绝对位置（无动画，立即跳转）
            if (isVisible && scrolled) {
                int pos = eventAdapter.findSelectedPosition();
                if (pos != -1 && rv_alarm_list != null && layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        }
    }

    @Override
    public void onListLoaded(int year, ArrayList records) {
        // The year argument is not used; if the fragment is detached and getActivity returns null,
        // the loaded records are dropped.
        FileLogger.logWarn(logTag, "refreshAlarmList-设置报警点列表");
        if(getActivity() != null) {
            getActivity().runOnUiThread(new ViewActionRunnable(3, this, records));
        }
    }

    @Override
    public void animateAlarmList(View v, boolean animate) {
        super.animateAlarmList(v, animate);
        // After the base animation runs, the adapter's mode is set from the current orientation so
        // its rows redraw for it.
        eventAdapter.mode = orientation;
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isReverseOrder() {
        return reverseOrder;
    }

    @Override
    public double[] getRange() {
        return CameraInfoUtils.parsePlaybackSpeeds(playBackState.cameraInfo);
    }

    @Override
    public String getDateTitle() {
        return String.format(Locale.CHINA,"%d-%02d-%02d", playBackState.startTime, playBackState.endTime, playBackState.playbackSpeed);
    }

    @Override
    public RecyclerView getAlarmRecyclerView() {
        return rv_alarm_sd_list_four;
    }

    @Override
    public void onCloudSdHidden() {
        // With no loaded records a toast replaces the sheet.
        if(getAlarmCount() == 0) {
            showToast(getString(R.string.toast_null_alert));
            return;
        }
        if(filterDialog == null) {
            // 获取屏幕高度
            int screenHeight = DisplayUtils.getScreenHeight(requireContext());
            int deviceListHeight = CommonUtils2.deviceCount;
            int streamHeight = CommonUtils2.streamIndex;
            int previewHeight = mLlPreview.getHeight();
            filterDialog = new EventBottomSheetDialog(requireContext(), eventAdapter,
                    screenHeight - deviceListHeight - streamHeight - previewHeight, this);
        }
        filterDialog.refreshViews();
        filterDialog.show();
    }

    @Override
    public void refreshAlarmList() {
        // The base refresh runs first. When hideEmptyView is true, emptyView must already have
        // been inflated by updateEmptyView, because it is used here without a null check.
        super.refreshAlarmList();
        if (hideEmptyView) {
            emptyView.setVisibility(View.GONE);
            return;
        }
        updateEmptyView();
    }

    /** A failed load of the day's records is asked again for the day on show. */
    @Override
    public void onErrorRetry() {
        onDateChanged(playBackState.year, playBackState.month, playBackState.day);
    }

    @Override
    public void onSortClick() {
        // onPlayBackStopped refreshes a showing sheet only in portrait; this call refreshes the
        // sheet in every orientation whenever it exists.
        onPlayBackStopped(); // 排序视图切换
        if(filterDialog != null) {
            filterDialog.refreshViews();
        }
    }

    /**
     * The event sheet's type icon: filtering reuses onTimerTick, which shows the message type
     * selection, as the page's own type button (BasePlayBackFragment's iv_type_screen_four) does.
     */
    @Override
    public void onScreenTypeClick() {
        onTimerTick();
    }

    @Override
    public void onDateChanged(int year, int month, int day) {
        FenrofenDeviceController deviceController = DeviceManager.getInstance().deviceController;
        CameraInfo cameraInfo = playBackState.cameraInfo;
        // Without a device controller or camera info, the method returns before the loading
        // indicator is shown, so no request is made.
        if(deviceController == null || cameraInfo == null) {
            return;
        }
        String queryDays = String.format(Locale.ENGLISH, "%04d%02d%02d", year, month, day);
        if(getPlayBackActivity() != null) {
            // The loading indicator is turned on here but is not turned off in this method.
            getPlayBackActivity().showLoading(true);
        }
        // The query targets the camera's NVR channel id; the callback is given this fragment and
        // the requested date.
        deviceController.getPlaybackVideoTimesInDay(year, month, day, cameraInfo.getNvrChannelId(),
                new androidx.datastore.preferences.protobuf.SdDayRecordsCallback(this, year, month,
                        day, 3));
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        // The flag goes straight to setSmallViewHidden, so true hides the layout's small view.
        surfaceMotionLayout.setSmallViewHidden(enabled);
    }

    @Override
    public void onPlayBackStopped() {
        // reverseLayout and stackFromEnd are set together on both lists, so a reversed list fills
        // from its far end rather than leaving a gap at the start.
        reverseOrder = !reverseOrder;
        if(layoutManager != null) {
            layoutManager.setReverseLayout(reverseOrder);
            layoutManager.setStackFromEnd(reverseOrder);
        }
        LinearLayoutManager fragmentLayoutManager = (LinearLayoutManager) rv_alarm_sd_list_four.getLayoutManager();
        if(fragmentLayoutManager != null) {
            fragmentLayoutManager.setReverseLayout(reverseOrder);
            fragmentLayoutManager.setStackFromEnd(reverseOrder);
        }
        // The adapter is notified first, then the selected position is looked up again so both
        // lists land on the same row.
        eventAdapter.notifyDataSetChanged();
        int pos = eventAdapter.findSelectedPosition();
        // With no selected record there is nothing to scroll to, but the sort icon and tip toast
        // are still updated.
        if (pos != -1 && rv_alarm_list != null && layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(pos, 0);
        }
        if (pos != -1 && rv_alarm_sd_list_four != null && fragmentLayoutManager != null) {
            fragmentLayoutManager.scrollToPositionWithOffset(pos, 0);
        }
        // 更新事件排序图标
        if (orientation == 2) {
            iv_event_sort.setImageResource(reverseOrder ? R.drawable.ic_reverse_order_dark : R.drawable.ic_proper_order_dark);
            if(iv_event_sort_four != null) {
                iv_event_sort_four.setImageResource(reverseOrder ? R.drawable.ic_reverse_order_dark : R.drawable.ic_proper_order_dark);
            }
        } else {
            iv_event_sort.setImageResource(reverseOrder ? R.drawable.ic_reverse_order : R.drawable.ic_proper_order);
            if(filterDialog != null && filterDialog.isShowing()) {
                filterDialog.refreshViews();
            }
        }
        // A bottom toast naming the new order appears on every toggle.
        ToastLogUploader.getInstance().showBottomTextToast(getString(reverseOrder ? R.string.com_reverse_order_tip : R.string.com_proper_order_tip));
    }


    /**
     * With pair view mode 1, lens ids 1, 2, 3 and 4 go to slots 2, 3, 0 and 1, so the array needs
     * at least four entries. In any other mode only slot 0 is filled: it gets the lens equal to
     * currentIndex when that is above 0, and otherwise lens 4. For example, with currentIndex 2
     * and vIds [1, 2], slot 0 gets lens 2.
     */
    public void bindMscInfosToViews(ArrayList<MscInfo> mscInfos, PPSGLSurfaceView[] surfaceViews) {
        if(deviceParams.getPairViewMode() == 1){
            for (int i = 0; i < mscInfos.size(); i++) {
                Integer vId = mscInfos.get(i).getVId();
                Integer ptz2 = mscInfos.get(i).getPtz2();
                if (vId == 1) {
                    if (surfaceViews[2] != null) {
                        surfaceViews[2].setvId(vId);
                        surfaceViews[2].setPtz(ptz2);
                    }
                } else if (vId == 2) {
                    if (surfaceViews[3] != null) {
                        surfaceViews[3].setvId(vId);
                        surfaceViews[3].setPtz(ptz2);
                    }
                } else if (vId == 3) {
                    if (surfaceViews[0] != null) {
                        surfaceViews[0].setvId(vId);
                        surfaceViews[0].setPtz(ptz2);
                    }
                } else if (vId == 4) {
                    if (surfaceViews[1] != null) {
                        surfaceViews[1].setvId(vId);
                        surfaceViews[1].setPtz(ptz2);
                    }
                }
            }
        }else {
            for (int i = 0; i < mscInfos.size(); i++) {
                Integer vId = mscInfos.get(i).getVId();
                Integer ptz2 = mscInfos.get(i).getPtz2();
                if(playBackState.currentIndex > 0) {
                    if (vId == playBackState.currentIndex) {
                        if (surfaceViews[0] != null) {
                            surfaceViews[0].setvId(vId);
                            surfaceViews[0].setPtz(ptz2);
                        }
                    }
                }else {
                    if (vId == 4) {
                        if (surfaceViews[0] != null) {
                            surfaceViews[0].setvId(vId);
                            surfaceViews[0].setPtz(ptz2);
                        }
                    }
                }
            }
        }
        // Logs each slot's lens id; every entry of surfaceViews must be non-null at this point.
        for (int i = 0; i < surfaceViews.length; i++) {
            FileLogger.logError("wwk", "index = " + i +
                    " vid = " + surfaceViews[i].getvId());
        }
    }

    @Override
    public void onTimerTick() {
        // Without camera info no dialog is built or shown.
        if(playBackState.cameraInfo == null) {
            return;
        }
        FileLogger.logWarn("showMsgTypeSelectDialog---", "curEventType---1");
        DeviceController2 controller3 = playBackState.mainController;
        // The first build starts from an empty selection, index -1 with empty lists, and loads the
        // current playback list. Before each later show, the selection is re-applied from
        // mainController's currentIndex2, pendingRecords and dateList, so the dialog reflects the
        // controller's state. A dialog that is already showing is left alone.
        if (msgTypeDialog == null) {
            msgTypeDialog = new MessageTypeSelectDialog(getContext(),new FragmentActionHandler(18, this,controller3));
            msgTypeDialog.applySelection(-1, new ArrayList<>(), new ArrayList<>());
            msgTypeDialog.setEventItems(playBackState.getPlaybackList());
            msgTypeDialog.setMessageItems(new ArrayList<>());
        }
        if(!msgTypeDialog.isShowing()) {
            msgTypeDialog.applySelection(controller3.currentIndex2,controller3.pendingRecords,controller3.dateList);
            msgTypeDialog.setEventItems(playBackState.getPlaybackList());
            msgTypeDialog.show();
        }
    }

    public void updateEmptyView() {
        if (eventAdapter != null) {
            // Only landscape shows the placeholder. It is inflated once, added to the four-pane
            // list's parent so that it matches the parent's size, and reused afterwards; portrait
            // only hides it.
            boolean isEmpty = eventAdapter.records.size() == 0;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (isEmpty) {
                    if(emptyView == null) {
                        // It is inflated without a root, so the layout params come from the
                        // addView call below.
                        emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_alarm_empty_view, null);
                        ImageView iv_empty_view_ic = emptyView.findViewById(R.id.iv_empty_view_ic);
                        TextView tv_empty_view_tip = emptyView.findViewById(R.id.tv_empty_view_tip);
                        iv_empty_view_ic.setImageResource(R.drawable.ic_no_event_data);
                        tv_empty_view_tip.setText(R.string.com_no_event_data);
                        tv_empty_view_tip.setTextColor(Color.WHITE);
                        ViewGroup parent = (ViewGroup) rv_alarm_sd_list_four.getParent();
                        if(parent != null) {
                            parent.addView(emptyView, new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            ));
                        }
                    }
                    emptyView.setVisibility(View.VISIBLE);
                    rv_alarm_sd_list_four.setVisibility(View.GONE);
                } else {
                    if(emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    rv_alarm_sd_list_four.setVisibility(View.VISIBLE);
                }
            } else {
                if(emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The adapter mode receives the Configuration orientation value, 1 for portrait or 2 for
        // landscape, which is the same value onPlayBackStopped compares against.
        eventAdapter.mode = newConfig.orientation;
        eventAdapter.notifyDataSetChanged();
        updateEmptyView();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iv_event_sort.setImageResource(reverseOrder ? R.drawable.ic_reverse_order_dark : R.drawable.ic_proper_order_dark);
            // A currentIndex2 of -1, the value the type dialog starts with, gets the unselected
            // type icon; any other value gets the selected icon.
            if (playBackState.mainController.currentIndex2 == -1) {
                iv_type_screen.setImageResource(R.drawable.ic_camera_playback_event_select_d);
            } else {
                iv_type_screen.setImageResource(R.drawable.ic_camera_playback_event_selected_d);
            }
            // The bottom sheet is closed on a switch to landscape.
            if(filterDialog != null && filterDialog.isShowing()) {
                filterDialog.dismiss();
            }
        } else {
            iv_event_sort.setImageResource(reverseOrder ? R.drawable.ic_reverse_order : R.drawable.ic_proper_order);
            if (playBackState.mainController.currentIndex2 == -1) {
                iv_type_screen.setImageResource(R.drawable.ic_camera_playback_event_select);
            } else {
                iv_type_screen.setImageResource(R.drawable.ic_camera_playback_event_selected);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁回放控制器
        DeviceController2 controller3 = playBackState.mainController;
        if (controller3 != null) {
            // A live subscription is disposed before the handler is cleared.
            if(controller3.subscription != null && !controller3.subscription.isDisposed()) {
                DeviceUtils.dispose(controller3.subscription);
            }
            controller3.dayChanging = true;
            // Pending messages are removed before the handler is set to null; any later use of
            // controller3.handler must check for null.
            controller3.handler.removeCallbacksAndMessages(null);
            controller3.handler = null;
            if (controller3.playerController != null) {
                controller3.playerController.stopPlayback(new CleanupCallback(28));
            }
        }
        // The fragment's own handler is cleared last, so none of its delayed messages run after
        // destruction.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting isPlayBackStarted here stops setUserVisibleHint from restarting playback until
        // onResume clears it.
        isPlayBackStarted = true;
        isSwitchingPlayer = true;
        if (playBackToolFragment != null) {
            // The record button's tag holds a Boolean, and a null tag counts as not recording; an
            // active recording is stopped on controller 0.
            Boolean isRecording = playBackToolFragment.iv_record.getTag() != null ? (Boolean) playBackToolFragment.iv_record.getTag() : false;
            if (isRecording) {
                PlaybackController controller = playBackState.getController(0);
                if (controller != null) {
                    controller.stopRecordVideo();
                }
            }
        }
        boolean ignore = shouldIgnoreCloudSd(false, true);
        // The controller is notified only when the cloud/SD check does not ignore this page and
        // the page is visible to the user.
        if (!ignore && getUserVisibleHint()) {
            playBackState.notifyController(currentType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean ignore = shouldIgnoreCloudSd(true, true);
        if (!ignore) {
            isSwitchingPlayer = false;
            isPlayBackStarted = false;
            PPSGLSurfaceView[] surfaceViews;
            // While playBackState is paused, the four-pane layout's views are bound; otherwise the
            // main layout's views are bound.
            if (playBackState.isPaused) {
                surfaceViews = fourSurfaceMotionLayout.getSurfaceViews();
            } else {
                surfaceViews = surfaceMotionLayout.getSurfaceViews();
            }

            ArrayList<MscInfo> mscInfos = CameraInfoUtils.parseMscList(playBackState.cameraInfo);
            FileLogger.logWarn("dealPlayVideoView", "mscInfos: " + mscInfos.size());
            deviceParams = DeviceManager.getInstance().deviceParams;
            // Without cached device parameters, the device state is queried with a callback
            // holding the lens list and views; otherwise lens ids are bound immediately.
            if(deviceParams == null){
                DeviceManager.getInstance().queryDeviceState(new DeleteResultCallback(this, mscInfos, surfaceViews, 2));
            } else {
                bindMscInfosToViews(mscInfos, surfaceViews);
            }
            // The views are handed over right away, even when binding still waits on the
            // device-state query.
            playBackState.setSurfaceViews(surfaceViews);
            // Only a visible page refreshes the ruler and restarts playback.
            if (getUserVisibleHint()) {
                refreshRulerData(currentType);
                playBackState.restartPlayback(0, false);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks this page as the preview screen once its view exists.
        isPreviewScreen = true;
    }

    @Override
    public int getAlarmCount() {
        // Returns 0 before initView has created the adapter.
        if (eventAdapter == null) {
            return 0;
        } else {
            return eventAdapter.records.size();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls that arrive before the view exists are ignored.
        if (rootLayout == null) {
            return;
        }
        boolean ignore = shouldIgnoreCloudSd(isVisibleToUser, false);
        if (!ignore) {
            if (isVisibleToUser) {
                // Playback restarts only when onPause has not set isPlayBackStarted.
                if (playBackState != null && !isPlayBackStarted) {
                    isSwitchingPlayer = false;
                    playBackState.restartPlayback(0, true);
                }
            } else {
                // Hiding the page marks it as switching, notifies controller 0 and closes the
                // bottom sheet.
                isSwitchingPlayer = true;
                playBackState.notifyController(0);
                if(filterDialog != null && filterDialog.isShowing()) {
                    filterDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onVideoTimeSelected(VideoTimeRecord record) {
        if (eventAdapter != null) {
            DeviceController2 controller = playBackState.mainController;
            if (controller == null) {
                return;
            }
            int selectedHour = 0;
            int selectedMinute = 0;
            int selectedSecond = 0;
            setVideoViewStatus(0);
            selectedHour = record.StartHour;
            selectedMinute = record.StartMinute;
            selectedSecond = record.StartSecond;
            // 设置时间戳
            long timestamp = 60L * 60 * selectedHour + 60L * selectedMinute + selectedSecond;
            mRulerView.setCurrentTimeMillis(timestamp * 1000 + 24 * 3600 * 1000L);
            // A record carrying only the start time is passed to onRecordSelected so the list
            // selection snaps to the nearest record and scrolls to it.
            VideoTimeRecord currentRecord = new VideoTimeRecord();
            currentRecord.StartSecond = selectedSecond;
            currentRecord.StartHour = selectedHour;
            currentRecord.StartMinute = selectedMinute;
            onRecordSelected(currentRecord);
            setRulerTime(0, selectedHour, selectedMinute, selectedSecond);
            // When isPwmEnabled is true the seek happens without a day check; otherwise it happens
            // only if isDayAvailable accepts the time, and if not, the play icon is shown and no
            // seek is made.
            if (playBackState.isPwmEnabled()) {
                controller.setSoundEnabled2(true);
                timeUpdatePending = false;
                setVideoViewStatus(0);
                controller.seekTo(selectedHour, selectedMinute, selectedSecond);
                // Any earlier 4096 message is removed first, so only the latest one, carrying
                // true, fires 5 seconds later.
                portraitHandler.removeMessages(4096);
                Message msgHideController = Message.obtain();
                msgHideController.what = 4096;
                msgHideController.obj = true;
                portraitHandler.sendMessageDelayed(msgHideController, 5000);
            } else {
                if (controller.isDayAvailable(selectedHour, selectedMinute, selectedSecond)) {
                    controller.setSoundEnabled2(true);
                    timeUpdatePending = false;
                    setVideoViewStatus(0);
                    controller.seekTo(selectedHour, selectedMinute, selectedSecond);
                    portraitHandler.removeMessages(4096);
                    Message msgHideController = Message.obtain();
                    msgHideController.what = 4096;
                    msgHideController.obj = true;
                    portraitHandler.sendMessageDelayed(msgHideController, 5000);
                } else {
                    setPlayIcon(0, true);
                    controller.setSoundEnabled2(true);
                    timeUpdatePending = false;
                }
            }
            // The tapped record itself becomes the selection, replacing whichever record
            // onRecordSelected chose when two records share a start time.
            eventAdapter.selectedRecord = record;
            eventAdapter.notifyDataSetChanged();
        }
    }
}
