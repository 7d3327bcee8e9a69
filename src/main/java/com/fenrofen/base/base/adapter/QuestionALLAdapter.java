/*
 * Lists question texts from the item_question_all layout and forwards row taps, with the clicked
 * view and a position, to an optional OnItemClickListener. The list and context are held as given,
 * and the list is read on every bind and count.
 */
package com.fenrofen.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.base.entity.app_bean.QuestionInfo;

import java.util.List;

public class QuestionALLAdapter extends RecyclerView.Adapter<QuestionALLAdapter.QuestionHolder> {
    private List<QuestionInfo> questionInfos;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int pos);
    }

    public QuestionALLAdapter(List<QuestionInfo> questionInfos, Context context) {
        this.questionInfos = questionInfos;
        this.context = context;
    }

    @NonNull
    @Override
    public QuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, so that context
        // decides theme and resources for rows.
        return new QuestionHolder(LayoutInflater.from(context).inflate(R.layout.item_question_all, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionHolder holder, int position) {
        // Text uses getAdapterPosition, which is NO_POSITION (-1) while adapter updates are
        // pending, whereas the click below reports the position argument.
        int pos = holder.getAdapterPosition();
        holder.tv_question.setText(questionInfos.get(pos).getQuestion());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClickListener(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // questionInfos must not be null, since size() is called without a check.
        return questionInfos.size();
    }

    class QuestionHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tv_question;

        public QuestionHolder(View itemView) {
            super(itemView);
            tv_question = itemView.findViewById(R.id.tv_question);
            view = itemView;
        }
    }

}
