/*
 * Shows picture and video files in a sectioned grid with a header per section, a select mode and a
 * lock marker. setItems groups the flat items list into sectionMap by section number, and every
 * count, header and tile is read from that map. Images load through the drawee view with a holder
 * carrying imageLoader as the request's caller context.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.fragment.SdShotsFragment;
import app.adapter.SectionedAdapter;
import app.callback11.CameraController;
import app.device.FileLogger;
import app.thumbnail.PrtpDataHolder;
import app.util.DisplayUtils;
import app.viewholder.SectionViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class SdShotsAdapter extends SectionedAdapter {
    public List items;
    /**
     * The constructor creates no map, so one must be assigned here before setItems or
     * getSectionCount runs.
     */
    public SparseArray sectionMap;
    public boolean selectMode;
    public int selectedCount;
    public SdShotsFragment fragment;
    public CameraController imageLoader;


    public SdShotsAdapter(Context context) {
        super(context);

    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.item_brower;
    }

    @Override
    public final int getItemCountForSection(int section) {
        // The section index is the map key, so section numbers are expected to run from 0 to
        // getSectionCount() - 1; a missing key counts as empty.
        return this.sectionMap != null && this.sectionMap.get(section) != null ? ((List) this.sectionMap.get(section)).size() : 0;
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
        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.image_brower);
        ImageView ivPlay = (ImageView) holder.getView(R.id.image_play);
        ImageView selectAll = (ImageView) holder.getView(R.id.selectAllImgId);
        ImageView lockView = (ImageView) holder.getView(R.id.iv_lock);
        FileInfo info = (FileInfo) ((List) this.sectionMap.get(section)).get(position);
        // Three tiles per row, each with a 16:9 aspect ratio
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // On a 720-pixel-wide screen this gives 240 wide and 240 * 9 / 16 = 135 high.
        params.width = DisplayUtils.getScreenWidth((Context) this.context) / 3;
        params.height = params.width * 9 / 16;
        imageView.setLayoutParams(params);

        // Any path containing .mp4, not only one ending in it, gets the play icon.
        if (info.getPath().contains(".mp4")) {
            ivPlay.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.GONE);
        }

        FileLogger.logWarn("sdshots", info.getPath());
        PrtpDataHolder dataHolder = new PrtpDataHolder();
        dataHolder.value = imageLoader;
        // The second argument is the caller context Fresco passes along with the request.
        imageView.setImageURI(info.getPath(), dataHolder);
        // 0 and 8 are View.VISIBLE and View.GONE. Status 0 shows the unselected icon and any other
        // the selected one, and the play icon is disabled while selecting.
        if (this.selectMode) {
            selectAll.setVisibility(0);
            if (info.getStatus() == 0) {
                selectAll.setImageResource(R.drawable.ic_mode_select);
            } else {
                selectAll.setImageResource(R.drawable.ic_mode_selected);
            }

            ivPlay.setEnabled(false);
        } else {
            selectAll.setVisibility(8);
            ivPlay.setEnabled(true);
        }

        // The lock check below runs after the select-mode branch, so it hides the selection icon
        // even in select mode; it matches "_l" anywhere in the path.
        selectAll.setOnClickListener(new CameraActionListener(this, info, selectAll, 17));
        // Locked files show a lock icon and cannot be selected
        if (info.getPath().contains("_l")) {
            lockView.setVisibility(View.VISIBLE);
            selectAll.setVisibility(8);
        } else {
            lockView.setVisibility(View.GONE);
        }

        imageView.setOnLongClickListener((View.OnLongClickListener) (new NoOpLongClickListener()));
        // Tile and play icon get the same handler type with the section, position and file.
        imageView.setOnClickListener(new TimeLapseClickListener2(this, section, position, info));
        ivPlay.setOnClickListener(new TimeLapseClickListener2(this, section, position, info));
    }

    @Override
    public final void onBindHeaderViewHolder(SectionViewHolder holder, int section) {
        if (this.sectionMap != null && this.sectionMap.get(section) != null && ((List) this.sectionMap.get(section)).get(0) != null) {
            holder.setText(R.id.header, ((FileInfo) ((List) this.sectionMap.get(section)).get(0)).getTime());
            FileLogger.logWarn("sdshots", ((FileInfo) ((List) this.sectionMap.get(section)).get(0)).getTime());
        }
    }

    /**
     * Sets every file's status, makes selectedCount 0 or the full list size, then regroups via
     * setItems, which also redraws.
     */
    public final void setAllStatus(int status) {
        for (Object item : this.items) {
            FileInfo info = (FileInfo) item;
            info.setStatus(status);
        }

        if (status == 0) {
            this.selectedCount = 0;
        } else {
            this.selectedCount = this.items != null ? this.items.size() : 0;
        }

        this.setItems(this.items);
    }

    public final void setItems(List items) {
        // Cleared first so groupings from the previous list are dropped; files keep list order
        // within each section.
        this.sectionMap.clear();
        this.items = items;

        // Group the files by their section
        for (Object item : items) {
            FileInfo info = (FileInfo) item;
            List list = (List) this.sectionMap.get(info.getSection());
            if (list == null) {
                list = new ArrayList();
            }

            list.add(info);
            this.sectionMap.put(info.getSection(), list);
        }

        this.notifyDataSetChanged();
    }
}
