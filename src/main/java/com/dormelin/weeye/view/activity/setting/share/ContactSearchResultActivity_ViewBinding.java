/*
 * Looks up the search-result layout's head icon, nickname, account, share description and share
 * button, and stores each in the matching field of ContactSearchResultActivity. It then attaches
 * an ActivityClickDispatcher for that activity to the share button. Every lookup is required, so a
 * layout missing any of these ids fails while the binding is built.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ContactSearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the share button view that received the click listener.
     */
    public final View shareView;

    public ContactSearchResultActivity_ViewBinding(final ContactSearchResultActivity contactSearchResultActivity, View view) {
        super(contactSearchResultActivity, view);
        contactSearchResultActivity.sdvHeadIcon = (SimpleDraweeView) Utils.findRequiredViewAsType(view, R.id.sdv_head_icon, "field 'sdvHeadIcon'", SimpleDraweeView.class);
        contactSearchResultActivity.tvNickname = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        contactSearchResultActivity.tvAccount = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_account, "field 'tvAccount'"), R.id.tv_account, "field 'tvAccount'", TextView.class);
        contactSearchResultActivity.tvShareDesc = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_share_desc, "field 'tvShareDesc'"), R.id.tv_share_desc, "field 'tvShareDesc'", TextView.class);
        // The share view is looked up once and used both as the tvShare field and as the click
        // target, so both refer to the same view object.
        View viewTvShare = Utils.findRequiredView(view, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        contactSearchResultActivity.tvShare = (TextView) Utils.castView(viewTvShare, R.id.tv_share, "field 'tvShare'", TextView.class);
        shareView = viewTvShare;
        shareView.setOnClickListener(new ActivityClickDispatcher(contactSearchResultActivity, 27));
    }
}
