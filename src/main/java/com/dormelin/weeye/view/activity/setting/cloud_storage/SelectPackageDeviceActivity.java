/*
 * Lets the user pick cameras to attach a cloud-storage service package to, then pay by Google Play
 * billing, PayPal or Alipay, with the options set by country. initData reads the package and an
 * optional camera from the launching intent, picks the payment type, builds the payment list,
 * opens the billing connection for Google Pay and loads the bindable devices. initView wires the
 * device list, the quantity stepper and the pay button. Switching payment type swaps
 * servicePackageBean for a cached or newly fetched package, and updatePage re-derives the price
 * fields before redrawing. Payment results return through the billing callback, through
 * onActivityResult for PayPal, or through a separate Alipay screen.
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
import android.widget.ImageView;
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
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DialogUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.GooglePayManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.callback.IServicePackageCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity;
import com.dormelin.weeye.view.activity.setting.CloudPaySuccessActivity;
import com.dormelin.weeye.view.adapter.ChooseServiceDeviceAdapter;
import com.dormelin.weeye.view.adapter.SelectPaymentAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectPackageDeviceActivity extends BaseActivity {

    private CameraInfo mCameraInfo;
    private ImageView ivReduce, ivAdd;
    private TextView tvServerNumber, tv_package_type, tv_plan_name, tv_plan_des, tv_plan_price, tv_plan_price_des, tv_cloud_price, btn_pay;
    private RecyclerView rvAlarm;
    private RelativeLayout ll_null;

    private ChooseServiceDeviceAdapter adapter;
    /**
     * Ids of the checked devices. The pay button rebuilds this from the adapter's selection, and
     * it is seeded with the passed camera's id when one was given.
     */
    private ArrayList<String> idList = new ArrayList<>();

    //1: ali pay; 2: paypal; 3: google pay
    private int payType = 3;
    /**
     * When extras exist, initData replaces this with CommonUtils.getCountryCode(). "CN" offers
     * Alipay only; any other code offers Google Pay and PayPal.
     */
    private String countryCode = "US";
    private int servicePackageType = 0;
    private ServicePackageBean servicePackageBean;
    /**
     * One cached package per payment type, so switching back to a type reuses it instead of
     * calling switchingPackage again. The package from the intent fills the slot of the initial
     * payType.
     */
    private ServicePackageBean googlePackageBean, paypalPackageBean, aliPackageBean;

    /**
     * These five fields are copied from servicePackageBean by dealPackageData and stay stale until
     * it runs again after a package change.
     */
    private boolean isDiscount;
    private boolean isDefaultSub;
    private BigDecimal productPrice = new BigDecimal("0.00");
    private String symbol = "$";
    private String productId = "";

    /**
     * Index into itemList. Starting at 0 matches the initial payType, because itemList begins with
     * Alipay for CN and with Google Pay otherwise.
     */
    private int selectedPaymentPosition = 0;
    private RecyclerView recycler_view_payment;
    private SelectPaymentAdapter selectPaymentAdapter;
    private final List<BaseItemInfo> itemList = new ArrayList<>();

    private View layoutDeviceNumber;
    /**
     * Quantity set by the stepper and kept within 1..11 by its click listeners. Only the
     * non-Google-Pay prices and orders use it.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_package_device);
        // initData must run first: it fills servicePackageBean and the cache slot that initView's
        // getPackageInfo and setMaxNum read.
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
        recycler_view_payment = findViewById(R.id.recycler_view_payment);
        layoutDeviceNumber = findViewById(R.id.layoutDeviceNumber);
        ivReduce = findViewById(R.id.ivReduce);
        tvServerNumber = findViewById(R.id.tvServerNumber);
        ivAdd = findViewById(R.id.ivAdd);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            payType = bundle.getInt("payType");
            countryCode = CommonUtils.getCountryCode();
            if ("CN".equals(countryCode)) {
                payType = 1;
            } else {
                payType = 3;
            }
            servicePackageType = bundle.getInt("servicePackageType");
            servicePackageBean = (ServicePackageBean) bundle.getSerializable("servicePackageBean");
            // Storing the intent's package under the current type lets getPackageInfo(payType) in
            // initView use it without a network request.
            if (payType == 3) {
                googlePackageBean = servicePackageBean;
            } else if (payType == 2) {
                paypalPackageBean = servicePackageBean;
            } else if (payType == 1) {
                aliPackageBean = servicePackageBean;
            }
        }

        // Derive price, symbol and product id now, before the billing connection and the views
        // need them.
        dealPackageData();

        // Only Google Pay needs the billing connection. Its purchase and order outcomes all arrive
        // through callback.
        if (payType == 3) {
            GooglePayManager.getInstance().startConnection(SelectPackageDeviceActivity.this, callback);
        }

        // Item order matters: selectedPaymentPosition 0 must point at the type payType was just
        // set to.
        if ("CN".equals(countryCode)) {
            BaseItemInfo info1 = new BaseItemInfo();
            info1.setType(1);
            info1.setName(getString(R.string.cloud_pay_ali));
            info1.setIconRes(R.drawable.icon_payment_ali_pay);
            itemList.add(info1);
        } else {
            BaseItemInfo info3 = new BaseItemInfo();
            info3.setType(3);
            info3.setName("Google Pay");
            info3.setIconRes(R.drawable.icon_payment_google_pay);
            itemList.add(info3);

            BaseItemInfo info2 = new BaseItemInfo();
            info2.setType(2);
            info2.setName("Paypal");
            info2.setDes(getString(R.string.cloud_storage_more_discounts));
            info2.setIconRes(R.drawable.icon_payment_paypal);
            itemList.add(info2);
        }

        // Loads the devices that can be bound to this package type. The loading indicator is
        // dismissed on both outcomes.
        showLoading();
        FenrofenUser.getInstance().getCanBindOrder(null, servicePackageType, new ICloudDeviceIdListCallback() {
            @Override
            public void onSuccess(List<CameraInfo> list) {
                dismissLoading();
                // When a camera was passed in, the fetched list is emptied and holds only that
                // camera, pre-checked. Check boxes are hidden so the choice is fixed, and its id
                // is added to idList.
                if (null != mCameraInfo) {
                    ll_null.setVisibility(View.GONE);
                    list.clear();
                    mCameraInfo.isChecked = true;
                    list.add(mCameraInfo);
                    adapter.setNewData(list);
                    adapter.setShowCheck(false);
                    idList.add(mCameraInfo.getDeviceID());
                } else {
                    if (list.size() > 0) {
                        ll_null.setVisibility(View.GONE);
                        // Preselects the device whose id equals the stored cloud id. With no
                        // stored id the first device is checked; a stored id that matches no
                        // device leaves all unchecked.
                        String cloudID = MMKVUtil.getData(MMKVUtil.CLOUD_INTO);
                        if (TextUtils.isEmpty(cloudID)) {
                            list.get(0).isChecked = true;
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getDeviceID().equals(cloudID)) {
                                    list.get(i).isChecked = true;
                                }
                            }
                        }
                    } else {
                        ll_null.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(list);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                dismissLoading();
                showErrorCode(errCode);
                // On failure the empty-state view is shown and the list is left as it was.
                ll_null.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Copies discount and subscription flags, product id, unit price and currency symbol from the
     * current package. The price comes from GooglePayManager.getPayMoney, not from getMoney.
     */
    private void dealPackageData() {
        isDiscount = servicePackageBean.isDiscountSale();
        isDefaultSub = servicePackageBean.isSubscribe();
        productId = GooglePayManager.getInstance().getPayProductId(servicePackageBean);
        productPrice = GooglePayManager.getInstance().getPayMoney(servicePackageBean);
        symbol = servicePackageBean.getCurrencySymbol();
        Logger.i("tag", "--->servicePackageType: " + servicePackageType + "; isDiscount" + isDiscount + "; isDefaultSub" + isDefaultSub + "; productId" + productId + "; productPrice" + productPrice.toString() + "; symbol" + symbol);
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter starts with no data and is filled by the bindable-device callback. The
        // package's bind-device count is given to it as its maximum.
        adapter = new ChooseServiceDeviceAdapter(R.layout.item_more_device, null);
        adapter.setMaxNum(servicePackageBean.getBindDeviceNum());
        LinearLayoutManager ll = new LinearLayoutManager(this);
        rvAlarm.setLayoutManager(ll);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable verticalDivider = ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical);
        Objects.requireNonNull(verticalDivider);
        dividerItemDecoration.setDrawable(verticalDivider);
        rvAlarm.addItemDecoration(dividerItemDecoration);
        rvAlarm.setAdapter(adapter);

        // Selects the package for the initial payType, which initData has already cached, and
        // redraws with it.
        getPackageInfo(payType);

        setTitle(getString(R.string.cloud_storage_payment));

        updatePage();

        intPaymentList();

        // The check runs before the increment, so num stops at 11. The label shows the unit price
        // times num, e.g. 2.99 × 3 = 8.97 before formatPrice.
        ivAdd.setOnClickListener(v -> {
            if (num < 11) {
                tvServerNumber.setText(String.valueOf(++num));
                String price = symbol + getPrice(productPrice, num);
                tv_cloud_price.setText(price);
            }
        });

        // Mirrors the add button: the check comes before the decrement, so num never drops below
        // 1.
        ivReduce.setOnClickListener(v -> {
            if (num > 1) {
                tvServerNumber.setText(String.valueOf(--num));
                String price = symbol + getPrice(productPrice, num);
                tv_cloud_price.setText(price);
            }
        });

        // The tap is ignored when NoDoubleClickUtil reports a double click. Otherwise the current
        // checked ids replace idList before any payment path runs.
        btn_pay.setOnClickListener(v -> {
            if (!NoDoubleClickUtil.isDoubleClick()) {
                idList = adapter.getCheckId();
                if (idList.size() == 0) {
                    showToast(getString(R.string.cloud_service_bind_select_device_toast));
                    return;
                }
                if (payType == 3) {
                    // A subscription package whose subState is 1 is refused here, before billing
                    // starts.
                    if (servicePackageBean.isSubscribe() && servicePackageBean.getSubState() == 1) {
                        showToast(getString(R.string.apple_pay_subscription_exist));
                        return;
                    }
                    // The billing result comes back later in callback.onPurchasesUpdated, which
                    // passes the purchase to handlePurchase.
                    GooglePayManager.getInstance().queryAndLaunch(SelectPackageDeviceActivity.this, productId.toLowerCase(), isDefaultSub);
                } else if (payType == 2) {
                    // PayPal orders the total for num units, e.g. 2.99 × 2 gives 5.98 before
                    // formatPrice. The returned checkout URL is opened by createPaymentOrder.
                    createPaymentOrder(getPrice(productPrice, num), 2, num, servicePackageBean.getId(), idList, symbol);
                } else if (payType == 1) {
                    // Alipay gets its own screen, under request code 40, with the device ids,
                    // package id, quantity, total price and currency symbol.
                    Intent intent = new Intent();
                    intent.setClass(SelectPackageDeviceActivity.this, CloudPayNewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("deviceIdList", idList);
                    bundle.putString("packageId", String.valueOf(servicePackageBean.getId()));
                    bundle.putInt("quantity", num);
                    bundle.putString("money", getPrice(productPrice, num));
                    bundle.putInt("servicePackageType", servicePackageType);
                    bundle.putInt("bindDeviceNum", servicePackageBean.getBindDeviceNum());
                    bundle.putString("currencySymbol", servicePackageBean.getCurrencySymbol());
                    bundle.putInt("PayType", 1);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 40);
                }
            }
        });
    }

    /**
     * Builds the payment list from itemList and marks selectedPaymentPosition as checked.
     */
    private void intPaymentList() {
        selectPaymentAdapter = new SelectPaymentAdapter(this, itemList);
        recycler_view_payment.setAdapter(selectPaymentAdapter);
        recycler_view_payment.setLayoutManager(new LinearLayoutManager(this));
        selectPaymentAdapter.checkItem(selectedPaymentPosition);
        // payType and the selected position change before the package lookup. If the lookup fails
        // or returns nothing, the page keeps showing the previous package.
        selectPaymentAdapter.setItemClickListener((position) -> {
            int selectedType = itemList.get(position).getType();
            payType = selectedType;
            selectedPaymentPosition = position;
            getPackageInfo(selectedType);
        });
    }

    /**
     * For each of the three types: use the cached package if there is one; otherwise fetch the
     * matching package by the current package id and cache it. Any other type value does nothing.
     */
    private void getPackageInfo(int selectedType) {
        if (selectedType == 3) {
            if (null != googlePackageBean) {
                servicePackageBean = googlePackageBean;
                updatePage();
            } else {
                // Only the first returned package is used. An empty list leaves servicePackageBean
                // and the page unchanged.
                FenrofenUser.getInstance().switchingPackage(servicePackageType, servicePackageBean.getId(), selectedType, countryCode, new IServicePackageCallback() {
                    @Override
                    public void onSuccess(ServicePackageInfo result) {
                        if (result.getPackageList().size() > 0) {
                            googlePackageBean = (ServicePackageBean) result.getPackageList().get(0);
                            servicePackageBean = googlePackageBean;
                            updatePage();
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        showErrorCode(errCode);
                    }
                });
            }
        } else if (selectedType == 2) {
            if (null != paypalPackageBean) {
                servicePackageBean = paypalPackageBean;
                updatePage();
            } else {
                // Same lookup as the Google branch, filling the PayPal cache slot.
                FenrofenUser.getInstance().switchingPackage(servicePackageType, servicePackageBean.getId(), selectedType, countryCode, new IServicePackageCallback() {
                    @Override
                    public void onSuccess(ServicePackageInfo result) {
                        if (result.getPackageList().size() > 0) {
                            paypalPackageBean = (ServicePackageBean) result.getPackageList().get(0);
                            servicePackageBean = paypalPackageBean;
                            updatePage();
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        showErrorCode(errCode);
                    }
                });
            }
        } else if (selectedType == 1) {
            if (null != aliPackageBean) {
                servicePackageBean = aliPackageBean;
                updatePage();
            } else {
                // Same lookup again, filling the Alipay cache slot.
                FenrofenUser.getInstance().switchingPackage(servicePackageType, servicePackageBean.getId(), selectedType, countryCode, new IServicePackageCallback() {
                    @Override
                    public void onSuccess(ServicePackageInfo result) {
                        if (result.getPackageList().size() > 0) {
                            aliPackageBean = (ServicePackageBean) result.getPackageList().get(0);
                            servicePackageBean = aliPackageBean;
                            updatePage();
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        showErrorCode(errCode);
                    }
                });
            }
        }
    }

    /**
     * dealPackageData runs first, so that every label below uses the current package's price and
     * symbol.
     */
    private void updatePage() {
        dealPackageData();

        int bindNum = servicePackageBean.getBindDeviceNum();
        // A bind count of 1 shows the single-device label; any other count shows the five-device
        // label.
        if (bindNum == 1) {
            tv_package_type.setText(getString(R.string.service_buy_single_package));
        } else {
            tv_package_type.setText(getString(R.string.service_buy_five_package));
        }

        // Subscription is checked before meal type, so a subscription is always shown as monthly.
        // Otherwise "M" means one month and anything else means one year.
        if (servicePackageBean.isSubscribe()) {
            tv_plan_name.setText(getString(R.string.apple_pay_monthly_subscription));
            setPriceSpannable(tv_plan_price, tv_plan_price_des, "/" + getString(R.string.cloud_service_month_unit));
        } else if ("M".equals(servicePackageBean.getMealType())) {
            tv_plan_name.setText(getString(R.string.service_buy_one_month));
            setPriceSpannable(tv_plan_price, tv_plan_price_des, "/" + getString(R.string.cloud_service_month_unit));
        } else {
            tv_plan_name.setText(getString(R.string.service_buy_one_year));
            setPriceSpannable(tv_plan_price, tv_plan_price_des, "/" + getString(R.string.cloud_service_year_unit));
        }

        if (servicePackageType == 2) {
            tv_plan_des.setVisibility(View.GONE);
        } else {
            tv_plan_des.setVisibility(View.GONE);
        }

        // The quantity row is shown only for non-subscription packages paid outside Google Pay.
        if (!isDefaultSub && payType != 3) {
            layoutDeviceNumber.setVisibility(View.VISIBLE);
        } else {
            layoutDeviceNumber.setVisibility(View.GONE);
        }
        // Google Pay always prices a single unit, e.g. 2.99 stays 2.99 even when num is 3. The
        // other types multiply by num.
        String price = symbol + getPrice(productPrice, payType == 3 ? 1 : num);
        tv_cloud_price.setText(price);
    }

    /**
     * Multiplies the unit price by the quantity as BigDecimal, so no floating-point rounding
     * happens before formatPrice.
     */
    private String getPrice(BigDecimal price, int num) {
        BigDecimal result = price.multiply(new BigDecimal(num));
        String formattedPrice = GooglePayManager.getInstance().formatPrice(result);
        return formattedPrice;
    }

    /**
     * Builds symbol + price + suffix and styles only the amount. With "$", 2.99 and "/month", the
     * text is "$2.99/month", and the bold 20sp span covers "2.99", from index 1 up to the first
     * "/".
     */
    private void setPriceSpannable(TextView tvPrice, TextView tvPriceDes, String str) {
        String priceSubText = symbol + productPrice.toString() + str;
        Spannable spannable = new SpannableStringBuilder(priceSubText);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), symbol.length(), priceSubText.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), symbol.length(), priceSubText.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvPrice.setText(spannable);

        // The original price is shown only for discounted packages that are not subscriptions. It
        // uses getMoney rather than the discounted productPrice.
        if (isDiscount && !servicePackageBean.isSubscribe()) {
            String priceDesSubText = symbol + servicePackageBean.getMoney().toString() + str;
            Spannable spannableDes = new SpannableStringBuilder(priceDesSubText);
            spannableDes.setSpan(new StyleSpan(Typeface.BOLD), symbol.length(), priceDesSubText.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableDes.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 12)), symbol.length(), priceDesSubText.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPriceDes.setVisibility(View.VISIBLE);
            // Adds the strike-through flag to the existing paint flags, so flags already set stay
            // in place.
            tvPriceDes.getPaint().setFlags(tvPriceDes.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPriceDes.setText(spannableDes);
        } else {
            tvPriceDes.setVisibility(View.GONE);
        }
    }

    /**
     * Receives billing and order outcomes for the Google Pay path. Each outcome method dismisses
     * the loading indicator that handlePurchase shows.
     */
    private final GooglePayManager.GooglePayCallback callback = new GooglePayManager.GooglePayCallback() {
        @Override
        public void onPaySuccess() {
            dismissLoading();
            Bundle bundle = new Bundle();
            bundle.putInt("servicePackageType", servicePackageType);
            Intent intent = new Intent(SelectPackageDeviceActivity.this, CloudPaySuccessActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void onPayFailed(int code) {
            dismissLoading();
            String msg = SelectPackageDeviceActivity.this.getString(R.string.apple_pay_payment_failed);
            DialogUtils.showConfirmDialog(SelectPackageDeviceActivity.this, msg, (dialog, which) -> {
                dialog.dismiss();
            });
        }

        // Posted to the UI thread before showing the dialog. Code 1208 means a still-valid
        // subscription and 1209 a restored one. Confirming sends the exit broadcast with msgId 1.
        @Override
        public void onRecovered(int code) {
            dismissLoading();
            runOnUiThread(() -> {
                String msg = "";
                if (code == 1208) {
                    msg = SelectPackageDeviceActivity.this.getString(R.string.pay_subscription_valid_period);
                } else if (code == 1209) {
                    msg = SelectPackageDeviceActivity.this.getString(R.string.pay_subscription_restored);
                }
                DialogUtils.showConfirmDialog(SelectPackageDeviceActivity.this, msg, (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("msgId", 1);
                    intent.setAction("com.fenrofen.test.exit_app");
                    sendBroadcast(intent);
                });
            });
        }

        @Override
        public void onCreateOrderFailed(int code, String msg) {
            dismissLoading();
            // Code 1203 gets the subscription-exists message; every other code gets the generic
            // create-order failure.
            String text = code == 1203 ? SelectPackageDeviceActivity.this.getString(R.string.apple_pay_subscription_exist) : SelectPackageDeviceActivity.this.getString(R.string.apple_pay_create_order_failed);
            DialogUtils.showConfirmDialog(SelectPackageDeviceActivity.this, text, (dialog, which) -> {
                dialog.dismiss();
            });
        }

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchasesList) {
            // Only an OK result with a non-null list is processed. Each purchase that is not
            // pending is passed to handlePurchase, including states other than PURCHASED.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasesList != null) {
                Logger.i("tag", "--->GooglePlay--购买回调--购买成功：");
                for (Purchase purchase : purchasesList) {
                    Logger.i("tag", "--->GooglePlay--购买回调--购买成功：" + purchase.toString());
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        handlePurchase(purchase);
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        // A pending purchase only shows a toast; no order is created for it here.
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
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows loading, then asks for a payment order. Checkout opens only for a non-empty URL
     * starting with "http"; any other success result just dismisses loading.
     */
    private void createPaymentOrder(String money, int payType, int quantity, String packageId, List<String> deviceIds, String currencySymbol) {
        showLoading();
        FenrofenUser.getInstance().createPaymentOrder(servicePackageType, money, payType, quantity, packageId, deviceIds, currencySymbol, new IStringResultCallback() {
            @Override
            public void onSuccess(String url) {
                dismissLoading();
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putBoolean("subscribe", isDefaultSub);
                    bundle.putInt("servicePackageType", servicePackageType);
                    // Request code 100 is the one onActivityResult checks for the checkout
                    // outcome.
                    startActivityForResultWithBundle(PaypalCheckoutActivity.class, bundle, 100);
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                showToast(R.string.apple_pay_create_order_failed);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful PayPal checkout with data is handled here.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                int code = bundle.getInt("code");
                String msg = bundle.getString("msg");
                // Codes 1001 and 1213 count as success. The returned bundle, plus
                // servicePackageType, is passed on to the success screen.
                if (code == 1001 || code == 1213) {
                    bundle.putInt("servicePackageType", servicePackageType);
                    Intent intent = new Intent(this, CloudPaySuccessActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Code 1212 shows the PayPal review message; any other code shows payment
                    // failed.
                    String text = code == 1212 ? getString(R.string.pay_paypal_review) : getString(R.string.apple_pay_payment_failed);
                    DialogUtils.showConfirmDialog(SelectPackageDeviceActivity.this, text, (dialog, which) -> {
                        dialog.dismiss();
                    });
                }
            }
        }
    }

    /**
     * Falls back to the adapter's current selection when idList is empty, for example when the
     * purchase callback arrives before a pay tap has filled it.
     */
    private void handlePurchase(Purchase purchase) {
        if (idList.size() == 0) {
            idList = adapter.getCheckId();
        }
        showLoading();
        // The order is created with the unit productPrice and the package's bind-device count; no
        // quantity total is sent.
        GooglePayManager.getInstance().createGooglePayOrder(servicePackageBean.getBindDeviceNum(), purchase, idList, productPrice.toString(), servicePackageBean, false, servicePackageType);
    }
}
