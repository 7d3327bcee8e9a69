/*
 * Fills MyQRCodeActivity's four view fields from the inflated layout through ButterKnife's Utils,
 * which throws if an id is missing or the view has the wrong type. No click listeners are set, so
 * unlike the other bindings it keeps no views of its own.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class MyQRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
   public MyQRCodeActivity_ViewBinding(MyQRCodeActivity activity, View view) {
      super(activity, view);
      activity.simpleDraweeViewHead = (SimpleDraweeView)Utils.findRequiredViewAsType(view, R.id.simple_drawee_view_head, "field 'simpleDraweeViewHead'", SimpleDraweeView.class);
      activity.tvNickname = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'", TextView.class);
      activity.tvAccount = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_account, "field 'tvAccount'"), R.id.tv_account, "field 'tvAccount'", TextView.class);
      activity.ivMyQrCode = (ImageView)Utils.castView(Utils.findRequiredView(view, R.id.iv_my_qr_code, "field 'ivMyQrCode'"), R.id.iv_my_qr_code, "field 'ivMyQrCode'", ImageView.class);
   }
}
