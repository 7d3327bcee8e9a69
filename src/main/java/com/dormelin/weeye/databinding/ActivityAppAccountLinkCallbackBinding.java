/*
 * Gives typed access to the five required child views of the account-link callback layout and to
 * its LinearLayout root. An instance comes from inflate, which builds the view tree and passes it
 * to bind, or from bind on a tree the caller already has. bind resolves every id in order and
 * either returns a fully populated instance or throws an exception that names the first missing
 * id.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ActivityAppAccountLinkCallbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View anchorSpace;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private ActivityAppAccountLinkCallbackBinding(@NonNull LinearLayout rootView,
      @NonNull View anchorSpace, @NonNull Button btnCancel, @NonNull Button confirmButton,
      @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.anchorSpace = anchorSpace;
    this.btnCancel = btnCancel;
    this.confirmButton = confirmButton;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppAccountLinkCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppAccountLinkCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the inflated layout itself. Attaching happens
    // afterwards and only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_account_link_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppAccountLinkCallbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw below, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.anchor_space;
      View anchorSpace = rootView.findViewById(id);
      if (anchorSpace == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The passed root must be a LinearLayout; any other root type fails here with
      // ClassCastException, after every child was already found.
      return new ActivityAppAccountLinkCallbackBinding((LinearLayout) rootView, anchorSpace,
          btnCancel, confirmButton, tvDes, tvTitle);
    }
    // Turns the numeric id into its resource name, so the exception message reads as a readable id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
