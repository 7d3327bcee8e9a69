/*
 * Binds the header layout include_ll_fragment_home_title, whose root is a LinearLayout, together
 * with seven views found inside it. Unlike the parent-based inflate pattern, inflate here creates
 * a separate root, adds it to the parent only if asked, and binds against that root. bind finds
 * the child views by id and takes the root itself as vHomeTitle without a lookup.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class IncludeLlFragmentHomeTitleBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot can return the narrower type without the caller casting.
   */
  private final LinearLayout rootView;

  public final ImageView ivAddDevice;

  public final ImageView ivCustomer;

  public final ImageView ivMenu;

  public final ImageView ivMultiPreview;

  public final LinearLayout rlCustomer;

  public final TextView tvCustomerMsgRedDot;

  public final TextView tvFamilyName;

  public final LinearLayout vHomeTitle;

  private IncludeLlFragmentHomeTitleBinding(LinearLayout rootView, ImageView ivAddDevice,
      ImageView ivCustomer, ImageView ivMenu, ImageView ivMultiPreview, LinearLayout rlCustomer,
      TextView tvCustomerMsgRedDot, TextView tvFamilyName, LinearLayout vHomeTitle) {
    this.rootView = rootView;
    this.ivAddDevice = ivAddDevice;
    this.ivCustomer = ivCustomer;
    this.ivMenu = ivMenu;
    this.ivMultiPreview = ivMultiPreview;
    this.rlCustomer = rlCustomer;
    this.tvCustomerMsgRedDot = tvCustomerMsgRedDot;
    this.tvFamilyName = tvFamilyName;
    this.vHomeTitle = vHomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the root with no parent and leaves it detached, so the caller must add getRoot to a
   * view tree itself.
   */
  @NonNull
  public static IncludeLlFragmentHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since true calls parent.addView.
   * Inflating with attachToRoot false keeps the layout root as the returned view, which is what
   * bind expects.
   */
  @NonNull
  public static IncludeLlFragmentHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_ll_fragment_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLlFragmentHomeTitleBinding bind(@NonNull View rootView) {
    // Remembers which lookup is running so the exception can name the first child id not found
    // under rootView.
    int id;
    missingId: {
      id = R.id.ivAddDevice;
      ImageView ivAddDevice = rootView.findViewById(id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = rootView.findViewById(id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMultiPreview;
      ImageView ivMultiPreview = rootView.findViewById(id);
      if (ivMultiPreview == null) {
        break missingId;
      }

      id = R.id.rl_customer;
      LinearLayout rlCustomer = rootView.findViewById(id);
      if (rlCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_msg_red_dot;
      TextView tvCustomerMsgRedDot = rootView.findViewById(id);
      if (tvCustomerMsgRedDot == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = rootView.findViewById(id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // The root view is used as vHomeTitle without a lookup. The cast requires rootView to be a
      // LinearLayout, otherwise a ClassCastException is thrown here rather than the missing-view
      // exception.
      LinearLayout vHomeTitle = (LinearLayout) rootView;

      return new IncludeLlFragmentHomeTitleBinding((LinearLayout) rootView, ivAddDevice,
          ivCustomer, ivMenu, ivMultiPreview, rlCustomer, tvCustomerMsgRedDot, tvFamilyName,
          vHomeTitle);
    }
    // Only reached through a break from the labelled block, so id is the failed lookup, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
