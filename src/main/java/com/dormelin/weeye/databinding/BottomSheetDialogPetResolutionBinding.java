/*
 * Binds the pet resolution bottom sheet layout: a root LinearLayout, a ListView and a cancel text
 * view. inflate creates the layout and passes its root to bind. bind can also be used on an
 * existing tree. bind treats the root itself as one of the bound views, then looks up the two
 * child ids and throws a NullPointerException naming the first one it cannot find.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class BottomSheetDialogPetResolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout linPetResolution;

  @NonNull
  public final ListView listResolution;

  @NonNull
  public final TextView txtResolutionCancel;

  private BottomSheetDialogPetResolutionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linPetResolution, @NonNull ListView listResolution,
      @NonNull TextView txtResolutionCancel) {
    this.rootView = rootView;
    this.linPetResolution = linPetResolution;
    this.listResolution = listResolution;
    this.txtResolutionCancel = txtResolutionCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogPetResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root detached from any container, so it has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogPetResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so that the layout params fit it. Attaching is done separately so that
    // the value returned here is always the new root.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_pet_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogPetResolutionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is checked, so a root that is not a LinearLayout fails with
      // ClassCastException first. This view can never take the missing-id path.
      LinearLayout linPetResolution = (LinearLayout) rootView;

      id = R.id.list_resolution;
      // Searches rootView and everything beneath it for the list.
      ListView listResolution = rootView.findViewById(id);
      if (listResolution == null) {
        break missingId;
      }

      id = R.id.txt_resolution_cancel;
      TextView txtResolutionCancel = rootView.findViewById(id);
      if (txtResolutionCancel == null) {
        break missingId;
      }

      return new BottomSheetDialogPetResolutionBinding((LinearLayout) rootView, linPetResolution,
          listResolution, txtResolutionCancel);
    }
    // id is the first child id not found. If list_resolution is found but txt_resolution_cancel is
    // not, the message names txt_resolution_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
