/*
 * Shows QuestionInfo entries from item_question as rows with a round checkbox icon that reflects
 * each question's isCheck value. The FeedbackActivity in activity also serves as the inflation
 * context, so it must be set before rows are created. Clicks on the whole row go to a
 * DebugActionClickListener given the adapter, the position, the holder and the constant 4.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.QuestionInfo;
import com.dormelin.weeye.view.activity.debug.DebugActionClickListener;
import com.dormelin.weeye.view.activity.user.FeedbackActivity;

import java.util.ArrayList;

public final class FeedbackQuestionAdapter extends RecyclerView.Adapter {
    public FeedbackActivity activity;
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        CheckableQuestionViewHolder checkableQuestionViewHolder = (CheckableQuestionViewHolder) viewHolder;
        int adapterPosition = checkableQuestionViewHolder.getAdapterPosition();
        checkableQuestionViewHolder.title.setText(((QuestionInfo) this.items.get(adapterPosition)).getQuestion());
        ImageView imageView = checkableQuestionViewHolder.checkIcon;
        // The icon is disabled on each bind and only displays state; the click is attached to the
        // row container instead.
        imageView.setEnabled(false);
        // Only an isCheck value of 1 counts as checked; 0 or any other value shows the unchecked
        // image.
        if (((QuestionInfo) this.items.get(adapterPosition)).getIsCheck() == 1) {
            imageView.setImageResource(R.mipmap.ic_checkbox_circle_mid_p);
        } else {
            imageView.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
        }
        checkableQuestionViewHolder.container.setOnClickListener(new DebugActionClickListener(this, adapterPosition, checkableQuestionViewHolder, 4));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_question, viewGroup, false);
        CheckableQuestionViewHolder checkableQuestionViewHolder = new CheckableQuestionViewHolder(view);
        checkableQuestionViewHolder.title = view.findViewById(R.id.tv_question);
        checkableQuestionViewHolder.checkIcon = view.findViewById(R.id.iv_check);
        checkableQuestionViewHolder.container = view;
        return checkableQuestionViewHolder;
    }
}
