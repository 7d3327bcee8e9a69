/*
 * Fills one cloud-storage order row from an OrderInfo. convert is the per-item hook of
 * BaseQuickAdapter, and this adapter supplies the item_order layout and a holder whose constructor
 * binds the row's views. The constructor picks a fallback currency symbol once from the signed-in
 * user's country code. displayMode is public mutable state that convert reads on every bind, so a
 * change shows only on rows bound afterwards. On each call, convert rewrites every text and
 * visibility from the order's counts, meal type, UTC timestamps and price.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.OrderInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import androidx.fragment.app.FragmentActivity;
import app.callback11.DeviceManager;
import app.encoding.StringFormatter;
import app.text2.MiscUtils;

public class CloudOrderAdapter extends BaseQuickAdapter<OrderInfo, CloudOrderAdapter.CloudOrderHolder> {

    public final Context context;

    // when 1, the validity line shows the AI package text instead of the storage period
    public int displayMode = 0;

    /**
     * Fixed at construction, and read by convert only when an order carries no usable currency
     * symbol.
     */
    public final String defaultCurrencySymbol;

    public CloudOrderAdapter(final FragmentActivity context) {
        super(R.layout.item_order);
        this.context = context;

        DeviceManager.getInstance();
        // User info with a non-null country code must exist before construction, because equals is
        // called on it. "CN" gives the yuan sign, and any other code, for example "US", gives the
        // dollar sign.
        if (DeviceManager.getUserInfo().getCountryCode().equals("CN")) {
            defaultCurrencySymbol = "￥";
        } else {
            defaultCurrencySymbol = "$";
        }
    }

    @Override
    public final void convert(final CloudOrderHolder holder, final OrderInfo info) {
        holder.tv_service_checkout.setText(mContext.getString(R.string.cloud_service_checkout) + ":");
        holder.tv_order_number.setText(mContext.getString(R.string.cloud_pay_order_number) + "  " + info.getOrderNum());
        // The default validity text puts the storage time into a resource format with
        // Locale.CHINA, so the digits stay ASCII whatever the device locale is.
        String packageTips = String.format(Locale.CHINA, mContext.getString(R.string.cloud_recorder_server_format), info.getStorageTime());
        if (displayMode == 1) {
            if (info.getPackageAiType() == 2) {
                packageTips = context.getString(R.string.service_purchase_normal_ai);
            } else {
                packageTips = context.getString(R.string.service_purchase_normal_ai);
            }
        }
        holder.validity_tv.setText(packageTips);
        // Only the exact counts 1 and 10 get their own labels. Every other count, for example 0, 3
        // or 5, gets the five-device label.
        if (info.getBindDeviceNum() == 1) {
            holder.package_type_tv.setText(context.getString(R.string.cloud_service_single_vip));
        } else if (info.getBindDeviceNum() == 10) {
            holder.package_type_tv.setText(context.getString(R.string.cloud_service_ten_vip));
        } else {
            holder.package_type_tv.setText(context.getString(R.string.cloud_service_five_vip));
        }
        String dateDesc ;
        int serverTime = info.getServerTime();
        // A subscription takes precedence, so the meal type is read, and has to be non-null, only
        // for orders that are not subscriptions.
        if(info.isSubscription()){
            dateDesc= context.getString(R.string.apple_pay_monthly_subscription);
        }else if (info.getMealType().equals("M")) {
            // For example, "M" with serverTime 3 gives the plural format with 3, while 0 or 1
            // falls to the singular format with a fixed 1.
            if (serverTime > 1) {
                dateDesc = String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_months), serverTime);
            } else {
                dateDesc = String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_month), 1);
            }
        } else if (info.getMealType().equals("S")) {
            // 季度
            if (Locale.getDefault().getLanguage().equals("zh")) {
                // A quarter always shows the count 1, whatever serverTime holds. The trailing
                // space is left out only when the default language is Chinese.
                dateDesc = StringFormatter.appendResString(mContext, R.string.cloud_service_season, new StringBuilder("1"));
            } else {
                dateDesc = StringFormatter.appendResString(mContext, R.string.cloud_service_season, new StringBuilder("1 "));
            }
        } else if (info.getMealType().equals("Y")) {
            if (serverTime > 1) {
                dateDesc = String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_years), serverTime);
            } else {
                dateDesc = String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_year), 1);
            }
        } else {
            // Any other meal type falls to days, with serverTime raised to at least 1: 0 shows as
            // 1 day and 30 as 30.
            dateDesc = String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_days), Math.max(serverTime, 1));
        }
        holder.cloud_mount_tv.setText(dateDesc);
        // The create date is parsed as a zone-less UTC string and redrawn in the device zone;
        // T08:00:00 shows as 16:00:00 on a UTC+8 device. A null or differently shaped string is
        // caught, and the view keeps its previous text.
        try {
            SimpleDateFormat formatter;
            Date currentDateTime;
            formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            currentDateTime = formatter.parse(info.getCreateDate());
            formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getDefault());
            holder.order_create_tv.setText(formatter.format(currentDateTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SimpleDateFormat formatter;
            Date currentDateTime;
            formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            currentDateTime = formatter.parse(info.getPayDate());
            formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getDefault());
            holder.pay_tv.setText(formatter.format(currentDateTime));
        } catch (Exception e) {
            // Unlike the create date, a pay date that fails to parse clears the view.
            holder.pay_tv.setText("");
            e.printStackTrace();
        }
        try {
            // 将时间戳转换为对应的时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // The end time is read as epoch milliseconds and formatted in the device zone, since
            // this formatter's zone is never set.
            String date = sdf.format(new Date(info.getServerEndTime()));
            holder.order_end_tv.setText(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Visibility is set on every bind so a recycled row never carries another order's state:
        // the expiration and create-time rows are hidden, and the package and pay rows are shown.
        holder.rl_expiration_time.setVisibility(View.GONE);
        holder.rl_package_type.setVisibility(View.VISIBLE);
        holder.pay_rl.setVisibility(View.VISIBLE);
        holder.create_time_rl.setVisibility(View.GONE);
        String currency;
        // An empty symbol or the literal text "null" counts as missing and takes the default. Any
        // other value, such as "€", is used as given.
        if (TextUtils.isEmpty(info.getCurrencySymbol()) || "null".equals(info.getCurrencySymbol())) {
            currency = defaultCurrencySymbol;
        } else {
            currency = info.getCurrencySymbol();
        }
        // The price is the symbol with getPayMoney appended directly, with no separator.
        holder.cloud_price_tv.setText(MiscUtils.newBuilderOf(currency).append(info.getPayMoney()).toString());
    }

    /**
     * Inner holder whose public fields are the targets that the generated binding class writes.
     */
    public class CloudOrderHolder extends BaseViewHolder {

        @BindView(R.id.tv_service_checkout)
        public TextView tv_service_checkout;

        @BindView(R.id.tv_order_number)
        public TextView tv_order_number;

        @BindView(R.id.cloud_mount_tv)
        public TextView cloud_mount_tv;

        @BindView(R.id.validity_tv)
        public TextView validity_tv;

        @BindView(R.id.cloud_price_tv)
        public TextView cloud_price_tv;

        @BindView(R.id.order_create_tv)
        public TextView order_create_tv;

        @BindView(R.id.order_end_tv)
        public TextView order_end_tv;

        @BindView(R.id.tv_package_type)
        public TextView package_type_tv;

        @BindView(R.id.pay_tv)
        public TextView pay_tv;

        @BindView(R.id.rl_expiration_time)
        public RelativeLayout rl_expiration_time;

        @BindView(R.id.rl_package_type)
        public RelativeLayout rl_package_type;

        @BindView(R.id.pay_rl)
        public RelativeLayout pay_rl;

        @BindView(R.id.create_time_rl)
        public RelativeLayout create_time_rl;

        public CloudOrderHolder(final View view) {
            super(view);
            // Binding has to follow super(view). Until it runs, every field is null and convert
            // would fail on the first setText.
            ButterKnife.bind(this, view);
        }
    }
}
