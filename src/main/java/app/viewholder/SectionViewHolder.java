package app.viewholder;

import android.view.View;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * The holder of a sectioned list's header or item view: finds (and keeps) the views of its item
 * by id.
 */
public class SectionViewHolder extends BaseViewHolder {

    public SectionViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        return get(viewId);
    }
}
