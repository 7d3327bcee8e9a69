/*
 * Handles the confirm button of an account delete dialog shown from the login account list. The
 * dialog is always dismissed; unless dismissOnly is set, the row at the stored position is removed
 * and the remaining list is saved through the login presenter.
 */
package com.dormelin.weeye.view.adapter;

import android.content.DialogInterface;

import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.user.LoginActivity;

import java.util.List;

public final class LoginAccountDeleteListener implements DialogInterface.OnClickListener {
    public final LoginAccountAdapter adapter;
    public final int position;
    public final boolean dismissOnly;

    public LoginAccountDeleteListener(LoginAccountAdapter loginAccountAdapter, int i, boolean z) {
        this.adapter = loginAccountAdapter;
        this.position = i;
        this.dismissOnly = z;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        LoginAccountAdapter adapter = this.adapter;
        LoginActivity activity = adapter.loginActivity;
        dialog.dismiss();
        if (!this.dismissOnly) {
            adapter.remove(position);
            List<UserInfo> data = adapter.getData();
            activity.loginPresenter.saveAccounts(data);
            // The account popup closes once the last saved account is gone.
            if (adapter.getData().size() == 0) {
                activity.accountPopup.dismiss();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
