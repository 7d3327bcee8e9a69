/*
 * Binds the activity_scan_add_device layout to typed fields: a LinearLayout root with four
 * ImageViews, a LinearLayout, two FrameLayouts, a toolbar binding, a RelativeLayout and three
 * TextViews. inflate builds the tree and delegates to bind. bind looks up all twelve children in a
 * fixed order, throws naming the first absent id, and otherwise builds the instance through the
 * private constructor. The layout uses two distinct ids, tool_bar and toolbar: the first becomes
 * an ActivityActionbarBinding and the second stays a plain RelativeLayout, so the fields toolBar
 * and toolbar refer to different views.
 */
package com.elvifen.module_add_device.databinding;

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

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityScanAddDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind casts the supplied root to that type.
   */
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
   * A nested binding built from the tool_bar view; the toolbar's inner views are reached through
   * it.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  /**
   * A separate view under the id toolbar, held directly as a RelativeLayout and not wrapped like
   * toolBar.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCannotFindQrcode;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind once every lookup has returned a view, so all twelve fields are non-null.
   */
  private ActivityScanAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack1, @NonNull ImageView ivScanAnimation,
      @NonNull ImageView ivScanLight, @NonNull ImageView ivScanSelectPic,
      @NonNull LinearLayout layoutFunction, @NonNull FrameLayout layoutScan,
      @NonNull FrameLayout layoutScanRect, @NonNull ActivityActionbarBinding toolBar,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvCannotFindQrcode,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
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
    this.tvCannotFindQrcode = tvCannotFindQrcode;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_scan_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAddDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups run in this order; with ivScanLight and tv_tip both absent, the message names
      // ivScanLight.
      id = R.id.iv_back1;
      ImageView ivBack1 = (ImageView) rootView.findViewById(id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.ivScanAnimation;
      ImageView ivScanAnimation = (ImageView) rootView.findViewById(id);
      if (ivScanAnimation == null) {
        break missingId;
      }

      id = R.id.ivScanLight;
      ImageView ivScanLight = (ImageView) rootView.findViewById(id);
      if (ivScanLight == null) {
        break missingId;
      }

      id = R.id.ivScanSelectPic;
      ImageView ivScanSelectPic = (ImageView) rootView.findViewById(id);
      if (ivScanSelectPic == null) {
        break missingId;
      }

      id = R.id.layoutFunction;
      LinearLayout layoutFunction = (LinearLayout) rootView.findViewById(id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      FrameLayout layoutScan = (FrameLayout) rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.layout_scan_rect;
      FrameLayout layoutScanRect = (FrameLayout) rootView.findViewById(id);
      if (layoutScanRect == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // tool_bar is found as a plain View and handed to ActivityActionbarBinding.bind, which
      // resolves its own children.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cannot_find_qrcode;
      TextView tvCannotFindQrcode = (TextView) rootView.findViewById(id);
      if (tvCannotFindQrcode == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityScanAddDeviceBinding((LinearLayout) rootView, ivBack1, ivScanAnimation,
          ivScanLight, ivScanSelectPic, layoutFunction, layoutScan, layoutScanRect, binding_toolBar,
          toolbar, tvCannotFindQrcode, tvTip, tvTitle);
    }
    // id still names the first absent view, and its package:type/entry name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
