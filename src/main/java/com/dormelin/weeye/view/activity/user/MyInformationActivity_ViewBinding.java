/*
 * Wires MyInformationActivity's views from the inflated layout. It fills the activity's fields
 * through ButterKnife's Utils, which throws if an id is missing or the view has the wrong type. It
 * then attaches a MyInformationClickListener to each of seven clickable rows, built from the
 * activity and a distinct index from 0 to 6. Every clickable view is also kept in a final field
 * here. The activity's onViewClicked branches on the ids of these same rows.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class MyInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
   /**
    * Indexes given to the listeners: reset password 0, email 1, profile photo 2, nickname 3, QR
    * code 4, logout 5, account 6.
    */
   public final View resetPasswordClickView;
   public final View emailLayoutClickView;
   public final View profilePhotoClickView;
   public final View nicknameClickView;
   public final View qrCodeClickView;
   public final View logoutClickView;
   public final View accountClickView;

   public MyInformationActivity_ViewBinding(MyInformationActivity activity, View view) {
      super(activity, view);
      activity.simpleDraweeViewHead = (SimpleDraweeView)Utils.findRequiredViewAsType(view, R.id.simple_draweeview_head, "field 'simpleDraweeViewHead'", SimpleDraweeView.class);
      activity.tvNickname = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'", TextView.class);
      activity.tvAccount = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_account, "field 'tvAccount'"), R.id.tv_account, "field 'tvAccount'", TextView.class);
      // The reset password and email rows are both activity fields and click targets. The activity
      // hides resetPasswordLayout for non-zero login types after it has been bound here.
      View clickView = Utils.findRequiredView(view, R.id.reset_password_layout, "field 'resetPasswordLayout' and method 'onViewClicked'");
      activity.resetPasswordLayout = clickView;
      this.resetPasswordClickView = clickView;
      clickView.setOnClickListener(new MyInformationClickListener(activity, 0));
      // The region row is bound without a listener; the activity only hides it or leaves it shown.
      activity.regionLayout = Utils.findRequiredView(view, R.id.region_layout, "field 'regionLayout'");
      activity.tvRegion = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_region, "field 'tvRegion'"), R.id.tv_region, "field 'tvRegion'", TextView.class);
      clickView = Utils.findRequiredView(view, R.id.email_layout, "field 'email_layout' and method 'onViewClicked'");
      activity.email_layout = clickView;
      this.emailLayoutClickView = clickView;
      clickView.setOnClickListener(new MyInformationClickListener(activity, 1));
      activity.tv_email = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_email, "field 'tv_email'"), R.id.tv_email, "field 'tv_email'", TextView.class);
      activity.tv_verification = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_verification, "field 'tv_verification'"), R.id.tv_verification, "field 'tv_verification'", TextView.class);
      activity.iv_verification = (ImageView)Utils.castView(Utils.findRequiredView(view, R.id.iv_verification, "field 'iv_verification'"), R.id.iv_verification, "field 'iv_verification'", ImageView.class);
      activity.iv_arrow_account = (ImageView)Utils.castView(Utils.findRequiredView(view, R.id.iv_arrow_account, "field 'iv_arrow_account'"), R.id.iv_arrow_account, "field 'iv_arrow_account'", ImageView.class);
      // Views from here on are click targets only and get no activity field.
      clickView = Utils.findRequiredView(view, R.id.profile_photo_layout, "method 'onViewClicked'");
      this.profilePhotoClickView = clickView;
      clickView.setOnClickListener(new MyInformationClickListener(activity, 2));
      clickView = Utils.findRequiredView(view, R.id.nickname_layout, "method 'onViewClicked'");
      this.nicknameClickView = clickView;
      clickView.setOnClickListener(new MyInformationClickListener(activity, 3));
      clickView = Utils.findRequiredView(view, R.id.qr_code_layout, "method 'onViewClicked'");
      this.qrCodeClickView = clickView;
      clickView.setOnClickListener(new MyInformationClickListener(activity, 4));
      clickView = Utils.findRequiredView(view, R.id.logout_layout, "method 'onViewClicked'");
      this.logoutClickView = clickView;
      clickView.setOnClickListener(new MyInformationClickListener(activity, 5));
      clickView = Utils.findRequiredView(view, R.id.layout_account, "method 'onViewClicked'");
      this.accountClickView = clickView;
      clickView.setOnClickListener(new MyInformationClickListener(activity, 6));
   }
}
