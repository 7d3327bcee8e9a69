/*
 * Binds the activity_scan_add_des layout to public final fields: a RelativeLayout root with two
 * ImageViews, a LinearLayout, a toolbar binding and three TextViews. Both inflate overloads
 * produce the tree from that layout and end in bind. bind resolves the seven children in a fixed
 * order and either throws for the first absent one or builds the instance, so no field is ever
 * left null. bind can also be pointed at an existing tree with the same ids.
 */
package com.elvifen.module_add_device.databinding;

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

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityScanAddDesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows its type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlaySound;

  @NonNull
  public final ImageView ivScanDes;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvCannotFindQrcode;

  @NonNull
  public final TextView tvScanAdd;

  @NonNull
  public final TextView tvScanAddDes;

  /**
   * Private so that bind, after all lookups succeed, is the only way an instance is made.
   */
  private ActivityScanAddDesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlaySound, @NonNull ImageView ivScanDes,
      @NonNull LinearLayout layoutScan, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvCannotFindQrcode, @NonNull TextView tvScanAdd,
      @NonNull TextView tvScanAddDes) {
    this.rootView = rootView;
    this.ivPlaySound = ivPlaySound;
    this.ivScanDes = ivScanDes;
    this.layoutScan = layoutScan;
    this.toolBar = toolBar;
    this.tvCannotFindQrcode = tvCannotFindQrcode;
    this.tvScanAdd = tvScanAdd;
    this.tvScanAddDes = tvScanAddDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanAddDesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanAddDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching happens in the explicit addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_add_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAddDesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Order matters only for errors: with iv_scan_des and tv_scan_add both absent, the message
      // names iv_scan_des.
      id = R.id.iv_play_sound;
      ImageView ivPlaySound = (ImageView) rootView.findViewById(id);
      if (ivPlaySound == null) {
        break missingId;
      }

      id = R.id.iv_scan_des;
      ImageView ivScanDes = (ImageView) rootView.findViewById(id);
      if (ivScanDes == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      LinearLayout layoutScan = (LinearLayout) rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Only the toolbar gets a nested binding; its inner views are resolved by
      // ActivityActionbarBinding.bind.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_cannot_find_qrcode;
      TextView tvCannotFindQrcode = (TextView) rootView.findViewById(id);
      if (tvCannotFindQrcode == null) {
        break missingId;
      }

      id = R.id.tv_scan_add;
      TextView tvScanAdd = (TextView) rootView.findViewById(id);
      if (tvScanAdd == null) {
        break missingId;
      }

      id = R.id.tv_scan_add_des;
      TextView tvScanAddDes = (TextView) rootView.findViewById(id);
      if (tvScanAddDes == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ActivityScanAddDesBinding((RelativeLayout) rootView, ivPlaySound, ivScanDes,
          layoutScan, binding_toolBar, tvCannotFindQrcode, tvScanAdd, tvScanAddDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
