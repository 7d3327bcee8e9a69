/*
 * Holds typed references to the views of the activity_hunt_storage_mgr layout: six TextViews, one
 * LinearLayout, three RelativeLayouts, a RoundProgressBar from the base module and an included
 * action bar wrapped in its own binding. The inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind checks all twelve ids in order. It either builds the
 * instance through the private constructor or throws, naming the first id it could not find.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.device.R;

public final class ActivityHuntStorageMgrBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts it to LinearLayout, so the layout's
   * outermost element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the lookup in bind accepts a TextView or any subclass of it, such as
   * Button.
   */
  @NonNull
  public final TextView btnFormat;

  @NonNull
  public final LinearLayout layoutFormatSd;

  @NonNull
  public final RelativeLayout layoutRemainingCapacity;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * A nested binding built by ActivityActionbarBinding.bind from the included tool_bar view, not
   * the view itself.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvNumberOfPictures;

  @NonNull
  public final TextView tvNumberOfVideo;

  @NonNull
  public final TextView tvRemainingCapacity;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final RoundProgressBar updateProgress;

  /**
   * Private, so instances come only from bind once every view has been found; it only stores the
   * references.
   */
  private ActivityHuntStorageMgrBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFormat,
      @NonNull LinearLayout layoutFormatSd, @NonNull RelativeLayout layoutRemainingCapacity,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlVideo,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvCapacity,
      @NonNull TextView tvNumberOfPictures, @NonNull TextView tvNumberOfVideo,
      @NonNull TextView tvRemainingCapacity, @NonNull TextView tvWarning,
      @NonNull RoundProgressBar updateProgress) {
    this.rootView = rootView;
    this.btnFormat = btnFormat;
    this.layoutFormatSd = layoutFormatSd;
    this.layoutRemainingCapacity = layoutRemainingCapacity;
    this.rlImage = rlImage;
    this.rlVideo = rlVideo;
    this.toolBar = toolBar;
    this.tvCapacity = tvCapacity;
    this.tvNumberOfPictures = tvNumberOfPictures;
    this.tvNumberOfVideo = tvNumberOfVideo;
    this.tvRemainingCapacity = tvRemainingCapacity;
    this.tvWarning = tvWarning;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static ActivityHuntStorageMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntStorageMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so root is the inflated layout and not the parent; the add
    // is done by hand just below.
    View root = inflater.inflate(R.layout.activity_hunt_storage_mgr, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntStorageMgrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss, so only the earliest absent id in this order is reported;
      // a null rootView fails on this first call.
      id = R.id.btn_format;
      TextView btnFormat = rootView.findViewById(id);
      if (btnFormat == null) {
        break missingId;
      }

      id = R.id.layout_format_sd;
      LinearLayout layoutFormatSd = rootView.findViewById(id);
      if (layoutFormatSd == null) {
        break missingId;
      }

      id = R.id.layout_remaining_capacity;
      RelativeLayout layoutRemainingCapacity = rootView.findViewById(id);
      if (layoutRemainingCapacity == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // An exception from the nested binding propagates unchanged, and tv_capacity and the later
      // ids are then not checked.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_capacity;
      TextView tvCapacity = rootView.findViewById(id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_number_of_pictures;
      TextView tvNumberOfPictures = rootView.findViewById(id);
      if (tvNumberOfPictures == null) {
        break missingId;
      }

      id = R.id.tv_number_of_video;
      TextView tvNumberOfVideo = rootView.findViewById(id);
      if (tvNumberOfVideo == null) {
        break missingId;
      }

      id = R.id.tv_remaining_capacity;
      TextView tvRemainingCapacity = rootView.findViewById(id);
      if (tvRemainingCapacity == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.update_progress;
      // The generic findViewById result is cast to RoundProgressBar on assignment, so a view with
      // this id of another class throws ClassCastException rather than being reported as missing.
      RoundProgressBar updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast throws ClassCastException if
      // the top element is not a LinearLayout.
      return new ActivityHuntStorageMgrBinding((LinearLayout) rootView, btnFormat, layoutFormatSd,
          layoutRemainingCapacity, rlImage, rlVideo, binding_toolBar, tvCapacity,
          tvNumberOfPictures, tvNumberOfVideo, tvRemainingCapacity, tvWarning, updateProgress);
    }
    // Reached only through a break. For example, if update_progress alone is absent, the eleven
    // earlier checks pass, id holds R.id.update_progress, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout missing a required id fails here at bind time instead of
    // on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
