/*
 * Handles a click on one row of the account drop-down, choosing what to do from the action given
 * at construction. For action 0 it copies the clicked filtered entry's account into the login
 * screen's account field, puts the cursor at the end, closes the drop-down and hides the soft
 * keyboard. Any other action opens an OK/cancel dialog that asks whether to delete that account.
 * Both paths cast the adapter's callback to LoginActivity, so the adapter's callback must be that
 * activity or the click throws ClassCastException.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.dormelin.weeye.view.activity.user.DialogClickListener2;
import com.dormelin.weeye.view.activity.user.LoginActivity;

import app.util.CommonUtils2;

public final class AccountItemClickListener implements View.OnClickListener {
    // 0 fills the account field with the clicked entry, anything else asks to delete it
    public final int action;

    public final AccountAdapter owner;

    /**
     * Holds the row position given to the constructor. It is read only when the click happens, as
     * an index into owner.filteredAccounts, so it picks whatever entry sits at that index at that
     * moment.
     */
    public final int EditTextView;

    public AccountItemClickListener(AccountAdapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.EditTextView = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                AccountAdapter owner = this.owner;
                AccountListCallback listener = owner.callback;
                int position = EditTextView;
                UserInfo userInfo = (UserInfo) owner.filteredAccounts.get(position);
                LoginActivity activity = (LoginActivity) listener;
                activity.etAccount.setText(userInfo.getUserAccount());
                activity.etAccount.setInputType(144);
                // Moves the cursor after the last character of the text just set.
                activity.etAccount.setSelection(activity.etAccount.getText().length());
                activity.etAccount.dismissDropDown();

                // Looks up the system keyboard service so the keyboard can be closed after an
                // account is picked.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                return;
            }
            default: {
                AccountAdapter owner = this.owner;
                AccountListCallback listener = owner.callback;
                UserInfo userInfo = (UserInfo) owner.filteredAccounts.get(EditTextView);
                // Shows a confirmation dialog. OK hands the account to DialogClickListener2 (kind 0), and
                // cancel goes to DismissDialogListener.
                Context context = (LoginActivity) listener;
                CommonUtils2.createMessageDialog(context, context.getString(R.string.alert_tips),
                        context.getString(R.string.alert_delete) + " " + userInfo.getUserAccount() + " ?",
                        context.getString(R.string.com_ok),
                        new DialogClickListener2(0, context, userInfo),
                        context.getString(R.string.com_cancel), new DismissDialogListener(8), false);
                return;
            }
        }
    }
}
