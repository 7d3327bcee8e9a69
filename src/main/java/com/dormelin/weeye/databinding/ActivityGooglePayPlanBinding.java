/*
 * Holds typed references to the views of the activity_google_pay_plan layout so callers reach them
 * as fields instead of repeated ID lookups. Both inflate overloads inflate that layout and pass
 * its root to bind, which looks up 49 views by ID in a fixed order, wraps the layout_top_view
 * include in an ActivityActionbarBinding, and hands everything to the private constructor. Six
 * numbered groups (ivCheck, layoutPackage, tvName, tvDes, tvPrice, tvPriceDis) share the indexes 1
 * to 6. The fields are final and set once, and a missing view makes bind throw instead of
 * returning a partial binding.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.widget.AdaptiveTextView;
import com.fenrofen.base.view.widget.MarqueeTextView;
import com.dormelin.weeye.R;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot; every other field is public and final, set once by the constructor.
 */
public final class ActivityGooglePayPlanBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to RelativeLayout only after
     * all lookups succeed, so a root of another type passes every lookup and then fails with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First view bind checks. The lookups follow the alphabetical order of the resource names,
     * from btn_pay to tv_vip, and that order decides which ID an error reports.
     */
    @NonNull
    public final TextView btnPay;

    @NonNull
    public final ImageView ivCheck1;

    @NonNull
    public final ImageView ivCheck2;

    @NonNull
    public final ImageView ivCheck3;

    @NonNull
    public final ImageView ivCheck4;

    @NonNull
    public final ImageView ivCheck5;

    @NonNull
    public final ImageView ivCheck6;

    @NonNull
    public final CardView layoutBottomPay;

    @NonNull
    public final LinearLayout layoutCloudVip;

    @NonNull
    public final RelativeLayout layoutNull;

    /**
     * layoutPackage1 to layoutPackage6 pair by index with the ivCheck, tvName, tvDes, tvPrice and
     * tvPriceDis fields of the same number. bind looks up all six of one kind before moving to the
     * next kind.
     */
    @NonNull
    public final RelativeLayout layoutPackage1;

    @NonNull
    public final RelativeLayout layoutPackage2;

    @NonNull
    public final RelativeLayout layoutPackage3;

    @NonNull
    public final RelativeLayout layoutPackage4;

    @NonNull
    public final RelativeLayout layoutPackage5;

    @NonNull
    public final RelativeLayout layoutPackage6;

    @NonNull
    public final LinearLayout layoutRow1;

    @NonNull
    public final LinearLayout layoutRow2;

    /**
     * Not a view but the binding of an included layout, built by ActivityActionbarBinding.bind
     * from the view with ID layout_top_view. The found view is not stored as a field here; only
     * the binding built from it is.
     */
    @NonNull
    public final ActivityActionbarBinding layoutTopView;

    @NonNull
    public final LinearLayout llDiscount;

    /**
     * Declared as plain View, so any view class under title_left_line or title_right_line binds
     * and no narrower type is checked.
     */
    @NonNull
    public final View titleLeftLine;

    @NonNull
    public final View titleRightLine;

    /**
     * The six description fields are MarqueeTextView. findViewById's generic result is cast to
     * this type when bind assigns it, so a layout with another class under tv_des_N fails there
     * with ClassCastException, not with the missing-view exception.
     */
    @NonNull
    public final MarqueeTextView tvDes1;

    @NonNull
    public final MarqueeTextView tvDes2;

    @NonNull
    public final MarqueeTextView tvDes3;

    @NonNull
    public final MarqueeTextView tvDes4;

    @NonNull
    public final MarqueeTextView tvDes5;

    @NonNull
    public final MarqueeTextView tvDes6;

    @NonNull
    public final TextView tvDiscountSale;

    /**
     * Same cast rule as the description fields, here for AdaptiveTextView under tv_name_1 to
     * tv_name_6.
     */
    @NonNull
    public final AdaptiveTextView tvName1;

    @NonNull
    public final AdaptiveTextView tvName2;

    @NonNull
    public final AdaptiveTextView tvName3;

    @NonNull
    public final AdaptiveTextView tvName4;

    @NonNull
    public final AdaptiveTextView tvName5;

    @NonNull
    public final AdaptiveTextView tvName6;

    @NonNull
    public final TextView tvPrice1;

    @NonNull
    public final TextView tvPrice2;

    @NonNull
    public final TextView tvPrice3;

    @NonNull
    public final TextView tvPrice4;

    @NonNull
    public final TextView tvPrice5;

    @NonNull
    public final TextView tvPrice6;

    @NonNull
    public final TextView tvPriceDis1;

    @NonNull
    public final TextView tvPriceDis2;

    @NonNull
    public final TextView tvPriceDis3;

    @NonNull
    public final TextView tvPriceDis4;

    @NonNull
    public final TextView tvPriceDis5;

    @NonNull
    public final TextView tvPriceDis6;

    @NonNull
    public final TextView tvPrivacyAgreement;

    @NonNull
    public final TextView tvVip;

    /**
     * Private, so only bind builds instances, and only after all 49 lookups have returned non-null
     * views. Many neighbouring parameters share a type, so bind's argument list must keep this
     * exact order: swapping, say, tvPrice2 and tvPriceDis2 would still compile and wire each field
     * to the wrong view.
     */
    private ActivityGooglePayPlanBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPay,
            @NonNull ImageView ivCheck1, @NonNull ImageView ivCheck2, @NonNull ImageView ivCheck3,
            @NonNull ImageView ivCheck4, @NonNull ImageView ivCheck5, @NonNull ImageView ivCheck6,
            @NonNull CardView layoutBottomPay, @NonNull LinearLayout layoutCloudVip,
            @NonNull RelativeLayout layoutNull, @NonNull RelativeLayout layoutPackage1,
            @NonNull RelativeLayout layoutPackage2, @NonNull RelativeLayout layoutPackage3,
            @NonNull RelativeLayout layoutPackage4, @NonNull RelativeLayout layoutPackage5,
            @NonNull RelativeLayout layoutPackage6, @NonNull LinearLayout layoutRow1,
            @NonNull LinearLayout layoutRow2, @NonNull ActivityActionbarBinding layoutTopView,
            @NonNull LinearLayout llDiscount, @NonNull View titleLeftLine, @NonNull View titleRightLine,
            @NonNull MarqueeTextView tvDes1, @NonNull MarqueeTextView tvDes2, @NonNull MarqueeTextView tvDes3,
            @NonNull MarqueeTextView tvDes4, @NonNull MarqueeTextView tvDes5, @NonNull MarqueeTextView tvDes6,
            @NonNull TextView tvDiscountSale, @NonNull AdaptiveTextView tvName1,
            @NonNull AdaptiveTextView tvName2, @NonNull AdaptiveTextView tvName3,
            @NonNull AdaptiveTextView tvName4, @NonNull AdaptiveTextView tvName5,
            @NonNull AdaptiveTextView tvName6, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
            @NonNull TextView tvPrice3, @NonNull TextView tvPrice4, @NonNull TextView tvPrice5,
            @NonNull TextView tvPrice6, @NonNull TextView tvPriceDis1, @NonNull TextView tvPriceDis2,
            @NonNull TextView tvPriceDis3, @NonNull TextView tvPriceDis4, @NonNull TextView tvPriceDis5,
            @NonNull TextView tvPriceDis6, @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.ivCheck1 = ivCheck1;
        this.ivCheck2 = ivCheck2;
        this.ivCheck3 = ivCheck3;
        this.ivCheck4 = ivCheck4;
        this.ivCheck5 = ivCheck5;
        this.ivCheck6 = ivCheck6;
        this.layoutBottomPay = layoutBottomPay;
        this.layoutCloudVip = layoutCloudVip;
        this.layoutNull = layoutNull;
        this.layoutPackage1 = layoutPackage1;
        this.layoutPackage2 = layoutPackage2;
        this.layoutPackage3 = layoutPackage3;
        this.layoutPackage4 = layoutPackage4;
        this.layoutPackage5 = layoutPackage5;
        this.layoutPackage6 = layoutPackage6;
        this.layoutRow1 = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.layoutTopView = layoutTopView;
        this.llDiscount = llDiscount;
        this.titleLeftLine = titleLeftLine;
        this.titleRightLine = titleRightLine;
        this.tvDes1 = tvDes1;
        this.tvDes2 = tvDes2;
        this.tvDes3 = tvDes3;
        this.tvDes4 = tvDes4;
        this.tvDes5 = tvDes5;
        this.tvDes6 = tvDes6;
        this.tvDiscountSale = tvDiscountSale;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvName5 = tvName5;
        this.tvName6 = tvName6;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
        this.tvPrice4 = tvPrice4;
        this.tvPrice5 = tvPrice5;
        this.tvPrice6 = tvPrice6;
        this.tvPriceDis1 = tvPriceDis1;
        this.tvPriceDis2 = tvPriceDis2;
        this.tvPriceDis3 = tvPriceDis3;
        this.tvPriceDis4 = tvPriceDis4;
        this.tvPriceDis5 = tvPriceDis5;
        this.tvPriceDis6 = tvPriceDis6;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvVip = tvVip;
    }

    /**
     * Returns the same RelativeLayout on every call; this is the view to pass to setContentView
     * when this layout fills an activity.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from the XML have nothing to
     * resolve against and the result stays unattached. This is the same as calling the
     * three-argument overload with null and false.
     */
    @NonNull
    public static ActivityGooglePayPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added with
     * parent.addView. When it is false, parent may be null or may serve only to supply layout
     * parameters.
     */
    @NonNull
    public static ActivityGooglePayPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attachment is wanted. LayoutInflater returns the parent instead
        // of the new view when it attaches, and bind needs the layout's own root. A non-null
        // parent still lets the root's layout parameters be created for that parent's type.
        View root = inflater.inflate(R.layout.activity_google_pay_plan, parent, false);
        // Attaching by hand after inflating gives the same tree as letting LayoutInflater attach,
        // while root keeps pointing at the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view surfaces here as bind's exception, and by then the root may already have
        // been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding from a view already inflated from activity_google_pay_plan; each ID is
     * searched from rootView down through its descendants. Returns only when all 49 lookups
     * succeed. Otherwise it throws NullPointerException naming the first missing ID.
     */
    @NonNull
    public static ActivityGooglePayPlanBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported by its ID.
        int id;
        // The labelled block lets any failed lookup jump to the error code after it with a single
        // break. The success path returns from inside the block, so the code after it runs only on
        // failure. The label and the later String missingId live in separate Java namespaces and
        // do not clash.
        missingId: {
            // id is assigned before each lookup so that, when a break occurs, it still holds the
            // ID that failed; the error message relies on this pairing.
            id = R.id.btn_pay;
            TextView btnPay = rootView.findViewById(id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.iv_check_1;
            ImageView ivCheck1 = rootView.findViewById(id);
            if (ivCheck1 == null) {
                break missingId;
            }

            id = R.id.iv_check_2;
            ImageView ivCheck2 = rootView.findViewById(id);
            if (ivCheck2 == null) {
                break missingId;
            }

            id = R.id.iv_check_3;
            ImageView ivCheck3 = rootView.findViewById(id);
            if (ivCheck3 == null) {
                break missingId;
            }

            id = R.id.iv_check_4;
            ImageView ivCheck4 = rootView.findViewById(id);
            if (ivCheck4 == null) {
                break missingId;
            }

            id = R.id.iv_check_5;
            ImageView ivCheck5 = rootView.findViewById(id);
            if (ivCheck5 == null) {
                break missingId;
            }

            id = R.id.iv_check_6;
            ImageView ivCheck6 = rootView.findViewById(id);
            if (ivCheck6 == null) {
                break missingId;
            }

            id = R.id.layout_bottom_pay;
            CardView layoutBottomPay = rootView.findViewById(id);
            if (layoutBottomPay == null) {
                break missingId;
            }

            id = R.id.layout_cloud_vip;
            LinearLayout layoutCloudVip = rootView.findViewById(id);
            if (layoutCloudVip == null) {
                break missingId;
            }

            id = R.id.layout_null;
            RelativeLayout layoutNull = rootView.findViewById(id);
            if (layoutNull == null) {
                break missingId;
            }

            id = R.id.layout_package_1;
            RelativeLayout layoutPackage1 = rootView.findViewById(id);
            if (layoutPackage1 == null) {
                break missingId;
            }

            id = R.id.layout_package_2;
            RelativeLayout layoutPackage2 = rootView.findViewById(id);
            if (layoutPackage2 == null) {
                break missingId;
            }

            id = R.id.layout_package_3;
            RelativeLayout layoutPackage3 = rootView.findViewById(id);
            if (layoutPackage3 == null) {
                break missingId;
            }

            id = R.id.layout_package_4;
            RelativeLayout layoutPackage4 = rootView.findViewById(id);
            if (layoutPackage4 == null) {
                break missingId;
            }

            id = R.id.layout_package_5;
            RelativeLayout layoutPackage5 = rootView.findViewById(id);
            if (layoutPackage5 == null) {
                break missingId;
            }

            id = R.id.layout_package_6;
            RelativeLayout layoutPackage6 = rootView.findViewById(id);
            if (layoutPackage6 == null) {
                break missingId;
            }

            id = R.id.layout_row_1;
            LinearLayout layoutRow1 = rootView.findViewById(id);
            if (layoutRow1 == null) {
                break missingId;
            }

            id = R.id.layout_row_2;
            LinearLayout layoutRow2 = rootView.findViewById(id);
            if (layoutRow2 == null) {
                break missingId;
            }

            // An included layout: it is found as a plain View by its root ID and then passed on to
            // build the nested binding below.
            id = R.id.layout_top_view;
            View layoutTopView = rootView.findViewById(id);
            if (layoutTopView == null) {
                break missingId;
            }
            // Built right after its own null check and before the remaining lookups, so if this
            // call throws, the lookups after it do not run.
            ActivityActionbarBinding binding_layoutTopView = ActivityActionbarBinding.bind(layoutTopView);

            id = R.id.ll_discount;
            LinearLayout llDiscount = rootView.findViewById(id);
            if (llDiscount == null) {
                break missingId;
            }

            id = R.id.title_left_line;
            View titleLeftLine = rootView.findViewById(id);
            if (titleLeftLine == null) {
                break missingId;
            }

            id = R.id.title_right_line;
            View titleRightLine = rootView.findViewById(id);
            if (titleRightLine == null) {
                break missingId;
            }

            id = R.id.tv_des_1;
            MarqueeTextView tvDes1 = rootView.findViewById(id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = R.id.tv_des_2;
            MarqueeTextView tvDes2 = rootView.findViewById(id);
            if (tvDes2 == null) {
                break missingId;
            }

            id = R.id.tv_des_3;
            MarqueeTextView tvDes3 = rootView.findViewById(id);
            if (tvDes3 == null) {
                break missingId;
            }

            id = R.id.tv_des_4;
            MarqueeTextView tvDes4 = rootView.findViewById(id);
            if (tvDes4 == null) {
                break missingId;
            }

            id = R.id.tv_des_5;
            MarqueeTextView tvDes5 = rootView.findViewById(id);
            if (tvDes5 == null) {
                break missingId;
            }

            id = R.id.tv_des_6;
            MarqueeTextView tvDes6 = rootView.findViewById(id);
            if (tvDes6 == null) {
                break missingId;
            }

            id = R.id.tv_discount_sale;
            TextView tvDiscountSale = rootView.findViewById(id);
            if (tvDiscountSale == null) {
                break missingId;
            }

            id = R.id.tv_name_1;
            AdaptiveTextView tvName1 = rootView.findViewById(id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tv_name_2;
            AdaptiveTextView tvName2 = rootView.findViewById(id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_name_3;
            AdaptiveTextView tvName3 = rootView.findViewById(id);
            if (tvName3 == null) {
                break missingId;
            }

            id = R.id.tv_name_4;
            AdaptiveTextView tvName4 = rootView.findViewById(id);
            if (tvName4 == null) {
                break missingId;
            }

            id = R.id.tv_name_5;
            AdaptiveTextView tvName5 = rootView.findViewById(id);
            if (tvName5 == null) {
                break missingId;
            }

            id = R.id.tv_name_6;
            AdaptiveTextView tvName6 = rootView.findViewById(id);
            if (tvName6 == null) {
                break missingId;
            }

            id = R.id.tv_price_1;
            TextView tvPrice1 = rootView.findViewById(id);
            if (tvPrice1 == null) {
                break missingId;
            }

            id = R.id.tv_price_2;
            TextView tvPrice2 = rootView.findViewById(id);
            if (tvPrice2 == null) {
                break missingId;
            }

            id = R.id.tv_price_3;
            TextView tvPrice3 = rootView.findViewById(id);
            if (tvPrice3 == null) {
                break missingId;
            }

            id = R.id.tv_price_4;
            TextView tvPrice4 = rootView.findViewById(id);
            if (tvPrice4 == null) {
                break missingId;
            }

            id = R.id.tv_price_5;
            TextView tvPrice5 = rootView.findViewById(id);
            if (tvPrice5 == null) {
                break missingId;
            }

            id = R.id.tv_price_6;
            TextView tvPrice6 = rootView.findViewById(id);
            if (tvPrice6 == null) {
                break missingId;
            }

            id = R.id.tv_price_dis_1;
            TextView tvPriceDis1 = rootView.findViewById(id);
            if (tvPriceDis1 == null) {
                break missingId;
            }

            id = R.id.tv_price_dis_2;
            TextView tvPriceDis2 = rootView.findViewById(id);
            if (tvPriceDis2 == null) {
                break missingId;
            }

            id = R.id.tv_price_dis_3;
            TextView tvPriceDis3 = rootView.findViewById(id);
            if (tvPriceDis3 == null) {
                break missingId;
            }

            id = R.id.tv_price_dis_4;
            TextView tvPriceDis4 = rootView.findViewById(id);
            if (tvPriceDis4 == null) {
                break missingId;
            }

            id = R.id.tv_price_dis_5;
            TextView tvPriceDis5 = rootView.findViewById(id);
            if (tvPriceDis5 == null) {
                break missingId;
            }

            id = R.id.tv_price_dis_6;
            TextView tvPriceDis6 = rootView.findViewById(id);
            if (tvPriceDis6 == null) {
                break missingId;
            }

            id = R.id.tv_privacy_agreement;
            TextView tvPrivacyAgreement = rootView.findViewById(id);
            if (tvPrivacyAgreement == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = rootView.findViewById(id);
            if (tvVip == null) {
                break missingId;
            }

            // The cast to RelativeLayout is the last check. It runs only after every lookup has
            // passed, so a wrong root type is reported as ClassCastException, not as a missing ID.
            return new ActivityGooglePayPlanBinding((RelativeLayout) rootView, btnPay, ivCheck1, ivCheck2, ivCheck3,
                    ivCheck4, ivCheck5, ivCheck6, layoutBottomPay, layoutCloudVip, layoutNull, layoutPackage1,
                    layoutPackage2, layoutPackage3, layoutPackage4, layoutPackage5, layoutPackage6, layoutRow1,
                    layoutRow2, binding_layoutTopView, llDiscount, titleLeftLine, titleRightLine, tvDes1, tvDes2,
                    tvDes3, tvDes4, tvDes5, tvDes6, tvDiscountSale, tvName1, tvName2, tvName3, tvName4, tvName5,
                    tvName6, tvPrice1, tvPrice2, tvPrice3, tvPrice4, tvPrice5, tvPrice6, tvPriceDis1, tvPriceDis2,
                    tvPriceDis3, tvPriceDis4, tvPriceDis5, tvPriceDis6, tvPrivacyAgreement, tvVip);
        }
        // Reached only through a break. Example: if tv_des_3 and tv_vip are both absent, lookups
        // stop at tv_des_3 and id holds R.id.tv_des_3. getResourceName gives the full name in
        // package:id/entry form, so the message ends in id/tv_des_3, and tv_vip is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see NullPointerException when a layout lacks a required view. Nothing is cached,
        // so a later bind on a corrected view starts over.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
