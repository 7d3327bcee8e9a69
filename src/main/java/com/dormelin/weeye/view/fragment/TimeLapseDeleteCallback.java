/*
 * Deletes a time-lapse recording in two steps that share this callback class. An instance with
 * caseIndex 0 handles the answer to an earlier request. On success it sends deleteTimeLapseVideo
 * for the recording's ID with a new instance of index 1, and on failure it shows a
 * connection-failed toast. The index 1 instance, and any other non-zero index, reports the delete
 * result. On success it also removes the recording from fragment.recordings by ID and sets
 * DeviceState.INSTANCE.searching.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;

import java.util.ArrayList;
import java.util.List;

import app.callback13.StringCallback;
import app.device.DeviceState;
import com.fenrofen.sdk.FenrofenDeviceController;

public final class TimeLapseDeleteCallback implements StringCallback {
    public final int caseIndex;
    public final TimeLapseRecordingInfo recordingInfo;
    public final TimeLapseVideoFragment timeLapseFragment;

    public TimeLapseDeleteCallback(TimeLapseVideoFragment timeLapseVideoFragment,
                                   TimeLapseRecordingInfo timeLapseRecordingInfo, int i) {
        this.caseIndex = i;
        this.timeLapseFragment = timeLapseVideoFragment;
        this.recordingInfo = timeLapseRecordingInfo;
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.caseIndex) {
            case 0: {
                TimeLapseVideoFragment fragment = this.timeLapseFragment;
                FenrofenDeviceController controller = fragment.deviceController;
                TimeLapseRecordingInfo info = this.recordingInfo;
                // Chains the second step, passing the same fragment and recording with index 1 so
                // that its answer lands in the default branches.
                controller.deleteTimeLapseVideo(info.getId(), new TimeLapseDeleteCallback(fragment, info, 1));
                return;
            }
            default: {
                TimeLapseVideoFragment fragment = this.timeLapseFragment;
                // The loading view and the toast are touched only while the host activity exists
                // and is neither destroyed nor finishing. The list below is updated in either
                // case.
                if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed()
                        && !fragment.getActivity().isFinishing()) {
                    fragment.dismissLoading();
                    fragment.showToast(fragment.getString(R.string.toast_delete_success));
                }
                TimeLapseRecordingInfo info = this.recordingInfo;
                // TextUtils.isEmpty is true for both null and "", so a recording without an ID
                // leaves the list and the searching flag untouched.
                if (!TextUtils.isEmpty(info.getId())) {
                    // keep every recording except the deleted one
                    ArrayList list = new ArrayList<>();
                    // Drops every item with that ID: with IDs a, b, a and b deleted, the list
                    // keeps a, a.
                    for (TimeLapseRecordingInfo item : (List<TimeLapseRecordingInfo>) fragment.recordings) {
                        if (!item.getId().equals(info.getId())) {
                            list.add(item);
                        }
                    }
                    // The filtered copy is written back into the same list object rather than
                    // replacing it, so anything holding fragment.recordings sees the change.
                    fragment.recordings.clear();
                    fragment.recordings.addAll(list);
                    fragment.adapter.setData(fragment.recordings);
                    DeviceState.INSTANCE.searching = true;
                }
                return;
            }
        }
    }

    @Override
    public final void onName(String str) {
        switch (this.caseIndex) {
            case 0: {
                TimeLapseVideoFragment fragment = this.timeLapseFragment;
                // Index 0 failing means the delete request was never sent, so this reports a
                // connection failure rather than a delete failure.
                if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed()
                        && !fragment.getActivity().isFinishing()) {
                    fragment.dismissLoading();
                    fragment.showToast(fragment.getString(R.string.toast_connect_fail));
                }
                return;
            }
            default: {
                TimeLapseVideoFragment fragment = this.timeLapseFragment;
                if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed()
                        && !fragment.getActivity().isFinishing()) {
                    fragment.dismissLoading();
                    fragment.showToast(fragment.getString(R.string.toast_delete_failure));
                }
                return;
            }
        }
    }
}
