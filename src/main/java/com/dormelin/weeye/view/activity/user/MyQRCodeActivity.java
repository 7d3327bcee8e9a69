/*
 * Shows the signed-in user's avatar, nickname and account together with a QR code built from the
 * account. onCreate binds the views with ButterKnife after setContentView and only then calls
 * runAfterLoad. runAfterLoad reads the current user from DeviceManager, fills the views and
 * encodes the QR image.
 */
package com.dormelin.weeye.view.activity.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;

import app.core.QrCodeUtils;

import app.callback11.AppManager;
import app.callback11.DeviceManager;

import app.json.JsonObjectWrapper;

import app.devicesetup.adapter.CommonHelper;
import app.util.ConfigUtils;
import app.util.CommonUtils3;

public class MyQRCodeActivity extends BaseActivity {
   @BindView(R.id.iv_my_qr_code)
   ImageView ivMyQrCode;
   @BindView(R.id.simple_drawee_view_head)
   SimpleDraweeView simpleDraweeViewHead;
   @BindView(R.id.tv_account)
   TextView tvAccount;
   @BindView(R.id.tv_nickname)
   TextView tvNickname;

   @Override
   public final void runAfterLoad() {
      this.setTitle2(this.getString(R.string.user_qrcode));
      String portraitStr = DeviceManager.getInstance().getCurrentUser().getImageUrl();
      CommonUtils3.loadAliUserHead(this.simpleDraweeViewHead, portraitStr);
      String nicknameStr = DeviceManager.getInstance().getCurrentUser().getNickName();
      this.tvNickname.setText(nicknameStr);
      String accountStr = DeviceManager.getInstance().getCurrentUser().getUserAccount();
      this.tvAccount.setText(accountStr);
      JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
      // The QR payload is a JSON object with the account under "WYQRCodeAccount", so whatever
      // reads the code must parse JSON, not plain account text. The text is also logged through
      // CommonHelper.sendConcat.
      String jsonStr = jsonObjectWrapper.put("WYQRCodeAccount", accountStr).toString();
      CommonHelper.sendConcat("生成的二维码文本：", jsonStr, this.className);
      // Encoded as a 284 by 284 bitmap, with null passed for the logo argument.
      Bitmap bitmap = QrCodeUtils.encodeWithLogo(jsonStr, 284, 284, null);
      this.ivMyQrCode.setImageBitmap(bitmap);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_my_qr_code_new);
      // Binding must come before runAfterLoad, which writes to the bound views.
      ButterKnife.bind(this);
      ConfigUtils.setDefaultStatusBar(this);
      this.runAfterLoad();
   }

   @Override
   public final void onDestroy() {
      AppManager.getInstance().removeActivity(this);
      super.onDestroy();
   }
}
