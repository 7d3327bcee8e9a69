/*
 * Lets the user choose a cloud storage package for a camera and shows its price. Radio groups pick
 * the recording duration, the storage type (event or continuous) and monthly or yearly billing,
 * while an Integer tag on content_text holds the month count that the reduce and increase buttons
 * move. updatePrice and updateMonthCount redraw the labels from these choices and the two
 * CloudPriceInfo tables read in onBeforeLoad. onPayClick computes the total and starts request 40;
 * onActivityResult either finishes or refreshes device status, and finish passes the received
 * result back.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudPriceInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.callback11.DeviceManager;
import app.util.CommonUtils2;
import app.util.ConfigUtils;

/**
 * 套餐购买界面
 */
public class CloudPacketActivity extends BaseActivity {

    /**
     * Camera from the "cameraInfo" extra; runAfterLoad reads its cs2 value, so it must be set
     * before that runs.
     */
    public CameraInfo cameraInfo;

    /**
     * 云服务套餐事件型定价
     */
    public CloudPriceInfo eventPriceInfo;

    /**
     * 云服务套餐全时型定价
     */
    public CloudPriceInfo continuePriceInfo;

    /**
     * Recording duration choices; the first, second and third buttons map to recordTimeType 0, 1
     * and 2 in every method that reads them.
     */
    @BindView(R.id.record_three_btn)
    RadioButton record_three_btn;
    @BindView(R.id.record_week_btn)
    RadioButton record_week_btn;
    @BindView(R.id.record_month_btn)
    RadioButton record_month_btn;


    /**
     * Storage type choices; the event button checked gives recordType 0, otherwise 1.
     */
    @BindView(R.id.rb_record_type_event)
    RadioButton rb_record_type_event;
    @BindView(R.id.rb_record_type_day)
    RadioButton rb_record_type_day;

    @BindView(R.id.record_type_rg)
    RadioGroup record_type_rg;
    @BindView(R.id.rp_record_type)
    RadioGroup rp_record_type;


    /**
     * Billing period choices; month_buy_btn checked gives buyType 0, otherwise 1.
     */
    @BindView(R.id.month_buy_btn)
    RadioButton month_buy_btn;
    @BindView(R.id.year_buy_btn)
    RadioButton year_buy_btn;
    @BindView(R.id.buy_type_rg)
    RadioGroup buy_type_rg;
    @BindView(R.id.content_text)
    TextView content_text;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.service_terms)
    TextView serviceTerms;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.pay_btn)
    TextView pay_btn;
    @BindView(R.id.record_time_des)
    TextView record_time_des;

    /**
     * Result received from request 40; finish returns it to the caller with RESULT_OK when it is
     * not null.
     */
    public Intent resultIntent = null;

    /**
     * Month count recorded by updateMonthCount on the monthly path.
     */
    public int monthCount;

    /**
     * Format string for amounts, chosen in onBeforeLoad from the user's country code.
     */
    public String priceFormat = "";

    @OnClick(R.id.pay_btn)
    public void onPayClick() {
        int recordTimeType;
        if (record_three_btn.isChecked()) {
            recordTimeType = 0;
        } else if (record_week_btn.isChecked()) {
            recordTimeType = 1;
        } else {
            recordTimeType = 2;
        }
        boolean recordTypeEvent = rb_record_type_event.isChecked();

        int recordType = recordTypeEvent ? 0 : 1;
        int buyType = !month_buy_btn.isChecked() ? 1 : 0;
        // The month count kept on content_text, always set to an Integer by runAfterLoad before
        // any click can happen.
        int amount = (int) content_text.getTag();
        BigDecimal price;
        if (recordTypeEvent) {
            if (month_buy_btn.isChecked()) {
                if (recordTimeType == 0) {
                    price = eventPriceInfo.getThreeM();
                } else if (recordTimeType == 1) {
                    price = eventPriceInfo.getSevenM();
                } else {
                    price = eventPriceInfo.getThirtyM();
                }
            } else {
                if (recordTimeType == 0) {
                    price = eventPriceInfo.getThreeY();
                } else if (recordTimeType == 1) {
                    price = eventPriceInfo.getSevenY();
                } else {
                    price = eventPriceInfo.getThirtyY();
                }
            }
        } else {
            if (month_buy_btn.isChecked()) {
                if (recordTimeType == 0) {
                    price = continuePriceInfo.getThreeM();
                } else if (recordTimeType == 1) {
                    price = continuePriceInfo.getSevenM();
                } else {
                    price = continuePriceInfo.getThirtyM();
                }

            } else {
                if (recordTimeType == 0) {
                    price = continuePriceInfo.getThreeY();
                } else if (recordTimeType == 1) {
                    price = continuePriceInfo.getSevenY();
                } else {
                    price = continuePriceInfo.getThirtyY();
                }
            }
        }
        // Example: event storage, one-week duration, monthly billing and a tag of 3 charge
        // getSevenM() × 3; with yearly billing the charge is getSevenY() × 1, because
        // updateMonthCount resets the tag to 1 for that mode.
        int priceCount = amount;
        if (buyType == 1) {
            //按年购买时只计一份
            priceCount = 1;
        }
        price = price.multiply(new BigDecimal(priceCount));

        // The bundle carries the selection codes, the raw month count and the total as a decimal
        // string; onActivityResult handles the reply by matching request code 40.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("buyType", buyType);
        bundle.putSerializable("CameraInfo", cameraInfo);
        bundle.putInt("recordType", recordType);
        bundle.putInt("recordTimeType", recordTimeType);
        bundle.putInt("amount", amount);
        bundle.putString("money", price.toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, 40);

        Map<String, String> paramMap = new HashMap<>();

        String storageType = "";
        // The else branch only runs when recordType is 1, so non-event storage always gets
        // "fullstorage".
        if (recordTypeEvent) {
            storageType = "eventstorage";
        } else {
            if (recordType == 1) {
                storageType = "fullstorage";
            }
        }
        String serverTime = "";
        // recordTimeType is always 0, 1 or 2 here, so one of the three cases always sets
        // serverTime.
        switch (recordTimeType) {
            case 0:
                serverTime = "3d";
                break;
            case 1:
                serverTime = "7d";
                break;
            case 2:
                serverTime = "30d";
                break;
        }
        paramMap.put("serverTime", serverTime);
        paramMap.put("storageType", storageType);
        paramMap.put("payMoney", amount + "");
        com.android.billingclient.api.OooO00o_2.OooO00o();
    }

    @Override
    public final void finish() {
        // Only a successful request-40 result is forwarded; otherwise the caller gets the default
        // result.
        if (resultIntent != null) {
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }

    @Override
    public final void onBeforeLoad() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            eventPriceInfo = (CloudPriceInfo) bundle.getSerializable("storageEvent");
            continuePriceInfo = (CloudPriceInfo) bundle.getSerializable("storageContinue");
        }

        priceFormat = "￥%s";
        // A country code of "CN" keeps the ￥ prefix; any other code switches to $.
        if (DeviceManager.getInstance().getUserInfo().getCountryCode().equals("CN")) {
            priceFormat = "￥%s";
        }else {
            priceFormat = "$%s";
        }
    }

    @Override
    public final void runAfterLoad()  {
        setTitle2(getString(R.string.cloud_storage_service));

        // Sets the month count to 1 before updatePrice and updateMonthCount read and unbox it.
        content_text.setTag(1);
        String content1_str = String.format(Locale.CHINA, getString(R.string.cloud_service_month), 1);


        //录像时长选项
        int[] array = getResources().getIntArray(R.array.record_time_array);
        String three_day_text = String.format(Locale.CHINA, getString(R.string.cloud_service_days), array[0]);
        String week_text = String.format(Locale.CHINA, getString(R.string.cloud_service_days), array[1]);
        String month_text = String.format(Locale.CHINA, getString(R.string.cloud_service_days), array[2]);

        record_three_btn.setText(three_day_text);
        record_week_btn.setText(week_text);
        record_month_btn.setText(month_text);
        // These checks run before the listeners below are attached, so they set the defaults
        // without calling them; the later checks on the same groups go through the listeners.
        record_type_rg.check(R.id.record_three_btn);
        record_time_des.setText(String.format(Locale.CHINA, getString(R.string.cloud_service_record_time_des), array[0]));

        record_type_rg.setOnCheckedChangeListener(new CloudPacketRadioListener(this,array));
        buy_type_rg.check(R.id.month_buy_btn);
        buy_type_rg.setOnCheckedChangeListener(new CloudPacketCheckedListener(this, 0));
        rp_record_type.check(R.id.rb_record_type_event);
        rp_record_type.setOnCheckedChangeListener(new CloudPacketCheckedListener(this, 1));
        int cs2 = cameraInfo.getCs2();
        // A cs2 of -1 leaves only the one-week option, which is checked first and then shown
        // alone.
        if (cs2 == -1) {
            record_type_rg.check(R.id.record_week_btn);
            record_three_btn.setVisibility(View.GONE);
            record_month_btn.setVisibility(View.GONE);
        } else {
            // The string is left-padded with '0' to eight characters so fixed positions can be
            // read; positions 1, 2 and 3 control the month, week and three-day buttons, and
            // positions 7 and 6 control the event and continuous storage buttons, with '0' hiding
            // the button.
            String baseString = CommonUtils2.toBinaryString(cs2);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < 8 - baseString.length(); i++) {
                stringBuilder.append("0");
            }
            baseString = stringBuilder.append(baseString).toString();

            char[] chars = baseString.toCharArray();
            //判断时间
            if (chars[3] == '0') {
                record_three_btn.setVisibility(View.GONE);
            }
            if (chars[2] == '0') {
                record_week_btn.setVisibility(View.GONE);
            }
            if (chars[1] == '0') {
                record_month_btn.setVisibility(View.GONE);
            }

            //存储类型
            if (chars[7] == '0') {
                rb_record_type_event.setVisibility(View.GONE);
            }
            if (chars[6] == '0') {
                rb_record_type_day.setVisibility(View.GONE);
            }
            // After hiding, the first visible option in each group is checked; if none is visible
            // the earlier default check stays.
            if (record_three_btn.getVisibility() == View.VISIBLE) {
                record_type_rg.check(R.id.record_three_btn);
            } else if (record_week_btn.getVisibility() == View.VISIBLE) {
                record_type_rg.check(R.id.record_week_btn);
            } else if (record_month_btn.getVisibility() == View.VISIBLE) {
                record_type_rg.check(R.id.record_month_btn);
            }
            if (rb_record_type_event.getVisibility() == View.VISIBLE) {
                rp_record_type.check(R.id.rb_record_type_event);
            } else if (rb_record_type_day.getVisibility() == View.VISIBLE) {
                rp_record_type.check(R.id.rb_record_type_day);
            }
        }

        // Reads back the final selections, which may differ from the defaults after the cs2
        // handling, to draw the first prices.
        int buyType = month_buy_btn.isChecked() ? 0 : 1;
        int storageType = rb_record_type_event.isChecked() ? 0 : 1;
        int timeType = record_three_btn.isChecked() ? 0 : (record_week_btn.isChecked() ? 1 : 2);

        updatePrice(buyType, timeType, storageType);
        updateMonthCount(buyType);
        //服务条款（下划线）
        content_text.setText(content1_str);
        CharSequence text = serviceTerms.getText();
        // Underlines the whole service terms text by spanning from 0 to its length.
        SpannableString s = new SpannableString(text);
        s.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        serviceTerms.setText(s);
        cbAgree.setOnCheckedChangeListener(new SettingToggleListener(this,1));
    }

    /**
     * Picks three prices from the chosen table: tag_price is the unit price for the active billing
     * period, while m_price and y_price are always both fetched for the month and year button
     * labels. The shown total is tag_price times the month tag for monthly billing and times 1 for
     * yearly. Example: continuous storage, three-day duration, monthly billing, tag 2 gives
     * getThreeM() × 2 in price_tv.
     */
    public final void updatePrice(int buyType, int recordTimeType, int recordType) {
        BigDecimal m_price;
        BigDecimal y_price;
        BigDecimal tag_price;

        if (recordType == 0) {
            if (buyType == 0) {
                if (recordTimeType == 0) {
                    tag_price = eventPriceInfo.getThreeM();
                    m_price = eventPriceInfo.getThreeM();
                    y_price = eventPriceInfo.getThreeY();
                } else if (recordTimeType == 1) {
                    tag_price = eventPriceInfo.getSevenM();
                    m_price = eventPriceInfo.getSevenM();
                    y_price = eventPriceInfo.getSevenY();
                } else {
                    tag_price = eventPriceInfo.getThirtyM();
                    m_price = eventPriceInfo.getThirtyM();
                    y_price = eventPriceInfo.getThirtyY();
                }
            } else {
                if (recordTimeType == 0) {
                    tag_price = eventPriceInfo.getThreeY();
                    m_price = eventPriceInfo.getThreeM();
                    y_price = eventPriceInfo.getThreeY();
                } else if (recordTimeType == 1) {
                    tag_price = eventPriceInfo.getSevenY();
                    m_price = eventPriceInfo.getSevenM();
                    y_price = eventPriceInfo.getSevenY();
                } else {
                    tag_price = eventPriceInfo.getThirtyY();
                    m_price = eventPriceInfo.getThirtyM();
                    y_price = eventPriceInfo.getThirtyY();
                }
            }
        } else {
            if (buyType == 0) {
                if (recordTimeType == 0) {
                    tag_price = continuePriceInfo.getThreeM();
                    m_price = continuePriceInfo.getThreeM();
                    y_price = continuePriceInfo.getThreeY();
                } else if (recordTimeType == 1) {
                    tag_price = continuePriceInfo.getSevenM();
                    m_price = continuePriceInfo.getSevenM();
                    y_price = continuePriceInfo.getSevenY();
                } else {
                    tag_price = continuePriceInfo.getThirtyM();
                    m_price = continuePriceInfo.getThirtyM();
                    y_price = continuePriceInfo.getThirtyY();
                }
            } else {
                if (recordTimeType == 0) {
                    tag_price = continuePriceInfo.getThreeY();
                    m_price = continuePriceInfo.getThreeM();
                    y_price = continuePriceInfo.getThreeY();
                } else if (recordTimeType == 1) {
                    tag_price = continuePriceInfo.getSevenY();
                    m_price = continuePriceInfo.getSevenM();
                    y_price = continuePriceInfo.getSevenY();
                } else {
                    tag_price = continuePriceInfo.getThirtyY();
                    m_price = continuePriceInfo.getThirtyM();
                    y_price = continuePriceInfo.getThirtyY();
                }
            }
        }
        // Labels are only rewritten on visible buttons; each reads as the formatted price, "/" and
        // the month or year unit.
        if (month_buy_btn.getVisibility() == View.VISIBLE) {
            String m_price_text = String.format(Locale.CHINA, priceFormat, m_price.toString()) + "/" + getString(R.string.cloud_service_month_unit);
            month_buy_btn.setText(m_price_text);
        }
        if (year_buy_btn.getVisibility() == View.VISIBLE) {
            String y_price_text = String.format(Locale.CHINA, priceFormat, y_price.toString()) + "/" + getString(R.string.cloud_service_year_unit);
            year_buy_btn.setText(y_price_text);
        }

        int tag = 1;
        // Yearly billing always prices a single unit, matching the charge in onPayClick.
        if (buyType == 0) {
            tag = (int) content_text.getTag();
        } else {
            tag = 1;
        }

        String tag_price_text = String.format(Locale.CHINA, priceFormat, tag_price.multiply(new BigDecimal(tag)).toString());
        price_tv.setText(tag_price_text);
    }

    /**
     * 更新开通服务月数
     *
     * @param k 购买类型，0 为按月，其他为按年
     */
    public final void updateMonthCount(int k) {
        
        // Clamps the tag to the range 1 to 11 for monthly billing and disables reduce at 1 and
        // increase at 11. The enable checks test the tag as received, before clamping. Example:
        // tag 11, increase pressed → 12 arrives, both checks miss, then the tag is pulled back to
        // 11.
        int tag = (int) content_text.getTag();
        final int MAX_MONTH = 11;
        final int MIN_MONTH = 1;
        if (k == 0) {
            //月版
            if (tag == MIN_MONTH) {
                findViewById(R.id.reduce_text).setEnabled(false);
            } else {
                findViewById(R.id.reduce_text).setEnabled(true);
            }
            if (tag == MAX_MONTH) {
                findViewById(R.id.increase).setEnabled(false);
            } else {
                findViewById(R.id.increase).setEnabled(true);
            }

            // Exactly 1 uses the singular month string; values from 2 to 11 use the plural string.
            if (tag <= MIN_MONTH) {
                content_text.setTag(MIN_MONTH);
                String text = String.format(Locale.CHINA, getString(R.string.cloud_service_month), MIN_MONTH);
                content_text.setText(text);
            } else if (tag >= MAX_MONTH) {
                content_text.setTag(MAX_MONTH);
                String text = String.format(Locale.CHINA, getString(R.string.cloud_service_months), MAX_MONTH);
                content_text.setText(text);
            } else {
                content_text.setTag(tag);
                String text = String.format(Locale.CHINA, getString(R.string.cloud_service_months), tag);
                content_text.setText(text);
            }
            monthCount = tag;
        } else {
            //年版
            content_text.setTag(1);
            String text = String.format(Locale.CHINA, getString(R.string.cloud_year_format), 1);
            content_text.setText(text);
            findViewById(R.id.reduce_text).setEnabled(false);
            findViewById(R.id.increase).setEnabled(false);
        }

    }

    @OnClick(R.id.reduce_text)
    public void onReduceClick() {
        int buyType = month_buy_btn.isChecked() ? 0 : 1;
        int recordType = rb_record_type_event.isChecked() ? 0 : 1;
        int recordTimeType;
        if (record_three_btn.isChecked()) {
            recordTimeType = 0;
        } else if (record_week_btn.isChecked()) {
            recordTimeType = 1;
        } else {
            recordTimeType = 2;
        }
        // The tag is moved first, then updateMonthCount clamps it and updatePrice multiplies the
        // clamped value, so this order keeps the price within the 1 to 11 range.
        int count = (int) content_text.getTag();
        content_text.setTag(--count);
        updateMonthCount(buyType);
        updatePrice(buyType, recordTimeType, recordType);
    }

    @OnClick(R.id.increase)
    public void onIncreaseClick() {
        int buyType = month_buy_btn.isChecked() ? 0 : 1;
        int recordType = rb_record_type_event.isChecked() ? 0 : 1;
        int recordTimeType;
        if (record_three_btn.isChecked()) {
            recordTimeType = 0;
        } else if (record_week_btn.isChecked()) {
            recordTimeType = 1;
        } else {
            recordTimeType = 2;
        }
        int count = (int) content_text.getTag();
        // Same order as onReduceClick: change the tag, clamp it, then reprice.
        content_text.setTag(++count);
        updateMonthCount(buyType);
        updatePrice(buyType, recordTimeType, recordType);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The reply is stored for finish; a "home" value of 1 closes the screen at once, and any
        // other value (0 when absent) shows the loading state and asks for the camera's device
        // status.
        if (40 == requestCode && RESULT_OK == resultCode) {
            resultIntent = data;
            if (resultIntent != null) {
                Bundle bundle = resultIntent.getExtras();
                if (bundle != null) {
                    int h = bundle.getInt("home");
                    if (h == 1) {
                        finish();
                        return;
                    }

                    setLoadingVisible(true);
                    DeviceManager.getInstance().getDeviceStatus(cameraInfo.getDeviceID(), new SettingCallbackDispatcher2(this, 8));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packet);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        runAfterLoad();
    }
}
