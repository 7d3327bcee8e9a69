/*
 * Shows local picture and video files in a sectioned grid with one header per section and a select
 * mode. setItems groups the flat items list into sectionMap by each file's section number, and the
 * section count, per-section counts, headers and tiles are all read from that map. setAllStatus
 * marks every file and regroups through setItems, and setSelectMode toggles the selection icons;
 * both update selectedCount.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.ActionLongClickListener;
import com.fenrofen.sdk.bean.FileInfo;
import app.adapter.SectionedAdapter;
import app.util.DisplayUtils;
import app.viewholder.SectionViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class FileGridAdapter extends SectionedAdapter {
    public List items;
    public SparseArray sectionMap;
    public Object listener;
    public boolean selectMode;
    public int selectedCount;


    public FileGridAdapter(FileGridListener listener) {
        // The listener is cast to Context, so the host must be a Context that also implements
        // FileGridListener.
        super((Context)listener);
        this.sectionMap = new SparseArray();
        this.selectedCount = 0;
        this.listener = listener;
    }

    public FileGridAdapter(Context context) {
        // Sets only the context; sectionMap stays null, which getItemCountForSection treats as no
        // files in any section.
        super(context);
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.item_brower;
    }

    @Override
    public final int getItemCountForSection(int section) {
        // The section index is used as the map key, so section numbers are expected to run from 0
        // up to getSectionCount() - 1.
        return this.sectionMap != null && this.sectionMap.get(section) != null ? ((List)this.sectionMap.get(section)).size() : 0;
    }

    @Override
    public final int getSectionCount() {
        return this.sectionMap.size();
    }

    @Override
    public final int getHeaderLayoutId() {
        return R.layout.item_stick_head;
    }

    @Override
    public final void onBindItemViewHolder(SectionViewHolder holder, int section, int position) {
        SimpleDraweeView imageView = (SimpleDraweeView)holder.getView(R.id.image_brower);
        ImageView ivPlay = (ImageView) holder.getView(R.id.image_play);
        ImageView selectAll = (ImageView)holder.getView(R.id.selectAllImgId);

        FileInfo info = (FileInfo)((List)this.sectionMap.get(section)).get(position);
        // Three tiles per row, each with a 16:9 aspect ratio
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        // On a 1080-pixel-wide screen this gives 360 wide and 360 * 9 / 16 = 202 high, after
        // integer division.
        params.width = DisplayUtils.getScreenWidth((Context)this.context) / 3;
        params.height = params.width * 9 / 16;
        imageView.setLayoutParams(params);
        if (info.getPath().endsWith(".mp4")) {
            ivPlay.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.GONE);
        }

        com.bumptech.glide.Glide.with((Context)this.context).load(Uri.parse("file://" + info.getPath())).into((ImageView)imageView);
        // Status 0 means unselected and any other value shows the selected icon. The play icon is
        // disabled so its click listener does not fire while selecting.
        if (this.selectMode) {
            selectAll.setVisibility(View.VISIBLE);
            if (info.getStatus() == 0) {
                selectAll.setImageResource(R.drawable.ic_mode_select_main);
            } else {
                selectAll.setImageResource(R.drawable.ic_mode_selected);
            }

            ivPlay.setEnabled(false);
        } else {
            selectAll.setVisibility(View.GONE);
            ivPlay.setEnabled(true);
        }

        // Listeners are set on every bind because recycled holders must act on the file now shown.
        selectAll.setOnClickListener(new CameraActionListener(this, info, selectAll, 16));
        imageView.setOnLongClickListener(new ActionLongClickListener(3, this, info));
        imageView.setOnClickListener(new FileClickListener(this, info, 0));
        ivPlay.setOnClickListener(new FileClickListener(this, info, 1));
    }

    @Override
    public final void onBindHeaderViewHolder(SectionViewHolder holder, int section) {
        // The header shows the time of the section's first file.
        if (this.sectionMap != null && this.sectionMap.get(section) != null && ((List)this.sectionMap.get(section)).get(0) != null) {
            holder.setText(R.id.header, ((FileInfo)((List)this.sectionMap.get(section)).get(0)).getTime());
        }
    }

    public final void setAllStatus(int status) {
        for(Object item : this.items) {
            FileInfo info = (FileInfo)item;
            info.setStatus(status);
        }

        // Clearing resets the count to 0, while selecting counts every file; for example, 5 files
        // give selectedCount 5.
        if (status == 0) {
            this.selectedCount = 0;
        } else {
            this.selectedCount = this.items != null ? this.items.size() : 0;
        }

        // Regrouping through setItems also calls notifyDataSetChanged, so the new icons appear.
        this.setItems(this.items);
    }

    public final void setItems(List items) {
        // Cleared first so files from the previous list do not stay grouped.
        this.sectionMap.clear();
        this.items = items;

        // Group the files by their section
        for(Object item : items) {
            FileInfo info = (FileInfo)item;
            List list = (List)this.sectionMap.get(info.getSection());
            if (list == null) {
                list = new ArrayList();
            }

            list.add(info);
            // Files keep their list order within a section; a file whose section has no list yet
            // starts a new one.
            this.sectionMap.put(info.getSection(), list);
        }

        this.notifyDataSetChanged();
    }

    public final void setSelectMode(boolean mode, boolean flag) {
        this.selectMode = mode;
        // Leaving select mode resets the selected count; flag decides whether the grid redraws
        // now.
        if (!mode) {
            this.selectedCount = 0;
        }

        if (flag) {
            this.notifyDataSetChanged();
        }

    }
}
