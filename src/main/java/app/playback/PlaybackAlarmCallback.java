/*
 * Receives a timeline record list for a PlaybackPresenter. onList logs the record count and passes
 * the list to PlaybackPresenter.filterRecords, onFinish stops video recording, and onFailure logs
 * the error with the presenter's tag. onList and onFinish do nothing once the presenter is
 * finished, though onList logs the list size first.
 */
package app.playback;

import java.util.ArrayList;

import app.callback.device.TimelineListCallback;

import app.callback13.ActionCallback;

import app.devicesetup.adapter.CommonHelper;

import app.device.FileLogger;

public final class PlaybackAlarmCallback implements ActionCallback, TimelineListCallback {
    public final PlaybackPresenter owner;

    public PlaybackAlarmCallback(PlaybackPresenter presenter) {
        super();
        owner = presenter;
    }

    @Override

    public void onList(ArrayList timeRecordList) {
        PlaybackPresenter presenter = owner;
        StringBuilder logText = new StringBuilder("deviceController-获取本地回放报警事件成功");
        logText.append(timeRecordList.size());
        FileLogger.logWarn(presenter.tag, logText.toString());
        if (presenter.isFinished) {
            return;
        }

        PlaybackPresenter.filterRecords(presenter, timeRecordList);
    }

    @Override

    public void onFinish() {
        PlaybackPresenter presenter = owner;
        if (presenter.isFinished) {
            return;
        }

        presenter.stopRecordVideo();
    }

    @Override

    public void onFailure(int code, String error) {
        CommonHelper.sendConcat("deviceController-获取本地回放报警事件失败", error, owner.tag);
    }
}
