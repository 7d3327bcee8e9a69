/*
 * Binds the activity_nvr_main layout: a RecyclerView, its SwipeRefreshLayout, a toolbar and a text
 * view, each reached through a final field. inflate builds the layout and defers to bind, which
 * checks each id in a fixed order and fails on the first absent one. The toolbar is stored as its
 * own nested binding rather than as a view.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

public final class ActivityNvrMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the binding of the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvAddDevice;

  private ActivityNvrMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the longer overload with no parent, so the root's layout_ attributes are not applied
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nvr_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Kept as a plain View without a cast, because it is only handed to
      // ActivityActionbarBinding.bind.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is bound before tvAddDevice is looked up, so any exception from the nested
      // bind surfaces first and is not caught here.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvAddDevice;
      TextView tvAddDevice = (TextView) rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      return new ActivityNvrMainBinding((LinearLayout) rootView, recyclerView, swipeRefreshLayout,
          binding_toolBar, tvAddDevice);
    }
    // id holds the lookup that failed, for example R.id.tvAddDevice when only that view is absent,
    // and that name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
