/*
 * Lists the messages of one customer topic, one row per DataListDTO. Each row has a sender label,
 * text, a formatted time and an optional picture grid. The constructor's type picks the picture
 * storage backend, ALI for 1 and AWS otherwise, and that choice is passed to every PicAdapter
 * built in onBindViewHolder. setList swaps the held list and addList appends to it, and each then
 * redraws everything.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.OssUtils;
import com.fenrofen.base.util.TimeUtil;
import com.fenrofen.sdk.bean.TopicDetailBean;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.customer.PicAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomerTopicMessageDetailAdapter extends RecyclerView.Adapter<CustomerTopicMessageDetailAdapter.ViewHolder> {

    private List<TopicDetailBean.DataListDTO> list;
    private Context context;
    /**
     * Fixed at construction, and every row's PicAdapter gets this same backend.
     */
    OssUtils.OssType ossType;

    public CustomerTopicMessageDetailAdapter(Context context, int type) {
        list = new ArrayList<>();
        this.context = context;
        if(type==1){
            ossType = OssUtils.OssType.ALI;
        }else{
            ossType = OssUtils.OssType.AWS;
        }
        initView();
    }


    private void initView() {

    }

    /**
     * 设置数据集
     *
     * @param list
     */
    public void setList(List<TopicDetailBean.DataListDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加数据集
     *
     * @param list
     */
    public void addList(List<TopicDetailBean.DataListDTO> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_customer_topic_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TopicDetailBean.DataListDTO topicMsgListBean = list.get(position);

        // Messages whose source is "web" are labelled as answers in the main colour. All other
        // sources are labelled as the user's feedback in the description colour.
        if (topicMsgListBean.getSource().equals("web")) {
            holder.mTvCreator.setText(context.getResources().getString(R.string.com_customer_answer));
            holder.mTvCreator.setTextColor(context.getResources().getColor(R.color.color_main));
        } else {
            holder.mTvCreator.setText(context.getResources().getString(R.string.com_customer_feedback_content));
            holder.mTvCreator.setTextColor(context.getResources().getColor(R.color.font_des));
        }


        // A message with no content clears the text view by setting null.
        holder.mTvContent.setText(topicMsgListBean.getMsgContent() != null
                ? topicMsgListBean.getMsgContent().getText() : null);
        holder.mTvTime.setText(TimeUtil.toNYRSFM(topicMsgListBean.getCreateTime()));

        // The grid is hidden when there is no content, no file list, or an empty file list; only a
        // non-empty file list reaches the else branch.
        if (topicMsgListBean.getMsgContent() == null || topicMsgListBean.getMsgContent().getFiles() == null ||
                (topicMsgListBean.getMsgContent() != null &&
                        topicMsgListBean.getMsgContent().getFiles() != null &&
                        topicMsgListBean.getMsgContent().getFiles().size() <= 0)) {
            holder.mGvPic.setVisibility(View.GONE);
        } else {
            holder.mGvPic.setVisibility(View.VISIBLE);
            // Four pictures use two columns, giving a 2 by 2 block. Any other count uses three
            // columns, so five files fill one row of three and one row of two.
            if (topicMsgListBean.getMsgContent().getFiles().size() == 4) {
                holder.mGvPic.setLayoutManager(new GridLayoutManager(context,2));
            } else {
                holder.mGvPic.setLayoutManager(new GridLayoutManager(context,3));
            }
            // A new layout manager and a new PicAdapter are built on each bind, so a recycled row
            // always shows the current message's files.
            PicAdapter picAdapter = new PicAdapter(topicMsgListBean.getMsgContent().getFiles(), R.layout.item_custom_pic,ossType);
            holder.mGvPic.setAdapter(picAdapter);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mLayoutItem;
        TextView mTvCreator, mTvContent, mTvTime;
        ImageView mIvCustomerDot;
        RecyclerView mGvPic;

        public ViewHolder(View view) {
            super(view);
            mLayoutItem = view.findViewById(R.id.layout_item);
            mTvCreator = view.findViewById(R.id.tv_creator);
            mTvContent = view.findViewById(R.id.tv_content);
            mTvTime = view.findViewById(R.id.tv_time);
            mIvCustomerDot = view.findViewById(R.id.iv_customer_dot);
            mGvPic = view.findViewById(R.id.gv_pic);
        }
    }

}
