/*
 * Shows one of four message lists, chosen by an integer page read from the launch intent or from
 * saved state. onCreate reads the page, turns off MainMsgAlarmFragment's static delayed-load flag,
 * then calls runAfterLoad, which sets the title, installs a static back-click listener and adds
 * the fragment. onSaveInstanceState writes the page back under the same key, and onDestroy clears
 * the static listener.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.CommonClickForClickIntentLayout;
import com.dormelin.weeye.view.fragment.MainMsgAlarmFragment;
import com.dormelin.weeye.view.fragment.MainMsgCustomerServiceFragment;
import com.dormelin.weeye.view.fragment.MainMsgShareFragment;
import com.dormelin.weeye.view.fragment.MainMsgSystemFragment;

public class CommonMsgWrapperActivity extends BaseActivity {


    /**
     * 0 alarm, 1 share, 2 system, 3 customer service; any other value gets neither a title nor a
     * fragment.
     */
    public int page;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_msg_wrapper);
        // A saved bundle takes precedence over the intent, so after recreation the page stored by
        // onSaveInstanceState is used; a missing key falls back to page 0.
        Bundle extras = bundle == null ? getIntent().getExtras() : bundle;
        page = extras.getInt("bundle_key_page", 0);
        // Set before runAfterLoad creates the fragment, so a new alarm fragment sees the flag
        // already off.
        MainMsgAlarmFragment.useDelayedLoad = false;
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        if (this.page == 0) {
            setTitle2(getString(R.string.msg_alarm_messages));
        } else if (this.page == 1) {
            setTitle2(getString(R.string.msg_share_messages));
        } else if (this.page == 2) {
            setTitle2(getString(R.string.msg_system_message));
        } else if (this.page == 3) {
            setTitle2(getString(R.string.com_customer_msg));
        }
        CommonClickForClickIntentLayout.msgBackClickListener = new CommonClickForClickIntentLayout(new CustomerMessageCallback(this));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The tag check stops a second fragment being added when the manager already holds one
        // under msg_tag, as after recreation.
        if (supportFragmentManager.findFragmentByTag("msg_tag") == null) {
            BaseFragment baseFragment = null;
            int i = this.page;
            if (i == 0) {
                baseFragment = new MainMsgAlarmFragment();
            } else if (i == 1) {
                baseFragment = new MainMsgShareFragment();
            } else if (i == 2) {
                baseFragment = new MainMsgSystemFragment();
            } else if (i == 3) {
                baseFragment = new MainMsgCustomerServiceFragment();
            }
            if (baseFragment != null) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(R.id.container, baseFragment, "msg_tag");
                transaction.commit();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing the static field drops the listener built around this activity, so it is not
        // held past destruction.
        CommonClickForClickIntentLayout.msgBackClickListener = null;
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("bundle_key_page", this.page);
    }
}
