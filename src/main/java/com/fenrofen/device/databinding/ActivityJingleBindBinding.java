/*
 * Binds the activity_jingle_bind layout, rooted in a ConstraintLayout, to one object with typed
 * fields for nine of its views plus the binding of an included bottom layout. inflate creates the
 * view tree and hands its root to bind. bind resolves ten ids in a fixed order, wraps the included
 * layout in its own IncludeDeleteBottomBinding, and only then calls the private constructor. If
 * any lookup returns null, the failing id is turned into its resource name for the thrown
 * NullPointerException.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.IncludeDeleteBottomBinding;
import com.fenrofen.device.R;

public final class ActivityJingleBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds the binding of the included layout rather than a view, so the included layout's children
   * are reached through this object.
   */
  @NonNull
  public final IncludeDeleteBottomBinding rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvHelpVideo;

  @NonNull
  public final TextView tvTitle;

  private ActivityJingleBindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBind,
      @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull LinearLayout llBind,
      @NonNull RecyclerView recyclerview, @NonNull IncludeDeleteBottomBinding rlBottom,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvComplete, @NonNull TextView tvHelpVideo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.llBind = llBind;
    this.recyclerview = recyclerview;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.tvComplete = tvComplete;
    this.tvHelpVideo = tvHelpVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingleBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingleBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build matching layout params for
    // the root. Attaching is done by hand on the next lines and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jingle_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingleBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id that failed.
    // When several views are missing, the first one in this order is the one reported.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // Kept as a plain View because it is the root of an included layout. A null here breaks out
      // before the nested bind on the next line runs.
      View rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }
      IncludeDeleteBottomBinding binding_rlBottom = IncludeDeleteBottomBinding.bind(rlBottom);

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_help_video;
      TextView tvHelpVideo = rootView.findViewById(id);
      if (tvHelpVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, even though every child was found.
      return new ActivityJingleBindBinding((ConstraintLayout) rootView, btnBind, ivBack, ivEdit,
          llBind, recyclerview, binding_rlBottom, rlTitle, tvComplete, tvHelpVideo, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, when tv_title is absent the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
