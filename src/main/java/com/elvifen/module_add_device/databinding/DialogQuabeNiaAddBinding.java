/*
 * Binds the single tv_go text view of the dialog_pic_door_bell_add layout, using inflate to load
 * it and bind to check the view exists and build the instance.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class DialogQuabeNiaAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGo;

  private DialogQuabeNiaAddBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuabeNiaAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuabeNiaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pic_door_bell_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuabeNiaAddBinding bind(@NonNull View rootView) {
    // Only one view is required, so the missing-id check is done inline instead of with a labeled
    // block; the exception message names tv_go's full resource name.
    int id = R.id.tv_go;
    TextView tvGo = rootView.findViewById(id);
    if (tvGo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new DialogQuabeNiaAddBinding((LinearLayout) rootView, tvGo);
  }
}
