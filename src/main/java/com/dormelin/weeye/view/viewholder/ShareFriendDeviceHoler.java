/*
 * Row holder with an avatar, an account text and a share-mark image, each tied by @BindView to a
 * layout id; ShareFriendDeviceHoler_ViewBinding assigns and clears these public fields.
 */
package com.dormelin.weeye.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class ShareFriendDeviceHoler extends BaseViewHolder {
    @BindView(R.id.sdv_head_icon)
    public  SimpleDraweeView sdvHeadIcon; // 用户头像
    @BindView(R.id.tv_user_account)
    public  TextView         tvUserAccount; // 用户账号
    @BindView(R.id.iv_share)
    public  ImageView        ivShare; // 分享标记

    protected ShareFriendDeviceHoler() {
        super(null);
    }
}
