/*
 * Gives typed, final access to the ten required views of the activity_member_info layout, with the
 * tool_bar view wrapped in ActivityActionbarBinding. inflate builds the tree without attaching it,
 * attaches it only when asked, and then calls bind. bind checks the views in order and either
 * returns a binding in which all fields are set or throws a NullPointerException naming the first
 * missing id.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.family.R;

public final class ActivityMemberInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed as a LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout layoutFamilyIdentity;

  @NonNull
  public final LinearLayout layoutFamilyName;

  @NonNull
  public final LinearLayout layoutPermissionSettings;

  /**
   * The toolbar's own binding, built from the view with id tool_bar.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvRole;

  /**
   * Only bind calls this, after all lookups have returned non-null views.
   */
  private ActivityMemberInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivEdit, @NonNull LinearLayout layoutFamilyIdentity,
      @NonNull LinearLayout layoutFamilyName, @NonNull LinearLayout layoutPermissionSettings,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvAccount,
      @NonNull TextView tvDelete, @NonNull TextView tvMemberName, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.layoutFamilyIdentity = layoutFamilyIdentity;
    this.layoutFamilyName = layoutFamilyName;
    this.layoutPermissionSettings = layoutPermissionSettings;
    this.toolBar = toolBar;
    this.tvAccount = tvAccount;
    this.tvDelete = tvDelete;
    this.tvMemberName = tvMemberName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no parent layout params and stays detached until the caller
    // adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, which bind needs; with true it would
    // return the parent.
    View root = inflater.inflate(R.layout.activity_member_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the failing view. Example:
    // if ivAvatar and ivEdit are found but layoutFamilyIdentity is not, the error names
    // layoutFamilyIdentity, and the later seven views are never checked.
    missingId: {
      id = R.id.ivAvatar;
      // A view with this id that is not an ImageView throws ClassCastException at the assignment
      // instead of reaching the null check.
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layoutFamilyIdentity;
      LinearLayout layoutFamilyIdentity = rootView.findViewById(id);
      if (layoutFamilyIdentity == null) {
        break missingId;
      }

      id = R.id.layoutFamilyName;
      LinearLayout layoutFamilyName = rootView.findViewById(id);
      if (layoutFamilyName == null) {
        break missingId;
      }

      id = R.id.layoutPermissionSettings;
      LinearLayout layoutPermissionSettings = rootView.findViewById(id);
      if (layoutPermissionSettings == null) {
        break missingId;
      }

      // The layout id tool_bar is spelled differently from the field toolBar.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException unless the
      // layout root is a LinearLayout.
      return new ActivityMemberInfoBinding((LinearLayout) rootView, ivAvatar, ivEdit,
          layoutFamilyIdentity, layoutFamilyName, layoutPermissionSettings, binding_toolBar,
          tvAccount, tvDelete, tvMemberName, tvRole);
    }
    // The id is turned into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
