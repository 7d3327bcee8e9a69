/*
 * Shows the cloud-storage or AI service packages a user can buy for a camera, and lets them pick
 * one and go on to device selection, or redeem an activation code instead. initData reads the
 * intent and chooses the payment channel from the country code, then loads packages from the
 * server; on the Google Play channel the list first passes through GooglePayManager.
 * showServicePackageInfo starts a one-second discount countdown timer and calls bindViewData,
 * which splits packages into single-device and multi-device lists. These two lists are shared with
 * the adapters built in initPackageService. checkedServicePackageBean holds the current selection
 * across both lists and is what the pay button forwards.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.CommonData;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.GooglePayManager;
import com.fenrofen.base.view.widget.CustomInputDialog;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IServicePackageCallback;
import com.fenrofen.sdk.utils.Logger;
import app.device.SdkUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.adapter.PackageInfoAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/setting/cloud/storage_select")
public class SelectPackageServiceActivity extends BaseActivity {

    private TextView tv_privacy_agreement;

    private CameraInfo mCameraInfo;
    private CustomInputDialog customInputDialog;
    private TextView btn_pay;

    private LinearLayout ll_discount;
    private TextView tv_discount_sale;
    /**
     * Discount end time in epoch milliseconds; dealTime subtracts System.currentTimeMillis() from
     * it to get the remaining countdown.
     */
    private long discountExpirationDate;

    private RecyclerView singleRecyclerView;
    private PackageInfoAdapter singleAdapter;
    private TextView tvFiveDevice;
    private RecyclerView moreRecyclerView;
    private PackageInfoAdapter moreAdapter;
    /**
     * The package forwarded by the pay button. It stays null until bindViewData or a list click
     * sets it, and while null the pay button does nothing.
     */
    private ServicePackageBean checkedServicePackageBean;
    /**
     * Read from the intent extra "servicePackageType", defaulting to 0. Value 1 switches the page
     * to AI-service mode: different title, no activation-code button, hidden cloud VIP layout and
     * the AI agreement link.
     */
    private int servicePackageType = 0;
    /**
     * The full server list, reassigned on every load. bindViewData's fallback selection reads
     * index 0 of this list, not of the split lists.
     */
    private List<ServicePackageBean> servicePackageBeans = new ArrayList<>();
    /**
     * Final because each adapter keeps this exact list. bindViewData clears and refills it in
     * place and then notifies, so reassigning it would leave the adapter showing stale data.
     */
    private final List<ServicePackageBean> singlePackageBeans = new ArrayList<>();
    private final List<ServicePackageBean> morePackageBeans = new ArrayList<>();

    /**
     * Payment channel: 1 in China, 3 (Google Play) elsewhere.
     */
    private int payType = 3;
    /**
     * Replaced in initData by the device country code, which is sent to the server with the
     * package query.
     */
    private String countryCode = "US";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData runs before initView because initView reads servicePackageType, mCameraInfo and
        // payType, which initData fills from the intent and the country code.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_package_service);
        initData();
        initView();
    }

    @Override
    public void findView() {
        super.findView();
        tv_privacy_agreement = findViewById(R.id.tv_privacy_agreement);
        btn_pay = findViewById(R.id.btn_pay);
        ll_discount = findViewById(R.id.ll_discount);
        tv_discount_sale = findViewById(R.id.tv_discount_sale);
        singleRecyclerView = findViewById(R.id.SingleRecyclerView);
        tvFiveDevice = findViewById(R.id.tv_five_device);
        moreRecyclerView = findViewById(R.id.moreRecyclerView);
    }

    @Override
    public void initView() {
        super.initView();
        // Set after super.initView(), so only code that reads this flag later sees the new value.
        useDefaultToolbar = false;
        setStatusBarColorSingle(R.color.color_main);
        toolbarLayout.setBackground(getResources().getDrawable(R.color.color_main));
        title.setTextColor(getResources().getColor(R.color.white));
        ivBack.setColorFilter(getResources().getColor(R.color.white));
        rightText.setTextColor(getResources().getColor(R.color.white));
        // Measures the activation-code label and pads the title by that width plus 16dp on both
        // sides. This keeps the title centered without running under the right-hand text; the
        // margins are zeroed so the padding alone decides the spacing.
        Rect bounds1 = new Rect();
        TextPaint paint1 = rightText.getPaint();
        String text1 = getString(R.string.device_cloud_activation_code_exchange);
        paint1.getTextBounds(text1, 0, text1.length(), bounds1);
        int width1 = bounds1.width();
        title.setPadding(DisplayUtil.dpToPx(this, 16) + width1, 0, width1 + DisplayUtil.dpToPx(this, 16), 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
        params.setMarginStart(0);
        params.setMarginEnd(0);
        title.setLayoutParams(params);
        if (servicePackageType == 1) {
            setTitle(getString(R.string.ai_service_buy));
            findViewById(R.id.layout_cloud_vip).setVisibility(View.GONE);
        } else {
            setTitle(getString(R.string.device_cloud_buy_cloud_storage));
            rightText.setText(getString(R.string.device_cloud_activation_code_exchange));
            // The activation-code entry is shown only for a camera with a non-empty device ID.
            // requestActive dereferences mCameraInfo, so this visibility check is what keeps it
            // from being reached without a camera.
            if (mCameraInfo != null && !TextUtils.isEmpty(mCameraInfo.getDeviceID())) {
                rightText.setVisibility(View.VISIBLE);
            } else {
                rightText.setVisibility(View.GONE);
            }
        }
        rightText.setOnClickListener(v -> customInputDialog = CommonUtils.showInputDlg(this, this.getString(R.string.alert_tips),
                getString(R.string.device_cloud_activation_please), this.getString(R.string.alert_siren_activate),
                (dialog, which) -> {
                    Logger.i("====>\u6fc0\u6d3b\u7801", customInputDialog.getMessage());
                    // An empty code shows a toast and returns before dismissing, so the dialog
                    // stays open for another try.
                    if (TextUtils.isEmpty(customInputDialog.getMessage())) {
                        CommonUtils.showToast(R.string.device_cloud_activation_empty);
                        return;
                    }
                    dialog.dismiss();
                    requestActive(customInputDialog.getMessage());
                }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true));
        btn_pay.setOnClickListener(v -> {
            if (checkedServicePackageBean != null) {
                Bundle bundle = new Bundle();
                // The next screen receives the payment channel, the package type, the chosen
                // package and the camera, each under its own key.
                bundle.putInt("payType", payType);
                bundle.putInt("servicePackageType", servicePackageType);
                bundle.putSerializable("servicePackageBean", checkedServicePackageBean);
                bundle.putSerializable("cameraInfo", mCameraInfo);
                startActivityWithBundle(SelectPackageDeviceActivity.class, bundle);
            }
        });
        initPackageService();
        initDeclare();
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the Google Play billing connection before the package request, since the payType
        // 3 path queries product details as soon as the server responds.
        GooglePayManager.getInstance().startConnection(this, null);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            servicePackageType = bundle.getInt("servicePackageType");
        }

        countryCode = CommonUtils.getCountryCode();
        // Only "CN" selects channel 1. Every other code, including an unknown one, uses Google
        // Play (3).
        if ("CN".equals(countryCode)) {
            payType = 1;
        } else {
            payType = 3;
        }
        getPackageInfo();
    }

    private void getPackageInfo() {
        showLoading();
        FenrofenUser.getInstance().getServerPackageInfo(servicePackageType, payType, countryCode, new IServicePackageCallback() {
            @Override
            public void onSuccess(ServicePackageInfo servicePackageInfo) {
                // Google Play packages are enriched with store product details before display;
                // other channels render the server list as is.
                if (payType == 3) {
                    queryProductListDetails(servicePackageInfo);
                } else {
                    showServicePackageInfo(servicePackageInfo);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure only the loading state is cleared, so the lists stay empty and the
                // pay button stays inactive.
                dismissLoading();
                showErrorCode(errorCode);
            }
        });
    }

    private void queryProductListDetails(ServicePackageInfo servicePackageInfo) {
        // A successful query replaces the package list with the returned beans. On failure the
        // server list is shown unchanged, so the page still renders without store details.
        GooglePayManager.getInstance().queryProductListDetails(servicePackageInfo.getPackageList(), new GooglePayManager.QueryProductCallback() {
            @Override
            public void onQuerySuccess(List<ServicePackageBean> servicePackageBeans) {
                servicePackageInfo.setPackageList(servicePackageBeans);
                showServicePackageInfo(servicePackageInfo);
            }

            @Override
            public void onQueryFailed(String msg) {
                showServicePackageInfo(servicePackageInfo);
            }
        });
    }

    private void showServicePackageInfo(ServicePackageInfo servicePackageInfo) {
        dismissLoading();
        // A null result only dismisses loading and binds nothing.
        if (servicePackageInfo != null) {
            if (servicePackageInfo.getDiscountSale()) {
                this.discountExpirationDate = servicePackageInfo.getDiscountExpirationDate();
                // Runs AutoHideTask at once and then every 1000 ms; dealTime cancels it when the
                // discount has expired.
                timer = new Timer();
                timer.schedule(new AutoHideTask(), 0, 1000);
            } else {
                ll_discount.setVisibility(View.GONE);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
            servicePackageBeans = servicePackageInfo.getPackageList();
            bindViewData();
        }
    }

    private void bindViewData() {
        // Packages with bindDeviceNum == 1 go to the single list and all others to the
        // multi-device list. A subscribed single package is moved to the front and checked. For
        // example, [A(1 device), B(5 devices), C(1 device, subscribed)] gives single [C, A], more
        // [B], and C checked.
        singlePackageBeans.clear();
        morePackageBeans.clear();
        boolean isChecked = false;
        for (ServicePackageBean servicePackageBean : servicePackageBeans) {
            if (servicePackageBean.getBindDeviceNum() == 1) {
                if (servicePackageBean.isSubscribe()) {
                    checkedServicePackageBean = servicePackageBean;
                    servicePackageBean.setCheck(true);
                    singlePackageBeans.add(0, servicePackageBean);
                    isChecked = true;
                } else {
                    singlePackageBeans.add(servicePackageBean);
                }
            } else {
                morePackageBeans.add(servicePackageBean);
            }
        }

        // With no subscribed single package, the first package of the full server list is checked.
        // It can be a multi-device package. An empty list leaves checkedServicePackageBean
        // unchanged.
        if (!isChecked) {
            if (servicePackageBeans.size() > 0) {
                checkedServicePackageBean = servicePackageBeans.get(0);
                servicePackageBeans.get(0).setCheck(true);
            }
        }
        singleAdapter.notifyDataSetChanged();
        // The multi-device heading and list appear only when at least one such package exists,
        // undoing the hiding done in initPackageService.
        if (morePackageBeans.size() > 0) {
            tvFiveDevice.setVisibility(View.VISIBLE);
            moreRecyclerView.setVisibility(View.VISIBLE);
            moreAdapter.notifyDataSetChanged();
        } else {
            tvFiveDevice.setVisibility(View.GONE);
            moreRecyclerView.setVisibility(View.GONE);
        }
    }

    private void initPackageService() {
        // Both start hidden; bindViewData shows them when multi-device packages exist.
        tvFiveDevice.setVisibility(View.GONE);
        moreRecyclerView.setVisibility(View.GONE);

        singleAdapter = new PackageInfoAdapter(this);
        singleAdapter.setItemList(singlePackageBeans);
        singleRecyclerView.setAdapter(singleAdapter);
        // Both lists scroll horizontally.
        singleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Packages that bind more than one device
        moreAdapter = new PackageInfoAdapter(this);
        moreAdapter.setItemList(morePackageBeans);
        moreRecyclerView.setAdapter(moreAdapter);
        moreRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Clearing flags in both lists first keeps a single selection across the two adapters.
        // Both adapters are refreshed because the previous selection may sit in the other list.
        singleAdapter.setItemClickListener(position -> {
            unCheck();
            singlePackageBeans.get(position).setCheck(true);
            singleAdapter.notifyDataSetChanged();
            moreAdapter.notifyDataSetChanged();
            checkedServicePackageBean = singlePackageBeans.get(position);
        });
        moreAdapter.setItemClickListener(position -> {
            unCheck();
            morePackageBeans.get(position).setCheck(true);
            singleAdapter.notifyDataSetChanged();
            moreAdapter.notifyDataSetChanged();
            checkedServicePackageBean = morePackageBeans.get(position);
        });
    }

    private void unCheck() {
        for (ServicePackageBean servicePackageBean : singlePackageBeans) {
            servicePackageBean.setCheck(false);
        }
        for (ServicePackageBean servicePackageBean : morePackageBeans) {
            servicePackageBean.setCheck(false);
        }
    }

    private void initDeclare() {
        int color = getResources().getColor(R.color.color_main);
        Spanned html;
        // The Google Play channel gets five extra description lines, each prefixed with "." and
        // separated by <br />. Both channels end with the storage description, whose key phrase is
        // wrapped in a font tag using the main color.
        if (payType == 3) {
            String str = "." + getString(R.string.apple_pay_desc1) + "<br />"
                    + "." + getString(R.string.apple_pay_desc2) + "<br />"
                    + "." + getString(R.string.apple_pay_desc3) + "<br />"
                    + "." + getString(R.string.apple_pay_desc4) + "<br />"
                    + "." + getString(R.string.apple_pay_desc5) + "<br />"
                    + String.format(CommonData.mNowContext.getString(R.string.device_cloud_storage_desc), "<font color=" + color + ">"
                    + CommonData.mNowContext.getString(R.string.device_cloud_storage_desc_key) + "</font>");
            html = Html.fromHtml(str);
        } else {
            String str = "." + String.format(CommonData.mNowContext.getString(R.string.device_cloud_storage_desc), "<font color=" + color + ">"
                    + CommonData.mNowContext.getString(R.string.device_cloud_storage_desc_key) + "</font>");
            html = Html.fromHtml(str);
        }
        tv_privacy_agreement.setText(html);
        tv_privacy_agreement.setOnClickListener(v -> {
            // The store channel comes from the manifest meta-data "APP_STORE_CHANNEL".
            // Google-channel builds always get the English page.
            String channel = CommonUtils.getStringMateData("APP_STORE_CHANNEL", SelectPackageServiceActivity.this);
            // Type 1 opens the AI agreement. It is served in English for the google store channel,
            // and in Chinese only when the app language is zh on other channels.
            if (servicePackageType == 1) {
                String url = "";
                if (channel.equals("google")) {
                    url = FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html";
                } else {
                    if (SdkUtils.getLangType(SelectPackageServiceActivity.this).equals("zh")) {
                        url = FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_cn.html";
                    } else {
                        url = FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html";
                    }
                }
                CommonWebViewActivity.startWebViewWithType(1, SelectPackageServiceActivity.this, url, getResources().getString(R.string.device_cloud_storage_desc_key));
            } else {
                // Cloud storage uses the English server page by default. The app named "Arenti"
                // gets its own page regardless of language. Other builds get the Chinese page only
                // off the google channel with language "zh". These pass a page name with type 0,
                // while the AI branch passes a full URL on FenrofenSmartSdk.apiServer with type 1.
                String url = "velrizo_storage_server_en.html";
                if ("Arenti".equals(AppUtil.getAppName(SelectPackageServiceActivity.this))) {
                    url = "arenti_velrizo_storage_server.html";
                } else {
                    if (!channel.equals("google")) {
                        if (SdkUtils.getLangType(SelectPackageServiceActivity.this).equals("zh")) {
                            url = "velrizo_storage_server_zh.html";
                        }
                    }
                }
                CommonWebViewActivity.startWebViewWithType(0, SelectPackageServiceActivity.this, url, getResources().getString(R.string.device_cloud_storage_desc_key));
            }
        });
    }

    private void dealTime() {
        // Runs on the Timer thread. The remaining time is computed here and captured by the posted
        // runnable, so views are touched only on the handler's thread.
        long currentTimeMillis = System.currentTimeMillis();
        long countTouchTime = this.discountExpirationDate - currentTimeMillis;

        try {
            handler.post(() -> {
                // Update the discount countdown on the UI thread
                if (countTouchTime > 0) {
                    ll_discount.setVisibility(View.VISIBLE);
                    tv_discount_sale.setText(formatTime(countTouchTime));
                } else {
                    // Once the discount has expired, the timer is cancelled from inside the posted
                    // runnable, so no further ticks arrive and the banner stays hidden.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    ll_discount.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String formatTime(Long ms) {
        // Splits ms into whole days, hours, minutes and seconds by subtracting each larger unit.
        // For example, 90061000 ms gives 1 day, then 3661000 ms left is 1 hour, 61000 is 1 minute
        // and 1000 is 1 second, so the result is the singular day string followed by "01:01:01".
        // Days above 1 use the plural string; 0 and 1 use the singular one.
        long day = ms / (1000 * 24 * 60 * 60);
        long hour = (ms - day * (1000 * 24 * 60 * 60)) / (1000 * 60 * 60);
        long minute = (ms - day * (1000 * 24 * 60 * 60) - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (ms - day * (1000 * 24 * 60 * 60) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
        StringBuilder sb = new StringBuilder();
        if (day > 1) {
            sb.append(String.format(getString(R.string.cloud_service_days), day));
            sb.append(" ");
        } else {
            sb.append(String.format(getString(R.string.cloud_service_day), day));
            sb.append(" ");
        }

        // Each of hours, minutes and seconds is zero-padded to two digits by prepending 0 when it
        // is 9 or less.
        if (hour > 9) {
            sb.append(hour);
            sb.append(":");
        } else {
            sb.append(0);
            sb.append(hour);
            sb.append(":");
        }

        if (minute > 9) {
            sb.append(minute);
            sb.append(":");
        } else {
            sb.append(0);
            sb.append(minute);
            sb.append(":");
        }

        if (second > 9) {
            sb.append(second);
        } else {
            sb.append(0);
            sb.append(second);
        }
        return sb.toString();
    }

    private void requestActive(String activationCode) {
        showLoading();
        // On success the camera's cloud status is set to 3 and RESULT_OK is returned with home=0,
        // payStatus=1 and refresh="1" before the activity finishes. The event is recorded with
        // 1001 on success and with the server error code on failure.
        FenrofenUser.getInstance().requestActive(activationCode, mCameraInfo.getDeviceID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                mCameraInfo.setCloudStatus(3);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("home", 0);
                bundle.putInt("payStatus", 1);
                bundle.putString("refresh", "1");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                EventRecorder.recordActionActiveCloudStorage(activationCode, mCameraInfo.getDeviceID(), 1001);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoading();
                showErrorCode(errorCode);
                EventRecorder.recordActionActiveCloudStorage(activationCode, mCameraInfo.getDeviceID(), errorCode);
            }
        }, this);
    }

    /**
     * Shared by showServicePackageInfo, which creates it, dealTime, which cancels it when the
     * discount expires, and onDestroy.
     */
    private Timer timer;

    /**
     * Runs on the Timer's own thread once per second and hands off to dealTime, which posts the
     * view update.
     */
    class AutoHideTask extends TimerTask {
        @Override
        public void run() {
            dealTime();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the once-per-second task from posting view updates after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
