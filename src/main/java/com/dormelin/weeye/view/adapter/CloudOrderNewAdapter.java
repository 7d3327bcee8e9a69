/*
 * Fills one row of the item_order_new layout from an OrderInfo through convert, the per-item hook
 * of BaseQuickAdapter, writing into CloudOrderHolder's public view fields. The constructor picks a
 * fallback currency symbol from the signed-in user's country code. displayMode starts at 1 here,
 * so every row shows the AI package text unless a caller sets another value. Compared with
 * CloudOrderAdapter, the order number is shown bare and the bound-device count gets its own view.
 * The package row shows the subscription or year/month label, and the pay date uses slashes.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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

public class CloudOrderNewAdapter extends BaseQuickAdapter<OrderInfo, CloudOrderNewAdapter.CloudOrderHolder> {

    public final Context context;

    // when 1 (AI orders), the validity line shows the AI package text instead of the storage period
    public int displayMode = 1;
    /**
     * Set once in the constructor, and used only when an order has no usable symbol.
     */
    public final String defaultCurrencySymbol;

    public CloudOrderNewAdapter(final FragmentActivity context) {
        super(R.layout.item_order_new);
        this.context = context;

        DeviceManager.getInstance();
        // equals is called on the country code, so user info with a non-null code must exist
        // before construction. "CN" gives the yuan sign, and any other code gives the dollar sign.
        if (DeviceManager.getUserInfo().getCountryCode().equals("CN")) {
            defaultCurrencySymbol = "￥";
        } else {
            defaultCurrencySymbol = "$";
        }
    }

    @Override
    public final void convert(final CloudOrderHolder holder, final OrderInfo info) {

            holder.tv_service_checkout.setText(mContext.getString(R.string.cloud_service_checkout) + ":");
            holder.tv_order_number.setText(info.getOrderNum());
        // The count is turned into a string first because TextView.setText with an int would look
        // up a string resource; 5 is shown as "5".
        holder.tv_device_number.setText(info.getBindDeviceNum() + "");
        // The storage time is formatted with Locale.CHINA so the digits stay ASCII whatever the
        // device locale is.
        String packageTips = String.format(Locale.CHINA, mContext.getString(R.string.cloud_recorder_server_format), info.getStorageTime());
        if (displayMode == 1) {
            if (info.getPackageAiType() == 2) {
                packageTips = (context.getString(R.string.service_purchase_normal_ai));
            } else {
                packageTips = (context.getString(R.string.service_purchase_normal_ai));
            }
        }
            holder.validity_tv.setText(packageTips);
        // A subscription gets the monthly-subscription label in the package row regardless of its
        // meal type.
        if(info.isSubscription()){
            holder.package_type_tv.setText(context.getString(R.string.apple_pay_monthly_subscription));
        }else {
            // Only "Y" and "M" set this label. Other meal types clear it; a null meal type is
            // tolerated here, but equals in the block below throws on it.
            if ("Y".equals(info.getMealType())) {
                holder.package_type_tv.setText(context.getString(R.string.service_buy_one_year));
            } else if ("M".equals(info.getMealType())) {
                holder.package_type_tv.setText(context.getString(R.string.service_buy_one_month));
            } else {
                holder.package_type_tv.setText("");
            }
        }
        String dateDesc ;
        int serverTime = info.getServerTime();
        // Unlike the package label above, the duration ignores isSubscription, so a subscription
        // order still gets a meal-type duration. For example, "Y" with serverTime 2 gives the
        // plural years format with 2, and 0 or 1 gives the singular format with 1.
        if (info.getMealType().equals("M")) {
            if (serverTime > 1) {
                dateDesc = String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_months), serverTime);
            } else {
                dateDesc = String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_month), 1);
            }
        } else if (info.getMealType().equals("S")) {
            // 季度
            if (Locale.getDefault().getLanguage().equals("zh")) {
                // A quarter always shows the count 1. The trailing space is dropped only when the
                // default language is Chinese.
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
            // Other meal types fall to days, with serverTime clamped to at least 1, so 0 shows as
            // 1.
            dateDesc = String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_days), Math.max(serverTime, 1));
        }
            holder.cloud_mount_tv.setText(dateDesc);
            // The date is parsed as zone-less UTC and redrawn in the device zone. On a parse
            // failure, the view keeps whatever text it had.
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
                // The pay date is shown with slashes, unlike the dashed create and end dates, and
                // a failure clears it.
                formatter.applyPattern("yyyy/MM/dd HH:mm:ss");
                formatter.setTimeZone(TimeZone.getDefault());
                holder.pay_tv.setText(formatter.format(currentDateTime));
            } catch (Exception e) {
                holder.pay_tv.setText("");
                e.printStackTrace();
            }

            try {
                // 将时间戳转换为对应的时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                // getServerEndTime is read as epoch milliseconds and formatted in the device zone,
                // since this formatter's zone is never set.
                String date = sdf.format(new Date(info.getServerEndTime()));
                holder.order_end_tv.setText(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every visibility is reset on each bind so a recycled row keeps none of another
            // order's state.
            holder.rl_expiration_time.setVisibility(View.GONE);
            holder.rl_package_type.setVisibility(View.VISIBLE);
            holder.pay_rl.setVisibility(View.VISIBLE);
            holder.create_time_rl.setVisibility(View.GONE);
            String currency;
            // An empty value or the literal "null" falls back to the default symbol. Any other
            // value is shown as given.
            if (TextUtils.isEmpty(info.getCurrencySymbol()) || "null".equals(info.getCurrencySymbol())) {
                currency = defaultCurrencySymbol;
            } else {
                currency = info.getCurrencySymbol();
            }
            // The price is the symbol followed directly by getPayMoney.
            holder.cloud_price_tv.setText(MiscUtils.newBuilderOf(currency).append(info.getPayMoney()).toString());
    }

    /**
     * Its public fields are the targets written by
     * CloudOrderNewAdapter$CloudOrderHolder_ViewBinding.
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

        @BindView(R.id.tv_device_number)
        public TextView tv_device_number;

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
        }
    }
}
