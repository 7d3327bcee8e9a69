/*
 * Handles the screenshot list's select-all toggle (type 0) and its delete button (any other type).
 * Delete opens a confirmation dialog only if the adapter holds at least one item with a non-zero
 * status; otherwise it shows the unselect toast.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.FileInfo;

import java.util.Iterator;
import java.util.List;

import app.util.CommonUtils2;

public final class ScreenShotsClickListener implements View.OnClickListener {
    public final int type;
    public final ScreenShotsFragment fragment;

    public ScreenShotsClickListener(ScreenShotsFragment f, int type) {
        this.type = type;
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ScreenShotsFragment screenShotsFragment = this.fragment;
                // The flag is flipped before toggleSelectAll, so that call runs with the new
                // state.
                boolean selectAll = !screenShotsFragment.selectAll;
                screenShotsFragment.selectAll = selectAll;
                screenShotsFragment.toggleSelectAll();
                return;
            default:
                List list = this.fragment.adapter.items;
                if (list != null) {
                    if (list.size() > 0) {
                        // Ask for confirmation only when at least one file is selected
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            // The first item with a non-zero status opens the dialog and returns;
                            // DialogClickListener3 receives the whole list, not just the selected
                            // items. A null list, an empty list or all-zero statuses end in
                            // toast_unselect.
                            if (((FileInfo) iterator.next()).getStatus() != 0) {
                                CommonUtils2.createMessageDialog(this.fragment.getActivity(), this.fragment.getString(R.string.alert_tips), this.fragment.getString(R.string.alert_delete_file_sure), this.fragment.getString(R.string.com_ok), new DialogClickListener3(12, this.fragment, list), this.fragment.getString(R.string.com_cancel), new DialogDismissListener(9), true);
                                return;
                            }
                        }
                        this.fragment.showToast(R.string.toast_unselect);
                        return;
                    }
                }
                this.fragment.showToast(R.string.toast_unselect);
        }
    }
}
