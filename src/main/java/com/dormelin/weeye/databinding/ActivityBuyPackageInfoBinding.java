/*
 * Gives typed access to every view in the activity_buy_package_info layout, so callers can use
 * them without looking up IDs themselves. Both inflate overloads create the view tree and then
 * hand its root to bind. bind finds each required view by ID, in a fixed order, and wraps the
 * included action-bar view in its own ActivityActionbarBinding. If any lookup comes back null,
 * bind skips construction and throws, naming the ID that was missing. Every field is final and set
 * once by the private constructor, so a binding never changes after bind returns it.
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
 * Instances come only from bind, directly or through inflate, so every public field holds a view
 * from the same inflated tree as rootView.
 */
public final class ActivityBuyPackageInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first view bind looks up; if it is absent, the error names btn_pay before any other ID is
   * tried.
   */
  @NonNull
  public final TextView btnPay;

  /**
   * ivCheck1 through ivCheck8, like the layoutPackage, tvName, tvPrice, tvPriceDis and tvDes
   * groups below, are parallel fields numbered 1 to 8, each bound to the ID with the same number
   * suffix.
   */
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
  public final ImageView ivCheck7;

  @NonNull
  public final ImageView ivCheck8;

  /**
   * Typed as a CardView, so the layout must declare layout_bottom_pay with a matching view class,
   * or the assignment in bind fails at run time.
   */
  @NonNull
  public final CardView layoutBottomPay;

  /**
   * One of three LinearLayout containers (with layoutFiveDevice and llDiscount) that bind requires
   * alongside the numbered groups.
   */
  @NonNull
  public final LinearLayout layoutCloudVip;

  @NonNull
  public final LinearLayout layoutFiveDevice;

  /**
   * Eight RelativeLayout containers, looked up one after another in bind from layout_package_1 to
   * layout_package_8.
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
  public final RelativeLayout layoutPackage7;

  @NonNull
  public final RelativeLayout layoutPackage8;

  /**
   * Four LinearLayout rows, which bind finds separately from the eight package containers and
   * without checking how they nest.
   */
  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutRow3;

  @NonNull
  public final LinearLayout layoutRow4;

  /**
   * Not a View but a nested binding, created by passing the view found under layout_top_view to
   * ActivityActionbarBinding.bind; its root is that included view.
   */
  @NonNull
  public final ActivityActionbarBinding layoutTopView;

  @NonNull
  public final LinearLayout llDiscount;

  /**
   * Held as a plain View, so the layout may declare any view class for title_left_line and
   * title_right_line.
   */
  @NonNull
  public final View titleLeftLine;

  @NonNull
  public final View titleRightLine;

  /**
   * The eight tvCloud fields are plain TextViews, found in bind in alphabetical order of their
   * resource IDs.
   */
  @NonNull
  public final TextView tvCloud24hSafeGuard;

  @NonNull
  public final TextView tvCloudEncryptedUploading;

  @NonNull
  public final TextView tvCloudLookBackAnytime;

  @NonNull
  public final TextView tvCloudMultiplePrivacyGuarantees;

  @NonNull
  public final TextView tvCloudOneClickSave;

  @NonNull
  public final TextView tvCloudRealTimeMonitoring;

  @NonNull
  public final TextView tvCloudStorage;

  @NonNull
  public final TextView tvCloudUnlimitedStorageSpace;

  /**
   * MarqueeTextView is a widget from the shared base module, so tv_des_1 to tv_des_8 must be
   * declared with that class in the layout.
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
  public final MarqueeTextView tvDes7;

  @NonNull
  public final MarqueeTextView tvDes8;

  /**
   * The name is derived from the tv_discount_salse resource ID and must stay in step with it.
   */
  @NonNull
  public final TextView tvDiscountSalse;

  /**
   * AdaptiveTextView also comes from the base module; tv_name_1 to tv_name_8 must be declared with
   * that class.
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
  public final AdaptiveTextView tvName7;

  @NonNull
  public final AdaptiveTextView tvName8;

  /**
   * Eight price TextViews, each bound to the tv_price ID with the same number suffix.
   */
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
  public final TextView tvPrice7;

  @NonNull
  public final TextView tvPrice8;

  /**
   * A second set of eight TextViews, bound to the tv_price_dis IDs, kept apart from the tvPrice
   * set.
   */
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
  public final TextView tvPriceDis7;

  @NonNull
  public final TextView tvPriceDis8;

  @NonNull
  public final TextView tvPrivacyAgreement;

  /**
   * The last field bind fills, bound to tv_vip.
   */
  @NonNull
  public final TextView tvVip;

  /**
   * Private, so the only way to build an instance is through bind, whose null checks make every
   * argument non-null. The parameters are positional and many share a type, so if two same-typed
   * arguments are swapped here or at the call in bind, it still compiles but wires the wrong views
   * to the fields.
   */
  private ActivityBuyPackageInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPay,
      @NonNull ImageView ivCheck1, @NonNull ImageView ivCheck2, @NonNull ImageView ivCheck3,
      @NonNull ImageView ivCheck4, @NonNull ImageView ivCheck5, @NonNull ImageView ivCheck6,
      @NonNull ImageView ivCheck7, @NonNull ImageView ivCheck8, @NonNull CardView layoutBottomPay,
      @NonNull LinearLayout layoutCloudVip, @NonNull LinearLayout layoutFiveDevice,
      @NonNull RelativeLayout layoutPackage1, @NonNull RelativeLayout layoutPackage2,
      @NonNull RelativeLayout layoutPackage3, @NonNull RelativeLayout layoutPackage4,
      @NonNull RelativeLayout layoutPackage5, @NonNull RelativeLayout layoutPackage6,
      @NonNull RelativeLayout layoutPackage7, @NonNull RelativeLayout layoutPackage8,
      @NonNull LinearLayout layoutRow1, @NonNull LinearLayout layoutRow2,
      @NonNull LinearLayout layoutRow3, @NonNull LinearLayout layoutRow4,
      @NonNull ActivityActionbarBinding layoutTopView, @NonNull LinearLayout llDiscount,
      @NonNull View titleLeftLine, @NonNull View titleRightLine,
      @NonNull TextView tvCloud24hSafeGuard, @NonNull TextView tvCloudEncryptedUploading,
      @NonNull TextView tvCloudLookBackAnytime,
      @NonNull TextView tvCloudMultiplePrivacyGuarantees, @NonNull TextView tvCloudOneClickSave,
      @NonNull TextView tvCloudRealTimeMonitoring, @NonNull TextView tvCloudStorage,
      @NonNull TextView tvCloudUnlimitedStorageSpace, @NonNull MarqueeTextView tvDes1,
      @NonNull MarqueeTextView tvDes2, @NonNull MarqueeTextView tvDes3,
      @NonNull MarqueeTextView tvDes4, @NonNull MarqueeTextView tvDes5,
      @NonNull MarqueeTextView tvDes6, @NonNull MarqueeTextView tvDes7,
      @NonNull MarqueeTextView tvDes8, @NonNull TextView tvDiscountSalse,
      @NonNull AdaptiveTextView tvName1, @NonNull AdaptiveTextView tvName2,
      @NonNull AdaptiveTextView tvName3, @NonNull AdaptiveTextView tvName4,
      @NonNull AdaptiveTextView tvName5, @NonNull AdaptiveTextView tvName6,
      @NonNull AdaptiveTextView tvName7, @NonNull AdaptiveTextView tvName8,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3,
      @NonNull TextView tvPrice4, @NonNull TextView tvPrice5, @NonNull TextView tvPrice6,
      @NonNull TextView tvPrice7, @NonNull TextView tvPrice8, @NonNull TextView tvPriceDis1,
      @NonNull TextView tvPriceDis2, @NonNull TextView tvPriceDis3, @NonNull TextView tvPriceDis4,
      @NonNull TextView tvPriceDis5, @NonNull TextView tvPriceDis6, @NonNull TextView tvPriceDis7,
      @NonNull TextView tvPriceDis8, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvVip) {
    // Plain field stores with no further work; the tree was already built and searched before this
    // runs.
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivCheck4 = ivCheck4;
    this.ivCheck5 = ivCheck5;
    this.ivCheck6 = ivCheck6;
    this.ivCheck7 = ivCheck7;
    this.ivCheck8 = ivCheck8;
    this.layoutBottomPay = layoutBottomPay;
    this.layoutCloudVip = layoutCloudVip;
    this.layoutFiveDevice = layoutFiveDevice;
    this.layoutPackage1 = layoutPackage1;
    this.layoutPackage2 = layoutPackage2;
    this.layoutPackage3 = layoutPackage3;
    this.layoutPackage4 = layoutPackage4;
    this.layoutPackage5 = layoutPackage5;
    this.layoutPackage6 = layoutPackage6;
    this.layoutPackage7 = layoutPackage7;
    this.layoutPackage8 = layoutPackage8;
    this.layoutRow1 = layoutRow1;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.layoutRow4 = layoutRow4;
    this.layoutTopView = layoutTopView;
    this.llDiscount = llDiscount;
    this.titleLeftLine = titleLeftLine;
    this.titleRightLine = titleRightLine;
    this.tvCloud24hSafeGuard = tvCloud24hSafeGuard;
    this.tvCloudEncryptedUploading = tvCloudEncryptedUploading;
    this.tvCloudLookBackAnytime = tvCloudLookBackAnytime;
    this.tvCloudMultiplePrivacyGuarantees = tvCloudMultiplePrivacyGuarantees;
    this.tvCloudOneClickSave = tvCloudOneClickSave;
    this.tvCloudRealTimeMonitoring = tvCloudRealTimeMonitoring;
    this.tvCloudStorage = tvCloudStorage;
    this.tvCloudUnlimitedStorageSpace = tvCloudUnlimitedStorageSpace;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvDes4 = tvDes4;
    this.tvDes5 = tvDes5;
    this.tvDes6 = tvDes6;
    this.tvDes7 = tvDes7;
    this.tvDes8 = tvDes8;
    this.tvDiscountSalse = tvDiscountSalse;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvName6 = tvName6;
    this.tvName7 = tvName7;
    this.tvName8 = tvName8;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvPrice5 = tvPrice5;
    this.tvPrice6 = tvPrice6;
    this.tvPrice7 = tvPrice7;
    this.tvPrice8 = tvPrice8;
    this.tvPriceDis1 = tvPriceDis1;
    this.tvPriceDis2 = tvPriceDis2;
    this.tvPriceDis3 = tvPriceDis3;
    this.tvPriceDis4 = tvPriceDis4;
    this.tvPriceDis5 = tvPriceDis5;
    this.tvPriceDis6 = tvPriceDis6;
    this.tvPriceDis7 = tvPriceDis7;
    this.tvPriceDis8 = tvPriceDis8;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvVip = tvVip;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which is safe because bind has
   * already cast the root to that class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for when there is no parent: with a null parent and attach false, the inflater gives
   * the layout's root no parent-generated LayoutParams, so whoever adds the view later, for
   * example through setContentView, supplies them.
   */
  @NonNull
  public static ActivityBuyPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller must pass a non-null parent whenever attachToParent is true, because the addView
   * call dereferences it.
   */
  @NonNull
  public static ActivityBuyPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. Passing the parent still lets the inflater build
    // LayoutParams for it, and the call returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_buy_package_info, parent, false);
    // Attaches by hand only after inflating, so root stays the layout's root whichever way the
    // flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Searches the whole tree under rootView once per field, in the order the fields are declared.
   * findViewById returns a generic type, so a view whose class does not match its field's type
   * raises ClassCastException at that step instead of the missing-ID error.
   */
  @NonNull
  public static ActivityBuyPackageInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a break leaves the block, the code after it
    // knows which view was missing.
    int id;
    // A labeled block used as a single exit: any break skips the return at its end and jumps
    // straight to the error path below.
    missingId: {
      // The pattern repeated for every field: set id first, then look it up, then break on null.
      // Reordering those steps would make the error report the wrong ID.
      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      // The eight check images are looked up one by one; a break at, say, iv_check_5 means checks
      // 1 to 4 were found and 6 to 8 were never searched.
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

      id = R.id.iv_check_7;
      ImageView ivCheck7 = rootView.findViewById(id);
      if (ivCheck7 == null) {
        break missingId;
      }

      id = R.id.iv_check_8;
      ImageView ivCheck8 = rootView.findViewById(id);
      if (ivCheck8 == null) {
        break missingId;
      }

      // The lookup must return a CardView; a different class under this ID fails on the cast, not
      // the null check.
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

      id = R.id.layout_five_device;
      LinearLayout layoutFiveDevice = rootView.findViewById(id);
      if (layoutFiveDevice == null) {
        break missingId;
      }

      // The package containers come next, from layout_package_1 to layout_package_8, each
      // required.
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

      id = R.id.layout_package_7;
      RelativeLayout layoutPackage7 = rootView.findViewById(id);
      if (layoutPackage7 == null) {
        break missingId;
      }

      id = R.id.layout_package_8;
      RelativeLayout layoutPackage8 = rootView.findViewById(id);
      if (layoutPackage8 == null) {
        break missingId;
      }

      // The four row containers are looked up independently; nothing here checks that the package
      // containers sit inside them.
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

      id = R.id.layout_row_3;
      LinearLayout layoutRow3 = rootView.findViewById(id);
      if (layoutRow3 == null) {
        break missingId;
      }

      id = R.id.layout_row_4;
      LinearLayout layoutRow4 = rootView.findViewById(id);
      if (layoutRow4 == null) {
        break missingId;
      }

      // Found as a plain View because the typed object wanted is the nested binding built from it
      // just below.
      id = R.id.layout_top_view;
      View layoutTopView = rootView.findViewById(id);
      if (layoutTopView == null) {
        break missingId;
      }
      // Runs only once the included view is known to be present; whatever
      // ActivityActionbarBinding.bind throws is not caught here and leaves this method without
      // going through the missing-ID path.
      ActivityActionbarBinding binding_layoutTopView = ActivityActionbarBinding.bind(layoutTopView);

      id = R.id.ll_discount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      // Both title lines are plain Views, so only their presence is checked, not their class.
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

      // The eight cloud text lookups follow the same alphabetical order as their field
      // declarations.
      id = R.id.tv_cloud_24h_safe_guard;
      TextView tvCloud24hSafeGuard = rootView.findViewById(id);
      if (tvCloud24hSafeGuard == null) {
        break missingId;
      }

      id = R.id.tv_cloud_encrypted_uploading;
      TextView tvCloudEncryptedUploading = rootView.findViewById(id);
      if (tvCloudEncryptedUploading == null) {
        break missingId;
      }

      id = R.id.tv_cloud_look_back_anytime;
      TextView tvCloudLookBackAnytime = rootView.findViewById(id);
      if (tvCloudLookBackAnytime == null) {
        break missingId;
      }

      id = R.id.tv_cloud_multiple_privacy_guarantees;
      TextView tvCloudMultiplePrivacyGuarantees = rootView.findViewById(id);
      if (tvCloudMultiplePrivacyGuarantees == null) {
        break missingId;
      }

      id = R.id.tv_cloud_one_click_save;
      TextView tvCloudOneClickSave = rootView.findViewById(id);
      if (tvCloudOneClickSave == null) {
        break missingId;
      }

      id = R.id.tv_cloud_real_time_monitoring;
      TextView tvCloudRealTimeMonitoring = rootView.findViewById(id);
      if (tvCloudRealTimeMonitoring == null) {
        break missingId;
      }

      id = R.id.tv_cloud_storage;
      TextView tvCloudStorage = rootView.findViewById(id);
      if (tvCloudStorage == null) {
        break missingId;
      }

      id = R.id.tv_cloud_unlimited_storage_space;
      TextView tvCloudUnlimitedStorageSpace = rootView.findViewById(id);
      if (tvCloudUnlimitedStorageSpace == null) {
        break missingId;
      }

      // Each tv_des view is assigned to a MarqueeTextView local, so the class in the layout must
      // match as well as the ID.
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

      id = R.id.tv_des_7;
      MarqueeTextView tvDes7 = rootView.findViewById(id);
      if (tvDes7 == null) {
        break missingId;
      }

      id = R.id.tv_des_8;
      MarqueeTextView tvDes8 = rootView.findViewById(id);
      if (tvDes8 == null) {
        break missingId;
      }

      // Looked up between the tvDes and tvName groups, following the alphabetical order of the
      // IDs.
      id = R.id.tv_discount_salse;
      TextView tvDiscountSalse = rootView.findViewById(id);
      if (tvDiscountSalse == null) {
        break missingId;
      }

      // Each tv_name view must be an AdaptiveTextView, for the same reason as the marquee lookups
      // above.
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

      id = R.id.tv_name_7;
      AdaptiveTextView tvName7 = rootView.findViewById(id);
      if (tvName7 == null) {
        break missingId;
      }

      id = R.id.tv_name_8;
      AdaptiveTextView tvName8 = rootView.findViewById(id);
      if (tvName8 == null) {
        break missingId;
      }

      // The eight price lookups; for example, a layout lacking tv_price_3 stops the search here
      // after tv_price_1 and tv_price_2 succeed.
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

      id = R.id.tv_price_7;
      TextView tvPrice7 = rootView.findViewById(id);
      if (tvPrice7 == null) {
        break missingId;
      }

      id = R.id.tv_price_8;
      TextView tvPrice8 = rootView.findViewById(id);
      if (tvPrice8 == null) {
        break missingId;
      }

      // The discounted-price set is searched only after all eight plain price views were found.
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

      id = R.id.tv_price_dis_7;
      TextView tvPriceDis7 = rootView.findViewById(id);
      if (tvPriceDis7 == null) {
        break missingId;
      }

      id = R.id.tv_price_dis_8;
      TextView tvPriceDis8 = rootView.findViewById(id);
      if (tvPriceDis8 == null) {
        break missingId;
      }

      // Second-to-last lookup; once it and tv_vip succeed, every required view is present.
      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      // The final check; passing it leads straight to construction.
      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup succeeds, so a layout
      // with a different root class fails with ClassCastException here instead of the missing-ID
      // error. The argument order must match the constructor's parameter list exactly.
      return new ActivityBuyPackageInfoBinding((RelativeLayout) rootView, btnPay, ivCheck1,
          ivCheck2, ivCheck3, ivCheck4, ivCheck5, ivCheck6, ivCheck7, ivCheck8, layoutBottomPay,
          layoutCloudVip, layoutFiveDevice, layoutPackage1, layoutPackage2, layoutPackage3,
          layoutPackage4, layoutPackage5, layoutPackage6, layoutPackage7, layoutPackage8,
          layoutRow1, layoutRow2, layoutRow3, layoutRow4, binding_layoutTopView, llDiscount,
          titleLeftLine, titleRightLine, tvCloud24hSafeGuard, tvCloudEncryptedUploading,
          tvCloudLookBackAnytime, tvCloudMultiplePrivacyGuarantees, tvCloudOneClickSave,
          tvCloudRealTimeMonitoring, tvCloudStorage, tvCloudUnlimitedStorageSpace, tvDes1, tvDes2,
          tvDes3, tvDes4, tvDes5, tvDes6, tvDes7, tvDes8, tvDiscountSalse, tvName1, tvName2, tvName3,
          tvName4, tvName5, tvName6, tvName7, tvName8, tvPrice1, tvPrice2, tvPrice3, tvPrice4,
          tvPrice5, tvPrice6, tvPrice7, tvPrice8, tvPriceDis1, tvPriceDis2, tvPriceDis3, tvPriceDis4,
          tvPriceDis5, tvPriceDis6, tvPriceDis7, tvPriceDis8, tvPrivacyAgreement, tvVip);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing tv_vip is reported with a name ending in id/tv_vip
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a layout
    // missing a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
