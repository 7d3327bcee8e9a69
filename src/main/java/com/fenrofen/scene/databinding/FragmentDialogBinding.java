/*
 * Binds the fragment_dialog layout, a RelativeLayout root holding a ProgressBar and a message
 * TextView. inflate builds the tree and then calls bind. bind checks pb_loading_iv, then
 * tv_content_msg, and constructs the object only when both exist.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class FragmentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingIv;

  @NonNull
  public final TextView tvContentMsg;

  private FragmentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoadingIv, @NonNull TextView tvContentMsg) {
    this.rootView = rootView;
    this.pbLoadingIv = pbLoadingIv;
    this.tvContentMsg = tvContentMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is handled below so that root stays the
    // inflated RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both views are missing, the message names pb_loading_iv, since it is checked first.
   */
  @NonNull
  public static FragmentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pb_loading_iv;
      ProgressBar pbLoadingIv = rootView.findViewById(id);
      if (pbLoadingIv == null) {
        break missingId;
      }

      id = R.id.tv_content_msg;
      TextView tvContentMsg = rootView.findViewById(id);
      if (tvContentMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new FragmentDialogBinding((RelativeLayout) rootView, pbLoadingIv, tvContentMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
