/*
 * Binds the NVR disk manager dialog layout (R.layout.dialog_nvr_disk_manager) to typed fields.
 * inflate creates the tree and bind finds a RecyclerView and an OK TextView by ID, storing them
 * with the LinearLayout root. The RecyclerView is exposed as a bare view, so its adapter and
 * layout manager are left for the caller to set. A missing child makes bind throw a
 * NullPointerException with the resource name of that ID.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class DialogNvrDiskManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDisk;

  @NonNull
  public final TextView tvOk;

  private DialogNvrDiskManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDisk, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.recyclerDisk = recyclerDisk;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNvrDiskManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNvrDiskManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false, so the returned view is the layout's own root and
    // bind gets a tree it can cast.
    View root = inflater.inflate(R.layout.dialog_nvr_disk_manager, parent, false);
    if (attachToParent) {
      // Attaches by hand; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNvrDiskManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are written in camelCase in the layout (recyclerDisk, tvOk), so renaming them
      // there changes the R.id constants used here.
      id = R.id.recyclerDisk;
      RecyclerView recyclerDisk = rootView.findViewById(id);
      if (recyclerDisk == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when both views are found; the root must be a LinearLayout.
      return new DialogNvrDiskManagerBinding((LinearLayout) rootView, recyclerDisk, tvOk);
    }
    // The message carries the resource name, either recyclerDisk or tvOk, of whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
