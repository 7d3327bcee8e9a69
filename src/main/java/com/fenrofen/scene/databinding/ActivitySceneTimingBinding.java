/*
 * Binds the scene timing screen's layout to typed view references. inflate reads
 * activity_scene_timing and passes the root to bind. bind finds the action bar, back image and
 * next text, plus a start-time row and a repeat row, each with its own content text. It stores
 * them in a holder whose fields are all final, and uses the root as parentLayout. If any ID has no
 * view, bind throws a NullPointerException naming the first one missing in lookup order.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ActivitySceneTimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Container row for repeat; the text it shows is bound separately as repeatContent.
   */
  @NonNull
  public final LinearLayout layoutRepeat;

  @NonNull
  public final TextView next;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView repeatContent;

  /**
   * Container row for the start time, typed as LinearLayout; the text inside it is bound
   * separately as startTimeContent.
   */
  @NonNull
  public final LinearLayout startTime;

  @NonNull
  public final TextView startTimeContent;

  private ActivitySceneTimingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionbar, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutRepeat, @NonNull TextView next, @NonNull LinearLayout parentLayout,
      @NonNull TextView repeatContent, @NonNull LinearLayout startTime,
      @NonNull TextView startTimeContent) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.ivBack = ivBack;
    this.layoutRepeat = layoutRepeat;
    this.next = next;
    this.parentLayout = parentLayout;
    this.repeatContent = repeatContent;
    this.startTime = startTime;
    this.startTimeContent = startTimeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's own root; attachment is done on
    // the next lines only if requested.
    View root = inflater.inflate(R.layout.activity_scene_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneTimingBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw past this block. id keeps the ID of the lookup
    // that failed, so the message names the right view. For example, if start_time is missing,
    // repeat_content has already been found and the message reports start_time.
    missingId: {
      id = R.id.actionbar;
      RelativeLayout actionbar = (RelativeLayout) rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_repeat;
      LinearLayout layoutRepeat = (LinearLayout) rootView.findViewById(id);
      if (layoutRepeat == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = (TextView) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // The root is reused as parentLayout without a lookup. The cast requires a LinearLayout root
      // and throws ClassCastException otherwise.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.repeat_content;
      TextView repeatContent = (TextView) rootView.findViewById(id);
      if (repeatContent == null) {
        break missingId;
      }

      id = R.id.start_time;
      // If start_time refers to something other than a LinearLayout, this cast throws
      // ClassCastException instead of yielding null.
      LinearLayout startTime = (LinearLayout) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_content;
      TextView startTimeContent = (TextView) rootView.findViewById(id);
      if (startTimeContent == null) {
        break missingId;
      }

      return new ActivitySceneTimingBinding((LinearLayout) rootView, actionbar, ivBack, layoutRepeat,
          next, parentLayout, repeatContent, startTime, startTimeContent);
    }
    // Builds the package:type/entry name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
