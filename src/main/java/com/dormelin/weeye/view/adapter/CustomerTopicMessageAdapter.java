/*
 * Lists customer topic messages, one row per TopicMsgListBean. Each row shows a status label, the
 * title, a problem-type label and a formatted creation time. The list starts empty. setList swaps
 * in a new list and addList appends to the one currently held, and both then redraw everything. A
 * row tap passes the view, position and bean to the registered listener once the double-click
 * guard lets it through.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.TimeUtil;
import com.fenrofen.sdk.bean.TopicMsgListBean;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerTopicMessageAdapter extends RecyclerView.Adapter<CustomerTopicMessageAdapter.ViewHolder> {

    /**
     * Starts as an empty list. After setList it is the caller's own list, so addList then appends
     * into that list.
     */
    private List<TopicMsgListBean> list;
    private Context context;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置点击事件回调
     */
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position, TopicMsgListBean data);
    }

    public CustomerTopicMessageAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
        initView();
    }



    private void initView() {

    }

    /**
     * 设置数据集
     *
     * @param list
     */
    public void setList(List<TopicMsgListBean> list) {
        // Replaces the held reference with the caller's list rather than copying its items.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加数据集
     *
     * @param list
     */
    public void addList(List<TopicMsgListBean> list) {
        // Appends to whichever list is held, which after setList is the caller's list, so that
        // list must support addAll.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_customer_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TopicMsgListBean topicMsgListBean = list.get(position);


        // Status codes are compared as strings: "1" is completed in grey, while "2" (to be
        // processed) and "3" (replied) use the main colour. Any other value sets neither text nor
        // colour here.
        if (topicMsgListBean.getStatus().equals("1")) {
            holder.mTvStatus.setText(context.getResources().getString(R.string.com_customer_completed));
            holder.mTvStatus.setTextColor(Color.parseColor("#AAAAAA"));
        } else if (topicMsgListBean.getStatus().equals("2")) {
            holder.mTvStatus.setText(context.getResources().getString(R.string.com_customer_to_processed));
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.color_main));
        } else if (topicMsgListBean.getStatus().equals("3")) {
            holder.mTvStatus.setText(context.getResources().getString(R.string.com_customer_replied));
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.color_main));
        }
        holder.mTvContent.setText(topicMsgListBean.getTitle());

        // Problem types "1" to "5" pick their matching issue string, and every other value falls
        // back to the sixth.
        if (topicMsgListBean.getProblemType().equals("1")) {
            holder.mTvType.setText(context.getString(R.string.user_feedback_issue_1));
        } else if (topicMsgListBean.getProblemType().equals("2")) {
            holder.mTvType.setText(context.getString(R.string.user_feedback_issue_2));
        } else if (topicMsgListBean.getProblemType().equals("3")) {
            holder.mTvType.setText(context.getString(R.string.user_feedback_issue_3));
        } else if (topicMsgListBean.getProblemType().equals("4")) {
            holder.mTvType.setText(context.getString(R.string.user_feedback_issue_4));
        } else if (topicMsgListBean.getProblemType().equals("5")) {
            holder.mTvType.setText(context.getString(R.string.user_feedback_issue_5));
        } else {
            holder.mTvType.setText(context.getString(R.string.user_feedback_issue_6));
        }
        holder.mTvTime.setText(TimeUtil.toNYRSFM(topicMsgListBean.getCreateTime()));

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that the guard reports as a repeat is dropped before it reaches the
                // listener.
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (onItemClickListener != null) {
                    // position and bean are the values captured when this row was bound.
                    onItemClickListener.onItemClickListener(view, position, topicMsgListBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView mTvStatus, mTvContent, mTvType, mTvTime;
        ImageView mIvCustomerDot;

        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.layout_item);
            mTvStatus = view.findViewById(R.id.tv_status);
            mTvContent = view.findViewById(R.id.tv_content);
            mTvType = view.findViewById(R.id.tv_type);
            mTvTime = view.findViewById(R.id.tv_time);
            mIvCustomerDot = view.findViewById(R.id.iv_customer_dot);
        }
    }
}
