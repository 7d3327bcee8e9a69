/*
 * Binds the activity_monitor_time layout, rooted in a RelativeLayout, to fields for a CardView,
 * seven RelativeLayouts, a SwitchButton, six TextViews and the binding of an included action bar.
 * inflate builds the view tree and delegates to bind. bind resolves sixteen ids in a fixed order,
 * wraps the included action bar in an ActivityActionbarBinding, and only then creates the
 * instance. The first id that cannot be found is reported by resource name in a
 * NullPointerException.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.device.R;

public final class ActivityMonitorTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  /**
   * The six numbered containers and the six numbered TextViews each have their own id and are
   * checked separately. bind sets up no link between a container and a text.
   */
  @NonNull
  public final RelativeLayout rlEnd1;

  @NonNull
  public final RelativeLayout rlEnd2;

  @NonNull
  public final RelativeLayout rlEnd3;

  @NonNull
  public final RelativeLayout rlRecordAudio;

  @NonNull
  public final RelativeLayout rlStart1;

  @NonNull
  public final RelativeLayout rlStart2;

  @NonNull
  public final RelativeLayout rlStart3;

  @NonNull
  public final SwitchButton switchMotion;

  @NonNull
  public final TextView textEndTime1;

  @NonNull
  public final TextView textEndTime2;

  @NonNull
  public final TextView textEndTime3;

  @NonNull
  public final TextView textStartTime1;

  @NonNull
  public final TextView textStartTime2;

  @NonNull
  public final TextView textStartTime3;

  /**
   * Holds the binding of the included action bar rather than a view. The view found at tool_bar is
   * handed to ActivityActionbarBinding.bind.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  /**
   * Private, so bind is the only way to create an instance. Each argument reaches it only after
   * its null check passed.
   */
  private ActivityMonitorTimeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull RelativeLayout rlEnd1, @NonNull RelativeLayout rlEnd2,
      @NonNull RelativeLayout rlEnd3, @NonNull RelativeLayout rlRecordAudio,
      @NonNull RelativeLayout rlStart1, @NonNull RelativeLayout rlStart2,
      @NonNull RelativeLayout rlStart3, @NonNull SwitchButton switchMotion,
      @NonNull TextView textEndTime1, @NonNull TextView textEndTime2, @NonNull TextView textEndTime3,
      @NonNull TextView textStartTime1, @NonNull TextView textStartTime2,
      @NonNull TextView textStartTime3, @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.rlEnd1 = rlEnd1;
    this.rlEnd2 = rlEnd2;
    this.rlEnd3 = rlEnd3;
    this.rlRecordAudio = rlRecordAudio;
    this.rlStart1 = rlStart1;
    this.rlStart2 = rlStart2;
    this.rlStart3 = rlStart3;
    this.switchMotion = switchMotion;
    this.textEndTime1 = textEndTime1;
    this.textEndTime2 = textEndTime2;
    this.textEndTime3 = textEndTime3;
    this.textStartTime1 = textStartTime1;
    this.textStartTime2 = textStartTime2;
    this.textStartTime3 = textStartTime3;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached, with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The root is then added by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_monitor_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it holds the id that failed. For
    // example, if rl_start_2 and text_end_time3 are both absent, rl_start_2 comes first in this
    // order and is the one named.
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.rl_end_1;
      RelativeLayout rlEnd1 = rootView.findViewById(id);
      if (rlEnd1 == null) {
        break missingId;
      }

      id = R.id.rl_end_2;
      RelativeLayout rlEnd2 = rootView.findViewById(id);
      if (rlEnd2 == null) {
        break missingId;
      }

      id = R.id.rl_end_3;
      RelativeLayout rlEnd3 = rootView.findViewById(id);
      if (rlEnd3 == null) {
        break missingId;
      }

      id = R.id.rl_record_audio;
      RelativeLayout rlRecordAudio = rootView.findViewById(id);
      if (rlRecordAudio == null) {
        break missingId;
      }

      id = R.id.rl_start_1;
      RelativeLayout rlStart1 = rootView.findViewById(id);
      if (rlStart1 == null) {
        break missingId;
      }

      id = R.id.rl_start_2;
      RelativeLayout rlStart2 = rootView.findViewById(id);
      if (rlStart2 == null) {
        break missingId;
      }

      id = R.id.rl_start_3;
      RelativeLayout rlStart3 = rootView.findViewById(id);
      if (rlStart3 == null) {
        break missingId;
      }

      id = R.id.switch_motion;
      // SwitchButton here is the com.fenrofen.base.view.widget class; the layout must declare that
      // same type.
      SwitchButton switchMotion = rootView.findViewById(id);
      if (switchMotion == null) {
        break missingId;
      }

      id = R.id.text_end_time1;
      TextView textEndTime1 = rootView.findViewById(id);
      if (textEndTime1 == null) {
        break missingId;
      }

      id = R.id.text_end_time2;
      TextView textEndTime2 = rootView.findViewById(id);
      if (textEndTime2 == null) {
        break missingId;
      }

      id = R.id.text_end_time3;
      TextView textEndTime3 = rootView.findViewById(id);
      if (textEndTime3 == null) {
        break missingId;
      }

      id = R.id.text_start_time1;
      TextView textStartTime1 = rootView.findViewById(id);
      if (textStartTime1 == null) {
        break missingId;
      }

      id = R.id.text_start_time2;
      TextView textStartTime2 = rootView.findViewById(id);
      if (textStartTime2 == null) {
        break missingId;
      }

      id = R.id.text_start_time3;
      TextView textStartTime3 = rootView.findViewById(id);
      if (textStartTime3 == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Kept as a plain View because it only serves as the root of the included layout. A null
      // here breaks out before the nested bind below is called.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The included layout is bound last. A missing tool_bar is therefore reported only when all
      // fifteen earlier ids were found.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though every
      // child lookup succeeded.
      return new ActivityMonitorTimeBinding((RelativeLayout) rootView, cardview, rlEnd1, rlEnd2,
          rlEnd3, rlRecordAudio, rlStart1, rlStart2, rlStart3, switchMotion, textEndTime1, textEndTime2,
          textEndTime3, textStartTime1, textStartTime2, textStartTime3, binding_toolBar);
    }
    // getResourceName maps the numeric id to a name of the form package:id/entry. For example,
    // when switch_motion is absent the message ends in id/switch_motion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
