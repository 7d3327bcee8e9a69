/*
 * Gives typed access to the views of the activity_hunt_power_on_pwd_set layout. The inflate
 * methods inflate that layout and delegate to bind. bind finds each required id under the root,
 * wraps the included tool bar in an ActivityActionbarBinding and passes the results to the private
 * constructor. An instance therefore exists only when every view was found.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.InputEditext;
import com.fenrofen.device.R;

@SuppressWarnings("all")
public final class ActivityHuntPowerOnPwdSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbConfirm;

  @NonNull
  public final InputEditext etPassword;

  @NonNull
  public final InputEditext etPassword1;

  @NonNull
  public final LinearLayout layoutNext;

  /**
   * Nested binding for the included tool bar, built from the view found under tool_bar, not a
   * plain View.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPowerOnDes;

  private ActivityHuntPowerOnPwdSetBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbConfirm, @NonNull InputEditext etPassword,
      @NonNull InputEditext etPassword1, @NonNull LinearLayout layoutNext,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvNext,
      @NonNull TextView tvPowerOnDes) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.etPassword = etPassword;
    this.etPassword1 = etPassword1;
    this.layoutNext = layoutNext;
    this.toolBar = toolBar;
    this.tvNext = tvNext;
    this.tvPowerOnDes = tvPowerOnDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntPowerOnPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntPowerOnPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root, which bind expects; attaching
    // happens below through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hunt_power_on_pwd_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntPowerOnPwdSetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of the block with id set to the id just tried, which the
    // exception below reports.
    missingId: {
      id = R.id.cb_confirm;
      CheckBox cbConfirm = rootView.findViewById(id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.et_password;
      InputEditext etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // The field name etPassword1 is paired with the id et_password_; the two names differ, so
      // renaming either side needs this line updated.
      id = R.id.et_password_;
      InputEditext etPassword1 = rootView.findViewById(id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = rootView.findViewById(id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The tool bar is checked for presence first; only then is it handed to the nested binding,
      // whose result is stored.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_power_on_des;
      TextView tvPowerOnDes = rootView.findViewById(id);
      if (tvPowerOnDes == null) {
        break missingId;
      }

      return new ActivityHuntPowerOnPwdSetBinding((RelativeLayout) rootView, cbConfirm, etPassword,
          etPassword1, layoutNext, binding_toolBar, tvNext, tvPowerOnDes);
    }
    // Example: if cb_confirm and et_password are found but et_password_ is not, id is
    // R.id.et_password_ here, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
