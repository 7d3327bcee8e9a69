/*
 * Shows the 4G data card for the device whose id comes in the intent extra SCAN_CODE_UUID: its SIM
 * number, remaining balance and a usage bar. onCreate sets the layout and calls initView, which
 * binds the views and then calls initData; that reads the extras, wires the buttons and starts the
 * packet and balance requests. Each network callback stores its parsed bean in a field and posts a
 * message code to mHandler, whose callback dismisses the loading indicator and updates the views.
 * Coming back from the traffic screen with RESULT_OK queries the balance again.
 */
package com.elvifen.module_add_device.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.TrafficNumberBean;
import com.fenrofen.base.entity.app_bean.TrafficPacketBean;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.ArithUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import app.dialog2.BottomDialog;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.utils.Logger;

public class TrafficDetailsActivity extends BaseActivity {


    private RelativeLayout mRlTraffic;
    private LinearLayout mLlCard;
    private TextView mTvCardNumber;
    private ImageView mIvCopy;
    private TextView mTvTrafficNumber;
    private ProgressBar mPbTrafficBar;
    private RelativeLayout mRlEx;
    private TextView mTvExTraffic;
    private TextView mTvReceive;
    private TextView mTvGetMoreTraffic;
    private LinearLayout mLlHome;
    private TextView mTvHaveTrafficTip;
    private TextView mTvGoHome;

    /**
     * Device id read from the extras; it is an empty string when the key is absent, and it is
     * reused when the balance is refreshed in onActivityResult.
     */
    private String uuid;
    /**
     * Set by the packet callback before its success message is posted, so the handler sees a
     * non-null value.
     */
    private TrafficPacketBean response;
    /**
     * Written by the balance callback and read by dealTrafficNumber and the copy listener; a
     * refresh replaces it, and the listener reads the field at click time, so it copies the newest
     * SIM id.
     */
    private TrafficNumberBean trafficNumberBean;

    /**
     * Message codes posted to mHandler; they only need to differ from each other, and each request
     * has one success code and one failure code.
     */
    private final int GET_4G_TRAFFIC_PACKET_SUCCESS = 1001;
    private final int GET_4G_TRAFFIC_PACKET_FAIL = 1002;
    private final int GET_4G_TRAFFIC_NUMBER_SUCCESS = 1003;
    private final int GET_4G_TRAFFIC_NUMBER_FAIL = 1004;
    private final int SET_TRAFFIC_TRIAL_SUCCESS = 1005;
    private final int SET_TRAFFIC_TRIAL_FAIL = 1006;
    /**
     * Kept so that the same extras, including SCAN_CODE_UUID, are forwarded to the traffic screen.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_details);

        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_traffic_detail));

        mRlTraffic = (RelativeLayout) findViewById(R.id.rl_traffic);
        mLlCard = (LinearLayout) findViewById(R.id.ll_card);
        mTvCardNumber = (TextView) findViewById(R.id.tv_card_number);
        mIvCopy = (ImageView) findViewById(R.id.iv_copy);
        mTvTrafficNumber = (TextView) findViewById(R.id.tv_traffic_number);
        mPbTrafficBar = (ProgressBar) findViewById(R.id.pb_traffic_bar);
        mRlEx = (RelativeLayout) findViewById(R.id.rl_ex);
        mTvExTraffic = (TextView) findViewById(R.id.tv_ex_traffic);
        mTvReceive = (TextView) findViewById(R.id.tv_receive);
        mTvGetMoreTraffic = (TextView) findViewById(R.id.tv_get_more_traffic);
        mLlHome = (LinearLayout) findViewById(R.id.ll_home);
        mTvHaveTrafficTip = (TextView) findViewById(R.id.tv_have_traffic_tip);
        mTvGoHome = (TextView) findViewById(R.id.tv_go_home);

        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // getExtras returns null when the intent carries no extras, so this screen expects to be
        // started with a bundle.
        bundle = getIntent().getExtras();
        uuid = bundle.getString("SCAN_CODE_UUID", "");
        mTvGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtil reports as repeats are ignored, so only one
                // navigation starts.
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                ARouterUtil.goActivity("/app/main/activity");
            }
        });


        mTvGetMoreTraffic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // Request code 40 is matched in onActivityResult, which reloads the balance when
                // that screen returns RESULT_OK.
                ARouterUtil.goActivityForResult("/app/traffic/activity", bundle, TrafficDetailsActivity.this, 40);
            }
        });

        // Both requests start at once and report independently, so their results may reach the
        // handler in either order.
        getTrafficPacket(uuid);
        getTrafficNumber(uuid);
    }

    /**
     * 获取流量
     */
    private void getTrafficPacket(String deviceId) {
        // Without a connection the method only shows a toast and returns, so no loading indicator
        // is started and no message is posted.
        if (!NetUtil.isConnected(TrafficDetailsActivity.this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        showLoading();
        // The callback posts to mHandler instead of touching views, so the UI work runs on the
        // thread that created the handler, which is the main thread for an activity field.
        FenrofenUser.getInstance().get4GDeviceFlow(deviceId, null, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i(className, "--->get4GDeviceFlow: TrafficDetailsActivity" + result);
                // An empty or unparsable body posts the failure message, so the loading started
                // above is dismissed on that path too.
                if (!TextUtils.isEmpty(result)) {
                    response = GsonUtil.fromJson(result, TrafficPacketBean.class);
                    if (response != null) {
                        mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_SUCCESS);
                        return;
                    }
                }
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_FAIL);
            }

            @Override
            public void onError(int errorCode, String error) {
                Logger.i(className, "--->get4GDeviceFlow: TrafficDetailsActivity error");
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_FAIL);
            }
        });
    }

    private void setTrial() {


    }

    /**
     * 获取流量卡余额
     */
    private void getTrafficNumber(String deviceId) {
        if (!NetUtil.isConnected(TrafficDetailsActivity.this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        showLoading();
        // Follows the same pattern as the packet request: an empty body or a null parse result
        // posts the failure code, which only dismisses the loading indicator and leaves the views
        // as they were.
        FenrofenUser.getInstance().getTrafficNumber(deviceId, null, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i(className, "--->getTrafficNumber: " + result);
                if (!TextUtils.isEmpty(result)) {
                    trafficNumberBean = GsonUtil.fromJson(result, TrafficNumberBean.class);
                    if (trafficNumberBean != null) {
                        mHandler.sendEmptyMessage(GET_4G_TRAFFIC_NUMBER_SUCCESS);
                        return;
                    }
                }
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_NUMBER_FAIL);
            }

            @Override
            public void onError(int errorCode, String error) {
                Logger.i(className, "--->getTrafficNumber: error");
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_NUMBER_FAIL);
            }
        });
    }

    /**
     * 试用流量
     */
    private void getTrafficTrial(String deviceId) {
        if (!NetUtil.isConnected(TrafficDetailsActivity.this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        // No loading indicator is started here; the result code is posted to mHandler, where
        // success opens the go-home dialog.
        FenrofenUser.getInstance().getTrafficTrial(deviceId, null, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                mHandler.sendEmptyMessage(SET_TRAFFIC_TRIAL_SUCCESS);
            }

            @Override
            public void onError(int errorCode, String error) {
                mHandler.sendEmptyMessage(SET_TRAFFIC_TRIAL_FAIL);
            }
        });
    }

    private void dealTrafficNumber() {
        // The SIM id text and the copy button are wired only when the id is non-empty; otherwise
        // the layout's default text stays.
        if (!TextUtils.isEmpty(trafficNumberBean.getSimID())) {
            mTvCardNumber.setText(trafficNumberBean.getSimID());
            mIvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    // 得到剪贴板管理器
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(trafficNumberBean.getSimID());
                    showToast(getString(R.string.toast_copy_success));
                }
            });
        }
        // Each nested level is checked for null, so a response without quota data leaves the
        // balance, bar and home row untouched.
        if (trafficNumberBean.getResultData() != null && trafficNumberBean.getResultData().getSubscriberQuota() != null) {
            TrafficNumberBean.ResultDataDTO.SubscriberQuotaDTO subscriberQuotaDTO = trafficNumberBean.getResultData().getSubscriberQuota();

            if (!TextUtils.isEmpty(subscriberQuotaDTO.getQtabalance())) {
                // The balance string is shown as it is with an MB suffix, e.g. "512" becomes
                // "512MB".
                mTvTrafficNumber.setText(subscriberQuotaDTO.getQtabalance() + "MB");
            }
            if (!TextUtils.isEmpty(subscriberQuotaDTO.getQtaconsumption()) && !TextUtils.isEmpty(subscriberQuotaDTO.getQtavalue())) {
                // Runs only when both consumption and quota value are present; the string that
                // ArithUtil.division returns is parsed with Integer.parseInt and set as the bar's
                // progress.
                String progress = ArithUtil.division(subscriberQuotaDTO.getQtaconsumption(), subscriberQuotaDTO.getQtavalue(), 0, 5);
                mPbTrafficBar.setProgress(Integer.parseInt(progress));

            }

            // The home row is made visible only when ArithUtil.compareNumber returns 1 for the
            // balance against "0"; it is never hidden again here.
            if (!TextUtils.isEmpty(subscriberQuotaDTO.getQtabalance()) && ArithUtil.compareNumber(subscriberQuotaDTO.getQtabalance(), "0") == 1) {
                mLlHome.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showGoHome() {

        // The dialog layout has its own tv_go_home view, separate from the one in the activity
        // layout.
        View mDialogBottomView = LayoutInflater.from(this).inflate(R.layout.dialog_go_home_tip, null);
        BottomDialog selectlightStatusDialogView = new BottomDialog(this, mDialogBottomView, false);

        TextView mTvGoHome = mDialogBottomView.findViewById(R.id.tv_go_home);

        mTvGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtil.goActivity("/app/main/activity");
                selectlightStatusDialogView.dismiss();
            }
        });
        selectlightStatusDialogView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 40 is handled; other codes and non-OK results fall through with no
        // refresh.
        switch (requestCode) {
            case 40:
                if (resultCode == RESULT_OK) {
                    getTrafficNumber(uuid);
                }
                break;
        }
    }


    private String getTrafficUnit(String unit) {
        // Matches "g" in either case to "GB"; any other value, such as "m" or "", gives "MB". unit
        // must not be null, since equalsIgnoreCase is called on it.
        if (unit.equalsIgnoreCase("g")) {
            return "GB";
        } else {
            return "MB";
        }
    }

    /**
     * Each message case dismisses the loading indicator, so a request that called showLoading ends
     * it on both success and failure.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GET_4G_TRAFFIC_PACKET_SUCCESS:
                    dismissLoading();
                    setTrial();
                    break;

                // A failed packet query hides the extra-traffic row rl_ex.
                case GET_4G_TRAFFIC_PACKET_FAIL:
                    dismissLoading();
                    mRlEx.setVisibility(View.GONE);
                    break;

                case GET_4G_TRAFFIC_NUMBER_SUCCESS:
                    dismissLoading();
                    dealTrafficNumber();
                    break;

                case GET_4G_TRAFFIC_NUMBER_FAIL:
                    dismissLoading();
                    break;

                case SET_TRAFFIC_TRIAL_SUCCESS:
                    dismissLoading();
                    showGoHome();
                    break;

                case SET_TRAFFIC_TRIAL_FAIL:
                    dismissLoading();
                    break;

                default:
                    break;

            }
            // Returning false lets Handler.handleMessage also run after this callback; the base
            // Handler does nothing there.
            return false;
        }
    });
}
