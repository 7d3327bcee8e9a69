/*
 * Holder whose two view slots RulerAdapter fills after inflating item_ruler_vertical.
 */
package app.ruler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalRulerItemHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public View rulerItemView;
    public VerticalRulerItemHolder(View itemView) {
        super(itemView);
    }
}
