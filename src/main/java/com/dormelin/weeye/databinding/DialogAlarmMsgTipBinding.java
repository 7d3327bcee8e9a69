/*
 * Binds the views of the alarm message tip dialog, whose root is a ConstraintLayout. inflate
 * creates the layout, optionally adds it to a parent, and hands it to bind. bind can also be
 * called directly on an existing tree. bind resolves the four ids in order, and only when all are
 * present does it build the binding. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public final class DialogAlarmMsgTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space is listed as a required view like any other, so the layout must contain it or bind
   * fails.
   */
  @NonNull
  public final Space anchorSpace;

  @NonNull
  public final Button btn;

  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final TextView tv;

  private DialogAlarmMsgTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space anchorSpace, @NonNull Button btn, @NonNull SimpleDraweeView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.anchorSpace = anchorSpace;
    this.btn = btn;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmMsgTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container until a caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmMsgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attaching is left to the next step so that the
    // returned view is the new root.
    View root = inflater.inflate(R.layout.dialog_alarm_msg_tip, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmMsgTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.anchor_space;
      // findViewById searches all of rootView's subtree. A view of another class under this id
      // fails here with ClassCastException.
      Space anchorSpace = rootView.findViewById(id);
      if (anchorSpace == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv;
      SimpleDraweeView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout and runs only once all four ids are found.
      return new DialogAlarmMsgTipBinding((ConstraintLayout) rootView, anchorSpace, btn, iv, tv);
    }
    // id holds the id of the failed lookup. If anchor_space and btn exist but the next id does
    // not, the message names that id and tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
