package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.o0O0o_2;

/**
 * Holds the row container and question title for QuestionAdapter.
 */
public final class QuestionViewHolder extends o0O0o_2 {
    public View container;
    public TextView title;

    public QuestionViewHolder(View view) {
        super(view);
    }
}
