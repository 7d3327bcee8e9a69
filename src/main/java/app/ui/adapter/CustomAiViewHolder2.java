/*
 * Holds the row views of a custom AI item. The fields start null and are filled by the adapter's
 * onCreateViewHolder, not by this constructor.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomAiViewHolder2 extends RecyclerView.ViewHolder {
    public View container;

    public TextView title;

    public TextView bgFog;

    public ImageView checkIcon;

    public ImageView deleteIcon;

    public ImageView arrowIcon;

    public ImageView ivAiLock;
    public ImageView ivAiLock2;
    public CustomAiViewHolder2(View itemView) {
        super(itemView);
    }
}
