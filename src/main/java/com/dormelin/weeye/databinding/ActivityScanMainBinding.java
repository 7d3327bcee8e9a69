/*
 * Holds typed references to the views of a layout rooted at a LinearLayout, so callers read fields
 * instead of repeating lookups. Both inflate methods build the view tree from
 * R.layout.activity_scan_main and pass its root to bind. bind looks up each required child by id
 * in a fixed order and throws on the first one that is absent. The included action bar comes back
 * as an ActivityActionbarBinding rather than a plain view. Instances come only from bind, and
 * every field is final, so a binding never changes after it is created.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityScanMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivScanAnimation;

  @NonNull
  public final ImageView ivScanLight;

  @NonNull
  public final ImageView ivScanSelectPic;

  @NonNull
  public final LinearLayout layoutFunction;

  @NonNull
  public final FrameLayout layoutScan;

  @NonNull
  public final FrameLayout layoutScanRect;

  /**
   * toolBar (id tool_bar) and toolbar (id toolbar) are separate members whose names differ only in
   * case: this one holds a nested binding, while the next is a plain RelativeLayout.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityScanMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack1,
      @NonNull ImageView ivScanAnimation, @NonNull ImageView ivScanLight,
      @NonNull ImageView ivScanSelectPic, @NonNull LinearLayout layoutFunction,
      @NonNull FrameLayout layoutScan, @NonNull FrameLayout layoutScanRect,
      @NonNull ActivityActionbarBinding toolBar, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack1 = ivBack1;
    this.ivScanAnimation = ivScanAnimation;
    this.ivScanLight = ivScanLight;
    this.ivScanSelectPic = ivScanSelectPic;
    this.layoutFunction = layoutFunction;
    this.layoutScan = layoutScan;
    this.layoutScanRect = layoutScanRect;
    this.toolBar = toolBar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
    // call returns the inflated root. With true, LayoutInflater would return the parent instead,
    // which bind could not use.
    View root = inflater.inflate(R.layout.activity_scan_main, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back1;
      ImageView ivBack1 = rootView.findViewById(id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.ivScanAnimation;
      ImageView ivScanAnimation = rootView.findViewById(id);
      if (ivScanAnimation == null) {
        break missingId;
      }

      id = R.id.ivScanLight;
      ImageView ivScanLight = rootView.findViewById(id);
      if (ivScanLight == null) {
        break missingId;
      }

      id = R.id.ivScanSelectPic;
      ImageView ivScanSelectPic = rootView.findViewById(id);
      if (ivScanSelectPic == null) {
        break missingId;
      }

      id = R.id.layoutFunction;
      LinearLayout layoutFunction = rootView.findViewById(id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      FrameLayout layoutScan = rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.layout_scan_rect;
      FrameLayout layoutScanRect = rootView.findViewById(id);
      if (layoutScanRect == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The tool_bar view is wrapped in its own binding straight away, and the toolBar field holds
      // that binding, not the raw view.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even after every lookup has passed.
      return new ActivityScanMainBinding((LinearLayout) rootView, ivBack1, ivScanAnimation,
          ivScanLight, ivScanSelectPic, layoutFunction, layoutScan, layoutScanRect,
          binding_toolBar, toolbar, tvTitle);
    }
    // Reached only through a break, so id holds the first absent view in lookup order. For
    // example, if both toolbar and tv_title were missing, toolbar is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
