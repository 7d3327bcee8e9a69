/*
 * Gives typed access to the views of the activity_hunt_power_on_set layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and hand its root to bind. bind resolves
 * each required id, wraps the included tool bar in an ActivityActionbarBinding and builds the
 * instance through the private constructor. Any missing id stops the lookup with an exception
 * instead of yielding a binding with null fields.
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

@SuppressWarnings("all")
public final class ActivityHuntPowerOnSetBinding implements ViewBinding {
  /**
   * Unlike the play back and password screens, this layout's root is a LinearLayout, so getRoot
   * returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPwdSet;

  @NonNull
  public final RelativeLayout rlPictureReversa;

  @NonNull
  public final SwitchButton sbPowerOnPwd;

  /**
   * Nested binding for the included tool bar; its fields reach the views inside it.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvLineDelete;

  @NonNull
  public final TextView tvLinePrivacyPolicy;

  private ActivityHuntPowerOnSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPwdSet, @NonNull RelativeLayout rlPictureReversa,
      @NonNull SwitchButton sbPowerOnPwd, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvLineDelete, @NonNull TextView tvLinePrivacyPolicy) {
    this.rootView = rootView;
    this.llPwdSet = llPwdSet;
    this.rlPictureReversa = rlPictureReversa;
    this.sbPowerOnPwd = sbPowerOnPwd;
    this.toolBar = toolBar;
    this.tvLineDelete = tvLineDelete;
    this.tvLinePrivacyPolicy = tvLinePrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntPowerOnSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntPowerOnSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the layout root rather than the parent;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_hunt_power_on_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntPowerOnSetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Ids are checked in a fixed order, and the first failure breaks out with id holding that id.
    missingId: {
      id = R.id.ll_pwd_set;
      LinearLayout llPwdSet = rootView.findViewById(id);
      if (llPwdSet == null) {
        break missingId;
      }

      id = R.id.rl_picture_reversa;
      RelativeLayout rlPictureReversa = rootView.findViewById(id);
      if (rlPictureReversa == null) {
        break missingId;
      }

      id = R.id.sb_power_on_pwd;
      SwitchButton sbPowerOnPwd = rootView.findViewById(id);
      if (sbPowerOnPwd == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Only the included view's presence is checked here; it is then wrapped by the nested
      // binding.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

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

      // If the root is not a LinearLayout, this cast throws ClassCastException, but only after all
      // the ids were found.
      return new ActivityHuntPowerOnSetBinding((LinearLayout) rootView, llPwdSet, rlPictureReversa,
          sbPowerOnPwd, binding_toolBar, tvLineDelete, tvLinePrivacyPolicy);
    }
    // Reached only when a lookup failed; for example, a missing sb_power_on_pwd leaves id at
    // R.id.sb_power_on_pwd, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
