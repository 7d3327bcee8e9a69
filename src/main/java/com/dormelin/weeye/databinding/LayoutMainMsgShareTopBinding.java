/*
 * Binds the layout_main_msg_share_top layout: a ConstraintLayout root holding a help icon and a
 * label. The inflate overloads build the root and pass it to bind. bind finds both children by ID
 * and then casts the root. If a child is missing, it throws NullPointerException carrying that
 * child's resource name.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class LayoutMainMsgShareTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsgHelp;

  @NonNull
  public final TextView tv;

  private LayoutMainMsgShareTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMsgHelp, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivMsgHelp = ivMsgHelp;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMsgShareTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMsgShareTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params during inflation, and addView attaches it only
    // when asked. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.layout_main_msg_share_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMsgShareTopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // iv_msg_help is looked up before tv, so when both are absent, the error names iv_msg_help.
      id = R.id.iv_msg_help;
      ImageView ivMsgHelp = rootView.findViewById(id);
      if (ivMsgHelp == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new LayoutMainMsgShareTopBinding((ConstraintLayout) rootView, ivMsgHelp, tv);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
