/*
 * Handles the clicks for file-browser rows, with one of two behaviours chosen by the action code
 * given at construction. Action 0 toggles the selection status of the item whose position is in
 * the clicked ImageView's tag. It swaps the checkbox icon, adjusts the adapter's selectedCount and
 * tells the activity whether every item is now selected. Any other action opens the file path
 * stored in the view's tag with an external viewer, but only when the adapter is not in selection
 * mode. The listener reads and changes the owning adapter's fields directly, so it shares that
 * state with the adapter and any other listeners.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.user.BrowseActivity;

import java.io.File;

public final class BrowseItemClickListener implements View.OnClickListener {
    public final int action;
    public final FileBrowseAdapter owner;

    public BrowseItemClickListener(FileBrowseAdapter adapter, int i) {
        this.action = i;
        this.owner = adapter;
    }


    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                FileBrowseAdapter fileBrowseAdapter = this.owner;
                BrowseActivity activity = fileBrowseAdapter.activity;
                // The tag must hold an Integer position, or this cast throws.
                int num = ((Integer) v.getTag()).intValue();
                ImageView imageView = (ImageView) v;
                if (fileBrowseAdapter.getItem(num).getStatus() == 0) {
                    fileBrowseAdapter.getItem(num).setStatus(1);
                    imageView.setImageResource(R.mipmap.icon_select_p);
                    fileBrowseAdapter.selectedCount++;
                    // Select-all turns on only when the count equals the list size exactly, for
                    // example when the third of three items is selected.
                    if (fileBrowseAdapter.selectedCount == fileBrowseAdapter.items.size() && activity != null) {
                        activity.updateSelectAllState(true);
                        return;
                    }
                    return;
                }
                fileBrowseAdapter.getItem(num).setStatus(0);
                imageView.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
                fileBrowseAdapter.selectedCount--;
                if (activity == null) {
                    return;
                }
                // Any deselection clears select-all, because at least one item is now unselected.
                activity.updateSelectAllState(false);
                return;
            default:
                FileBrowseAdapter fileBrowseAdapter2 = this.owner;
                BrowseActivity activity2 = fileBrowseAdapter2.activity;
                // In selection mode a tap never opens a file.
                if (!fileBrowseAdapter2.selectMode) {
                    String str = (String) v.getTag();
                    File file = new File(str);
                    // Directories and paths that do not exist are ignored.
                    if (file.isFile()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setFlags(1);
                        // The authority is the package name plus ".fileprovider"; getUriForFile
                        // throws if no provider is declared for that authority.
                        intent.setDataAndType(FileProvider.getUriForFile(activity2, activity2.getPackageName() + ".fileprovider", new File(str)), fileBrowseAdapter2.getMimeType(file));
                        activity2.startActivityForResult(intent, 0);
                    }
                }
                return;
        }
    }
}
