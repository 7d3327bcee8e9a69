/*
 * Binds the item_select_disk layout: a ConstraintLayout root with an ImageView ivCheck and a
 * TextView tvDiskName. inflate builds the tree without attaching it, adds it to the parent only on
 * request, then calls bind. bind finds both children by ID and throws a NullPointerException
 * naming the missing one if either lookup returns null.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class ItemSelectDiskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDiskName;

  private ItemSelectDiskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvDiskName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvDiskName = tvDiskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDiskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created outside any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_disk, parent, false);
    // A null parent together with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDiskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivCheck is looked up first, so if both views are absent the error names ivCheck.
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvDiskName;
      TextView tvDiskName = rootView.findViewById(id);
      if (tvDiskName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemSelectDiskBinding((ConstraintLayout) rootView, ivCheck, tvDiskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
