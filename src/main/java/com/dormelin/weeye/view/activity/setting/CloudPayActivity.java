/*
 * Shows an order-confirmation screen for a cloud-storage plan or a traffic package and takes
 * payment through Alipay or through PayPal via Braintree, chosen by the user's country code.
 * initData reads the purchase from intent extras and picks the pay type and price format, then
 * initView shows the amount and, on the PayPal path, fetches a client token to build the
 * BraintreeFragment. On the Alipay path the pay button creates a server order, the order's pay URL
 * goes to the Alipay SDK on a worker thread, and the result comes back through mHandler. On the
 * PayPal path the button starts a one-time payment, and the nonce Braintree returns is sent to the
 * server with the order. finish hands payStatus and home back to the caller.
 */
package com.dormelin.weeye.view.activity.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.callback.IPayCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements the three Braintree listener interfaces so that configuration, created-nonce and
 * error callbacks from mBraintreeFragment arrive on this activity.
 */
public class CloudPayActivity extends BaseActivity implements ConfigurationListener, PaymentMethodNonceCreatedListener, BraintreeErrorListener {
    /**
     * What tag the pay thread sets on Alipay result messages; it is the only case handleMessage
     * acts on.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.account_name_tv)
    TextView account_name_tv;
    @BindView(R.id.order_amount)
    TextView order_amount;
    @BindView(R.id.order_amount_tv)
    TextView order_amount_tv;
    @BindView(R.id.order_num_tv)
    TextView order_num_tv;
    @BindView(R.id.order_ll)
    LinearLayout order_ll;
    @BindView(R.id.layout_order_amount)
    RelativeLayout layout_order_amount;
    @BindView(R.id.layout_order_num)
    RelativeLayout layout_order_num;
    @BindView(R.id.layout_account_name)
    RelativeLayout layout_account_name;

    final String EXTRA_PAYMENT_RESULT = "payment_result";
    final String EXTRA_DEVICE_DATA = "device_data";
    final String EXTRA_COLLECT_DEVICE_DATA = "collect_device_data";
    final String EXTRA_ANDROID_PAY_CART = "android_pay_cart";

    /**
     * Kept after initData so the traffic branches can read deviceId, uuid and packageId later,
     * when the order is created.
     */
    private Bundle bundle;
    /**
     * 0, 1 and 2 are sent as "M", "S" and "Y"; any other value sends an empty string.
     */
    private int mBuyType;
    private OrderInfo mOrderInfo;
    private int mAmount;
    /**
     * Price shown and charged; replaced by the server's payMoney when a created order reports a
     * different value.
     */
    private BigDecimal mMoney;
    /**
     * Client token from the server, used as the Braintree authorization.
     */
    private String mAuthorization = "";
    private String mDeviceData = "";
    private int mRecordType;
    /**
     * 0, 1 and 2 are sent as "3", "7" and "30"; any other value keeps the "30" default.
     */
    private int mRecordTimeType;
    private CameraInfo mCameraInfo;
    private String currencySymbol;
    private String currencyCode;
    /**
     * 1 selects Alipay and 2 selects PayPal; initData sets it from the country code before
     * initView reads it.
     */
    protected int mPayType = 1;
    protected BraintreeFragment mBraintreeFragment;
    private PaymentMethodNonce mPaymentMethodNonce;
    /**
     * Holds exactly one %s, which receives mMoney as a string.
     */
    private String mMoneyPriceFormat = "";
    /**
     * Stays 0 until a payment succeeds on either path, then 1; finish returns it to the caller.
     */
    private int payStauts = 0;
    /**
     * Not changed anywhere in this class, so finish always reports 0.
     */
    private int home = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_order_pay);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // initData has to run first because initView reads mMoney, mPayType and mMoneyPriceFormat.
        initData();
        initView();
    }

    @Override
    public void initData() {
        bundle = getIntent().getExtras();
        if (bundle == null) return;
        mAmount = bundle.getInt("amount", 0);
        // The money extra arrives as text so BigDecimal keeps its exact digits, for example "9.90"
        // prints back as "9.90" and not "9.9".
        mMoney = new BigDecimal(bundle.getString("money", "0"));
        currencySymbol = bundle.getString("currencySymbol", "");
        currencyCode = bundle.getString("currencyCode", "");
        mMoneyPriceFormat = "$%s";

        // Traffic purchases only set type here and read their ids from the bundle when the order
        // is created; every other purchase reads its plan options and camera now.
        if (bundle.getString("type", "").equals("TRAFFIC")) {
            type = "TRAFFIC";
        } else {
            mBuyType = bundle.getInt("buyType", 0);
            mRecordType = bundle.getInt("recordType", 0);
            mRecordTimeType = bundle.getInt("recordTimeType", 0);
            mCameraInfo = (CameraInfo) bundle.getSerializable("CameraInfo");
        }

        // "CN" selects Alipay with a yuan sign; any other country uses PayPal with the passed
        // currency symbol, or a dollar sign when none was passed, so symbol "€" and money "4.99"
        // display as "€4.99".
        if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")) {
            mPayType = 1;
            mMoneyPriceFormat = "￥%s";
        } else {
            mPayType = 2;
            if (!TextUtils.isEmpty(currencySymbol)) {
                mMoneyPriceFormat = currencySymbol + "%s";
            } else {
                mMoneyPriceFormat = "$%s";
            }
        }
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.device_cloud_confirm_order));
        // Restyles the pay button only when the app name matches one particular brand string.
        if (AppUtil.getAppName(this).equals("Arenti")) {
            findViewById(R.id.btn_pay).setBackground(getResources().getDrawable(R.drawable.arenti_btn_cloud_pay));
            ((TextView) findViewById(R.id.btn_pay)).setTextColor(Color.parseColor("#FFFFFF"));
        }
        order_amount.setText(String.format(mMoneyPriceFormat, mMoney.toString()));

        // The order-number and account rows stay hidden until an Alipay order or a PayPal nonce
        // exists to fill them.
        rightText.setVisibility(View.GONE);
        layout_order_num.setVisibility(View.GONE);
        layout_account_name.setVisibility(View.GONE);
        order_amount_tv.setText(String.format(mMoneyPriceFormat, mMoney.toString()));
        layout_order_amount.setVisibility(View.VISIBLE);
        // PayPal fetches its token at once so the BraintreeFragment exists before the button is
        // tapped; Alipay creates its order only when the button is tapped.
        if (mPayType == 2) {
            postPaypalPayToken();
            findViewById(R.id.alipay_rl).setVisibility(View.GONE);
            findViewById(R.id.paypal_rl).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.alipay_rl).setVisibility(View.VISIBLE);
            findViewById(R.id.paypal_rl).setVisibility(View.GONE);
        }
    }

    /**
     * Creates the server order and starts Alipay on success. paymentType is used only as the plan
     * order's payChannel; the traffic order sends mPayType instead.
     */
    private void postOrderData(int paymentType) {
        if (type.equals("TRAFFIC")) {
            String money = mMoney.toString();
            // The traffic order passes an empty nonce and returns raw JSON, which is parsed into
            // an OrderInfo below.
            FenrofenUser.getInstance().postTrafficPayOrderV2(bundle.getString("deviceId", ""), bundle.getString("uuid", ""), bundle.getString("packageId", ""), money, "", "" + mPayType, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    dismissLoading();
                    if (result != null) {
                        try {
                            OrderInfo orderInfo = JsonUtil.getOrderInfo(new BaseJSONObject(result));
                            mOrderInfo = orderInfo;
                            mOrderInfo.setPayStatus(0);
                            // The comparison is on text, so a local "9.9" against a server "9.90"
                            // also counts as a change and the server value is used.
                            if (!mOrderInfo.getPayMoney().toString().equals(mMoney.toString())) {
                                mMoney = mOrderInfo.getPayMoney();
                            }
                            order_amount.setText(String.format(Locale.CHINA, mMoneyPriceFormat, mMoney.toString()));
                            // Alipay launches as soon as the order exists, so the first tap both
                            // creates and pays; onPayCheckOut reuses mOrderInfo on later taps.
                            payAlipay(mOrderInfo.getPayUrl());
                            order_ll.setVisibility(View.VISIBLE);
                            layout_order_num.setVisibility(View.VISIBLE);
                            order_amount_tv.setText(String.format(Locale.CHINA, mMoneyPriceFormat, mMoney.toString()));
                            order_num_tv.setText(mOrderInfo.getOrderNum());
                            EventRecorder.recordActionCreateOrderCloudStorage(2, mMoney.toString(), bundle.getString("deviceId", ""), 1001);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String desc) {
                    dismissLoading();
                    showToast(desc);
                    // For error code 1052 the nonce is cleared and the pay button and order block
                    // are hidden, so the screen offers no retry.
                    if (errorCode == 1052) {
                        mPaymentMethodNonce = null;
                        findViewById(R.id.btn_pay).setEnabled(false);
                        findViewById(R.id.btn_pay).setVisibility(View.GONE);
                        order_ll.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Plan orders encode their options as strings; this mapping is repeated in
            // onPaymentMethodNonceCreated and both copies must change together.
            String deviceId = mCameraInfo.getDeviceID();
            String money = mMoney.toString();
            String amount = String.valueOf(mAmount);
            String buyType = "";
            switch (mBuyType) {
                case 0:
                    buyType = "M";
                    break;
                case 1:
                    buyType = "S";
                    break;
                case 2:
                    buyType = "Y";
                    break;
            }
            String recordTime = "30";
            switch (mRecordTimeType) {
                case 0:
                    recordTime = "3";
                    break;
                case 1:
                    recordTime = "7";
                    break;
                case 2:
                    recordTime = "30";
                    break;
            }
            String recordType = String.valueOf(mRecordType);

            String payChannel = String.valueOf(paymentType);
            // The empty string in the nonce position means no PayPal nonce is sent with an Alipay
            // order.
            FenrofenUser.getInstance().createPayPalOrder(deviceId, money, amount, buyType, recordTime, recordType, payChannel, "", new IPayCallback() {
                @Override
                public void onSuccess(OrderInfo orderInfo) {
                    dismissLoading();
                    mOrderInfo = orderInfo;
                    mOrderInfo.setPayStatus(0);
                    if (!mOrderInfo.getPayMoney().toString().equals(mMoney.toString())) {
                        mMoney = mOrderInfo.getPayMoney();
                    }
                    order_amount.setText(String.format(Locale.CHINA, mMoneyPriceFormat, mMoney.toString()));
                    payAlipay(mOrderInfo.getPayUrl());
                    order_ll.setVisibility(View.VISIBLE);
                    layout_order_num.setVisibility(View.VISIBLE);
                    order_amount_tv.setText(String.format(Locale.CHINA, mMoneyPriceFormat, mMoney.toString()));
                    order_num_tv.setText(mOrderInfo.getOrderNum());
                    EventRecorder.recordActionCreateOrderCloudStorage(2, mMoney.toString(), mCameraInfo.getDeviceID(), 1001);
                }

                @Override
                public void onError(int errorCode, String desc) {
                    dismissLoading();
                    showToast(desc);
                    EventRecorder.recordActionCreateOrderCloudStorage(2, mMoney.toString(), mCameraInfo.getDeviceID(), errorCode);
                }
            });
        }
    }

    /**
     * 支付宝支付业务
     *
     * @param sigPay
     */
    public void payAlipay(final String sigPay) {
        // payV2 waits for the Alipay flow to finish and is run off the main thread, so the result
        // is passed back to the UI thread through mHandler.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                EventRecorder.recordActionPayCloudStorageOrder("alipay",null,sigPay,"unkown");
                PayTask alipay = new PayTask(CloudPayActivity.this);
                Map<String, String> result = alipay.payV2(sigPay, true);
                // Message.obtain takes a message from the shared pool instead of allocating a new
                // one.
                Message msg = Message.obtain();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Empty unless initData found "TRAFFIC"; every later branch between traffic and plan purchases
     * compares against it.
     */
    private String type = "";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    Logger.i("tag", "--->支pay: resultStatus:" + resultStatus + "-----" + resultInfo + "___" + payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Marks success before leaving so that finish reports payStatus 1.
                        payStauts = 1;
                        Bundle bundle = new Bundle();
                        // Traffic purchases tell the success screen servicePackageType 2; plan
                        // purchases pass an empty bundle.
                        if (type.equals("TRAFFIC")) {
                            bundle.putInt("servicePackageType", 2);
                        }
                        startActivityWithBundle(CloudPaySuccessActivity.class, bundle);
                        EventRecorder.recordActionPayResultCloudStorage("ok","alipay");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败(比如网络原因导致的支付结果未更新)
                        if (TextUtils.equals(resultStatus, "8000")) {
                            CommonUtils.showToast(getString(R.string.toast_payment_result_confirmation));
                        } else {
                            CommonUtils.showToast(getString(R.string.toast_pay_fail));
                        }
                        EventRecorder.recordActionPayResultCloudStorage(resultStatus,"alipay");
                    }
                    break;
                }
            }
            // Returning false lets Handler.handleMessage run as well; it is not overridden here.
            return false;
        }
    });

    /**
     * Loading stays visible until the token call returns. Creating the fragment with this activity
     * is what connects the Braintree listeners above. A failed token request or a rejected token
     * each show a dialog whose button closes the screen.
     */
    public void postPaypalPayToken(){
        showLoadingWithText(getString(R.string.toast_wait));
        FenrofenUser.getInstance().getPayPalToken(new IStringResultCallback() {
            @Override
            public void onSuccess(String token) {
                dismissLoading();
                mAuthorization = token;
                try {
                    mBraintreeFragment = BraintreeFragment.newInstance(CloudPayActivity.this, mAuthorization);
                } catch (InvalidArgumentException e) {
                    CommonUtils.showDialog(CloudPayActivity.this, getString(R.string.cloud_init_pay_failed),
                            (dialog, which) -> CloudPayActivity.this.finish(), false);
                }
            }

            @Override
            public void onError(int errorCode, String desc) {
                dismissLoading();
                showToast(desc);
                CommonUtils.showDialog(CloudPayActivity.this, getString(R.string.cloud_init_pay_failed),
                        (dialog, which) -> CloudPayActivity.this.finish(), false);
            }
        });
    }

    /**
     * Builds a one-time PayPal request for the given amount text, labelled as a traffic package or
     * as cloud storage according to type.
     */
    private PayPalRequest getPayPalRequest(String mTotaMoney) {
        PayPalRequest request = new PayPalRequest(mTotaMoney);
        if (type.equals("TRAFFIC")) {
            request.displayName(getString(R.string.com_traffic_packet));
        } else {
            request.displayName(getString(R.string.cloud_storage_service));
        }
        return request;
    }

    @Override
    public void onConfigurationFetched(Configuration configuration) {
        // The extra defaults to true, so device data is collected unless the caller passes false.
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
    public void onError(Exception e) {
        CommonUtils.showToast(R.string.toast_pay_fail);
        // Only plan purchases record the event, because mCameraInfo is set only for them.
        if (!type.equals("TRAFFIC")) {
            EventRecorder.recordActionCreateOrderCloudStorage(1, mMoney.toString(), mCameraInfo.getDeviceID(), 1111111111);
        }
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        mPaymentMethodNonce = paymentMethodNonce;
        findViewById(R.id.btn_pay).setEnabled(true);
        findViewById(R.id.btn_pay).setVisibility(View.VISIBLE);
        findViewById(R.id.order_ll).setVisibility(View.VISIBLE);
        order_amount_tv.setText(String.format(mMoneyPriceFormat, mMoney.toString()));
        showOrderDetail(2);

        if (mPaymentMethodNonce instanceof PayPalAccountNonce) {
            PayPalAccountNonce paypalAccountNonce = (PayPalAccountNonce) mPaymentMethodNonce;
            String email = paypalAccountNonce.getEmail();
            String phone = paypalAccountNonce.getPhone();
            String nick = "";
            // Email is shown when present, otherwise the phone number, which may itself be empty.
            if (!TextUtils.isEmpty(email)) {
                nick = email;
            } else {
                nick = phone;
            }
            account_name_tv.setText(nick);
        }
        // Without a nonce nothing can be charged, so the server call is skipped.
        if (mPaymentMethodNonce == null) return;
        showLoadingWithText(getString(R.string.toast_wait));
        if (type.equals("TRAFFIC")) {
            String money = mMoney.toString();
            String nonce = mPaymentMethodNonce.getNonce();
            // Traffic charges go straight to the server with the nonce; on success the nonce is
            // cleared so it cannot be sent twice, and the screen closes after opening the success
            // page.
            FenrofenUser.getInstance().postTrafficPayOrder(bundle.getString("deviceId", ""), bundle.getString("uuid", ""), bundle.getString("packageId", ""), money, nonce, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    dismissLoading();
                    mPaymentMethodNonce = null;
                    findViewById(R.id.btn_pay).setEnabled(false);
                    findViewById(R.id.btn_pay).setVisibility(View.GONE);
                    order_ll.setVisibility(View.GONE);
                    payStauts = 1;
                    Bundle bundle1 = new Bundle();
                    // The traffic PayPal path sends servicePackageType 100 to the success screen,
                    // while the traffic Alipay path sends 2.
                    bundle1.putInt("servicePackageType", 100);
                    startActivityWithBundle(CloudPaySuccessActivity.class, bundle1);
                    // Closing here lets finish return payStatus 1 at once; the plan path below
                    // leaves this screen open.
                    finish();
                }

                @Override
                public void onError(int errorCode, String desc) {
                    dismissLoading();
                    showToast(desc);
                    if (errorCode == 1052) {
                        mPaymentMethodNonce = null;
                        findViewById(R.id.btn_pay).setEnabled(false);
                        findViewById(R.id.btn_pay).setVisibility(View.GONE);
                        order_ll.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            String deviceId = mCameraInfo.getDeviceID();
            String money = mMoney.toString();
            String amount = String.valueOf(mAmount);
            String buyType = "";
            switch (mBuyType) {
                case 0:
                    buyType = "M";
                    break;
                case 1:
                    buyType = "S";
                    break;
                case 2:
                    buyType = "Y";
                    break;
            }
            String recordTime = "30";
            switch (mRecordTimeType) {
                case 0:
                    recordTime = "3";
                    break;
                case 1:
                    recordTime = "7";
                    break;
                case 2:
                    recordTime = "30";
                    break;
            }
            String recordType = String.valueOf(mRecordType);

            // PayPal plan orders always use channel 2, whatever postOrderData would receive.
            String payChannel = String.valueOf(2);
            String nonce = mPaymentMethodNonce.getNonce();
            EventRecorder.recordActionPayCloudStorageOrder("paypal", nonce,null,"unkown");
            // The nonce is sent in the position where postOrderData passes an empty string.
            FenrofenUser.getInstance().createPayPalOrder(deviceId, money, amount, buyType, recordTime, recordType, payChannel, nonce, new IPayCallback() {
                @Override
                public void onSuccess(OrderInfo orderInfo) {
                    dismissLoading();
                    mPaymentMethodNonce = null;
                    findViewById(R.id.btn_pay).setEnabled(false);
                    findViewById(R.id.btn_pay).setVisibility(View.GONE);
                    order_ll.setVisibility(View.GONE);
                    payStauts = 1;
                    startActivityTo(CloudPaySuccessActivity.class);
                    EventRecorder.recordActionPayResultCloudStorage("ok","paypal");
                }

                @Override
                public void onError(int errorCode, String desc) {
                    dismissLoading();
                    showToast(desc);
                    if (errorCode == 1052) {
                        mPaymentMethodNonce = null;
                        findViewById(R.id.btn_pay).setEnabled(false);
                        findViewById(R.id.btn_pay).setVisibility(View.GONE);
                        order_ll.setVisibility(View.GONE);
                    }
                    EventRecorder.recordActionPayResultCloudStorage("" + errorCode,"paypal");
                }
            });
        }
    }

    /**
     * The parameter hides the field of the same name; 1 shows the order-number row and any other
     * value shows the account row.
     */
    public void showOrderDetail(int mPayType) {
        if (mPayType == 1) {
            findViewById(R.id.layout_order_num).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_account_name).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_order_num).setVisibility(View.GONE);
            findViewById(R.id.layout_account_name).setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_pay)
    public void onPayCheckOut() {
        // On PayPal the tap only opens the PayPal flow; charging happens later in
        // onPaymentMethodNonceCreated once a nonce exists.
        if (mPayType == 2) {
            PayPal.requestOneTimePayment(mBraintreeFragment, getPayPalRequest(String.valueOf(mMoney)));
        } else {
            // 支付宝支付
            if (mOrderInfo == null) {
                postOrderData(1);
            } else {
                payAlipay(mOrderInfo.getPayUrl());
                Logger.i("tag", "--->支pay: PayUrl:" + mOrderInfo.getPayUrl());
            }
        }
    }

    /**
     * Example: 3.456 gives "3.46" and 2 gives "2.00".
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("home", home);
        bundle.putInt("payStatus", payStauts);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
