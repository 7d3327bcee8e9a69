/*
 * Lists the messages of one feedback topic. Rows whose source is web get the answer label and the
 * main color, and all others get the feedback label. Each row also shows the message text, the
 * formatted creation time and, when files are attached, a nested picture grid. There is no
 * constructor that fills activity, dataList or picColumns, so all three must be set before the
 * RecyclerView binds.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.MaterialPreviewAdapter;
import app.callback11.SettingsHelper;
import app.util.CommonUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.TopicDetailBean;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity;

import java.util.List;

/**
 * 反馈问题回复适配器
 */
public final class TopicDetailAdapter extends RecyclerView.Adapter {
    /**
     * Elements are TopicDetailBean.DataListDTO. getItemCount reads the list's size, so it must be
     * non-null once the adapter is attached.
     */
    public List dataList;
    public ProblemFeedBackTopicActivity activity;
    /**
     * Passed to each picture adapter as its thumbnailSize.
     */
    public int picColumns;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApiRequest myHolder = (ApiRequest) holder;
        TopicDetailBean.DataListDTO dataListDTO = (TopicDetailBean.DataListDTO) dataList.get(position);

        // equals is called on the source value itself, so the source must be non-null. Any value
        // other than web is treated as the user's own feedback.
        if (dataListDTO.getSource().equals("web")) {
            myHolder.nameText.setText(activity.getResources().getString(R.string.com_customer_answer));
            myHolder.nameText.setTextColor(activity.getResources().getColor(R.color.color_main));
        } else {
            myHolder.nameText.setText(activity.getResources().getString(R.string.com_customer_feedback_content));
            myHolder.nameText.setTextColor(activity.getResources().getColor(R.color.font_des));
        }
        // getMsgContent may be null; its text and files are read only when it is present.
        myHolder.statusText.setText(dataListDTO.getMsgContent() == null ? "" : dataListDTO.getMsgContent().getText());
        myHolder.timeText.setText(CommonUtils.formatDateTimeFull(dataListDTO.getCreateTime()));
        List<String> picList = dataListDTO.getMsgContent() == null ? null : dataListDTO.getMsgContent().getFiles();

        // The grid is hidden when the content or its file list is missing or empty. This also
        // hides a grid left visible by a recycled row.
        if (dataListDTO.getMsgContent() == null || dataListDTO.getMsgContent().getFiles() == null || dataListDTO.getMsgContent().getFiles().size() <= 0) {
            myHolder.replyList.setVisibility(View.GONE);
        } else {
            myHolder.replyList.setVisibility(View.VISIBLE);
            // Exactly four pictures use two columns to form a 2x2 block. Any other count uses
            // three columns, so five pictures fill rows of 3 and 2.
            if (dataListDTO.getMsgContent().getFiles().size() == 4) {
                SettingsHelper.setGridSpanCount(myHolder.replyList, 2);

            } else {
                SettingsHelper.setGridSpanCount(myHolder.replyList, 3);

            }
            // A new picture adapter is built on every bind, using this row's file list.
            MaterialPreviewAdapter picAdapter = new MaterialPreviewAdapter(R.layout.item_custom_pic, picList);
            picAdapter.items2 = picList;
            picAdapter.thumbnailSize = picColumns;
            myHolder.replyList.setAdapter(picAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once here and stored in the ApiRequest holder, which
        // onBindViewHolder casts back to.
        View view = OooO0o_2.OooO0OO(parent, R.layout.item_message_customer_topic_detail, parent, false);
        ApiRequest holder = new ApiRequest(view);
        RelativeLayout rl = view.findViewById(R.id.layout_item);
        holder.nameText = view.findViewById(R.id.tv_creator);
        holder.statusText = view.findViewById(R.id.tv_content);
        holder.timeText = view.findViewById(R.id.tv_time);
        ImageView ivRead = view.findViewById(R.id.iv_customer_dot);
        holder.replyList = view.findViewById(R.id.gv_pic);
        return holder;
    }
}
