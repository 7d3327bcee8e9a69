/*
 * Holds direct references to the child views of the dialog_alarm_msg_type_select layout, so
 * callers need no lookups of their own. inflate builds the view tree and passes its root to bind;
 * bind can also be called on a tree built elsewhere. bind searches for each child by ID and calls
 * the private constructor only after all of them are found, so an instance never has a null field.
 * The root view must be a LinearLayout, because bind casts it to that type.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class DialogAlarmMsgTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final NestedScrollView layoutNsv;

  @NonNull
  public final RecyclerView rvAi;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvVideoTag;

  private DialogAlarmMsgTypeSelectBinding(@NonNull LinearLayout rootView, @NonNull CardView cvVideo,
      @NonNull LinearLayout layoutButton, @NonNull NestedScrollView layoutNsv,
      @NonNull RecyclerView rvAi, @NonNull RecyclerView rvEvent, @NonNull TextView tvFilter,
      @NonNull TextView tvReset, @NonNull TextView tvSave, @NonNull TextView tvVideoTag) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.layoutButton = layoutButton;
    this.layoutNsv = layoutNsv;
    this.rvAi = rvAi;
    this.rvEvent = rvEvent;
    this.tvFilter = tvFilter;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.tvVideoTag = tvVideoTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmMsgTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-specific LayoutParams until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmMsgTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout root; the attach is done by hand below, so bind still gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_alarm_msg_type_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmMsgTypeSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves the ID of the missing view
      // behind. With cv_video and layout_button present but layout_nsv absent, the message names
      // layout_nsv, and the six later IDs are never searched.
      id = R.id.cv_video;
      CardView cvVideo = rootView.findViewById(id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_nsv;
      NestedScrollView layoutNsv = rootView.findViewById(id);
      if (layoutNsv == null) {
        break missingId;
      }

      id = R.id.rv_ai;
      RecyclerView rvAi = rootView.findViewById(id);
      if (rvAi == null) {
        break missingId;
      }

      id = R.id.rv_event;
      RecyclerView rvEvent = rootView.findViewById(id);
      if (rvEvent == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_video_tag;
      TextView tvVideoTag = rootView.findViewById(id);
      if (tvVideoTag == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogAlarmMsgTypeSelectBinding((LinearLayout) rootView, cvVideo, layoutButton,
          layoutNsv, rvAi, rvEvent, tvFilter, tvReset, tvSave, tvVideoTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
