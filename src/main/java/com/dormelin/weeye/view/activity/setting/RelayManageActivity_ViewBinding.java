/*
 * Binds RelayManageActivity's views after the base binding: each id is looked up in source and
 * cast to its field's type. The bind, unbind and unlock views also get a RelayManageClickListener,
 * told apart by index 0, 1 and 2, and are kept in the three final fields. The switch, the relay
 * function layout and the pair button are bound here without listeners.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.widget.SwitchButton;

import butterknife.internal.Utils;

public class RelayManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  public final View tvBindView;

  public final View tvUnbindView;

  public final View tvUnlockView;

  public RelayManageActivity_ViewBinding(RelayManageActivity target, View source) {
    super(target, source);

    // The description names both the field and onViewClicked, and it is the text in the error
    // ButterKnife raises when the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    this.tvBindView = view;
    view.setOnClickListener(new RelayManageClickListener(target, 0));
    View view1 = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClicked'");
    target.tvUnbind = Utils.castView(view1, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    this.tvUnbindView = view1;
    view1.setOnClickListener(new RelayManageClickListener(target, 1));
    View view2 = Utils.findRequiredView(source, R.id.tv_unlock, "field 'tvUnlock' and method 'onViewClicked'");
    target.tvUnlock = Utils.castView(view2, R.id.tv_unlock, "field 'tvUnlock'", TextView.class);
    this.tvUnlockView = view2;
    view2.setOnClickListener(new RelayManageClickListener(target, 2));
    target.switchRelay = Utils.castView(Utils.findRequiredView(source, R.id.switch_relay, "field 'switchRelay'"), R.id.switch_relay, "field 'switchRelay'", SwitchButton.class);
    target.layoutRelayFunction = Utils.castView(Utils.findRequiredView(source, R.id.layout_relay_function, "field 'layoutRelayFunction'"), R.id.layout_relay_function, "field 'layoutRelayFunction'", LinearLayout.class);
    target.btn_pair = Utils.castView(Utils.findRequiredView(source, R.id.btn_pair, "field 'btn_pair'"), R.id.btn_pair, "field 'btn_pair'", TextView.class);
  }
}
