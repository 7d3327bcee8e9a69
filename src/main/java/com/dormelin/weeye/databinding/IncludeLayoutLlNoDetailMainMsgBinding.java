/*
 * Holds the five views of the layout include_layout_ll_no_detail_main_msg, two LinearLayouts and
 * three TextViews, as public final fields. inflate places the layout inside the caller's parent
 * and binds from there, so the parent serves as root. bind can also be called directly on an
 * existing view tree and fails with a NullPointerException naming the first id it cannot find.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

import java.util.Objects;

public final class IncludeLayoutLlNoDetailMainMsgBinding implements ViewBinding {
  /**
   * Root that bind searched; after inflate this is the parent the layout was added to.
   */
  private final View rootView;

  public final LinearLayout layoutAnnouncement;

  public final LinearLayout llMsgUi;

  public final TextView tvAnnouncement;

  public final TextView tvComplete;

  public final TextView tvTitle;

  private IncludeLayoutLlNoDetailMainMsgBinding(View rootView, LinearLayout layoutAnnouncement,
      LinearLayout llMsgUi, TextView tvAnnouncement, TextView tvComplete, TextView tvTitle) {
    this.rootView = rootView;
    this.layoutAnnouncement = layoutAnnouncement;
    this.llMsgUi = llMsgUi;
    this.tvAnnouncement = tvAnnouncement;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws at once on a null parent, because the inflated views are attached to it and it is then
   * searched as the root.
   */
  @NonNull
  public static IncludeLayoutLlNoDetailMainMsgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_layout_ll_no_detail_main_msg, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeLayoutLlNoDetailMainMsgBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this order: layout_announcement, ll_msg_ui, tv_announcement, tv_complete,
    // tv_title. Only the first missing one is ever reported.
    missingId: {
      id = R.id.layout_announcement;
      LinearLayout layoutAnnouncement = rootView.findViewById(id);
      if (layoutAnnouncement == null) {
        break missingId;
      }

      id = R.id.ll_msg_ui;
      LinearLayout llMsgUi = rootView.findViewById(id);
      if (llMsgUi == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = rootView.findViewById(id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeLayoutLlNoDetailMainMsgBinding(rootView, layoutAnnouncement, llMsgUi,
          tvAnnouncement, tvComplete, tvTitle);
    }
    // Because id is reassigned before each lookup, it identifies the failing view here;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
