/*
 * Binds the layout_drawer_btn layout, which has no root of its own: it is inflated straight into a
 * caller-supplied parent. That parent then serves as the binding's root. bind searches that parent
 * for the drawer button and the red-dot view. It throws with the resource name of the first one
 * that is missing.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.ClickIntentLayout;

public final class LayoutDrawerBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ClickIntentLayout btnDrawer;

  @NonNull
  public final View vRedDot;

  private LayoutDrawerBtnBinding(@NonNull View rootView, @NonNull ClickIntentLayout btnDrawer,
      @NonNull View vRedDot) {
    this.rootView = rootView;
    this.btnDrawer = btnDrawer;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings, there is no parentless overload, because the layout's views only
    // exist once they are added to a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent immediately. The views are
    // added to the parent directly, not wrapped in a separate root.
    inflater.inflate(R.layout.layout_drawer_btn, parent);
    // Lookups start from the parent, so any view in the parent's tree with the same IDs can be
    // matched, not only those just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutDrawerBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_drawer;
      ClickIntentLayout btnDrawer = rootView.findViewById(id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.v_red_dot;
      View vRedDot = rootView.findViewById(id);
      if (vRedDot == null) {
        break missingId;
      }

      // rootView here is the parent passed in, so getRoot returns that container.
      return new LayoutDrawerBtnBinding(rootView, btnDrawer, vRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
