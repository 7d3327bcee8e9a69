/*
 * Row holder for FeedbackQuestionAdapter, whose onCreateViewHolder fills title, checkIcon and
 * container right after inflating item_question.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CheckableQuestionViewHolder extends ViewHolder {
    public ImageView checkIcon;
    public View container;
    public TextView title;

    public CheckableQuestionViewHolder(View view) {
        super(view);
    }
}
