/*
 * Checkout screen for a cloud storage purchase for one camera, paying through Alipay when the
 * user's country code is "CN" and through PayPal via Braintree otherwise. On the Alipay path, the
 * first row tap creates a server order, and its pay URL goes to PayTask on a worker thread;
 * mHandler then reads the result on the main thread. On the PayPal path, initView fetches a client
 * token and builds mBraintreeFragment. A PayPal row tap then requests a nonce, which
 * onPaymentMethodNonceCreated stores, and the pay button sends that nonce to the server. Both
 * success paths set payStauts to 1 and open CloudPaySuccessActivity, and finish always hands home
 * and payStatus back to the caller.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreeResponseListener;
import com.braintreepayments.api.interfaces.ConfigurationListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.Configuration;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.fenrofen.base.alipay.PayResult;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.statistic.StatInterface;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.callback.IPayCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 云服务订单支付页面
 */
public class CloudOrderPayActivity extends BaseActivity implements ConfigurationListener,
        PaymentMethodNonceCreatedListener, BraintreeErrorListener {

    /**
     * ButterKnife binds these views; order_ll is the order summary block, hidden until an Alipay
     * order exists or a PayPal nonce arrives.
     */
    @BindView(R.id.order_ll)
    LinearLayout order_ll;
    @BindView(R.id.order_amount_tv)
    TextView order_amount_tv;
    @BindView(R.id.account_name_tv)
    TextView account_name_tv;
    @BindView(R.id.order_num_tv)
    TextView order_num_tv;
    @BindView(R.id.order_amount)
    TextView order_amount;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;

    /**
     * Set by onPaymentMethodNonceCreated; a non-null value is what lets onPayCheckOut proceed, and
     * it is cleared after a successful checkout or error 1052.
     */
    private PaymentMethodNonce mPaymentMethodNonce;

    /**
     * Created in postPaypalPayToken once the token arrives; PayPal requests and device data
     * collection both go through it.
     */
    protected BraintreeFragment mBraintreeFragment;

    final String EXTRA_PAYMENT_RESULT = "payment_result";
    final String EXTRA_DEVICE_DATA = "device_data";

    /**
     * Intent extra read in onConfigurationFetched; when absent it defaults to true.
     */
    final String EXTRA_COLLECT_DEVICE_DATA = "collect_device_data";
    final String EXTRA_ANDROID_PAY_CART = "android_pay_cart";

    /**
     * Braintree client token returned by the server.
     */
    private String mAuthorization = "";

    /**
     * Filled asynchronously by DataCollector after Braintree configuration is fetched.
     */
    private String mDeviceData = "";
    //1支付宝 2payPal
    protected int mPayType = 1;

    /**
     * Sent as the storage time code: 0 becomes "3", 1 becomes "7", any other value "30".
     */
    private int mRecordTimeType;

    /**
     * Sent to the server unchanged as its decimal string.
     */
    private int mRecordType;

    private int mAmount;

    /**
     * Sent as the purchase type: 0 becomes "M", any other value "Y".
     */
    private int mBuyType;

    /**
     * Parsed from the "money" extra; replaced by the server's pay money when an Alipay order
     * reports a different string, and its toString is both the displayed price and the PayPal
     * amount.
     */
    private BigDecimal mMoney;

    private OrderInfo mOrderInfo;

    private CameraInfo mCameraInfo;

    /**
     * Holds one %s placeholder for the price string, chosen by country in onCreate.
     */
    private String mMoneyPriceFormat = "";

    /**
     * Stays 0 unless a payment success path sets it to 1; finish returns it as "payStatus".
     */
    private int payStauts = 0;

    /**
     * Set to 1 only by the quit button; finish returns it as "home".
     */
    private int home = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMoneyPriceFormat = "￥%s";
        // getCountryCode must not return null here, since equals is called on it.
        if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")) {
            mPayType = 1;
            mMoneyPriceFormat = "￥%s";
        } else {
            mPayType = 2;
            mMoneyPriceFormat = "$%s";
        }

        setContentView(R.layout.activity_cloud_pay);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // initData must run before initView because initView formats mMoney and the chosen pay
        // type drives its layout.
        initData();
        initView();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // Keys missing from a present bundle fall back to 0, and the money string to "0".
        mBuyType = bundle.getInt("buyType", 0);
        mRecordType = bundle.getInt("recordType", 0);
        mRecordTimeType = bundle.getInt("recordTimeType", 0);
        mAmount = bundle.getInt("amount", 0);
        // BigDecimal keeps the string's scale, so "9.90" prints back as "9.90"; a non-numeric
        // string throws NumberFormatException.
        mMoney = new BigDecimal(bundle.getString("money", "0"));
        mCameraInfo = (CameraInfo) bundle.getSerializable("CameraInfo");
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.cloud_service_checkout));
        // For example, "$%s" with money 9.90 shows "$9.90".
        order_amount.setText(String.format(mMoneyPriceFormat, mMoney.toString()));
        rightText.setVisibility(View.GONE);
        nickname_tv.setText(FenrofenUser.getInstance().getUserInfo().getNickName());
        order_ll.setVisibility(View.GONE);
        // The PayPal branch starts the token fetch at once and keeps the pay button hidden until a
        // nonce exists; the Alipay branch hides the account rows because its summary shows an
        // order number instead.
        if (mPayType == 2) {
            //paypal支付
            postPaypalPayToken();
            findViewById(R.id.alipay_rl).setVisibility(View.GONE);
            findViewById(R.id.paypal_rl).setVisibility(View.VISIBLE);
            findViewById(R.id.pay_btn).setVisibility(View.GONE);
            findViewById(R.id.order_no).setVisibility(View.GONE);
            findViewById(R.id.order_num_tv).setVisibility(View.GONE);
        } else {
            //支付宝支付
            findViewById(R.id.alipay_rl).setVisibility(View.VISIBLE);
            findViewById(R.id.paypal_rl).setVisibility(View.GONE);
            findViewById(R.id.pay_btn).setVisibility(View.GONE);
            findViewById(R.id.account_tv).setVisibility(View.GONE);
            findViewById(R.id.account_name_tv).setVisibility(View.GONE);
        }

    }

    //payPal支付和支付宝支付 创建订单
    private void postOrderData(int payType) {
        // Called only from onAliPayClick with payType 1; payNonce stays empty because no Braintree
        // nonce is involved on this path.
        String deviceid = mCameraInfo.getDeviceID();
        String payMoney = mMoney.toString();
        String buyAmount = String.valueOf(mAmount);
        String buytype = mBuyType == 0 ? "M" : "Y";
        // For example, mRecordTimeType 1 sends "7" and 5 sends "30".
        String storageTimeType = mRecordTimeType == 0 ? "3" : (mRecordTimeType == 1 ? "7" : "30");
        String storageType = String.valueOf(mRecordType);
        String payFlag = String.valueOf(payType);
        String payNonce = "";
        FenrofenUser.getInstance().createPayPalOrder(deviceid, payMoney, buyAmount,
                buytype, storageTimeType, storageType, payFlag, payNonce, new IPayCallback() {

                    @Override
                    public void onSuccess(OrderInfo info) {
                        dismissLoading();
                        mOrderInfo = info;
                        // The pay status is set locally to 0 on the returned order.
                        mOrderInfo.setPayStatus(0);
                        // Strings are compared, so "10" and "10.00" count as different and the
                        // server's value replaces the local one even when only the scale differs.
                        if (!mOrderInfo.getPayMoney().toString().equals(mMoney.toString())) {
                            mMoney = mOrderInfo.getPayMoney();
                        }
                        order_amount.setText(String.format(Locale.CHINA, mMoneyPriceFormat, mMoney.toString()));
                        // The Alipay flow starts immediately with the returned pay URL; a later
                        // tap reuses mOrderInfo, so one order is created per screen.
                        payAlipay(mOrderInfo.getPayUrl());
                        order_ll.setVisibility(View.VISIBLE);

                        order_amount_tv.setText(String.format(Locale.CHINA, mMoneyPriceFormat, mMoney.toString()));
                        order_num_tv.setText(mOrderInfo.getOrderNum());

                        // Records an order-created event; the onError branch records the same
                        // event with "failed:" plus the error code.
                        Map<String, String> map = new HashMap<>();
                        map.put("payType", "alipay");
                        map.put("payMoney", mMoney.toString());
                        map.put("mealType", mBuyType + "");
                        map.put("storageTime", mRecordTimeType + "");
                        map.put("storageType", mRecordType + "");
                        map.put("deviceid", mCameraInfo.getDeviceID());
                        map.put("payNonce", "");
                        map.put("payweburl", mOrderInfo.getPayUrl());
                        map.put("paysuccessurl", "");
                        map.put("result", "ok");
                        StatInterface.getInstance().addData(map, "070505");
                    }

                    @Override
                    public void onError(int errorCode, String result) {
                        dismissLoading();
                        showToast(result);

                        Map<String, String> map = new HashMap<>();
                        map.put("payType", "alipay");
                        map.put("payMoney", mMoney.toString());
                        map.put("mealType", mBuyType + "");
                        map.put("storageTime", mRecordTimeType + "");
                        map.put("storageType", mRecordType + "");
                        map.put("deviceid", mCameraInfo.getDeviceID());
                        map.put("payNonce", "");
                        map.put("payweburl", "");
                        map.put("paysuccessurl", "");
                        map.put("result", "failed:" + errorCode);
                        StatInterface.getInstance().addData(map, "070505");
                    }
                });
    }

    @OnClick(R.id.alipay_rl)
    public void onAliPayClick() {
        // A first tap creates the order; later taps, for example after the user backs out of
        // Alipay, re-launch payment on the same order without creating a new one.
        if (mOrderInfo == null) {
            postOrderData(1);
        } else {
            payAlipay(mOrderInfo.getPayUrl());
            Logger.i("tag", "--->支pay: PayUrl:" + mOrderInfo.getPayUrl());
        }
    }

    //支付
    public void payAlipay(final String sigPay) {
        // payV2 blocks until the Alipay flow returns, so the result map is posted to mHandler,
        // where toasts and navigation run on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CloudOrderPayActivity.this);
                Map<String, String> result = alipay.payV2(sigPay, true);
                Message msg = Message.obtain();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * The Handler uses the looper of the thread that constructs the activity, and only
     * SDK_PAY_FLAG messages are acted on.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Logger.i("tag", "--->支pay: resultStatus:" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Marks success so finish reports payStatus 1 to the caller.
                        payStauts = 1;

                        startActivityTo(CloudPaySuccessActivity.class);
                        Map<String, String> map = new HashMap<>();
                        map.put("payType", "alipay");
                        map.put("payMoney", mMoney.toString());
                        map.put("result", "pay ok");
                        map.put("reason", "");
                        StatInterface.getInstance().addData(map, "070507");
                    } else {
                        // Any status other than 9000 leaves payStauts at 0; only the toast and the
                        // logged reason differ between 8000 and the rest.
                        String reason = "";
                        if (TextUtils.equals(resultStatus, "8000")) {
                            //"支付结果确认中"
                            CommonUtils.showToast(getString(R.string.toast_payment_result_confirmation));
                            reason = "支付结果确认中";
                        } else {
                            CommonUtils.showToast(getString(R.string.toast_pay_fail));
                            reason = "其他原因";
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("payType", "alipay");
                        map.put("payMoney", mMoney.toString());
                        map.put("result", "pay failed");
                        map.put("reason", reason);
                        StatInterface.getInstance().addData(map, "070507");
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });

    //获取token
    public void postPaypalPayToken() {
        // The loading dialog stays up until either callback dismisses it.
        showLoadingWithText(getString(R.string.toast_wait));
        FenrofenUser.getInstance().getPayPalToken(new IStringResultCallback() {
            @Override
            public void onSuccess(String token) {
                dismissLoading();
                mAuthorization = token;
                try {
                    // Passing this activity lets the fragment deliver results to the listener
                    // interfaces this class implements.
                    mBraintreeFragment = BraintreeFragment.newInstance(CloudOrderPayActivity.this, mAuthorization);
                } catch (InvalidArgumentException e) {
                    // Both failure paths show a non-cancelable dialog whose button finishes the
                    // screen, reporting home 0 and payStatus 0.
                    CommonUtils.showDialog(CloudOrderPayActivity.this, getString(R.string.cloud_init_pay_failed), (dialog, which) -> finish(), false);
                }
            }

            @Override
            public void onError(int errorCode, String result) {
                dismissLoading();
                showToast(result);
                CommonUtils.showDialog(CloudOrderPayActivity.this, getString(R.string.cloud_init_pay_failed), (dialog, which) -> finish(), false);
            }
        });
    }

    @OnClick(R.id.paypal_rl)
    public void onPayPalClick() {
        // The amount is mMoney's string, for example "9.90"; the outcome arrives in
        // onPaymentMethodNonceCreated or onError.
        PayPal.requestOneTimePayment(mBraintreeFragment, getPayPalRequest(String.valueOf(mMoney)));
    }

    private PayPalRequest getPayPalRequest(String amount) {
        // 会显示的描述
        PayPalRequest request = new PayPalRequest(amount)
                .displayName(getString(R.string.cloud_storage_service));
        return request;
    }

    @Override
    public void onConfigurationFetched(Configuration configuration) {
        // Device data is collected unless the intent explicitly sets collect_device_data to false.
        if (getIntent().getBooleanExtra(EXTRA_COLLECT_DEVICE_DATA, true)) {
            DataCollector.collectDeviceData(mBraintreeFragment, new BraintreeResponseListener<String>() {
                @Override
                public void onResponse(String deviceData) {
                    mDeviceData = deviceData;
                }
            });
        }
    }

    @Override
    public void onError(Exception error) {
        // Braintree errors only toast and log a failed order-created event; any previously stored
        // nonce is kept.
        CommonUtils.showToast(R.string.toast_pay_fail);
        Map<String, String> map = new HashMap<>();
        map.put("payType", "PayPal");
        map.put("payMoney", mMoney.toString());
        map.put("mealType", mBuyType + "");
        map.put("storageTime", mRecordTimeType + "");
        map.put("storageType", mRecordType + "");
        map.put("deviceid", mCameraInfo.getDeviceID());
        map.put("payNonce", "");
        map.put("payweburl", "");
        map.put("paysuccessurl", "");
        map.put("result", "failed");
        StatInterface.getInstance().addData(map, "070505");
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // Storing the nonce and showing the pay button is what lets onPayCheckOut run;
        // showOrderDetail(2) swaps the order number rows for the account rows.
        mPaymentMethodNonce = paymentMethodNonce;
        findViewById(R.id.pay_btn).setEnabled(true);
        findViewById(R.id.pay_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.order_ll).setVisibility(View.VISIBLE);
        order_amount_tv.setText((String.format(mMoneyPriceFormat, mMoney.toString())));
        showOrderDetail(2);
        // The account row prefers the PayPal email and falls back to the phone when the email is
        // empty.
        if (paymentMethodNonce instanceof PayPalAccountNonce) {
            PayPalAccountNonce paypalNonce = (PayPalAccountNonce) mPaymentMethodNonce;
            String email = paypalNonce.getEmail();
            String phone = paypalNonce.getPhone();
            if (!TextUtils.isEmpty(email)) {
                account_name_tv.setText(email);
            } else {
                account_name_tv.setText(phone);
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("payType", "PayPal");
        map.put("payMoney", mMoney.toString());
        map.put("mealType", mBuyType + "");
        map.put("storageTime", mRecordTimeType + "");
        map.put("storageType", mRecordType + "");
        map.put("deviceid", mCameraInfo.getDeviceID());
        map.put("payNonce", paymentMethodNonce.getNonce());
        map.put("payweburl", "");
        map.put("paysuccessurl", "");
        map.put("result", "ok");
        StatInterface.getInstance().addData(map, "070505");
    }

    public void showOrderDetail(int type) {
        // 1 shows the order number rows and any other value shows the account rows; only 2 is
        // passed in the shown code.
        if (type == 1) {
            findViewById(R.id.order_no).setVisibility(View.VISIBLE);
            findViewById(R.id.order_num_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.account_tv).setVisibility(View.GONE);
            findViewById(R.id.account_name_tv).setVisibility(View.GONE);
        } else {
            findViewById(R.id.order_no).setVisibility(View.GONE);
            findViewById(R.id.order_num_tv).setVisibility(View.GONE);
            findViewById(R.id.account_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.account_name_tv).setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.pay_btn)
    public void onPayCheckOut() {
        // Without a nonce there is nothing to charge, so the tap is ignored.
        if (mPaymentMethodNonce == null) {
            return;
        }
        showLoadingWithText(getString(R.string.toast_wait));
        // These use the same mappings as postOrderData, but payFlag is 2 and the nonce is
        // included, so the server completes the PayPal charge itself.
        String deviceid = mCameraInfo.getDeviceID();
        String payMoney = mMoney.toString();
        String buyAmount = String.valueOf(mAmount);
        String buytype = mBuyType == 0 ? "M" : "Y";
        String storageTimeType = mRecordTimeType == 0 ? "3" : (mRecordTimeType == 1 ? "7" : "30");
        String storageType = String.valueOf(mRecordType);
        String payFlag = String.valueOf(2);
        String payNonce = mPaymentMethodNonce.getNonce();

        FenrofenUser.getInstance().createPayPalOrder(deviceid, payMoney, buyAmount, buytype,
                storageTimeType, storageType, payFlag, payNonce, new IPayCallback() {
                    @Override
                    public void onSuccess(OrderInfo info) {
                        dismissLoading();
                        // Clearing the nonce and hiding the button means the guard in this method
                        // blocks a second submit of the same nonce.
                        mPaymentMethodNonce = null;
                        findViewById(R.id.pay_btn).setEnabled(false);
                        findViewById(R.id.pay_btn).setVisibility(View.GONE);
                        findViewById(R.id.order_ll).setVisibility(View.GONE);

                        payStauts = 1;

                        startActivityTo(CloudPaySuccessActivity.class);

                        Map<String, String> map = new HashMap<>();
                        map.put("payType", "PayPal");
                        map.put("payMoney", mMoney.toString());
                        map.put("result", "支付成功");
                        map.put("reason", "");
                        StatInterface.getInstance().addData(map, "070507");
                    }

                    @Override
                    public void onError(int errorCode, String result) {
                        dismissLoading();
                        showToast(result);

                        // The logged reason treats 1052 as a duplicate order, which retires the
                        // nonce as on success; other errors keep the nonce and button so the user
                        // can retry.
                        if (errorCode == 1052) {
                            mPaymentMethodNonce = null;
                            findViewById(R.id.pay_btn).setEnabled(false);
                            findViewById(R.id.pay_btn).setVisibility(View.GONE);
                            findViewById(R.id.order_ll).setVisibility(View.GONE);
                        }
                        Map<String, String> map = new HashMap<>();
                        String reason = "";
                        if (errorCode == 1052) {
                            reason = "支付失败: 重复订单";
                        } else {
                            reason = "支付失败: " + errorCode;
                        }
                        map.put("payType", "PayPal");
                        map.put("payMoney", mMoney.toString());
                        map.put("result", "支付失败");
                        map.put("reason", reason);
                        StatInterface.getInstance().addData(map, "070507");
                    }
                });
    }

    /**
     * Formats with two decimals using the default locale's symbols: 9.9 gives "9.90" and 3 gives
     * "3.00", and a comma-decimal locale gives "9,90".
     */
    public static String doubleToString(double d) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }

    @OnClick(R.id.quit_cloud)
    public void onQuitCloudClick() {
        // Marks that the user left through the quit button before finishing.
        home = 1;
        finish();
    }

    @Override
    public void finish() {
        // Every call to finish, including the failure dialogs and the quit button, returns
        // RESULT_OK, so the caller must tell outcomes apart by the home and payStatus extras.
        Intent intent = new Intent();
        Bundle bd = new Bundle();
        bd.putInt("home", home);
        bd.putInt("payStatus", payStauts);
        intent.putExtras(bd);
        this.setResult(RESULT_OK, intent);
        super.finish();
    }
}
