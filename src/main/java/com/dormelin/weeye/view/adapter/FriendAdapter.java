/*
 * Fills each friend row with the friend's nickname, account name and avatar. It also hides the
 * selection mark and shows the right arrow on every bind.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.FenrofenFriend;
import com.dormelin.weeye.view.viewholder.FriendHolder;

import app.util.CommonUtils3;

public class FriendAdapter extends BaseQuickAdapter<FenrofenFriend, BaseViewHolder> {
    public FriendAdapter() {
        super(R.layout.item_friend);
    }

    @Override
    public final void convert(BaseViewHolder helper, FenrofenFriend item) {
        // The cast needs the holder created for this adapter to be a FriendHolder; any other
        // holder makes binding throw ClassCastException.
        FriendHolder holder = (FriendHolder) helper;
        // When a name is not a valid string the text is cleared, so a recycled row does not keep the
        // previous friend's value.
        if (CommonUtils3.isValidString(item.getNickName())) {
            String userNickName = item.getNickName();
            holder.nickNameFriend.setText(userNickName);
        } else {
            holder.nickNameFriend.setText("");
        }
        if (CommonUtils3.isValidString(item.getAccountName())) {
            String userNameOnly = item.getAccountName();
            holder.accountNumFriend.setText(userNameOnly);
        } else {
            holder.accountNumFriend.setText("");
        }
        holder.selectImg.setVisibility(View.GONE);
        holder.getConvertView().findViewById(R.id.rightArrowsImgId).setVisibility(View.VISIBLE);
        // The avatar comes from parsing the friend's image URL into a Uri and setting it on the
        // holder's image view.
        holder.headIcon.setImageURI(Uri.parse(item.getImageUrl()));
    }
}
