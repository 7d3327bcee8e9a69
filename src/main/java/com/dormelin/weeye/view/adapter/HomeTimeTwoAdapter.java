/*
 * Shows a list of PatrolBean times in a RecyclerView, each row with a time label, an on/off switch
 * and a hidden delete checkbox. In normal mode, toggling the switch writes enable 1 or 0 into the
 * bean and reports it through ItemUpdate. Tapping the row opens TimeSetPopActivity with the hour,
 * minute and row position. In edit mode, set through setEditStatus, rows slide left to show the
 * checkbox and the switch is disabled. Checked beans collect in deletePosList and are reported
 * through ItemDelete. Widgets are briefly disabled while their state is set in code, so listeners
 * left from an earlier binding of a recycled row ignore that change.
 */
package com.dormelin.weeye.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.PatrolBean;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolActivity;
import com.dormelin.weeye.view.activity.setting.TimeSetPopActivity;

import java.util.ArrayList;

public class HomeTimeTwoAdapter extends RecyclerView.Adapter<HomeTimeTwoAdapter.ViewHolder> {
    private ArrayList<PatrolBean> mList;
    private Context mContext;
    private RegularlyPatrolActivity mActivity;
    private boolean editStatus = false;
    /**
     * Beans ticked for deletion in edit mode; emptied on every call to setEditStatus, and matched
     * with contains and remove, so by the bean's equals.
     */
    private ArrayList<PatrolBean> deletePosList = new ArrayList<>();
    private Dialog mPop;

    public HomeTimeTwoAdapter(Context context, RegularlyPatrolActivity activity) {
        mContext = context;
        mActivity = activity;
        mList = new ArrayList<>();
    }

    public ArrayList<PatrolBean> getPatrolBeans() {
        return mList;
    }

    public ArrayList<PatrolBean> getDeletePosList() {
        return deletePosList;
    }

    /**
     * Replaces the list only while the current one is non-null: the old list is emptied first,
     * then the adapter keeps the caller's list object itself. No notify call is made here, so the
     * caller must refresh the view.
     */
    public void setPatrolBeans(ArrayList<PatrolBean> list) {
        if (mList != null) {
            mList.clear();
            this.mList = list;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_time_two,
                viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.text_time = view.findViewById(R.id.text_time1);
        holder.check_on = view.findViewById(R.id.time_switchchk);
        holder.layout_time = view.findViewById(R.id.layout_time);
        holder.ll_checkbox = view.findViewById(R.id.ll_checkbox);
        holder.checkbox = view.findViewById(R.id.checkbox);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final PatrolBean info = mList.get(position);
        viewHolder.text_time.setText(" " + info.getT());
        mContext.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
        viewHolder.check_on.setTag(info.getEnable());
        // The switch is disabled while its checked state is set because the listener from a
        // previous bind of this recycled holder is still attached, and that listener only acts
        // when the switch is enabled.
        if (info.getEnable() == 1) {
            viewHolder.check_on.setEnabled(false);
            viewHolder.check_on.setChecked(true);
            viewHolder.check_on.setEnabled(true);
        } else {
            viewHolder.check_on.setEnabled(false);
            viewHolder.check_on.setChecked(false);
            viewHolder.check_on.setEnabled(true);
        }

        if (editStatus) {
            viewHolder.ll_checkbox.setVisibility(View.VISIBLE);
            viewHolder.check_on.setEnabled(false);
            viewHolder.checkbox.setEnabled(true);
            // Shifts the time block 50 dp left so the checkbox area is uncovered; the non-edit
            // branch moves it back to 0.
            viewHolder.layout_time.setTranslationX(-DisplayUtil.dpToPx(mContext, 50));
            // Same disable, set, enable sequence as the switch, so restoring the box from
            // deletePosList does not add or remove anything.
            if (deletePosList.contains(mList.get(position))) {
                viewHolder.checkbox.setEnabled(false);
                viewHolder.checkbox.setChecked(true);
                viewHolder.checkbox.setEnabled(true);
            } else {
                viewHolder.checkbox.setEnabled(false);
                viewHolder.checkbox.setChecked(false);
                viewHolder.checkbox.setEnabled(true);
            }
            viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignores changes made while the box was disabled for a programmatic
                    // setChecked.
                    if (!buttonView.isEnabled()) {
                        return;
                    }
                    // Uses the position captured at bind time, updates deletePosList, then passes
                    // the bean and position to ItemDelete if one is set.
                    PatrolBean patrolBean = mList.get(position);
                    if (isChecked) {
                        //选择
                        deletePosList.add(patrolBean);
                    } else {
                        //不选
                        deletePosList.remove(patrolBean);
                    }
                    if (itemDelete != null) {
                        itemDelete.onItemClick(info, position);
                    }
                }
            });
        } else {
            viewHolder.ll_checkbox.setVisibility(View.GONE);
            viewHolder.check_on.setEnabled(true);
            viewHolder.checkbox.setEnabled(false);
            if (viewHolder.layout_time.getTranslationX() < 0) {
                viewHolder.layout_time.setTranslationX(0);
            }
        }
        viewHolder.check_on.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only outside edit mode and for user toggles; itemUpdate is called without a
                // null check, so setItemUpdate must be called before the switch can be used.
                if (!editStatus && buttonView.isEnabled()) {
                    if (isChecked) {
                        info.setEnable(1);
                    } else {
                        info.setEnable(0);
                    }
                    itemUpdate.ItemUpdate(info, position, isChecked);
                }
            }
        });
        viewHolder.layout_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects getT() in the form HH:mm: for "08:30", characters 0-1 give "08" and 3-4
                // give "30"; a string shorter than 5 characters throws
                // StringIndexOutOfBoundsException.
                String txt = info.getT();
                String hourString = txt.substring(0, 2);//时
                String minute = txt.substring(3, 5);//分
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("hour", hourString);
                bundle.putString("minute", minute);
                // Read at click time, unlike the position captured when the row was bound.
                bundle.putInt("postion", viewHolder.getAdapterPosition());
                intent.putExtras(bundle);
                // Hands the same list object, not a copy, to the activity's static field so the
                // opened screen can see all times.
                RegularlyPatrolActivity.selectedTimes = mList;
                intent.setClass(mContext, TimeSetPopActivity.class);
                mContext.startActivity(intent);
            }
        });


    }
    ItemDelete itemDelete;

    public void setItemDelete(ItemDelete itemDelete) {
        this.itemDelete = itemDelete;
    }

    ItemUpdate itemUpdate;

    public void setItemUpdate(ItemUpdate itemUpdate) {
        this.itemUpdate = itemUpdate;
    }

    public interface ItemDelete {
        public void onItemClick(PatrolBean patrolBean, int position);
    }

    public interface ItemUpdate {
        public void ItemUpdate(PatrolBean patrolBean, int position, boolean isChecked);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Every change of mode empties the delete selection; rows show the new mode only once they are
     * rebound.
     */
    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        deletePosList.clear();
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_time;   //时分
        SwitchButton check_on;
        CheckBox checkbox;
        RelativeLayout layout_time, ll_checkbox;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
