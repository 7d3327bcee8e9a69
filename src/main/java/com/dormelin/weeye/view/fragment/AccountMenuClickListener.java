/*
 * Routes a tap on one of the account screen's menu entries to a destination chosen only by the
 * itemType fixed at construction. The destinations are a feedback, screenshots, device-sharing,
 * baby-list, settings or Alexa activity, the family-manager route, or a web view of the policy or
 * FAQ page. Except for the Alexa entries, each tap first calls SettingsStore.getCacheInstance()
 * and then OooOo00.OooOo0O on the fragment. A true result hands the tap to
 * mainActivity.onActionBlocked and opens nothing. The fragment's mainActivity serves both as the
 * Intent context and as the receiver of blocked taps.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.view.View;

import com.velrizo.smarteye.R;
import com.google.android.gms.common.internal.OooOo00;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.baby.BabyListActivity;
import com.dormelin.weeye.view.activity.customer.HelpAndProblemFeedBackActivity;
import com.dormelin.weeye.view.activity.setting.AlexaActivity;
import com.dormelin.weeye.view.activity.setting.share.DeviceShareActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.dormelin.weeye.view.activity.user.SettingActivity;

import app.util.SettingsStore;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

public final class AccountMenuClickListener implements View.OnClickListener {
    /**
     * Several values share one target, for example 0, 11 and 18 all open the feedback screen, and
     * any value above 25 or below 0 falls to the FAQ default.
     */
    public final int itemType;
    /**
     * Source of mainActivity, context and string resources in every branch; the listener keeps
     * this reference for its whole lifetime.
     */
    public final AccountFragment accountFragment;

    /**
     * Arguments come as fragment then item type, the reverse of the field order; a swapped call
     * does not compile because the types differ.
     */
    public AccountMenuClickListener(AccountFragment accountFragment, int i) {
        this.itemType = i;
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is never read, so the same listener behaves the same whichever view it
        // is attached to.
        AccountFragment accountFragment = this.accountFragment;
        // Every entry except the Alexa ones is checked first; when the check holds, the activity handles it instead
        switch (itemType) {
            // Values 0, 11 and 18 open HelpAndProblemFeedBackActivity when the check returns
            // false.
            case 0:
                SettingsStore.getCacheInstance();
                // A true result ends the tap here: onActionBlocked runs and no activity is started
                // or route followed.
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, HelpAndProblemFeedBackActivity.class));
                }
                // Every case returns directly, so no case falls through into the next one.
                return;
            // Values 1, 12 and 19 open ScreenShotsActivity.
            case 1:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, ScreenShotsActivity.class));
                }
                return;
            // Values 2, 13 and 20 open DeviceShareActivity.
            case 2:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, DeviceShareActivity.class));
                }
                return;
            // Values 3, 14 and 21 go through CommonUtils3.navigate with the family-manager route
            // string instead of an Intent, so the fragment does not start this screen itself.
            case 3:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    CommonUtils3.navigate("/module_family/home/manager");
                }
                return;
            // Values 4, 15 and 22 open BabyListActivity.
            case 4:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, BabyListActivity.class));
                }
                return;
            // Values 5, 16 and 23 show the policy page: ConfigUtils.getCustomProtocol gives the
            // URL for this fragment's context, and the web view is opened with type 1 and the
            // user_policy string.
            case 5:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    String url = ConfigUtils.getCustomProtocol(accountFragment.getContext());
                    CommonWebViewActivity.startWebViewWithType(1, accountFragment.getContext(), url,
                            accountFragment.getString(R.string.user_policy));
                }
                return;
            // Values 6, 8 and 24 start AlexaActivity at once, with no SettingsStore call and no
            // OooOo00 check, so these entries open even when every other entry would be blocked.
            case 6:
                accountFragment.startActivity(new Intent(accountFragment.mainActivity, AlexaActivity.class));
                return;
            // Values 7, 9 and 25 open SettingActivity.
            case 7:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, SettingActivity.class));
                }
                return;
            case 8:
                // Same as case 6; an Alexa entry never reaches onActionBlocked.
                accountFragment.startActivity(new Intent(accountFragment.mainActivity, AlexaActivity.class));
                return;
            case 9:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, SettingActivity.class));
                }
                return;
            // Values 10 and 17 share the FAQ page with the default branch below.
            case 10:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    // Same lookup as the default branch, so changing the FAQ source means changing
                    // cases 10, 17 and the default together.
                    String url = ConfigUtils.getCustomUserFaq(accountFragment.getContext());
                    CommonWebViewActivity.startWebViewWithType(1, accountFragment.getContext(), url,
                            accountFragment.getString(R.string.user_faq));
                }
                return;
            case 11:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, HelpAndProblemFeedBackActivity.class));
                }
                return;
            case 12:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, ScreenShotsActivity.class));
                }
                return;
            case 13:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, DeviceShareActivity.class));
                }
                return;
            case 14:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    CommonUtils3.navigate("/module_family/home/manager");
                }
                return;
            case 15:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, BabyListActivity.class));
                }
                return;
            case 16:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    // One of three identical policy branches (5, 16, 23); they have to be kept in
                    // step by hand.
                    String url = ConfigUtils.getCustomProtocol(accountFragment.getContext());
                    CommonWebViewActivity.startWebViewWithType(1, accountFragment.getContext(), url,
                            accountFragment.getString(R.string.user_policy));
                }
                return;
            case 17:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    String url = ConfigUtils.getCustomUserFaq(accountFragment.getContext());
                    CommonWebViewActivity.startWebViewWithType(1, accountFragment.getContext(), url,
                            accountFragment.getString(R.string.user_faq));
                }
                return;
            case 18:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, HelpAndProblemFeedBackActivity.class));
                }
                return;
            case 19:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, ScreenShotsActivity.class));
                }
                return;
            case 20:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, DeviceShareActivity.class));
                }
                return;
            case 21:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    CommonUtils3.navigate("/module_family/home/manager");
                }
                return;
            case 22:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, BabyListActivity.class));
                }
                return;
            case 23:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    String url = ConfigUtils.getCustomProtocol(accountFragment.getContext());
                    CommonWebViewActivity.startWebViewWithType(1, accountFragment.getContext(), url,
                            accountFragment.getString(R.string.user_policy));
                }
                return;
            case 24:
                accountFragment.startActivity(new Intent(accountFragment.mainActivity, AlexaActivity.class));
                return;
            case 25:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    accountFragment.startActivity(new Intent(accountFragment.mainActivity, SettingActivity.class));
                }
                return;
            // Reached for 26 and above and for every negative value: shows the FAQ page from
            // ConfigUtils.getCustomUserFaq with type 1 and the user_faq string, as cases 10 and 17
            // do.
            default:
                SettingsStore.getCacheInstance();
                if (OooOo00.OooOo0O(accountFragment)) {
                    accountFragment.mainActivity.onActionBlocked();
                } else {
                    String url = ConfigUtils.getCustomUserFaq(accountFragment.getContext());
                    CommonWebViewActivity.startWebViewWithType(1, accountFragment.getContext(), url,
                            accountFragment.getString(R.string.user_faq));
                }
                return;
        }
    }
}
