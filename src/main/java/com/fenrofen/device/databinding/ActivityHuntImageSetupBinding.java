/*
 * Binds the image setup layout, whose root is a LinearLayout, and exposes its seven required
 * children as public final fields. One of them is the tool bar, held as a nested
 * ActivityActionbarBinding, and one is a SwitchButton from com.fenrofen.base. inflate passes the
 * new tree to bind, which looks the children up by id in order and either builds the binding or
 * throws NullPointerException naming the first id that is missing.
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

public final class ActivityHuntImageSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIrLed;

  @NonNull
  public final RelativeLayout rlPictureReversa;

  /**
   * Typed as the custom SwitchButton, so the cast implied by findViewById fails with
   * ClassCastException if the layout puts another view class under sb_picture_reversa.
   */
  @NonNull
  public final SwitchButton sbPictureReversa;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvIrLed;

  @NonNull
  public final TextView tvLineDelete;

  @NonNull
  public final TextView tvLinePrivacyPolicy;

  private ActivityHuntImageSetupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIrLed, @NonNull RelativeLayout rlPictureReversa,
      @NonNull SwitchButton sbPictureReversa, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvIrLed, @NonNull TextView tvLineDelete,
      @NonNull TextView tvLinePrivacyPolicy) {
    this.rootView = rootView;
    this.llIrLed = llIrLed;
    this.rlPictureReversa = rlPictureReversa;
    this.sbPictureReversa = sbPictureReversa;
    this.toolBar = toolBar;
    this.tvIrLed = tvIrLed;
    this.tvLineDelete = tvLineDelete;
    this.tvLinePrivacyPolicy = tvLinePrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntImageSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntImageSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hunt_image_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntImageSetupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // A missing view exits the block with id left at the failing lookup; for example, if tv_ir_led
    // is absent, the two lookups after it are skipped and the message names tv_ir_led.
    missingId: {
      id = R.id.ll_ir_led;
      LinearLayout llIrLed = rootView.findViewById(id);
      if (llIrLed == null) {
        break missingId;
      }

      id = R.id.rl_picture_reversa;
      RelativeLayout rlPictureReversa = rootView.findViewById(id);
      if (rlPictureReversa == null) {
        break missingId;
      }

      id = R.id.sb_picture_reversa;
      SwitchButton sbPictureReversa = rootView.findViewById(id);
      if (sbPictureReversa == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Found as a plain View and then wrapped, because the included layout has its own binding
      // class.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_ir_led;
      TextView tvIrLed = rootView.findViewById(id);
      if (tvIrLed == null) {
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

      // The LinearLayout cast runs only after all seven lookups succeed, so a root of another type
      // fails with ClassCastException instead of the missing-view error.
      return new ActivityHuntImageSetupBinding((LinearLayout) rootView, llIrLed, rlPictureReversa,
          sbPictureReversa, binding_toolBar, tvIrLed, tvLineDelete, tvLinePrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
