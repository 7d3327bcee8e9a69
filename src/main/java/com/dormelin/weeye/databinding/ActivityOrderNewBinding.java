/*
 * Wraps the order screen layout so callers get typed, non-null handles to its empty-state view,
 * its list and the nested toolbar binding. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id and either returns a fully populated instance or
 * throws. bind can also be called directly on a view tree inflated elsewhere.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityOrderNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View layoutEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a binding of the included action bar layout rather than a raw view, so the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  private ActivityOrderNewBinding(@NonNull RelativeLayout rootView,
      @NonNull View layoutEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the root gets layout parameters from
    // the parent without being added to it; the root is added on the next lines only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_empty_view;
      View layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOrderNewBinding((RelativeLayout) rootView, layoutEmptyView, recyclerView,
          binding_toolBar);
    }
    // id still holds the last id tried, so a tree that has layout_empty_view but lacks
    // recyclerView reports the recyclerView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
