/*
 * Binds one traffic order per row: bindItem fills six text views with the order number, traffic
 * amount, validity days, pay time, amount paid and payment state, using resource strings and
 * CommonUtils formatting. Every branch sets its text, so a recycled row never keeps another
 * order's values.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.TrafficOrderBean;

import java.util.List;
import java.util.Locale;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;
import app.util.CommonUtils;

public final class TrafficOrderAdapter extends BaseListAdapter {
    public TrafficOrderAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final void bindItem(SparseViewHolder sparseViewHolder, Object obj, int i) {
        TrafficOrderBean.OrderListDTO orderListDTO = (TrafficOrderBean.OrderListDTO) obj;
        TextView textView = (TextView) sparseViewHolder.getView(R.id.tv_order_id);
        TextView textView2 = (TextView) sparseViewHolder.getView(R.id.tv_packet_number);
        TextView textView3 = (TextView) sparseViewHolder.getView(R.id.tv_packet_validity);
        TextView textView4 = (TextView) sparseViewHolder.getView(R.id.tv_pay_time);
        TextView textView5 = (TextView) sparseViewHolder.getView(R.id.tv_pay_number);
        TextView textView6 = (TextView) sparseViewHolder.getView(R.id.tv_pay_type);
        textView.setText(this.context.getString(R.string.cloud_pay_order_number) + orderListDTO.getOrderNum());
        // An unlimited flag of 1 shows traffic_lots_of; otherwise the quantity gets "GB" when the
        // package is "g" in any case and "MB" for anything else, so 5 with "G" gives "5GB" and 500
        // with "m" gives "500MB"; a null package throws.
        if (orderListDTO.getUnlimited() == 1) {
            textView2.setText(this.context.getString(R.string.traffic_lots_of));
        } else {
            StringBuilder builder = new StringBuilder().append(orderListDTO.getTrafficQuantity());
            boolean equalsIgnoreCase = orderListDTO.getTrafficPackage().equalsIgnoreCase("g");
            String str = "GB";
            if (!equalsIgnoreCase) {
                str = "MB";
            }
            textView2.setText(builder.append(str).toString());
        }
        String format = this.context.getString(R.string.cloud_service_days);
        // The day count comes from meal type and quantity through calculateDurationDays and is
        // placed into the cloud_service_days format string.
        int calculateDurationDays = CommonUtils.calculateDurationDays(orderListDTO.getMealType(), orderListDTO.getMealQuantity());
        textView3.setText(String.format(Locale.CHINA, format, new Object[]{Integer.valueOf(calculateDurationDays)}));
        if (!TextUtils.isEmpty(orderListDTO.getPayDate())) {
            // The pay date is parsed as a long timestamp; a non-numeric value throws, an empty one
            // clears the text on the recycled view.
            textView4.setText(CommonUtils.formatDateTimeFull(Long.parseLong(orderListDTO.getPayDate())));
        } else {
            textView4.setText("");
        }
        // The paid line is the title, a colon, the currency symbol and the amount, so "$" and 9.9
        // give title + ":$9.9".
        String payTitle = this.context.getString(R.string.cloud_pay_success_title) + ":" + orderListDTO.getCurrencySymbol();
        textView5.setText(new StringBuilder().append(payTitle).append(orderListDTO.getPayMoney()).toString());
        // pay type 100 marks an exchanged order
        if (orderListDTO.getPayType() == 100) {
            textView6.setText(this.context.getString(R.string.com_already_exchange));
            return;
        }
        // Any pay type other than 100 shows the paid status.
        textView6.setText(this.context.getString(R.string.cloud_order_status_payed));
    }
}
