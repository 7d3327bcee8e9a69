/*
 * Binds InputShareAccountActivity's account field and description text from the source view. It
 * then routes clicks on tv_search to an ActivityClickDispatcher built with the target and 28, and
 * keeps that view in viewSearch. Every lookup is required, so a missing id fails at bind time.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class InputShareAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  public final View viewSearch;

  public InputShareAccountActivity_ViewBinding(final InputShareAccountActivity target, View source) {
    super(target, source);

    target.etShareAccount = (EditText) Utils.findRequiredViewAsType(source, R.id.et_share_account, "field 'etShareAccount'", EditText.class);
    target.actionDescTv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_action_desc, "field 'actionDescTv'"), R.id.tv_action_desc, "field 'actionDescTv'", TextView.class);
    this.viewSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    this.viewSearch.setOnClickListener(new ActivityClickDispatcher(target, 28));
  }
}
