/*
 * Shows QuestionInfo entries as rows from item_question_all that display only the question text.
 * The constructor fixes the list and the context. Each bind attaches a CountFunc click listener
 * given the adapter, the row position and the constant 7, so the position is captured at bind
 * time.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.QuestionInfo;
import com.dormelin.weeye.view.activity.setting.setup.CountFunc;

import java.util.ArrayList;
import java.util.List;

public final class QuestionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    public OnQuestionClickListener listener;

    /**
     * The given list is stored as it is, not copied, so later changes to it appear after a notify
     * call.
     */
    public QuestionAdapter(Context context, ArrayList arrayList) {
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) viewHolder;
        // The position comes from the holder rather than from the i argument, and it indexes both
        // the text lookup and the listener.
        int adapterPosition = questionViewHolder.getAdapterPosition();
        questionViewHolder.title.setText(((QuestionInfo) this.items.get(adapterPosition)).getQuestion());
        questionViewHolder.container.setOnClickListener(new CountFunc(this, adapterPosition, 7));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_question_all, viewGroup, false);
        QuestionViewHolder questionViewHolder = new QuestionViewHolder(view);
        questionViewHolder.title = (TextView) view.findViewById(R.id.tv_question);
        questionViewHolder.container = view;
        return questionViewHolder;
    }
}
