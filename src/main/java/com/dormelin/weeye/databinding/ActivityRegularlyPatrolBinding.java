/*
 * Gives typed access to the views of the activity_regularly_patrol layout: a RelativeLayout root
 * with add and delete controls, an empty-state block, a time list with its RecyclerView, error and
 * description labels, and an included action bar. The included toolbar is exposed as a nested
 * ActivityActionbarBinding rather than as a plain View, so its inner views are reached through
 * that object. The inflate overloads feed their root into bind, and bind checks the required ids
 * in a fixed order, throwing on the first one that is absent. Fields are final and are set only
 * through the private constructor called at the end of bind.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityRegularlyPatrolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RelativeLayout layoutTimeList;

  @NonNull
  public final TextView textError;

  @NonNull
  public final RecyclerView timeRecyclerView;

  /**
   * Nested binding for the included action bar; its own view references come from
   * ActivityActionbarBinding.bind applied to the include's root.
   */
  @NonNull
  public final ActivityActionbarBinding toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDes;

  /**
   * Private so that bind is the only path to an instance; the toolbar argument is the nested
   * binding, not the raw included view.
   */
  private ActivityRegularlyPatrolBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAdd, @NonNull RelativeLayout btnDelete, @NonNull LinearLayout emptyView,
      @NonNull RelativeLayout layoutTimeList, @NonNull TextView textError,
      @NonNull RecyclerView timeRecyclerView, @NonNull ActivityActionbarBinding toolbar,
      @NonNull TextView tvDelete, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.emptyView = emptyView;
    this.layoutTimeList = layoutTimeList;
    this.textError = textError;
    this.timeRecyclerView = timeRecyclerView;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegularlyPatrolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the caller to attach getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegularlyPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the layout's own root is returned; manual
    // attachment below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_regularly_patrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegularlyPatrolBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of this labeled block with id still holding the value it was given
    // just before that lookup, so the error names exactly that view.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = (TextView) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      RelativeLayout btnDelete = (RelativeLayout) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = (LinearLayout) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_time_list;
      RelativeLayout layoutTimeList = (RelativeLayout) rootView.findViewById(id);
      if (layoutTimeList == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = (TextView) rootView.findViewById(id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.time_recyclerView;
      RecyclerView timeRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is found as a plain View because its root type is not fixed here; it is
      // wrapped into its own binding just below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before tv_delete and tv_des are checked, so the toolbar's own
      // lookups run first even if one of those later views is missing.
      ActivityActionbarBinding binding_toolbar = ActivityActionbarBinding.bind(toolbar);

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ActivityRegularlyPatrolBinding((RelativeLayout) rootView, btnAdd, btnDelete,
          emptyView, layoutTimeList, textError, timeRecyclerView, binding_toolbar, tvDelete, tvDes);
    }
    // Turns the id of the first missing view, such as time_recyclerView, into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
