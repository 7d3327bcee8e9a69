/*
 * Holds the views of one friend-list row. The constructor calls ButterKnife.bind, which looks up
 * each @BindView field by its id in the row view, so every field is set once the holder exists.
 */
package com.dormelin.weeye.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

/**
 * A row of the friend list; FriendHolder_ViewBinding fills these fields from the item view.
 */
public class FriendHolder extends BaseViewHolder {
    @BindView(R.id.nickNameFriend)
    public TextView nickNameFriend;
    @BindView(R.id.accountNumFriend)
    public TextView accountNumFriend;
    @BindView(R.id.ivIsStar)
    public TextView ivIsStar;
    @BindView(R.id.friends_layout)
    public View friends_layout;
    /**
     * The field name differs from its id; the id selectAllImgId decides which view is bound here.
     */
    @BindView(R.id.selectAllImgId)
    public ImageView selectImg;
    @BindView(R.id.head_icon)
    public SimpleDraweeView headIcon;

    public FriendHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
