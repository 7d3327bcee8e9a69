/*
 * Binds the layout_msg_top_navigation layout: a RelativeLayout root holding an icon and a red-dot
 * view. The inflate overloads create the root and pass it to bind. bind looks up both children by
 * ID in order and then casts the root. It throws NullPointerException naming the first ID it can't
 * find.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class LayoutMsgTopNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final View vRedDot;

  private LayoutMsgTopNavigationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull View vRedDot) {
    this.rootView = rootView;
    this.iv = iv;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTopNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgTopNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives matching layout params. addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_top_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgTopNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // iv is checked before v_red_dot, so when both are absent, the error names iv.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.v_red_dot;
      View vRedDot = rootView.findViewById(id);
      if (vRedDot == null) {
        break missingId;
      }

      // Both children are non-null here. A root that is not a RelativeLayout throws
      // ClassCastException.
      return new LayoutMsgTopNavigationBinding((RelativeLayout) rootView, iv, vRedDot);
    }
    // Resolves the ID of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
