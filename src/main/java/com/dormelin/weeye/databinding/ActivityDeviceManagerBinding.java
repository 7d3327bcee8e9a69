/*
 * Gives typed access to the device manager layout: empty-state views, separate alone and shared
 * sections each with its own RecyclerView, a general RecyclerView, texts and two tool bar views.
 * inflate creates the layout and calls bind. bind looks up fourteen child IDs in a fixed order,
 * and the private constructor stores them in final fields that are never reassigned. The ID
 * tool_bar becomes toolBar, wrapped as an ActivityActionbarBinding, while the separate ID toolbar
 * becomes the RelativeLayout field toolbar. The two differ only in letter case, so a maintainer
 * must pick the right one. Any missing ID ends binding with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivManager;

  @NonNull
  public final LinearLayout layoutAlone;

  /**
   * Held as a ConstraintLayout, so the view with ID layoutEmptyDevice must be of that type for the
   * caller's use of its API to hold.
   */
  @NonNull
  public final ConstraintLayout layoutEmptyDevice;

  @NonNull
  public final LinearLayout layoutShared;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewAlone;

  @NonNull
  public final RecyclerView recyclerViewShared;

  /**
   * Bound from ID tool_bar and wrapped as a binding, not a view.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  /**
   * Bound from the distinct ID toolbar as a plain RelativeLayout. It is unrelated to toolBar
   * despite the similar name.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityDeviceManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivManager, @NonNull LinearLayout layoutAlone,
      @NonNull ConstraintLayout layoutEmptyDevice, @NonNull LinearLayout layoutShared,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewAlone,
      @NonNull RecyclerView recyclerViewShared, @NonNull ActivityActionbarBinding toolBar,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvDelete, @NonNull TextView tvRightText,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ivManager = ivManager;
    this.layoutAlone = layoutAlone;
    this.layoutEmptyDevice = layoutEmptyDevice;
    this.layoutShared = layoutShared;
    this.recyclerView = recyclerView;
    this.recyclerViewAlone = recyclerViewAlone;
    this.recyclerViewShared = recyclerViewShared;
    this.toolBar = toolBar;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvRightText = tvRightText;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor sized by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout root rather than the parent.
    // That root is what gets bound and later returned by getRoot.
    View root = inflater.inflate(R.layout.activity_device_manager, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManagerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break lands on the throw with the failing ID. Lookups
    // run in the order written, so with ivEmpty and tvTitle both absent, only ivEmpty is reported.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivManager;
      ImageView ivManager = rootView.findViewById(id);
      if (ivManager == null) {
        break missingId;
      }

      id = R.id.layoutAlone;
      LinearLayout layoutAlone = rootView.findViewById(id);
      if (layoutAlone == null) {
        break missingId;
      }

      id = R.id.layoutEmptyDevice;
      ConstraintLayout layoutEmptyDevice = rootView.findViewById(id);
      if (layoutEmptyDevice == null) {
        break missingId;
      }

      id = R.id.layoutShared;
      LinearLayout layoutShared = rootView.findViewById(id);
      if (layoutShared == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAlone;
      RecyclerView recyclerViewAlone = rootView.findViewById(id);
      if (recyclerViewAlone == null) {
        break missingId;
      }

      id = R.id.recyclerViewShared;
      RecyclerView recyclerViewShared = rootView.findViewById(id);
      if (recyclerViewShared == null) {
        break missingId;
      }

      // Looked up as a View because only the binding made from it is stored.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // A second, separate lookup; toolbar and tool_bar are different IDs and both must exist in
      // the layout.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires a LinearLayout root, or
      // it throws ClassCastException.
      return new ActivityDeviceManagerBinding((LinearLayout) rootView, ivEmpty, ivManager,
          layoutAlone, layoutEmptyDevice, layoutShared, recyclerView, recyclerViewAlone,
          recyclerViewShared, binding_toolBar, toolbar, tvDelete, tvRightText, tvTips, tvTitle);
    }
    // The full resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
