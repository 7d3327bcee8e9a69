/*
 * Gives typed access to the RelativeLayout root of the fragment_sd_shots layout and to ten views
 * below it, among them a RecyclerView and a SwipeRefreshLayout, both found by lookup. Callers
 * inflate through either inflate overload or pass an existing tree to bind, and both paths end in
 * bind. bind resolves the ten ids in a fixed order and constructs the binding only after the last
 * one succeeds. So either every field is non-null, or nothing is returned and a
 * NullPointerException names the first absent id.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class FragmentSdShotsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final RecyclerView prtpPlaybackList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvPicNone;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private, so only bind creates instances; the parameters arrive in the same order that bind
   * resolves them.
   */
  private FragmentSdShotsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDownload, @NonNull ImageView ivSelectAll,
      @NonNull RelativeLayout layoutDelete, @NonNull LinearLayout layoutSelectAll,
      @NonNull RecyclerView prtpPlaybackList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View topLine, @NonNull TextView tvPicNone, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivSelectAll = ivSelectAll;
    this.layoutDelete = layoutDelete;
    this.layoutSelectAll = layoutSelectAll;
    this.prtpPlaybackList = prtpPlaybackList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLine = topLine;
    this.tvPicNone = tvPicNone;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not applied until the caller
   * adds it to a container.
   */
  @NonNull
  public static FragmentSdShotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSdShotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root instead of parent; the
    // requested attaching is done by addView just after.
    View root = inflater.inflate(R.layout.fragment_sd_shots, parent, false);
    // If attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout lacking only iv_download fails at the second step and the message names iv_download;
   * iv_select_all and the later ids are never looked up.
   */
  @NonNull
  public static FragmentSdShotsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      RelativeLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_select_all;
      LinearLayout layoutSelectAll = rootView.findViewById(id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.prtp_playback_list;
      RecyclerView prtpPlaybackList = rootView.findViewById(id);
      if (prtpPlaybackList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_pic_none;
      TextView tvPicNone = rootView.findViewById(id);
      if (tvPicNone == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Because the cast comes after all lookups, a root that is not a RelativeLayout throws
      // ClassCastException only once every id has been found.
      return new FragmentSdShotsBinding((RelativeLayout) rootView, ivDelete, ivDownload, ivSelectAll,
          layoutDelete, layoutSelectAll, prtpPlaybackList, swipeRefreshLayout, topLine, tvPicNone,
          tvSelectAll);
    }
    // Only a break reaches this point, and id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
