/*
 * A RecyclerView holder with two view slots that callers fill after constructing it.
 */
package app.ruler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RulerItemHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public View rulerItemView;
    public RulerItemHolder(View itemView) {
        super(itemView);
    }
}
