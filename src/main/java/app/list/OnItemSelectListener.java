package app.list;

import com.fenrofen.base.entity.app_bean.BaseItemInfo;

/**
 * This interface defines a method to be implemented by listeners interested in handling item selection events.
 */
public interface OnItemSelectListener {

    /**
     * Invoked when an item is selected.
     *
     * @param item The selected item.
     */
    public abstract void onItemSelected(BaseItemInfo item);
}
