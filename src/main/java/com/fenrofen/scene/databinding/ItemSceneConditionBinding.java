/*
 * Wraps one condition row of the scene editor: a LinearLayout root holding a SwipeLayout, a
 * RelativeLayout, a device-selection LinearLayout, two ImageView widgets and three TextView
 * widgets. bind searches the root's tree for the eight children in a fixed order, and both inflate
 * overloads funnel into it. If every child is found, they are stored in final public fields; if
 * one is absent, construction stops with a NullPointerException naming that ID.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.scene.R;

public final class ItemSceneConditionBinding implements ViewBinding {
  /**
   * The view passed to bind; every child field below lies somewhere inside its tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final TextView display;

  @NonNull
  public final ImageView iconStyle;

  @NonNull
  public final RelativeLayout layoutRl;

  @NonNull
  public final LinearLayout layoutSelectDevice;

  /**
   * Custom swipe container from the base module; bind only requires that a view with the
   * swipe_layout ID exists and is of this type.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView timing;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ItemSceneConditionBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow2,
      @NonNull TextView display, @NonNull ImageView iconStyle, @NonNull RelativeLayout layoutRl,
      @NonNull LinearLayout layoutSelectDevice, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView timing, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.display = display;
    this.iconStyle = iconStyle;
    this.layoutRl = layoutRl;
    this.layoutSelectDevice = layoutSelectDevice;
    this.swipeLayout = swipeLayout;
    this.timing = timing;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root even when a parent is given;
    // addView then attaches it only if the caller asked.
    View root = inflater.inflate(R.layout.item_scene_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneConditionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // findViewById searches the root and its descendants; each null result exits this block early,
    // leaving id at the failing ID.
    missingId: {
      id = R.id.arrow2;
      ImageView arrow2 = rootView.findViewById(id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.display;
      TextView display = rootView.findViewById(id);
      if (display == null) {
        break missingId;
      }

      id = R.id.icon_style;
      ImageView iconStyle = rootView.findViewById(id);
      if (iconStyle == null) {
        break missingId;
      }

      id = R.id.layout_rl;
      RelativeLayout layoutRl = rootView.findViewById(id);
      if (layoutRl == null) {
        break missingId;
      }

      id = R.id.layout_select_device;
      LinearLayout layoutSelectDevice = rootView.findViewById(id);
      if (layoutSelectDevice == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.timing;
      TextView timing = rootView.findViewById(id);
      if (timing == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, otherwise ClassCastException.
      return new ItemSceneConditionBinding((LinearLayout) rootView, arrow2, display, iconStyle,
          layoutRl, layoutSelectDevice, swipeLayout, timing, tvDelete);
    }
    // Reached only through a break, so id names the first absent view in lookup order, for example
    // arrow2 if both arrow2 and tv_delete are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
