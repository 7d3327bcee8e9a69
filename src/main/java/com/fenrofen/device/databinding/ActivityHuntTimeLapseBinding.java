/*
 * Binds the activity_hunt_time_lapse layout, whose root is a LinearLayout, to typed view fields.
 * inflate creates the tree and passes its root to bind. bind resolves eight children by ID in a
 * fixed order and either constructs the holder or throws a NullPointerException naming the first
 * ID that is missing. The tool_bar child is not stored as a plain view. It is wrapped in an
 * ActivityActionbarBinding, so its inner views are reached through toolBar.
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
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.device.R;

public final class ActivityHuntTimeLapseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTimeLapse;

  @NonNull
  public final RelativeLayout rlRecordAudio;

  /**
   * Typed as the SwitchButton from the base widget package. The found view is assigned to this
   * type in bind, so the layout must declare that class or a subclass, or the assignment fails
   * with ClassCastException.
   */
  @NonNull
  public final SwitchButton switchTimeLapse;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLineDelete;

  @NonNull
  public final TextView tvLinePrivacyPolicy;

  @NonNull
  public final TextView tvTimeLapse;

  private ActivityHuntTimeLapseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTimeLapse, @NonNull RelativeLayout rlRecordAudio,
      @NonNull SwitchButton switchTimeLapse, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLineDelete,
      @NonNull TextView tvLinePrivacyPolicy, @NonNull TextView tvTimeLapse) {
    this.rootView = rootView;
    this.llTimeLapse = llTimeLapse;
    this.rlRecordAudio = rlRecordAudio;
    this.switchTimeLapse = switchTimeLapse;
    this.toolBar = toolBar;
    this.tvIntroduce = tvIntroduce;
    this.tvLineDelete = tvLineDelete;
    this.tvLinePrivacyPolicy = tvLinePrivacyPolicy;
    this.tvTimeLapse = tvTimeLapse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntTimeLapseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's layout_ attributes are not turned into LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntTimeLapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build the root's LayoutParams from it
    // without attaching it. If attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_hunt_time_lapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntTimeLapseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. A break therefore leaves id on the view that was not
    // found, and the code after the block reports that single name.
    missingId: {
      id = R.id.ll_time_lapse;
      LinearLayout llTimeLapse = rootView.findViewById(id);
      if (llTimeLapse == null) {
        break missingId;
      }

      id = R.id.rl_record_audio;
      RelativeLayout rlRecordAudio = rootView.findViewById(id);
      if (rlRecordAudio == null) {
        break missingId;
      }

      id = R.id.switch_time_lapse;
      SwitchButton switchTimeLapse = rootView.findViewById(id);
      if (switchTimeLapse == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // This runs only after the toolbar view is confirmed present and before the text views are
      // looked up. A missing text view is therefore reported only after the toolbar binding has
      // already been built.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_line_delete;
      TextView tvLineDelete = rootView.findViewById(id);
      if (tvLineDelete == null) {
        break missingId;
      }

      id = R.id.tv_line_privacy_policy;
      TextView tvLinePrivacyPolicy = rootView.findViewById(id);
      if (tvLinePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_time_lapse;
      TextView tvTimeLapse = rootView.findViewById(id);
      if (tvTimeLapse == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed. A root of
      // another type clears all the ID checks and then fails at this step with ClassCastException.
      return new ActivityHuntTimeLapseBinding((LinearLayout) rootView, llTimeLapse, rlRecordAudio,
          switchTimeLapse, binding_toolBar, tvIntroduce, tvLineDelete, tvLinePrivacyPolicy,
          tvTimeLapse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
