/*
 * Fills a grid of cloud-storage service packages, one cell per ServicePackageBean in packages,
 * each showing a plan title, an optional package subtitle, a price with a per-period suffix, and a
 * check mark and its own background for the checked package. Discounted packages also show a
 * struck-through full price and discount labels. The texts come from a decision tree on the bean's
 * subscribe flag, its meal type M, S or Y, its storage time 3, 7 or 30, and the adapter-wide flags
 * eventStorage and flexiblePlan. onBindViewHolder reads all three public fields, so after changing
 * them the caller has to notify the adapter before visible cells update. Item clicks go to an
 * ActionClickListener built with the adapter, the bean, its position and the code 2.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.scene.view.activity.ActionClickListener;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.dormelin.weeye.view.activity.setting.CloudPlanActivity;
import com.dormelin.weeye.view.activity.setting.HolderClickListener;

import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Locale;

public final class CloudPlanAdapter extends RecyclerView.Adapter {

    public HolderClickListener planListener;

    /**
     * Backing list for the grid: getItemCount returns its size and onBindViewHolder reads the bean
     * at each position, so it must not change without a matching notify call.
     */
    public ArrayList<ServicePackageBean> packages = new ArrayList<ServicePackageBean>();

    /**
     * When true, titles name the storage time, the title loses fake bold, the price takes
     * color_main, and discount labels can show; the subtitle also shows, but only for the zh
     * language. When false, titles name just the billing period.
     */
    public boolean eventStorage = false;

    /**
     * Read only inside the eventStorage branches: true picks the device_cloud_storage titles,
     * false the device_cloud_event_storage ones, and the subtitles are the same either way.
     */
    public boolean flexiblePlan = false;

    /**
     * Source of strings, colors, drawables, screen width, app language and dp/sp conversions for
     * every cell.
     */
    public final CloudPlanActivity activity;

    public CloudPlanAdapter(CloudPlanActivity cloudPlanActivity) {
        activity = cloudPlanActivity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = androidx.core.provider.OooO0o_2.OooO0OO(parent, R.layout.item_package_info, parent, false);
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();

        // Cell width is half of the screen width less 74 dp; e.g. a 1080 px screen at density 3
        // gives (1080 - 222) / 2 = 429 px. The height set equal here is later replaced in
        // onBindViewHolder by 140 or 160 dp.
        int w = (ScreenUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 74.0F)) / 2;
        layoutParams.height = layoutParams.width = w;
        convertView.setLayoutParams(layoutParams);

        // Views are looked up once per holder here, so binding only sets their contents.
        DeviceItemHolder deviceItemHolder = new DeviceItemHolder(convertView);
        deviceItemHolder.rootView = convertView.findViewById(R.id.layout_package);
        deviceItemHolder.title = convertView.findViewById(R.id.tv_name);
        deviceItemHolder.subtitle = convertView.findViewById(R.id.tv_des);
        deviceItemHolder.detail = convertView.findViewById(R.id.tv_price);
        deviceItemHolder.status = convertView.findViewById(R.id.tv_price_dis);
        deviceItemHolder.icon = convertView.findViewById(R.id.iv_check);
        deviceItemHolder.value = convertView.findViewById(R.id.tvDiscounts);
        deviceItemHolder.hint = convertView.findViewById(R.id.tvDiscounts1);
        return deviceItemHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DeviceItemHolder holder = (DeviceItemHolder) viewHolder;
        ServicePackageBean servicePackageBean = packages.get(position);
        // Title and subtitle stay empty when storage time is not 3, 7 or 30 inside the
        // eventStorage branches; for a non-subscription whose meal type is none of M, S or Y, the
        // price suffix stays empty too.
        String date = "";
        String price = "";
        String validity_time = "";
        // Subscriptions always bill per month: their subtitles match the M branch, the suffix is
        // the month unit, and outside event storage the title is the monthly-subscription label.
        if (servicePackageBean.isSubscribe()) {
            if (eventStorage) {
                if (flexiblePlan) {
                    if (servicePackageBean.getStorageTime() == 3) {
                        date = activity.getString(R.string.device_cloud_storage3);
                        validity_time = activity.getString(R.string.device_cloud_flexible_experience_package);
                    } else if (servicePackageBean.getStorageTime() == 7) {
                        date = activity.getString(R.string.device_cloud_storage7);
                        validity_time = activity.getString(R.string.device_cloud_flexible_home_package);
                    } else if (servicePackageBean.getStorageTime() == 30) {
                        date = activity.getString(R.string.device_cloud_storage30);
                        validity_time = activity.getString(R.string.device_cloud_long_cycle_package);
                    }
                } else {
                    if (servicePackageBean.getStorageTime() == 3) {
                        date = activity.getString(R.string.device_cloud_event_storage3);
                        validity_time = activity.getString(R.string.device_cloud_flexible_experience_package);
                    } else if (servicePackageBean.getStorageTime() == 7) {
                        date = activity.getString(R.string.device_cloud_event_storage7);
                        validity_time = activity.getString(R.string.device_cloud_flexible_home_package);
                    } else if (servicePackageBean.getStorageTime() == 30) {
                        date = activity.getString(R.string.device_cloud_event_storage30);
                        validity_time = activity.getString(R.string.device_cloud_long_cycle_package);
                    }
                }
            } else {
                date = activity.getString(R.string.apple_pay_monthly_subscription);
                validity_time = "";
            }
            price = "/" + activity.getString(R.string.cloud_service_month_unit);
        } else {
            // One-off purchases switch on meal type: M uses the month strings, S the season
            // strings and Y the year strings, each with its own three subtitles for storage times
            // 3, 7 and 30.
            if ("M".equals(servicePackageBean.getMealType())) {
                if (eventStorage) {
                    if (flexiblePlan) {
                        if (servicePackageBean.getStorageTime() == 3) {
                            date = activity.getString(R.string.device_cloud_storage3);
                            validity_time = activity.getString(R.string.device_cloud_flexible_experience_package);
                        } else if (servicePackageBean.getStorageTime() == 7) {
                            date = activity.getString(R.string.device_cloud_storage7);
                            validity_time = activity.getString(R.string.device_cloud_flexible_home_package);
                        } else if (servicePackageBean.getStorageTime() == 30) {
                            date = activity.getString(R.string.device_cloud_storage30);
                            validity_time = activity.getString(R.string.device_cloud_long_cycle_package);
                        }
                    } else {
                        if (servicePackageBean.getStorageTime() == 3) {
                            date = activity.getString(R.string.device_cloud_event_storage3);
                            validity_time = activity.getString(R.string.device_cloud_flexible_experience_package);
                        } else if (servicePackageBean.getStorageTime() == 7) {
                            date = activity.getString(R.string.device_cloud_event_storage7);
                            validity_time = activity.getString(R.string.device_cloud_flexible_home_package);
                        } else if (servicePackageBean.getStorageTime() == 30) {
                            date = activity.getString(R.string.device_cloud_event_storage30);
                            validity_time = activity.getString(R.string.device_cloud_long_cycle_package);
                        }
                    }
                } else {
                    date = activity.getString(R.string.service_buy_one_month);
                    validity_time = "";
                }
                price = "/" + activity.getString(R.string.cloud_service_month_unit);
            } else if ("S".equals(servicePackageBean.getMealType())) {
                if (eventStorage) {
                    if (flexiblePlan) {
                        if (servicePackageBean.getStorageTime() == 3) {
                            date = activity.getString(R.string.device_cloud_storage3);
                            validity_time = activity.getString(R.string.device_cloud_convenient_review_package);
                        } else if (servicePackageBean.getStorageTime() == 7) {
                            date = activity.getString(R.string.device_cloud_storage7);
                            validity_time = activity.getString(R.string.device_cloud_home_assured_package);
                        } else if (servicePackageBean.getStorageTime() == 30) {
                            date = activity.getString(R.string.device_cloud_storage30);
                            validity_time = activity.getString(R.string.device_cloud_flexible_shop_package);
                        }
                    } else {
                        if (servicePackageBean.getStorageTime() == 3) {
                            date = activity.getString(R.string.device_cloud_event_storage3);
                            validity_time = activity.getString(R.string.device_cloud_convenient_review_package);
                        } else if (servicePackageBean.getStorageTime() == 7) {
                            date = activity.getString(R.string.device_cloud_event_storage7);
                            validity_time = activity.getString(R.string.device_cloud_home_assured_package);
                        } else if (servicePackageBean.getStorageTime() == 30) {
                            date = activity.getString(R.string.device_cloud_event_storage30);
                            validity_time = activity.getString(R.string.device_cloud_flexible_shop_package);
                        }
                    }
                } else {
                    date = activity.getString(R.string.cloud_service_season);
                    validity_time = "";
                }
                // The suffix reuses cloud_service_season, the same string used as the title
                // outside event storage.
                price = "/" + activity.getString(R.string.cloud_service_season);
            } else if ("Y".equals(servicePackageBean.getMealType())) {
                if (eventStorage) {
                    if (flexiblePlan) {
                        if (servicePackageBean.getStorageTime() == 3) {
                            date = activity.getString(R.string.device_cloud_storage3);
                            validity_time = activity.getString(R.string.device_cloud_security_guard_package);
                        } else if (servicePackageBean.getStorageTime() == 7) {
                            date = activity.getString(R.string.device_cloud_storage7);
                            validity_time = activity.getString(R.string.device_cloud_home_worry_free_package);
                        } else if (servicePackageBean.getStorageTime() == 30) {
                            date = activity.getString(R.string.device_cloud_storage30);
                            validity_time = activity.getString(R.string.device_cloud_mandatory_viewing_package);
                        }
                    } else {
                        if (servicePackageBean.getStorageTime() == 3) {
                            date = activity.getString(R.string.device_cloud_event_storage3);
                            validity_time = activity.getString(R.string.device_cloud_security_guard_package);
                        } else if (servicePackageBean.getStorageTime() == 7) {
                            date = activity.getString(R.string.device_cloud_event_storage7);
                            validity_time = activity.getString(R.string.device_cloud_home_worry_free_package);
                        } else if (servicePackageBean.getStorageTime() == 30) {
                            date = activity.getString(R.string.device_cloud_event_storage30);
                            validity_time = activity.getString(R.string.device_cloud_mandatory_viewing_package);
                        }
                    }
                } else {
                    date = activity.getString(R.string.service_buy_one_year);
                    validity_time = "";
                }
                price = "/" + activity.getString(R.string.cloud_service_year_unit);
            }
        }
        TextView title = holder.title;
        View rootView = holder.rootView;
        ImageView icon = holder.icon;
        TextView detail = holder.detail;
        TextView value = holder.value;
        TextView subtitle = holder.subtitle;
        TextView status = holder.status;
        TextView hint = holder.hint;
        title.setText(date);
        subtitle.setText(validity_time);
        // The language sets the cell height: 140 dp for zh and 160 dp for every other code.
        String languageCode = CommonUtils2.getAppLanguageCode(activity);
        int h = languageCode.equals("zh") ? 140 : 160;
        // The subtitle starts hidden and ends visible only when eventStorage is true and the
        // language is zh; the check below undoes the eventStorage step for other languages.
        subtitle.setVisibility(View.GONE);

        if (eventStorage) {
            subtitle.setVisibility(View.VISIBLE);
            holder.title.getPaint().setFakeBoldText(false);
            detail.setTextColor(activity.getColor(R.color.color_main));
        }
        if (!languageCode.equals("zh")) {
            subtitle.setVisibility(View.GONE);
        }
        // Height comes from h; the width set in onCreateViewHolder is left as it was.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.height = (DisplayUtils.dpToPx(activity, h));
        holder.itemView.setLayoutParams(params);
        String priceStr = "";
        // The symbol's length is the start of the bold span below, so a null symbol cannot be
        // handled here.
        String currencySymbol = servicePackageBean.getCurrencySymbol();
        // A discounted package shows the discount amount as its main price, the full money struck
        // through in status, and the percent text in value and hint.
        if (servicePackageBean.isDiscountSaleNew()) {
            priceStr = servicePackageBean.getDiscountMoney().toString();
            if (eventStorage) {
                int firstDiscountFestivalType = CommonUtils.getFirstDiscountFestivalType();
                if (firstDiscountFestivalType == 1) {
                    hint.setVisibility(View.VISIBLE);
                } else {
                    hint.setVisibility(View.VISIBLE);
                }

            } else {
                // Outside event storage both discount labels are hidden, though their text is
                // still set below.
                value.setVisibility(View.GONE);
                hint.setVisibility(View.GONE);
            }
            // The com_discount template is filled with CommonUtils.formatPercentOff of the bean's
            // discount, always using Locale.CHINA whatever the app language.
            String string = String.format(Locale.CHINA,
                    activity.getString(R.string.com_discount),
                    CommonUtils.formatPercentOff(servicePackageBean.getDiscount()));
            value.setText(string);
            hint.setText(string);
            status.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag with strike-through alone, so anti-aliasing has
            // to be switched back on right after.
            status.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            status.getPaint().setAntiAlias(true);
            // e.g. symbol $, money 19.99 and suffix /X give $19.99/X, drawn struck through.
            status.setText(currencySymbol + servicePackageBean.getMoney().toString() + price);
        } else {
            // isDiscountSaleNew is false in this branch, so the full money is the shown price and
            // every discount view is hidden.
            priceStr = servicePackageBean.isDiscountSaleNew() ? servicePackageBean.getDiscountMoney().toString() : servicePackageBean.getMoney().toString();
            value.setVisibility(View.GONE);
            hint.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
        }

        // totalStr is read as the symbol, then the amount, then the suffix starting at '/'; the
        // spans below depend on that layout.
        String totalStr = MiscUtils.concat3(currencySymbol, priceStr, price);
        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder(totalStr);
        // Bold and 20 sp cover only the amount, from the end of the symbol up to the first '/';
        // e.g. $9.99/X spans indices 1 to 5, the 9.99. This needs a '/' in totalStr, which each
        // branch that sets price supplies.
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), currencySymbol.length(), totalStr.indexOf("/"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(activity, 20.0F)), currencySymbol.length(), totalStr.indexOf("/"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        detail.setText(spannableStringBuilder);

        // The checked package gets the check icon and the _bg_ background. INVISIBLE rather than
        // GONE keeps the icon's space, so cell content does not shift.
        if (servicePackageBean.isCheck()) {
            icon.setVisibility(View.VISIBLE);
            rootView.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_line_gray_bg_radius10, null));
        } else {
            icon.setVisibility(View.INVISIBLE);
            rootView.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_line_gray_radius10, null));
        }

        // A new listener is attached on each bind, so it carries this bean and the current
        // position.
        holder.itemView.setOnClickListener(new ActionClickListener(this, servicePackageBean, position, 2));
    }

    @Override
    public final int getItemCount() {
        return packages.size();
    }
}
