/*
 * Holds typed references to the views of the Wi-Fi connect layout, so callers don't have to look
 * up ids themselves. A caller either uses inflate, which builds the layout and passes its new root
 * to bind, or calls bind on a view tree it already has. bind looks up every required id in a fixed
 * order and calls the private constructor only when all of them are found. The first id that is
 * missing ends the lookup and is reported by resource name.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.ClearEditText;
import com.dormelin.weeye.R;

public final class ActivityWifiConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final LinearLayout llInputWifi;

  @NonNull
  public final ClearEditText pwdEt;

  @NonNull
  public final LinearLayout rlWifiName;

  /**
   * Holds a binding rather than a view: the toolbar's root is wrapped in its own binding, so the
   * toolbar's inner views are reached through this object.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final ImageView tvChangeWifi;

  @NonNull
  public final ImageView tvPwdChk;

  @NonNull
  public final TextView tvRouter;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final EditText wifiNameEt;

  private ActivityWifiConnectBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConnect,
      @NonNull LinearLayout llInputWifi, @NonNull ClearEditText pwdEt,
      @NonNull LinearLayout rlWifiName, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvAlert, @NonNull ImageView tvChangeWifi, @NonNull ImageView tvPwdChk,
      @NonNull TextView tvRouter, @NonNull TextView tvTopTitle, @NonNull EditText wifiNameEt) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.llInputWifi = llInputWifi;
    this.pwdEt = pwdEt;
    this.rlWifiName = rlWifiName;
    this.toolBar = toolBar;
    this.tvAlert = tvAlert;
    this.tvChangeWifi = tvChangeWifi;
    this.tvPwdChk = tvPwdChk;
    this.tvRouter = tvRouter;
    this.tvTopTitle = tvTopTitle;
    this.wifiNameEt = wifiNameEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root. A caller that later adds
    // the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit the parent's type. Passing
    // false keeps the returned view as the new root, because attaching at this point would return
    // the parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_wifi_connect, parent, false);
    // When attachToParent is true, parent must not be null, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_connect;
      // findViewById searches rootView and all its descendants, so a required view may sit at any
      // depth. Assigning a view of another class to the typed local fails here with
      // ClassCastException.
      TextView btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.ll_input_wifi;
      LinearLayout llInputWifi = rootView.findViewById(id);
      if (llInputWifi == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      ClearEditText pwdEt = rootView.findViewById(id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.rl_wifi_name;
      LinearLayout rlWifiName = rootView.findViewById(id);
      if (rlWifiName == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after the toolbar root has been confirmed non-null.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_alert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_change_wifi;
      ImageView tvChangeWifi = rootView.findViewById(id);
      if (tvChangeWifi == null) {
        break missingId;
      }

      id = R.id.tv_pwd_chk;
      ImageView tvPwdChk = rootView.findViewById(id);
      if (tvPwdChk == null) {
        break missingId;
      }

      id = R.id.tv_router;
      TextView tvRouter = rootView.findViewById(id);
      if (tvRouter == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.wifi_name_et;
      EditText wifiNameEt = rootView.findViewById(id);
      if (wifiNameEt == null) {
        break missingId;
      }

      // The cast requires the top view to be a RelativeLayout. Any other root type fails here,
      // after every id has already been found.
      return new ActivityWifiConnectBinding((RelativeLayout) rootView, btnConnect, llInputWifi,
          pwdEt, rlWifiName, binding_toolBar, tvAlert, tvChangeWifi, tvPwdChk, tvRouter, tvTopTitle,
          wifiNameEt);
    }
    // Reached only through a break, so id names the first view not found. For example, if
    // btn_connect and ll_input_wifi exist but pwd_et does not, the message ends with pwd_et's full
    // resource name and none of the later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
