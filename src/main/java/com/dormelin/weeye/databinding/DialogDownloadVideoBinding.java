/*
 * Binds the dialog_download_video layout, a LinearLayout root with a RoundProgressBar and a
 * TextView, to final fields. inflate hands the new tree to bind, which looks up both children and
 * throws NullPointerException naming the first one missing. A returned instance therefore always
 * has both fields set.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.RoundProgressBar;
import com.dormelin.weeye.R;

public final class DialogDownloadVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final TextView tvCancel;

  private DialogDownloadVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundProgressBar progress, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, and the parent only supplies
    // LayoutParams. The add below happens only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // progress is searched before tv_cancel, so if both are absent the message names progress.
      id = R.id.progress;
      RoundProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogDownloadVideoBinding((LinearLayout) rootView, progress, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
