/*
 * Shows the cloud-storage or AI service packages a user can buy, lets them pick one and hands it
 * to a device-choice screen, and also redeems activation codes and counts down a discount sale.
 * onCreate binds views, initData reads the intent extras and starts the package fetch through
 * FenrofenUser, and initView sets up the toolbar, row layout and click listeners. When the fetch
 * succeeds, showServicePackageInfo stores the package list, starts the discount timer when needed
 * and calls bindViewData to fill the price tiles. checkItem marks one tile as selected and looks
 * up the matching bean for the pay button. The list, currency fields, selected bean and timer are
 * shared activity state that these steps read and overwrite.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.CommonData;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.wheelview.DensityUtil;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class BuyPackageInfoActivity extends BaseActivity {
    public final String TAG = "BuyPackageInfoActivity";
    @BindView(R.id.tv_des_1)
    TextView tv_des_1;
    @BindView(R.id.tv_name_1)
    TextView tv_name_1;
    @BindView(R.id.tv_name_2)
    TextView tv_name_2;
    @BindView(R.id.tv_name_3)
    TextView tv_name_3;
    @BindView(R.id.tv_name_4)
    TextView tv_name_4;
    @BindView(R.id.tv_des_2)
    TextView tv_des_2;
    @BindView(R.id.tv_des_3)
    TextView tv_des_3;
    @BindView(R.id.tv_des_4)
    TextView tv_des_4;

    @BindView(R.id.tv_price_1)
    TextView tv_price_1;
    @BindView(R.id.tv_price_2)
    TextView tv_price_2;
    @BindView(R.id.tv_price_3)
    TextView tv_price_3;
    @BindView(R.id.tv_price_4)
    TextView tv_price_4;

    @BindView(R.id.tv_des_5)
    TextView tv_des_5;
    @BindView(R.id.tv_des_6)
    TextView tv_des_6;
    @BindView(R.id.tv_des_7)
    TextView tv_des_7;
    @BindView(R.id.tv_des_8)
    TextView tv_des_8;

    @BindView(R.id.tv_name_5)
    TextView tv_name_5;
    @BindView(R.id.tv_name_6)
    TextView tv_name_6;
    @BindView(R.id.tv_name_7)
    TextView tv_name_7;
    @BindView(R.id.tv_name_8)
    TextView tv_name_8;

    @BindView(R.id.tv_price_5)
    TextView tv_price_5;
    @BindView(R.id.tv_price_6)
    TextView tv_price_6;
    @BindView(R.id.tv_price_7)
    TextView tv_price_7;
    @BindView(R.id.tv_price_8)
    TextView tv_price_8;

    @BindView(R.id.iv_check_1)
    ImageView iv_check_1;
    @BindView(R.id.iv_check_2)
    ImageView iv_check_2;
    @BindView(R.id.iv_check_3)
    ImageView iv_check_3;
    @BindView(R.id.iv_check_4)
    ImageView iv_check_4;
    @BindView(R.id.iv_check_5)
    ImageView iv_check_5;
    @BindView(R.id.iv_check_6)
    ImageView iv_check_6;
    @BindView(R.id.iv_check_7)
    ImageView iv_check_7;
    @BindView(R.id.iv_check_8)
    ImageView iv_check_8;

    @BindView(R.id.tv_price_dis_1)
    TextView tv_price_dis_1;
    @BindView(R.id.tv_price_dis_2)
    TextView tv_price_dis_2;
    @BindView(R.id.tv_price_dis_3)
    TextView tv_price_dis_3;
    @BindView(R.id.tv_price_dis_4)
    TextView tv_price_dis_4;
    @BindView(R.id.tv_price_dis_5)
    TextView tv_price_dis_5;
    @BindView(R.id.tv_price_dis_6)
    TextView tv_price_dis_6;
    @BindView(R.id.tv_price_dis_7)
    TextView tv_price_dis_7;
    @BindView(R.id.tv_price_dis_8)
    TextView tv_price_dis_8;

    @BindView(R.id.layout_package_1)
    RelativeLayout layout_package_1;
    @BindView(R.id.layout_package_2)
    RelativeLayout layout_package_2;
    @BindView(R.id.layout_package_3)
    RelativeLayout layout_package_3;
    @BindView(R.id.layout_package_4)
    RelativeLayout layout_package_4;
    @BindView(R.id.layout_package_5)
    RelativeLayout layout_package_5;
    @BindView(R.id.layout_package_6)
    RelativeLayout layout_package_6;
    @BindView(R.id.layout_package_7)
    RelativeLayout layout_package_7;
    @BindView(R.id.layout_package_8)
    RelativeLayout layout_package_8;

    @BindView(R.id.layout_five_device)
    LinearLayout layout_five_device;

    @BindView(R.id.btn_pay)
    TextView btn_pay;

    @BindView(R.id.layout_row_1)
    LinearLayout layout_row_1;
    @BindView(R.id.layout_row_2)
    LinearLayout layout_row_2;
    @BindView(R.id.layout_row_3)
    LinearLayout layout_row_3;
    @BindView(R.id.layout_row_4)
    LinearLayout layout_row_4;

    @BindView(R.id.tv_discount_salse)
    TextView tv_discount_salse;

    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;

    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;

    private CameraInfo mCameraInfo;
    /**
     * Starts empty so that lookups made before the fetch returns find no match: callBackPrice
     * gives "0.00" and callBackInfo gives null.
     */
    private List<ServicePackageBean> servicePackageBeans=new ArrayList<>();
    /**
     * Compared against System.currentTimeMillis() in dealTime, so it holds milliseconds since the
     * epoch; it is only set when the fetched info reports a discount sale.
     */
    private long discountExpirationDate;
    /**
     * Created per discount fetch and cancelled in three places (non-discount result, countdown
     * reaching zero, onDestroy); it is nulled after each cancel so the null checks can tell
     * whether one is running.
     */
    private Timer timer;
    /**
     * Decides whether the discounted or the regular money is shown as the main price, and is
     * passed to the purchase screen.
     */
    private boolean isDiscount=false;
    private CustomInputDialog customInputDialog;
    /**
     * Picks which package list is fetched and which screen the pay button opens; while true,
     * bindViewData keeps the default dollar currency fields.
     */
    private boolean isGooglePay = false;
    /**
     * The package currently selected by checkItem; null until a lookup matches, which the pay
     * button checks for.
     */
    private ServicePackageBean servicePackageBean;
    /**
     * Read from the "servicePackageType" extra; the value 2 selects the AI package list, title,
     * layout and agreement page, and any other value selects cloud storage.
     */
    private int servicePackageType = 0;
    private boolean showRMB = true;

    /**
     * The format, symbol and currency code must agree: the code filters the package list, and the
     * symbol's position marks where the styled number starts inside the formatted price.
     */
    private String mMoneyPriceFormat = "$%s";
    private String symbol="$";
    private String currencyCode="USD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_package_info);
        ButterKnife.bind(this);
        // initData runs before initView, but the package list arrives through a callback, so
        // initView may run while servicePackageBeans is still empty.
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        // With no extras, mCameraInfo stays null and servicePackageType stays 0, so the
        // cloud-storage branch runs and the activation-code entry is hidden.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            servicePackageType = bundle.getInt("servicePackageType");
        }
        // Set before getPackageInfo because it chooses which list that method requests.
        isGooglePay = true;

        getPackageInfo();
    }

    private void getPackageInfo(){
        // Each path ends the loading indicator once: success through showServicePackageInfo,
        // failure in onError, which also shows the error code.
        showLoading();
        if (servicePackageType == 2) { // ai 云服务
            FenrofenUser.getInstance().getAiPackageInfo(new IServicePackageCallback() {
                @Override
                public void onSuccess(ServicePackageInfo servicePackageInfo) {
                    showServicePackageInfo(servicePackageInfo);
                }

                @Override
                public void onError(int i, String s) {
                    dismissLoading();
                    showErrorCode(i);
                }
            });
        } else {
            // With servicePackageType other than 2 and isGooglePay set by initData, the Google
            // package list is the one requested.
            if (isGooglePay) {
                FenrofenUser.getInstance().getGoogleCloudStoragePackageInfo(new IServicePackageCallback() {
                    @Override
                    public void onSuccess(ServicePackageInfo servicePackageInfo) {
                        showServicePackageInfo(servicePackageInfo);
                    }

                    @Override
                    public void onError(int i, String s) {
                        dismissLoading();
                        showErrorCode(i);
                    }
                });
            } else {
                FenrofenUser.getInstance().getCloudStoragePackageInfo(new IServicePackageCallback() {
                    @Override
                    public void onSuccess(ServicePackageInfo servicePackageInfo) {
                        showServicePackageInfo(servicePackageInfo);
                    }

                    @Override
                    public void onError(int i, String s) {
                        dismissLoading();
                        showErrorCode(i);
                    }
                });
            }
        }
    }

    private void showServicePackageInfo(ServicePackageInfo servicePackageInfo) {
        dismissLoading();
        // On a null result only the loading indicator is dismissed; the list, discount state and
        // price tiles keep what they held.
        if (servicePackageInfo != null) {
            isDiscount = servicePackageInfo.getDiscountSale();
            if(isDiscount){
                discountExpirationDate=servicePackageInfo.getDiscountExpirationDate();
                // Fires dealTime immediately (delay 0) and then every 1000 ms on the timer's own
                // thread until cancelled.
                timer = new Timer();
                AutoHideTask timerTask = new AutoHideTask();
                timer.schedule(timerTask, 0, 1000);
            } else {
                // Without a sale the countdown row is hidden and any timer from an earlier fetch
                // is stopped.
                ll_discount.setVisibility(View.GONE);
                if (null != timer) {
                    timer.cancel();
                    timer = null;
                }
            }

            servicePackageBeans = servicePackageInfo.getPackageList();
            // Must follow the list assignment, since every price and the default selection are
            // looked up in that list.
            bindViewData();
        }
    }

    private void bindViewData() {
        if (!isGooglePay) {
            // When active, the country of the logged-in user decides the currency: "CN" switches
            // to the yuan sign and "RMB" code, everything else uses "$" and "USD".
            if (showRMB && FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")) {//中国地区用￥，其他为$
                mMoneyPriceFormat = "￥%s";
                symbol = "￥";
                currencyCode = "RMB";
            } else {
                mMoneyPriceFormat = "$%s";
                symbol = "$";
                currencyCode = "USD";
            }
        }

        // Re-selects the first tile now that the list and currency are known; the same call in
        // initView may have found nothing to match.
        checkItem(iv_check_1, layout_package_1,1,"M",0,"2");
        if (servicePackageType == 2) {
            // Tiles 1 and 2 show the single-device month and year packages and tiles 5 and 6 the
            // five-device ones, all with storage type 0 and AI type "2".
            setPriceSpannable(tv_price_1,tv_price_dis_1,"M",0, currencyCode, 1,isDiscount,"2","/" + getString(R.string.cloud_service_month_unit));
            setPriceSpannable(tv_price_2,tv_price_dis_2,"Y",0, currencyCode, 1,isDiscount,"2","/" + getString(R.string.cloud_service_year_unit));
            setPriceSpannable(tv_price_5,tv_price_dis_5,"M",0, currencyCode, 5,isDiscount,"2","/" + getString(R.string.cloud_service_month_unit));
            setPriceSpannable(tv_price_6,tv_price_dis_6,"Y",0, currencyCode, 5,isDiscount,"2","/" + getString(R.string.cloud_service_year_unit));
        }else {
            setPriceSpannable(tv_price_1,tv_price_dis_1,"M",0, currencyCode, 1,isDiscount,"2","/" + getString(R.string.cloud_service_month_unit));
            setPriceSpannable(tv_price_2,tv_price_dis_2,"Y",0, currencyCode, 1,isDiscount,"2","/" + getString(R.string.cloud_service_year_unit));
            setPriceSpannable(tv_price_5,tv_price_dis_5,"M",0, currencyCode, 5,isDiscount,"2","/" + getString(R.string.cloud_service_month_unit));
            setPriceSpannable(tv_price_6,tv_price_dis_6,"Y",0, currencyCode, 5,isDiscount,"2","/" + getString(R.string.cloud_service_year_unit));
        }

    }

    /**
     * Writes the current price into tv_price and, during a sale, the struck-through regular price
     * into tv_price_dis. For example, with symbol "$", price "9.99" and unit "/month" the text is
     * "$9.99/month"; the symbol is at index 0 and "/" at index 5, so bold and 20sp cover indices 1
     * to 5, which is just "9.99". The unit must contain "/" after the number for this range to be
     * right.
     */
    private void setPriceSpannable(TextView tv_price, TextView tv_price_dis, String mealType, int storageType, String code, int num, boolean isDiscount, String packageAiType,String unit) {
        // The %s conversion of a String does not depend on the locale passed here, so Locale.CHINA
        // does not change the digits.
        String price = String.format(Locale.CHINA,mMoneyPriceFormat,callBackPrice(mealType,storageType,code,num,isDiscount,packageAiType)+unit);
        SpannableStringBuilder builderTextL = new SpannableStringBuilder(price);
        builderTextL.setSpan(new StyleSpan(Typeface.BOLD), price.indexOf(symbol) + 1, price.indexOf("/"),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builderTextL.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this,20)), price.indexOf(symbol) + 1, price.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_price.setText(builderTextL);
        if (isDiscount){
            // Always looks up the regular money (isDiscount false) so the old price can be shown
            // beside the discounted one; the unit is appended after formatting, which gives the
            // same text as in the line above.
            String originPrice = String.format(Locale.CHINA,mMoneyPriceFormat,callBackPrice(mealType,storageType,code,num,false,packageAiType))+unit;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(originPrice);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), originPrice.indexOf(symbol) + 1, originPrice.indexOf("/"),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this,12)), originPrice.indexOf(symbol) + 1, originPrice.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_price_dis.setVisibility(View.VISIBLE);
            // ORs in the strike-through flag so any paint flags already set on the view are kept.
            tv_price_dis.getPaint().setFlags(tv_price_dis.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_price_dis.setText(spannableString);
        } else {
            tv_price_dis.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the first package whose meal type, storage type, currency code, AI type and bound
     * device count all match, giving its discount money during a sale and its regular money
     * otherwise. When nothing matches, including an empty list or a currency with no packages, it
     * returns "0.00", so a tile still renders a number.
     */
    private String callBackPrice(String mealType, int storageType, String code, int num, boolean isDiscount,String packageAiType){
        for (int i = 0; i < servicePackageBeans.size(); i++) {
            ServicePackageBean servicePackageBean = servicePackageBeans.get(i);
            if (servicePackageBean.getMealType().equals(mealType)&&
                    servicePackageBean.getStorageType()==storageType &&
                    servicePackageBean.getCurrencyCode().equals(code) &&
                    servicePackageBean.getPackageAiType().equals(packageAiType) &&
                    servicePackageBean.getBindDeviceNum()==num && isDiscount){
                return servicePackageBean.getDiscountMoney().toString();
            } else if (servicePackageBean.getMealType().equals(mealType)&&
                    servicePackageBean.getStorageType()==storageType &&
                    servicePackageBean.getCurrencyCode().equals(code) &&
                    servicePackageBean.getPackageAiType().equals(packageAiType) &&
                    servicePackageBean.getBindDeviceNum()==num && !isDiscount){
                return servicePackageBean.getMoney().toString();
            }
        }
        return "0.00";
    }

    /**
     * Same matching rules as callBackPrice without the discount flag; returns the first matching
     * bean, or null when the list is empty or nothing matches.
     */
    private ServicePackageBean callBackInfo(String mealType, int storageType, String code, int num, String packageAiType){
        for (int i = 0; i < servicePackageBeans.size(); i++) {
            ServicePackageBean servicePackageBean = servicePackageBeans.get(i);
            if (servicePackageBean.getMealType().equals(mealType)&&
                    servicePackageBean.getStorageType()==storageType &&
                    servicePackageBean.getCurrencyCode().equals(code) &&
                    servicePackageBean.getPackageAiType().equals(packageAiType) &&
                    servicePackageBean.getBindDeviceNum()==num){
                return servicePackageBean;
            }
        }
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // The screen draws its toolbar in the main color with white title, back icon and right
        // text instead of the base class defaults.
        useDefaultToolbar = false;
        setStatusBarColorSingle(R.color.color_main);
        toolbarLayout.setBackground(getResources().getDrawable(R.color.color_main));
        title.setTextColor(getResources().getColor(R.color.white));
        ivBack.setColorFilter(getResources().getColor(R.color.white));
        rightText.setTextColor(getResources().getColor(R.color.white));
        layout_five_device.setVisibility(View.GONE);

        // Measures the activation-code label in the right text's paint and pads the title by that
        // width plus 16dp on both sides, so a centered title can't run under the label and stays
        // centered. For example, a 120px label with 16dp equal to 48px gives 168px padding on each
        // side.
        Rect rect = new Rect();
        TextPaint textPaint = rightText.getPaint();
        String text = getString(R.string.device_cloud_activation_code_exchange);
        textPaint.getTextBounds(text, 0, text.length(), rect);
        int right_width = rect.width();
        title.setPadding(right_width + DisplayUtil.dpToPx(this, 16), 0, right_width + DisplayUtil.dpToPx(this, 16), 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        title.setLayoutParams(layoutParams);
        // The AI variant hides the VIP block and rows 2 and 4 and relabels tiles 1, 2, 5 and 6;
        // the activation-code entry is not set up there.
        if (servicePackageType == 2) {
            setTitle(getString(R.string.ai_service_buy));
            findViewById(R.id.layout_cloud_vip).setVisibility(View.GONE);
            layout_row_2.setVisibility(View.GONE);
            layout_row_4.setVisibility(View.GONE);
            tv_des_1.setText(R.string.ai_service_upgraded_detects_info);
            tv_name_2.setText(R.string.service_buy_one_year);
            tv_des_5.setText(R.string.ai_service_upgraded_detects_info);
            tv_name_6.setText(R.string.service_buy_one_year);
        } else {
            setTitle(getString(R.string.device_cloud_buy_cloud_storage));
            rightText.setText(getString(R.string.device_cloud_activation_code_exchange));
            // Activation codes are redeemed against a device ID, so the entry is only shown when a
            // camera with a non-empty ID was passed in.
            if (mCameraInfo != null && !TextUtils.isEmpty(mCameraInfo.getDeviceID())) {
                rightText.setVisibility(View.VISIBLE);
            } else {
                rightText.setVisibility(View.GONE);
            }
            layout_row_2.setVisibility(View.GONE);
            layout_row_4.setVisibility(View.GONE);
            tv_des_1.setVisibility(View.GONE);
            tv_des_2.setVisibility(View.GONE);
            tv_des_5.setVisibility(View.GONE);
            tv_des_6.setVisibility(View.GONE);
            // Rows get 150dp during a sale to fit the struck-through old price, otherwise 130dp;
            // isDiscount is still false here unless the fetch already returned.
            int height = isDiscount ? 150 : 130;
            ViewGroup.LayoutParams params_row_1_layout = layout_row_1.getLayoutParams();
            ((LinearLayout.LayoutParams) params_row_1_layout).height = DensityUtil.dip2px(this, height);
            layout_row_1.setLayoutParams(params_row_1_layout);
            ViewGroup.LayoutParams params_row_2_layout = layout_row_3.getLayoutParams();
            ((LinearLayout.LayoutParams) params_row_2_layout).height = DensityUtil.dip2px(this, height);
            layout_row_3.setLayoutParams(params_row_2_layout);
            tv_name_2.setText(R.string.service_buy_one_year);
            tv_name_6.setText(R.string.service_buy_one_year);
        }

        //设置隐私权协议的点击文字
        int color = getResources().getColor(R.color.color_main);
        // Wraps the agreement key phrase in a font tag carrying the main color value, then
        // substitutes it into the description format so Html.fromHtml colors only that phrase.
        String content = "<font color=" + color + ">" + CommonData.mNowContext.getString(R.string.device_cloud_storage_desc_key) + "</font>";
        Spanned spanned = Html.fromHtml(String.format(CommonData.mNowContext.getString(R.string.device_cloud_storage_desc),content));
        tv_privacy_agreement.setText(spanned);
        tv_privacy_agreement.setOnClickListener(view -> {
            // The store channel comes from the "APP_STORE_CHANNEL" meta-data: the "google" channel
            // always gets the English page, other channels get the Chinese page only when the
            // language type is "zh".
            String channel = CommonUtils.getStringMateData("APP_STORE_CHANNEL", this);
            if (servicePackageType == 2) {
                String agreement_url = channel.equals("google") ? FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html" :(SdkUtils.getLangType(this).equals("zh") ? FenrofenSmartSdk.apiServer +"/html/cloudstorage/dist/ai_privacy_agreement_cn.html" : FenrofenSmartSdk.apiServer +"/html/cloudstorage/dist/ai_privacy_agreement_en.html");
                CommonWebViewActivity.startWebViewWithType(1, this, agreement_url, getResources().getString(R.string.device_cloud_storage_desc_key));
            } else {
                // These are relative page names, while the AI branch builds full URLs on
                // FenrofenSmartSdk.apiServer; the last argument passed to createWebView differs to
                // match.
                String url = "Arenti".equals(AppUtil.getAppName(this)) ? "arenti_velrizo_storage_server.html" : (channel.equals("google") ? "velrizo_storage_server_en.html" : SdkUtils.getLangType(this).equals("zh") ? "velrizo_storage_server_zh.html" : "velrizo_storage_server_en.html");
                CommonWebViewActivity.startWebViewWithType(0, this, url, getResources().getString(R.string.device_cloud_storage_desc_key));
            }
        });

        // Selects tile 1 by default; if the list has not arrived yet the lookup returns null and
        // bindViewData repeats this selection later.
        checkItem(iv_check_1, layout_package_1,1,"M",0,"2");
        if (servicePackageType == 2) {
            // Only tiles 1, 2, 5 and 6 get listeners; each passes the device count and meal type
            // that its price tile was filled with.
            layout_package_1.setOnClickListener(v -> {
                checkItem(iv_check_1, layout_package_1, 1, "M", 0, "2");
            });

            layout_package_2.setOnClickListener(v -> {
                checkItem(iv_check_2, layout_package_2, 1, "Y", 0, "2");
            });

            layout_package_5.setOnClickListener(v -> {
                checkItem(iv_check_5, layout_package_5, 5, "M", 0, "2");
            });

            layout_package_6.setOnClickListener(v -> {
                checkItem(iv_check_6, layout_package_6, 5, "Y", 0, "2");
            });

        } else {
            layout_package_1.setOnClickListener(v -> {
                checkItem(iv_check_1, layout_package_1, 1, "M", 0, "2");
            });

            layout_package_2.setOnClickListener(v -> {
                checkItem(iv_check_2, layout_package_2, 1, "Y", 0, "2");
            });

            layout_package_5.setOnClickListener(v -> {
                checkItem(iv_check_5, layout_package_5, 5, "M", 0, "2");
            });

            layout_package_6.setOnClickListener(v -> {
                checkItem(iv_check_6, layout_package_6, 5, "Y", 0, "2");
            });
        }

        btn_pay.setOnClickListener(v -> {
            // Nothing happens until a package has been matched, which also covers taps made before
            // the list is loaded.
            if(servicePackageBean==null){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("servicePackageType", servicePackageType);
            bundle.putBoolean("isDiscount",isDiscount);
            bundle.putSerializable("servicePackageBean",servicePackageBean);
            if (isGooglePay) {
                startActivityWithBundle(ChoiceServiceDeviceActivity.class, bundle);
            } else {
                // Single-device packages open the one-device picker and all others the five-device
                // picker.
                if(servicePackageBean.getBindDeviceNum()==1){
                    startActivityWithBundle(ChoiceOneDeviceActivity.class, bundle);
                }else{
                    startActivityWithBundle(ChoiceFiveDeviceActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Resets all eight check icons and tile backgrounds, then marks the tapped tile and stores the
     * bean found for it. The lookup uses the currencyCode field, so it must run after bindViewData
     * has settled the currency for the selection to match the shown prices.
     */
    private void checkItem(ImageView check, ViewGroup layout, int deviceNum, String mealType, int storageType, String aiType) {
        iv_check_1.setVisibility(View.INVISIBLE);
        layout_package_1.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_btn_line_gray_radius10,null));
        iv_check_2.setVisibility(View.INVISIBLE);
        layout_package_2.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_btn_line_gray_radius10,null));
        iv_check_3.setVisibility(View.INVISIBLE);
        layout_package_3.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_btn_line_gray_radius10,null));
        iv_check_4.setVisibility(View.INVISIBLE);
        layout_package_4.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_btn_line_gray_radius10,null));
        iv_check_5.setVisibility(View.INVISIBLE);
        layout_package_5.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_btn_line_gray_radius10,null));
        iv_check_6.setVisibility(View.INVISIBLE);
        layout_package_6.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_btn_line_gray_radius10,null));
        iv_check_7.setVisibility(View.INVISIBLE);
        layout_package_7.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_btn_line_gray_radius10,null));
        iv_check_8.setVisibility(View.INVISIBLE);
        layout_package_8.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_btn_line_gray_radius10,null));

        check.setVisibility(View.VISIBLE);
        layout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_btn_line_gray_bg_radius10,null));
        // A null result clears the previous selection, so the pay button does nothing until a
        // match is found.
        servicePackageBean = callBackInfo(mealType,storageType,currencyCode,deviceNum, aiType);

        if (servicePackageBean != null) {
            Logger.i(TAG, "--->check--packageId: " + servicePackageBean.getId());
            Logger.i(TAG, "--->check--getProductId: " + servicePackageBean.getProductId());
            Logger.i(TAG, "--->check--Money: " + servicePackageBean.getMoney().toString());
            Logger.i(TAG, "--->check--DiscountMoney: " + servicePackageBean.getDiscountMoney().toString());
        } else {
            Logger.i(TAG, "--->check--servicePackageBean 为空");
        }
    }

    /**
     * Runs on the Timer's worker thread, so it only computes the remaining time and leaves view
     * changes to dealTime's posted block.
     */
    class AutoHideTask extends TimerTask {

        @Override
        public void run() {
            dealTime();
        }
    }


    private void dealTime() {
        long currentTime = System.currentTimeMillis();
        // Positive while the sale is running; once zero or negative the countdown stops and its
        // row is hidden.
        long timeInterval = discountExpirationDate - currentTime;
        try {
            // View updates are posted through the base class handler instead of being made on the
            // timer thread; the block is built per tick with the interval computed just before.
            handler.post(() -> {
                if (timeInterval > 0) {
                    ll_discount.setVisibility(View.VISIBLE);
                    String timeInterval_str=formatTime(timeInterval);
                    tv_discount_salse.setText(timeInterval_str);
                } else if(timeInterval <= 0){
                    if (null != timer) {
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
     * Splits milliseconds into days, hours, minutes and seconds with integer division, then
     * renders a day label followed by "hh:mm:ss". For example, 90061000 ms gives 1 day, then
     * 3661000 ms left gives 1 hour, 61000 ms gives 1 minute and 1000 ms gives 1 second, printed as
     * the day label with 1 and "01:01:01".
     */
    public String formatTime(Long timeMillis) {
        long days = timeMillis / (1000 * 60 * 60 * 24);
        long hours = (timeMillis - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
        long minutes = (timeMillis - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);
        long seconds = (timeMillis - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - (minutes * (1000 * 60))) / 1000;
        StringBuilder formattedTime = new StringBuilder();
            // Only counts above 1 use the plural day string; 0 and 1 both use the singular one.
            if (days > 1) {
                formattedTime.append(String.format(getString(R.string.cloud_service_days), days));
                formattedTime.append(" ");
            } else {
                formattedTime.append(String.format(getString(R.string.cloud_service_day), days));
                formattedTime.append(" ");
            }

            // Values of 9 or less get a leading zero, so each time field is always at least two
            // digits; hours stay below 24 because whole days were removed first.
            if (hours > 9) {
                formattedTime.append(hours);
                formattedTime.append(":");

            } else {
                formattedTime.append("0");
                formattedTime.append(hours);
                formattedTime.append(":");

            }
            if (minutes > 9) {
                formattedTime.append(minutes);
                formattedTime.append(":");

            } else {
                formattedTime.append(0);
                formattedTime.append(minutes);
                formattedTime.append(":");

            }
            if (seconds > 9) {
                formattedTime.append(seconds);
            } else {
                formattedTime.append(0);
                formattedTime.append(seconds);
            }
        return formattedTime.toString();
    }

    /**
     * Bound by ButterKnife to the toolbar's right text, which initView only shows for cloud
     * storage with a known device ID.
     */
    @OnClick(R.id.tv_right_text)
    public void onActivationCodeClick() {
        customInputDialog = CommonUtils.showInputDlg(this,
                getString(R.string.alert_tips),
                getString(R.string.device_cloud_activation_please),
                getString(R.string.alert_siren_activate),
                (dialog, which) -> {
                    // Only logs whether the code is empty, with the code itself masked.
                    Logger.i("====>激活码", TextUtils.isEmpty(customInputDialog.getMessage()) ? "empty" : "***");
                    // An empty code shows a toast and keeps the dialog open so the user can type
                    // again.
                    if (TextUtils.isEmpty(customInputDialog.getMessage())) {
                        CommonUtils.showToast(R.string.device_cloud_activation_empty);
                    } else {
                        dialog.dismiss();
                        requestActive(customInputDialog.getMessage());
                    }
                },

                getString(R.string.com_cancel), (dialog, which) -> {
                    dialog.dismiss();
                },
                true);
    }

    /**
     * 激活码兑换云套餐
     */
    private void requestActive(String actCode) {
        showLoading();
        // Needs mCameraInfo to be non-null for its device ID, which the visibility rule on the
        // right text ensures for the click path.
        FenrofenUser.getInstance().requestActive(actCode, mCameraInfo.getDeviceID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                // Marks the local camera object with cloud status 3; the caller learns of the
                // change through the result extras below.
                mCameraInfo.setCloudStatus(3);
                Intent vodService = new Intent();
                Bundle b = new Bundle();
                b.putInt("home",0);
                b.putInt("payStatus", 1);
                b.putString("refresh", "1");
                vodService.putExtras(b);
                // Returns RESULT_OK with home 0, payStatus 1 and refresh "1" so the opening screen
                // can refresh, then finishes this screen.
                setResult(Activity.RESULT_OK, vodService);
                BuyPackageInfoActivity.this.finish();
                // Success is recorded with code 1001, failures with the error code from the
                // callback.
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
        // Stops the countdown so no further view updates are posted after the activity is
        // destroyed.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

}
