/*
 * Binds three MyLockInfoActivity fields to views by id, in the ButterKnife style, after the base
 * class binds the views it handles. Every lookup is required, so a layout missing one of these ids
 * fails at bind time with a message naming the field.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class MyLockInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MyLockInfoActivity_ViewBinding(MyLockInfoActivity target, View source) {
    super(target, source);

    target.switchButton = Utils.findRequiredViewAsType(source, R.id.bt_preview_switch, "field 'switchButton'", SwitchButton.class);
    target.iv_preview = Utils.castView(Utils.findRequiredView(source, R.id.iv_preview, "field 'iv_preview'"), R.id.iv_preview, "field 'iv_preview'", ImageView.class);
    target.album_share_layout = Utils.castView(Utils.findRequiredView(source, R.id.album_share_layout, "field 'album_share_layout'"), R.id.album_share_layout, "field 'album_share_layout'", ConstraintLayout.class);
  }
}
