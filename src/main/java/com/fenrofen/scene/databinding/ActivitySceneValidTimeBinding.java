/*
 * Binds the valid-time screen's layout to typed view references. inflate reads
 * activity_scene_valid_time and passes the root to bind. bind finds fourteen views by ID and uses
 * the root itself as parentLayout. Besides the action bar, title and next text, the holder has a
 * radio group for the effective period and four radio buttons, each bound as its own field, along
 * with start-time and repeat rows and their content texts. Every field is final. bind either fills
 * them all or throws a NullPointerException naming the first ID with no view.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ActivitySceneValidTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutRepeat;

  @NonNull
  public final TextView next;

  /**
   * The same LinearLayout object as rootView, reachable either here or through getRoot().
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * The four radio buttons are looked up independently of rgEffectivePeriod. bind checks only that
   * each exists, not that it sits inside the group.
   */
  @NonNull
  public final RadioButton rbAllDay;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbNight;

  @NonNull
  public final TextView repeatContent;

  /**
   * The group that contains the effective-period choice; reading the checked button goes through
   * this field or the individual button fields.
   */
  @NonNull
  public final RadioGroup rgEffectivePeriod;

  @NonNull
  public final LinearLayout startTime;

  @NonNull
  public final TextView startTimeContent;

  @NonNull
  public final TextView tvTitle;

  private ActivitySceneValidTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionbar, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutRepeat, @NonNull TextView next, @NonNull LinearLayout parentLayout,
      @NonNull RadioButton rbAllDay, @NonNull RadioButton rbCustom, @NonNull RadioButton rbDay,
      @NonNull RadioButton rbNight, @NonNull TextView repeatContent,
      @NonNull RadioGroup rgEffectivePeriod, @NonNull LinearLayout startTime,
      @NonNull TextView startTimeContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.ivBack = ivBack;
    this.layoutRepeat = layoutRepeat;
    this.next = next;
    this.parentLayout = parentLayout;
    this.rbAllDay = rbAllDay;
    this.rbCustom = rbCustom;
    this.rbDay = rbDay;
    this.rbNight = rbNight;
    this.repeatContent = repeatContent;
    this.rgEffectivePeriod = rgEffectivePeriod;
    this.startTime = startTime;
    this.startTimeContent = startTimeContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneValidTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the root detached and with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneValidTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. A non-null parent only lends layout
    // params here; the root is added to it below if requested.
    View root = inflater.inflate(R.layout.activity_scene_valid_time, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneValidTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. The first null breaks to the throw with id still holding
    // that ID, and views found earlier are discarded. If rb_day is missing, rb_all_day and
    // rb_custom have been found, but the message reports rb_day.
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

      // parentLayout is the root itself, so this cast, like the one at construction, requires the
      // layout root to be a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.rb_all_day;
      // A view of another type under rb_all_day makes this cast throw ClassCastException rather
      // than return null.
      RadioButton rbAllDay = (RadioButton) rootView.findViewById(id);
      if (rbAllDay == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = (RadioButton) rootView.findViewById(id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = (RadioButton) rootView.findViewById(id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_night;
      RadioButton rbNight = (RadioButton) rootView.findViewById(id);
      if (rbNight == null) {
        break missingId;
      }

      id = R.id.repeat_content;
      TextView repeatContent = (TextView) rootView.findViewById(id);
      if (repeatContent == null) {
        break missingId;
      }

      id = R.id.rg_effective_period;
      // findViewById searches the root and every descendant, so the group is found wherever it
      // sits in the tree.
      RadioGroup rgEffectivePeriod = (RadioGroup) rootView.findViewById(id);
      if (rgEffectivePeriod == null) {
        break missingId;
      }

      id = R.id.start_time;
      LinearLayout startTime = (LinearLayout) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_content;
      TextView startTimeContent = (TextView) rootView.findViewById(id);
      if (startTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed, so no field of the new holder is null.
      return new ActivitySceneValidTimeBinding((LinearLayout) rootView, actionbar, ivBack,
          layoutRepeat, next, parentLayout, rbAllDay, rbCustom, rbDay, rbNight, repeatContent,
          rgEffectivePeriod, startTime, startTimeContent, tvTitle);
    }
    // Reached only through a break. The resource name converts the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
