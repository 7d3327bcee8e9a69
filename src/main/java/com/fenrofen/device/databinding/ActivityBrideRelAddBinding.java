/*
 * Holds typed references to the views of the activity_receptacle_timer_add layout, so callers can
 * reach them without repeated lookups. The inflate overloads create the view tree and hand it to
 * bind. bind looks up each required child by id and stops at the first one that is absent. It then
 * either throws an exception naming that id or builds the binding through the private constructor,
 * after which the references never change and getRoot returns the top LinearLayout.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so a binding keeps pointing at the same view objects for its lifetime.
 */
public final class ActivityBrideRelAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlOpen;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final SwitchButton switchTimeClose;

  @NonNull
  public final SwitchButton switchTimeOpen;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTimeClose;

  @NonNull
  public final TextView tvTimeOpen;

  private ActivityBrideRelAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlOpen, @NonNull RelativeLayout rlRepeat,
      @NonNull SwitchButton switchTimeClose, @NonNull SwitchButton switchTimeOpen,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv4, @NonNull TextView tv6,
      @NonNull TextView tvComment, @NonNull TextView tvRepeat, @NonNull TextView tvTimeClose,
      @NonNull TextView tvTimeOpen) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rlClose = rlClose;
    this.rlComment = rlComment;
    this.rlOpen = rlOpen;
    this.rlRepeat = rlRepeat;
    this.switchTimeClose = switchTimeClose;
    this.switchTimeOpen = switchTimeOpen;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tvComment = tvComment;
    this.tvRepeat = tvRepeat;
    this.tvTimeClose = tvTimeClose;
    this.tvTimeOpen = tvTimeOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrideRelAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and the
    // caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrideRelAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so a given parent only supplies layout params and
    // the returned view is this layout's own root rather than the parent; attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_receptacle_timer_add, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // view is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrideRelAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labeled block, skipping the constructor with
    // id still set to that lookup's id; for example, with btn_save present but rl_close absent,
    // the jump happens at rl_close and no later id is checked.
    missingId: {
      id = R.id.btn_save;
      // The assignment casts the found view to Button, so a view of another type under this id
      // fails with ClassCastException rather than the missing-view error.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_open;
      RelativeLayout rlOpen = rootView.findViewById(id);
      if (rlOpen == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = rootView.findViewById(id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.switch_time_close;
      SwitchButton switchTimeClose = rootView.findViewById(id);
      if (switchTimeClose == null) {
        break missingId;
      }

      id = R.id.switch_time_open;
      SwitchButton switchTimeOpen = rootView.findViewById(id);
      if (switchTimeOpen == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_time_close;
      TextView tvTimeClose = rootView.findViewById(id);
      if (tvTimeClose == null) {
        break missingId;
      }

      id = R.id.tv_time_open;
      TextView tvTimeOpen = rootView.findViewById(id);
      if (tvTimeOpen == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityBrideRelAddBinding((LinearLayout) rootView, btnSave, rlClose,
          rlComment, rlOpen, rlRepeat, switchTimeClose, switchTimeOpen, tv1, tv2, tv4, tv6,
          tvComment, tvRepeat, tvTimeClose, tvTimeOpen);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
