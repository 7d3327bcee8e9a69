/*
 * Binds the dialog_notification_permission layout, a LinearLayout root holding a Button and a
 * LinearLayout child, to final fields. bind looks up both children by ID, btn first and then
 * ll_close, and constructs the binding only if both exist. Otherwise it throws
 * NullPointerException naming the first ID not found.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class DialogNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final LinearLayout llClose;

  private DialogNotificationPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull LinearLayout llClose) {
    this.rootView = rootView;
    this.btn = btn;
    this.llClose = llClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btn;
      // Here R.id.btn must resolve to a Button. findViewById's result is cast to the variable's
      // type, so a view of another class with this ID throws ClassCastException rather than
      // breaking out.
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      // The root itself is also a LinearLayout, distinct from the llClose child found above.
      return new DialogNotificationPermissionBinding((LinearLayout) rootView, btn, llClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
