/*
 * Binds camera-setting rows, each showing an image, a title, and either a switch or a right arrow
 * depending on the item's isShowSwitch flag. Switch changes go to an optional
 * OnItemCheckClickListener with the row position, while row clicks still come from BaseAdapter's
 * listener. setData swaps the whole list and refreshes every row.
 */
package com.fenrofen.base.base.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenrofen.base.R;
import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.base.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class CameraSettingAddItemAdapter extends BaseAdapter<CameraSettingAddItemBean> {


    private OnItemCheckClickListener onItemCheckClickListener;

    public interface OnItemCheckClickListener {
        void onClick(int pos, CompoundButton compoundButton, boolean isChekc);
    }

    public CameraSettingAddItemAdapter(List<CameraSettingAddItemBean> listData, int layoutId) {
        super(listData, layoutId);
    }

    public CameraSettingAddItemAdapter(int layoutId) {
        super(new ArrayList<>(), layoutId);
    }

    /**
     * Stores the given list itself, not a copy; passing null makes getItemCount report 0.
     */
    public void setData(List<CameraSettingAddItemBean> listData) {
        mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, CameraSettingAddItemBean currentInfo, int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        SwitchButton switchButton = holder.getView(R.id.switch_button);
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        ImageView rightArrows = holder.getView(R.id.iv_more);
        GeneralGlideShowUtil.toImgShow(iv_pic, currentInfo.getPicRes());
        tv_title.setText(currentInfo.getTitle());
        if (currentInfo.isShowSwitch()) {
            switchButton.setVisibility(View.VISIBLE);
            rightArrows.setVisibility(View.GONE);
            // The state is set before this binding's listener is attached, so the new listener is
            // not told about this programmatic change.
            setSwitch(switchButton, currentInfo.isSwitchValue());
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                    if (onItemCheckClickListener != null) {
                        // position is fixed at bind time; inserts or removals without a rebind
                        // would leave it pointing at the old index.
                        onItemCheckClickListener.onClick(position, buttonView, isCheck);
                    }
                }
            });
        } else {
            // The switch is only hidden here, so a listener attached while the view showed another
            // item stays on it.
            switchButton.setVisibility(View.GONE);
            rightArrows.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置开关状态
     */
    public void setSwitch(SwitchButton button, boolean pos) {
        button.setEnabled(false);
        button.setChecked(pos);
        button.setEnabled(true);
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener onItemCheckClickListener) {
        this.onItemCheckClickListener = onItemCheckClickListener;
    }
}
