/*
 * Binds the layout_main_msg_system_top layout: a ConstraintLayout root holding a label, a
 * completion label and an edit icon. The inflate overloads build the root and pass it to bind.
 * bind looks up the three children by ID in a fixed order and returns a binding only if all exist.
 * Otherwise it throws with the resource name of the first missing one.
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

public final class LayoutMainMsgSystemTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final ImageView vEdit;

  private LayoutMainMsgSystemTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv,
      @NonNull TextView tvComplete, @NonNull ImageView vEdit) {
    this.rootView = rootView;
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
  public static LayoutMainMsgSystemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMsgSystemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's kind of layout
    // params. addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_msg_system_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMsgSystemTopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The order is tv, tv_complete, v_edit. If tv_complete and v_edit are both absent, the
      // message names tv_complete.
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

      // The root is cast only after every child is found. A non-ConstraintLayout root fails here
      // with ClassCastException.
      return new LayoutMainMsgSystemTopBinding((ConstraintLayout) rootView, tv, tvComplete, vEdit);
    }
    // id is whatever the last attempted lookup used, which is the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
