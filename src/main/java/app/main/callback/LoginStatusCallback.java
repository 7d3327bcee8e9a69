/*
 * Callbacks on MainActivity for third-party login status and for a message-tab action.
 * onThirdLogin opens an account-binding prompt and keeps it in promoDialog, where MainBindCallback
 * later dismisses it after a successful bind. accept switches to the message tab and announces
 * this on the app EventBus in one of two ways, depending on region.
 */
package app.main.callback;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.ThirdLoginStatus;
import com.dormelin.weeye.view.activity.MainActivity;

import app.IntHolderC;
import app.IntPairHolder;
import app.EventBus;
import app.callback.device.ThirdLoginCallback;
import app.chime.DialogActionHandler;
import app.util.ConfigUtils;
import app.util.DialogUtils;
import app.util.function.ValueConsumer;

public final class LoginStatusCallback implements ThirdLoginCallback, ValueConsumer {
    /**
     * Hosts the dialogs and receives promoDialog.
     */
    public final MainActivity activity;

    public LoginStatusCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Status errors are ignored, so no prompt appears.
     */
    @Override
    public void onFailure(int i, String str) {
    }

    @Override
    public void onThirdLogin(ThirdLoginStatus thirdLoginStatus) {
        // Prompts only when binding is enabled and the account is not yet bound; a null status or
        // either flag failing leaves the screen unchanged.
        if (thirdLoginStatus != null && thirdLoginStatus.bindEnable && !thirdLoginStatus.bindState) {
            MainActivity mainActivity = MainActivity.instance;
            MainActivity mainActivity2 = this.activity;
            // A finishing activity cannot host a new dialog, so the prompt is skipped.
            if (mainActivity2.isFinishing()) {
                return;
            }
            // Confirm goes to MainDialogHandler type 4 and cancel to DialogActionHandler type 4.
            mainActivity2.promoDialog = DialogUtils.showCommonDialog(mainActivity2, this.activity.getString(R.string.com_account_bind), this.activity.getString(R.string.third_login_email_des), this.activity.getString(R.string.third_login_email_confirm), new MainDialogHandler(this.activity, 4), this.activity.getString(R.string.com_cancel), new DialogActionHandler(4), false);
        }
    }

    @Override
    public void accept(Object obj) {
        MainActivity mainActivity = MainActivity.instance;
        MainActivity mainActivity2 = this.activity;
        // The message tab is shown first in both regions.
        mainActivity2.showMessageTab();
        // In region group D any sticky IntPairHolder is removed and a new one with value 3 and
        // secondValue 1 is posted; elsewhere the message activity opens with 3 and an IntHolderC
        // of 1 is posted.
        if (ConfigUtils.isRegionGroupD()) {
            EventBus.getDefault().removeStickyEvent(IntPairHolder.class);
            EventBus eventBus = EventBus.getDefault();
            IntPairHolder intPairHolder = new IntPairHolder();
            intPairHolder.value = 3;
            intPairHolder.secondValue = 1;
            eventBus.post(intPairHolder);
            return;
        }
        mainActivity2.openMessageActivity(3);
        EventBus.getDefault().post(new IntHolderC(1));
    }
}
