/*
 * Binds the two text views of the cloud payment success layout. inflate builds
 * R.layout.activity_cloud_pay_success_new and passes its root to bind, which requires both
 * btn_bind and tv_tips_bind before it constructs the binding.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ActivityCloudPaySuccessNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView tvTipsBind;

  private ActivityCloudPaySuccessNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBind, @NonNull TextView tvTipsBind) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.tvTipsBind = tvTipsBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudPaySuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudPaySuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens in the next step so that bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_cloud_pay_success_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudPaySuccessNewBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_bind;
      TextView btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.tv_tips_bind;
      TextView tvTipsBind = rootView.findViewById(id);
      if (tvTipsBind == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityCloudPaySuccessNewBinding((LinearLayout) rootView, btnBind, tvTipsBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
