/*
 * Click handler for the time-lapse video list. Mode 0 flips the fragment's allSelected flag and
 * redraws the select-all state. The other path needs a recording selected in the adapter. It
 * raises a loading dialog and the loading flag, then hands the delete to the device controller
 * with a TimeLapseDeleteCallback, either after connecting or directly by recording id.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;
import com.dormelin.weeye.view.adapter.TimeLapseAdapter;

import app.util.CommonUtils2;

/**
 * Mode 0 toggles select-all; any other mode (the delete button) deletes the checked recording.
 */
public final class TimeLapseClickListener implements View.OnClickListener {

    public final TimeLapseVideoFragment fragment;
    public final int mode;

    public TimeLapseClickListener(TimeLapseVideoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch(this.mode) {
            case 0:
                this.fragment.allSelected = !this.fragment.allSelected;
                this.fragment.refreshSelectAll();
                return;
            default:
                TimeLapseAdapter adapter = this.fragment.adapter;
                // With no adapter the click does nothing; with no selected recording it only shows
                // the toast_unselect message.
                if (adapter != null) {
                    TimeLapseRecordingInfo info = adapter.selectedInfo;
                    if (info != null) {
                        // The loading dialog is touched only while the activity is alive and no
                        // load is running, and an existing dialog is reused rather than created
                        // again. The delete below is sent even when this block is skipped, e.g.
                        // when loading is already true.
                        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.getActivity().isDestroyed() && !this.fragment.loading) {
                            if (this.fragment.loadingDialog == null) {
                                TimeLapseVideoFragment object = this.fragment;
                                FragmentActivity activity = object.getActivity();
                                MessageDialog dialog;
                                // Only the dialog creation is synchronized on the fragment; the
                                // field is assigned after the lock is released.
                                synchronized(object) {
                                    dialog = CommonUtils2.showLoadingDialog(activity, "", false);
                                }
                                object.loadingDialog = dialog;
                            }

                            this.fragment.loading = true;
                        }

                        // If the device is not connected, it connects first and the callback in
                        // mode 0 carries on; otherwise the delete starts by id with mode 1.
                        if (!this.fragment.deviceController.isConnected()) {
                            this.fragment.deviceController.runWhenReady(new TimeLapseDeleteCallback(this.fragment, info, 0));
                        } else {
                            this.fragment.deviceController.deleteTimeLapseVideo(info.getId(), new TimeLapseDeleteCallback(this.fragment, info, 1));
                        }
                    } else {
                        this.fragment.showToast(R.string.toast_unselect);
                    }
                }
        }
    }
}
