/*
 * Binds the video encrypt layout once so callers get typed references: a LinearLayout, two
 * RelativeLayouts, a SwitchButton from the base module, and the tool bar wrapped in its own
 * binding. Both inflate overloads end in bind, which checks the five ids in order and builds the
 * instance only when all of them exist. The first missing id ends the search and is named in a
 * NullPointerException.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public final class ActivityVideoEncryptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final RelativeLayout layoutResetPwd;

  @NonNull
  public final RelativeLayout layoutVideoEncrypt;

  /**
   * Typed as the base module's SwitchButton, so the lookup in bind casts to it. A switch of a
   * different class placed under this id in the layout would throw ClassCastException.
   */
  @NonNull
  public final SwitchButton switchVideoEncrypt;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  private ActivityVideoEncryptBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout group, @NonNull RelativeLayout layoutResetPwd,
      @NonNull RelativeLayout layoutVideoEncrypt, @NonNull SwitchButton switchVideoEncrypt,
      @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.group = group;
    this.layoutResetPwd = layoutResetPwd;
    this.layoutVideoEncrypt = layoutVideoEncrypt;
    this.switchVideoEncrypt = switchVideoEncrypt;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEncryptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEncryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. The next lines add it to the parent only on
    // request, and that throws if the parent is null.
    View root = inflater.inflate(R.layout.activity_video_encrypt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEncryptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so a layout lacking it fails with R.id.group even if other ids are also
      // missing.
      id = R.id.group;
      LinearLayout group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.layout_reset_pwd;
      RelativeLayout layoutResetPwd = rootView.findViewById(id);
      if (layoutResetPwd == null) {
        break missingId;
      }

      id = R.id.layout_video_encrypt;
      RelativeLayout layoutVideoEncrypt = rootView.findViewById(id);
      if (layoutVideoEncrypt == null) {
        break missingId;
      }

      id = R.id.switch_video_encrypt;
      SwitchButton switchVideoEncrypt = rootView.findViewById(id);
      if (switchVideoEncrypt == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested bind runs only after the tool bar view has been found, and it is the last step
      // before construction.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      return new ActivityVideoEncryptBinding((ConstraintLayout) rootView, group, layoutResetPwd,
          layoutVideoEncrypt, switchVideoEncrypt, binding_toolBar);
    }
    // getResourceName gives the full package:id/name string of the id left by the break, for
    // example one ending in id/switch_video_encrypt when the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
