/*
 * Gives the scan-code result screen typed, final references to its views, so callers read fields
 * instead of searching the view tree. Both inflate overloads inflate
 * activity_scan_code_result_show and pass the result to bind, which is the only way an instance is
 * built. bind looks up each required id in a fixed order and wraps the tool_bar include in the
 * base module's action-bar binding. If any id is missing it stops and throws a
 * NullPointerException naming that id.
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

public final class ActivityScanCodeResultShowBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ImageView sdvSketch;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private ActivityScanCodeResultShowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llStatus, @NonNull LinearLayout llTip,
      @NonNull ImageView sdvSketch, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvFeedback, @NonNull TextView tvMsg, @NonNull TextView tvSet,
      @NonNull TextView tvSn, @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llStatus = llStatus;
    this.llTip = llTip;
    this.sdvSketch = sdvSketch;
    this.toolBar = toolBar;
    this.tvFeedback = tvFeedback;
    this.tvMsg = tvMsg;
    this.tvSet = tvSet;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeResultShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeResultShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which bind needs. Attachment is done by hand, so passing attachToParent as true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_code_result_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeResultShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the shared error path below. Lookups run in a fixed order,
    // so if both ll_status and tv_sn are absent, only ll_status is reported.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.sdv_sketch;
      ImageView sdvSketch = rootView.findViewById(id);
      if (sdvSketch == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityScanCodeResultShowBinding((RelativeLayout) rootView, llBottom, llStatus,
          llTip, sdvSketch, binding_toolBar, tvFeedback, tvMsg, tvSet, tvSn, tvStatus, tvType);
    }
    // This is reached only through a break, with id still holding the lookup that failed.
    // getResourceName turns it into a full name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
