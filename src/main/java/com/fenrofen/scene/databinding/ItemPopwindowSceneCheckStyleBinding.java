/*
 * Binds the item_popwindow_scene_check_style layout: two RelativeLayouts, layoutSelectBg and
 * layoutSelectColor, two ImageViews and a ViewPager, under a LinearLayout root. An instance exists
 * only after bind has found all five ids in the order icon_style_color, icon_style_pic,
 * layout_select_bg, layout_select_color, viewPager. Each inflate method first creates the tree and
 * then calls bind.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenrofen.scene.R;

public final class ItemPopwindowSceneCheckStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconStyleColor;

  @NonNull
  public final ImageView iconStylePic;

  @NonNull
  public final RelativeLayout layoutSelectBg;

  @NonNull
  public final RelativeLayout layoutSelectColor;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the public fields can be relied on as non-null: bind calls this only after every
   * lookup succeeds.
   */
  private ItemPopwindowSceneCheckStyleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconStyleColor, @NonNull ImageView iconStylePic,
      @NonNull RelativeLayout layoutSelectBg, @NonNull RelativeLayout layoutSelectColor,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.iconStyleColor = iconStyleColor;
    this.iconStylePic = iconStylePic;
    this.layoutSelectBg = layoutSelectBg;
    this.layoutSelectColor = layoutSelectColor;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopwindowSceneCheckStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopwindowSceneCheckStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent supplies only layout params and the returned
    // view is this layout's root.
    View root = inflater.inflate(R.layout.item_popwindow_scene_check_style, parent, false);
    // When attaching, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing id. rootView must also be a
   * LinearLayout, or the final cast throws a ClassCastException.
   */
  @NonNull
  public static ItemPopwindowSceneCheckStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_style_color;
      ImageView iconStyleColor = rootView.findViewById(id);
      if (iconStyleColor == null) {
        break missingId;
      }

      id = R.id.icon_style_pic;
      ImageView iconStylePic = rootView.findViewById(id);
      if (iconStylePic == null) {
        break missingId;
      }

      id = R.id.layout_select_bg;
      RelativeLayout layoutSelectBg = rootView.findViewById(id);
      if (layoutSelectBg == null) {
        break missingId;
      }

      id = R.id.layout_select_color;
      RelativeLayout layoutSelectColor = rootView.findViewById(id);
      if (layoutSelectColor == null) {
        break missingId;
      }

      // This layout uses the id viewPager, not the view_pager id of fragment_device_scene. These
      // are distinct ids, so a lookup by one does not find a view tagged with the other.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ItemPopwindowSceneCheckStyleBinding((LinearLayout) rootView, iconStyleColor,
          iconStylePic, layoutSelectBg, layoutSelectColor, viewPager);
    }
    // At this point id holds the id that failed, and its resource name becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
