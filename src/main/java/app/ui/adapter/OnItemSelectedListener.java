package app.ui.adapter;

/**
 * No-argument callback; CustomAiAdapter holds one in its listener field.
 */
public interface OnItemSelectedListener {
    void onItemSelected();
}
