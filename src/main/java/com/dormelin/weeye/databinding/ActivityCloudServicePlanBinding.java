/*
 * Binds the views of the activity_cloud_service_plan layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate methods end in bind, and callers holding an
 * already inflated root can call bind directly. bind looks up every listed id in a fixed order and
 * wraps the tool_bar view in an ActivityActionbarBinding. It calls the private constructor only
 * when all lookups succeed. Fields are set once in the constructor and never reassigned, so a
 * binding reflects the view tree as it stood when bind ran.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

/**
 * Every public field holds a non-null view from the layout and none is optional, so a layout
 * lacking any of these ids cannot be bound at all.
 */
public final class ActivityCloudServicePlanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose RelativeLayout return type relies on the
   * cast bind applies to the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  /**
   * Unlike ivContinueCheck and ivProCheck, which are ImageViews, this field is a SwitchButton, so
   * code handling the three check views cannot treat them as one type.
   */
  @NonNull
  public final SwitchButton ivBaseCheck;

  @NonNull
  public final ImageView ivContinueCheck;

  @NonNull
  public final ImageView ivItem1;

  @NonNull
  public final ImageView ivItem2;

  @NonNull
  public final ImageView ivItem3;

  @NonNull
  public final ImageView ivItem4;

  @NonNull
  public final ImageView ivProCheck;

  @NonNull
  public final ConstraintLayout layout24Hour;

  @NonNull
  public final ConstraintLayout layoutBasicCloud;

  /**
   * A RelativeLayout here, while the select binding's field for the same R.id.layoutBottom is a
   * LinearLayout, so the two fields are not interchangeable.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutContinue;

  @NonNull
  public final ConstraintLayout layoutEvent;

  @NonNull
  public final LinearLayout line;

  /**
   * Holds a nested binding rather than a view; the view it wraps is the one found under
   * R.id.tool_bar.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvBaseDes;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvContinueDes;

  @NonNull
  public final TextView tvContinuePrice;

  @NonNull
  public final TextView tvContinueTitle;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvProDes;

  @NonNull
  public final TextView tvProPrice;

  @NonNull
  public final TextView tvProTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order must match the call at the end of bind, so adding a view means
   * changing both together.
   */
  private ActivityCloudServicePlanBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull SwitchButton ivBaseCheck,
      @NonNull ImageView ivContinueCheck, @NonNull ImageView ivItem1, @NonNull ImageView ivItem2,
      @NonNull ImageView ivItem3, @NonNull ImageView ivItem4, @NonNull ImageView ivProCheck,
      @NonNull ConstraintLayout layout24Hour, @NonNull ConstraintLayout layoutBasicCloud,
      @NonNull RelativeLayout layoutBottom, @NonNull ConstraintLayout layoutContinue,
      @NonNull ConstraintLayout layoutEvent, @NonNull LinearLayout line,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvBaseDes,
      @NonNull TextView tvBaseTitle, @NonNull TextView tvContinueDes,
      @NonNull TextView tvContinuePrice, @NonNull TextView tvContinueTitle,
      @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull TextView tvItem3,
      @NonNull TextView tvItem4, @NonNull TextView tvProDes, @NonNull TextView tvProPrice,
      @NonNull TextView tvProTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivBaseCheck = ivBaseCheck;
    this.ivContinueCheck = ivContinueCheck;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.ivItem3 = ivItem3;
    this.ivItem4 = ivItem4;
    this.ivProCheck = ivProCheck;
    this.layout24Hour = layout24Hour;
    this.layoutBasicCloud = layoutBasicCloud;
    this.layoutBottom = layoutBottom;
    this.layoutContinue = layoutContinue;
    this.layoutEvent = layoutEvent;
    this.line = line;
    this.toolBar = toolBar;
    this.tvBaseDes = tvBaseDes;
    this.tvBaseTitle = tvBaseTitle;
    this.tvContinueDes = tvContinueDes;
    this.tvContinuePrice = tvContinuePrice;
    this.tvContinueTitle = tvContinueTitle;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvProDes = tvProDes;
    this.tvProPrice = tvProPrice;
    this.tvProTitle = tvProTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudServicePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so those are dropped for this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudServicePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so the inflater returns the inflated
    // layout itself rather than the parent, which is what bind needs; the parent is still passed
    // so its layout parameters apply to the root. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_cloud_service_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudServicePlanBinding bind(@NonNull View rootView) {
    // Each step assigns this before searching, so a break leaves it holding the id of the first
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the exception below; the
    // block otherwise ends only through its return, so the code after it runs only on failure.
    missingId: {
      id = R.id.btn_subscribe;
      // findViewById searches rootView and all its descendants, so a view need not be a direct
      // child; a view of the wrong class passes the null check but fails the implicit cast with a
      // ClassCastException.
      TextView btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_base_check;
      SwitchButton ivBaseCheck = rootView.findViewById(id);
      if (ivBaseCheck == null) {
        break missingId;
      }

      id = R.id.iv_continue_check;
      ImageView ivContinueCheck = rootView.findViewById(id);
      if (ivContinueCheck == null) {
        break missingId;
      }

      id = R.id.iv_item_1;
      ImageView ivItem1 = rootView.findViewById(id);
      if (ivItem1 == null) {
        break missingId;
      }

      id = R.id.iv_item_2;
      ImageView ivItem2 = rootView.findViewById(id);
      if (ivItem2 == null) {
        break missingId;
      }

      id = R.id.iv_item_3;
      ImageView ivItem3 = rootView.findViewById(id);
      if (ivItem3 == null) {
        break missingId;
      }

      id = R.id.iv_item_4;
      ImageView ivItem4 = rootView.findViewById(id);
      if (ivItem4 == null) {
        break missingId;
      }

      id = R.id.iv_pro_check;
      ImageView ivProCheck = rootView.findViewById(id);
      if (ivProCheck == null) {
        break missingId;
      }

      id = R.id.layout_24_hour;
      ConstraintLayout layout24Hour = rootView.findViewById(id);
      if (layout24Hour == null) {
        break missingId;
      }

      id = R.id.layout_basic_cloud;
      ConstraintLayout layoutBasicCloud = rootView.findViewById(id);
      if (layoutBasicCloud == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_continue;
      ConstraintLayout layoutContinue = rootView.findViewById(id);
      if (layoutContinue == null) {
        break missingId;
      }

      id = R.id.layout_event;
      ConstraintLayout layoutEvent = rootView.findViewById(id);
      if (layoutEvent == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View because it is wrapped in its own binding class instead of being
      // stored directly.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // This method does not catch anything thrown by ActivityActionbarBinding.bind, so such an
      // exception passes through to the caller unchanged.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_base_des;
      TextView tvBaseDes = rootView.findViewById(id);
      if (tvBaseDes == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = rootView.findViewById(id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_continue_des;
      TextView tvContinueDes = rootView.findViewById(id);
      if (tvContinueDes == null) {
        break missingId;
      }

      id = R.id.tv_continue_price;
      TextView tvContinuePrice = rootView.findViewById(id);
      if (tvContinuePrice == null) {
        break missingId;
      }

      id = R.id.tv_continue_title;
      TextView tvContinueTitle = rootView.findViewById(id);
      if (tvContinueTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_1;
      TextView tvItem1 = rootView.findViewById(id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_2;
      TextView tvItem2 = rootView.findViewById(id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_3;
      TextView tvItem3 = rootView.findViewById(id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item_4;
      TextView tvItem4 = rootView.findViewById(id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_pro_des;
      TextView tvProDes = rootView.findViewById(id);
      if (tvProDes == null) {
        break missingId;
      }

      id = R.id.tv_pro_price;
      TextView tvProPrice = rootView.findViewById(id);
      if (tvProPrice == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = rootView.findViewById(id);
      if (tvProTitle == null) {
        break missingId;
      }

      // The cast limits bind to a root of class RelativeLayout; any other root throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityCloudServicePlanBinding((RelativeLayout) rootView, btnSubscribe,
          ivBaseCheck, ivContinueCheck, ivItem1, ivItem2, ivItem3, ivItem4, ivProCheck, layout24Hour,
          layoutBasicCloud, layoutBottom, layoutContinue, layoutEvent, line, binding_toolBar,
          tvBaseDes, tvBaseTitle, tvContinueDes, tvContinuePrice, tvContinueTitle, tvItem1, tvItem2,
          tvItem3, tvItem4, tvProDes, tvProPrice, tvProTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the missing view; if the id is not in rootView's resources, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
