/*
 * Gives typed access to the activity_nvr_rename layout: a LinearLayout root holding a text field
 * and an image view. The inflate overloads create the views and hand the root to bind, and bind
 * can also be called on a tree that already exists. bind looks up both children by id and throws
 * if either one is absent.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

/**
 * A view binding for {@link com.fenrofen.device.R.layout#activity_nvr_rename}.
 */
public final class ActivityNvrRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * {@code @+id/edt_device_name}
   */
  @NonNull
  public final EditText edtDeviceName;

  /**
   * {@code @+id/img_delete}
   */
  @NonNull
  public final ImageView imgDelete;

  private ActivityNvrRenameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtDeviceName, @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.edtDeviceName = edtDeviceName;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and any layout attributes on the layout's root are
    // not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nvr_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrRenameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null: if edt_device_name exists but
    // img_delete does not, id is left at R.id.img_delete and the exception names that view.
    missingId: {
      id = R.id.edt_device_name;
      EditText edtDeviceName = rootView.findViewById(id);
      if (edtDeviceName == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityNvrRenameBinding((LinearLayout) rootView, edtDeviceName, imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
