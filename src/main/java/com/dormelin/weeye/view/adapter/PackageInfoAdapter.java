/*
 * Turns a list of ServicePackageBean objects into square RecyclerView cells. onCreateViewHolder
 * inflates one cell and sizes it, and ViewHolder caches its views. onBindViewHolder reads the bean
 * at the position and builds three things from it: a period label, a price string whose number is
 * bold and enlarged, and the selected or unselected look. Selection is held in each bean's check
 * flag, not in the adapter, so the adapter keeps no selection of its own. The adapter passes taps
 * on as positions to the optional ItemClickListener.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.sdk.bean.ServicePackageBean;

import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.DisplayUtils;
import app.util.ScreenUtils;

import java.util.List;
import java.util.Locale;

/**
 * Package cells of the package-purchase screens (BuyGooglePackageInfoActivity,
 * SelectPackageServiceActivity): one ServicePackageBean per item_package_info cell, with its billing
 * period, price, the struck-through original price of a discounted package and the check mark of
 * the selected one. The list is kept by reference: the screen fills it, sets the checked flags and
 * notifies the adapter itself; a tap only reports the position to the item click listener.
 */
public class PackageInfoAdapter extends RecyclerView.Adapter<PackageInfoAdapter.ViewHolder> {
    private final Context context;
    /**
     * Null until setItemList is called; getItemCount then reports 0, so onBindViewHolder is never
     * reached with no list.
     */
    private List<ServicePackageBean> itemList;
    /**
     * Optional, and checked for null at tap time, so it can be set or replaced after cells are
     * already bound.
     */
    private ItemClickListener itemClickListener;

    public PackageInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference and triggers no redraw; nothing changes on screen until the caller
     * notifies the adapter.
     */
    public void setItemList(List<ServicePackageBean> itemList) {
        this.itemList = itemList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_package_info, parent, false);
        // The same cell size as CloudPlanAdapter gives this layout: screen width less 74dp, halved.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width and height get the same value, so each cell is square. For example, a 1080px-wide
        // screen at density 3 gives (1080 − 222) / 2 = 429px per side.
        layoutParams.height = layoutParams.width = (ScreenUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 74.0F)) / 2;
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServicePackageBean bean = itemList.get(position);
        // Period name and price suffix by meal type, as CloudPlanAdapter's plain (non event
        // storage) cells: subscriptions and "M" per month, "S" per season, "Y" per year.
        String date = "";
        String suffix = "";
        // Subscription is tested before meal type, so a subscribed bean gets the monthly label
        // whatever its meal type is.
        if (bean.isSubscribe()) {
            date = context.getString(R.string.apple_pay_monthly_subscription);
            suffix = "/" + context.getString(R.string.cloud_service_month_unit);
        } else if ("M".equals(bean.getMealType())) {
            date = context.getString(R.string.service_buy_one_month);
            suffix = "/" + context.getString(R.string.cloud_service_month_unit);
        } else if ("S".equals(bean.getMealType())) {
            date = context.getString(R.string.cloud_service_season);
            suffix = "/" + context.getString(R.string.cloud_service_season);
        } else if ("Y".equals(bean.getMealType())) {
            date = context.getString(R.string.service_buy_one_year);
            suffix = "/" + context.getString(R.string.cloud_service_year_unit);
        }
        // When no branch matched, date and suffix are still empty, so the name is blank and the
        // price carries no period suffix.
        holder.tvName.setText(date);
        // tvDes is hidden on every bind, since this adapter never fills it.
        holder.tvDes.setVisibility(View.GONE);

        // A null symbol becomes empty so that currencySymbol.length() below cannot throw and no
        // "null" text is shown.
        String currencySymbol = bean.getCurrencySymbol() == null ? "" : bean.getCurrencySymbol();
        String priceStr;
        // A discount sale shows the discounted amount as the headline and moves the full money to
        // tvPriceDis. Otherwise the headline is the plain money and tvPriceDis is hidden.
        if (bean.isDiscountSaleNew()) {
            priceStr = bean.getDiscountMoney().toString();
            String discount = String.format(Locale.CHINA, context.getString(R.string.com_discount),
                    CommonUtils.formatPercentOff(bean.getDiscount()));
            holder.tvDiscounts.setText(discount);
            holder.tvDiscounts.setVisibility(View.GONE);
            holder.tvDiscounts1.setVisibility(View.GONE);
            holder.tvPriceDis.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's whole flag set, so anti-aliasing has to be turned back
            // on on the next line. The strike flag stays on the recycled view, which does not show
            // because the other branch hides tvPriceDis.
            holder.tvPriceDis.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvPriceDis.getPaint().setAntiAlias(true);
            holder.tvPriceDis.setText(currencySymbol + bean.getMoney().toString() + suffix);
        } else {
            priceStr = bean.getMoney().toString();
            holder.tvDiscounts.setVisibility(View.GONE);
            holder.tvDiscounts1.setVisibility(View.GONE);
            holder.tvPriceDis.setVisibility(View.GONE);
        }
        // "$" + "4.99" + "/month": the number between the symbol and the suffix is bold and 20sp.
        String totalStr = MiscUtils.concat3(currencySymbol, priceStr, suffix);
        SpannableStringBuilder builder = new SpannableStringBuilder(totalStr);
        // Span bounds for the example above: start = 1 and end = 1 + 4 = 5, so indices 1 to 4
        // ("4.99") are styled. With an empty symbol the span starts at 0.
        int end = currencySymbol.length() + priceStr.length();
        builder.setSpan(new StyleSpan(Typeface.BOLD), currencySymbol.length(), end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(context, 20.0F)), currencySymbol.length(), end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.tvPrice.setText(builder);

        // The checked package shows the check icon and the filled background.
        if (bean.isCheck()) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.layoutPackage.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_line_gray_bg_radius10, null));
        } else {
            holder.ivCheck.setVisibility(View.INVISIBLE);
            holder.layoutPackage.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_line_gray_radius10, null));
        }
        // The position is read when the tap happens rather than captured from position, so it
        // stays correct after items move. It is RecyclerView.NO_POSITION if the holder was removed
        // before the tap.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up each view once per inflated cell, so binding does no findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View layoutPackage;
        final ImageView ivCheck;
        final TextView tvDes;
        final TextView tvName;
        final TextView tvPrice;
        final TextView tvPriceDis;
        final TextView tvDiscounts;
        final TextView tvDiscounts1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutPackage = itemView.findViewById(R.id.layout_package);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvDes = itemView.findViewById(R.id.tv_des);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvPriceDis = itemView.findViewById(R.id.tv_price_dis);
            tvDiscounts = itemView.findViewById(R.id.tvDiscounts);
            tvDiscounts1 = itemView.findViewById(R.id.tvDiscounts1);
        }
    }
}
