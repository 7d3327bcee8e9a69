/*
 * Collects the views of the activity_add_device_set_room_new layout into one object with a typed
 * final field per required view. Callers get an instance in one of two ways: they inflate the
 * layout through either inflate overload, which then calls bind, or they hand an existing root to
 * bind themselves. bind resolves every id in a fixed order and turns the included toolbar into a
 * nested ActivityActionbarBinding. It returns a binding only if nothing was missing; otherwise it
 * throws, naming the first id it could not find.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityAddDeviceSetRoomNewBinding implements ViewBinding {
  /**
   * The same view bind was given, cast to ConstraintLayout, and handed back unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final LinearLayout llFamilyRoom;

  @NonNull
  public final LinearLayout llRoom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView ppsBackHome;

  @NonNull
  public final RecyclerView ryFamily;

  @NonNull
  public final RecyclerView ryRoom;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private so that instances come only from bind, which has already rejected null for every
   * argument; the constructor just stores them.
   */
  private ActivityAddDeviceSetRoomNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceImg, @NonNull LinearLayout llFamilyRoom,
      @NonNull LinearLayout llRoom, @NonNull LinearLayout llTop, @NonNull TextView ppsBackHome,
      @NonNull RecyclerView ryFamily, @NonNull RecyclerView ryRoom,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDeviceImg = ivDeviceImg;
    this.llFamilyRoom = llFamilyRoom;
    this.llRoom = llRoom;
    this.llTop = llTop;
    this.ppsBackHome = ppsBackHome;
    this.ryFamily = ryFamily;
    this.ryRoom = ryRoom;
    this.toolBar = toolBar;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceSetRoomNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceSetRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens only through addView
    // below, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_add_device_set_room_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceSetRoomNewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block to the shared error path after it, while
    // success returns from inside it, so the throw below is reached only on failure.
    missingId: {
      id = R.id.iv_device_img;
      ImageView ivDeviceImg = rootView.findViewById(id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.ll_family_room;
      LinearLayout llFamilyRoom = rootView.findViewById(id);
      if (llFamilyRoom == null) {
        break missingId;
      }

      id = R.id.ll_room;
      LinearLayout llRoom = rootView.findViewById(id);
      if (llRoom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pps_back_home;
      TextView ppsBackHome = rootView.findViewById(id);
      if (ppsBackHome == null) {
        break missingId;
      }

      id = R.id.ry_family;
      RecyclerView ryFamily = rootView.findViewById(id);
      if (ryFamily == null) {
        break missingId;
      }

      id = R.id.ry_room;
      RecyclerView ryRoom = rootView.findViewById(id);
      if (ryRoom == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Kept as a plain View because only its presence is checked here; the nested binding built
      // from it supplies the typed toolbar children.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all lookups
      // passed.
      return new ActivityAddDeviceSetRoomNewBinding((ConstraintLayout) rootView, ivDeviceImg,
          llFamilyRoom, llRoom, llTop, ppsBackHome, ryFamily, ryRoom, binding_toolBar,
          tvDeviceName);
    }
    // getResourceName turns the numeric id still held in id into a readable name. For example, a
    // layout without ry_family stops at that lookup, and the message names ry_family, not any
    // later view that may also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
