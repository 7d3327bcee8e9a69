/*
 * Lists sleep methods and marks as selected the row whose type equals the mode given to
 * setSleepMode. Taps are not acted on here but passed to the ActionCallback: tapping an unselected
 * row reports its position with isEdit false, and tapping the edit icon of the selected row
 * reports it with isEdit true. Positions reach the listeners through view tags set during binding.
 * Neither setSleepMode nor setSleepMethmodInfos refreshes the list, so the caller changes the mode
 * or data and then asks for a redraw.
 */
package com.dormelin.weeye.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.entity.app_bean.SleepMethodInfo;
import com.dormelin.weeye.R;

import java.util.ArrayList;

public class SleepModeAdapter extends RecyclerView.Adapter<SleepModeAdapter.ViewHolder> {
    private Context mContext;
    private ActionCallback mCallback;  //回调的接口
    private ArrayList<SleepMethodInfo> mList;
    /**
     * Type of the currently selected method; while null, no row matches and every row is drawn
     * unselected.
     */
    private String mType;
    private boolean IsEditStatus;

    /**
     * The list starts empty, so getItemCount returns 0 until setSleepMethmodInfos supplies data.
     */
    public SleepModeAdapter(Context mContext, ActionCallback callback) {
        this.mContext = mContext;
        this.mCallback = callback;
        this.mList = new ArrayList<>();
    }

    /**
     * 返回集合
     */
    public ArrayList<SleepMethodInfo> getSleepMethmodInfos() {
        return mList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView; null is accepted because
     * getItemCount treats it as 0 rows.
     */
    public void setSleepMethmodInfos(ArrayList<SleepMethodInfo> dayinfolist) {
        this.mList = dayinfolist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the row's root are
        // ignored.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sleep_methmod, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // The holder's fields are filled in here and not in its constructor, so a holder is only
        // complete after this method.
        viewHolder.sleep_method = inflate.findViewById(R.id.sleep_method);
        viewHolder.text_desc = inflate.findViewById(R.id.sleep_location_layout);
        viewHolder.layout_desc = inflate.findViewById(R.id.layout_desc);
        viewHolder.location_layout = inflate.findViewById(R.id.location_layout);
        viewHolder.iv_select = inflate.findViewById(R.id.iv_select);
        viewHolder.iv_edit = inflate.findViewById(R.id.iv_edit);
        inflate.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final SleepMethodInfo sleepMethmodInfo = mList.get(position);
        // A null or empty description hides the whole description block.
        if (sleepMethmodInfo.getDesc() != null && !sleepMethmodInfo.getDesc().isEmpty()) {
            holder.layout_desc.setVisibility(View.VISIBLE);
            holder.text_desc.setText(sleepMethmodInfo.getDesc());
        } else {
            holder.layout_desc.setVisibility(View.GONE);
        }
        holder.sleep_method.setText(sleepMethmodInfo.getName());
        // The bind position is stored as a tag on both clickable views, and the listeners cast it
        // back to int.
        holder.location_layout.setTag(position);
        holder.iv_edit.setTag(position);
        // getType is dereferenced, so each item needs a non-null type; among selected rows, the
        // "on" and "off" types disable the row and hide the edit icon, while any other type keeps
        // the row enabled and shows it.
        if (sleepMethmodInfo.getType().equals(mType)) {
            if ((sleepMethmodInfo.getType().equals("on")) || (sleepMethmodInfo.getType().equals("off"))) {
                holder.location_layout.setEnabled(false);
                holder.iv_edit.setVisibility(View.GONE);
            } else {
                holder.location_layout.setEnabled(true);
                holder.iv_edit.setVisibility(View.VISIBLE);
            }
            holder.iv_select.setImageResource(R.drawable.ic_checkbox_circle_mid_p);
        } else {
            if ((sleepMethmodInfo.getType().equals("on")) || (sleepMethmodInfo.getType().equals("off"))) {
                holder.iv_edit.setVisibility(View.GONE);
            } else {
                holder.iv_edit.setVisibility(View.GONE);
            }
            holder.location_layout.setEnabled(true);
            holder.iv_select.setImageResource(R.drawable.ic_checkbox_circle_mid_n);
        }
        // A tap on the already selected row does nothing; only unselected rows ask the callback to
        // switch.
        holder.location_layout.setOnClickListener(v -> {
            if (!sleepMethmodInfo.getType().equals(mType)) {
                int tag = (int) v.getTag();
                mCallback.onChangeType(tag, false);
            }
        });
        // The edit icon acts only when its row's type matches the current mode.
        holder.iv_edit.setOnClickListener(v -> {
            if (sleepMethmodInfo.getType().equals(mType)) {
                int tag = (int) v.getTag();
                mCallback.onChangeType(tag, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Only stores the mode; rows take the new selection the next time they are bound.
     */
    public void setSleepMode(String mode) {
        this.mType = mode;
    }

    public void setEditStatus(boolean isEditStatus) {
        IsEditStatus = isEditStatus;
    }

    public boolean isEditStatus() {
        return IsEditStatus;
    }

    public String getType() {
        return mType;
    }

    //自定义的接口
    public interface ActionCallback {
        /**
         * 更新修改的值
         */
        void onChangeType(int position, boolean isEdit);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sleep_method;
        TextView text_desc;
        RelativeLayout layout_desc;
        ImageView iv_select, iv_edit;
        View location_layout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
