package app.ui.adapter;

/**
 * Position callback that QuestionAdapter holds in its listener field.
 */
public interface OnQuestionClickListener {
    void onItemClick(int i);
}
