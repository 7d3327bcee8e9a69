/*
 * Shows the cloud-storage plans for one camera, lets the user choose a plan and a payment method,
 * and starts the payment. onCreate reads the camera from the intent, runAfterLoad builds four
 * horizontal plan lists and the payment-method rows, then posts a package query. Given the
 * returned CloudPackageInfo, addAllPackages splits the plans into event and continuous groups of
 * subscription, month, season and year plans. refreshPackageLists copies one side's groups into
 * the adapters' lists, while selectPackage and updatePackageFields copy the chosen plan into
 * shared fields (price, productId, packageId, currencySymbol, isSubscribe). onPayMethodSelected,
 * submitPayment and onPayClicked read those fields to place an order, launch Google Pay, load a
 * card-payment web page or open a separate pay screen.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.AppConfig2;

import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils;
import app.util.CommonUtils2;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.app.FenrofenApplication;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.device.JsonListParser;
import app.callback7.GooglePayHelper;
import app.callback7.ModeInfo;
import http.HttpRequest;
import app.fenrofen.http.StringResponseHandler;
import app.text2.MiscUtils;
import com.fenrofen.sdk.http.RequestParams;
import app.zaldavo.ActionReceiver;
import app.callback11.SettingsHelper;
import app.callback11.ResponseDispatcher2;
import app.callback11.UserRequestManager;
import app.callback11.DeviceManager;
import app.encoding.StringFormatter;
import app.util.DialogUtils;
import app.device.SdkUtils;
import app.util.ConfigUtils;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudPackageInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.SubscriptionStatus;
import com.dormelin.weeye.view.activity.device.MultiActionCallback;
import com.dormelin.weeye.view.adapter.CloudPlanAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the whole purchase state in public fields, so the listener, callback and bridge objects
 * built with this can read and change it. Most of those helpers also take an int code that picks
 * their behaviour.
 */
public class CloudPlanActivity extends BaseActivity {

    @BindView(R.id.rb_record_type_day)
    RadioButton rb_record_type_day;
    @BindView(R.id.rb_record_type_event)
    RadioButton rb_record_type_event;
    @BindView(R.id.rg_record_type)
    RadioGroup rg_record_type;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvServiceDesc)
    TextView tvServiceDesc;
    @BindView(R.id.tvTitleMonth)
    TextView tvTitleMonth;
    @BindView(R.id.tvTitleSubscribe)
    TextView tvTitleSubscribe;

    /**
     * Shown only while the row tagged CREDIT_CARD is selected. loadPaypalWebView sets it up the
     * first time it is shown.
     */
    public WebView webView;
    public TextView tvYearDiscount;
    public RecyclerView subscribeRecyclerView;
    public RecyclerView monthRecyclerView;
    public RecyclerView quarterRecyclerView;
    public RecyclerView yearRecyclerView;
    public MessageDialog loadingView;
    /**
     * Base address of the card-payment page: AppConfig2.userId followed by the fixed page path.
     * loadPaypalWebView adds the query string for the selected package.
     */
    public final String paypalBaseUrl = MiscUtils.appendTwo(AppConfig2.userId, "/html/paypalCardH5/dist/index.html", new StringBuilder());
    public String pendingText = "";
    /**
     * Each adapter holds a reference to its final backing list below. refreshPackageLists
     * therefore clears and refills these lists in place, because a new list object would never
     * reach the adapter.
     */
    public CloudPlanAdapter subscribeAdapter;
    public final ArrayList<ServicePackageBean> subscribeItems = new ArrayList<>();
    public CloudPlanAdapter monthAdapter;
    public final ArrayList<ServicePackageBean> monthItems = new ArrayList<>();
    public CloudPlanAdapter quarterAdapter;
    public final ArrayList<ServicePackageBean> quarterItems = new ArrayList<>();
    public CloudPlanAdapter yearAdapter;
    public final ArrayList<ServicePackageBean> yearItems = new ArrayList<>();
    /**
     * Passed as the first argument of every createPaymentOrder call in this class.
     */
    public static final int ZERO_VALUE = 0;
    @BindView(R.id.tv_cloud_real_time_monitoring)
    TextView tv_cloud_real_time_monitoring;
    @BindView(R.id.tv_cloud_24h_safe_guard)
    TextView tv_cloud_24h_safe_guard;
    @BindView(R.id.tv_cloud_storage)
    TextView tv_cloud_storage;
    @BindView(R.id.tv_cloud_look_back_anytime)
    TextView tv_cloud_look_back_anytime;
    @BindView(R.id.tv_cloud_encrypted_uploading)
    TextView tv_cloud_encrypted_uploading;
    @BindView(R.id.tv_cloud_multiple_privacy_guarantees)
    TextView tv_cloud_multiple_privacy_guarantees;
    @BindView(R.id.tv_cloud_unlimited_storage_space)
    TextView tv_cloud_unlimited_storage_space;
    @BindView(R.id.tv_cloud_one_click_save)
    TextView tv_cloud_one_click_save;
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;
    public CameraInfo cameraInfo;
    /**
     * 0 selects the event lists and any other value the continuous ones, both in selectPackage and
     * in updatePriceDesc. selectPackage overwrites it with the chosen package's own storage type.
     */
    public int storageType = 0;
    /**
     * One of M, S or Y, the same meal codes addAllPackages sorts by. It is copied from the
     * selected package and read by updatePriceDesc.
     */
    public String mealType;
    /**
     * Days of stored video copied from the selected package. updatePriceDesc only has description
     * text for 3, 7 and 30.
     */
    public int storageDays;

    //点播列表
    public List<ServicePackageBean> eventSubscribeList = new ArrayList<>();
    /**
     * These eight lists start out empty. addAllPackages replaces them with new instances rather
     * than filling them, and selectPackage and clearCheckStates work on whichever instances they
     * hold at that moment.
     */
    public List<ServicePackageBean> eventMonthList = new ArrayList<>();
    public List<ServicePackageBean> eventQuarterList = new ArrayList<>();
    public List<ServicePackageBean> eventYearList = new ArrayList<>();
    //续播列表
    public List<ServicePackageBean> continueSubscribeList = new ArrayList<>();
    public List<ServicePackageBean> continueMonthList = new ArrayList<>();
    public List<ServicePackageBean> continueQuarterList = new ArrayList<>();
    public List<ServicePackageBean> continueYearList = new ArrayList<>();

    public int selectedGroup = 0;  //存储选中的组的标识
    public int selectedIndex = 0;  //存储选中的子项在当前组中的位置

    /**
     * Payment method code. In CN the rows are types 1 and 7, elsewhere 3 and 2, and the
     * credit-card row also carries 2 and is told apart only by its tag. buildPayMethods sets the
     * default before the package query, which sends it.
     */
    public int payType = 3;
    /**
     * Replaced by CommonUtils2.getCountryCode() in buildPayMethods. The value CN switches both the
     * default payType and the set of rows.
     */
    public String countryCode = "US";
    public int selectedPosition = 0;
    public final ArrayList<BaseItemInfo> payMethodItems = new ArrayList<>();
    /**
     * Any code listed here makes isPayTypeAvailable return false, which hides that row. The
     * credit-card row is gated by code 5 even though its type is 2.
     */
    public List<Integer> excludedPayTypes = new ArrayList<>();

    /**
     * onBeforeLoad leaves exactly the opened camera's id here. onPayClicked refuses to pay while
     * the list is empty.
     */
    public final ArrayList<String> deviceIdList = new ArrayList<>();
    /**
     * Handed to queryAndLaunch when a type-3 payment starts in onPayClicked.
     */
    public final CloudPlanCallback payQueryCallback = new CloudPlanCallback(this, 5);
    public boolean pendingFlag = false;
    public CheckBox agreementCheckBox = null;

    public ActionReceiver wechatPayReceiver;
    public LocalBroadcastManager localBroadcastHelper;

    /**
     * Handed to startConnection in buildPayMethods whenever the default method is not type 1.
     */
    public final CloudPlanCallback startConnectionCallback = new CloudPlanCallback(this, 1);

    public TextView tvCurrencySymbol;
    public TextView tvPriceAmount;
    /**
     * The package that pricing and orders use. selectPackage sets it from one of the eight lists,
     * and onPayMethodSelected may swap it for a copy fetched for the chosen method.
     */
    public ServicePackageBean selectedPackage;
    public boolean isSubscribe;
    /**
     * Set by updatePackageFields: the discount money for discount packages, the plain money
     * otherwise. It is sent as text through formatPrice.
     */
    public BigDecimal price = new BigDecimal("0.00");
    public String currencySymbol = "$";
    public String productId = "";
    public String packageId = "";
    public int bindDeviceNum = 1;

    /**
     * Copies of the package fetched for each payment method. Once one is cached, choosing that
     * method again swaps it in without a new request.
     */
    public ServicePackageBean wechatPackage;
    public ServicePackageBean googlePayPackage;
    public ServicePackageBean paypalPackage;
    public ServicePackageBean aliPayPackage;
    /**
     * While false, toggleCreditCardView shows the loading dialog and loads the card page again.
     */
    public boolean webViewLoaded = false;
    public Dialog payDialog;
    /**
     * Holds CREDIT_CARD while the card row is selected and is empty for every other row.
     */
    public String selectedPayTag = "";

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        useDefaultToolbar = false;
        setContentView(R.layout.activity_cloud_plan_2);

        // The camera must be read before runAfterLoad, which uses cameraInfo for the record-type
        // radio and for the device id in the package request.
        onBeforeLoad();

        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        // When the intent has no extras or no cameraInfo entry, cameraInfo stays null and
        // deviceIdList stays empty.
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null) {
            this.cameraInfo = (CameraInfo) localBundle.getSerializable("cameraInfo");
            if (this.cameraInfo != null) {
                // Cleared first, so the list holds only this camera's id even if the method runs
                // more than once.
                deviceIdList.clear();
                deviceIdList.add(this.cameraInfo.getDeviceID());
            }
        }
    }

    @Override
    public final void onAfterLoad() {
        // Finds the views that @BindView does not bind. runAfterLoad calls this before it touches
        // the recycler views, so they must be found here first.
        this.subscribeRecyclerView = findViewById(R.id.subscribeRecyclerView);
        this.monthRecyclerView = findViewById(R.id.monthRecyclerView);
        this.quarterRecyclerView = findViewById(R.id.quarterRecyclerView);
        this.tvYearDiscount = findViewById(R.id.tvCloudYDiscounts);
        this.yearRecyclerView = findViewById(R.id.yearRecyclerView);
    }

    @Override
    public final void runAfterLoad() {
        useDefaultToolbar = false;
        setWindowBackground(R.color.color_main);
        // The toolbar background, title, back arrow and right text are recoloured to sit on the
        // main colour set as the window background.
        this.toolbarLayout.setBackground(this.getResources().getDrawable(R.color.color_main));
        this.title.setTextColor(this.getResources().getColor(R.color.white));
        this.ivBack.setColorFilter(this.getResources().getColor(R.color.white));
        this.rightText.setTextColor(this.getResources().getColor(R.color.white));
        onAfterLoad();
        // With no camera, the day-recording button keeps the visibility set in its layout.
        if (this.cameraInfo != null) {
            int cs2 = this.cameraInfo.getCs2();
            // bit 2 of cs2 marks support for all-day recording
            if (cs2 != -1 && (cs2 & 2) == 2) {
                rb_record_type_day.setVisibility(View.VISIBLE);
            } else {
                rb_record_type_day.setVisibility(View.GONE);
            }
        }
        // All four plan lists are wired the same way: an adapter over its final backing list, a
        // horizontal layout, and a HolderClickListener whose int code tells the lists apart.
        subscribeAdapter = new CloudPlanAdapter(this);
        subscribeAdapter.packages = subscribeItems;
        subscribeAdapter.flexiblePlan = true;
        subscribeRecyclerView.setAdapter(subscribeAdapter);
        subscribeRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        subscribeAdapter.planListener = new HolderClickListener(this, 4);

        monthAdapter = new CloudPlanAdapter(this);
        monthAdapter.packages = monthItems;
        monthAdapter.flexiblePlan = true;
        monthRecyclerView.setAdapter(monthAdapter);
        monthRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        monthAdapter.planListener = new HolderClickListener(this, 5);

        quarterAdapter = new CloudPlanAdapter(this);
        quarterAdapter.packages = quarterItems;
        quarterAdapter.flexiblePlan = true;
        quarterRecyclerView.setAdapter(quarterAdapter);
        quarterRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        quarterAdapter.planListener = new HolderClickListener(this, 0);

        yearAdapter = new CloudPlanAdapter(this);
        yearAdapter.packages = yearItems;
        yearAdapter.flexiblePlan = true;
        yearRecyclerView.setAdapter(yearAdapter);
        yearRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        yearAdapter.planListener = new HolderClickListener(this, 1);

        // Sets the default payType here, before the package request below reads it.
        buildPayMethods();

        setTitle2(getString(R.string.cloud_storage_service));
        // The right toolbar text becomes the activation-code entry only when the config value is
        // 1. Its click goes to CloudPlanClickListener code 1.
        if (ConfigUtils.getCloudStorageActivationCodeBtn(this) == 1) {
            this.rightText.setVisibility(View.VISIBLE);
            this.rightText.setText(getString(R.string.device_cloud_activation_code_exchange));
        }
        String language = SdkUtils.getLanguageCode(this);
        // For any language code other than zh, four feature lines are greyed and set to normal
        // weight, and the other four are hidden.
        if (!language.equals("zh")) {
            tv_cloud_real_time_monitoring.setTextColor(Color.parseColor("#AAAAAA"));
            tv_cloud_real_time_monitoring.setTypeface(null, Typeface.NORMAL);
            tv_cloud_24h_safe_guard.setVisibility(View.GONE);
            tv_cloud_storage.setTextColor(Color.parseColor("#AAAAAA"));
            tv_cloud_storage.setTypeface(null, Typeface.NORMAL);
            tv_cloud_look_back_anytime.setVisibility(View.GONE);
            tv_cloud_encrypted_uploading.setTextColor(Color.parseColor("#AAAAAA"));
            tv_cloud_encrypted_uploading.setTypeface(null, Typeface.NORMAL);
            tv_cloud_multiple_privacy_guarantees.setVisibility(View.GONE);
            tv_cloud_unlimited_storage_space.setTextColor(Color.parseColor("#AAAAAA"));
            tv_cloud_unlimited_storage_space.setTypeface(null, Typeface.NORMAL);
            tv_cloud_one_click_save.setVisibility(View.GONE);
        }
        // The event button is checked before the listener is attached, so this default choice does
        // not fire RadioModeListener.
        rg_record_type.check(R.id.rb_record_type_event);
        rg_record_type.setOnCheckedChangeListener(new RadioModeListener(this, 0));

        // the agreement's key in the app's accent, which reads on the main colour that the window lies on
        int mainColor = getResources().getColor(R.color.app_color_accent);
        String descFormat = FenrofenApplication.instance.getString(R.string.device_cloud_storage_desc);
        // The key text is wrapped in a font tag built from the accent colour and formatted into
        // the description. Html.fromHtml then turns that markup into coloured spans.
        String highlightedKey = MiscUtils.buildWithInt(mainColor, "<font color=", ">")
                .append(FenrofenApplication.instance.getString(R.string.device_cloud_storage_desc_key)).append("</font>")
                .toString();
        Spanned spannableString = Html.fromHtml(String.format(descFormat, highlightedKey));

        // 将文本和超链接添加到TextView
        tv_privacy_agreement.setText(spannableString);
        // Tapping the agreement text goes to CloudPlanClickListener code 0, and the pay button
        // below uses code 2.
        tv_privacy_agreement.setOnClickListener(new CloudPlanClickListener(this, 0));

        findViewById(R.id.tv_right_text).setOnClickListener(new CloudPlanClickListener(this, 1));
        findViewById(R.id.btn_pay).setOnClickListener(new CloudPlanClickListener(this, 2));
        // The loading dialog shown here is dismissed at the top of addAllPackages.
        setLoadingVisible(true);
        UserRequestManager requestManager = UserRequestManager.getInstance();
        // serverType is the default payType from buildPayMethods, so the plans are first fetched
        // for the default method. onPayMethodSelected later fetches method-specific copies.
        int serverType = this.payType;
        String deviceID = this.cameraInfo.getDeviceID();
        CloudPlanCallback packageCallback = new CloudPlanCallback(this, 4);
        UserRequestManager requestHelper = requestManager;
        RequestParams requestParams = OooO0o_2.OooOo0(requestHelper, 5);
        requestParams.put("payType", String.valueOf(serverType));
        requestParams.put("deviceID", deviceID);
        // Both support flags are sent as 1 next to the pay type and the device id.
        requestParams.put("supportDiscounts", "1");
        requestParams.put("supportSubscription", "1");
        // The builder returned for this log text is the one the request URL is then appended into.
        StringBuilder urlBuilder = SettingsHelper.logAndNewBuilder(4, "UserRequestManager",
                "--->getCloud1PackageInfo--serverType: ", serverType + "; deviceID: " + deviceID);
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/cloudv1/package/select", urlBuilder);
        HttpRequest request = new HttpRequest(url);
        // The params pass through OooO0o_2.OooOo00, together with the same path and the request,
        // before they are set on the request.
        request.setParams(OooO0o_2.OooOo00("/v3/app/cloudv1/package/select", request, requestParams));
        request.tag = requestManager;
        // The response text is handed to ResponseDispatcher2, which is built around
        // CloudPlanCallback code 4.
        request.execute(new StringResponseHandler(new ResponseDispatcher2(packageCallback, 1)));
    }

    /**
     * Takes the activity as a parameter and writes its eight list fields. It dismisses the loading
     * dialog, sorts every package into a group by discount flag, storage type, subscription flag
     * and meal type, merges in the discount packages, stores the groups on the info and finally
     * selects a default plan.
     */
    public static void addAllPackages(CloudPlanActivity activity, final CloudPackageInfo cloudPackageInfo) {
        activity.dismissLoading();
        if (cloudPackageInfo.getSubscriptionStatusList().size() > 0) {
            SubscriptionStatus status = cloudPackageInfo.getSubscriptionStatusList().get(0);
        }
        // 获取原始列表
        List<ServicePackageBean> allPackageList = cloudPackageInfo.getAllPackageList();
        // The event and continuous totals come from the info object and the grouped packages are
        // appended to them. Any packages those lists already hold therefore stay in front.
        List<ServicePackageBean> eventPackageList = cloudPackageInfo.getEventPackageList();
        List<ServicePackageBean> eventMonthPackageList = new ArrayList<>();
        List<ServicePackageBean> eventSeasonPackageList = new ArrayList<>();
        List<ServicePackageBean> eventYearPackageList = new ArrayList<>();
        List<ServicePackageBean> eventSubscribePackageList = new ArrayList<>();

        List<ServicePackageBean> continuePackageList = cloudPackageInfo.getContinuePackageList();
        List<ServicePackageBean> continueMonthPackageList = new ArrayList<>();
        List<ServicePackageBean> continueSeasonPackageList = new ArrayList<>();
        List<ServicePackageBean> continueYearPackageList = new ArrayList<>();
        List<ServicePackageBean> continueSubscribePackageList = new ArrayList<>();

        List<ServicePackageBean> discountNewSaleListEvent = new ArrayList<>(); //新功能折扣点播列表
        List<ServicePackageBean> discountNewSaleListContinue = new ArrayList<>(); //新功能折扣连播列表

        //云套餐分类
        for (ServicePackageBean servicePackageBean : allPackageList) {
            // Discount-on-discount packages are set aside by storage type only (0 event, anything
            // else continuous) and skip the subscription and meal-type split.
            if (servicePackageBean.isDiscountSaleNew()) {
                //是折上折套餐--添加到对应的点播或者连播套餐列表
                if (servicePackageBean.getStorageType() == 0) {
                    discountNewSaleListEvent.add(servicePackageBean);
                } else discountNewSaleListContinue.add(servicePackageBean);
            } else {
                // A subscription package goes to the subscribe group whatever its meal type. A
                // non-subscription package whose meal type is not M, S or Y lands in no group and
                // is never shown.
                if (servicePackageBean.getStorageType() == 0) {  //点播
                    if (servicePackageBean.isSubscribe()) {  //自动续费
                        eventSubscribePackageList.add(servicePackageBean);
                    } else {
                        if ("M".equals(servicePackageBean.getMealType())) {   //是点播月
                            eventMonthPackageList.add(servicePackageBean);
                        } else if ("S".equals(servicePackageBean.getMealType())) {  //是点播季
                            eventSeasonPackageList.add(servicePackageBean);
                        } else if ("Y".equals(servicePackageBean.getMealType())) {  //是点播年
                            eventYearPackageList.add(servicePackageBean);
                        }
                    }
                } else {//连播
                    if (servicePackageBean.isSubscribe()) {  //自动续费
                        continueSubscribePackageList.add(servicePackageBean);
                    } else {
                        if ("M".equals(servicePackageBean.getMealType())) {   //是连播月
                            continueMonthPackageList.add(servicePackageBean);
                        } else if ("S".equals(servicePackageBean.getMealType())) {  //是连播季
                            continueSeasonPackageList.add(servicePackageBean);
                        } else if ("Y".equals(servicePackageBean.getMealType())) {  //是连播年
                            continueYearPackageList.add(servicePackageBean);
                        }
                    }
                }
            }
        }
        // 对每个列表进行排序
        Collections.sort(eventSubscribePackageList);
        // Sorting uses ServicePackageBean's own ordering and runs before the merge, so where the
        // discount packages end up is decided by mergeServicePackages and not by this sort.
        Collections.sort(eventMonthPackageList);
        Collections.sort(eventSeasonPackageList);
        Collections.sort(eventYearPackageList);

        Collections.sort(continueSubscribePackageList);
        Collections.sort(continueMonthPackageList);
        Collections.sort(continueSeasonPackageList);
        Collections.sort(continueYearPackageList);

        //折上折套餐与各分类列表合并
        eventSubscribePackageList = JsonListParser.mergeServicePackages((ArrayList) discountNewSaleListEvent, (ArrayList) eventSubscribePackageList);
        // The same event discount list is offered to each of the four event merges, and the
        // continuous one to the four continuous merges.
        eventMonthPackageList = JsonListParser.mergeServicePackages((ArrayList) discountNewSaleListEvent, (ArrayList) eventMonthPackageList);
        eventSeasonPackageList = JsonListParser.mergeServicePackages((ArrayList) discountNewSaleListEvent, (ArrayList) eventSeasonPackageList);
        eventYearPackageList = JsonListParser.mergeServicePackages((ArrayList) discountNewSaleListEvent, (ArrayList) eventYearPackageList);
        continueSubscribePackageList = JsonListParser.mergeServicePackages((ArrayList) discountNewSaleListContinue, (ArrayList) continueSubscribePackageList);
        continueMonthPackageList = JsonListParser.mergeServicePackages((ArrayList) discountNewSaleListContinue, (ArrayList) continueMonthPackageList);
        continueSeasonPackageList = JsonListParser.mergeServicePackages((ArrayList) discountNewSaleListContinue, (ArrayList) continueSeasonPackageList);
        continueYearPackageList = JsonListParser.mergeServicePackages((ArrayList) discountNewSaleListContinue, (ArrayList) continueYearPackageList);

        // 将分类好的列表添加到原列表中
        eventPackageList.addAll(eventSubscribePackageList);
        eventPackageList.addAll(eventMonthPackageList);
        eventPackageList.addAll(eventSeasonPackageList);
        eventPackageList.addAll(eventYearPackageList);
        // 设置分类好的列表
        cloudPackageInfo.setEventPackageList(eventPackageList);

        // 将分类好的列表添加到原列表中
        continuePackageList.addAll(continueSubscribePackageList);
        continuePackageList.addAll(continueMonthPackageList);
        continuePackageList.addAll(continueSeasonPackageList);
        continuePackageList.addAll(continueYearPackageList);
        // 设置分类好的列表
        cloudPackageInfo.setContinuePackageList(continuePackageList);

        // The grouped lists are stored back on the info and then read into the activity fields, so
        // the activity shares these list instances with the info.
        cloudPackageInfo.setEventSubscribeList(eventSubscribePackageList);
        cloudPackageInfo.setEventMonthList(eventMonthPackageList);
        cloudPackageInfo.setEventQuarterList(eventSeasonPackageList);
        cloudPackageInfo.setEventYearList(eventYearPackageList);
        cloudPackageInfo.setContinueSubscribeList(continueSubscribePackageList);
        cloudPackageInfo.setContinueMonthList(continueMonthPackageList);
        cloudPackageInfo.setContinueQuarterList(continueSeasonPackageList);
        cloudPackageInfo.setContinueYearList(continueYearPackageList);

        activity.eventSubscribeList = cloudPackageInfo.getEventSubscribeList();
        activity.eventMonthList = cloudPackageInfo.getEventMonthList();
        activity.eventQuarterList = cloudPackageInfo.getEventQuarterList();
        activity.eventYearList = cloudPackageInfo.getEventYearList();
        activity.continueSubscribeList = cloudPackageInfo.getContinueSubscribeList();
        activity.continueMonthList = cloudPackageInfo.getContinueMonthList();
        activity.continueQuarterList = cloudPackageInfo.getContinueQuarterList();
        activity.continueYearList = cloudPackageInfo.getContinueYearList();

       // The default choice prefers the first event month plan, then the first event subscription
       // plan. With neither, nothing is selected and selectedPackage stays null, which
       // updatePriceDesc then skips. selectPackage reads the side given by storageType, which
       // starts at 0.
       if (activity.eventMonthList != null && activity.eventMonthList.size() > 0) { //默认选中点播月
            activity.selectPackage(1, 0);
       } else if (activity.eventSubscribeList != null && activity.eventSubscribeList.size() > 0) {
            activity.selectPackage(0, 0);
        }
        // Shows the event groups, matching the event button that runAfterLoad checked.
        activity.refreshPackageLists(1); //加载点播套餐列表
    }

    /**
     * type 1 shows the event groups and any other value the continuous ones, and eventStorage on
     * every adapter follows that choice. Only the subscribe and month sections are hidden when
     * empty. It ends by redrawing the lists and the price header.
     */
    public final void refreshPackageLists(int type) {
        // All four lists are cleared first, so a group that is empty on the new side shows nothing
        // rather than the old entries.
        subscribeItems.clear();
        monthItems.clear();
        quarterItems.clear();
        yearItems.clear();
        if (type == 1) {//点播
            subscribeItems.addAll(eventSubscribeList);
            monthItems.addAll(eventMonthList);
            quarterItems.addAll(eventQuarterList);
            yearItems.addAll(eventYearList);
            subscribeAdapter.eventStorage = true;
            monthAdapter.eventStorage = true;
            quarterAdapter.eventStorage = true;
            yearAdapter.eventStorage = true;
        } else {//连播
            subscribeItems.addAll(continueSubscribeList);
            monthItems.addAll(continueMonthList);
            quarterItems.addAll(continueQuarterList);
            yearItems.addAll(continueYearList);
            subscribeAdapter.eventStorage = false;
            monthAdapter.eventStorage = false;
            quarterAdapter.eventStorage = false;
            yearAdapter.eventStorage = false;
        }
        //没有套餐时隐藏对应的标题和列表
        if (subscribeItems.isEmpty()) {
            tvTitleSubscribe.setVisibility(View.GONE);
            subscribeRecyclerView.setVisibility(View.GONE);
        } else {
            tvTitleSubscribe.setVisibility(View.VISIBLE);
            subscribeRecyclerView.setVisibility(View.VISIBLE);
        }
        if (monthItems.isEmpty()) {
            tvTitleMonth.setVisibility(View.GONE);
            monthRecyclerView.setVisibility(View.GONE);
        } else {
            tvTitleMonth.setVisibility(View.VISIBLE);
            monthRecyclerView.setVisibility(View.VISIBLE);
        }
        notifyAdapters();
        // Runs after the lists change, so the header shows the selected package's price and text.
        updatePriceDesc();
    }

    /**
     * Checks the package at group and index, makes it selectedPackage and copies its storage type,
     * meal type and days into the fields read by updatePriceDesc. Groups are 0 subscribe, 1 month,
     * 2 quarter and 3 year, taken from the event or continuous side by the current storageType.
     * Only the new item is checked; earlier checks stay until clearCheckStates runs.
     */
    public final void selectPackage(int group, int index) {
        if (this.storageType == 0) { //点播
            if (group == 0) {
                // 选中逻辑：优先选择自动订阅组，其次月、季、年组
                if (!eventSubscribeList.isEmpty()) {
                    eventSubscribeList.get(index).setCheck(true);
                    selectedPackage = eventSubscribeList.get(index);
                } else if (!eventMonthList.isEmpty()) {
                    eventMonthList.get(index).setCheck(true);
                    selectedPackage = eventMonthList.get(index);
                } else if (!eventQuarterList.isEmpty()) {
                    eventQuarterList.get(index).setCheck(true);
                    selectedPackage = eventQuarterList.get(index);
                } else if (!eventYearList.isEmpty()) {
                    eventYearList.get(index).setCheck(true);
                    selectedPackage = eventYearList.get(index);
                }
            } else if (group == 1) {
                // Groups 1 to 3 index their list directly, so the list must hold at least index +
                // 1 items, or get throws IndexOutOfBoundsException.
                eventMonthList.get(index).setCheck(true);
                selectedPackage = eventMonthList.get(index);
            } else if (group == 2) {
                eventQuarterList.get(index).setCheck(true);
                selectedPackage = eventQuarterList.get(index);
            } else if (group == 3) {
                eventYearList.get(index).setCheck(true);
                selectedPackage = eventYearList.get(index);
            }

        } else { //连播

            // 选中逻辑：优先选择自动订阅组，其次月、季、年组
            if (group == 0) {
                if (!continueSubscribeList.isEmpty()) {
                    continueSubscribeList.get(index).setCheck(true);
                    selectedPackage = continueSubscribeList.get(index);
                } else if (!continueMonthList.isEmpty()) {
                    continueMonthList.get(index).setCheck(true);
                    selectedPackage = continueMonthList.get(index);
                } else if (!continueQuarterList.isEmpty()) {
                    continueQuarterList.get(index).setCheck(true);
                    selectedPackage = continueQuarterList.get(index);
                } else if (!continueYearList.isEmpty()) {
                    continueYearList.get(index).setCheck(true);
                    selectedPackage = continueYearList.get(index);
                }
            } else if (group == 1) {
                continueMonthList.get(index).setCheck(true);
                selectedPackage = continueMonthList.get(index);
            } else if (group == 2) {
                continueQuarterList.get(index).setCheck(true);
                selectedPackage = continueQuarterList.get(index);
            } else if (group == 3) {
                continueYearList.get(index).setCheck(true);
                selectedPackage = continueYearList.get(index);
            }
        }
        //折上折的年有优惠
        boolean isDaSale = false;
        // Event years are scanned first, then continuous years. When both hold a discount package,
        // the continuous one wins because its loop runs second. The label does not depend on the
        // current storage type.
        ServicePackageBean discountPackageBean = null;
        if (eventYearList != null && eventYearList.size() > 0) {
            for (ServicePackageBean servicePackageBean : eventYearList) {
                if (servicePackageBean.isDiscountSaleNew()) { //有折上后的年套餐
                    isDaSale = true;
                    discountPackageBean = servicePackageBean;
                    break;
                }
            }
        }
        if (continueYearList != null && continueYearList.size() > 0) {
            for (ServicePackageBean servicePackageBean : continueYearList) {
                if (servicePackageBean.isDiscountSaleNew()) { //有折上后的年套餐
                    isDaSale = true;
                    discountPackageBean = servicePackageBean;
                    break;
                }
            }
        }
        // The year discount label appears only when a discount package exists and the first cached
        // discount's festival type is 0.
        if (isDaSale && CommonUtils.getFirstDiscountFestivalType() == 0) {
            tvYearDiscount.setVisibility(View.VISIBLE);
            // formatPercentOff turns the package's discount into the text placed in com_discount,
            // and Locale.CHINA fixes the locale String.format uses.
            tvYearDiscount.setText(String.format(Locale.CHINA, getString(R.string.com_discount), CommonUtils.formatPercentOff(discountPackageBean.getDiscount())));
        } else {
            tvYearDiscount.setVisibility(View.GONE);
        }
        // selectedPackage is not reset at the start. When group 0 finds every list empty, an
        // earlier package stays and is read again below with the new group and index. It is null
        // only before any selection.
        if (selectedPackage == null) {
            return;
        }
        // Because storageType is taken from the package, the next selectPackage call reads that
        // package's side, event or continuous.
        storageType = selectedPackage.getStorageType();
        mealType = selectedPackage.getMealType();
        storageDays = selectedPackage.getStorageTime();
        selectedGroup = group;
        selectedIndex = index;
        updatePackageFields();
    }

    /**
     * Unchecks every package in all eight lists. Since selectPackage only sets a check, calling
     * this first leaves a single package checked.
     */
    public final void clearCheckStates() {
        for (ServicePackageBean pkg : eventSubscribeList) pkg.setCheck(false);
        for (ServicePackageBean pkg : eventMonthList) pkg.setCheck(false);
        for (ServicePackageBean pkg : eventQuarterList) pkg.setCheck(false);
        for (ServicePackageBean pkg : eventYearList) pkg.setCheck(false);

        for (ServicePackageBean pkg : continueSubscribeList) pkg.setCheck(false);
        for (ServicePackageBean pkg : continueMonthList) pkg.setCheck(false);
        for (ServicePackageBean pkg : continueQuarterList) pkg.setCheck(false);
        for (ServicePackageBean pkg : continueYearList) pkg.setCheck(false);
    }

    /**
     * Multiplying by a one of scale 0 keeps the price's scale, so trailing zeros survive in the
     * text: 9.90 gives "9.90" and 30 gives "30".
     */
    public static String formatPrice(BigDecimal bigDecimal) {
        return bigDecimal.multiply(new BigDecimal(1)).toString();
    }

    /**
     * Reads the fields again from selectedPackage, as needed after onPayMethodSelected swaps in a
     * method copy, then writes the symbol and the formatted amount.
     */
    public final void refreshPriceViews() {
        updatePackageFields();
        tvCurrencySymbol.setText(currencySymbol);
        tvPriceAmount.setText(formatPrice(price));
    }

    /**
     * All four adapters are refreshed together because refreshPackageLists refills all four
     * backing lists.
     */
    public final void notifyAdapters() {
        subscribeAdapter.notifyDataSetChanged();
        monthAdapter.notifyDataSetChanged();
        quarterAdapter.notifyDataSetChanged();
        yearAdapter.notifyDataSetChanged();
    }

    public final void submitPayment() {
        // A subscription needs the agreement box ticked. Without it, ActivityUiRunnable code 3 is
        // posted to the UI thread and no order is created.
        if (isSubscribe && !agreementCheckBox.isChecked()) {
            runOnUiThread(new ActivityUiRunnable(this, 3));
            return;
        } else {
            setLoadingVisible(true);
            // The cloud order (server type 0): no uuid, card flag, yoo pay type, coupon or activity;
            // the cached discount id goes as the sale id.
            UserRequestManager.getInstance().createPaymentOrder(ZERO_VALUE, formatPrice(price), payType, selectedPackage.getId(), deviceIdList,
                    currencySymbol, "", "", "", CommonUtils.getDiscountId(0, true), "", "", new CloudPlanCallback2(this, 0), DeviceManager.getInstance());
        }
    }

    /**
     * Needs a non-null selectedPackage. Discount packages supply the discount product id and
     * discount money, others the plain ones. For example, a discount plan with money 9.99 and
     * discount money 7.99 sets price to 7.99 and uses the discount product id.
     */
    public final void updatePackageFields() {
        //折上折套餐取折上折的商品id
        boolean discountSaleNew = selectedPackage.isDiscountSaleNew();
        productId = discountSaleNew ? selectedPackage.getDiscountProductId() : selectedPackage.getProductId();
        //折上折套餐取折扣价格，普通套餐取原价
        price = discountSaleNew ? selectedPackage.getDiscountMoney() : selectedPackage.getMoney();
        packageId = selectedPackage.getId();
        bindDeviceNum = selectedPackage.getBindDeviceNum();

        // isSubscribe, read here, later decides whether the agreement is required and which
        // card-page mode is loaded.
        isSubscribe = selectedPackage.isSubscribe();
        currencySymbol = selectedPackage.getCurrencySymbol();

        StringBuilder logBuilder = new StringBuilder("--->servicePackageType: 0; isDiscount").append(discountSaleNew)
                .append("; isSubscribe").append(isSubscribe).append("; productId").append(productId).append("; productPrice")
                .append(price.toString()).append("; symbol");
        CommonHelper.appendAndLog(currencySymbol, "tag", logBuilder);
    }

    /**
     * Picks the default payType from the country and then rebuilds the payment-method rows, each
     * one filtered through isPayTypeAvailable.
     */
    public final void buildPayMethods() {
        selectedPosition = 0;
        countryCode = CommonUtils2.getCountryCode();
        // In CN the default is 1 even if type 1 is excluded. Elsewhere it is 2 when allowed, else
        // 3.
        if ("CN".equals(countryCode)) {
            payType = 1;
        } else {
            if (isPayTypeAvailable(2)) {
                payType = 2;
            } else {
                payType = 3;
            }
        }

        // payType is 1 only in CN, so this starts the Google Pay connection for every other
        // country, provided the service exists.
        if (payType != 1 && GooglePayHelper.getGooglePayService() != null) {
            GooglePayHelper.getGooglePayService().startConnection(this, startConnectionCallback);
        }

        // The rows are rebuilt from scratch each time, and selectedPosition was reset to 0 above.
        payMethodItems.clear();
        if ("CN".equals(countryCode)) {
            if (isPayTypeAvailable(1)) {
            BaseItemInfo aliPayItem = new BaseItemInfo();
            aliPayItem.setType(1);
            aliPayItem.setName(getString(R.string.cloud_pay_ali));
            aliPayItem.setIconRes(R.drawable.icon_payment_ali_pay);
            payMethodItems.add(aliPayItem);
            }

            if (isPayTypeAvailable(7)) {
            BaseItemInfo wechatPayItem = new BaseItemInfo();
            wechatPayItem.setType(7);
            wechatPayItem.setName(getString(R.string.com_wechat_pay));
            wechatPayItem.setIconRes(R.drawable.icon_payment_wechat_pay);

            payMethodItems.add(wechatPayItem);
            }
        } else {
            if (isPayTypeAvailable(3)) {
            BaseItemInfo gpayItem = new BaseItemInfo();
            gpayItem.setType(3);
            gpayItem.setName("Google Pay");
            gpayItem.setIconRes(R.drawable.icon_payment_google_pay);
            payMethodItems.add(gpayItem);
            }

            if (isPayTypeAvailable(2)) {
            BaseItemInfo paypalItem = new BaseItemInfo();
            paypalItem.setType(2);
            paypalItem.setName("Paypal");
            paypalItem.setIconRes(R.drawable.icon_payment_paypal);
            payMethodItems.add(paypalItem);
            }

            // The card row carries type 2, so once chosen it follows the type-2 path everywhere.
            // Only its CREDIT_CARD tag, checked by toggleCreditCardView, tells it apart from the
            // PayPal row.
            if (isPayTypeAvailable(5)) {
            BaseItemInfo creditCardItem = new BaseItemInfo();
            creditCardItem.setType(2);
            creditCardItem.setName(getString(R.string.cloud_storage_pay_credit_card));
            creditCardItem.setTag("CREDIT_CARD");
            creditCardItem.setIconRes(R.drawable.icon_payment_credit_card);
            payMethodItems.add(creditCardItem);
            }
        }
    }

    /**
     * Sets payType from the tapped row. For types 7, 3, 2 and 1 it swaps in the package cached for
     * that method, or requests one by the current selectedPackage id with CloudPlanCallback codes
     * 6, 7, 8 and 0. Any other type leaves selectedPackage as it is.
     */
    public final void onPayMethodSelected(int position) {
        payType = payMethodItems.get(position).getType();
        selectedPosition = position;
        if (payType == 7) {
            if (wechatPackage == null) {
                // Until a copy is cached, every tap on this method sends a new request, and
                // selectedPackage stays the plan's package meanwhile.
                DeviceManager.getInstance().requestPackageInfo(
                        selectedPackage.getId(), payType, countryCode, new CloudPlanCallback(this, 6)
                );
            } else {
                selectedPackage = wechatPackage;
                refreshPriceViews();
            }
        } else if (payType == 3) {
            if (googlePayPackage == null) {
                DeviceManager.getInstance().requestPackageInfo(
                        selectedPackage.getId(), payType, countryCode, new CloudPlanCallback(this, 7)
                );
            } else {
                selectedPackage = googlePayPackage;
                refreshPriceViews();
            }
        } else if (payType == 2) {
            if (paypalPackage == null) {
                DeviceManager.getInstance().requestPackageInfo(
                        selectedPackage.getId(), payType ,countryCode, new CloudPlanCallback(this, 8)
                );
            } else {
                selectedPackage = paypalPackage;
                refreshPriceViews();
            }
        } else if (payType == 1) {
            if (aliPayPackage == null) {
                DeviceManager.getInstance().requestPackageInfo(
                        selectedPackage.getId(), payType ,countryCode, new CloudPlanCallback(this, 0)
                );
            } else {
                selectedPackage = aliPayPackage;
                refreshPriceViews();
            }
        }
        // The card toggle runs only once a type-2 copy is cached. On the first tap of the card row
        // paypalPackage is still null, so the web view is not changed here.
        if (paypalPackage != null) {
            toggleCreditCardView(position);
        }
    }

    public final void toggleCreditCardView(int position) {
        // Only the CREDIT_CARD row shows the web view. Any other row hides it and clears
        // selectedPayTag.
        if ("CREDIT_CARD".equals(payMethodItems.get(position).getTag())) {
            selectedPayTag = "CREDIT_CARD";
            if (webViewLoaded) {
                webView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
                // The loading dialog covers the page load when the page is loaded.
                setLoadingVisible(true);
                loadPaypalWebView();
            }
        } else {
            selectedPayTag = "";
            webView.setVisibility(View.GONE);
        }
    }

    public final void loadPaypalWebView() {
        // Makes the web view transparent so that the page lies over the screen's own background.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.setWebViewClient(new WebViewClient());
        // Page script can reach PaypalBridge under the name NativeBridge.
        webView.addJavascriptInterface(new PaypalBridge(this), "NativeBridge");
        webView.setScrollBarStyle(0);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the page and its bridge, and mixed HTTP
        // content is refused.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setDomStorageEnabled(true);
        // Subscriptions ask for paypalType=subscription and other packages for createOrder. For
        // example, a one-off plan priced in USD loads paypalBaseUrl plus
        // ?paypalType=createOrder&currency=USD&clientId= followed by the package's client id.
        String finalUrl = isSubscribe
                ? MiscUtils.newBuilderPair(paypalBaseUrl, "?paypalType=subscription&currency=")
                        .append(selectedPackage.getCurrencyCode()).append("&clientId=").append(selectedPackage.getClientId()).toString()
                : MiscUtils.newBuilderPair(paypalBaseUrl, "?paypalType=createOrder&currency=")
                        .append(selectedPackage.getCurrencyCode()).append("&clientId=").append(selectedPackage.getClientId()).toString();
        CommonHelper.logWithValue("--->WebView--initWebView--url", finalUrl, "tag");
        webView.loadUrl(finalUrl);
    }

    /**
     * Picks the description by storage type (0 event, anything else all-day), meal type and
     * storageDays. Only M, S or Y with 3, 7 or 30 days have text; any other mix leaves the
     * description empty. These come from selectPackage and the price from updatePackageFields.
     */
    public final void updatePriceDesc() {
        if (selectedPackage == null) return;
        String priceDesc = "";
        if (storageType == 0) {  //点播
            if (("M").equals(mealType)) {
                if (storageDays == 3) {
                    priceDesc = getString(R.string.device_cloud_3day_overwriting_1month_vip);
                } else if (storageDays == 7) {
                    priceDesc = getString(R.string.device_cloud_7day_overwriting_1month_vip);
                } else if (storageDays == 30) {
                    priceDesc = getString(R.string.device_cloud_30day_overwriting_1month_vip);
                }
            } else if (("S").equals(mealType)) {
                if (storageDays == 3) {
                    priceDesc = getString(R.string.device_cloud_3day_overwriting_1season_vip);
                } else if (storageDays == 7) {
                    priceDesc = getString(R.string.device_cloud_7day_overwriting_1season_vip);
                } else if (storageDays == 30) {
                    priceDesc = getString(R.string.device_cloud_30day_overwriting_1season_vip);
                }
            } else if (("Y").equals(mealType)) {
                if (storageDays == 3) {
                    priceDesc = getString(R.string.device_cloud_3day_overwriting_1year_vip);
                } else if (storageDays == 7) {
                    priceDesc = getString(R.string.device_cloud_7day_overwriting_1year_vip);
                } else if (storageDays == 30) {
                    priceDesc = getString(R.string.device_cloud_30day_overwriting_1year_vip);
                }
            }
        } else {
            if (("M").equals(mealType)) {
                if (storageDays == 3) {
                    priceDesc = getString(R.string.device_cloud_3day_allday_overwriting_1month_vip);
                } else if (storageDays == 7) {
                    priceDesc = getString(R.string.device_cloud_7day_allday_overwriting_1month_vip);
                } else if (storageDays == 30) {
                    priceDesc = getString(R.string.device_cloud_30day_allday_overwriting_1month_vip);
                }
            } else if (("S").equals(mealType)) {
                if (storageDays == 3) {
                    priceDesc = getString(R.string.device_cloud_3day_allday_overwriting_1season_vip);
                } else if (storageDays == 7) {
                    priceDesc = getString(R.string.device_cloud_7day_allday_overwriting_1season_vip);
                } else if (storageDays == 30) {
                    priceDesc = getString(R.string.device_cloud_30day_allday_overwriting_1season_vip);
                }
            } else if (("Y").equals(mealType)) {
                if (storageDays == 3) {
                    priceDesc = getString(R.string.device_cloud_3day_allday_overwriting_1year_vip);
                } else if (storageDays == 7) {
                    priceDesc = getString(R.string.device_cloud_7day_allday_overwriting_1year_vip);
                } else if (storageDays == 30) {
                    priceDesc = getString(R.string.device_cloud_30day_allday_overwriting_1year_vip);
                }
            }
        }
        // The BigDecimal's text is appended to the symbol, so $ and 9.90 give $9.90.
        String priceText = currencySymbol + this.price;
        tvPrice.setText(priceText);
        tvServiceDesc.setText(priceDesc);
    }

    /**
     * Codes 1001 and 1213 open the success screen with this bundle, plus the package type 0 and
     * the camera. Code 1212 shows a review message. Codes 1240 and 1242 show their own error
     * text. Any other code shows the generic failure text.
     */
    public final void handlePayResult(int paramInt, Bundle paramBundle) {
        if (paramInt == 1001 || paramInt == 1213) {
            // The returned bundle is reused as the success screen's extras, so whatever the pay
            // screen returned goes along with the package type and camera.
            paramBundle.putInt("servicePackageType", 0);
            paramBundle.putSerializable("CameraInfo", this.cameraInfo);
            Intent localIntent = new Intent(this, CloudPaySuccessActivity.class);
            localIntent.putExtras(paramBundle);
            startActivity(localIntent);
        } else {
            String msg;
            if (paramInt == 1212) {
                msg = getString(R.string.pay_paypal_review);
            } else if (paramInt == 1240) {
                msg = getString(R.string.error_1240);
            } else if (paramInt == 1242) {
                msg = getString(R.string.error_1242);
            } else {
                msg = getString(R.string.apple_pay_payment_failed);
            }
            // The dialog has no title and gets MultiActionCallback code 23 as its callback.
            DialogUtils.showSimpleDialog(this, null,
                    msg, new MultiActionCallback(23));
        }
    }

    @Override
    public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // Only request code 100 with RESULT_OK and data is handled here. Its code entry and the
        // whole bundle go to handlePayResult.
        if (paramInt1 == 100 && paramInt2 == RESULT_OK && paramIntent != null) {
            Bundle bundle = paramIntent.getExtras();
            if (bundle != null) {
                int i = bundle.getInt("code");
                bundle.getString("msg");
                handlePayResult(i, bundle);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // localBroadcastHelper is set only where onPayClicked registers the receiver, so a
        // non-null helper means there is a receiver to remove.
        if (localBroadcastHelper != null) {
            localBroadcastHelper.unregisterReceiver(wechatPayReceiver);
        }
    }

    public final boolean isPayTypeAvailable(int payType) {
        // Linear scan of excludedPayTypes. With an empty list every type is allowed.
        for (Integer paymentType : excludedPayTypes) {
            if (payType == paymentType) {
                return false;
            }
        }
        return true;
    }

    public static void startGooglePayOrder(CloudPlanActivity activity, ModeInfo modeInfo) {
        // Shows loading and starts the Google Pay order from the activity's bound device count,
        // device ids, price text and selectedPackage. The remaining arguments are fixed values.
        activity.setLoadingVisible(true);
        GooglePayHelper.getGooglePayService().createGooglePayOrder(activity.bindDeviceNum, modeInfo, activity.deviceIdList,
                "", activity.price.toString(),
                activity.selectedPackage, false, 0, "", "");
    }

    public final void showAgreementDialog(int callbackType) {
        // Asks the user to confirm the automatic deduction protocol. callbackType goes to both
        // CloudPlanDialogListener instances, which are told apart by their last code 0 and 1.
        DialogUtils.showFormattedConfirmDialog(this, getString(R.string.com_confirmation_agreement), getString(R.string.user_automatic_deduction_protocol),
                getString(R.string.com_agree_pay), new CloudPlanDialogListener(this, callbackType, 0),
                new CloudPlanDialogListener(this, callbackType, 1), new HolderClickListener(this, 2));
    }

    /**
     * Builds the protocol text with the two agreement names in 《》, colours the names in the main
     * colour with their own link spans and the rest in the light colour, and makes the links
     * clickable.
     */
    public final void setAgreementText(TextView agreementTextView) {
        ForegroundColorSpan lightSpan = new ForegroundColorSpan(getColor(R.color.font_light));
        ForegroundColorSpan colorMainSpan = new ForegroundColorSpan(getColor(R.color.color_main));
        CloudPlanLinkSpan userAgreementSpan = new CloudPlanLinkSpan(this, 0);
        CloudPlanLinkSpan deductionAgreementSpan = new CloudPlanLinkSpan(this, 1);

        String userAgreement = "《" + getString(R.string.com_user_agreement) + "》";
        String deductionAgreement = "《" + getString(R.string.com_deduction_agreement) + "》";
        String fullText = getString(R.string.user_automatic_deduction_protocol);
        String formattedText = String.format(fullText, userAgreement, deductionAgreement);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Splits on the user agreement name. For example, Read 《A》 and 《B》 splits into Read and
        // and 《B》, and the second piece split on 《B》 leaves and, because split drops trailing
        // empty strings. Any text after the deduction name is not kept.
        String[] textParts = formattedText.split(userAgreement);
        String firstPart = textParts[0];
        String secondPart = "";
        // A single piece happens when the user agreement name ends the text or is absent. That
        // piece is then split on the deduction name into the text before and after it.
        if (textParts.length == 1) {
            String[] secondTextParts = textParts[0].split(deductionAgreement);
            firstPart = secondTextParts[0];
            secondPart = secondTextParts[1];
        } else {
            String[] secondTextParts = textParts[1].split(deductionAgreement);
            secondPart = secondTextParts[0];
        }
        appendSpan(spannableStringBuilder, firstPart, lightSpan);
        appendSpan(spannableStringBuilder, userAgreement, colorMainSpan, userAgreementSpan);
        // New span objects are made for the second and fourth parts because setting a span object
        // that is already attached only moves it, which would take the colour off the earlier
        // part.
        appendSpan(spannableStringBuilder, secondPart, new ForegroundColorSpan(lightSpan.getForegroundColor()));
        appendSpan(spannableStringBuilder, deductionAgreement, new ForegroundColorSpan(colorMainSpan.getForegroundColor()), deductionAgreementSpan);
        // LinkMovementMethod is what makes the two link spans respond to taps.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTextView.setText(spannableStringBuilder);
    }

    public static void appendSpan(SpannableStringBuilder paramSpannableStringBuilder, String paramString, Object... spans) {
        // start is the current text length. end is what StringFormatter.appendAndAdvance returns
        // after adding paramString, and each given span is set over start to end.
        int start = paramSpannableStringBuilder.toString().length();
        int end = StringFormatter.appendAndAdvance(paramString, start, paramSpannableStringBuilder, paramString);
        for (Object span : spans) {
            paramSpannableStringBuilder.setSpan(span, start, end, 33);
        }
    }

    public final void onPayClicked() {
        // Paying needs at least one device id and otherwise branches on payType: 7 orders and
        // listens for a local broadcast, 3 launches Google Pay, 2 creates an order, and 1 opens
        // CloudPayNewActivity for a result.
        if (deviceIdList.size() == 0) {
            showToast(getString(R.string.cloud_service_bind_select_device_toast));
            return;
        } else if (payType == 7) {
            // The receiver is created and registered only on the first type-7 payment. Later taps
            // reuse it, and onDestroy unregisters it.
            if (wechatPayReceiver == null) {
                wechatPayReceiver = new ActionReceiver(this, 15);
                IntentFilter intentFilter = new IntentFilter("fenrofen.user.wechart.pay");
                localBroadcastHelper = LocalBroadcastManager.getInstance(this);
                localBroadcastHelper.registerReceiver(wechatPayReceiver, intentFilter);
            }
            String money = formatPrice(price);
            setLoadingVisible(true);
            UserRequestManager requestManager = UserRequestManager.getInstance();
            requestManager
                    .createPaymentOrder(ZERO_VALUE, money, 7, packageId, deviceIdList, currencySymbol ,
                            "", "", "", "", "", "", new SettingResultCallback2(this, 7, 5), DeviceManager.getInstance());
            // The pay dialog is dismissed right after the order call is made, not after its result
            // arrives.
            payDialog.dismiss();
        } else {
            if (payType == 3) {
                // A subscription package with subState 1 is blocked with a toast. One-off packages
                // always go on to the launch.
                if (!selectedPackage.isSubscribe() || selectedPackage.getSubState() != 1) {
                    setLoadingVisible(true);
                    // The product id is lower-cased before the query, and the package id is given
                    // to the service after the launch call.
                    String lowerCase = productId.toLowerCase();
                    boolean subscribe = isSubscribe;
                    String couponSign = selectedPackage.getCouponSign();
                    GooglePayHelper.getGooglePayService().queryAndLaunch(this, payQueryCallback, lowerCase, subscribe, false, couponSign);
                    String id = selectedPackage.getId();
                    GooglePayHelper.getGooglePayService().setPackageId(id);
                } else {
                    showToast(getString(R.string.apple_pay_subscription_exist));
                }
            } else if (payType == 2) {
                // This branch serves both the PayPal row and the card row, and both order with
                // code 2.
                String money = formatPrice(price);
                setLoadingVisible(true);
                UserRequestManager requestManager = UserRequestManager.getInstance();
                requestManager.createPaymentOrder(ZERO_VALUE, money, 2,
                        packageId, deviceIdList, currencySymbol, "", "", "", "", "", "",
                        new SettingResultCallback2(this, 2, 5), DeviceManager.getInstance());
            } else if (payType == 1) {
                Intent intent = new Intent(this, CloudPayNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CameraInfo", cameraInfo);
                bundle.putStringArrayList("deviceIdList", deviceIdList);
                bundle.putString("packageId", packageId);
                bundle.putString("mealType", mealType);
                bundle.putInt("quantity", 1);
                bundle.putString("money", formatPrice(price));
                bundle.putInt("servicePackageType", 0);
                bundle.putInt("bindDeviceNum", bindDeviceNum);
                bundle.putInt("PayType", 1);
                // The sale id comes from CommonUtils.getDiscountId with 0 and the package's
                // discount flag.
                String saleId = CommonUtils.getDiscountId(0, selectedPackage.isDiscountSaleNew());
                bundle.putString("saleId", saleId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 40);
            }
        }
    }
}
