package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

/**
 * Binds account and accountDel from the row view; both ids must be present in the layout.
 */
public class LoginAccountAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  public LoginAccountAdapter$AccountViewHolder_ViewBinding(LoginAccountAdapter.AccountViewHolder holder, View view) {
    holder.account = (TextView)Utils.findRequiredViewAsType(view, R.id.accountNum_input, "field 'account'", TextView.class);
    holder.accountDel = (ImageView)Utils.castView(Utils.findRequiredView(view, R.id.accountNum_delete, "field 'accountDel'"), R.id.accountNum_delete, "field 'accountDel'", ImageView.class);
  }
}
