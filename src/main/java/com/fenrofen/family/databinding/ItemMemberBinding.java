/*
 * Binds the item_member layout, whose root is a ConstraintLayout holding an arrow, an avatar image
 * and three text views for member details. Both inflate overloads inflate the tree and delegate to
 * bind, which also serves trees inflated elsewhere. bind resolves each id in order and stops with
 * an exception at the first one that is absent. The private constructor runs only with all five
 * views found, so the public fields never need null checks.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.family.R;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMemberAccount;

  @NonNull
  public final TextView tvMemberDes;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Private, so every instance comes through bind's checked lookups.
   */
  private ItemMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivAvatar, @NonNull TextView tvMemberAccount,
      @NonNull TextView tvMemberDes, @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.tvMemberAccount = tvMemberAccount;
    this.tvMemberDes = tvMemberDes;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies layout params but is not modified here. A
    // requested attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // Each lookup first records its id; on a null result the break skips the return, and the code
    // after the block reports that id.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvMemberAccount;
      TextView tvMemberAccount = rootView.findViewById(id);
      if (tvMemberAccount == null) {
        break missingId;
      }

      id = R.id.tvMemberDes;
      TextView tvMemberDes = rootView.findViewById(id);
      if (tvMemberDes == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMemberBinding((ConstraintLayout) rootView, ivArrow, ivAvatar, tvMemberAccount,
          tvMemberDes, tvMemberName);
    }
    // For example, with tvMemberDes absent, ivArrow, ivAvatar and tvMemberAccount are found, and
    // the message ends with id/tvMemberDes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
