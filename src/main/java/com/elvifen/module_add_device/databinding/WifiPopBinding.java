/*
 * Binds the wifi_pop layout to typed fields, including a ClearEditText from the base module and a
 * root LinearLayout that is also exposed as rlPop. Both inflate overloads build the hierarchy and
 * delegate to bind. bind resolves pwd_et, takes the root as rlPop, then resolves the remaining
 * four children in order, throwing a NullPointerException with the first missing id's name.
 * Because rlPop and getRoot return the same object, changes made through either one act on the
 * whole layout.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.view.ClearEditText;

public final class WifiPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText pwdEt;

  @NonNull
  public final LinearLayout rlPop;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final ImageView tvPwdChk;

  @NonNull
  public final TextView tvTitle;

  private WifiPopBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText pwdEt,
      @NonNull LinearLayout rlPop, @NonNull TextView tvCancle, @NonNull TextView tvJoin,
      @NonNull ImageView tvPwdChk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pwdEt = pwdEt;
    this.rlPop = rlPop;
    this.tvCancle = tvCancle;
    this.tvJoin = tvJoin;
    this.tvPwdChk = tvPwdChk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the explicit addView below rather than by the inflater, so a
    // true value with a null parent fails there.
    View root = inflater.inflate(R.layout.wifi_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiPopBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // pwd_et is checked first, and the root is then taken as rl_pop without any lookup, so rl_pop
    // can never be reported missing; a root that is not a LinearLayout throws ClassCastException
    // at that cast instead, after pwd_et was already found.
    missingId: {
      id = R.id.pwd_et;
      ClearEditText pwdEt = rootView.findViewById(id);
      if (pwdEt == null) {
        break missingId;
      }

      // The root layout itself is rl_pop.
      LinearLayout rlPop = (LinearLayout) rootView;

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      // tv_pwd_chk is an ImageView despite its prefix, so code using tvPwdChk must treat it as an
      // image rather than text.
      id = R.id.tv_pwd_chk;
      ImageView tvPwdChk = rootView.findViewById(id);
      if (tvPwdChk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as rlPop, so both fields refer
      // to one view.
      return new WifiPopBinding((LinearLayout) rootView, pwdEt, rlPop, tvCancle, tvJoin, tvPwdChk,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
