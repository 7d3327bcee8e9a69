/*
 * Shows a 4G camera's data-plan state and sells data packets: the current quota with a status dot
 * and progress bar, pending pre-active packets, an optional free trial, a redeem-code entry and a
 * horizontal list of packets to buy. initData picks the starting pay method from the user's
 * country code and starts two SDK requests, one for packets and one for the SIM's quota. Their
 * callbacks only post message codes to mHandler, which runs dealPacket and dealTrafficNumber to
 * fill the views. A purchase goes from enterPay (month cap check) to a confirm sheet, then
 * showPayDialog, then Alipay, PayPal checkout or Google Play billing, and each reports back
 * through mHandler, onActivityResult or the billing callback. The device is identified either by a
 * scan-code uuid (poor-network mode) or by a device id, and every payment path reads the shared
 * selectedPacketPay, mPayType and packagePayList.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.fenrofen.base.alipay.PayResult;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.entity.app_bean.TrafficNumberBean;
import com.fenrofen.base.entity.app_bean.TrafficPacketBean;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.ArithUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DialogUtils;
import com.fenrofen.base.util.GooglePayManager;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.TimeUtil;
import app.dialog2.BottomDialog;
import com.fenrofen.base.view.widget.CustomInputDialog;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity;
import com.dormelin.weeye.view.adapter.SelectPaymentAdapter;
import com.dormelin.weeye.view.adapter.TrafficPacketHistoryAdapter;
import com.dormelin.weeye.view.adapter.TrafficPacketSlectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registered with ARouter under this path, so other modules can open the screen by route string as
 * well as by class.
 */
@Route(path = "/app/traffic/activity")
public class TrafficManagerActivity extends BaseActivity {

    /**
     * Message code for the Alipay result posted from payAlipay's worker thread; it must differ
     * from the 1001–1006 codes below because all of them share mHandler's switch.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Confirmation bottom sheet built in enterPay; a new one is created and assigned on every
     * pay-button press.
     */
    private Dialog alarmDialog;

    private RelativeLayout mLayoutDeviceInfo;
    private ImageView mIvCameraIcon;
    private TextView mTvDeviceNameInfo;

    private RelativeLayout mRlTraffic;
    private LinearLayout mLlCard;
    private TextView mTvCardNumber;
    private ImageView mIvCopy;

    private ImageView mIvExpand;

    private LinearLayout mLlNoUseTraffic;
    private LinearLayout mLlNoUseTrafficDetail;

    private TextView mTvTrafficNumberDate;
    private ProgressBar mPbTrafficBar;
    private TextView mTvTotalNumber;
    private TextView mTvSurplusIng;
    private TextView mTvUsedIng;
    private TextView mTvTrafficTip;

    /**
     * Rows for the remaining and used amounts; dealTrafficNumber hides two of them when the quota
     * is unlimited.
     */
    private LinearLayout ll_used_ing, ll_traffic_ing_remain, ll_traffic_remain;

    private RecyclerView rv_no_use_list;
    /**
     * Banner that initData makes visible only in poor-network mode and hides otherwise.
     */
    private LinearLayout ll_bad_net;

    private RelativeLayout mRlTrafficPacket;
    private TextView mTvTrafficPacketTitle;
    private TextView mTvTrafficPacketTitleAlert;
    private RecyclerView mRvTrafficPacket;
    private TextView mTvPrice;
    private TextView mBtnPay;
    /**
     * The two status images get the same red, yellow or blue dot from the quota balance;
     * tv_exchange opens the redeem-code input dialog.
     */
    private ImageView mIvTrafficStatus, mIvTrafficStatus2, tv_exchange;


    private TextView tv_packet_name;

    /**
     * Bound only when showTrafficStatistics inflates its dialog, so setTrafficData must run after
     * that binding.
     */
    private BarChart mBarChart;
    private TextView tv_no_record;

    /**
     * Set from the intent only in normal mode and left null in poor-network mode, so code that
     * reads it checks isNetWorkBad first.
     */
    public CameraInfo cameraInfo;
    /**
     * Device id in normal mode; requests pass it together with a null uuid.
     */
    private String deviceID;
    /**
     * Scan-code uuid in poor-network mode; requests pass it together with a null device id.
     */
    private String uuid;
    /**
     * Read once from the intent extras; chooses which identifier every request sends and whether
     * the device header and traffic card are shown.
     */
    private boolean isNetWorkBad;

    /**
     * The layout must be set before initView because initView looks up every view by id and then
     * starts loading data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_manager);
        initView();
    }

    /**
     * Binds all views and then calls initData last, so the data callbacks never see unbound
     * fields.
     */
    @Override
    public void initView() {
        super.initView();

        setTitle(getString(R.string.com_traffic_manager));
        mLayoutDeviceInfo = findViewById(R.id.layout_device_info);
        mIvCameraIcon = findViewById(R.id.ivCameraIcon);
        mTvDeviceNameInfo = findViewById(R.id.tv_device_name_info);

        mRlTraffic = findViewById(R.id.rl_traffic);
        mLlCard = findViewById(R.id.ll_card);
        mTvCardNumber = findViewById(R.id.tv_card_number);
        mIvCopy = findViewById(R.id.iv_copy);
        mTvTrafficNumberDate = findViewById(R.id.tv_traffic_number_date);
        mPbTrafficBar = findViewById(R.id.pb_traffic_bar);
        mTvTotalNumber = findViewById(R.id.tv_total_number);
        mTvSurplusIng = findViewById(R.id.tv_surplus_ing);
        mTvUsedIng = findViewById(R.id.tv_used_ing);
        mTvTrafficTip = findViewById(R.id.tv_traffic_tip);
        mLlNoUseTraffic = findViewById(R.id.ll_no_use_traffic);
        mLlNoUseTrafficDetail = findViewById(R.id.ll_no_use_traffic_detail);
        ll_used_ing = (LinearLayout) findViewById(R.id.ll_used_ing);
        ll_traffic_ing_remain = (LinearLayout) findViewById(R.id.ll_traffic_ing_remain);
        rv_no_use_list = (RecyclerView) findViewById(R.id.rv_no_use_list);
        ll_bad_net = (LinearLayout) findViewById(R.id.ll_bad_net);
        mIvExpand = findViewById(R.id.iv_expand);

        mRlTrafficPacket = findViewById(R.id.rl_traffic_packet);
        mTvTrafficPacketTitle = findViewById(R.id.tv_traffic_packet_title);
        mTvTrafficPacketTitleAlert = findViewById(R.id.tv_traffic_packet_title_alert);
        mRvTrafficPacket = findViewById(R.id.rv_traffic_packet);
        mTvPrice = findViewById(R.id.tv_price);
        mBtnPay = findViewById(R.id.btn_pay);
        mIvTrafficStatus = findViewById(R.id.iv_traffic_status);
        mIvTrafficStatus2 = findViewById(R.id.iv_traffic_status2);
        tv_exchange = findViewById(R.id.tv_exchange);
        ll_traffic_remain = (LinearLayout) findViewById(R.id.ll_traffic_remain);
        tv_packet_name = (TextView) findViewById(R.id.tv_packet_name);

        // The trial-offer views are bound here although their fields are declared further down;
        // setTrial fills them once the packet list arrives.
        mRlTrial = findViewById(R.id.rl_trial);
        mTvTrialTraffic = findViewById(R.id.tv_trial_traffic);
        mTvTrialTrafficTime = findViewById(R.id.tv_trial_traffic_time);
        mTvTrailGet = findViewById(R.id.tv_trail_get);

        // Purchasable packets scroll horizontally; the pre-active packet list gets a vertical
        // manager in initData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTrafficPacket.setLayoutManager(linearLayoutManager);
        initData();
    }

    /**
     * The launch extras, kept so the order-history screen gets the same extras and
     * createAliPayOrder can read "deviceId" from them.
     */
    private Bundle bundle;

    private CustomInputDialog customInputDialog;

    /**
     * Last parsed packet response; setTrial reads its trial flag and enterPay reads its month
     * limit.
     */
    private TrafficPacketBean response;

    /**
     * Chooses the pay method, identifies the device, starts both loads and wires the pay, order
     * and redeem buttons.
     */
    @Override
    public void initData() {
        super.initData();
        bundle = getIntent().getExtras();
        isNetWorkBad = bundle.getBoolean("isNetWorkBad", false);

        // A "CN" country code starts on Alipay (1) and any other on Google Play (3);
        // setCurrentPackagePayList or the payment dialog may later change mPayType to PayPal (2).
        if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")) {// 中国地区
            mPayType = 1;
        } else {
            mPayType = 3;
        }

        // The billing connection is opened only for Google Play and registers callback, which
        // later receives every purchase update.
        if (mPayType == 3) {
            GooglePayManager.getInstance().startConnection(TrafficManagerActivity.this, callback);
        }

        // In poor-network mode the uuid identifies the device and the device header is hidden; the
        // two requests run side by side and each reports to mHandler on its own.
        if (isNetWorkBad) {
            uuid = bundle.getString("SCAN_CODE_UUID", "");
            mLayoutDeviceInfo.setVisibility(View.GONE);
            ll_bad_net.setVisibility(View.VISIBLE);
            getTrafficPacket(uuid, null);
            getTrafficNumber(uuid, null);
        } else {
            // Normal mode: the serialized CameraInfo supplies the icon, name and device id used by
            // the two requests.
            if (null != bundle) {
                cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            } else {
                finish();
            }
            ll_bad_net.setVisibility(View.GONE);
            ((com.bumptech.glide.RequestBuilder) Glide.with(TrafficManagerActivity.this)
                    .load(cameraInfo.getDeviceIcon())
                    .error(R.drawable.ic_default_ipc))
                    .into(mIvCameraIcon);
            mTvDeviceNameInfo.setText(cameraInfo.getDeviceName());
            rv_no_use_list.setLayoutManager(new LinearLayoutManager(this));
            // A tag of false marks the pre-active list as collapsed; the expand toggle in
            // dealTrafficNumber flips it.
            mIvExpand.setTag(false);
            deviceID = cameraInfo.getDeviceID();
            getTrafficPacket(null, deviceID);
            getTrafficNumber(null, deviceID);
        }
        // The adapter keeps a reference to preActivePackageList, which dealTrafficNumber changes
        // in place and then notifies, so that list object must not be replaced.
        trafficPacketHistoryAdapter = new TrafficPacketHistoryAdapter(preActivePackageList, R.layout.traffic_packet_history_item);
        rv_no_use_list.setAdapter(trafficPacketHistoryAdapter);
        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedPacketPay stays null until the packet list has loaded and setPacketPrice
                // ran, so earlier taps do nothing.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    if (selectedPacketPay != null) {
                        enterPay();

                    }
                }
            }
        });
        // rightText comes from the base activity; it opens the order history and passes on the
        // original launch extras.
        rightText.setText(getString(R.string.cloud_pay_my_order));
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    startActivityWithBundle(TrafficMyOrderActivity.class, bundle);
                }
            }
        });
        tv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // Redeem-code dialog: an empty entry shows a toast and returns before dismiss,
                    // so the dialog stays open for another try.
                    customInputDialog = CommonUtils.showInputDlg(TrafficManagerActivity.this,
                            getString(R.string.alert_tips),
                            getString(R.string.device_cloud_activation_please),
                            getString(R.string.alert_siren_activate),
                            (dialog, which) -> {
                                Logger.i("====>兑换码", customInputDialog.getMessage());
                                if (TextUtils.isEmpty(customInputDialog.getMessage())) {
                                    CommonUtils.showToast(R.string.device_cloud_activation_empty);
                                    return;
                                }
                                // The code is redeemed against the uuid in poor-network mode and
                                // against the camera's device id otherwise.
                                if (isNetWorkBad) {
                                    getTrafficCode(uuid, null, customInputDialog.getMessage());
                                } else {
                                    getTrafficCode(null, cameraInfo.getDeviceID(), customInputDialog.getMessage());
                                }
                                dialog.dismiss();
                            },
                            getString(R.string.com_cancel),
                            (dialog, which) -> {
                                dialog.dismiss();
                            },
                            true
                    );
                }
            }
        });
    }

    /**
     * 1 is Alipay, 2 is PayPal and 3 is Google Play, matching the item types from initPaymentData
     * and the dispatch in showPayDialog.
     */
    private int mPayType;
    private TextView mTvTrialTraffic;
    private TextView mTvTrialTrafficTime;
    private TextView mTvTrailGet;
    private RelativeLayout mRlTrial;
    /**
     * Order returned by the last Alipay order request; its pay URL is handed to payAlipay.
     */
    private OrderInfo mOrderInfo;

    /**
     * Adds up the months already bought plus the selected packet and refuses the purchase if the
     * total passes the limit. Meal type "s" counts 3 months, "x" 6, "y" 12, any other non-empty
     * type 1, and an empty type counts 0. For example, two pending "x" packets (12) plus a current
     * "s" quota (3) plus a selected "m" packet (1) give 16, which is over the default limit of 12,
     * so a toast is shown.
     */
    private void enterPay() {
        int totalMonth = 0;
        if (preActivePackageTotalList != null) {
            for (int i = 0; i < preActivePackageTotalList.size(); i++) {
                if (!TextUtils.isEmpty(preActivePackageTotalList.get(i).getMealType())) {
                    if (preActivePackageTotalList.get(i).getMealType().equalsIgnoreCase("s")) {
                        totalMonth = totalMonth + 3;
                    } else if (preActivePackageTotalList.get(i).getMealType().equalsIgnoreCase("x")) {
                        totalMonth = totalMonth + 6;
                    } else if (preActivePackageTotalList.get(i).getMealType().equalsIgnoreCase("y")) {
                        totalMonth = totalMonth + 12;
                    } else {
                        totalMonth = totalMonth + 1;
                    }
                }
            }
        }
        // The current quota's meal type is counted like a pending packet; it is read through the
        // getter spelled getMearlType.
        if (trafficNumberBean != null && trafficNumberBean.getResultData() != null && trafficNumberBean.getResultData().getSubscriberQuota() != null) {
            TrafficNumberBean.ResultDataDTO.SubscriberQuotaDTO subscriberQuota = trafficNumberBean.getResultData().getSubscriberQuota();
            if (!TextUtils.isEmpty(subscriberQuota.getMearlType())) {
                if (subscriberQuota.getMearlType().equalsIgnoreCase("s")) {
                    totalMonth = totalMonth + 3;
                } else if (subscriberQuota.getMearlType().equalsIgnoreCase("x")) {
                    totalMonth = totalMonth + 6;

                } else if (subscriberQuota.getMearlType().equalsIgnoreCase("y")) {
                    totalMonth = totalMonth + 12;

                } else {
                    totalMonth = totalMonth + 1;
                }
            }
        }
        if (selectedPacketPay != null && !TextUtils.isEmpty(selectedPacketPay.getMealType())) {
            if (selectedPacketPay.getMealType().equalsIgnoreCase("s")) {
                totalMonth = totalMonth + 3;
            } else if (selectedPacketPay.getMealType().equalsIgnoreCase("x")) {
                totalMonth = totalMonth + 6;

            } else if (selectedPacketPay.getMealType().equalsIgnoreCase("y")) {
                totalMonth = totalMonth + 12;

            } else {
                totalMonth = totalMonth + 1;
            }
        }
        // The limit is 12 months unless the packet response gives a positive maxMonthQuantity.
        int trafficMax = 12;
        if (response != null && response.getMaxMonthQuantity() > 0) {
            trafficMax = response.getMaxMonthQuantity();
        }
        if (totalMonth > trafficMax) {
            showToast(getString(R.string.com_buy_traffic_packet_more));
            return;
        }

        // Bottom sheet asking for confirmation; only its go button leads on to the payment-method
        // dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_4g_traffic_sim, null);
        alarmDialog = new BottomDialog(this, view, true);
        RelativeLayout rl_top = view.findViewById(R.id.rl_top);
        TextView tv_go = view.findViewById(R.id.tv_go);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alarmDialog.dismiss();

            }
        });
        // The sheet is dismissed before showPayDialog so that the two dialogs are not stacked.
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    alarmDialog.dismiss();
                    showPayDialog();
                }
            }
        });
        alarmDialog.show();
    }

    /**
     * Service type sent with PayPal and Google orders and to the success screen; nothing in this
     * class assigns it another value.
     */
    private int servicePackageType = 2;

    /**
     * PayPal path: asks the server for a checkout URL and opens it in PaypalCheckoutActivity under
     * request code 100, whose result onActivityResult handles.
     */
    private void createPaymentOrder(String money, int payWay, int quantity, String productId, List<String> deviceIds, String moneyUnit) {
        showLoading();
        FenrofenUser.getInstance().createPaymentOrder(servicePackageType, money, payWay, quantity, productId, deviceIds, moneyUnit, uuid, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                // Any reply that is not an http URL only closes the loading indicator, with no
                // message and no checkout.
                if (TextUtils.isEmpty(data) || !data.startsWith("http")) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", data);
                bundle.putBoolean("subscribe", false);
                bundle.putInt("servicePackageType", servicePackageType);
                startActivityForResultWithBundle(PaypalCheckoutActivity.class, bundle, 100);
            }

            @Override
            public void onError(int errorCode, String description) {
                dismissLoading();
                showToast(R.string.apple_pay_create_order_failed);
            }
        });
    }

    private TrafficNumberBean trafficNumberBean;
    /**
     * Message codes that SDK callbacks post to mHandler, so the view updates run on the handler's
     * thread and not on the callback's.
     */
    private final int GET_4G_TRAFFIC_PACKET_SUCCESS = 1001;
    private final int GET_4G_TRAFFIC_PACKET_FAIL = 1002;
    private final int GET_4G_TRAFFIC_NUMBER_SUCCESS = 1003;
    private final int GET_4G_TRAFFIC_NUMBER_FAIL = 1004;
    private final int SET_TRAFFIC_TRIAL_SUCCESS = 1005;
    private final int SET_TRAFFIC_TRIAL_FAIL = 1006;

    /**
     * Loads the SIM number, current quota, pending packets and usage history. No loading indicator
     * is shown; an empty or unparseable reply posts nothing, and the failure code is ignored by
     * mHandler.
     */
    private void getTrafficNumber(String scan_code_uuid, String devId) {
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        FenrofenUser.getInstance().getTrafficNumber(scan_code_uuid, devId, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    // Replaced on every reply; the copy and expand listeners read the field when
                    // clicked, so they always use the latest bean.
                    trafficNumberBean = GsonUtil.fromJson(data, TrafficNumberBean.class);
                    if (trafficNumberBean != null) {
                        mHandler.sendEmptyMessage(GET_4G_TRAFFIC_NUMBER_SUCCESS);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String description) {
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_NUMBER_FAIL);
            }
        });
    }

    /**
     * Loads the purchasable and trial packets behind a loading indicator that each reply path
     * below dismisses through a SUCCESS or FAIL message. When offline it returns before showing
     * the indicator.
     */
    private void getTrafficPacket(String scan_code_uuid, String devId) {
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        showLoading();
        FenrofenUser.getInstance().get4GDeviceFlowV3(scan_code_uuid, devId, "2", new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    response = GsonUtil.fromJson(data, TrafficPacketBean.class);
                    if (response != null) {
                        totalPackagePayList = response.getPackageList();
                        // The three pay buckets are rebuilt only when the new list has entries;
                        // with an empty list they keep their old contents and dealPacket shows the
                        // unsupported-area dialog.
                        if (totalPackagePayList != null && totalPackagePayList.size() > 0) {
                            aliPackageList.clear();
                            paypalPackageList.clear();
                            googlePackageBeanList.clear();
                            for (int i = 0; i < totalPackagePayList.size(); i++) {
                                // Type "0" marks the trial packet, which setTrial shows separately
                                // and which is kept out of the buckets; a missing type counts as
                                // purchasable, and packets whose payType is not 1, 2 or 3 are
                                // dropped.
                                if (TextUtils.isEmpty(totalPackagePayList.get(i).getType()) || !totalPackagePayList.get(i).getType().equals("0")) {
                                    if (totalPackagePayList.get(i).getPayType() == 1) {
                                        aliPackageList.add(totalPackagePayList.get(i));
                                    } else if (totalPackagePayList.get(i).getPayType() == 2) {
                                        paypalPackageList.add(totalPackagePayList.get(i));
                                    } else if (totalPackagePayList.get(i).getPayType() == 3) {
                                        googlePackageBeanList.add(totalPackagePayList.get(i));
                                    }
                                }
                            }
                        }
                        // Google product details are fetched only when Google Play is the current
                        // method and Google packets exist; otherwise the list is shown as parsed.
                        if (googlePackageBeanList != null && googlePackageBeanList.size() > 0 && mPayType == 3) {
                            queryGooglePayProductListDetails();
                        } else {
                            mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_SUCCESS);
                        }
                    } else {
                        mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_FAIL);
                }
            }

            @Override
            public void onError(int errorCode, String description) {
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_FAIL);
            }
        });
    }

    private void queryGooglePayProductListDetails() {
        GooglePayManager.getInstance().queryProductList4GDetails(googlePackageBeanList, new GooglePayManager.QueryProduct4GCallback() {
            @Override
            public void onQuerySuccess(List<TrafficPacketBean.PackageListDTO> packageBeanList) {
                // The list reference is replaced with the one returned with details;
                // setCurrentPackagePayList later picks up this new reference.
                googlePackageBeanList = packageBeanList;
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_SUCCESS);
            }

            @Override
            public void onQueryFailed(String listToString) {
                // A failed detail query still reports success, so the Google packets are shown as
                // the server sent them.
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_SUCCESS);
            }
        });
    }

    /**
     * Redeems an exchange code; success opens the success screen with service type 200 without
     * reloading the quota here, and failure maps errorCode to a text through
     * CommonUtils.getRequestDesc.
     */
    private void getTrafficCode(String scan_code_uuid, String devId, String exchangeCode) {
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        FenrofenUser.getInstance().getTrafficCode(scan_code_uuid, devId, exchangeCode, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                Bundle bundle = new Bundle();
                bundle.putInt("servicePackageType", 200);
                startActivityWithBundle(CloudPaySuccessActivity.class, bundle);
            }

            @Override
            public void onError(int errorCode, String description) {
                showToast(CommonUtils.getRequestDesc(TrafficManagerActivity.this, errorCode));
            }
        });
    }

    /**
     * Claims the free trial; it sends both uuid and deviceID, one of which is null depending on
     * the mode.
     */
    private void getTrafficTrial() {
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        showLoading();
        FenrofenUser.getInstance().getTrafficTrial(uuid, deviceID, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                mHandler.sendEmptyMessage(SET_TRAFFIC_TRIAL_SUCCESS);
            }

            @Override
            public void onError(int errorCode, String description) {
                mHandler.sendEmptyMessage(SET_TRAFFIC_TRIAL_FAIL);
            }
        });
    }


    /**
     * Renders trafficNumberBean: SIM number, the status dot, unused packets and current quota.
     * A null getResultData() leaves the unused-packet and quota sections empty.
     */
    private void dealTrafficNumber() {
        // The copy button gets a listener only when a SIM id exists.
        if (!TextUtils.isEmpty(trafficNumberBean.getSimID())) {
            mTvCardNumber.setText(trafficNumberBean.getSimID());
            mIvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtil.isDoubleClick()) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(trafficNumberBean.getSimID());
                        showToast(getString(R.string.toast_copy_success));
                    }
                }
            });
        }
        if (trafficNumberBean.getResultData() != null && trafficNumberBean.getResultData().getSubscriberQuota() != null) {
            TrafficNumberBean.ResultDataDTO.SubscriberQuotaDTO subscriberQuota = trafficNumberBean.getResultData().getSubscriberQuota();
            // The status dot is red when compareNumber against "0" returns 0, yellow when it
            // returns -1 against "100", and blue otherwise.
            if (!TextUtils.isEmpty(subscriberQuota.getQtabalance())) {
                if (ArithUtil.compareNumber(subscriberQuota.getQtabalance(), "0") == 0) {
                    mIvTrafficStatus.setImageDrawable(getDrawable(R.drawable.shape_bg_oval_red));
                    mIvTrafficStatus2.setImageDrawable(getDrawable(R.drawable.shape_bg_oval_red));
                } else if (ArithUtil.compareNumber(subscriberQuota.getQtabalance(), "100") == -1) {
                    mIvTrafficStatus.setImageDrawable(getDrawable(R.drawable.shape_bg_oval_yellow));
                    mIvTrafficStatus2.setImageDrawable(getDrawable(R.drawable.shape_bg_oval_yellow));
                } else {
                    mIvTrafficStatus.setImageDrawable(getDrawable(R.drawable.shape_bg_oval_blue));
                    mIvTrafficStatus2.setImageDrawable(getDrawable(R.drawable.shape_bg_oval_blue));

                }
            }
        }
        // preActivePackageTotalList keeps every pending packet for enterPay's month total, while
        // preActivePackageList holds what the history adapter displays.
        if (trafficNumberBean.getResultData() != null && trafficNumberBean.getResultData().getPreActivePackageList() != null && trafficNumberBean.getResultData().getPreActivePackageList().size() > 0) {
            preActivePackageList.clear();
            preActivePackageTotalList.clear();
            preActivePackageList.addAll(trafficNumberBean.getResultData().getPreActivePackageList());
            preActivePackageTotalList.addAll(trafficNumberBean.getResultData().getPreActivePackageList());
            if (preActivePackageList.size() > 0) {
                mRlTraffic.setVisibility(View.VISIBLE);
                // A single pending packet is shown without a toggle; with more than one, only the
                // first is shown and the expand toggle appears.
                if (preActivePackageList.size() == 1) {
                    trafficPacketHistoryAdapter.notifyDataSetChanged();
                    mIvExpand.setVisibility(View.GONE);
                } else {
                    preActivePackageList.clear();
                    preActivePackageList.add(trafficNumberBean.getResultData().getPreActivePackageList().get(0));

                    trafficPacketHistoryAdapter.notifyDataSetChanged();
                    mIvExpand.setVisibility(View.VISIBLE);
                    // The listener is set again on every refresh; it rebuilds the displayed list
                    // from the bean, not from preActivePackageTotalList.
                    mIvExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A TRUE tag means expanded; a false or missing tag (the tag is never
                            // set in poor-network mode) counts as collapsed, so the first tap
                            // expands.
                            if (Boolean.TRUE.equals(mIvExpand.getTag())) {//true
                                mIvExpand.setTag(false);
                                preActivePackageList.clear();
                                preActivePackageList.add(trafficNumberBean.getResultData().getPreActivePackageList().get(0));
                                trafficPacketHistoryAdapter.notifyDataSetChanged();
                                mIvExpand.setImageResource(R.drawable.ic_traffic_manager_expand_more);
                            } else {
                                mIvExpand.setTag(true);
                                preActivePackageList.clear();
                                preActivePackageList.addAll(trafficNumberBean.getResultData().getPreActivePackageList());
                                trafficPacketHistoryAdapter.notifyDataSetChanged();
                                mIvExpand.setImageResource(R.drawable.ic_traffic_manager_hidden_more);
                            }
                        }
                    });
                }
            } else {
                if (isNetWorkBad) {
                    mRlTraffic.setVisibility(View.VISIBLE);
                } else {
                    mRlTraffic.setVisibility(View.GONE);
                }
                mLlNoUseTraffic.setVisibility(View.GONE);
            }
        } else {
            // With no pending packets both lists are cleared, so enterPay's total no longer counts
            // packets from an earlier reply; the card stays visible only in poor-network mode.
            if (isNetWorkBad) {
                mRlTraffic.setVisibility(View.VISIBLE);
            } else {
                mRlTraffic.setVisibility(View.GONE);
            }
            mLlNoUseTraffic.setVisibility(View.GONE);
            preActivePackageList.clear();
            preActivePackageTotalList.clear();
            trafficPacketHistoryAdapter.notifyDataSetChanged();
        }
        // A current quota forces the traffic card visible even if a branch above hid it, so this
        // block must come after the pending-packet handling.
        if (trafficNumberBean.getResultData() != null && trafficNumberBean.getResultData().getSubscriberQuota() != null) {
            mRlTraffic.setVisibility(View.VISIBLE);
            TrafficNumberBean.ResultDataDTO.SubscriberQuotaDTO subscriberQuota = trafficNumberBean.getResultData().getSubscriberQuota();
            ll_traffic_remain.setVisibility(View.VISIBLE);

            // Packet label is the quota's money followed by the period suffix from
            // getDataToPacket.
            tv_packet_name.setText(subscriberQuota.getMoney() + getDataToPacket(subscriberQuota.getMearlType()));
            if (!TextUtils.isEmpty(subscriberQuota.getExpireTime())) {
                // The expire time is parsed as a long and formatted by TimeUtil.toNYR; a
                // non-numeric value makes Long.parseLong throw.
                mTvTrafficNumberDate.setText(TimeUtil.toNYR(Long.parseLong(subscriberQuota.getExpireTime())) +
                        getString(R.string.device_cloud_expire));
            }
            // An unlimited quota fills the bar, hides the remaining and used rows, and shows the
            // "lots of" text as the total.
            if (subscriberQuota.getUnlimited() == 1) {
                mPbTrafficBar.setProgress(100);
                ll_traffic_ing_remain.setVisibility(View.GONE);
                ll_used_ing.setVisibility(View.GONE);
                mTvTotalNumber.setText(getString(R.string.traffic_lots_of));
            } else {
                // Progress is the balance divided by the total, times 100, parsed as an int; for
                // example a 250 MB balance of 1000 MB gives 25.
                if (!TextUtils.isEmpty(subscriberQuota.getQtaconsumption()) && !TextUtils.isEmpty(subscriberQuota.getQtavalue())) {
                    String percent = ArithUtil.division(subscriberQuota.getQtabalance(), subscriberQuota.getQtavalue(), 2, 5);
                    percent = ArithUtil.multiplication(percent, "100", 0, 5);
                    mPbTrafficBar.setProgress(Integer.parseInt(percent));
                }

                // The figures are shown as returned with an "MB" suffix; blank total or used
                // values leave those labels unchanged.
                mTvSurplusIng.setText(subscriberQuota.getQtabalance() + "MB");
                if (!TextUtils.isEmpty(subscriberQuota.getQtavalue()))
                    mTvTotalNumber.setText(subscriberQuota.getQtavalue() + "MB");
                if (!TextUtils.isEmpty(subscriberQuota.getQtaconsumption())) {
                    mTvUsedIng.setText(subscriberQuota.getQtaconsumption() + "MB");
                }
            }
        }

        // The pending-packet section is made visible only at the end, once the list holds entries;
        // the branches above only ever hide it.
        if (preActivePackageList.size() > 0) {
            mLlNoUseTraffic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Full list from the last packet reply, trial packet included; dealPacket checks it to decide
     * between the shop and the unsupported-area dialog.
     */
    private List<TrafficPacketBean.PackageListDTO> totalPackagePayList = new ArrayList<>();
    /**
     * Points at one of the three bucket lists by reference, chosen by setCurrentPackagePayList;
     * the packet adapter and the pay paths read it.
     */
    private List<TrafficPacketBean.PackageListDTO> packagePayList = new ArrayList<>();
    /**
     * Google Play packets; queryGooglePayProductListDetails may swap in a new list object.
     */
    private List<TrafficPacketBean.PackageListDTO> googlePackageBeanList = new ArrayList<>();//谷歌支付
    private List<TrafficPacketBean.PackageListDTO> paypalPackageList = new ArrayList<>();//paypal支付
    private List<TrafficPacketBean.PackageListDTO> aliPackageList = new ArrayList<>();
    private TrafficPacketHistoryAdapter trafficPacketHistoryAdapter;
    private TrafficPacketSlectAdapter trafficPacketSlectAdapter;

    /**
     * Displayed pending packets, shared with trafficPacketHistoryAdapter; only changed in place.
     */
    private List<TrafficNumberBean.ResultDataDTO.PreActivePackageListDTO> preActivePackageList = new ArrayList<>();
    /**
     * All pending packets, used only for enterPay's month total.
     */
    private List<TrafficNumberBean.ResultDataDTO.PreActivePackageListDTO> preActivePackageTotalList = new ArrayList<>();
    /**
     * Created with the activity and bound to the looper of the thread that builds it; SDK
     * callbacks and the Alipay thread post message codes here, and each case updates views.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case GET_4G_TRAFFIC_PACKET_SUCCESS:
                    dismissLoading();
                    dealPacket();
                    break;
                case GET_4G_TRAFFIC_PACKET_FAIL:
                    dismissLoading();
                    break;
                case GET_4G_TRAFFIC_NUMBER_SUCCESS:
                    dealTrafficNumber();
                    break;
                case GET_4G_TRAFFIC_NUMBER_FAIL:
                    break;
                // msg.obj is the result map from PayTask.payV2, wrapped in PayResult to read the
                // status.
                case SDK_PAY_FLAG://alipay
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Logger.i("tag", "--->支pay: resultStatus:" + resultStatus);
                    // Status "9000" opens the success screen, reloads the quota for the current
                    // identifier and records "ok"; any other status records the raw status with
                    // the event.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("servicePackageType", servicePackageType);
                        startActivityWithBundle(CloudPaySuccessActivity.class, bundle);
                        if (isNetWorkBad) {
                            getTrafficNumber(uuid, null);

                        } else {
                            getTrafficNumber(null, cameraInfo.getDeviceID());

                        }
                        EventRecorder.recordActionPayResultCloudStorage("ok", "alipay");
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        CommonUtils.showToast(TextUtils.equals(resultStatus, "8000") ?
                                getString(R.string.toast_payment_result_confirmation) : getString(R.string.toast_pay_fail));
                        EventRecorder.recordActionPayResultCloudStorage(resultStatus, "alipay");
                    }
                    break;
                case SET_TRAFFIC_TRIAL_SUCCESS:
                    dismissLoading();
                    mRlTrial.setVisibility(View.GONE);
                    // Reloads the quota after the trial is granted so the new allowance shows;
                    // both identifiers are passed, and one of them is null.
                    getTrafficNumber(uuid, deviceID);
                    CommonUtils.showDlg(TrafficManagerActivity.this,
                            getString(R.string.alert_tips),
                            getString(R.string.traffic_get_success),
                            getString(R.string.com_ok),
                            (dialog, which) -> {
                                dialog.dismiss();
                            },
                            null, null,
                            true
                    );
                    break;

                case SET_TRAFFIC_TRIAL_FAIL:
                    dismissLoading();
                    showToast(getString(R.string.traffic_get_fail));
                    break;
                default:
                    break;
            }
            // Returning false leaves the message open to the Handler's default handling.
            return false;
        }
    });
    /**
     * The packet whose price is displayed; setPacketPrice and switchPackageInfo set it, and every
     * pay path and handlePurchase read it.
     */
    private TrafficPacketBean.PackageListDTO selectedPacketPay;

    /**
     * Runs on the packet SUCCESS message, so response is non-null; the trial card is set first
     * because it reads the full response list.
     */
    private void dealPacket() {
        setTrial();
        // With packets available, the list for the current method is chosen before the payment
        // items and the adapter are built; setAdapter then selects the first packet.
        if (totalPackagePayList != null && totalPackagePayList.size() > 0) {
            setCurrentPackagePayList();
            initPaymentData(TrafficManagerActivity.this);
            setAdapter();
        } else {
            // With no packets at all, a dialog offers to open the feedback screen by route with
            // customer-service extras.
            Logger.i("get4GDeviceFlow", "2");
            CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.com_not_support_area),
                    getString(R.string.device_alert_link_customer),
                    (dialog, which) -> {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("KEY_CUS_CLOUDTYPE", 1);
                        bundle.putString("buildDefault", "Y");
                        bundle.putBoolean("isShowRoute", false);
                        bundle.putBoolean("isFail", false);
                        ARouterUtil.goActivity("/app/problem/feedback/activity", bundle);
                    },
                    getString(R.string.com_cancel),
                    (dialog, which) -> {
                        dialog.dismiss();
                    },
                    false
            );
        }
    }

    /**
     * A new adapter is built on each packet load, and the first packet is preselected so the price
     * label and selectedPacketPay are filled at once.
     */
    private void setAdapter() {
        trafficPacketSlectAdapter = new TrafficPacketSlectAdapter(packagePayList, R.layout.traffic_packet_item);
        mRvTrafficPacket.setAdapter(trafficPacketSlectAdapter);
        setPacketPrice(0);
        trafficPacketSlectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The adapter index is updated before the price, so the highlight and
                // selectedPacketPay point at the same position.
                trafficPacketSlectAdapter.setIndex(position);
                setPacketPrice(position);
            }
        });
    }

    /**
     * Google Play falls back to PayPal when no Google packets exist, and mPayType is changed to 2
     * for good; with neither list filled packagePayList keeps its earlier reference.
     */
    private void setCurrentPackagePayList() {
        if (mPayType == 1) {
            packagePayList = aliPackageList;
        } else if (mPayType == 2) {
            packagePayList = paypalPackageList;
        } else if (mPayType == 3) {
            if (googlePackageBeanList.size() > 0) {
                packagePayList = googlePackageBeanList;
            } else if (paypalPackageList.size() > 0) {
                mPayType = 2;
                packagePayList = paypalPackageList;
            }
        }
    }

    /**
     * Shows the trial card only when the response allows a trial and contains a packet of type
     * "0"; the first such packet is used.
     */
    private void setTrial() {
        if (response.isTrialStatus()) {
            List<TrafficPacketBean.PackageListDTO> packageList = response.getPackageList();
            TrafficPacketBean.PackageListDTO trial4GPacket = null;
            if (packageList.size() > 0) {
                for (TrafficPacketBean.PackageListDTO packageListDTO : packageList) {
                    if (!TextUtils.isEmpty(packageListDTO.getType()) && packageListDTO.getType().equals("0")) {
                        trial4GPacket = packageListDTO;
                        break;
                    }
                }
                if (trial4GPacket != null) {
                    mRlTrial.setVisibility(View.VISIBLE);
                    // Validity days by meal type: "s" 90, "x" 180, "y" 365, "w" 7, anything else
                    // 30.
                    if (trial4GPacket.getMealType().equalsIgnoreCase("s")) {
                        mTvTrialTrafficTime.setText(String.format(Locale.CHINA, getString(R.string.com_validity_m), "90"));
                    } else if (trial4GPacket.getMealType().equalsIgnoreCase("x")) {
                        mTvTrialTrafficTime.setText(String.format(Locale.CHINA, getString(R.string.com_validity_m), "180"));

                    } else if (trial4GPacket.getMealType().equalsIgnoreCase("y")) {
                        mTvTrialTrafficTime.setText(String.format(Locale.CHINA, getString(R.string.com_validity_m), "365"));

                    } else if (trial4GPacket.getMealType().equalsIgnoreCase("w")) {
                        mTvTrialTrafficTime.setText(String.format(Locale.CHINA, getString(R.string.com_validity_m), "7"));
                    } else {
                        mTvTrialTrafficTime.setText(String.format(Locale.CHINA, getString(R.string.com_validity_m), "30"));

                    }
                    // An unlimited trial shows the "lots of" text; otherwise quantity plus MB or
                    // GB from getTrafficUnit.
                    if (trial4GPacket.getUnlimited() == 1) {
                        mTvTrialTraffic.setText(getString(R.string.traffic_lots_of));
                    } else {
                        mTvTrialTraffic.setText(trial4GPacket.getQuantity() + getTrafficUnit(trial4GPacket.getTrafficPackage()));

                    }
                    mTvTrailGet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!NoDoubleClickUtil.isDoubleClick()) {
                                getTrafficTrial();
                            }
                        }
                    });
                } else {
                    mRlTrial.setVisibility(View.GONE);
                }
            } else {
                mRlTrial.setVisibility(View.GONE);
            }
        } else {
            mRlTrial.setVisibility(View.GONE);
        }
    }

    /**
     * The index comes from the adapter and must be within packagePayList; an empty list leaves
     * selectedPacketPay and the price as they were.
     */
    private void setPacketPrice(int i) {
        if (packagePayList.size() > 0) {
            selectedPacketPay = packagePayList.get(i);
            mTvPrice.setText(selectedPacketPay.getCurrencySymbol() + selectedPacketPay.getMoney());
        }
    }

    /**
     * Only "g", in any case, gives GB; every other value gives MB.
     */
    private String getTrafficUnit(String trafficPackage) {
        String string = "MB";
        if (trafficPackage.equalsIgnoreCase("g")) {
            string = "GB";
        }
        return string;
    }

    /**
     * Period suffix for the packet label: "s" season, "x" half year, "y" year, "w" a formatted
     * 7-day text, and any other type, null or empty, the month unit.
     */
    private String getDataToPacket(String packageType) {
        String data4G_month = getString(R.string.device_cloud_month_unit);
        if (!TextUtils.isEmpty(packageType)) {
            if (packageType.equalsIgnoreCase("s")) {
                data4G_month = getString(R.string.device_cloud_season_unit);
            } else if (packageType.equalsIgnoreCase("x")) {
                data4G_month = getString(R.string.device_cloud_half_year_unit);
            } else if (packageType.equalsIgnoreCase("y")) {
                data4G_month = getString(R.string.device_cloud_year_unit);
            } else if (packageType.equalsIgnoreCase("w")) {
                data4G_month = "/" + String.format(Locale.CHINA, getString(R.string.cloud_service_days), 7);
            } else {
                data4G_month = getString(R.string.device_cloud_month_unit);

            }
        }
        return data4G_month;
    }

    /**
     * Handles two request codes: 40, which carries a payStatus, and 100 from the PayPal checkout
     * started in createPaymentOrder.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 40) {
            if (resultCode == RESULT_OK && null != data) {
                Bundle bundle = data.getExtras();
                int payStatus = bundle.getInt("payStatus", 0);
                // payStatus 1 closes the screen in poor-network mode and reloads the quota
                // otherwise.
                if (payStatus == 1) {
                    if (isNetWorkBad) {
                        uuid = bundle.getString("SCAN_CODE_UUID", "");
                        finish();
                    } else {
                        getTrafficNumber(null, cameraInfo.getDeviceID());
                    }
                }
            }
        } else if (requestCode == 100) {
            // The checkout result carries a numeric code and a message in its extras.
            if (resultCode == RESULT_OK && null != data) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    int code = bundle.getInt("code");
                    String msg = bundle.getString("msg");
                    // These two codes count as success: the returned extras plus
                    // servicePackageType go to the success screen, then the quota is reloaded for
                    // the current identifier.
                    if (code == 0x3E9 || code == 1213) {
                        //成功
                        bundle.putInt("servicePackageType", servicePackageType);
                        Intent intent = new Intent(TrafficManagerActivity.this, CloudPaySuccessActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        if (isNetWorkBad) {
                            getTrafficNumber(uuid, null);
                        } else {
                            getTrafficNumber(null, cameraInfo.getDeviceID());
                        }
                    } else {
                        // Any other code shows the generic failure text, except 0x4BC, which shows
                        // the review text.
                        String str = getString(R.string.apple_pay_payment_failed);
                        switch (code) {
                            case 0x4BC:
                                //审核中
                                str = getString(R.string.pay_paypal_review);
                                break;
                        }
                        //请求失败
                        DialogUtils.showConfirmDialog(TrafficManagerActivity.this, str, (dialog, which) -> {
                            dialog.dismiss();
                        });
                    }
                }
            }
        }

    }

    /**
     * Payment-method dialog; kept so a second open attempt can find it still showing and return.
     */
    private Dialog dialog;
    /**
     * Rebuilt by initPaymentData on each packet load; the dialog's adapter gets this same list.
     */
    private List<BaseItemInfo> itemList = new ArrayList<>();
    private TextView tvSymbolDialog;
    private TextView tvPriceDialog;

    /**
     * Persists between dialog openings, so a reopened dialog checks the method picked last time.
     */
    private int selectedPaymentPosition = 0;

    /**
     * Builds the bottom payment-method dialog; choosing a method switches the packet list, and the
     * pay button dispatches on mPayType.
     */
    private void showPayDialog() {
        if ((dialog != null) && (dialog.isShowing())) {
            return;
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_payment_new);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is shown before the views are looked up; the content view is already set, so
        // findViewById works.
        dialog.show();
        tvSymbolDialog = dialog.findViewById(R.id.tvSymbolDialog);
        tvPriceDialog = dialog.findViewById(R.id.tvPriceDialog);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView btnPayDialog = dialog.findViewById(R.id.btnPayDialog);
        RecyclerView recyclerViewPayment = dialog.findViewById(R.id.recyclerViewPayment);

        SelectPaymentAdapter selectPaymentAdapter = new SelectPaymentAdapter(this, itemList);
        recyclerViewPayment.setAdapter(selectPaymentAdapter);
        recyclerViewPayment.setLayoutManager(new LinearLayoutManager(this));
        // Checks the previously chosen method; switchPackageInfo runs only on a click, not on
        // opening.
        selectPaymentAdapter.checkItem(selectedPaymentPosition);
        selectPaymentAdapter.setItemClickListener(new SelectPaymentAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                selectedPaymentPosition = position;
                switchPackageInfo(selectedPaymentPosition);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        updataDialogText();

        btnPayDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // Google Play launches billing for the lowercased product id; the outcome
                    // arrives later through callback.onPurchasesUpdated.
                    if (mPayType == 3) {
                        GooglePayManager.getInstance().queryAndLaunch(TrafficManagerActivity.this, selectedPacketPay.getProductId().toLowerCase(),false);
                    } else if (mPayType == 2) {
                        // PayPal sends the device id as a one-item list, or null in poor-network
                        // mode, where the uuid goes with the order through createPaymentOrder.
                        List<String> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(deviceID)) {
                            list.add(deviceID);
                        } else {
                            list = null;
                        }
                        createPaymentOrder(selectedPacketPay.getMoney().toString(), mPayType, 1, selectedPacketPay.getId(), list, selectedPacketPay.getCurrencySymbol());
                    } else if (mPayType == 1) {
                        createAliPayOrder();
                    }
                    // The dialog closes right after dispatch whichever method ran; the results
                    // arrive through separate callbacks.
                    dialog.dismiss();
                }
            }
        });

        // Window attributes are applied after show so the dialog sits at the bottom at full width
        // with its own animation.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.y = 0;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.mystyle);
    }

    /**
     * Needs selectedPacketPay non-null and the dialog views bound, so it only runs from
     * showPayDialog and switchPackageInfo.
     */
    private void updataDialogText() {
        tvSymbolDialog.setText(selectedPacketPay.getCurrencySymbol());
        tvPriceDialog.setText(selectedPacketPay.getMoney().toString());
    }

    /**
     * Switches to the clicked method and looks in its list for the packet matching the current one
     * on traffic unit, meal type and quantity, so the selection carries over between methods. When
     * several match, the last match wins; when none match, index 0 is used.
     */
    private void switchPackageInfo(int selectedPaymentPosition) {
        mPayType = itemList.get(selectedPaymentPosition).getType();
        setCurrentPackagePayList();

        int selectedPosition = 0;
        if (selectedPacketPay != null) {
            for (int i = 0; i < packagePayList.size(); i++) {
                TrafficPacketBean.PackageListDTO packageListDTO = packagePayList.get(i);
                if (packageListDTO.getTrafficPackage().equals(selectedPacketPay.getTrafficPackage())
                        && packageListDTO.getMealType().equals(selectedPacketPay.getMealType())
                        && packageListDTO.getQuantity() == selectedPacketPay.getQuantity()) {
                    selectedPosition = i;
                    selectedPacketPay = packageListDTO;
                }
            }
        }
        // The packet adapter gets the new list and index, so the main screen shows the same choice
        // as the dialog.
        trafficPacketSlectAdapter.setDataAndIndex(packagePayList, selectedPosition);
        updataDialogText();
    }

    /**
     * Alipay users get only the Alipay item; everyone else gets Google Play and then PayPal, each
     * only if its bucket has packets.
     */
    private void initPaymentData(Context mContext) {
        itemList.clear();
        if (mPayType == 1) {
            BaseItemInfo googlePayTypeInfo = new BaseItemInfo();
            googlePayTypeInfo.setType(1);
            googlePayTypeInfo.setName(mContext.getString(R.string.cloud_pay_ali));
            googlePayTypeInfo.setIconRes(R.drawable.icon_payment_ali_pay);
            itemList.add(googlePayTypeInfo);
        } else {
            if (googlePackageBeanList.size() > 0) {
                BaseItemInfo googlePayTypeInfo = new BaseItemInfo();
                googlePayTypeInfo.setType(3);
                googlePayTypeInfo.setName("Google Pay");
                googlePayTypeInfo.setIconRes(R.drawable.icon_payment_google_pay);
                itemList.add(googlePayTypeInfo);
            }

            if (paypalPackageList.size() > 0) {
                BaseItemInfo paypalPayTypeInfo = new BaseItemInfo();
                paypalPayTypeInfo.setType(2);
                paypalPayTypeInfo.setName("Paypal");
                paypalPayTypeInfo.setIconRes(R.drawable.icon_payment_paypal);
                itemList.add(paypalPayTypeInfo);
            }
        }

    }

    //谷歌支付
    private final GooglePayManager.GooglePayCallback callback = new GooglePayManager.GooglePayCallback() {
        // Billing callback registered in initData. A successful update sends PURCHASED and other
        // non-pending purchases to handlePurchase and shows a toast for PENDING ones; a cancel or
        // any other error shows the matching toast.
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {// 谷歌 购买回调
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                Logger.i("tag", "--->GooglePlay--购买回调--购买成功：");
                for (Purchase purchase : list) {
                    Logger.i("tag", "--->GooglePlay--购买回调--购买成功：" + purchase.toString());
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        handlePurchase(purchase);
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        showToast("Purchase.PurchaseState.PENDING");
                    } else {
                        handlePurchase(purchase);
                    }
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Logger.i("tag", "--->GooglePlay--购买回调--用户取消");
                showToast(getString(R.string.apple_pay_payment_cancelled));
            } else {
                Logger.i("tag", "--->GooglePlay--购买回调--其他错误");
                showToast(getString(R.string.apple_pay_payment_failed));
            }
        }

        // Closes the loading indicator that handlePurchase opened and shows the success screen
        // with the service type.
        @Override
        public void onPaySuccess() {
            dismissLoading();
            Bundle bundle = new Bundle();
            bundle.putInt("servicePackageType", servicePackageType);
            if (servicePackageType == 0) {
                bundle.putSerializable("CameraInfo", cameraInfo);
            }
            Intent intent = new Intent(TrafficManagerActivity.this, CloudPaySuccessActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        // The error code is not used; a generic failure dialog is always shown.
        @Override
        public void onPayFailed(int cloudOrderCheckErrorCode) {
            dismissLoading();
            String errStr = getString(R.string.apple_pay_payment_failed);
            DialogUtils.showConfirmDialog(TrafficManagerActivity.this, errStr, (dialog, which) -> {
                dialog.dismiss();
            });
        }

        // Error 1203 shows the subscription-exists text; every other code shows the create-order
        // failure text.
        @Override
        public void onCreateOrderFailed(int errorCode, String msg) {
            dismissLoading();
            String errStr = getString(R.string.apple_pay_create_order_failed);
            if (errorCode == 1203) {
                errStr = getString(R.string.apple_pay_subscription_exist);
            }

            DialogUtils.showConfirmDialog(TrafficManagerActivity.this, errStr, (dialog, which) -> {
                dialog.dismiss();
            });
        }

        // The dialog is built inside runOnUiThread; only codes 1208 and 1209 set a message, so any
        // other code shows an empty one.
        @Override
        public void onRecovered(int errorCode) {
            dismissLoading();
            runOnUiThread(() -> {
                String errStr = "";
                switch (errorCode) {
                    case 1208: {
                        errStr = getString(R.string.pay_subscription_valid_period);
                    }
                    break;
                    case 1209: {
                        //订阅已恢复
                        errStr = getString(R.string.pay_subscription_restored);
                    }
                    break;
                }
                // Confirming sends a broadcast with msgId 1 and a fixed action.
                DialogUtils.showConfirmDialog(TrafficManagerActivity.this, errStr, (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("msgId", 1);
                    intent.setAction("com.fenrofen.test.exit_app");
                    sendBroadcast(intent);
                });
            });
        }
    };

    /**
     * Builds a bottom sheet with the usage chart, which is drawn only when the quota reply holds
     * history entries; tapping the top area closes it.
     */
    private void showTrafficStatistics() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_traffic_statistics, null);
        Dialog trafficStatisticsDialog = new BottomDialog(this, view, true);
        RelativeLayout rl_top = view.findViewById(R.id.rl_top);
        mBarChart = view.findViewById(R.id.mBarChart);
        tv_no_record = view.findViewById(R.id.tv_no_record);
        if (trafficNumberBean != null && trafficNumberBean.getResultData() != null && trafficNumberBean.getResultData().getHistoryQuota() != null && trafficNumberBean.getResultData().getHistoryQuota().size() > 0) {
            tv_no_record.setVisibility(View.GONE);
            mBarChart.setVisibility(View.VISIBLE);
            setTrafficData();
        } else {
            tv_no_record.setVisibility(View.VISIBLE);
            mBarChart.setVisibility(View.GONE);
        }
        rl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trafficStatisticsDialog.dismiss();
            }
        });
        trafficStatisticsDialog.show();

    }

    /**
     * Builds one bar per history day from the quota reply, pads the chart to at least seven days,
     * and sets up axes and zoom.
     */
    private void setTrafficData() {
        List<TrafficNumberBean.ResultDataDTO.HistoryQuotaDTO> historyQuota = trafficNumberBean.getResultData().getHistoryQuota();

        ArrayList<BarEntry> values = new ArrayList<>();
        // Date string one day after TimeUtil.getStartTime() (seconds, scaled to ms) in yyyyMMdd
        // form; a history entry with that date is skipped.
        String format = TimeUtil.toFormat(TimeUtil.getStartTime() * 1000L + 24 * 60 * 60 * 1000L, "yyyyMMdd");
        String qtavalue = "0";
        String historyTime = "";
        // Entries without a time or consumption are skipped; qtavalue and historyTime end up
        // holding the last entry that was kept.
        for (int i = 0; i < historyQuota.size(); i++) {
            if (!TextUtils.isEmpty(historyQuota.get(i).getTime()) && !TextUtils.isEmpty(historyQuota.get(i).getQtaconsumption())) {
                if (!historyQuota.get(i).getTime().equals(format)) {
                    historyTime = historyQuota.get(i).getTime();
                    if (historyQuota.get(i).getTime().length() >= 4) {
                        // The x value is "1" followed by the last four characters of the time, and
                        // the axis formatter later shows only its last two digits.
                        String timeStr = "1" + historyQuota.get(i).getTime().substring(historyQuota.get(i).getTime().length() - 4);
                        qtavalue = historyQuota.get(i).getQtaconsumption();
                        values.add(new BarEntry(Float.parseFloat(timeStr),
                                Float.parseFloat(historyQuota.get(i).getQtaconsumption()))); //节点
                    }
                }
            }
        }
        // If every entry was filtered out, the chart is hidden again and the no-record text shown.
        if (values.size() == 0) {
            tv_no_record.setVisibility(View.VISIBLE);
            mBarChart.setVisibility(View.GONE);
            return;
        }
        // Padding walks back one day at a time from the last kept date, adding zero bars until
        // there are at least seven.
        long time = TimeUtil.dateToLong(historyTime, "yyyyMMdd");
        while (values.size() < 7) {
            time = time - 24 * 60 * 60 * 1000L;
            String historyTimes = TimeUtil.toFormat(time, "yyyyMMdd");
            if (historyTimes.length() >= 4) {
                String timeCompleteStr = "1" + historyTimes.substring(historyTimes.length() - 4);
                values.add(new BarEntry(Float.parseFloat(timeCompleteStr), 0));
            }
        }

        mBarChart.getDescription().setEnabled(false);
        mBarChart.setScaleEnabled(false);//是否可以缩放
        mBarChart.setFitBars(true);//使两侧的柱图完全显示
        mBarChart.setDrawBorders(false);  // 是否绘制边框，默认下false
        mBarChart.setDrawGridBackground(false); // 是否显示表格颜色
        XAxis xAxis = mBarChart.getXAxis(); // 获取x轴的标语
        xAxis.setTextColor(getResources().getColor(R.color.font_des));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的标语位于底部
        xAxis.setDrawGridLines(false); // 是否显示网格
        xAxis.setGranularityEnabled(false);
        // One label for each bar, including padding bars.
        xAxis.setLabelCount(values.size());
        // Labels are the last two digits of the x value.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String dateTime = "" + (int) value;
                Logger.d("traffic--", dateTime);
                if (dateTime.length() > 2) {
                    dateTime = dateTime.substring(dateTime.length() - 2);
                }
                return dateTime;
            }
        });

        YAxis rightAxis = mBarChart.getAxisRight(); // 获取右侧竖轴
        rightAxis.setEnabled(false); // 设置支右侧坚轴不显示
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);//最小值
        leftAxis.setLabelCount(5, false);//显示几个标语
        // The y maximum is the next multiple of 5 above the last kept consumption after
        // ArithUtil.multiplicationNumber3: 12 gives (12/5+1)*5 = 15, 15 gives 20, and anything
        // under 5 gives 5.
        int v = ArithUtil.multiplicationNumber3(qtavalue);
        if (v >= 5) {
            leftAxis.setAxisMaximum((v / 5 + 1) * 5);//最大值
        } else {
            leftAxis.setAxisMaximum(5);//最大值
        }
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "M";
            }
        });
        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);
        // An existing data set is updated in place; otherwise a new one with the main color and no
        // value labels is created.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            IBarDataSet iBarDataSet = ((BarData) mBarChart.getData()).getDataSetByIndex(0);
            BarDataSet iBarDataSets = (BarDataSet) iBarDataSet;
            iBarDataSets.setValues(values);
            ((BarData) mBarChart.getData()).notifyDataChanged();//刷新
            mBarChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(values, "Date");
            barDataSet.setColor(getResources().getColor(R.color.color_main));
            barDataSet.setDrawValues(false);
            List<IBarDataSet> iBarDataSets = new ArrayList<>();
            iBarDataSets.add(barDataSet);
            BarData barData = new BarData(iBarDataSets);
            // Bars are narrowed to 0.7 only when there are more than ten of them.
            if (values.size() > 10) {
                barData.setBarWidth(0.7f); //设置柱子宽度
            }
            mBarChart.setData(barData);
            mBarChart.setFitBars(true);//使两侧的柱图完全显示
        }
        mBarChart.invalidate();

        // 图表放大
        Matrix matrix = new Matrix();
        // Horizontal zoom is 1x up to 10 bars, 2x for 11–20 and 3x above 20, so roughly ten bars
        // are visible at a time.
        if (values.size() <= 10) { // 最大显示10个柱形
            matrix.postScale(1f, 1f);
        } else if (values.size() > 10 && values.size() <= 20) {
            matrix.postScale(2f, 1f);
        } else if (values.size() > 20) {
            matrix.postScale(3f, 1f);
        }
        mBarChart.getViewPortHandler().refresh(matrix, mBarChart, false);
    }


    /**
     * Sends the purchase with the currently selected packet, so the selection must not change
     * between launching billing and this callback; the loading indicator is closed by a later
     * callback.
     */
    private void handlePurchase(Purchase purchase) {
        showLoading();
        GooglePayManager.getInstance().createGooglePayOrder4G(purchase, selectedPacketPay, false,servicePackageType,deviceID,uuid);
    }

    /**
     * Alipay path: creates the order on the server with the current pay type as a string, then
     * hands its pay URL to payAlipay.
     */
    private void createAliPayOrder() {
        String money = selectedPacketPay.getMoney().toString();
        FenrofenUser.getInstance().postTrafficPayOrderV2(deviceID, uuid,selectedPacketPay.getId(), money, "", "" + mPayType, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                if (data != null) {
                    try {
                        // The order is marked as payStatus 0 before payment starts; JSON errors
                        // are only printed, and no payment then begins.
                        OrderInfo info = JsonUtil.getOrderInfo(new BaseJSONObject(data));
                        mOrderInfo = info;
                        mOrderInfo.setPayStatus(0);
                        payAlipay(mOrderInfo.getPayUrl());
                        // The event's device id comes from the launch extras, not from deviceID.
                        EventRecorder.recordActionCreateOrderCloudStorage(2, selectedPacketPay.getMoney().toString(), bundle.getString("deviceId", ""), 1001);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String description) {
                dismissLoading();
                showToast(description);

            }
        });
    }

    /**
     * Payment runs on a new thread, and the result map is posted to mHandler as SDK_PAY_FLAG so
     * the outcome is handled on the handler's thread.
     */
    public void payAlipay(String url) {
        Runnable payRunnable = () -> {
            EventRecorder.recordActionPayCloudStorageOrder("alipay", null, url, "unkown");
            PayTask alipay = new PayTask(TrafficManagerActivity.this);
            // payV2 blocks until the Alipay flow returns its result map.
            Map<String, String> result = alipay.payV2(url, true);
            Message msg = Message.obtain();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Every exit, including the early finish in initData and the request-40 path, returns
     * RESULT_OK with empty extras.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
