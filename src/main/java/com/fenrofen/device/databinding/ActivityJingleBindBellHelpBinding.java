/*
 * Wraps the activity_jingle_bind_bell_help layout, whose root must be a LinearLayout, in an object
 * that holds typed references to its two TextViews. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id and builds the instance through the
 * private constructor. If a child is missing, it throws a NullPointerException that names that
 * child's id.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class ActivityJingleBindBellHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOtherMode;

  @NonNull
  public final TextView tvViewHelp;

  private ActivityJingleBindBellHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOtherMode, @NonNull TextView tvViewHelp) {
    this.rootView = rootView;
    this.tvOtherMode = tvOtherMode;
    this.tvViewHelp = tvViewHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingleBindBellHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingleBindBellHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the root is added once, by hand, below. That step calls addView
    // on parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jingle_bind_bell_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingleBindBellHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_other_mode;
      TextView tvOtherMode = rootView.findViewById(id);
      if (tvOtherMode == null) {
        break missingId;
      }

      id = R.id.tv_view_help;
      TextView tvViewHelp = rootView.findViewById(id);
      if (tvViewHelp == null) {
        break missingId;
      }

      return new ActivityJingleBindBellHelpBinding((LinearLayout) rootView, tvOtherMode,
          tvViewHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
