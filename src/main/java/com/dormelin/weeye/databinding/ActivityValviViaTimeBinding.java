/*
 * Binds the activity_pet_feed_time layout, rooted in a RelativeLayout, to three required children:
 * a LinearLayout, a RecyclerView and the tool bar wrapped in its own ActivityActionbarBinding.
 * inflate builds the tree and passes its root to bind, which is the only caller of the private
 * constructor. bind checks the ids in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityValviViaTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView timeRecyclerView;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  private ActivityValviViaTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView timeRecyclerView,
      @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.timeRecyclerView = timeRecyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValviViaTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValviViaTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout parameters from it.
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pet_feed_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValviViaTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so a break reports the view that was absent. If
    // time_recyclerView is missing, empty_view has already been found and the message names
    // time_recyclerView.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.time_recyclerView;
      RecyclerView timeRecyclerView = rootView.findViewById(R.id.time_recyclerView);
      if (timeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }
      // The tool bar View becomes a nested binding only after its null check passes.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // The root cast expects a RelativeLayout and is reached only when all three lookups succeed.
      return new ActivityValviViaTimeBinding((RelativeLayout) rootView, emptyView, timeRecyclerView,
          binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
