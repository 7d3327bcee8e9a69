/*
 * Finds the account text and delete icon in a login account row and assigns them to
 * LoginAccountAdapter.AccountViewHolder, clearing both on unbind. The lookups are required, so a
 * missing id or wrong view type throws.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

public class LoginAccountAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  private LoginAccountAdapter.AccountViewHolder target;

  public LoginAccountAdapter$AccountViewHolder_ViewBinding(LoginAccountAdapter.AccountViewHolder holder, View view) {
    this.target = holder;
    holder.account = (TextView)Utils.findRequiredViewAsType(view, R.id.accountNum_input, "field 'account'", TextView.class);
    holder.accountDel = (ImageView)Utils.castView(Utils.findRequiredView(view, R.id.accountNum_delete, "field 'accountDel'"), R.id.accountNum_delete, "field 'accountDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginAccountAdapter.AccountViewHolder target = this.target;
    // The target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.account = null;
    target.accountDel = null;
  }
}
