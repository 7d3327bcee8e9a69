/*
 * Binds LockUserInfo entries into grouped user rows: a group title on the row flagged as the top
 * of its group, the user's alias, and a background and divider chosen from getBg. The caller
 * supplies the layout id; all views are set through BaseViewHolder's id-based setters.
 */
package com.dormelin.weeye.view.adapter;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.LockUserInfo;

public class LockUserManageAdapter extends BaseQuickAdapter {
    public LockUserManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public final void convert(final BaseViewHolder holder, final Object o) {
        LockUserInfo lockUserInfo = (LockUserInfo) o;
        // The title text below is set even when the title is hidden; type 1 gives the admin title
        // and every other type the ordinary user title.
        holder.setVisible(R.id.tv_group_title, lockUserInfo.isGroupTop());
        holder.setText(R.id.tv_group_title, lockUserInfo.getType() == 1 ? mContext.getString(com.velrizo.smarteye.R.string.com_admin) : mContext.getString(com.velrizo.smarteye.R.string.com_ordinary_user));
        // For type 1 the alias is followed by the localized "me" text in parentheses, e.g. alias
        // "Door" becomes "Door(me text)"; other types show the alias alone.
        holder.setText(R.id.tv_card_item_text, lockUserInfo.getType() == 1 ?
                (lockUserInfo.getAlias() + "(" + mContext.getString(com.velrizo.smarteye.R.string.com_user_me)) + ")" : lockUserInfo.getAlias());

        //0-有个圆角背景；1-顶部圆角背景；2-底部圆角背景，白色背景；3-白色描边背景
        if (lockUserInfo.getBg() == 0) {
            holder.setBackgroundRes(R.id.rl_group, R.drawable.bg_btn_white_radius10);
            holder.setVisible(R.id.divider, false);
        } else if (lockUserInfo.getBg() == 1) {
            holder.setBackgroundRes(R.id.rl_group, R.drawable.bg_btn_white_top_radius10);
            holder.setVisible(R.id.divider, false);
        } else if (lockUserInfo.getBg() == 2) {
            holder.setBackgroundRes(R.id.rl_group, R.drawable.bg_solid_white_bottom_10);
            holder.setVisible(R.id.divider, true);
        } else if (lockUserInfo.getBg() == 3) {
            holder.setBackgroundRes(R.id.rl_group, R.drawable.shape_rectangle_stroke_white);
            holder.setVisible(R.id.divider, true);
        }
    }
}
