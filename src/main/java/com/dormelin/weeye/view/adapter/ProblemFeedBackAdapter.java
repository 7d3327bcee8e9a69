/*
 * Adapter for the feedback topic list. onCreateViewHolder gets a row for the
 * item_message_customer_topic layout and wires its views into a BasicViewHolder2. onBindViewHolder
 * reads the TopicMsgListBean at a position and fills a status label with a colour, the title, a
 * problem-type label and the formatted creation time. Click handling goes to a ClickDispatcher
 * built with this adapter, the position, the item and selector 7. items and activity must be set
 * before the list is shown, because both are dereferenced without checks.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ClickDispatcher;
import com.fenrofen.sdk.bean.TopicMsgListBean;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity;

import java.util.List;

import app.dispatch6.ChimeRingCallback;
import app.util.CommonUtils;

public final class ProblemFeedBackAdapter extends RecyclerView.Adapter {
    public List items;
    public ChimeRingCallback dataHelper;
    public ProblemFeedBackListActivity activity;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        BasicViewHolder2 holder = (BasicViewHolder2) viewHolder;
        ProblemFeedBackListActivity context = activity;
        TopicMsgListBean item = (TopicMsgListBean) items.get(position);
            // Status must be non-null because equals is called on it. "1" is shown in grey
            // #AAAAAA, while "2" and "3" use the main colour; other values set neither text nor
            // colour.
            if(item.getStatus().equals("1")){//1已处理,2待处理,3已回复
                holder.nameText.setText(context.getResources().getString(R.string.com_customer_completed));
                holder.nameText.setTextColor(Color.parseColor("#AAAAAA"));
            } else if(item.getStatus().equals("2")){
                holder.nameText.setText(context.getResources().getString(R.string.com_customer_to_processed));
                holder.nameText.setTextColor(context.getResources().getColor(
                        R.color.color_main));
            } else if(item.getStatus().equals("3")){
                holder.nameText.setText(context.getResources().getString(R.string.com_customer_replied));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.color_main));
            }
        // The holder field names do not match their views. From onCreateViewHolder, timeText is
        // tv_content and receives the title, valueText is tv_type and receives the problem type,
        // and statusText is tv_time and receives the date.
        TextView nameTextView = holder.timeText;
        TextView timeTextView = holder.valueText;
        nameTextView.setText(item.getTitle());


        // Problem types "1" to "5" map to their own issue strings, and any other non-null value,
        // such as "0" or "7", falls back to issue 6.
        if(item.getProblemType().equals("1")){
            timeTextView.setText(context.getString(R.string.user_feedback_issue_1));
        }else if(item.getProblemType().equals("2")){
            timeTextView.setText(context.getString(R.string.user_feedback_issue_2));
        }else if(item.getProblemType().equals("3")){
            timeTextView.setText(context.getString(R.string.user_feedback_issue_3));
        }else if(item.getProblemType().equals("4")){
            timeTextView.setText(context.getString(R.string.user_feedback_issue_4));
        }else if(item.getProblemType().equals("5")){
            timeTextView.setText(context.getString(R.string.user_feedback_issue_5));
        }else{
            timeTextView.setText(context.getString(R.string.user_feedback_issue_6));
        }
        // createTime is formatted by CommonUtils.formatDateTimeFull before display in the tv_time
        // view.
        holder.statusText.setText(CommonUtils.formatDateTimeFull(item.getCreateTime()));
            // A new listener is attached on every bind, so a recycled row always carries the
            // current position and item rather than those of its previous use.
            holder.container.setOnClickListener(new ClickDispatcher(this, position, item,7));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false keeps the row from being attached to parent at once; RecyclerView attaches it
        // itself.
        View itemView = androidx.core.provider.OooO0o_2.OooO0OO(parent, R.layout.item_message_customer_topic,parent,  false);
            BasicViewHolder2 holder = new BasicViewHolder2(itemView);
            holder.container = (LinearLayout) itemView.findViewById(R.id.layout_item  );
            holder.nameText = (TextView) itemView.findViewById(R.id.tv_status);
            holder.timeText = (TextView) itemView.findViewById(R.id.tv_content);
            holder.valueText = (TextView) itemView.findViewById(R.id.tv_type);
            holder.statusText = (TextView) itemView.findViewById(R.id.tv_time);
            ImageView redDot = (ImageView) itemView.findViewById(R.id.iv_customer_dot);
        return holder;
    }
}
