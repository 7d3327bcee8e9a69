/*
 * Holds typed, final references to the views of the activity_create_family layout, so callers
 * never look them up by id. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required view in a fixed order and wraps the tool_bar view in
 * ActivityActionbarBinding. Only after every lookup succeeds does it call the private constructor.
 * A missing view ends bind with a NullPointerException naming its id, and a root that is not a
 * RelativeLayout fails the final cast.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityCreateFamilyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etFamilyLocation;

  @NonNull
  public final EditText etFamilyName;

  @NonNull
  public final TextView familyLocation;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final ImageView ivDeleteLocation;

  @NonNull
  public final ImageView ivDeleteName;

  @NonNull
  public final RelativeLayout layoutAddRoom;

  @NonNull
  public final ConstraintLayout layoutFamilyLocation;

  @NonNull
  public final ConstraintLayout layoutFamilyName;

  @NonNull
  public final LinearLayout layoutRoom;

  @NonNull
  public final RecyclerView recyclerViewRoom;

  /**
   * Nested binding for the tool_bar view rather than the view itself; the toolbar's own children
   * are reached through this object.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvFamilyLocation;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, and only once all lookups have returned non-null, so no field of a built
   * binding is null.
   */
  private ActivityCreateFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etFamilyLocation, @NonNull EditText etFamilyName,
      @NonNull TextView familyLocation, @NonNull TextView familyName,
      @NonNull ImageView ivDeleteLocation, @NonNull ImageView ivDeleteName,
      @NonNull RelativeLayout layoutAddRoom, @NonNull ConstraintLayout layoutFamilyLocation,
      @NonNull ConstraintLayout layoutFamilyName, @NonNull LinearLayout layoutRoom,
      @NonNull RecyclerView recyclerViewRoom, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvFamilyLocation, @NonNull TextView tvFamilyName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etFamilyLocation = etFamilyLocation;
    this.etFamilyName = etFamilyName;
    this.familyLocation = familyLocation;
    this.familyName = familyName;
    this.ivDeleteLocation = ivDeleteLocation;
    this.ivDeleteName = ivDeleteName;
    this.layoutAddRoom = layoutAddRoom;
    this.layoutFamilyLocation = layoutFamilyLocation;
    this.layoutFamilyName = layoutFamilyName;
    this.layoutRoom = layoutRoom;
    this.recyclerViewRoom = recyclerViewRoom;
    this.toolBar = toolBar;
    this.tvFamilyLocation = tvFamilyLocation;
    this.tvFamilyName = tvFamilyName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant RelativeLayout return type lets callers use RelativeLayout methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached, so the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent then only supplies layout params,
    // and bind receives the inflated root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.activity_create_family, parent, false);
    // With attachToParent true the parent must be non-null, or addView fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so at a break id holds exactly the lookup that
    // failed. Example: if etFamilyLocation is found but etFamilyName is not, the block exits with
    // id = R.id.etFamilyName, and views further down are never checked.
    missingId: {
      id = R.id.etFamilyLocation;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id binds whichever view comes first in the tree.
      EditText etFamilyLocation = rootView.findViewById(id);
      if (etFamilyLocation == null) {
        break missingId;
      }

      id = R.id.etFamilyName;
      EditText etFamilyName = rootView.findViewById(id);
      if (etFamilyName == null) {
        break missingId;
      }

      id = R.id.familyLocation;
      TextView familyLocation = rootView.findViewById(id);
      if (familyLocation == null) {
        break missingId;
      }

      id = R.id.familyName;
      TextView familyName = rootView.findViewById(id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.ivDeleteLocation;
      ImageView ivDeleteLocation = rootView.findViewById(id);
      if (ivDeleteLocation == null) {
        break missingId;
      }

      id = R.id.ivDeleteName;
      ImageView ivDeleteName = rootView.findViewById(id);
      if (ivDeleteName == null) {
        break missingId;
      }

      id = R.id.layoutAddRoom;
      RelativeLayout layoutAddRoom = rootView.findViewById(id);
      if (layoutAddRoom == null) {
        break missingId;
      }

      id = R.id.layoutFamilyLocation;
      ConstraintLayout layoutFamilyLocation = rootView.findViewById(id);
      if (layoutFamilyLocation == null) {
        break missingId;
      }

      id = R.id.layoutFamilyName;
      ConstraintLayout layoutFamilyName = rootView.findViewById(id);
      if (layoutFamilyName == null) {
        break missingId;
      }

      id = R.id.layoutRoom;
      LinearLayout layoutRoom = rootView.findViewById(id);
      if (layoutRoom == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoom;
      RecyclerView recyclerViewRoom = rootView.findViewById(id);
      if (recyclerViewRoom == null) {
        break missingId;
      }

      // The layout id is tool_bar, in a different spelling from the field toolBar, so a search of
      // the layout must use this id.
      id = R.id.tool_bar;
      // Fetched as a plain View because only ActivityActionbarBinding needs to know its structure.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvFamilyLocation;
      TextView tvFamilyLocation = rootView.findViewById(id);
      if (tvFamilyLocation == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = rootView.findViewById(id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast throws ClassCastException if
      // the root of the layout is not a RelativeLayout.
      return new ActivityCreateFamilyBinding((RelativeLayout) rootView, etFamilyLocation,
          etFamilyName, familyLocation, familyName, ivDeleteLocation, ivDeleteName, layoutAddRoom,
          layoutFamilyLocation, layoutFamilyName, layoutRoom, recyclerViewRoom, binding_toolBar,
          tvFamilyLocation, tvFamilyName, tvSave);
    }
    // getResourceName turns the int id into its readable package:type/entry name, so the message
    // shows the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every field is mandatory, so a layout lacking any one view yields no binding at all, never a
    // partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
