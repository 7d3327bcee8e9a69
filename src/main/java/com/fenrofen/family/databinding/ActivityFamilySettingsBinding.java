/*
 * Collects the eighteen required views of the activity_family_settings layout into final fields,
 * one of them the tool_bar view wrapped in ActivityActionbarBinding. The inflate overloads inflate
 * that layout, attach it to a parent only on request, and pass its root to bind. bind looks each
 * id up in a fixed order and builds the binding only when every view is present. Otherwise it
 * throws a NullPointerException with the readable name of the first missing id. Field types follow
 * this layout alone, so a same-named field in another binding may have another type.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.family.R;

public final class ActivityFamilySettingsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrowFamilyLocation;

  @NonNull
  public final ImageView ivArrowFamilyName;

  @NonNull
  public final ImageView ivArrowRoomManager;

  @NonNull
  public final ConstraintLayout layoutAddMember;

  @NonNull
  public final RelativeLayout layoutDelete;

  /**
   * A LinearLayout in this layout, while the binding for activity_create_family types its
   * layoutFamilyLocation as a ConstraintLayout, so the two are not interchangeable.
   */
  @NonNull
  public final LinearLayout layoutFamilyLocation;

  @NonNull
  public final LinearLayout layoutFamilyName;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutRoomManager;

  @NonNull
  public final RecyclerView recyclerViewMember;

  /**
   * The toolbar's own binding, not a View; its child views are reached through it.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFamilyLocation;

  /**
   * Found under the id tv_family_member, not tvFamilyMember, so renaming that id in the layout
   * breaks this lookup.
   */
  @NonNull
  public final TextView tvFamilyMember;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvRoomNum;

  /**
   * The private constructor leaves bind as the only way to build an instance, and bind guarantees
   * that all nineteen arguments are non-null.
   */
  private ActivityFamilySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivArrowFamilyLocation, @NonNull ImageView ivArrowFamilyName,
      @NonNull ImageView ivArrowRoomManager, @NonNull ConstraintLayout layoutAddMember,
      @NonNull RelativeLayout layoutDelete, @NonNull LinearLayout layoutFamilyLocation,
      @NonNull LinearLayout layoutFamilyName, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutRoomManager, @NonNull RecyclerView recyclerViewMember,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvAdd,
      @NonNull TextView tvDelete, @NonNull TextView tvFamilyLocation,
      @NonNull TextView tvFamilyMember, @NonNull TextView tvFamilyName,
      @NonNull TextView tvRoomNum) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivArrowFamilyLocation = ivArrowFamilyLocation;
    this.ivArrowFamilyName = ivArrowFamilyName;
    this.ivArrowRoomManager = ivArrowRoomManager;
    this.layoutAddMember = layoutAddMember;
    this.layoutDelete = layoutDelete;
    this.layoutFamilyLocation = layoutFamilyLocation;
    this.layoutFamilyName = layoutFamilyName;
    this.layoutInfo = layoutInfo;
    this.layoutRoomManager = layoutRoomManager;
    this.recyclerViewMember = recyclerViewMember;
    this.toolBar = toolBar;
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
    this.tvFamilyLocation = tvFamilyLocation;
    this.tvFamilyMember = tvFamilyMember;
    this.tvFamilyName = tvFamilyName;
    this.tvRoomNum = tvRoomNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that bind gets the layout root instead
    // of the parent; the parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_family_settings, parent, false);
    // Attachment here requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the first failing view. Example: with
    // ivAdd present and ivArrowFamilyLocation absent, id ends as R.id.ivArrowFamilyLocation, and
    // the sixteen lookups after it are skipped.
    missingId: {
      id = R.id.ivAdd;
      // findViewById returns a generic type, so a view with this id that is not an ImageView
      // throws ClassCastException at the assignment rather than yielding null.
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivArrowFamilyLocation;
      ImageView ivArrowFamilyLocation = rootView.findViewById(id);
      if (ivArrowFamilyLocation == null) {
        break missingId;
      }

      id = R.id.ivArrowFamilyName;
      ImageView ivArrowFamilyName = rootView.findViewById(id);
      if (ivArrowFamilyName == null) {
        break missingId;
      }

      id = R.id.ivArrowRoomManager;
      ImageView ivArrowRoomManager = rootView.findViewById(id);
      if (ivArrowRoomManager == null) {
        break missingId;
      }

      id = R.id.layoutAddMember;
      ConstraintLayout layoutAddMember = rootView.findViewById(id);
      if (layoutAddMember == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      RelativeLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutFamilyLocation;
      LinearLayout layoutFamilyLocation = rootView.findViewById(id);
      if (layoutFamilyLocation == null) {
        break missingId;
      }

      id = R.id.layoutFamilyName;
      LinearLayout layoutFamilyName = rootView.findViewById(id);
      if (layoutFamilyName == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutRoomManager;
      LinearLayout layoutRoomManager = rootView.findViewById(id);
      if (layoutRoomManager == null) {
        break missingId;
      }

      id = R.id.recyclerViewMember;
      RecyclerView recyclerViewMember = rootView.findViewById(id);
      if (recyclerViewMember == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Fetched as a plain View and handed to ActivityActionbarBinding.bind, which reads its
      // structure.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFamilyLocation;
      TextView tvFamilyLocation = rootView.findViewById(id);
      if (tvFamilyLocation == null) {
        break missingId;
      }

      // The id spelling differs from the field name tvFamilyMember.
      id = R.id.tv_family_member;
      TextView tvFamilyMember = rootView.findViewById(id);
      if (tvFamilyMember == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = rootView.findViewById(id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvRoomNum;
      TextView tvRoomNum = rootView.findViewById(id);
      if (tvRoomNum == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast throws ClassCastException unless
      // the layout root is a RelativeLayout.
      return new ActivityFamilySettingsBinding((RelativeLayout) rootView, ivAdd,
          ivArrowFamilyLocation, ivArrowFamilyName, ivArrowRoomManager, layoutAddMember,
          layoutDelete, layoutFamilyLocation, layoutFamilyName, layoutInfo, layoutRoomManager,
          recyclerViewMember, binding_toolBar, tvAdd, tvDelete, tvFamilyLocation, tvFamilyMember,
          tvFamilyName, tvRoomNum);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
