/*
 * Looks up the views of a friend row by id inside source and stores them in the FriendHolder
 * fields, and unbind sets those fields back to null. Each lookup throws an IllegalStateException
 * naming the field if the id is absent or the view has a different type. unbind can run only once
 * for each binding.
 */
package com.dormelin.weeye.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class FriendHolder_ViewBinding implements Unbinder {
    private FriendHolder target;

    public FriendHolder_ViewBinding(FriendHolder target, View source) {
        this.target = target;
        target.nickNameFriend = Utils.findRequiredViewAsType(source, R.id.nickNameFriend, "field 'nickNameFriend'", TextView.class);
        target.accountNumFriend = Utils.castView(Utils.findRequiredView(source, R.id.accountNumFriend, "field 'accountNumFriend'"), R.id.accountNumFriend, "field 'accountNumFriend'", TextView.class);
        target.ivIsStar = Utils.castView(Utils.findRequiredView(source, R.id.ivIsStar, "field 'ivIsStar'"), R.id.ivIsStar, "field 'ivIsStar'", TextView.class);
        // friends_layout is kept as a plain View, so no type check applies to it.
        target.friends_layout = Utils.findRequiredView(source, R.id.friends_layout, "field 'friends_layout'");
        target.selectImg = Utils.castView(Utils.findRequiredView(source, R.id.selectAllImgId, "field 'selectImg'"), R.id.selectAllImgId, "field 'selectImg'", ImageView.class);
        target.headIcon = Utils.castView(Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon'"), R.id.head_icon, "field 'headIcon'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        FriendHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so any later unbind call throws above.
        this.target = null;
        target.nickNameFriend = null;
        target.accountNumFriend = null;
        target.ivIsStar = null;
        target.friends_layout = null;
        target.selectImg = null;
        target.headIcon = null;
    }
}
