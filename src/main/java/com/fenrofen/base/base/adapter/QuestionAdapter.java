/*
 * Shows questions as rows with a check icon and flips each question's isCheck between 1 and 0 on
 * tap, changing the model and icon directly without notifying RecyclerView. getQuestionInfos
 * returns that same list, so callers read the current selections from it.
 */
package com.fenrofen.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.base.entity.app_bean.QuestionInfo;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {
    private List<QuestionInfo> questionInfos;
    private Context context;

    public QuestionAdapter(List<QuestionInfo> questionInfos, Context context) {
        this.questionInfos = questionInfos;
        this.context = context;
    }

    @NonNull
    @Override
    public QuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionHolder(LayoutInflater.from(context).inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionHolder holder, int position) {
        // pos is captured once here and reused by the click handler, so a tap toggles the item
        // that was bound, not one looked up at tap time.
        int pos = holder.getAdapterPosition();
        holder.tv_question.setText(questionInfos.get(pos).getQuestion());
        holder.iv_check.setEnabled(false);
        // Only 1 counts as checked; any other value shows the unchecked icon.
        if (questionInfos.get(pos).getIsCheck() == 1) {
            holder.iv_check.setImageResource(R.mipmap.ic_checkbox_circle_mid_p);
        } else {
            holder.iv_check.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: isCheck 1 becomes 0 with the unchecked icon, while 0 or 2 becomes 1
                // with the checked icon.
                if (questionInfos.get(pos).getIsCheck() == 1) {
                    questionInfos.get(pos).setIsCheck(0);
                    holder.iv_check.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
                } else {
                    questionInfos.get(pos).setIsCheck(1);
                    holder.iv_check.setImageResource(R.mipmap.ic_checkbox_circle_mid_p);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionInfos.size();
    }

    /**
     * Returns the live list, not a copy, so its items carry the toggled flags.
     */
    public List<QuestionInfo> getQuestionInfos() {
        return questionInfos;
    }

    class QuestionHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tv_question;
        ImageView iv_check;

        public QuestionHolder(View itemView) {
            super(itemView);
            tv_question = itemView.findViewById(R.id.tv_question);
            iv_check = itemView.findViewById(R.id.iv_check);
            view = itemView;
        }
    }
}
