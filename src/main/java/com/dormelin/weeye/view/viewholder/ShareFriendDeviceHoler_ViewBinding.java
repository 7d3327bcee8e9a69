/*
 * Assigns the three ShareFriendDeviceHoler fields from views found by id in source, and sets them
 * back to null in unbind. Each lookup throws an IllegalStateException naming the field if the id
 * is missing or the view is of another type.
 */
package com.dormelin.weeye.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class ShareFriendDeviceHoler_ViewBinding implements Unbinder {
    private ShareFriendDeviceHoler target;

    public ShareFriendDeviceHoler_ViewBinding(ShareFriendDeviceHoler holer, View source) {
        // The holder is kept so that unbind can reach the same instance later.
        this.target = holer;
        holer.sdvHeadIcon = Utils.findRequiredViewAsType(source, R.id.sdv_head_icon, "field 'sdvHeadIcon'", SimpleDraweeView.class);
        holer.tvUserAccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_account, "field 'tvUserAccount'"), R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
        holer.ivShare = Utils.castView(Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare'"), R.id.iv_share, "field 'ivShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShareFriendDeviceHoler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind finds target null and throws.
        this.target = null;
        target.sdvHeadIcon = null;
        target.tvUserAccount = null;
        target.ivShare = null;
    }
}
