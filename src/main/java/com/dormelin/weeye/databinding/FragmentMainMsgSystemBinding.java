/*
 * Binds the fragment_main_msg_system layout: a RecyclerView and a SwipeRefreshLayout under a
 * ConstraintLayout root, plus an included view wrapped by LayoutMainMsgSystemTopBinding. bind
 * looks up the three ids in order and builds the nested binding once v is found. It then either
 * constructs the instance or throws naming the first missing id.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class FragmentMainMsgSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding for the view with id v; its children are resolved by
   * LayoutMainMsgSystemTopBinding.bind, not by this class.
   */
  @NonNull
  public final LayoutMainMsgSystemTopBinding v;

  private FragmentMainMsgSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LayoutMainMsgSystemTopBinding v) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires. Any
    // attaching is done next with parent.addView.
    View root = inflater.inflate(R.layout.fragment_main_msg_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // v is searched last, so when recycler_view or swipe_refresh_layout is missing the nested
      // binding is never created.
      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }
      LayoutMainMsgSystemTopBinding binding_v = LayoutMainMsgSystemTopBinding.bind(v);

      // rootView is cast to ConstraintLayout, so bind expects the root of this layout, not one of
      // its children.
      return new FragmentMainMsgSystemBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefreshLayout, binding_v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
