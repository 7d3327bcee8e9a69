/*
 * Handles the two buttons of the message type filter dialog, chosen by mode. Mode 0 clears every
 * selection in place: the single-choice type, the checked type ids, the collected names and type
 * ids, and the check flag on each item of the three lists, then refreshes the adapters. Any other
 * mode passes the current selection to the dialog's callback and closes the dialog.
 */
package app.alarm.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.Iterator;

public final class FilterDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MessageTypeSelectDialog dialog;

    public FilterDialogClickListener(MessageTypeSelectDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // reset every selection
                MessageTypeSelectDialog parent = this.dialog;
                // -1 marks that no single-choice type is picked.
                parent.selectedType = -1;
                parent.checkedTypes.clear();
                this.dialog.items.clear();
                this.dialog.selectedTypeList.clear();
                Iterator it = this.dialog.mEventItems.iterator();
                while (it.hasNext()) {
                    ((BaseItemInfo) it.next()).setCheck(false);
                }
                Iterator it2 = this.dialog.mAiItems.iterator();
                while (it2.hasNext()) {
                    ((BaseItemInfo) it2.next()).setCheck(false);
                }
                Iterator it3 = this.dialog.mCustomAiItems.iterator();
                while (it3.hasNext()) {
                    ((BaseItemInfo) it3.next()).setCheck(false);
                }
                this.dialog.eventAdapter.notifyDataSetChanged();
                this.dialog.aiAdapter.notifyDataSetChanged();
                // Only the custom AI adapter may be absent, so only it is checked for null; the
                // event and AI adapters are used directly.
                RecyclerView.Adapter adapter = this.dialog.customAiAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                MessageTypeSelectDialog confirmed = this.dialog;
                FilterConfirmCallback callback = confirmed.callback;
                if (callback != null) {
                    // The receiver gets the dialog's own list objects, so a later reset that
                    // clears them also empties what it was given.
                    callback.onFilterConfirmed(confirmed.selectedType, confirmed.checkedTypes, confirmed.items, confirmed.selectedTypeList);
                }
                // Dismiss runs even when no callback is set.
                this.dialog.dismiss();
                return;
        }
    }
}
