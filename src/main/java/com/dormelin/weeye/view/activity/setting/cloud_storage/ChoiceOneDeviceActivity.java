/*
 * Lets the user pick one camera for a cloud-storage plan, shows the resulting price and passes the
 * choice to the payment screen. initData reads the plan from the launching intent and picks its
 * list or discount price. It chooses a currency format from the user's country code and asks the
 * SDK for devices that can be bound. Its callback preselects a device by setting its num to 1 and
 * fills the adapter; a device counts as chosen while its num is above zero, and both setPrice and
 * toPay scan the adapter for such entries. onCreate must run initData before initView because
 * initView reads servicePackageBean, while the device callback relies on initView having already
 * assigned adapter, ll_null and tv_cloud_price.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity;
import com.dormelin.weeye.view.adapter.ChooseSingleDeviceAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChoiceOneDeviceActivity extends BaseActivity {

    private ChooseSingleDeviceAdapter adapter;
    /**
     * Last computed price for the chosen device; setPrice overwrites it and toPay sends its text
     * as the money extra.
     */
    private BigDecimal totalPrice;
    private BigDecimal productPrice;
    /**
     * The default of 1 only survives when the intent has no extras, since Bundle.getInt without a
     * default yields 0 for a missing key.
     */
    private int servicePackageType = 1;
    private TextView tv_cloud_price;
    private RelativeLayout ll_null;
    /**
     * Format for the price label, swapped by country code in initData; %s receives the BigDecimal
     * text, so 2.50 becomes "$2.50".
     */
    private String mMoneyPriceFormat = "$%s";
    private ServicePackageBean servicePackageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_one_device);
        // Starts at 0.00 so the label reads "$0.00" (or the yuan form) until a device with num
        // above zero is found.
        totalPrice = new BigDecimal("0.00");
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isDiscount = bundle.getBoolean("isDiscount", false);
            servicePackageType = bundle.getInt("servicePackageType");
            servicePackageBean = (ServicePackageBean) bundle.getSerializable("servicePackageBean");
            // Unit price used by setPrice: the discount amount when the caller flagged a discount,
            // otherwise the list price.
            if (isDiscount) {
                productPrice = servicePackageBean.getDiscountMoney();
            } else {
                productPrice = servicePackageBean.getMoney();
            }
        }
        String code = FenrofenUser.getInstance().getUserInfo().getCountryCode();
        if (code.equals("CN")) {
            mMoneyPriceFormat = "￥%s";
        } else {
            mMoneyPriceFormat = "$%s";
        }
        showLoading();
        FenrofenUser.getInstance().getCanBindOrder(null, servicePackageType, new ICloudDeviceIdListCallback() {
            @Override
            public void onSuccess(List<CameraInfo> deviceList) {
                dismissLoading();
                if (deviceList.size() > 0) {
                    ll_null.setVisibility(View.GONE);
                    String cloudDeviceId = MMKVUtil.getData(MMKVUtil.CLOUD_INTO);
                    // An empty stored id preselects the first device. Any other value, null
                    // included, marks only devices whose id equals it, so an unmatched id leaves
                    // nothing preselected.
                    if (cloudDeviceId != null && cloudDeviceId.equals("")) {
                        deviceList.get(0).setNum(1);
                    } else {
                        for (int i = 0; i < deviceList.size(); i++) {
                            if (deviceList.get(i).getDeviceID().equals(cloudDeviceId)) {
                                deviceList.get(i).setNum(1);
                            }
                        }
                    }
                } else {
                    ll_null.setVisibility(View.VISIBLE);
                }

                // The price is recomputed after the data swap because setPrice reads the selection
                // from the adapter.
                adapter.setNewData(deviceList);
                setPrice();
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
        RecyclerView rv_alarm = findViewById(R.id.rv_alarm);
        tv_cloud_price = findViewById(R.id.tv_cloud_price);
        ll_null = findViewById(R.id.ll_null);
        TextView btn_pay = findViewById(R.id.btn_pay);
        setTitle(getResources().getString(R.string.add_select_device_title));
        // Starts with no data; the device callback fills it later.
        adapter = new ChooseSingleDeviceAdapter(R.layout.item_single_device, null);
        adapter.setMealType(servicePackageBean.getMealType());
        rv_alarm.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_divider_vertical, null);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        rv_alarm.addItemDecoration(divider);
        rv_alarm.setAdapter(adapter);
        btn_pay.setOnClickListener(v -> {
            toPay();
        });
        // Each item click reprices the order, keeping the label in step with the selected num.
        adapter.setOnItemClickListener(() -> setPrice());
    }

    /**
     * Confirm dialog whose checkout button goes straight to toPay and whose cancel button only
     * dismisses.
     */
    private void showBuyAITips() {
        CommonUtils.showConfirmDialog(this, getString(R.string.service_purchase_notes),
                getString(R.string.service_purchase_notes_description), getString(R.string.cloud_service_checkout),
                (dialog, which) -> toPay(), getString(R.string.com_cancel),
                (dialog, which) -> dialog.dismiss(), false);
    }

    /**
     * When several items have num > 0, the last one wins. If the list is non-empty but no item has
     * num > 0, a toast is shown and nothing is launched.
     */
    private void toPay() {
        List<CameraInfo> data = adapter.getData();
        CameraInfo cameraInfo = null;
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getNum() > 0) {
                    cameraInfo = data.get(i);
                }
            }
            if (cameraInfo == null) {
                showToast(R.string.device_null);
                return;
            }
            Intent intent = new Intent();
            intent.setClass(ChoiceOneDeviceActivity.this, CloudPayNewActivity.class);
            Bundle bundle = new Bundle();
            ArrayList<String> ids = new ArrayList<>();
            ids.add(cameraInfo.getDeviceID());
            bundle.putStringArrayList("deviceIdList", ids);
            // The quantity is the selected device's num, and money is the already computed
            // totalPrice rather than a fresh calculation, so setPrice must have run after the last
            // selection change.
            bundle.putString("packageId", String.valueOf(servicePackageBean.getId()));
            bundle.putInt("quantity", cameraInfo.getNum());
            bundle.putString("money", totalPrice.toString());
            bundle.putInt("servicePackageType", servicePackageType);
            bundle.putInt("bindDeviceNum", servicePackageBean.getBindDeviceNum());
            intent.putExtras(bundle);
            ChoiceOneDeviceActivity.this.startActivityForResult(intent, 40);
        } else {
            showToast(R.string.device_null);
        }
    }

    /**
     * Multiplies the unit price by the num of each selected entry; if several have num above zero
     * the last one wins, and if none do the previous total stays. Example: productPrice 9.90 and
     * num 1 give 9.90, shown as "$9.90".
     */
    private void setPrice() {
        int num;
        if (adapter.getData().size() > 0) {
            List<CameraInfo> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getNum() > 0) {
                    num = data.get(i).getNum();
                    totalPrice = productPrice.multiply(new BigDecimal(num + ""));
                }
            }

        }
        // Locale.CHINA has no effect on %s applied to a string, so the digits appear exactly as
        // BigDecimal.toString produces them.
        String format = String.format(Locale.CHINA, mMoneyPriceFormat, totalPrice.toString());
        tv_cloud_price.setText(format);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
