/*
 * Shows a list of question descriptions beneath one fixed header row, so the item count is the
 * list size plus one. Row 0 carries a static description string in the title colour. Row p shows
 * the prefix "p." and the description of list entry p - 1 in the main colour. Taps on rows other
 * than the header go to the registered listener with the list index, not the adapter position.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.entity.AutoReceiveListBean;

import java.util.List;

public class AutoReceiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AutoReceiveListBean> autoReceiveListBeanList;
    private Context context;

    /**
     * Optional; taps are dropped while it is null.
     */
    private OnRecyclerViewItemClickListener onItemClickListener;

    public interface OnRecyclerViewItemClickListener {

        /**
         * 点击事件回调
         *
         * @param position
         */
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Construction method
     *
     * @param context      context
     * @param dates        list
     */
    public AutoReceiveAdapter(Context context, List<AutoReceiveListBean> dates) {
        this.context = context;
        // Keeps the caller's list reference, so later changes to that list show after a data-set
        // refresh.
        this.autoReceiveListBeanList = dates;
    }


    /**
     * onCreateViewHolder
     *
     * @param viewGroup
     * @param viewItem
     * @return RecyclerView.ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewItem) {
        PhotoHolder photoHolder = new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_auto_receive, viewGroup, false));
        return photoHolder;
    }

    /**
     * onBindViewHolder
     *
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof PhotoHolder) {
            PhotoHolder photoHolder = (PhotoHolder) viewHolder;
            // Header row, with no list entry behind it.
            if (position == 0) {
                photoHolder.tv_question.setText(context.getResources().getString(R.string.com_customer_smart_desc));
                photoHolder.tv_question.setTextColor(context.getResources().getColor(R.color.text_title));
            } else {
                // The adapter position doubles as the visible number: position 3 reads "3."
                // followed by the description at list index 2.
                photoHolder.tv_question.setText(position+"." + autoReceiveListBeanList.get(position - 1).getIssueDesc());
                photoHolder.tv_question.setTextColor(context.getResources().getColor(R.color.color_main));
            }


            photoHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Header taps are ignored. Other taps are shifted back by one so the listener
                    // gets a list index.
                    if (position > 0) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position - 1);
                        }
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still yields one row.
        return autoReceiveListBeanList.size() + 1;
    }

    /**
     * PhotoHolder
     **/
    class PhotoHolder extends RecyclerView.ViewHolder {
        TextView tv_question;
        View view;

        public PhotoHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tv_question = itemView.findViewById(R.id.tv_question);
        }
    }

}
