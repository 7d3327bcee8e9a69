/*
 * RecyclerView holder for a row with a title, checkbox and content view; the constructor leaves
 * all three null, so they must be assigned before use.
 */
package app.ui.popup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public CheckBox checkBox;
    public View contentView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
