/*
 * Binds the layout_main_msg_alarm_top layout: a ConstraintLayout root holding a help icon, a
 * label, a completion label and an edit icon. The inflate overloads build the root and pass it to
 * bind. bind looks up the four children by ID in order and then casts the root. If any child is
 * absent, it throws NullPointerException naming the first missing ID instead of returning a
 * partial binding.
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

public final class LayoutMainMsgAlarmTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsgHelp;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final ImageView vEdit;

  private LayoutMainMsgAlarmTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMsgHelp, @NonNull TextView tv, @NonNull TextView tvComplete,
      @NonNull ImageView vEdit) {
    this.rootView = rootView;
    this.ivMsgHelp = ivMsgHelp;
    this.tv = tv;
    this.tvComplete = tvComplete;
    this.vEdit = vEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMsgAlarmTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMsgAlarmTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params while inflating. Attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_msg_alarm_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMsgAlarmTopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookup order is iv_msg_help, tv, tv_complete, v_edit. For example, if tv and v_edit are
    // both missing, the exception reports tv.
    missingId: {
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

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.v_edit;
      ImageView vEdit = rootView.findViewById(id);
      if (vEdit == null) {
        break missingId;
      }

      // All four children are non-null at this point. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutMainMsgAlarmTopBinding((ConstraintLayout) rootView, ivMsgHelp, tv,
          tvComplete, vEdit);
    }
    // Turns the numeric ID of the failed lookup into its resource name, so the message shows
    // something like package:id/tv_complete rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
