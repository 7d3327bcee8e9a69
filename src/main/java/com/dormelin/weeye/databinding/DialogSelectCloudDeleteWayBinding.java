/*
 * Binds the dialog_select_cloud_delete_way layout, rooted in a ConstraintLayout, to its five child
 * views. inflate creates the tree and passes the root to bind. bind searches the five IDs in order
 * and throws NullPointerException naming the first absent one; if all are found, it builds the
 * binding through the private constructor. getRoot returns the root typed as ConstraintLayout.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class DialogSelectCloudDeleteWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectCloudDeleteWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rl, @NonNull TextView tvCancel, @NonNull TextView tvDay,
      @NonNull TextView tvPart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rl = rl;
    this.tvCancel = tvCancel;
    this.tvDay = tvDay;
    this.tvPart = tvPart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCloudDeleteWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCloudDeleteWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects; the parent
    // argument only gives the root its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_select_cloud_delete_way, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCloudDeleteWayBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // If R.id.rl and tv_cancel are found but tv_day is not, the break leaves id equal to
      // R.id.tv_day, and tv_part and tv_title are never searched.
      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_part;
      TextView tvPart = rootView.findViewById(id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here even though all five children were found.
      return new DialogSelectCloudDeleteWayBinding((ConstraintLayout) rootView, rl, tvCancel, tvDay,
          tvPart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
