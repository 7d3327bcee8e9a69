/*
 * Turns the answer in a device share dialog into a call on the fragment's presenter, together with
 * the request id given at construction.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.fenrofen.base.base.activity.BaseActivity;

// Dialog buttons of the device accept screen: index 0 answers with 1, the others with 0.
public final class DeviceAcceptDialogListener implements DialogInterface.OnClickListener {

    public final int index;
    public final DeviceAcceptFragment fragment;
    /**
     * Identifies the share request the answer applies to, and is passed unchanged to
     * dealShareRequest.
     */
    public final String requestId;

    public DeviceAcceptDialogListener(DeviceAcceptFragment deviceAcceptFragment, String str, int i) {
        this.index = i;
        this.fragment = deviceAcceptFragment;
        this.requestId = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                DeviceAcceptFragment acceptFragment = this.fragment;
                dialogInterface.dismiss();
                ((BaseActivity) acceptFragment.getActivity()).showLoading();
                // The loading indicator is shown before the request is sent, and the host activity
                // must be a BaseActivity or the cast above throws.
                acceptFragment.presenter.dealShareRequest(1, this.requestId);
                return;
            default:
                DeviceAcceptFragment rejectFragment = this.fragment;
                dialogInterface.dismiss();
                ((BaseActivity) rejectFragment.getActivity()).showLoading();
                // Rejection follows the same steps as acceptance and differs only in the first
                // argument.
                rejectFragment.presenter.dealShareRequest(0, this.requestId);
                return;
        }
    }
}
