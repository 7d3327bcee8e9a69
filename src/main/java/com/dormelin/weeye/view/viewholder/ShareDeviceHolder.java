/*
 * Row holder exposing an avatar SimpleDraweeView, nickname and account text views and a check
 * image, each tied by @BindView to a layout id and filled by ShareDeviceHolder_ViewBinding.
 */
package com.dormelin.weeye.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class ShareDeviceHolder extends BaseViewHolder {

    @BindView(R.id.head_img)
    public SimpleDraweeView headIcon;
    @BindView(R.id.tv_nickname)
    public TextView         userNickname;
    @BindView(R.id.rightArrowsImgId)
    public ImageView        shareCheck;
    @BindView(R.id.tv_account)
    public TextView         account_text;//用户   账户


    protected ShareDeviceHolder() {
        super(null);
    }
}
