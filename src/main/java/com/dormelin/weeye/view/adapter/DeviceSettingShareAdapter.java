/*
 * Binds the rows that list the users a device is shared with: avatar, name, account, a share-state
 * label and a permission label. ShareViewHolder looks up the row's views once and sizes its card,
 * and convert then fills those views on each bind. Two switches decide what each row offers.
 * ConfigUtils.isRegionTest chooses between a layout with a delete icon and one with check boxes
 * and swipe. multiSelectMode, set through setItemState, chooses between normal and multi-select
 * display within each. Click listeners for the card, the check box area and the delete icon are
 * rebuilt for the current item on every bind.
 */
package com.dormelin.weeye.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.dormelin.weeye.bean.DeviceShareInfoForMultiSelect;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import dispatch6.EnableCallback;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

import java.util.List;

public class DeviceSettingShareAdapter extends BaseQuickAdapter<DeviceShareInfoForMultiSelect, DeviceSettingShareAdapter.ShareViewHolder> {
    @Override
    public final void convert(ShareViewHolder helper, DeviceShareInfoForMultiSelect multiSelect) {
        // The adapter creates ShareViewHolder instances (its holder type argument).
        ShareViewHolder holder = (ShareViewHolder) helper;
        SimpleDraweeView fresco_iv = holder.avatarView;
        View ll_checkbox = holder.checkboxLayout;
        ImageView iv_delete = holder.deleteIcon;
        ImageView iv_arrow = holder.arrowIcon;
        TextView tv_radio = holder.permissionText;
        TextView tv_name = holder.nameText;
        TextView tv_share_desc = holder.shareDescText;
        TextView tvShareState = holder.shareStateText;

        ShareUserInfo pushMessage = multiSelect.data;
        CommonUtils3.loadPersonalHead(fresco_iv, pushMessage.getUserIcon());

        tv_name.setText(pushMessage.getUserName());
        tv_share_desc.setText(pushMessage.getUserAccount());
        String shareStatus = pushMessage.getShareStatus();
        // Status "1" is shown as shared and "2" as awaiting confirmation, each with its own color.
        // No other value sets the state text, and a null status throws NullPointerException from
        // the string switch.
        switch (shareStatus) {
            case "1"://已分享
                tvShareState.setText(mContext.getString(R.string.add_shared));
                OooO00o_2.OooOOo0(mContext, R.color.color_main, tvShareState);
                break;
            case "2": //待确认
                tvShareState.setText(mContext.getString(R.string.device_setting_share_requesting));
                OooO00o_2.OooOOo0(mContext, R.color.com_yellow, tvShareState);
                break;
        }
        if (ConfigUtils.isRegionTest()) {
            // In this layout, multi-select swaps the permission label and arrow for the delete
            // icon. Rows still awaiting confirmation keep the normal look.
            if (multiSelectMode && !"2".equals(shareStatus)) {
                tv_radio.setVisibility(View.GONE);
                iv_arrow.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
            } else {
                tv_radio.setVisibility(View.VISIBLE);
                iv_arrow.setVisibility(View.VISIBLE);
                iv_delete.setVisibility(View.GONE);
                if ("2".equals(shareStatus)) {
                    OooO00o_2.OooOOo0(mContext, R.color.font_new_medium, tv_radio);
                    // The arrow for a pending row is looked up by resource name at run time.
                    // getIdentifier returns 0 when no such drawable exists, and the arrow image is
                    // then not changed.
                    @SuppressLint("DiscouragedApi") int res = mContext.getResources()
                            .getIdentifier("ic_arrow_right_d", "drawable", mContext.getPackageName());
                    if (res != 0) {
                        iv_arrow.setImageResource(res);
                    }
                } else {
                    tv_radio.setTextColor(mContext.getResources().getColor(R.color.font_new_medium));
                    iv_arrow.setImageResource(R.drawable.ic_arrow_right_n);
                }
            }
            // Swipe stays off in every state of this layout. The delete icon gets a listener bound
            // to the current item and holder on each bind.
            iv_delete.setOnClickListener(new ShareItemClickListener2(this, multiSelect, holder));
            SwipeLayout swipeLayout = (SwipeLayout) holder.convertView;
            swipeLayout.swipeEnabled = false;
        } else {
            // Outside the test region, multi-select hides the permission label, offers a check box
            // only on shared rows (status "1") and turns swipe off. In normal mode, only shared
            // rows can be swiped.
            if (multiSelectMode) {
                tv_radio.setVisibility(View.GONE);
                if ("1".equals(shareStatus)) {
                    ll_checkbox.setVisibility(View.VISIBLE);
                    holder.checkBox.setChecked(multiSelect.isSelected);
                } else {
                    ll_checkbox.setVisibility(View.GONE);
                }
                SwipeLayout swipeLayout = (SwipeLayout) holder.getConvertView();
                swipeLayout.swipeEnabled = false;
            } else {
                ll_checkbox.setVisibility(View.GONE);
                tv_radio.setVisibility(View.VISIBLE);
                if ("1".equals(shareStatus)) {
                    SwipeLayout swipeLayout = (SwipeLayout) holder.getConvertView();
                    swipeLayout.swipeEnabled = true;
                } else {
                    SwipeLayout swipeLayout = (SwipeLayout) holder.getConvertView();
                    swipeLayout.swipeEnabled = false;
                }
            }
        }
        // Access sign 0 reads view only and 3 reads permission settings. Any other value, such as
        // 1 or 2, reads view and control.
        if (pushMessage.getShareAccessSign() == 0) {
            tv_radio.setText(mContext.getString(R.string.set_share_view_only));
        } else if (pushMessage.getShareAccessSign() == 3) {
            tv_radio.setText(mContext.getString(R.string.device_permissions_setting));
        } else {
            tv_radio.setText(mContext.getString(R.string.set_share_view_and_control));
        }
        // New listeners capture this bind's item and holder, so a recycled row never acts on the
        // item it showed before.
        holder.cardView.setOnClickListener(new ShareUserClickListener(this, shareStatus, pushMessage));
        ll_checkbox.setOnClickListener(new ShareItemClickListener(this, multiSelect, holder));
        // The row's root view carries the share user info as its tag.
        holder.convertView.setTag(pushMessage);
    }

    public EnableCallback shareCallback;
    /**
     * Read by convert on every bind. Change it through setItemState so the rows redraw.
     */
    public boolean multiSelectMode;

    public DeviceSettingShareAdapter(int layoutResId, List<DeviceShareInfoForMultiSelect> data) {
        super(layoutResId, data);
    }

    /** Enters or leaves multi-select: the rows show their check boxes, then redraw. */
    public void setItemState(boolean multiSelect) {
        multiSelectMode = multiSelect;
        notifyDataSetChanged();
    }

    /**
     * Holds direct references to each row's views, found once when the holder is created, so
     * convert needs no lookup per bind.
     */
    public class ShareViewHolder extends BaseViewHolder {
        public final View cardView;
        public final SimpleDraweeView avatarView;
        public final TextView nameText;
        public final TextView shareDescText;
        public final TextView shareStateText;
        public final TextView permissionText;
        public final View checkboxLayout;
        public final CheckBox checkBox;
        public final ImageView arrowIcon;
        public final ImageView deleteIcon;

        public ShareViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.card);
            // 调整卡片的宽度，让其显示全
            ViewGroup.LayoutParams params = cardView.getLayoutParams();
            Context context = view.getContext();
            int pageMargin = context.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
            // Card width is the screen width less a page margin on each side. A 1080 px screen
            // with a 40 px margin gives 1000 px.
            int cardWidth = context.getResources().getDisplayMetrics().widthPixels - 2 * pageMargin;
            params.width = cardWidth;
            cardView.requestLayout();

            avatarView = view.findViewById(R.id.fresco_iv);
            nameText = view.findViewById(R.id.tv_name);
            shareDescText = view.findViewById(R.id.tv_share_desc);
            shareStateText = view.findViewById(R.id.tv_share_state);
            permissionText = view.findViewById(R.id.tv_permission);
            checkboxLayout = view.findViewById(R.id.ll_checkbox);
            checkBox = view.findViewById(R.id.checkbox);
            arrowIcon = view.findViewById(R.id.iv_arrow);
            deleteIcon = view.findViewById(R.id.iv_delete_swipe);
        }
    }

}
