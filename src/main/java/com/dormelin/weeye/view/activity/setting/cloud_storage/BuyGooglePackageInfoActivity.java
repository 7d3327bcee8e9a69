/*
 * Shows the service packages a user can buy, either the Google AI service (type 2) or cloud
 * storage (any other type), and sends the chosen one on to device selection. initData runs before
 * initView, so the package type and camera read from the intent are set before the toolbar and
 * buttons are configured. initData starts an asynchronous chain: the backend package list is
 * enriched with Google Play product details and then bound to two horizontal lists, single-device
 * and multi-device, with one shared selection. A Timer drives a once-per-second countdown for a
 * discount, and the toolbar's right button redeems an activation code for the current device.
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
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen state is shared between the network callbacks, the list click listeners and the countdown
 * timer, all of which read or write the fields below.
 */
public class BuyGooglePackageInfoActivity extends BaseActivity {


    //2：google AI服务，其他：云存储
    private int servicePackageType = 0;
    private TextView tv_privacy_agreement;
    private TextView btn_pay;
    private LinearLayout ll_discount;
    private TextView tv_discount_sale;

    /**
     * Replaced wholesale by showServicePackageInfo. The two final lists below are cleared and
     * refilled in place, since these same list objects were handed to the adapters in
     * initPackageService.
     */
    private List<ServicePackageBean> servicePackageBeans = new ArrayList<>();
    private final List<ServicePackageBean> singlePackageBeans = new ArrayList<>();
    private final List<ServicePackageBean> morePackageBeans = new ArrayList<>();
    /**
     * Stays null until a subscribed single-device package is bound or the user taps an item; while
     * it is null the pay button does nothing.
     */
    private ServicePackageBean checkedServicePackageBean;
    private PackageInfoAdapter singleAdapter;
    private RecyclerView singleRecyclerView;
    private TextView tvFiveDevice;
    private RecyclerView moreRecyclerView;
    private PackageInfoAdapter moreAdapter;
    /**
     * Created only when the package info reports a discount, and cancelled on expiry, when a later
     * load has no discount, or in onDestroy.
     */
    private Timer timer;
    /**
     * Epoch milliseconds; dealTime compares it with System.currentTimeMillis().
     */
    private long discountExpirationDate;
    /**
     * Kept in a field so the confirm lambda can read the text typed into the dialog it belongs to.
     */
    private CustomInputDialog customInputDialog;
    private CameraInfo mCameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_google_package_info);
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
        useDefaultToolbar = false;
        setStatusBarColorSingle(R.color.color_main);
        toolbarLayout.setBackground(getResources().getDrawable(R.color.color_main));
        title.setTextColor(getResources().getColor(R.color.white));
        ivBack.setColorFilter(getResources().getColor(R.color.white));
        rightText.setTextColor(getResources().getColor(R.color.white));
        // Measures the activation-code label and pads the title on both sides by that width plus
        // 16dp, so a centred title cannot run under the right text. For example, a 120px label at
        // 3x density gives 120 + 48 = 168px on each side.
        Rect bounds = new Rect();
        TextPaint textPaint = rightText.getPaint();
        String text = getString(R.string.device_cloud_activation_code_exchange);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int w1 = bounds.width();
        title.setPadding(DisplayUtil.dpToPx(this, 16) + w1, 0, w1 + DisplayUtil.dpToPx(this, 16), 0);
        // Margins are zeroed so that the padding alone sets the title's horizontal spacing.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        title.setLayoutParams(layoutParams);
        // AI mode hides the cloud VIP block and never sets the right text. Cloud mode shows the
        // exchange button only when the camera has a device ID, which requestActive needs.
        if (servicePackageType == 2) {
            setTitle(getString(R.string.ai_service_buy));
            findViewById(R.id.layout_cloud_vip).setVisibility(View.GONE);
        } else {
            setTitle(getString(R.string.device_cloud_buy_cloud_storage));
            rightText.setText(getString(R.string.device_cloud_activation_code_exchange));
            if(mCameraInfo != null && !TextUtils.isEmpty(mCameraInfo.getDeviceID())){
                rightText.setVisibility(View.VISIBLE);
            }else {
                rightText.setVisibility(View.GONE);
            }

        }
        // Pressing confirm on an empty code shows a toast and returns without dismissing, so the
        // dialog stays open for another try.
        rightText.setOnClickListener(v -> {
            customInputDialog = CommonUtils.showInputDlg(this,
                    getString(R.string.alert_tips),
                    getString(R.string.device_cloud_activation_please),
                    getString(R.string.alert_siren_activate), (dialog, which) -> {
                        Logger.i("====>激活码", customInputDialog.getMessage());
                        if (TextUtils.isEmpty(customInputDialog.getMessage())) {
                            CommonUtils.showToast(R.string.device_cloud_activation_empty);
                            return;
                        }
                        dialog.dismiss();
                        requestActive(customInputDialog.getMessage());
                    }, getString(R.string.com_cancel),
                    (dialog, which) -> dialog.dismiss(), true);
        });
        // A selected package that is a subscription with sub-state 1 is refused with a toast.
        // Otherwise the package type and the selected bean are passed to device selection.
        btn_pay.setOnClickListener(v -> {
            if (checkedServicePackageBean != null) {
                if (checkedServicePackageBean.isSubscribe() && checkedServicePackageBean.getSubState() == 1) {
                    showToast(getString(R.string.apple_pay_subscription_exist));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("servicePackageType", servicePackageType);
                bundle.putSerializable("servicePackageBean", checkedServicePackageBean);
                startActivityWithBundle(ChoiceServiceDeviceActivity.class, bundle);
            }
        });
        initPackageService();
        initDeclare();
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the Google Play billing connection before the package query, which later asks the
        // same manager for product details.
        GooglePayManager.getInstance().startConnection(this,null);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            servicePackageType = bundle.getInt("servicePackageType", 0);
        }
        getPackageInfo();
    }

    /**
     * Only the endpoint differs by type. Both success paths continue into queryProductListDetails
     * with the loading indicator still shown, and both error paths dismiss it and show the error
     * code.
     */
    private void getPackageInfo() {
        showLoading();
        if (servicePackageType == 2) {
            FenrofenUser.getInstance().getGoogleAiPackageInfo(new IServicePackageCallback() {
                @Override
                public void onSuccess(ServicePackageInfo servicePackageInfo) {
                    queryProductListDetails(servicePackageInfo);
                }

                @Override
                public void onError(int error, String msg) {
                    dismissLoading();
                    showErrorCode(error);
                }
            });
        } else {
            FenrofenUser.getInstance().getGoogleCloudStoragePackageInfo(new IServicePackageCallback() {
                @Override
                public void onSuccess(ServicePackageInfo servicePackageInfo) {
                    queryProductListDetails(servicePackageInfo);
                }

                @Override
                public void onError(int error, String msg) {
                    dismissLoading();
                    showErrorCode(error);
                }
            });
        }
    }

    //拉取更多价格
    private void queryProductListDetails(ServicePackageInfo servicePackageInfo) {
        // Hands the backend package list to the Play manager. On success the returned beans
        // replace the info's list before rendering; on failure a toast shows the manager's
        // message, or a generic failure text if that is empty.
        GooglePayManager.getInstance().queryProductListDetails(servicePackageInfo.getPackageList(), new GooglePayManager.QueryProductCallback() {
            @Override
            public void onQuerySuccess(List<ServicePackageBean> servicePackages) {
                servicePackageInfo.setPackageList(servicePackages);
                showServicePackageInfo(servicePackageInfo);
            }

            @Override
            public void onQueryFailed(String toastTitle) {
                dismissLoading();
                showToast(TextUtils.isEmpty(toastTitle) ? getString(R.string.toast_fail) : toastTitle);
            }
        });
    }

    /**
     * With a discount, the timer fires immediately and then every 1000 ms. Without one, the banner
     * is hidden and any running timer is stopped.
     */
    private void showServicePackageInfo(ServicePackageInfo servicePackageInfo) {
        dismissLoading();
        if (servicePackageInfo != null) {
            if (servicePackageInfo.getDiscountSale()) {//是否有促销
                //促销截止日期
                discountExpirationDate = servicePackageInfo.getDiscountExpirationDate();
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

    /**
     * Splits packages by bound-device count: exactly 1 goes to the single list, anything else to
     * the multi list. Every subscribed single-device package is flagged checked, and
     * checkedServicePackageBean ends up as the last such package in input order.
     */
    private void bindViewData() {
        singlePackageBeans.clear();
        morePackageBeans.clear();
        for (ServicePackageBean servicePackageBean : servicePackageBeans) {
            if (servicePackageBean.getBindDeviceNum() == 1) {
                if (servicePackageBean.isSubscribe()) {
                    checkedServicePackageBean = servicePackageBean;
                    servicePackageBean.setCheck(true);
                }
                singlePackageBeans.add(servicePackageBean);

            } else {
                morePackageBeans.add(servicePackageBean);
            }
        }
        // Both lists are shown in reverse input order, so input [A, B, C] is displayed as [C, B,
        // A].
        Collections.reverse(singlePackageBeans);
        singleAdapter.notifyDataSetChanged();
        // The multi-device header and list appear only when at least one multi-device package
        // exists.
        if (morePackageBeans.size() > 0) {
            tvFiveDevice.setVisibility(View.VISIBLE);
            moreRecyclerView.setVisibility(View.VISIBLE);
            Collections.reverse(morePackageBeans);
            moreAdapter.notifyDataSetChanged();
        } else {
            tvFiveDevice.setVisibility(View.GONE);
            moreRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The multi-device section starts hidden until bindViewData finds data for it.
     */
    private void initPackageService() {
        tvFiveDevice.setVisibility(View.GONE);
        moreRecyclerView.setVisibility(View.GONE);
        singleAdapter = new PackageInfoAdapter(this);
        singleAdapter.setItemList(singlePackageBeans);
        singleRecyclerView.setAdapter(singleAdapter);
        singleRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        moreAdapter = new PackageInfoAdapter(this);
        moreAdapter.setItemList(morePackageBeans);
        moreRecyclerView.setAdapter(moreAdapter);
        moreRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Selection spans both lists. unCheck clears every flag first and both adapters are
        // refreshed, so at most one item across the two lists ends up checked by a tap.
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

    /**
     * Builds HTML from five description lines plus a sixth in which the agreement key text is
     * wrapped in a font tag using the main colour. Each line is prefixed with "." and separated by
     * line breaks.
     */
    private void initDeclare() {
        int agreementColor = getResources().getColor(R.color.color_main);
        Spanned spanned = Html.fromHtml("."+getString(R.string.apple_pay_desc1) + "<br />" +
                "."+getString(R.string.apple_pay_desc2) + "<br />" +
                "."+getString(R.string.apple_pay_desc3) + "<br />" +
                "."+getString(R.string.apple_pay_desc4) + "<br />" +
                "."+getString(R.string.apple_pay_desc5) + "<br />" +
                "."+String.format(CommonData.mNowContext.getString(R.string.device_cloud_storage_desc), "<font color=" + agreementColor + ">" +
                        CommonData.mNowContext.getString(R.string.device_cloud_storage_desc_key)
                        + "</font>"));
        tv_privacy_agreement.setText(spanned);
        // The store channel comes from the APP_STORE_CHANNEL manifest metadata. In AI mode the
        // google channel always gets the English page, and other channels get Chinese only when
        // the language is zh; the full URL is built on the SDK's API server.
        tv_privacy_agreement.setOnClickListener(v -> {
            String googlePlay = CommonUtils.getStringMateData("APP_STORE_CHANNEL", this);
            if (servicePackageType == 2) {
                CommonWebViewActivity.startWebViewWithType(1, this, googlePlay.equals("google") ? FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html" : SdkUtils.getLangType(this).equals("zh") ? FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_cn.html" : FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html", getResources().getString(R.string.device_cloud_storage_desc_key));
            } else {

                // In cloud mode a bare file name is passed with web view type 0. An app named
                // Arenti takes precedence, then non-google zh users get the Chinese page, and
                // everyone else gets the English default.
                boolean isArenti = "Arenti".equals(AppUtil.getAppName(this));
                String url = "velrizo_storage_server_en.html";
                if (isArenti) {
                    url = "arenti_velrizo_storage_server.html";
                }else if(!googlePlay.equals("google") && SdkUtils.getLangType(this).equals("zh")){
                    url = "velrizo_storage_server_zh.html";
                }
                CommonWebViewActivity.startWebViewWithType(0, this, url, getResources().getString(R.string.device_cloud_storage_desc_key));
            }
        });
    }

    /**
     * Runs on the Timer's background thread, which is why dealTime posts its view changes to the
     * handler.
     */
    class AutoHideTask extends TimerTask {
        @Override
        public void run() {
            dealTime();
        }
    }

    private void dealTime() {
        long l1 = System.currentTimeMillis();

        // The remaining time is computed on the timer thread, and the lambda only captures the
        // value.
        long dc = discountExpirationDate - l1;
        try {
            handler.post(() -> {
                // While time remains, the banner is shown with the formatted countdown. Once it is
                // zero or negative, the timer is stopped and the banner hidden, so the task stops
                // firing after expiry.
                if (dc > 0) {
                    ll_discount.setVisibility(View.VISIBLE);
                    tv_discount_sale.setText(formatTime(dc));
                } else {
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

    /**
     * Splits milliseconds into days, hours, minutes and seconds by integer division. For example,
     * 90061000 ms gives 1 day (86400000), leaving 3661000 for 1 hour, then 61000 for 1 minute and
     * 1000 for 1 second. Because day is not above 1, the singular day string is used, followed by
     * "01:01:01".
     */
    public String formatTime(Long time) {
        long ms = 1000;
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;
        long day = time / dd;
        long hour = (time - day * dd) / hh;
        long minute = (time - day * dd - hour * hh) / mi;
        long second = (time - day * dd - hour * hh - minute * mi) / ss;
        time = time / ms;
        StringBuilder sb = new StringBuilder();
        if (day > 1) {
            sb.append(String.format(getString(R.string.cloud_service_days), day));
            sb.append(" ");
        } else {
            sb.append(String.format(getString(R.string.cloud_service_day), day));
            sb.append(" ");
        }
        // Hour, minute and second values of 9 or less get a leading 0, keeping each field two
        // digits wide.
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

    /**
     * The camera's device ID is read without a null check. The button that leads here is only made
     * visible when a device ID exists.
     */
    private void requestActive(String actCode) {
        showLoading();
        FenrofenUser.getInstance().requestActive(actCode, mCameraInfo.getDeviceID()
                , new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        dismissLoading();
                        // On success the local camera object is marked with cloud status 3.
                        // RESULT_OK is returned with home=0, payStatus=1 and refresh="1", and the
                        // screen closes.
                        mCameraInfo.setCloudStatus(3);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("home", 0);
                        bundle.putInt("payStatus", 1);
                        bundle.putString("refresh", "1");
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();

                        // Success is recorded with 1001 as the result, while failures record the
                        // returned error code instead.
                        EventRecorder.recordActionActiveCloudStorage(actCode, mCameraInfo.getDeviceID(), 1001);
                    }

                    @Override
                    public void onError(int i, String s) {
                        dismissLoading();
                        showErrorCode(i);
                        EventRecorder.recordActionActiveCloudStorage(actCode, mCameraInfo.getDeviceID(), i);
                    }
                }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer from posting countdown updates to views after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
