package app.cloud.devices;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.fenrofen.base.entity.app_bean.BaseData;
import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callback.device.TextCallback;
import app.cloud.callback.MultiCallbackHandler;
import app.device.CameraInfoUtils;
import app.dispatch6.ChimeRingCallback;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AllDeviceServiceInfo;
import com.fenrofen.sdk.callback.IAllDeviceServiceCallback;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.callback7.CompletionCallback;
import app.callback7.GooglePayHelper;
import app.callback7.ModeCallback;
import app.callback7.ModeInfo;
import app.devicesetup.adapter.CommonHelper;
import app.dispatch6.ActionDispatcher;
import app.dispatch6.CallbackDispatcher;
import app.state.AppConfigCache;
import app.device.FileLogger;
import app.json.SafeJsonObject;
import app.util.CommonUtils2;
import app.util.ConfigUtils;

/**
 * View model of the cloud-storage purchase screens (CloudPayBaseActivity and its subclasses):
 * the device(s), the chosen package, the pay type and the order state.
 */
public class CloudPackageViewModel extends ViewModel {

    public final MutableLiveData<Boolean> fromSetting = new MutableLiveData<>();
    public final MutableLiveData<Integer> fromSource = new MutableLiveData<>();
    public final MutableLiveData<CameraInfo> cameraInfoData = new MutableLiveData<>();
    public final MutableLiveData<List<CameraInfo>> cameraListData = new MutableLiveData<>();
    public final MutableLiveData<String> scanCodeUuid = new MutableLiveData<>();
    public final MutableLiveData<String> saleCouponId = new MutableLiveData<>();
    public final MutableLiveData<Long> discountEndTime = new MutableLiveData<>();
    public final MutableLiveData<Boolean> userPolicyChecked = new MutableLiveData<>();
    public final MutableLiveData<Boolean> payFromWeb = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    /** The chosen pay type; an activation-code request also answers here with its BaseData. */
    public final MutableLiveData<Object> payTypeData = new MutableLiveData<>();
    public final MutableLiveData<String> payResult = new MutableLiveData<>();
    public final MutableLiveData<BaseData> cloudUploadData = new MutableLiveData<>();
    public final MutableLiveData<Object> activationCodeResult = new MutableLiveData<>();
    /** The web pay URL of the order being made; cleared once it has been opened. */
    public final MutableLiveData<String> orderSourceData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> payButtonEnabled = new MutableLiveData<>();
    /** The result of creating a server order. */
    public final MutableLiveData<BaseData> payResultEvent = new MutableLiveData<>();
    public final MutableLiveData<ServicePackageBean> selectedPackageData = new MutableLiveData<>();
    public final MutableLiveData<BaseData> serviceDeviceData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deviceStatusData = new MutableLiveData<>();
    public final MutableLiveData<BaseData> packageInfoData = new MutableLiveData<>();
    /** The order-status tab chosen on the plan screen. */
    public final MutableLiveData<BaseItemInfo> orderStatusData = new MutableLiveData<>();
    public final MutableLiveData<BaseData> discountData = new MutableLiveData<>();
    public final MutableLiveData<BaseData> serviceData = new MutableLiveData<>();

    public final ArrayList<BaseItemInfo> payItemList = new ArrayList<>();
    /** The country the order is priced in, when it is not the user's own (empty: the user's). */
    public final MutableLiveData<String> countryCodeData = new MutableLiveData<>();
    /** The country tags the order has already been tried in. */
    public final ArrayList<String> selectedCountryTags = new ArrayList<>();
    private boolean fromDiscountPage;
    private boolean creditEnabled;
    private String selectedCreditTag = "";
    private int orderType;
    private int payType = -1;
    private boolean showGuide;
    private String price = "--";
    private boolean deviceSubscribe;
    private boolean paid;
    private final ArrayList<ServicePackageBean> packageList = new ArrayList<>();
    /** Whether the plan screen found a package that can be subscribed to. */
    private boolean subscribeEnabled;
    /** The devices of the list that the plan does not serve. */
    public final ArrayList<CameraInfo> unsupportedDevices = new ArrayList<>();
    /** The number of devices the plan is bought for. */
    public int bindDeviceNum = 1;
    public final MutableLiveData<Boolean> subscribeFlagLive = new MutableLiveData<>();
    /** The packages of the other package type (the discount page's answers whose packageType is not 1). */
    public final MutableLiveData<BaseData> servicePackageLiveData = new MutableLiveData<>();
    /** True from loadData until the screen has shown a package. */
    public final MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
    /** The user's service orders (with the devices bound to each), loaded by loadData. */
    public final MutableLiveData<BaseData<AllDeviceServiceInfo>> activityIdData = new MutableLiveData<>();
    /** 1: the devices are bound to a bought package (at most bindDeviceNum of them); else a new order. */
    private int bindType;
    /** The package type the discount page loaded last (1: the main packages). */
    private int packageType = 1;
    /** Whether updateState has set up the packages for the chosen devices. */
    private boolean initialized;
    /**
     * Whether the chosen plan is a cloud + AI one: the plan screen's pay item of type 2
     * (ServicePlanResultHandler, PlanActivityListener), or an AI package the discount page chose.
     */
    private boolean cloudAiEnabled;
    /** The noFilter of the last purchasable-device request, used again by refreshDevices. */
    private int deviceNoFilter;
    /** The package tab shown (the 4G plan screen's 0: PLUS, 1: BASE). */
    private int cardType;

    public MutableLiveData<String> getPolicyRefreshData() {
        return orderSourceData;
    }

    /** The plan tab item chosen on the plan screen (orderStatusData), or an empty item before one is chosen. */
    public BaseItemInfo getPayItemInfo() {
        BaseItemInfo item = orderStatusData.getValue();
        return item == null ? new BaseItemInfo() : item;
    }

    public boolean getFromDiscountPage() {
        return fromDiscountPage;
    }

    public void setFromDiscountPage(boolean fromDiscountPage) {
        this.fromDiscountPage = fromDiscountPage;
    }

    public boolean isCreditEnabled() {
        return creditEnabled;
    }

    public void setCreditEnabled(boolean creditEnabled) {
        this.creditEnabled = creditEnabled;
    }

    public String getSelectedCreditTag() {
        return selectedCreditTag;
    }

    public void setSelectedCreditTag(String selectedCreditTag) {
        this.selectedCreditTag = selectedCreditTag;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /** The service package type of the order (the order type given by the launching screen). */
    public int getPaymentMode() {
        return orderType;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public boolean isPayProcessStepTwo() {
        return showGuide;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfoData.getValue();
    }

    /** The devices chosen for the order. */
    public MutableLiveData<List<CameraInfo>> getDeviceListData() {
        return cameraListData;
    }

    /** The first chosen device, else the screen's device. */
    public CameraInfo getSelectedCamera() {
        List<CameraInfo> list = cameraListData.getValue();
        return list != null && !list.isEmpty() ? list.get(0) : getCameraInfo();
    }

    public String getDeviceId() {
        CameraInfo camera = getSelectedCamera();
        return camera == null ? "" : camera.getDeviceID();
    }

    public boolean isSubscribeEnabled() {
        return subscribeEnabled;
    }

    public void setSubscribeEnabled(boolean subscribeEnabled) {
        this.subscribeEnabled = subscribeEnabled;
    }

    public boolean isDeviceSubscribe() {
        return deviceSubscribe;
    }

    public void setDeviceSubscribe(boolean deviceSubscribe) {
        this.deviceSubscribe = deviceSubscribe;
    }

    /** The pay type to use: the chosen one while it is still offered, else the default. */
    public int resolvePayType() {
        for (BaseItemInfo item : payItemList) {
            if (item.getType() == payType) {
                return payType;
            }
        }
        return getDefaultPayType();
    }

    /** Chooses the first package of the loaded package info for the chosen device count. */
    public void selectDefaultPackage() {
        BaseData data = packageInfoData.getValue();
        if (data == null || !(data.getData() instanceof ServicePackageInfo)) {
            return;
        }
        List<ServicePackageBean> list = ((ServicePackageInfo) data.getData()).getPackageList();
        if (list == null || list.isEmpty()) {
            return;
        }
        int count = Math.max(1, getDeviceIdList().size());
        ServicePackageBean chosen = list.get(0);
        for (ServicePackageBean bean : list) {
            if (bean.getBindDeviceNum() == count) {
                chosen = bean;
                break;
            }
        }
        selectedPackageData.setValue(chosen);
        refreshPrice();
    }

    /**
     * Asks the store for the product details of the loaded packages, the regular ones and then the
     * discount ones in one list; ActionDispatcher (the product query's listener over this view
     * model) splits them back and publishes packageInfoData, or publishes info as it is on failure.
     */
    public final void queryProductList(ServicePackageInfo info) {
        ArrayList<ServicePackageBean> all = info.getPackageList() != null ? new ArrayList<>(info.getPackageList()) : new ArrayList<>();
        if (info.getDiscountsPackageList().size() > 0) {
            all.addAll(info.getDiscountsPackageList());
        }
        GooglePayHelper.getGooglePayService().queryProductListDetails(all, new ActionDispatcher(6, info, this));
    }

    /** The package info loaded for the screen. */
    public MutableLiveData<BaseData> getPackageData() {
        return packageInfoData;
    }

    public ArrayList<ServicePackageBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<ServicePackageBean> list) {
        packageList.clear();
        if (list != null) {
            packageList.addAll(list);
        }
    }

    /** Every package of the loaded package info, shown when the chosen tab has none of its own. */
    public List<ServicePackageBean> getMealPackageList() {
        BaseData data = packageInfoData.getValue();
        if (data != null && data.getData() instanceof ServicePackageInfo) {
            List<ServicePackageBean> list = ((ServicePackageInfo) data.getData()).getPackageList();
            if (list != null) {
                return list;
            }
        }
        return new ArrayList<>();
    }

    /** The AI download limit of the package with this meal type (its capability config, key "16" -> "num"); 0 when none. */
    public int getAiCapabilityNum(String mealType) {
        int num = 0;
        for (ServicePackageBean item : getMealPackageList()) {
            if (TextUtils.equals(item.getMealType(), mealType)) {
                try {
                    SafeJsonObject json = new SafeJsonObject(item.getAiCapabilityConfig(), 0);
                    if (json.has("16")) {
                        SafeJsonObject child = json.optSafeJSONObject("16");
                        if (child.has("num")) {
                            num = child.optInt("num");
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return num;
    }

    /** Makes the package the chosen one and brings the price and the pay button up to date. */
    public void applyPackageSettings(ServicePackageBean bean) {
        setSelectedPackage(bean);
        updatePolicyChecked(isNeedVerify());
    }

    public void setSelectedPackage(ServicePackageBean bean) {
        selectedPackageData.setValue(bean);
        refreshPrice();
    }

    public CameraInfo getSelectedDevice() {
        return getSelectedCamera();
    }

    public String getRegion() {
        return getCountryCode2();
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public ServicePackageBean getSelectedPackage() {
        return selectedPackageData.getValue();
    }

    /** The ids of the devices the order is for: the device list, else the one device. */
    public ArrayList<String> getDeviceIdList() {
        ArrayList<String> ids = new ArrayList<>();
        List<CameraInfo> list = cameraListData.getValue();
        if (list != null && !list.isEmpty()) {
            for (CameraInfo info : list) {
                ids.add(info.getDeviceID());
            }
        } else if (getCameraInfo() != null) {
            ids.add(getCameraInfo().getDeviceID());
        }
        return ids;
    }

    public String joinDeviceIds() {
        return TextUtils.join(",", getDeviceIdList());
    }

    public String getMealType4() {
        ServicePackageBean pkg = getSelectedPackage();
        return pkg == null || pkg.getMealType() == null ? "" : pkg.getMealType();
    }

    public String getCountryCode2() {
        String code = TextUtils.isEmpty(countryCodeData.getValue()) ? CommonUtils2.getCountryCode() : countryCodeData.getValue();
        return code == null ? "" : code;
    }

    /** The tag of the country the order is priced in. */
    public String getCountryTag() {
        return getCountryCode2();
    }

    public String getCouponId() {
        String id = saleCouponId.getValue();
        return id == null ? "" : id;
    }

    /** The sale id of a discounted package, else empty. */
    public String getValidSaleId() {
        ServicePackageBean pkg = getSelectedPackage();
        return pkg == null || TextUtils.isEmpty(pkg.getSaleId()) ? "" : pkg.getSaleId();
    }

    public String getValidActivityId() {
        ServicePackageBean pkg = getSelectedPackage();
        return pkg != null && pkg.isDiscountSale() ? getValidSaleId() : "";
    }

    public boolean isPackageSubscribed() {
        ServicePackageBean pkg = getSelectedPackage();
        return pkg != null && pkg.isSubscribe();
    }

    /** A subscribed package renews itself, so the pay-success page for auto-renewal is shown. */
    public boolean isAutoRenew() {
        return isPackageSubscribed();
    }

    public void setCloudAiEnabled(boolean enabled) {
        cloudAiEnabled = enabled;
    }

    public boolean isCloudAiEnabled() {
        return cloudAiEnabled;
    }

    /**
     * Creates the Google Pay order of the chosen package for the purchase the store reported, as
     * CloudViewModel.launchGooglePay does (count, purchase, device ids, sale id, price, package, no
     * retry, package type, activity id, no content).
     */
    public void launchGooglePay(ModeInfo purchase) {
        GooglePayHelper.getGooglePayService().createGooglePayOrder(bindDeviceNum, purchase, getDeviceIdList(),
                getValidSaleId(), getOrderPrice("0"), getSelectedPackage(), false, getPaymentMode(), getValidActivityId(), "");
    }

    /** The AI type of the selected package (1: an AI package), 0 when none is selected. */
    public int getAiPackageType() {
        ServicePackageBean pkg = getSelectedPackage();
        return pkg == null ? 0 : pkg.getAiType();
    }

    /** Policy agreement needs no tick from the user when the launching screen already had it. */
    public boolean isNeedVerify() {
        return Boolean.TRUE.equals(userPolicyChecked.getValue());
    }

    public void updatePolicyChecked(boolean checked) {
        payButtonEnabled.setValue(checked || !isPackageSubscribed());
    }

    /** The user accepted (or declined) the policy: stores it and updates the pay button, as the screens do for "userPolicyChecked". */
    public void setPolicyChecked(boolean checked) {
        userPolicyChecked.setValue(checked);
        updatePolicyChecked(checked);
    }

    /** Fetches the app config for the user's region; its user agreement comes back in orderSourceData (CallbackDispatcher kind 19), empty without a user. */
    public void checkPhoneCode() {
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (userInfo == null) {
            orderSourceData.postValue("");
            return;
        }
        AppConfigCache.fetchConfig(true, this, userInfo.getCountryCode(), userInfo.getPhoneCode(), new CallbackDispatcher(this, 19));
    }

    /** Whether an order cannot be made: no package, or (type 1) no device to bind it to. */
    public boolean checkParamsEmpty(int type) {
        if (getSelectedPackage() == null) {
            return true;
        }
        return type == 1 && getDeviceIdList().isEmpty();
    }

    public boolean isCloudStorageEnabledForEntry() {
        return !Boolean.TRUE.equals(fromSetting.getValue());
    }

    public int getCurrentPayType() {
        return payType == -1 ? getDefaultPayType() : payType;
    }

    /** The pay type the user chose; -1 while none is chosen. */
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /** The first pay type offered, or Google Play (3) when none is listed yet. */
    public int getDefaultPayType() {
        return payItemList.isEmpty() ? 3 : payItemList.get(getDefaultPayTypeCode()).getType();
    }

    /** The position of the chosen (else first) pay type in payItemList. */
    public int getDefaultPayTypeCode() {
        for (int i = 0; i < payItemList.size(); i++) {
            if (payItemList.get(i).getType() == payType) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Lists the pay methods as CloudViewModel.buildPaymentMethods does: in China Alipay and WeChat
     * Pay, in Russia YooMoney alone, elsewhere Google Pay (not in South Asia for a sale) and, without
     * a coupon, PayPal and the credit card (type 2 told apart by its "CREDIT_CARD" tag); each only
     * where the server takes it.
     */
    public void buildPayItems(Context context) {
        payItemList.clear();
        if ("CN".equals(CommonUtils2.getCountryCode())) {
            if (isPayTypeSupported(1)) {
                payItemList.add(payItem(1, context.getString(R.string.cloud_pay_ali), "", R.drawable.icon_payment_ali_pay));
            }
            if (isPayTypeSupported(7)) {
                payItemList.add(payItem(7, context.getString(R.string.com_wechat_pay), "", R.drawable.icon_payment_wechat_pay));
            }
            return;
        }
        if ("RU".equals(CommonUtils2.getCountryCode())) {
            payItemList.add(payItem(6, "YooMoney", "", R.drawable.icon_payment_yoo_money));
            return;
        }
        if (isPayTypeSupported(3) && (!ConfigUtils.isSouthAsiaRegion() || TextUtils.isEmpty(getValidSaleId()))) {
            payItemList.add(payItem(3, "Google Pay", "", R.drawable.icon_payment_google_pay));
        }
        if (TextUtils.isEmpty(getCouponId())) {
            if (isPayTypeSupported(2)) {
                payItemList.add(payItem(2, "Paypal", "", R.drawable.icon_payment_paypal));
            }
            if (isPayTypeSupported(5)) {
                payItemList.add(payItem(2, context.getString(R.string.cloud_storage_pay_credit_card), "CREDIT_CARD", R.drawable.icon_payment_credit_card));
            }
        }
    }

    /** Whether the server takes a pay type: not in the package info's or the devices' refused list. */
    public boolean isPayTypeSupported(int type) {
        BaseData packages = packageInfoData.getValue();
        if (packages != null && packages.getData() instanceof ServicePackageInfo) {
            List<Integer> refused = ((ServicePackageInfo) packages.getData()).getNotSupportPayList();
            if (refused != null && refused.contains(type)) {
                return false;
            }
        }
        BaseData devices = serviceDeviceData.getValue();
        if (devices != null && devices.getData() instanceof ServiceDeviceCanBePurchased) {
            List<Integer> refused = ((ServiceDeviceCanBePurchased) devices.getData()).getNotSupportPayList();
            return refused == null || !refused.contains(type);
        }
        return true;
    }

    private static BaseItemInfo payItem(int type, String name, String tag, int iconRes) {
        BaseItemInfo item = new BaseItemInfo(type, name, "");
        item.setTag(tag);
        item.setIconRes(iconRes);
        return item;
    }

    public void connectBilling(Context context, ModeCallback callback) {
        if (GooglePayHelper.getGooglePayService() != null) {
            GooglePayHelper.getGooglePayService().startConnection(context, callback);
        }
    }

    public String getProductId(ServicePackageBean pkg) {
        return pkg == null || pkg.getProductId() == null ? "" : pkg.getProductId().toLowerCase(Locale.getDefault());
    }

    public void launchPurchase(Activity activity, CompletionCallback callback) {
        ServicePackageBean pkg = getSelectedPackage();
        if (pkg != null && GooglePayHelper.getGooglePayService() != null) {
            GooglePayHelper.getGooglePayService().queryAndLaunch(activity, callback, getProductId(pkg),
                    pkg.isSubscribe(), false, "");
            GooglePayHelper.getGooglePayService().setPackageId(pkg.getId());
        }
    }

    /** Recomputes the price of the chosen package (discounted money when it is on sale). */
    public void refreshPrice() {
        ServicePackageBean pkg = getSelectedPackage();
        BigDecimal money = pkg == null ? null
                : (pkg.isDiscountSale() && pkg.getDiscountMoney() != null ? pkg.getDiscountMoney() : pkg.getMoney());
        price = money == null ? "--" : money.stripTrailingZeros().toPlainString();
        payButtonEnabled.setValue(money != null);
    }

    public String getDisplayPrice() {
        return price;
    }

    public String getOrderPrice(String fallback) {
        return "--".equals(price) ? fallback : price;
    }

    public String getProductDesc() {
        return getDisplayPrice();
    }

    public String getSymbolText() {
        ServicePackageBean pkg = getSelectedPackage();
        return pkg == null || pkg.getCurrencySymbol() == null ? "" : pkg.getCurrencySymbol();
    }

    /** The uuid of a scanned code that the order is for. */
    public String getPayUrl() {
        String uuid = scanCodeUuid.getValue();
        return uuid == null ? "" : uuid;
    }

    /** Asks the server to create an order of the chosen package; the answer goes to payResultEvent. */
    public void startPay() {
        ServicePackageBean pkg = getSelectedPackage();
        UserRequestManager.getInstance().createPaymentOrder(getPaymentMode(), getOrderPrice("0"), getCurrentPayType(),
                pkg == null ? null : pkg.getId(), getDeviceIdList(), getSymbolText(), getPayUrl(),
                "CREDIT_CARD".equals(selectedCreditTag) ? "1" : "", "", getValidSaleId(), getCouponId(),
                getValidActivityId(), new TextCallback() {
                    @Override
                    public void onSuccess(String result) {
                        payResultEvent.postValue(new BaseData(result));
                    }

                    @Override
                    public void onError(int code, String message) {
                        payResultEvent.postValue(new BaseData(null, code, message));
                    }
                }, DeviceManager.getInstance());
    }

    /** Closes the unpaid order with the server (the order type picks the cloud/AI/4G close); the answer is only logged. */
    public void cancelOrder(String orderId) {
        DeviceManager.getInstance().closeOrder(getCurrentPayType(), orderType, orderId, new TextCallback() {
            @Override
            public void onSuccess(String result) {
                FileLogger.log("CloudPackageViewModel", "closeOrder success: " + orderId);
            }

            @Override
            public void onError(int code, String message) {
                FileLogger.log("CloudPackageViewModel", "closeOrder failed: " + code + " " + message);
            }
        });
    }

    /** The service package type of the order as a number: 0 cloud storage, 1 AI, 2 4G. */
    public int getMealType() {
        return orderType;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public boolean isBindMode() {
        return bindType == 1;
    }

    /**
     * Loads what the device-select screen shows: the packages of the order's type for the chosen
     * devices (MultiCallbackHandler publishes them in packageInfoData) and the user's orders
     * (activityIdData).
     */
    public void loadData() {
        loadingFlag.setValue(true);
        queryOrderPayment(getPaymentMode());
        FenrofenUser.getInstance().getAllDeviceServiceInfo(new IAllDeviceServiceCallback() {
            @Override
            public void onSuccess(AllDeviceServiceInfo allDeviceServiceInfo) {
                activityIdData.postValue(new BaseData<>(allDeviceServiceInfo));
            }

            @Override
            public void onError(int code, String error) {
                activityIdData.postValue(new BaseData<>(null, code, error));
            }
        });
    }

    /**
     * Asks the server for the packages of the given package type (7: the hunting camera's 4G plans)
     * for the chosen devices; MultiCallbackHandler publishes them in packageInfoData.
     */
    public void queryOrderPayment(int packageType) {
        UserRequestManager.getInstance().requestPackageInfo(packageType,
                CameraInfoUtils.toDeviceIdJsonArray(cameraListData.getValue()), Math.max(1, getDeviceIdList().size()), 0,
                getPayUrl(), getValidSaleId(), getCouponId(), getValidActivityId(),
                new MultiCallbackHandler(this, 14), DeviceManager.getInstance());
    }

    /** Loads the packages and the orders again (after a payment or a device change). */
    public void reload() {
        loadData();
    }

    /**
     * Asks the server which devices the order's package can be bought for; ChimeRingCallback
     * publishes the answer in serviceDeviceData.
     */
    public void requestDeviceCanBuy(int noFilter) {
        deviceNoFilter = noFilter;
        ServicePackageBean pkg = getSelectedPackage();
        Integer source = fromSource.getValue();
        UserRequestManager.getInstance().getCanBindDeviceList(getPaymentMode(), getValidSaleId(), source == null ? 6 : source,
                pkg == null ? "" : pkg.getId(), noFilter, new ChimeRingCallback(this, 10), DeviceManager.getInstance());
    }

    /** Requests the purchasable devices again, with the last request's noFilter. */
    public void refreshDevices() {
        requestDeviceCanBuy(deviceNoFilter);
    }

    /** The device list's mode: the bind type. */
    public int getMode() {
        return bindType;
    }

    /** Requests the devices the package can be bought for (answered in getDevices()). */
    public void setDeviceNo(int noFilter) {
        requestDeviceCanBuy(noFilter);
    }

    /** The purchasable devices (serviceDeviceData). */
    public MutableLiveData<BaseData> getDevices() {
        return serviceDeviceData;
    }

    /** True while the page loads (loadingFlag). */
    public MutableLiveData<Boolean> getPageLoading() {
        return loadingFlag;
    }

    /** The purchasable devices (serviceDeviceData). */
    public MutableLiveData<BaseData> getDeviceCanBuyData() {
        return serviceDeviceData;
    }

    /** The packages of the other package type (servicePackageLiveData). */
    public MutableLiveData<BaseData> getOtherPackageData() {
        return servicePackageLiveData;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    /** Whether the packages loaded last are of another type than the main one. */
    public boolean getHasServiceFlag() {
        return packageType != 1;
    }

    /** The plan tab chosen on the plan screen (selectedPosition). */
    public void setSelectedTabIndex(int index) {
        selectedPosition.setValue(index);
    }

    /** Shows the given page (tab) of packages. */
    public void setPage(int page) {
        selectedPosition.setValue(page);
    }

    /** Chooses the package of the info that fits the chosen device count, else its first. */
    public void setSelectedPackageInfo(ServicePackageInfo info) {
        if (info == null || info.getPackageList() == null || info.getPackageList().isEmpty()) {
            return;
        }
        int count = Math.max(1, getDeviceIdList().size());
        ServicePackageBean chosen = info.getPackageList().get(0);
        for (ServicePackageBean bean : info.getPackageList()) {
            if (bean.getBindDeviceNum() == count) {
                chosen = bean;
                break;
            }
        }
        setSelectedPackage(chosen);
    }

    /** Chooses the package of the other type's info, as setSelectedPackageInfo does. */
    public void setServicePackage(ServicePackageInfo info) {
        setSelectedPackageInfo(info);
    }

    /** The service kind of the order: the selected package's belong type (e.g. "ai_vision"). */
    public String getOrderSource() {
        ServicePackageBean pkg = getSelectedPackage();
        return pkg == null || pkg.getBelongType() == null ? "" : pkg.getBelongType();
    }

    /** The cameras of the list that a cloud storage package can serve. */
    public List<CameraInfo> filterCameras(List<CameraInfo> cameras) {
        ArrayList<CameraInfo> result = new ArrayList<>();
        for (CameraInfo camera : cameras) {
            if (CameraInfoUtils.hasCloudService(camera)) {
                result.add(camera);
            }
        }
        return result;
    }

    /** The storage days of the selected package, 0 when none is selected. */
    public int getStorageDays() {
        ServicePackageBean pkg = getSelectedPackage();
        return pkg == null ? 0 : pkg.getStorageTime();
    }

    /** The pay type of the selected package, 0 when none is selected. */
    public int getPaymentType() {
        ServicePackageBean pkg = getSelectedPackage();
        return pkg == null ? 0 : pkg.getPayType();
    }

    /** Whether the camera takes the plans that need its SIM card (a special type with a SIM inserted). */
    public boolean isSimCardRequired(CameraInfo camera) {
        return camera != null && CameraInfoUtils.isCloudPlanEligible(camera);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The loaded packages for the chosen device count (all of them when none fits it). */
    public List<ServicePackageBean> getPackages() {
        ArrayList<ServicePackageBean> result = new ArrayList<>();
        for (ServicePackageBean bean : getMealPackageList()) {
            if (bean.getBindDeviceNum() == bindDeviceNum) {
                result.add(bean);
            }
        }
        return result.isEmpty() ? getMealPackageList() : result;
    }

    public void setPackages(List<ServicePackageBean> list) {
        setPackageList(list);
    }

    /** Keeps the selected package when it is among the packages set, else selects their first; marks the packages set up. */
    public void updateState() {
        initialized = true;
        ServicePackageBean selected = getSelectedPackage();
        if (packageList.isEmpty() || (selected != null && packageList.contains(selected))) {
            return;
        }
        setSelectedPackage(packageList.get(0));
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /** The package tab to show again once the packages are loaded (setCardType's). */
    public int getCurrentTabPosition() {
        return cardType;
    }

    /** The devices chosen for the order. */
    public List<CameraInfo> getCameraList() {
        List<CameraInfo> list = cameraListData.getValue();
        return list == null ? new ArrayList<>() : list;
    }

    public void release() {
        payItemList.clear();
        selectedPackageData.setValue(null);
    }
}
