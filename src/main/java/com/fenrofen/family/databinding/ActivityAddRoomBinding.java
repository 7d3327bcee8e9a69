/*
 * Holds typed references to the views of the add-room layout: a name field, a flow layout, two
 * image views, a history container, five recycler views and a tool bar. inflate builds the layout
 * and hands its root to bind, which finds each view by id in a fixed order and returns an instance
 * only when all are present. A missing view ends the search and throws, naming its id. The tool
 * bar is an included layout wrapped in ActivityActionbarBinding.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.FlowLayout;
import com.fenrofen.family.R;

public final class ActivityAddRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRoomName;

  /**
   * FlowLayout is a custom view from the base module, so the layout must declare that exact class
   * for this field to hold.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final ImageView ivDeleteName;

  @NonNull
  public final LinearLayout layoutHistory;

  /**
   * All five recycler views are required; if any one is absent from the layout, binding fails.
   */
  @NonNull
  public final RecyclerView recyclerViewBathroom;

  @NonNull
  public final RecyclerView recyclerViewBedroom;

  @NonNull
  public final RecyclerView recyclerViewLivingRoom;

  @NonNull
  public final RecyclerView recyclerViewOthers;

  @NonNull
  public final RecyclerView recyclerViewOutdoor;

  /**
   * A nested binding rather than a plain view, so its own children are reached through it.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAddRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText etRoomName,
      @NonNull FlowLayout flowLayout, @NonNull ImageView ivDeleteHistory,
      @NonNull ImageView ivDeleteName, @NonNull LinearLayout layoutHistory,
      @NonNull RecyclerView recyclerViewBathroom, @NonNull RecyclerView recyclerViewBedroom,
      @NonNull RecyclerView recyclerViewLivingRoom, @NonNull RecyclerView recyclerViewOthers,
      @NonNull RecyclerView recyclerViewOutdoor, @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.etRoomName = etRoomName;
    this.flowLayout = flowLayout;
    this.ivDeleteHistory = ivDeleteHistory;
    this.ivDeleteName = ivDeleteName;
    this.layoutHistory = layoutHistory;
    this.recyclerViewBathroom = recyclerViewBathroom;
    this.recyclerViewBedroom = recyclerViewBedroom;
    this.recyclerViewLivingRoom = recyclerViewLivingRoom;
    this.recyclerViewOthers = recyclerViewOthers;
    this.recyclerViewOutdoor = recyclerViewOutdoor;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root's layout params from the file are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the root is added below when asked, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it holds the first missing id in this
    // order, even if later views are also missing.
    missingId: {
      // The lookups run in this sequence; reordering them changes which id is reported when
      // several views are missing.
      id = R.id.etRoomName;
      EditText etRoomName = rootView.findViewById(id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivDeleteHistory;
      ImageView ivDeleteHistory = rootView.findViewById(id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.ivDeleteName;
      ImageView ivDeleteName = rootView.findViewById(id);
      if (ivDeleteName == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = rootView.findViewById(id);
      if (layoutHistory == null) {
        break missingId;
      }

      // The five recycler views are checked one after another, and the first absent one ends
      // binding.
      id = R.id.recyclerViewBathroom;
      RecyclerView recyclerViewBathroom = rootView.findViewById(id);
      if (recyclerViewBathroom == null) {
        break missingId;
      }

      id = R.id.recyclerViewBedroom;
      RecyclerView recyclerViewBedroom = rootView.findViewById(id);
      if (recyclerViewBedroom == null) {
        break missingId;
      }

      id = R.id.recyclerViewLivingRoom;
      RecyclerView recyclerViewLivingRoom = rootView.findViewById(id);
      if (recyclerViewLivingRoom == null) {
        break missingId;
      }

      id = R.id.recyclerViewOthers;
      RecyclerView recyclerViewOthers = rootView.findViewById(id);
      if (recyclerViewOthers == null) {
        break missingId;
      }

      id = R.id.recyclerViewOutdoor;
      RecyclerView recyclerViewOutdoor = rootView.findViewById(id);
      if (recyclerViewOutdoor == null) {
        break missingId;
      }

      // The tool bar is looked up as a plain View because it is an included layout, then wrapped
      // in the binding below.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested bind may throw its own missing-view exception for the tool bar's children.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityAddRoomBinding((LinearLayout) rootView, etRoomName, flowLayout,
          ivDeleteHistory, ivDeleteName, layoutHistory, recyclerViewBathroom, recyclerViewBedroom,
          recyclerViewLivingRoom, recyclerViewOthers, recyclerViewOutdoor, binding_toolBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
