/*
 * Binds the dialog_feedback_notice_tip layout to its LinearLayout root and two TextView children.
 * Callers use inflate, which passes the new root to bind, or call bind on an existing tree. Rather
 * than return a partly filled binding, bind throws NullPointerException naming the first missing
 * ID.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class DialogFeedbackNoticeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView tv;

  private DialogFeedbackNoticeTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.btn = btn;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackNoticeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackNoticeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams; attachToRoot stays false so that the
    // layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_feedback_notice_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackNoticeTipBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // R.id.btn is looked up first, so it is the name reported when both children are missing.
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new DialogFeedbackNoticeTipBinding((LinearLayout) rootView, btn, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
