/*
 * Shows a purchase screen for either AI service plans or cloud-storage plans, loads their prices,
 * tracks which row the user picks and passes that choice on to the device-selection screen. It
 * also offers an activation-code path as an alternative to buying. Data flows from the extras read
 * in initData to a backend package query, then through GooglePayManager to fill in store product
 * details, and finally on the UI thread into bindViewData, which writes the price rows. Selection
 * state lives in isDefaultSub and servicePackageBean, and checkItem keeps them in step on every
 * row tap. When a discount is active, a Timer ticks every second to refresh a countdown until the
 * expiry passes or the activity is destroyed.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GooglePayPlanActivity extends BaseActivity {
    /**
     * Group flag that marks a cloud-storage bean as the auto-renew subscription; callBackPrice and
     * callBackInfo use it together with AI_ONE_SUB to separate subscription beans from one-time
     * beans.
     */
    public static final String CLOUD_ONE_SUB = "sub_cloud_one";
    /**
     * Double-brace initialization builds an anonymous ArrayList subclass filled in its instance
     * initializer, which is then wrapped read-only, so callers that try to add or remove get
     * UnsupportedOperationException.
     */
    public static final List<String> LIST_OF_CLOUD_INAPP =
        Collections.unmodifiableList(new ArrayList<String>() {
            {
                // 云存储正常购买一次性
                add("one_cd8_m_1_cloud1_v2");
                add("one_cd8_m_5_cloud1_v2");
                // 云存储优惠购买一次性
                add("one_cd8_m_1_cloud1_dis_v2");
                add("one_cd8_m_5_cloud1_dis_v2");
            }
        });

    /**
     * AI counterpart of CLOUD_ONE_SUB; callBackPrice matches it for the auto-renew row only when
     * servicePackageType is 2.
     */
    public static final String AI_ONE_SUB = "sub_ai_one";
    public static final List<String> LIST_OF_AI_INAPP =
        Collections.unmodifiableList(new ArrayList<String>() {
            {
                // AI服务正常购买一次性
                add("one_cd8_m_1_ai1_v2");
                add("one_cd8_m_5_ai1_v2");
                // AI服务优惠购买一次性
                add("one_cd8_m_1_ai1_dis_v2");
                add("one_cd8_m_5_ai1_dis_v2");
            }
        });

    /**
     * Read-only in the same way as the one-time lists above, each holding a single auto-renew
     * product ID.
     */
    public static final List<String> LIST_OF_CLOUD_SUBSCRIBE =
        Collections.unmodifiableList(new ArrayList<String>() {
            {
                // 云存储正常购买自动续费
                add("sub_cd8_m_1_cloud1_v2");
            }
        });
    public static final List<String> LIST_OF_AI_SUBSCRIBE =
        Collections.unmodifiableList(new ArrayList<String>() {
            {
                // AI正常购买自动续费
                add("sub_cd8_m_1_ai1_v2");
            }
        });
    /**
     * True while the auto-renew row 1 is selected. Row taps set it before calling checkItem,
     * because callBackInfo reads it to decide which group of beans may match.
     */
    private boolean isDefaultSub = true;
    /**
     * ButterKnife fills these fields in onCreate, so they are null until bind returns. Each of the
     * six rows has a container, a name, a price, a struck-through old price, a description and a
     * check mark.
     */
    @BindView(R.id.layout_package_1)
    RelativeLayout layout_package_1;
    @BindView(R.id.tv_name_1)
    TextView tv_name_1;
    @BindView(R.id.tv_price_1)
    TextView tv_price_1;
    @BindView(R.id.tv_price_dis_1)
    TextView tv_price_dis_1;
    @BindView(R.id.tv_des_1)
    TextView tv_des_1;
    @BindView(R.id.iv_check_1)
    ImageView iv_check_1;
    @BindView(R.id.layout_package_2)
    RelativeLayout layout_package_2;
    @BindView(R.id.tv_name_2)
    TextView tv_name_2;
    @BindView(R.id.tv_price_2)
    TextView tv_price_2;
    @BindView(R.id.tv_price_dis_2)
    TextView tv_price_dis_2;
    @BindView(R.id.tv_des_2)
    TextView tv_des_2;
    @BindView(R.id.iv_check_2)
    ImageView iv_check_2;
    @BindView(R.id.layout_package_3)
    RelativeLayout layout_package_3;
    @BindView(R.id.tv_name_3)
    TextView tv_name_3;
    @BindView(R.id.tv_price_3)
    TextView tv_price_3;
    @BindView(R.id.tv_price_dis_3)
    TextView tv_price_dis_3;
    @BindView(R.id.tv_des_3)
    TextView tv_des_3;
    @BindView(R.id.iv_check_3)
    ImageView iv_check_3;
    @BindView(R.id.layout_package_4)
    RelativeLayout layout_package_4;
    @BindView(R.id.tv_name_4)
    TextView tv_name_4;
    @BindView(R.id.tv_price_4)
    TextView tv_price_4;
    @BindView(R.id.tv_price_dis_4)
    TextView tv_price_dis_4;
    @BindView(R.id.tv_des_4)
    TextView tv_des_4;
    @BindView(R.id.iv_check_4)
    ImageView iv_check_4;
    @BindView(R.id.layout_package_5)
    RelativeLayout layout_package_5;
    @BindView(R.id.tv_name_5)
    TextView tv_name_5;
    @BindView(R.id.tv_price_5)
    TextView tv_price_5;
    @BindView(R.id.tv_price_dis_5)
    TextView tv_price_dis_5;
    @BindView(R.id.tv_des_5)
    TextView tv_des_5;
    @BindView(R.id.iv_check_5)
    ImageView iv_check_5;
    @BindView(R.id.layout_package_6)
    RelativeLayout layout_package_6;
    @BindView(R.id.tv_name_6)
    TextView tv_name_6;
    @BindView(R.id.tv_price_6)
    TextView tv_price_6;
    @BindView(R.id.tv_price_dis_6)
    TextView tv_price_dis_6;
    @BindView(R.id.tv_des_6)
    TextView tv_des_6;
    @BindView(R.id.iv_check_6)
    ImageView iv_check_6;
    @BindView(R.id.btn_pay)
    TextView btn_pay;
    @BindView(R.id.tv_discount_sale)
    TextView tv_discount_sale;
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;
    @BindView(R.id.layout_row_1)
    LinearLayout layout_row_1;
    @BindView(R.id.layout_row_2)
    LinearLayout layout_row_2;
    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;
    /**
     * Bean for the selected row as found by callBackInfo, or null when no loaded bean matches; the
     * pay button passes it on exactly as it is.
     */
    private ServicePackageBean servicePackageBean;
    /**
     * Starts empty and is replaced wholesale by the list returned from the product query, so any
     * lookup made before loading finishes finds nothing.
     */
    private List<ServicePackageBean> servicePackageBeans = new ArrayList<>();
    /**
     * Exists only while a discount countdown runs; it is set back to null whenever it is
     * cancelled, so null checks tell whether a countdown is live.
     */
    private Timer timer;
    /**
     * Copied from the package info; it selects discounted prices for one-time rows and is passed
     * on with the purchase.
     */
    private boolean isDiscount = false;
    /**
     * Camera from the extras; when it is null, or has no device ID, the exchange entry stays
     * hidden on the cloud-storage screen.
     */
    private CameraInfo mCameraInfo;
    private CustomInputDialog customInputDialog;
    /**
     * Epoch milliseconds taken from the package info and compared against System.currentTimeMillis
     * in dealTime.
     */
    private long discountExpirationDate;
    private int servicePackageType = 0;// 2-AI 其他-云存储
    private boolean showRMB = true;
    private String mMoneyPriceFormat = "$%s";
    /**
     * Prefix placed before every price; it keeps "$" until bindViewData reads a symbol from the
     * first loaded bean.
     */
    private String symbol = "$";
    /**
     * Not reassigned anywhere in this class, so every price lookup and bean match filters on this
     * currency code.
     */
    private String currencyCode = "USD";

    /**
     * ButterKnife.bind must run before initData and initView so the bound views exist. initData
     * runs first because initView reads servicePackageType and mCameraInfo, which come from the
     * extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_pay_plan);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        // 初始化连接
        GooglePayManager.getInstance().startConnection(this, null);
        // Without extras, servicePackageType stays 0, so the screen behaves as the cloud-storage
        // screen with no camera.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            servicePackageType = bundle.getInt("servicePackageType");
        }
        getPackageInfo();
    }

    /**
     * The loading indicator shown here is dismissed on every path: by the error callbacks below,
     * by a failed product query, or by showServicePackageInfo.
     */
    private void getPackageInfo() {
        showLoading();
        // Type 2 asks the backend for AI packages and any other value asks for cloud-storage
        // packages; both success paths continue in queryProductListDetails.
        if (servicePackageType == 2) {
            FenrofenUser.getInstance().getGoogleAiPackageInfo(
                new IServicePackageCallback() {
                    @Override
                    public void onSuccess(ServicePackageInfo servicePackageInfo) {
                        queryProductListDetails(servicePackageInfo);
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        dismissLoading();
                        showErrorCode(errorCode);
                    }
                });
        } else {
            FenrofenUser.getInstance().getGoogleCloudStoragePackageInfo(
                new IServicePackageCallback() {
                    @Override
                    public void onSuccess(ServicePackageInfo servicePackageInfo) {
                        queryProductListDetails(servicePackageInfo);
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        dismissLoading();
                        showErrorCode(errorCode);
                    }
                });
        }
    }

    /**
     * Sends the backend package list to GooglePayManager, which answers with beans carrying store
     * details; those beans replace the list inside servicePackageInfo before it is displayed.
     */
    private void queryProductListDetails(ServicePackageInfo servicePackageInfo) {
        GooglePayManager.getInstance().queryProductListDetails(
            servicePackageInfo.getPackageList(),
            new GooglePayManager.QueryProductCallback() {
                @Override
                public void onQuerySuccess(List<ServicePackageBean> beans) {
                    servicePackageInfo.setPackageList(beans);
                    // Display is posted with runOnUiThread so views are changed only on the UI
                    // thread, whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showServicePackageInfo(servicePackageInfo);
                        }
                    });
                }

                @Override
                public void onQueryFailed(String msg) {
                    dismissLoading();
                    // A null or empty message falls back to the generic failure text.
                    showToast(TextUtils.isEmpty(msg) ? getString(R.string.toast_fail) : msg);
                }
            });
    }

    /**
     * A null package info only dismisses loading and leaves the previous list and prices in place.
     */
    private void showServicePackageInfo(ServicePackageInfo servicePackageInfo) {
        dismissLoading();
        if (null != servicePackageInfo) {
            isDiscount = servicePackageInfo.getDiscountSale();
            if (isDiscount) {
                discountExpirationDate
                    = servicePackageInfo.getDiscountExpirationDate();
                timer = new Timer();
                // The first tick runs at once (delay 0), then once per second on the Timer's own
                // thread through AutoHideTask.
                timer.schedule(new AutoHideTask(), 0, 1000);
            } else {
                // Without a discount, the countdown banner is hidden and any running timer is
                // stopped.
                ll_discount.setVisibility(View.GONE);
                if (null != timer) {
                    timer.cancel();
                    timer = null;
                }
            }

            servicePackageBeans = servicePackageInfo.getPackageList();
            // This call must follow the list assignment, because the price and bean lookups read
            // servicePackageBeans.
            bindViewData();
        }
    }

    private void bindViewData() {
        // An empty list from the product query keeps the current symbol.
        // The symbol is taken from the first bean and reused for every price row.
        if (!servicePackageBeans.isEmpty()) {
            symbol = servicePackageBeans.get(0).getCurrencySymbol();
        }

        // Re-selects row 1 now that the beans are loaded, so servicePackageBean is looked up again
        // against the new list, using isDefaultSub as it currently stands.
        checkItem(iv_check_1, layout_package_1, 1, "M");

        // 套餐1 自动续费 按月
        setPriceSpannable(
            true, tv_price_1, tv_price_dis_1, "M", currencyCode, 1, isDiscount,
            "/" + getString(R.string.cloud_service_month_unit));
        // 套餐2 一次性购买 按月
        setPriceSpannable(
            false, tv_price_2, tv_price_dis_2, "M", currencyCode, 1, isDiscount,
            "/" + getString(R.string.cloud_service_month_unit));
        // 套餐3 一次性购买 按年
        setPriceSpannable(
            false, tv_price_3, tv_price_dis_3, "Y", currencyCode, 1, isDiscount,
            "/" + getString(R.string.cloud_service_year_unit));
        // 套餐5 5个设备 按月
        setPriceSpannable(
            false, tv_price_5, tv_price_dis_5, "M", currencyCode, 5, isDiscount,
            "/" + getString(R.string.cloud_service_month_unit));
        // 套餐6 5个设备 按年
        setPriceSpannable(
            false, tv_price_6, tv_price_dis_6, "Y", currencyCode, 5, isDiscount,
            "/" + getString(R.string.cloud_service_year_unit));
    }

    /**
     * Builds the text as symbol + amount + unit, where the unit starts with "/", then styles only
     * the amount: both spans run from the end of the symbol up to the first "/". For example,
     * symbol "$", amount "2.99" and unit "/mo" give "$2.99/mo", and the spans cover indices 1 to
     * 5, which is "2.99", shown bold at 20sp. The struck-through regular price appears only for
     * one-time rows during a discount; the auto-renew row always hides it.
     */
    private void setPriceSpannable(boolean isSub, TextView textView,
        TextView dis_price, String mealType, String currency_code,
        int bindDeviceNum, boolean isDiscount, String type) {
        String price = symbol
            + callBackPrice(isSub, mealType, currency_code, bindDeviceNum,
                isDiscount)
            + type;
        Spannable sp = new SpannableStringBuilder(price);
        sp.setSpan(new StyleSpan(Typeface.BOLD), symbol.length(),
            price.indexOf("/"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)),
            symbol.length(), price.indexOf("/"),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(sp);

        if (isDiscount && !isSub) {// 优惠显示
            // The old price comes from a second callBackPrice call with isDiscount set to false,
            // so it shows the bean's regular money beside the discounted amount.
            String price_old = symbol
                + callBackPrice(isSub, mealType, currency_code, bindDeviceNum,
                    false)
                + type;
            Spannable sp_old = new SpannableStringBuilder(price_old);
            sp_old.setSpan(new StyleSpan(Typeface.BOLD), symbol.length(),
                price_old.indexOf("/"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp_old.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 12)),
                symbol.length(), price_old.indexOf("/"),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            dis_price.setVisibility(View.VISIBLE);
            // Adds strike-through to the existing paint flags, keeping any anti-alias flag.
            dis_price.getPaint().setFlags(
                dis_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            dis_price.setText(sp_old);
        } else {
            dis_price.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the price text of the first bean, in list order, that matches the row. One-time rows
     * (isSub false) match beans outside both subscription groups that have the same meal type,
     * currency and device count, and read discountMoney when isDiscount is true and money
     * otherwise. The auto-renew row matches only the group flag for the current servicePackageType
     * and always reads money, so a discount never changes its price.
     */
    private String callBackPrice(boolean isSub, String mealType,
        String currency_code, int bindDeviceNum, boolean isDiscount) {
        for (int i = 0; i < servicePackageBeans.size(); i++) {
            ServicePackageBean servicePackageBean = servicePackageBeans.get(i);
            if (!isSub && servicePackageBean.getMealType().equals(mealType)
                && !CLOUD_ONE_SUB.equals(servicePackageBean.getGroupFlag())
                && !AI_ONE_SUB.equals(servicePackageBean.getGroupFlag())
                && servicePackageBean.getCurrencyCode().equals(currency_code)
                && servicePackageBean.getBindDeviceNum() == bindDeviceNum
                && isDiscount) {
                return servicePackageBean.getDiscountMoney().toString();
            } else if (!isSub
                && servicePackageBean.getMealType().equals(mealType)
                && !CLOUD_ONE_SUB.equals(servicePackageBean.getGroupFlag())
                && !AI_ONE_SUB.equals(servicePackageBean.getGroupFlag())
                && servicePackageBean.getCurrencyCode().equals(currency_code)
                && servicePackageBean.getBindDeviceNum() == bindDeviceNum
                && !isDiscount) {
                return servicePackageBean.getMoney().toString();
            } else if (isSub && ((servicePackageType == 2)
                ? servicePackageBean.getGroupFlag().equals(AI_ONE_SUB)
                : servicePackageBean.getGroupFlag().equals(CLOUD_ONE_SUB))
                && isSub && servicePackageBean.getMealType().equals(mealType)
                && servicePackageBean.getCurrencyCode().equals(currency_code)
                && servicePackageBean.getBindDeviceNum() == bindDeviceNum) {
                return servicePackageBean.getMoney().toString();
            }
        }
        // Shown when no bean matches, which includes the time before the list has loaded.
        return "0.00";
    }

    /**
     * Finds the bean that the pay button will pass on. When the auto-renew row is selected, only
     * beans in either subscription group match. Otherwise only beans outside both subscription
     * groups with the same meal type, currency and device count match. Returns null when
     * nothing matches.
     */
    private ServicePackageBean callBackInfo(String mealType,
        String currency_code, int bindDeviceNum) {
        // The first match wins, so when several beans share the meal type, currency, device count
        // and group, list order decides which one is bought.
        for (int i = 0; i < servicePackageBeans.size(); i++) {
            ServicePackageBean servicePackageBean = servicePackageBeans.get(i);
            if (isDefaultSub) {
                if (servicePackageBean.getMealType().equals(mealType)
                    && (servicePackageBean.getGroupFlag().equals(CLOUD_ONE_SUB)
                        || servicePackageBean.getGroupFlag()
                            .equals(AI_ONE_SUB))
                    && servicePackageBean.getCurrencyCode().equals(currency_code)
                    && servicePackageBean.getBindDeviceNum() == bindDeviceNum) {
                    return servicePackageBean;
                }
            } else if (servicePackageBean.getMealType().equals(mealType)
                && !CLOUD_ONE_SUB.equals(servicePackageBean.getGroupFlag())
                && !AI_ONE_SUB.equals(servicePackageBean.getGroupFlag())
                && servicePackageBean.getCurrencyCode().equals(currency_code)
                && servicePackageBean.getBindDeviceNum() == bindDeviceNum) {
                return servicePackageBean;
            }
        }
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        useDefaultToolbar = false;
        setStatusBarColorSingle(R.color.color_main);
        toolbarLayout.setBackground(
            getResources().getDrawable(R.color.color_main));
        title.setTextColor(getResources().getColor(R.color.white));
        ivBack.setColorFilter(getResources().getColor(R.color.white));
        rightText.setTextColor(getResources().getColor(R.color.white));
        // Measures the pixel width of the exchange text as drawn with rightText's paint, then adds
        // that width plus 16dp to both sides of the title. Equal padding keeps the title centered
        // while leaving room for the right-hand text, and the margins are zeroed so the padding
        // alone sets the gap.
        Rect rect = new Rect();
        TextPaint paint = rightText.getPaint();
        String text = getString(R.string.device_cloud_activation_code_exchange);
        paint.getTextBounds(text, 0, text.length(), rect);
        int offset = rect.width();
        title.setPadding(DisplayUtil.dpToPx(this, 16) + offset, 0,
            offset + DisplayUtil.dpToPx(this, 16), 0);
        RelativeLayout.LayoutParams lp
            = (RelativeLayout.LayoutParams) title.getLayoutParams();
        lp.setMarginStart(0);
        lp.setMarginEnd(0);
        title.setLayoutParams(lp);

        // The AI screen hides the layout_cloud_vip section and sets no right-hand text. The
        // cloud-storage screen shows the exchange entry only when a camera with a device ID was
        // passed in, and hides all six row descriptions.
        if (servicePackageType == 2) {
            setTitle(getString(R.string.ai_service_buy));
            findViewById(R.id.layout_cloud_vip).setVisibility(View.GONE);
        } else {
            setTitle(getString(R.string.device_cloud_buy_cloud_storage));
            rightText.setText(
                getString(R.string.device_cloud_activation_code_exchange));
            // 只有指定了设备时才可用激活码兑换
            if ((null != mCameraInfo)
                && !TextUtils.isEmpty(mCameraInfo.getDeviceID())) {
                rightText.setVisibility(View.VISIBLE);
            } else {
                rightText.setVisibility(View.GONE);
            }

            tv_des_1.setVisibility(View.GONE);
            tv_des_2.setVisibility(View.GONE);
            tv_des_3.setVisibility(View.GONE);
            tv_des_4.setVisibility(View.GONE);
            tv_des_5.setVisibility(View.GONE);
            tv_des_6.setVisibility(View.GONE);
        }

        // The notice is built as HTML: its lines are joined by <br /> breaks, and the last line is
        // a formatted resource whose placeholder receives the link label wrapped in a font tag
        // colored with the main color.
        int primaryColor = getResources().getColor(R.color.color_main);
        Spanned span = Html.fromHtml(
            ".由于税收和汇率等原因，付费价格会根据您账号的登陆国家略有浮动；<br />"
                + ".智能服务的功能只在摄像机管理员权限中生效，被分享的用户将跟随该设备的管理员权限对其进行使用； <br />"
                + ".付款：确认购买并付款后记入谷歌账户；<br />"
                + ".取消续订: 请在当前订阅周期到期前至少24小时, 手动在谷歌设置管理中关团自动续费功能；<br />"
                + ".续费：谷歌账户会在到期前24小时内扣费，扣费成功后订阅周期顺延一个订阅周期；<br />."
                + String.format(
                    CommonData.mNowContext.getString(
                        R.string.device_cloud_storage_desc),
                    "<font color=" + primaryColor + ">"
                        + CommonData.mNowContext
                            .getString(R.string.device_cloud_storage_desc_key)
                        + "</font>"));
        tv_privacy_agreement.setText(span);
        tv_privacy_agreement.setOnClickListener(v -> {
            // The store channel string is read with the key APP_STORE_CHANNEL and decides which
            // page opens.
            String storeType
                = CommonUtils.getStringMateData("APP_STORE_CHANNEL", this);
            // For AI, a full URL on the SDK's api server is passed with type 1. The "google"
            // channel always gets the English page; other channels pick by language, and "zh"
            // gives the Chinese page.
            if (servicePackageType == 2) {
                CommonWebViewActivity.startWebViewWithType(1, this, storeType.equals("google")
                        ? FenrofenSmartSdk.apiServer
                            + "/html/cloudstorage/dist/ai_privacy_agreement_en.html"
                        : SdkUtils.getLangType(this).equals("zh")
                            ? FenrofenSmartSdk.apiServer
                                + "/html/cloudstorage/dist/ai_privacy_agreement_cn.html"
                            : FenrofenSmartSdk.apiServer
                                + "/html/cloudstorage/dist/ai_privacy_agreement_en.html",
                    getResources().getString(
                        R.string.device_cloud_storage_desc_key));
            } else {
                // For cloud storage, only a page file name is passed, with type 0. A matching app
                // name takes priority over the channel, and the channel takes priority over the
                // language.
                String url = "Arenti".equals(AppUtil.getAppName(this))
                    ? "arenti_velrizo_storage_server.html"
                    : storeType.equals("google")
                        ? "velrizo_storage_server_en.html"
                        : SdkUtils.getLangType(this).equals("zh")
                            ? "velrizo_storage_server_zh.html"
                            : "velrizo_storage_server_en.html";
                CommonWebViewActivity.startWebViewWithType(0, this, url,
                    getResources().getString(
                        R.string.device_cloud_storage_desc_key));
            }
        });
        // If the product list has not arrived yet, this lookup finds nothing and
        // servicePackageBean stays null until bindViewData repeats the call.
        checkItem(iv_check_1, layout_package_1, 1, "M");
        // Row 1 is the only auto-renew row, so it alone sets isDefaultSub to true; every handler
        // sets the flag before calling checkItem because the bean lookup reads it. Rows 2, 3, 5
        // and 6 pass the device count (1 or 5) and meal type ("M" or "Y") that match the prices
        // bindViewData wrote for them.
        layout_package_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefaultSub = true;
                checkItem(iv_check_1, layout_package_1, 1, "M");
            }
        });
        layout_package_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefaultSub = false;
                checkItem(iv_check_2, layout_package_2, 1, "M");
            }
        });
        layout_package_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefaultSub = false;
                checkItem(iv_check_3, layout_package_3, 1, "Y");
            }
        });
        layout_package_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefaultSub = false;
                checkItem(iv_check_5, layout_package_5, 5, "M");
            }
        });
        layout_package_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefaultSub = false;
                checkItem(iv_check_6, layout_package_6, 5, "Y");
            }
        });

        // When the selected auto-renew bean already has subState 1, a toast stops the flow;
        // one-time rows skip this check. Otherwise the type, the discount flag, the row kind and
        // the bean, which may be null, are passed to ChoiceServiceDeviceActivity.
        btn_pay.setOnClickListener(v -> {
            if (isDefaultSub) {
                if (null != servicePackageBean) {
                    if (servicePackageBean.getSubState() == 1) {
                        showToast("已经订阅了该产品");
                        return;
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("servicePackageType", servicePackageType);
            bundle.putBoolean("isDiscount", isDiscount);
            bundle.putBoolean("isDefaultSub", isDefaultSub);
            bundle.putSerializable("servicePackageBean", servicePackageBean);
            startActivityWithBundle(ChoiceServiceDeviceActivity.class, bundle);
        });
    }

    /**
     * Resets all six rows to the unselected background and hides each check mark with INVISIBLE,
     * so the layout keeps its space. It then highlights the given row, so exactly one row looks
     * selected, and ends by refreshing servicePackageBean for the given device count and meal
     * type, using isDefaultSub as the caller has just set it.
     */
    private void checkItem(ImageView checkImg, ViewGroup viewGroup,
        int bindDeviceNum, String mealType) {
        iv_check_1.setVisibility(View.INVISIBLE);
        layout_package_1.setBackground(
            ResourcesCompat.getDrawable(getResources(),
                R.drawable.bg_btn_line_gray_radius10, null));
        iv_check_2.setVisibility(View.INVISIBLE);
        layout_package_2.setBackground(
            ResourcesCompat.getDrawable(getResources(),
                R.drawable.bg_btn_line_gray_radius10, null));
        iv_check_3.setVisibility(View.INVISIBLE);
        layout_package_3.setBackground(
            ResourcesCompat.getDrawable(getResources(),
                R.drawable.bg_btn_line_gray_radius10, null));
        iv_check_4.setVisibility(View.INVISIBLE);
        layout_package_4.setBackground(
            ResourcesCompat.getDrawable(getResources(),
                R.drawable.bg_btn_line_gray_radius10, null));
        iv_check_5.setVisibility(View.INVISIBLE);
        layout_package_5.setBackground(
            ResourcesCompat.getDrawable(getResources(),
                R.drawable.bg_btn_line_gray_radius10, null));
        iv_check_6.setVisibility(View.INVISIBLE);
        layout_package_6.setBackground(
            ResourcesCompat.getDrawable(getResources(),
                R.drawable.bg_btn_line_gray_radius10, null));

        checkImg.setVisibility(View.VISIBLE);
        viewGroup.setBackground(ResourcesCompat.getDrawable(getResources(),
            R.drawable.bg_btn_line_gray_bg_radius10, null));
        servicePackageBean = callBackInfo(mealType, currencyCode, bindDeviceNum);
    }

    /**
     * Called on the Timer thread. The remaining time is computed there and captured by the posted
     * lambda, so the view changes happen inside the block posted to handler. Once the expiry has
     * passed, the timer is cancelled and cleared and the banner is hidden; before that, the banner
     * shows the formatted remainder.
     */
    private void dealTime() {
        long newStamp = System.currentTimeMillis();
        long allTimList = discountExpirationDate - newStamp;
        try {
            handler.post(() -> {
                if (allTimList > 0) {
                    ll_discount.setVisibility(View.VISIBLE);
                    String time = formatTime(allTimList);
                    tv_discount_sale.setText(time);
                } else {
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
     * Splits milliseconds into days, hours, minutes and seconds, subtracting each larger unit
     * before dividing and dropping leftover milliseconds. For example, 90,061,000 ms gives 1 day
     * with 3,661,000 left, which is 1 hour, 1 minute and 1 second, shown as the singular day
     * string with 1 followed by "01:01:01". The plural day string is used only above one day, so 0
     * and 1 both take the singular form; hours, minutes and seconds are zero-padded to two digits.
     */
    public String formatTime(Long ms) {
        long day = ms / (24 * 60 * 60 * 1000);
        long hour = (ms - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long min = ((ms - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000)
            / (60 * 1000);
        long s = (ms - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000
            - min * 60 * 1000)
            / 1000;
        long ms1 = ms;
        StringBuilder sb = new StringBuilder();
        if (day > 1) {
            sb.append(String.format(getString(R.string.cloud_service_days), day));
            sb.append(" ");
        } else {
            sb.append(String.format(getString(R.string.cloud_service_day), day));
            sb.append(" ");
        }
        if (hour > 9) {
            sb.append(hour);
            sb.append(":");
        } else {
            sb.append("0");
            sb.append(hour);
            sb.append(":");
        }
        if (min > 9) {
            sb.append(min);
            sb.append(":");
        } else {
            sb.append(0);
            sb.append(min);
            sb.append(":");
        }
        if (s > 9) {
            sb.append(s);
        } else {
            sb.append(0);
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * An empty entry shows a toast and returns without calling dismiss or requestActive. Only
     * whether a code was entered is logged, never the code itself.
     */
    @OnClick(R.id.toolbar_right)
    public void onActivationCodeClick() {
        customInputDialog = CommonUtils.showInputDlg(GooglePayPlanActivity.this,
            getString(R.string.alert_tips),
            getString(R.string.device_cloud_activation_please),
            getString(R.string.alert_siren_activate), (dialog, which) -> {
                Logger.i("====>激活码",
                    TextUtils.isEmpty(customInputDialog.getMessage()) ? "empty" : "entered");
                if (TextUtils.isEmpty(customInputDialog.getMessage())) {
                    CommonUtils.showToast(R.string.device_cloud_activation_empty);
                    return;
                }
                dialog.dismiss();
                requestActive(customInputDialog.getMessage());
            }, getString(R.string.com_cancel), (dialog, which) -> {
                dialog.dismiss();
            }, true);
    }

    /**
     * Precondition: mCameraInfo must be non-null, because its device ID is read for the request
     * and for each event record. On success, the camera's cloud status is updated, a RESULT_OK
     * result with home, payStatus and refresh extras is set, and the activity finishes. Both
     * outcomes record an event with the code, using 1001 on success and the error code otherwise.
     */
    private void requestActive(String activeCode) {
        showLoading();
        FenrofenUser.getInstance().requestActive(activeCode,
            mCameraInfo.getDeviceID(), new IResultCallback() {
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
                    GooglePayPlanActivity.this.finish();
                    EventRecorder.recordActionActiveCloudStorage(activeCode,
                        mCameraInfo.getDeviceID(), 1001);
                }

                @Override
                public void onError(int code, String error) {
                    dismissLoading();
                    showErrorCode(code);
                    EventRecorder.recordActionActiveCloudStorage(activeCode,
                        mCameraInfo.getDeviceID(), code);
                }
            }, this);
    }

    /**
     * Cancelling the timer stops AutoHideTask from posting countdown updates after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Calls dealTime once per tick; it runs on the Timer's thread, not on the UI thread.
     */
    class AutoHideTask extends TimerTask {
        @Override
        public void run() {
            dealTime();
        }
    }
}
