/*
 * A plain holder whose public view fields are filled by the menu adapter after construction and
 * stay null until then.
 */
package app.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;
    public View layout;
    public View unreadFlag;

    public MenuViewHolder(View itemView) {
        super(itemView);
    }
}
