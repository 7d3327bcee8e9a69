/*
 * Lets the user pick the cameras for a cloud-storage plan and pays for it through Google Play
 * billing. initData opens the billing connection with the callback field. It reads the plan bean
 * to derive the product id, price, discount and subscription flags and currency symbol, then loads
 * bindable devices and pre-checks one. initView builds the list with a selection cap taken from
 * the plan, fills the plan labels and price text, and wires the pay button. That button stores the
 * checked device ids in idList and starts the Play purchase flow. The billing callback hands each
 * completed purchase to handlePurchase, which creates the server order from idList; the other
 * callback methods report payment and order outcomes, and each one dismisses the loading
 * indicator.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.DialogUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.GooglePayManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudPaySuccessActivity;
import com.dormelin.weeye.view.adapter.ChooseServiceDeviceAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

//更多设备
public class ChoiceServiceDeviceActivity extends BaseActivity {

    /**
     * Assigned in findView. initView dereferences tv_package_type, the plan labels, rvAlarm and
     * btn_pay, so findView has to have run before initView.
     */
    public TextView tv_plan_name, tv_plan_des, tv_plan_price, tv_plan_price_des, tv_package_type;
    TextView btn_pay;
    private ChooseServiceDeviceAdapter adapter;
    TextView tv_cloud_price;
    RelativeLayout ll_null;
    RecyclerView rvAlarm;
    /**
     * Device ids sent with the order. The pay button refreshes it from the adapter, and
     * handlePurchase falls back to the adapter only while it is still empty.
     */
    private ArrayList<String> idList = new ArrayList<>();
    /**
     * Read from the extras; 2 is the only value that shows tv_plan_des.
     */
    private int servicePackageType = 0;
    private ServicePackageBean servicePackageBean;

    /**
     * Amount charged and shown. It stays 0.00 when the intent has no extras and otherwise comes
     * from GooglePayManager.getPayMoney.
     */
    private BigDecimal productPrice = new BigDecimal("0.00");
    private boolean isDiscount;
    private boolean isDefaultSub;
    /**
     * Prefix for every price string; its length also sets where the bold, resized span starts in
     * setPriceSpannable.
     */
    private String symbol = "$";
    /**
     * Play product id, lowercased only when the purchase flow is launched.
     */
    private String productId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_cloud_device);
        initData();
        initView();
    }

    @Override
    public void findView() {
        super.findView();
        tv_plan_name = findViewById(R.id.tv_plan_name);
        tv_plan_des = findViewById(R.id.tv_plan_des);
        tv_plan_price = findViewById(R.id.tv_plan_price);
        tv_plan_price_des = findViewById(R.id.tv_plan_price_des);
        tv_package_type = findViewById(R.id.tv_package_type);
        btn_pay = findViewById(R.id.btn_pay);
        tv_cloud_price = findViewById(R.id.tv_cloud_price);
        rvAlarm = findViewById(R.id.rv_alarm);
        ll_null = findViewById(R.id.ll_null);
    }

    @Override
    public void initData() {
        super.initData();
        // The callback field is a final instance initializer, so it already exists here even
        // though it is declared further down.
        GooglePayManager.getInstance().startConnection(this, callback);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            servicePackageType = bundle.getInt("servicePackageType");
            servicePackageBean = (ServicePackageBean) bundle.getSerializable("servicePackageBean");
            // Discount and subscription flags come from the bean itself, unlike the single-device
            // screen, which takes the discount flag from the extras.
            isDiscount = servicePackageBean.isDiscountSale();
            isDefaultSub = servicePackageBean.isSubscribe();
            productId = GooglePayManager.getInstance().getPayProductId(servicePackageBean);
            productPrice = GooglePayManager.getInstance().getPayMoney(servicePackageBean);
            symbol = servicePackageBean.getCurrencySymbol();
            Logger.i("tag", "--->servicePackageType: " + servicePackageType + "; isDiscount" + isDiscount + "; isDefaultSub" + isDefaultSub + "; productId" + productId + "; productPrice" + productPrice + "; symbol" + symbol);
        }
        showLoading();
        FenrofenUser.getInstance().getCanBindOrder(null, servicePackageType, new ICloudDeviceIdListCallback() {
            @Override
            public void onSuccess(List<CameraInfo> deviceList) {
                dismissLoading();
                if (deviceList.size() > 0) {
                    ll_null.setVisibility(View.GONE);
                    String cloudDeviceId = MMKVUtil.getData(MMKVUtil.CLOUD_INTO);
                    // TextUtils.isEmpty treats null and empty alike, so either one pre-checks the
                    // first device. A stored id checks only devices with that id, and an unknown
                    // id leaves all of them unchecked.
                    if (TextUtils.isEmpty(cloudDeviceId)) {
                        deviceList.get(0).isChecked = true;
                    } else {
                        for (int i = 0; i < deviceList.size(); i++) {
                            if (deviceList.get(i).getDeviceID().equals(cloudDeviceId)) {
                                deviceList.get(i).isChecked = true;
                            }
                        }
                    }
                } else {
                    ll_null.setVisibility(View.VISIBLE);
                }

                // No price refresh follows, because the total shown is the fixed plan price and
                // not a per-device sum.
                adapter.setNewData(deviceList);
            }

            @Override
            public void onError(int code, String error) {
                dismissLoading();
                showErrorCode(code);
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.add_select_device_title));
        adapter = new ChooseServiceDeviceAdapter(R.layout.item_more_device, null);
        // The plan's bindDeviceNum is handed to the adapter as its maximum number of selections.
        adapter.setMaxNum(servicePackageBean.getBindDeviceNum());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAlarm.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical);
        // Throws NullPointerException if the divider drawable cannot be loaded, instead of adding
        // a divider without one.
        Objects.requireNonNull(drawable);
        divider.setDrawable(drawable);
        rvAlarm.addItemDecoration(divider);
        rvAlarm.setAdapter(adapter);
        // A one-device plan gets the single-package label; any other bind count gets the
        // five-package label.
        if (servicePackageBean.getBindDeviceNum()==1){
            tv_package_type.setText(getString(R.string.service_buy_single_package));
        }else {
            tv_package_type.setText(getString(R.string.service_buy_five_package));
        }
        // A subscription is always labelled monthly. Otherwise mealType "M" means a one-month
        // plan, and every other value, null included, means a one-year plan.
        if (servicePackageBean.isSubscribe()) {
            tv_plan_name.setText(getString(R.string.apple_pay_monthly_subscription));
            setPriceSpannable(tv_plan_price, tv_plan_price_des, "/" + getString(R.string.cloud_service_month_unit));
        } else {
            if ("M".equals(servicePackageBean.getMealType())) {
                tv_plan_name.setText(getString(R.string.service_buy_one_month));
                setPriceSpannable(tv_plan_price, tv_plan_price_des, "/" + getString(R.string.cloud_service_month_unit));
            } else {
                tv_plan_name.setText(getString(R.string.service_buy_one_year));
                setPriceSpannable(tv_plan_price, tv_plan_price_des, "/" + getString(R.string.cloud_service_year_unit));
            }
        }
        if (servicePackageType == 2) {
            tv_plan_des.setVisibility(View.VISIBLE);
        } else {
            tv_plan_des.setVisibility(View.GONE);
        }

        // Plain total: symbol "$" and price 4.99 give "$4.99". It is not multiplied by the number
        // of checked devices.
        String money = symbol + productPrice;
        tv_cloud_price.setText(money);

        btn_pay.setOnClickListener(v -> {
            idList = adapter.getCheckId();
            // An empty selection stops here with a toast, so the purchase flow never starts
            // without a device.
            if (idList.size() == 0) {
                showToast(getString(R.string.cloud_service_bind_select_device_toast));
                return;
            }
            // Forwards the plan's subscribe flag together with the lowercased product id.
            GooglePayManager.getInstance().queryAndLaunch(this, productId.toLowerCase(), isDefaultSub);
        });
    }

    /**
     * Bold and the 20sp size cover only the number, from just after the symbol up to the first
     * "/". Example: symbol "$", price 4.99 and unit "/month" give "$4.99/month", with the span on
     * indexes 1 to 5, the text "4.99". Every caller prefixes unit with "/", so the end index is
     * found. The struck-through list price appears only for a discounted one-time plan and uses
     * the same layout at 12sp.
     */
    private void setPriceSpannable(TextView tvPrice, TextView tvDesPrice, String unit) {
        String priceStr = symbol + productPrice + unit;
        Spannable spanPrice = new SpannableStringBuilder(priceStr);
        spanPrice.setSpan(new StyleSpan(Typeface.BOLD), symbol.length(), priceStr.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanPrice.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), symbol.length(), priceStr.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvPrice.setText(spanPrice);
        if (isDiscount && !servicePackageBean.isSubscribe()) {
            String priceDesStr = symbol + servicePackageBean.getMoney().toString() + unit;
            Spannable spanDesPrice = new SpannableStringBuilder(priceDesStr);
            spanDesPrice.setSpan(new StyleSpan(Typeface.BOLD), symbol.length(), priceDesStr.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanDesPrice.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 12)), symbol.length(), priceDesStr.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvDesPrice.setVisibility(View.VISIBLE);
            // Strike-through is added to the existing paint flags, keeping anti-aliasing.
            tvDesPrice.getPaint().setFlags(tvDesPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvDesPrice.setText(spanDesPrice);
        } else {
            tvDesPrice.setVisibility(View.GONE);
        }
    }


    //**************************GooglePay**************************//

    //GooglePay支付回调
    private final GooglePayManager.GooglePayCallback callback = new GooglePayManager.GooglePayCallback() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // Only an OK result with a non-null list processes purchases. PENDING entries just get
            // a toast, while PURCHASED and every other state go to handlePurchase.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                Logger.i("tag", "--->GooglePlay--购买回调--购买成功：");
                for (Purchase purchase : purchases) {
                    Logger.i("tag", "--->GooglePlay--购买回调--购买成功：" + purchase.getOrderId());
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        handlePurchase(purchase);
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        //未付款
                        showToast("Purchase.PurchaseState.PENDING");
                    } else {
                        handlePurchase(purchase);
                    }
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                // 处理用户取消购买的情况
                Logger.i("tag", "--->GooglePlay--购买回调--用户取消");
                // Cancellation and every other non-OK code only show a toast; nothing is retried.
                showToast(getString(R.string.apple_pay_payment_cancelled));
            } else {
                Logger.i("tag", "--->GooglePlay--购买回调--其他错误");
                // 处理其他错误
                showToast(getString(R.string.apple_pay_payment_failed));
            }
        }

        @Override
        public void onPaySuccess() {
            dismissLoading();
            // The success screen receives only the package type, and this activity is not finished
            // here.
            Bundle bundle = new Bundle();
            bundle.putInt("servicePackageType", servicePackageType);
            Intent intent = new Intent(ChoiceServiceDeviceActivity.this, CloudPaySuccessActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void onPayFailed(int code) {
            dismissLoading();
            String errorStr = getString(R.string.apple_pay_payment_failed);
            DialogUtils.showConfirmDialog(ChoiceServiceDeviceActivity.this, errorStr,
                    (dialog, which) -> dialog.dismiss());
        }

        @Override
        public void onCreateOrderFailed(int code, String msg) {
            dismissLoading();
            String errorStr;
            // 1203 and 1211 each map to their own message; any other code shows the generic
            // order-creation failure.
            if (code == 1203) {
                errorStr = getString(R.string.apple_pay_subscription_exist);
            } else if (code == 1211) {
                errorStr = getString(R.string.pay_subscription_cross_region);
            } else {
                errorStr = getString(R.string.apple_pay_create_order_failed);
            }
            DialogUtils.showConfirmDialog(ChoiceServiceDeviceActivity.this, errorStr,
                    (dialog, which) -> dialog.dismiss());
        }

        @Override
        public void onRecovered(int code) {
            dismissLoading();
            runOnUiThread(() -> { //确认后发送退出广播
                // Codes other than 1208 and 1209 leave the message empty, but the dialog still
                // appears.
                String errorStr = "";
                if (code == 1208) {
                    errorStr = getString(R.string.pay_subscription_valid_period);
                } else if (code == 1209) {
                    errorStr = getString(R.string.pay_subscription_restored);
                }
                DialogUtils.showConfirmDialog(ChoiceServiceDeviceActivity.this, errorStr,
                        (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            // The broadcast carries msgId 1 as an extra; whatever receivers listen
                            // for this action decide what follows.
                            intent.putExtra("msgId", 1);
                            intent.setAction("com.fenrofen.test.exit_app");
                            sendBroadcast(intent);

                        });
            });
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    //处理Google购买回调数据
    private void handlePurchase(Purchase purchase) {
        //未记录设备时取当前选中的设备
        if (idList.size() == 0) {
            idList = adapter.getCheckId();
        }
        showLoading();
        // The price goes out in its text form, so 4.99 becomes "4.99", together with the plan's
        // bind count, the purchase and the selected ids.
        GooglePayManager.getInstance().createGooglePayOrder(servicePackageBean.getBindDeviceNum(),
                purchase, idList, productPrice + "", servicePackageBean, false, servicePackageType);
    }
}
