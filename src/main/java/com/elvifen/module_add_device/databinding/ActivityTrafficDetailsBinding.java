/*
 * Gives the traffic details screen typed, final references to its views, including a progress bar,
 * the card and home rows, and the nested action-bar binding. Callers get an instance only through
 * inflate, which loads activity_traffic_details, or through bind on a view they already inflated.
 * bind resolves every id in a fixed order, builds the action-bar binding as soon as tool_bar is
 * found, and constructs the object only when all fifteen lookups succeed. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityTrafficDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the view passed to bind, cast to ConstraintLayout, so a root
   * of another type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final ProgressBar pbTrafficBar;

  @NonNull
  public final RelativeLayout rlEx;

  @NonNull
  public final RelativeLayout rlTraffic;

  /**
   * This is a nested binding over the included action bar rather than a plain View, so the bar's
   * children are reached through its fields.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvExTraffic;

  @NonNull
  public final TextView tvGetMoreTraffic;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvHaveTrafficTip;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTrafficNumber;

  /**
   * The constructor is private. Every field is set exactly once from the views bind has already
   * checked, so no field is ever null after construction.
   */
  private ActivityTrafficDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCopy, @NonNull LinearLayout llCard, @NonNull LinearLayout llHome,
      @NonNull ProgressBar pbTrafficBar, @NonNull RelativeLayout rlEx,
      @NonNull RelativeLayout rlTraffic, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvCardNumber, @NonNull TextView tvExTraffic,
      @NonNull TextView tvGetMoreTraffic, @NonNull TextView tvGoHome,
      @NonNull TextView tvHaveTrafficTip, @NonNull TextView tvLine, @NonNull TextView tvReceive,
      @NonNull TextView tvTrafficNumber) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.llCard = llCard;
    this.llHome = llHome;
    this.pbTrafficBar = pbTrafficBar;
    this.rlEx = rlEx;
    this.rlTraffic = rlTraffic;
    this.toolBar = toolBar;
    this.tvCardNumber = tvCardNumber;
    this.tvExTraffic = tvExTraffic;
    this.tvGetMoreTraffic = tvGetMoreTraffic;
    this.tvGoHome = tvGoHome;
    this.tvHaveTrafficTip = tvHaveTrafficTip;
    this.tvLine = tvLine;
    this.tvReceive = tvReceive;
    this.tvTrafficNumber = tvTrafficNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling the three-argument form with a null parent and no
    // attach, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root.
    // Attaching is done separately, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_traffic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the error path, so the block can end only by
    // returning a complete binding. For example, a missing pb_traffic_bar is reported even if
    // later ids like tv_line are also absent.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.pb_traffic_bar;
      ProgressBar pbTrafficBar = rootView.findViewById(id);
      if (pbTrafficBar == null) {
        break missingId;
      }

      id = R.id.rl_ex;
      RelativeLayout rlEx = rootView.findViewById(id);
      if (rlEx == null) {
        break missingId;
      }

      id = R.id.rl_traffic;
      RelativeLayout rlTraffic = rootView.findViewById(id);
      if (rlTraffic == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // This is built right after the null check on tool_bar, so it never receives a null view.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_card_number;
      TextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_ex_traffic;
      TextView tvExTraffic = rootView.findViewById(id);
      if (tvExTraffic == null) {
        break missingId;
      }

      id = R.id.tv_get_more_traffic;
      TextView tvGetMoreTraffic = rootView.findViewById(id);
      if (tvGetMoreTraffic == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      TextView tvGoHome = rootView.findViewById(id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_have_traffic_tip;
      TextView tvHaveTrafficTip = rootView.findViewById(id);
      if (tvHaveTrafficTip == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_traffic_number;
      TextView tvTrafficNumber = rootView.findViewById(id);
      if (tvTrafficNumber == null) {
        break missingId;
      }

      return new ActivityTrafficDetailsBinding((ConstraintLayout) rootView, ivCopy, llCard, llHome,
          pbTrafficBar, rlEx, rlTraffic, binding_toolBar, tvCardNumber, tvExTraffic,
          tvGetMoreTraffic, tvGoHome, tvHaveTrafficTip, tvLine, tvReceive, tvTrafficNumber);
    }
    // This is reached only by a break. The id left from the failed lookup is turned into a
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
