/*
 * Binds the list fragment layout inflated from R.layout.fragment_receptacle_timer to typed fields.
 * inflate creates the tree and bind finds a RecyclerView, a SwipeRefreshLayout, a tip TextView and
 * the rl_bottom include, keeping them with the ConstraintLayout root. rl_bottom is wrapped in an
 * IncludeDeleteBottomBinding, so its children are reached through that nested binding. Lookups
 * stop at the first missing view, which bind reports by name in a NullPointerException.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.IncludeDeleteBottomBinding;
import com.fenrofen.device.R;

public final class FragmentBrideRelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the rl_bottom include; it is built over the found view by
   * IncludeDeleteBottomBinding.bind, not stored as a raw view.
   */
  @NonNull
  public final IncludeDeleteBottomBinding rlBottom;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tipView;

  private FragmentBrideRelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull IncludeDeleteBottomBinding rlBottom,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrideRelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrideRelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_receptacle_timer with attachToRoot false, so the layout root is returned
    // and passed to bind even when a parent is supplied.
    View root = inflater.inflate(R.layout.fragment_receptacle_timer, parent, false);
    if (attachToParent) {
      // Manual attach when requested; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrideRelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // The include is fetched as a plain View, because only its own binding knows its inner
      // structure.
      View rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a found view.
      IncludeDeleteBottomBinding binding_rlBottom = IncludeDeleteBottomBinding.bind(rlBottom);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentBrideRelBinding((ConstraintLayout) rootView, recyclerView,
          binding_rlBottom, swipeRefreshLayout, tipView);
    }
    // Names the first missing view in lookup order: recycler_view, rl_bottom,
    // swipe_refresh_layout, then tip_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
