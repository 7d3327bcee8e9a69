/*
 * Binds the fragment_screen_shots layout, whose root is a RelativeLayout, to typed fields for
 * eight views: two images, two containers, a RecyclerView, a plain View and two text views. Each
 * inflate path goes through bind, which checks the views in a fixed order and builds the instance
 * only once all are present. The first absent view ends the process with a NullPointerException
 * naming its id. The fields are final and set once, so they keep pointing at the views of the tree
 * given to bind.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class FragmentScreenShotsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as plain View, so any widget carrying top_line satisfies bind, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvPicNone;

  @NonNull
  public final TextView tvSelectAll;

  private FragmentScreenShotsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSelectAll, @NonNull RelativeLayout layoutDelete,
      @NonNull LinearLayout layoutSelectAll, @NonNull RecyclerView recyclerView,
      @NonNull View topLine, @NonNull TextView tvPicNone, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivSelectAll = ivSelectAll;
    this.layoutDelete = layoutDelete;
    this.layoutSelectAll = layoutSelectAll;
    this.recyclerView = recyclerView;
    this.topLine = topLine;
    this.tvPicNone = tvPicNone;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout parameters, and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentScreenShotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenShotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root is always the layout's top view;
    // attaching happens by addView below.
    View root = inflater.inflate(R.layout.fragment_screen_shots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenShotsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      RelativeLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_select_all;
      LinearLayout layoutSelectAll = rootView.findViewById(id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_pic_none;
      TextView tvPicNone = rootView.findViewById(id);
      if (tvPicNone == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all eight
      // lookups have succeeded.
      return new FragmentScreenShotsBinding((RelativeLayout) rootView, ivDelete, ivSelectAll,
          layoutDelete, layoutSelectAll, recyclerView, topLine, tvPicNone, tvSelectAll);
    }
    // id still holds the lookup that failed: with tv_pic_none absent, the message names
    // tv_pic_none even if tv_select_all is also absent, since that later lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
