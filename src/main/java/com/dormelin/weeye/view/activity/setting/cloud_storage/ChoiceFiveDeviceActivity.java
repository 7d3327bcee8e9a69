/*
 * Lets the user pick devices and a number of months or years for a cloud storage package, shows
 * the resulting price and hands the choice to the payment screen. initData reads the package,
 * price variant and package type from the intent, picks the currency sign from the user's country
 * code, and asks the SDK for devices that can be bound. Its callback fills the list adapter,
 * pre-checks a device and recomputes the price. initView builds the list and wires the plus,
 * minus, help and pay controls, and each count change goes through setPrice. The count lives both
 * in the num field and in the tv_count text, and getNum treats the text as authoritative.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity;
import com.dormelin.weeye.view.adapter.ChooseMoreDeviceAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChoiceFiveDeviceActivity extends BaseActivity {
    @BindView(R.id.iv_minus)
    ImageView iv_minus;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_count_)
    TextView tv_count_;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.icon_question_mark)
    ImageView icon_question_mark;
    @BindView(R.id.btn_pay)
    TextView btn_pay;
    @BindView(R.id.tv_cloud_price)
    TextView tv_cloud_price;
    @BindView(R.id.rv_alarm)
    RecyclerView rvAlarm;
    private ChooseMoreDeviceAdapter adapter;
    private ServicePackageBean servicePackageBean;
    /**
     * Keeps the value 1 only when the intent carries no extras at all; with extras but no such
     * key, getInt yields 0.
     */
    private int servicePackageType = 1;

    /**
     * Unit price for one month or year, taken from either the discount or the regular money of the
     * package; setPrice multiplies it by the count.
     */
    private BigDecimal productPrice;
    private String mMoneyPriceFormat = "$%s";

    /**
     * Mirrors the count shown in tv_count; getNum falls back to it when the text cannot be parsed.
     */
    private int num = 1;

    /**
     * Starts at 0.00 and is recomputed only once the device list has entries, so with no devices
     * both the shown price and the pay check see 0.00.
     */
    private BigDecimal totalPrice = new BigDecimal("0.00");

    @BindView(R.id.ll_null)
    RelativeLayout ll_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_five_device);
        ButterKnife.bind(this);
        // initData must run first, because initView reads servicePackageBean, which initData sets.
        // The SDK callback started in initData uses the adapter, which only initView assigns.
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            boolean isDiscount = bundle.getBoolean("isDiscount", false);
            servicePackageType = bundle.getInt("servicePackageType");
            servicePackageBean = (ServicePackageBean) bundle.getSerializable("servicePackageBean");
            if (isDiscount) {
                productPrice = servicePackageBean.getDiscountMoney();
            } else {
                productPrice = servicePackageBean.getMoney();
            }
        }
        // Only the exact code CN gets the ￥ sign; every other country code shows dollars.
        if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")) {
            mMoneyPriceFormat = "￥%s";
        } else {
            mMoneyPriceFormat = "$%s";
        }
        // The loading indicator is dismissed in both the success and the error path of the
        // callback.
        showLoading();
        FenrofenUser.getInstance().getCanBindOrder(null, servicePackageType, new ICloudDeviceIdListCallback() {
            @Override
            public void onSuccess(List<CameraInfo> deviceInfo) {
                dismissLoading();
                if (deviceInfo.size() > 0) {
                    ll_null.setVisibility(View.GONE);
                    String deviceId = MMKVUtil.getData(MMKVUtil.CLOUD_INTO);
                    // When the stored id is the empty string, the first device is pre-checked.
                    // Otherwise every device whose id equals the stored value is checked, and a
                    // null stored value checks none, since String.equals(null) is false.
                    if (deviceId != null && deviceId.equals("")) {
                        deviceInfo.get(0).isChecked = true;
                    } else {
                        for (int i = 0; i < deviceInfo.size(); i++) {
                            if (deviceInfo.get(i).getDeviceID().equals(deviceId)) {
                                deviceInfo.get(i).isChecked = true;
                            }
                        }
                    }
                } else {
                    ll_null.setVisibility(View.VISIBLE);
                }
                // Set even when the list is empty, so any earlier list in the adapter is replaced.
                adapter.setNewData(deviceInfo);
                // Priced after the data lands, because setPrice only multiplies when the adapter
                // holds entries.
                setPrice();
            }

            @Override
            public void onError(int code, String errMsg) {
                dismissLoading();
                showErrorCode(code);
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.add_select_device_title));
        adapter = new ChooseMoreDeviceAdapter(R.layout.item_more_device, null);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        rvAlarm.setLayoutManager(linearLayout);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_divider_vertical, null);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        rvAlarm.addItemDecoration(divider);
        rvAlarm.setAdapter(adapter);

        // "M" selects month units and the 12 cap used below; any other meal type, including null,
        // is treated as years with a cap of 10.
        if ("M".equals(servicePackageBean.getMealType())) {
            tv_count_.setText(getString(R.string.cloud_service_month_unit));
            tv_device_name.setText(getString(R.string.cloud_service_buy_month_num));
        } else {
            tv_count_.setText(getString(R.string.cloud_service_year_unit));
            tv_device_name.setText(getString(R.string.cloud_service_buy_year_num));
        }

        icon_question_mark.setOnClickListener(view -> {
            CommonUtils.showDialog(ChoiceFiveDeviceActivity.this, getString(R.string.cloud_service_binding_tip), (dialog1, which) -> dialog1.dismiss(), false);
        });

        iv_add.setOnClickListener(view -> {
            // Reads the count from the text rather than from num, then writes both, so the two
            // stay in step after each tap.
            int num = getNum();
            if ("M".equals(servicePackageBean.getMealType())) {
                // Example: a monthly package showing 12 stops here with a toast, while one showing
                // 11 becomes 12 and is repriced.
                if (num >= 12) {
                    ToastUtils.getInstance().showToast(getString(R.string.cloud_service_buy_no_more_than_12months));
                    return;
                }
            } else {
                if (num >= 10) {
                    ToastUtils.getInstance().showToast(getString(R.string.cloud_service_buy_no_more_than_10years));
                    return;
                }
            }
            ChoiceFiveDeviceActivity.this.num = num;
            ChoiceFiveDeviceActivity.this.num++;
            tv_count.setText(String.valueOf(ChoiceFiveDeviceActivity.this.num));
            setPrice();
        });

        iv_minus.setOnClickListener(view -> {
            int nowNum = getNum();
            // The count never drops below 1; at 1 the tap does nothing and shows no message.
            if (nowNum <= 1) {
                return;
            }
            ChoiceFiveDeviceActivity.this.num = nowNum;
            ChoiceFiveDeviceActivity.this.num--;
            tv_count.setText(String.valueOf(ChoiceFiveDeviceActivity.this.num));
            setPrice();
        });

        btn_pay.setOnClickListener(view -> {
            // toPay repeats these checks, so the toast appears whenever no device is checked, the
            // total string is still 0.00 or num is not positive.
            if (adapter.getCheckDevice().size() > 0 &&
                    !"0.00".equals(totalPrice.toString())&&num>0) {
                toPay();
            } else {
                showToast(R.string.cloud_service_bind_select_device_toast);
            }
        });
    }


    /**
     * The checkout button calls toPay, which repeats its own checks before leaving; the cancel
     * button only closes the dialog.
     */
    private void showBuyAITips() {
        CommonUtils.showConfirmDialog(this, getString(R.string.service_purchase_notes),
                getString(R.string.service_purchase_notes_description),
                getString(R.string.cloud_service_checkout), (dialog1, which) -> {
                    toPay();
                },
                getString(R.string.com_cancel), (dialog1, which) -> {
                    dialog1.dismiss();
                }, false);
    }

    /**
     * Passes quantity, the total as a string, the package id, the checked device ids, the package
     * type and bindDeviceNum to CloudPayNewActivity, started with request code 40.
     */
    private void toPay() {
        ArrayList<String> checkDevice = adapter.getCheckDevice();
        if (checkDevice.size() > 0 &&
                !"0.00".equals(totalPrice.toString()) && num > 0) {
            Intent intent = new Intent(ChoiceFiveDeviceActivity.this, CloudPayNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("quantity", getNum());
            bundle.putString("money", totalPrice.toString());
            bundle.putString("packageId", String.valueOf(servicePackageBean.getId()));
            bundle.putStringArrayList("deviceIdList", checkDevice);
            bundle.putInt("servicePackageType", servicePackageType);
            bundle.putInt("bindDeviceNum", servicePackageBean.getBindDeviceNum());
            intent.putExtras(bundle);
            startActivityForResult(intent, 40);
        } else {
            showToast(R.string.cloud_service_bind_select_device_toast);
        }

    }

    private void setPrice() {
        if (adapter.getData().size() > 0) {
            // Example: a unit price of 9.99 and a count of 3 give 29.97; BigDecimal keeps the two
            // decimals of the unit price because the count has none.
            totalPrice = productPrice.multiply(new BigDecimal(String.valueOf(getNum())));
        }
        // With %s the locale does not change the digits, so the text is the symbol followed by
        // BigDecimal.toString, for example $29.97.
        String total = String.format(Locale.CHINA, mMoneyPriceFormat, totalPrice.toString());
        tv_cloud_price.setText(total);
    }

    /**
     * Example: the text "3" returns 3; empty or non-numeric text logs the exception and returns
     * num unchanged.
     */
    private int getNum() {
        int nowNum = num;
        String numStr = tv_count.getText().toString();
        try {
            nowNum = Integer.parseInt(numStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return nowNum;
    }
}
