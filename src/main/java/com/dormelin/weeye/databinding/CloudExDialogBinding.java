/*
 * Binds the two text views of the cloud dialog layout under a LinearLayout root. inflate builds
 * the layout, optionally attaches it, and calls bind. bind finds each id in turn and throws a
 * NullPointerException naming the first one it cannot find.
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

import com.dormelin.weeye.R;

public final class CloudExDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCloud2;

  @NonNull
  public final TextView tvCloudFive;

  private CloudExDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCloud2,
      @NonNull TextView tvCloudFive) {
    this.rootView = rootView;
    this.tvCloud2 = tvCloud2;
    this.tvCloudFive = tvCloudFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudExDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudExDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params that fit the parent while still returning the
    // new root, which bind needs.
    View root = inflater.inflate(R.layout.cloud_ex_dialog, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudExDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cloud2;
      // The search covers rootView and all its descendants, so the text view may be nested at any
      // depth.
      TextView tvCloud2 = rootView.findViewById(id);
      if (tvCloud2 == null) {
        break missingId;
      }

      id = R.id.tv_cloud_five;
      TextView tvCloudFive = rootView.findViewById(id);
      if (tvCloudFive == null) {
        break missingId;
      }

      // Reached only when both ids were found. The root must be a LinearLayout.
      return new CloudExDialogBinding((LinearLayout) rootView, tvCloud2, tvCloudFive);
    }
    // id holds the failed lookup's value. If tv_cloud2 is missing, tv_cloud_five is never checked
    // and the message names tv_cloud2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
