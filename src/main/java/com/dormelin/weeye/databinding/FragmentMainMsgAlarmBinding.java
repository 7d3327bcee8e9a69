/*
 * Binds the fragment_main_msg_alarm layout: a ConstraintLayout root with a RecyclerView, a
 * SwipeRefreshLayout and an included view whose children are wrapped by
 * LayoutMainMsgAlarmTopBinding. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves each id in turn and throws a NullPointerException naming the first absent
 * one.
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

public final class FragmentMainMsgAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding built by LayoutMainMsgAlarmTopBinding.bind from the view with id v, giving
   * access to that included layout's children.
   */
  @NonNull
  public final LayoutMainMsgAlarmTopBinding v;

  private FragmentMainMsgAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LayoutMainMsgAlarmTopBinding v) {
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
  public static FragmentMainMsgAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs.
    // Attaching, if asked for, happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_msg_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgAlarmBinding bind(@NonNull View rootView) {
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

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }
      // The nested bind runs only after the view with id v is found. The root is then cast to
      // ConstraintLayout below, which throws ClassCastException if the layout root is of another
      // type.
      LayoutMainMsgAlarmTopBinding binding_v = LayoutMainMsgAlarmTopBinding.bind(v);

      return new FragmentMainMsgAlarmBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefreshLayout, binding_v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
