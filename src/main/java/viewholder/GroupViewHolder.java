package viewholder;

import android.view.View;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * The holder of a grouped list's header or child view: finds (and keeps) the views of its item
 * by id.
 */
public class GroupViewHolder extends BaseViewHolder {

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        return get(viewId);
    }
}
