/*
 * Shows a list of CameraSettingAddItemBean entries, with each row's picture loaded through
 * GeneralGlideShowUtil and its title set from the bean. setData swaps in a new list and redraws
 * every row. setSwitch sets a SwitchButton's state from code.
 */
package com.fenrofen.device.hunting.adapter;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

import java.util.ArrayList;
import java.util.List;

public class CameraSettingAddItemAdapter extends BaseAdapter<CameraSettingAddItemBean> {

    private OnItemCheckClickListener onItemCheckClickListener;

    public CameraSettingAddItemAdapter(List<CameraSettingAddItemBean> listData, int layoutId) {
        super(listData, layoutId);
    }

    public CameraSettingAddItemAdapter(int layoutId) {
        super(new ArrayList<>(), layoutId);
    }

    /**
     * Stores the caller's list as the backing data and then calls notifyDataSetChanged, so every
     * visible row rebinds against it.
     */
    public void setData(List<CameraSettingAddItemBean> addItemBeans) {
        this.mListData = addItemBeans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, CameraSettingAddItemBean itemBean, int position) {
        TextView tvTitle = viewHolder.getView(R.id.tv_title);
        ImageView ivPic = viewHolder.getView(R.id.iv_pic);

        GeneralGlideShowUtil.toImgShow(ivPic, itemBean.getPicRes());
        tvTitle.setText(itemBean.getTitle());
    }

    /**
     * Disables the button around setChecked so that a change listener which ignores disabled
     * buttons, like the one in HuntHomeTimeAdapter, can tell this change from a user tap.
     */
    public void setSwitch(SwitchButton button, boolean isSelect) {
        button.setEnabled(false);
        button.setChecked(isSelect);
        button.setEnabled(true);
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener onItemCheckClickListener) {
        this.onItemCheckClickListener = onItemCheckClickListener;
    }

    public interface OnItemCheckClickListener {
        void onClick(int position, CompoundButton compoundButton, boolean isCheck);
    }
}
