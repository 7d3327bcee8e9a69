/*
 * Shows tool shortcuts for a camera as RecyclerView rows, choosing each row's icon and label from
 * the row's tag number and, for tags 0, 1 and 3, from the CameraInfo passed in. CameraInfo is read
 * on every bind, so after it changes the adapter must be notified before rows redraw. Taps go to
 * an optional ItemClickListener along with the row's ToolItem.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.base.entity.app_bean.ToolItem;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

public class ToolItemAdapter extends RecyclerView.Adapter<ToolItemAdapter.ToolItemHolder> {
    private final Context context;
    private final CameraInfo cameraInfo;
    /**
     * May be set at any time through setItemClickListener; while it is null, taps do nothing.
     */
    private ItemClickListener itemClickListener;
    private final List<ToolItem> itemList;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ToolItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attaching is left to the RecyclerView.
        return new ToolItemHolder(LayoutInflater.from(context).inflate(R.layout.item_home_tool, parent, false));
    }

    /**
     * The list is stored as given and read by getItemCount and by clicks, so callers that change
     * it must notify the adapter.
     */
    public ToolItemAdapter(Context context, CameraInfo cameraInfo,List<ToolItem> itemList) {
        this.context = context;
        this.cameraInfo = cameraInfo;
        this.itemList = itemList;
    }

    @Override
    public void onBindViewHolder(ToolItemHolder holder, int position) {
        ToolItem item = itemList.get(position);
        // Reset first because a recycled holder may come from the alarm row with its badge still
        // showing.
        holder.redAlarmMessage.setVisibility(View.GONE);
        if(item.getTag()==0){
            // A sleep value of "on" picks the icon_tool_close_d icon; any other value, null
            // included, picks the plain one.
            if("on".equals(cameraInfo.getSleep())){
                holder.ivIcon.setImageResource(R.drawable.icon_tool_close_d);
            }else {
                holder.ivIcon.setImageResource(R.drawable.icon_tool_close);
            }
            holder.tvName.setText(R.string.device_len_switch);
        }else if(item.getTag()==1){
            // closePush 0 shows the notice-on icon and open text; any other value shows the off
            // state.
            if(cameraInfo.getClosePush()==0){
                holder.ivIcon.setImageResource(R.drawable.icon_tool_notice_on);
                holder.tvName.setText(R.string.com_notification_open);
            }else {
                holder.ivIcon.setImageResource(R.drawable.icon_tool_notice_off);
                holder.tvName.setText(R.string.com_notification_close);
            }
        }else if(item.getTag()==2){
            holder.ivIcon.setImageResource(R.drawable.icon_tool_share);
            holder.tvName.setText(R.string.device_setting_share);
        }else if(item.getTag()==3){
            // Only the alarm row can show the red badge. Other rows have it hidden above.
            if(cameraInfo.isHasAlertMsg()){
                holder.redAlarmMessage.setVisibility(View.VISIBLE);
            }else {
                holder.redAlarmMessage.setVisibility(View.GONE);
            }
            holder.ivIcon.setImageResource(R.drawable.icon_tool_alarm);
            holder.tvName.setText(R.string.msg_alarm_messages);
        }else if(item.getTag()==4){
            holder.ivIcon.setImageResource(R.drawable.icon_tool_cloud_experience);
            holder.tvName.setText(R.string.device_cloud_experience);
        }else if(item.getTag()==5){
            holder.ivIcon.setImageResource(R.drawable.icon_tool_cloud_playback);
            holder.tvName.setText(R.string.device_cloud_palyback);
        }else if(item.getTag()==6){
            holder.ivIcon.setImageResource(R.drawable.icon_tool_help_feedback);
            holder.tvName.setText(R.string.user_help_feedback);
        }else if(item.getTag()==7){
            holder.ivIcon.setImageResource(R.drawable.icon_tool_settings);
            holder.tvName.setText(R.string.com_setting);
        }
        // The listener field is read when the tap happens, so one set after binding still gets
        // clicks; the item is looked up by the position captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public interface ItemClickListener {
        void onItemClick(ToolItem toolWarning);
    }

    /**
     * Looks up the three child views once per inflated row so that binding does not search the
     * view tree again.
     */
    static class ToolItemHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final ImageView redAlarmMessage;
        private final TextView tvName;

        public ToolItemHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.ivIcon);
            redAlarmMessage = view.findViewById(R.id.redAlarmMessage);
            tvName = view.findViewById(R.id.tvName);
        }
    }

}
