/*
 * Row holder for QuestionAdapter, which assigns the root view and the tv_question title after
 * inflation.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class QuestionViewHolder extends ViewHolder {
    public View container;
    public TextView title;

    public QuestionViewHolder(View view) {
        super(view);
    }
}
