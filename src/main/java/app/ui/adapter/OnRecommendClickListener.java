package app.ui.adapter;

/**
 * Position callback that RecommendAdapter holds in its listener field.
 */
public interface OnRecommendClickListener {
    void onItemClick(int i);
}
