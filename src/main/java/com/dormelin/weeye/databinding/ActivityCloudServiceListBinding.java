/*
 * Binds the cloud service list screen: an empty-state view, a RecyclerView and a nested tool bar
 * binding under a RelativeLayout root. inflate builds R.layout.activity_cloud_service_list and
 * passes its root to bind. bind checks layout_empty_view, recyclerView and tool_bar in that order,
 * and constructs the binding only when all three are present.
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

public final class ActivityCloudServiceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class is accepted at layout_empty_view.
   */
  @NonNull
  public final View layoutEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding of the included tool bar rather than a view, built from the tool_bar view inside
   * bind.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  private ActivityCloudServiceListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCloudServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own RelativeLayout root, which
    // is what bind casts.
    View root = inflater.inflate(R.layout.activity_cloud_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudServiceListBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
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
      // Created only after the tool_bar view is known to exist; an exception from this call leaves
      // bind directly instead of going through the missing-id report below.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // rootView must be a RelativeLayout for this cast to succeed.
      return new ActivityCloudServiceListBinding((RelativeLayout) rootView, layoutEmptyView,
          recyclerView, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
