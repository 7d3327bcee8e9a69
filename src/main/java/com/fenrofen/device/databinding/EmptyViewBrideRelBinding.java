/*
 * Binds the empty-state view inflated from R.layout.empty_view_receptacle_timer to typed fields.
 * inflate builds the tree and bind finds a button and a tip TextView by ID, keeping them with the
 * RelativeLayout root. The layout name does not follow the class name, so both must be checked
 * together when either is renamed. A missing view makes bind throw a NullPointerException naming
 * its ID.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class EmptyViewBrideRelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEmptyView;

  @NonNull
  public final TextView tvEmptyViewTip;

  private EmptyViewBrideRelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEmptyView, @NonNull TextView tvEmptyViewTip) {
    this.rootView = rootView;
    this.btnEmptyView = btnEmptyView;
    this.tvEmptyViewTip = tvEmptyViewTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBrideRelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBrideRelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses empty_view_receptacle_timer. Changing this resource changes what every caller of
    // inflate gets, while bind still expects btn_empty_view and tv_empty_view_tip inside it.
    View root = inflater.inflate(R.layout.empty_view_receptacle_timer, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBrideRelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked before the tip text, so if both are missing, btn_empty_view is the
      // one reported.
      id = R.id.btn_empty_view;
      Button btnEmptyView = rootView.findViewById(id);
      if (btnEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_empty_view_tip;
      TextView tvEmptyViewTip = rootView.findViewById(id);
      if (tvEmptyViewTip == null) {
        break missingId;
      }

      // Both views were found; the cast needs the root to be a RelativeLayout.
      return new EmptyViewBrideRelBinding((RelativeLayout) rootView, btnEmptyView,
          tvEmptyViewTip);
    }
    // Reached only through a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
