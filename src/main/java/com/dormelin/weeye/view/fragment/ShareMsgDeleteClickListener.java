/*
 * Dialog button handler that answers one family share message through the share manager. Kind 0
 * sends action code 1 and tells the callback whether the message type was 1. Other kinds send
 * action code 0 and pass false. Both kinds first close the dialog and show the host activity's
 * loading view, and the reply goes to MultiFragmentCallback kind 5.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import app.callback11.DeviceManager;

import com.fenrofen.sdk.bean.FamilyShareMsg;

import java.util.Collections;

public final class ShareMsgDeleteClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final HomeShareMsgFragment fragment;
    public final FamilyShareMsg msg;

    public ShareMsgDeleteClickListener(HomeShareMsgFragment homeShareMsgFragment, FamilyShareMsg familyShareMsg, int i) {
        this.kind = i;
        this.fragment = homeShareMsgFragment;
        this.msg = familyShareMsg;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                String str = this.msg.msgID;
                // A message of type 1 passes true to the callback; any other type passes false.
                boolean z = this.msg.msgType == 1;
                HomeShareMsgFragment homeShareMsgFragment = this.fragment;
                // Loading is shown only when the fragment holds an activity reference; the request
                // is sent either way.
                if (homeShareMsgFragment.baseActivity != null) {
                    homeShareMsgFragment.baseActivity.showLoading();
                }
                // The single ID is wrapped in a one-element list because the call takes a list of
                // IDs.
                DeviceManager.getShareManager().dealHomeShareMessage(Collections.singletonList(str), 1, new MultiFragmentCallback(homeShareMsgFragment, z, 5));
                return;
            default:
                dialogInterface.dismiss();
                String str2 = this.msg.msgID;
                HomeShareMsgFragment homeShareMsgFragment2 = this.fragment;
                if (homeShareMsgFragment2.baseActivity != null) {
                    homeShareMsgFragment2.baseActivity.showLoading();
                }
                DeviceManager.getShareManager().dealHomeShareMessage(Collections.singletonList(str2), 0, new MultiFragmentCallback(homeShareMsgFragment2, false, 5));
                return;
        }
    }
}
