/*
 * Recycler row holder for a device card with name, status and description texts, a switch, an icon
 * and the card view. The constructor sets none of these fields, so they stay null until the code
 * that creates the holder assigns them.
 */
package app.scene.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigman.wmzx.customcardview.library.CardView;
import com.fenrofen.base.view.SwitchButton;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView statusView;
    public TextView descView;
    public SwitchButton switchButton;
    public ImageView icon;
    public CardView card;

    public DeviceViewHolder(View itemView) {
        super(itemView);
    }
}
