/*
 * Takes an account typed by the user and starts a lookup chosen by shareType from the launching
 * intent. Type 0 runs a share-contact search for a device, type 1 a home-member search, and type 2
 * a contact search for joining a home. onCreate must call initData before initView, because
 * initView reads the shareType that initData sets. onViewClicked checks the input and the network,
 * logs the ids, shows loading and hands the request to DeviceManager with a callback object.
 * shareDeviceWithAccount records another user's account as a recent contact and posts an event.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.provider.OooO0o_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.devicesetup.adapter.CommonHelper;

import app.core.RecentContactStore;

import app.EventBus;
import app.EmptyStateN;

import app.database.StringTriple;

import app.util.CommonUtils;
import app.util.ConfigUtils;

import app.device.FileLogger;

import app.callback11.DeviceManager;

import app.dispatch6.ActionDispatcher;

import app.zaldavo.CallbackAdapter;
import app.zaldavo.CallbackRouter;

public class InputShareAccountActivity extends BaseActivity {

    @BindView(R.id.et_share_account)
    EditText etShareAccount;
    @BindView(R.id.tv_action_desc)
    TextView actionDescTv;
    public String homeId;
    /**
     * Set only for type 0. It becomes -1 when the extra is absent and stays 0 for other types.
     */
    public long deviceId;
    public Bundle extras;
    // 0为 设备分享
    public int shareType;

    @Override
    public final void initData() {
        extras = getIntent().getExtras();
        // The result of getExtras is used directly, so the activity must be launched with extras.
        shareType = extras.getInt("key_share_type", 0);
        if (shareType == 0) {
            deviceId = extras.getLong("deviceID", -1L);
        } else if (shareType == 1) {
            homeId = extras.getString("key_home_id");
        }
    }

    @Override
    public final void initView() {
        useDefaultToolbar = false;
        setWindowBackground(R.color.bg_color_white);
        setToolbarBackground(R.color.bg_color_white);
        setTitleRes(R.string.input_account);
        // All three known types set the same tip text. Any other type keeps whatever text the
        // layout defines.
        if (shareType == 0) {
            actionDescTv.setText(R.string.device_share_search_tip2);
        } else if (shareType == 1) {
            actionDescTv.setText(R.string.device_share_search_tip2);
        } else if (shareType == 2) {
            actionDescTv.setText(R.string.device_share_search_tip2);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_share_account);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        initData();
        initView();
    }

    @OnClick
    public void onViewClicked() {
        String account = OooO0o_2.OooO(etShareAccount);
        // Empty input stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.device_share_search_tip2);
            return;
        }
        if (!CommonUtils.isNetworkConnected(this)) {
            showToastMessage(getString(R.string.toast_network_error));
            return;
        }
        CommonHelper.sendConcat("account:", account, className);
        if (shareType == 0) {
            FileLogger.logWarn(className, "deviceID:" + deviceId);
        } else if (shareType == 1) {
            StringBuilder builder = new StringBuilder("homeID:");
            CommonHelper.appendAndLog(homeId, className, builder);
        } else if (shareType == 2) {
            StringBuilder builder = new StringBuilder("homeID:");
            CommonHelper.appendAndLog(homeId, className, builder);
        }
        if (shareType == 0) {
            setLoadingVisible(true);
            // deviceId is sent as text, for example 42 becomes "42" and a missing id becomes "-1".
            // The entered account is also handed to the dispatcher.
            DeviceManager.getInstance().searchShareContactInfo(account, deviceId + "", new ActionDispatcher(16, this, account));
        } else if (shareType == 1) {
            setLoadingVisible(true);
            DeviceManager.getInstance().searchHomeMember(account, homeId, new CallbackAdapter(this, 20));
        } else if (shareType == 2) {
            setLoadingVisible(true);
            // Type 2 searches by account alone, and homeId is not sent.
            DeviceManager.getInstance().searchContactForJoinHome(account, new CallbackRouter(this, 22));
        }
    }

    public static void shareDeviceWithAccount(InputShareAccountActivity activity, String imageurl, String account, String nickname) {
        String myAccount = DeviceManager.getInstance().getUserInfo().getUserAccount();
        // The user's own account is never stored. TextUtils.equals also treats two nulls as equal,
        // so a null account returns here when the own account is null.
        if (TextUtils.equals(myAccount, account)) {
            return;
        }

        RecentContactStore.insertRecentContact(new StringTriple(imageurl, account, nickname));
        EventBus.getDefault().post(new EmptyStateN());
    }
}
