/*
 * Handles taps on child views of timer list rows. A tap on the checkbox container toggles the
 * row's selection. It keeps the fragment's selection collection, the checkbox and the item bean in
 * step. A tap on the row layout shows the wrapped BrideRel in a toast, but only outside edit mode.
 */
package app.receptacle.ui;

import android.view.View;
import android.widget.CheckBox;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.device.receptacle.entity.BrideRel;
import com.fenrofen.device.receptacle.ui.BrideRelFragment;

import briderel.BrideRelItem;

import editmode.EditableAdapter;

/**
 * Handles child-view clicks on timer RecyclerView items.
 * checkbox → toggle selection, layout → toast the timer unless the adapter is in edit mode.
 */
public final class TimerItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final BrideRelFragment fragment;

    public TimerItemChildClickListener(BrideRelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_checkbox) {
            CheckBox checkBox = view.findViewById(R.id.checkbox);
            // The state is read before toggling: a checked box means the item leaves the
            // selection, and an unchecked one means it joins.
            boolean isChecked = checkBox.isChecked();
            BaseMultiSelectBean item = (BrideRelItem) adapter.getItem(position);
            if (isChecked) {
                fragment.getPlaybackOwner().remove(item);
            } else {
                fragment.getPlaybackOwner().add(item);
            }
            // The view and the bean's isSelected are flipped together, so a rebound row shows the
            // same state.
            checkBox.setChecked(!isChecked);
            item.isSelected = !isChecked;
        } else if (view.getId() == R.id.layout) {
            // The adapter must be an EditableAdapter, or the cast throws ClassCastException.
            if (((EditableAdapter) adapter).isEditMode()) return;
            BrideRel timer = (BrideRel) ((BrideRelItem) adapter.getItem(position)).data;
            fragment.showToast("修改 " + timer);
        }
    }
}
