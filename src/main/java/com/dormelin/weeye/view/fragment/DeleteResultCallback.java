/*
 * Routes the results of delete and parameter requests back to the screen that started them. The
 * constructor stores an int kind and three untyped references, and each callback method casts
 * owner, data and extra to the types that kind needs. On success, kind 0 writes a plan string into
 * the matching DeviceParams and publishes the camera; the playback kinds show a toast, reload the
 * cloud controller to the deleted day and refresh the alarm list and controls. The last playback
 * branch also deletes that day's stored alert messages. onDeviceParams always expects a
 * PairSdPlayBackFragment owner, whatever the kind.
 */
package com.dormelin.weeye.view.fragment;

import android.widget.Toast;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.ListUpdateData2;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.ppsplayer.PPSGLSurfaceView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.callback.device.ResultCallback;
import app.callback.device.CompleteCallback;
import app.callback.device.DeviceParamsCallback;
import app.zaldavo.PlayVideoControlMode;
import com.fenrofen.base.util.db.AlertMsgDb;
import app.devicesetup.adapter.CommonHelper;
import app.chart.touch.ErrorToastListener;
import app.playback.PlaybackCloudControlMode;
import app.playback.CloudPlaybackPresenter;

/**
 * One callback for delete and parameter requests; the kind decides how owner, data and extra are
 * cast, so they must be built as one of these triples: kind 0 uses a DeviceHomeViewModel, a
 * CameraInfo and a plan string; kind 1 uses a PairCloudPlayBackFragment, a Date and a
 * CloudPlaybackPresenter; other kinds use a PlaybackCloudFragmentNew, a Date and a
 * PlaybackCloudControlMode.
 */
public final class DeleteResultCallback implements ResultCallback, CompleteCallback, DeviceParamsCallback, ErrorToastListener {

    /**
     * Fixed at construction and read by every switch to choose which casts and which branch apply.
     */
    public final int kind;

    /**
     * owner, data and extra are typed only by kind, so a mismatched triple fails with
     * ClassCastException when a callback runs, not when the object is built.
     */
    public final Object owner;
    public final Object data;
    public final Object extra;

    public DeleteResultCallback(Object owner, Object data, Object extra, int arg) {
        this.kind=arg;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    private final void logErrorB(int code, String msg) {
    }

    private final void logErrorA(int code, String msg) {
    }

    @Override
    public void onError2(int code, String msg) {
    }



    @Override
    public void onFailure(int status, String error) {

        // Kind 0 shows nothing on failure; the toast duration 0 is Toast.LENGTH_SHORT.
        switch(this.kind) {
            case 0:
                return;
            case 1:
                PairCloudPlayBackFragment baseFragment = (PairCloudPlayBackFragment)this.owner;
                Toast.makeText(baseFragment.getContext(),error,0).show();
                return;
        }

        // Any kind other than 0 and 1 needs the owner to be a PlaybackCloudFragmentNew.
        Toast.makeText(((PlaybackCloudFragmentNew)this.owner).getContext(),error,0).show();
    }

    // Kind 0 stores a pet feed plan; the other kinds refresh cloud playback after a delete.
    @Override
    public void onSuccess() {

        switch(this.kind) {

            case 0:
                CameraInfo cameraInfo = (CameraInfo) this.data;
                DeviceHomeViewModel homeViewModel = (DeviceHomeViewModel) this.owner;
                // If deviceParamsData holds no value, nothing is updated and paramsChangedData is
                // not fired.
                ListUpdateData2 updateData = (ListUpdateData2) homeViewModel.deviceParamsData.getValue();
                if (updateData != null) {
                    for (DeviceParams params : (java.util.List<DeviceParams>) updateData.getDeviceParamsList()) {
                        // Entries are matched by serial number, and every matching entry is
                        // updated, not only the first one.
                        if (cameraInfo.getSnNum().equals(params.getSnNum())) {
                            params.setValviViaPlanList((String) this.extra);
                        }
                    }
                    // Fires once after the loop, even when no entry matched the serial number.
                    homeViewModel.paramsChangedData.setValue(cameraInfo);
                }
                return;

            case 1:
                PairCloudPlayBackFragment pairFragment = (PairCloudPlayBackFragment)this.owner;


                Toast.makeText(pairFragment.getContext(),R.string.toast_delete_success,0).show();


                Object value = this.data;
                SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String formattedDate = formatDate.format((Date) value);


                Calendar calendar = Calendar.getInstance();
                calendar.setTime((Date)value);


                ((CloudPlaybackPresenter) this.extra).setVolume(0);
                ((CloudPlaybackPresenter) this.extra).loadMonth(pairFragment.playBackState.startTime, pairFragment.playBackState.endTime);
                ((CloudPlaybackPresenter) this.extra).resetToDate((Date)value);


                // The flag on the controller at index 1 picks the first argument to refresh: 2
                // when it is true, 1 otherwise.
                int isPlaying =  ((CloudPlaybackPresenter) pairFragment.playBackState.getController(1)).isCloudVersionValid ? 2 : 1;

                pairFragment.alarmPresenter.refresh(isPlaying, pairFragment.alarmAdapter.getData());
                PairCloudPlayBackFragment.refreshPlayControlViews(pairFragment);
                return;
        }

        // Reached by every kind other than 0 and 1.
        PlaybackCloudFragmentNew fragment = (PlaybackCloudFragmentNew) owner;
        Toast.makeText(fragment.getContext(),R.string.toast_delete_success,0).show();
        Locale locale=Locale.CHINA;


        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        Object deletedDate = this.data;
        // This day string is the date filter passed to deleteAlertMsgByFilter below.
        String rawTime = dayFormat.format((Date) deletedDate);


        Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date)deletedDate);


        AlertMsgDb dbInstance = AlertMsgDb.getInstance(fragment.getActivity());
        // Throws NumberFormatException if the device ID is not numeric.
        long cameraId = Long.parseLong(fragment.playManager.getCameraInfo().getDeviceID());
        Long userId = fragment.playManager.getCameraInfo().getUserID();
        // Stays 0 unless the camera is shared as a friend; then it holds the current user's ID.
        Long friendLong = 0L;
        if (fragment.playManager.getCameraInfo().isAsFriend()) {
            friendLong = CommonHelper.getUserId();
        }

        int dateKey = Integer.parseInt(new SimpleDateFormat("yyyyMM", locale).format((Date) deletedDate));
        int dateDay = calendar.get(5);


        // Removes the stored alert messages for this camera, day, owner and friend ID before the
        // playback views are reloaded.
        dbInstance.deleteAlertMsgByFilter(null, null, null,cameraId,rawTime,userId,friendLong);


        ((PlaybackCloudControlMode) extra).setSpeed(0);
        // The month reload uses the play manager's year and month, not the month of the deleted
        // date.
        PlayVideoControlMode controlMode = fragment.playManager;

        ((PlaybackCloudControlMode) extra).loadMonth(controlMode.year, controlMode.month);
        ((PlaybackCloudControlMode) extra).seekToDate((Date)deletedDate);
        // isDeleting is cleared before the list refresh and the control reset.
        fragment.isDeleting = false;

        // Same choice as in kind 1, but read from the controller at index 2 and its
        // is20MinSegments flag.
        int isPlaying2=((PlaybackCloudControlMode) fragment.playManager.getPlayModeAt(2)).is20MinSegments ? 2:1;

        fragment.alarmLoader.refresh(isPlaying2,fragment.alarmMsgAdapter.getData());

        // Restores the fragment after the delete first, then disables its cloud controls.
        PlaybackCloudFragmentNew.restoreAfterDelete(fragment);
        fragment.setCloudControlsEnabled(false);
    }






    @Override
    public void onDeviceParams(DeviceParams deviceParams) {

        // The parameters are stored on the fragment before the data list and the view array are
        // passed to bindMscInfosToViews.
        PairSdPlayBackFragment fragment=(PairSdPlayBackFragment)this.owner;
        fragment.deviceParams=deviceParams;

        fragment.bindMscInfosToViews((ArrayList)this.data,(PPSGLSurfaceView[])this.extra);

    }
}
