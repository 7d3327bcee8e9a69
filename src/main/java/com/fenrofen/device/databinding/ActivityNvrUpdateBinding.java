/*
 * Gives typed access to the activity_nvr_update layout: a LinearLayout root and a tool bar view.
 * The inflate overloads create the tree and hand its root to bind, which finds the tool bar by id
 * and throws if it is absent. The tool bar is kept as a plain View, not wrapped in a nested
 * binding.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

/**
 * A view binding for {@link com.fenrofen.device.R.layout#activity_nvr_update}.
 */
public final class ActivityNvrUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * {@code @+id/tool_bar}
   */
  @NonNull
  public final View toolBar;

  private ActivityNvrUpdateBinding(@NonNull LinearLayout rootView, @NonNull View toolBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so attaching depends on the flag below, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nvr_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is looked up, so any error here always names tool_bar.
    missingId: {
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityNvrUpdateBinding((LinearLayout) rootView, toolBar);
    }
    // getResourceName returns the package:type/entry form, so the message ends in id/tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
