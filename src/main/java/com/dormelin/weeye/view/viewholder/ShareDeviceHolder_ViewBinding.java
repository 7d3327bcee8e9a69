/*
 * Binds the four ShareDeviceHolder views by id from source and releases them in unbind. The first
 * field uses the combined find-and-cast call and the others find and then cast. Both forms throw
 * an IllegalStateException naming the field when the id is missing or the view type differs.
 */
package com.dormelin.weeye.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class ShareDeviceHolder_ViewBinding implements Unbinder {
    private ShareDeviceHolder target;

    public ShareDeviceHolder_ViewBinding(ShareDeviceHolder target, View source) {
        this.target = target;
        target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headIcon'", SimpleDraweeView.class);
        target.userNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'userNickname'"), R.id.tv_nickname, "field 'userNickname'", TextView.class);
        // shareCheck is bound from rightArrowsImgId, so the layout must give that id to an
        // ImageView.
        target.shareCheck = Utils.castView(Utils.findRequiredView(source, R.id.rightArrowsImgId, "field 'shareCheck'"), R.id.rightArrowsImgId, "field 'shareCheck'", ImageView.class);
        target.account_text = Utils.castView(Utils.findRequiredView(source, R.id.tv_account, "field 'account_text'"), R.id.tv_account, "field 'account_text'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareDeviceHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind throw instead of clearing the
        // fields twice.
        this.target = null;
        target.headIcon = null;
        target.userNickname = null;
        target.shareCheck = null;
        target.account_text = null;
    }
}
