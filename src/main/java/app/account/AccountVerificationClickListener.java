/*
 * Routes clicks on the account verification screen, where one listener class serves several
 * buttons and the integer given at construction picks the action. Type 0 submits the verification.
 * Any other value opens the email-code help screen and tells it whether the activity's account
 * passes the email check.
 */
package app.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormelin.weeye.view.activity.device.transfer.AccountVerificationActivity;
import com.dormelin.weeye.view.activity.user.EmailCodeHelpActivity;

import app.util.AppUtils;

public final class AccountVerificationClickListener implements View.OnClickListener {
    public final int type;
    public final AccountVerificationActivity activity;

    public AccountVerificationClickListener(AccountVerificationActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The type is fixed at construction, so each listener instance performs the same action on
        // every tap.
        switch (this.type) {
            case 0: {
                int defaultCode = AccountVerificationActivity.DEFAULT_CODE;
                this.activity.submitVerification();
                return;
            }
            default: {
                int defaultCode = AccountVerificationActivity.DEFAULT_CODE;
                Intent intent = new Intent(this.activity, EmailCodeHelpActivity.class);
                Bundle bundle = new Bundle();
                // The help screen receives 1 when AppUtils.isEmail accepts the account and 0 for
                // anything else.
                bundle.putInt("type", AppUtils.isEmail(this.activity.account) ? 1 : 0);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
                return;
            }
        }
    }
}
