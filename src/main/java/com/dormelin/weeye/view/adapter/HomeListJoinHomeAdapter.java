/*
 * Shows the families the user can join, each with its name, a selection checkbox and a join-state
 * label. The join status of the wrapped FenrofenFamily decides whether the checkbox or the label
 * is visible. The wrapper's isSelected flag drives the checkbox.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.Color;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.dormelin.weeye.bean.HomeForJoin;

import java.util.ArrayList;
import java.util.List;

public class HomeListJoinHomeAdapter extends BaseQuickAdapter<HomeForJoin, BaseViewHolder> {
    public final int joiningColor = Color.parseColor("#FF945E");
    public final int joinedColor = Color.parseColor("#AAAAAA");

    public HomeListJoinHomeAdapter(List<HomeForJoin> data) {
        // The list is cast to ArrayList, so passing any other List implementation throws
        // ClassCastException.
        super(R.layout.item_home_list_join, (ArrayList<HomeForJoin>) data);
    }

    @Override
    public final void convert(BaseViewHolder helper, HomeForJoin item) {
        // Status 0 shows only the checkbox. Status 1 shows the joined text in joinedColor, and
        // status 2 shows the joining text in joiningColor; the checkbox is hidden in both cases.
        if(((FenrofenFamily) item.data).getJoinStatus() == 0){
            helper.setVisible(R.id.checkbox, true);
            helper.setVisible(R.id.tv_state, false);
        }else{
            helper.setVisible(R.id.checkbox, false);
            if(((FenrofenFamily) item.data).getJoinStatus() == 1){
                helper.setTextColor(R.id.tv_state, joinedColor);
                helper.setText(R.id.tv_state, R.string.com_joined);
            } else if(((FenrofenFamily) item.data).getJoinStatus() == 2){
                helper.setTextColor(R.id.tv_state, joiningColor);
                helper.setText(R.id.tv_state, R.string.com_joining);
            }
            helper.setVisible(R.id.tv_state, true);
        }
        // Set on every bind, including binds where the checkbox is hidden.
        helper.setChecked(R.id.checkbox, item.isSelected);
        helper.setText(R.id.tv_name, ((FenrofenFamily) item.data).getFamilyName());
    }
}
