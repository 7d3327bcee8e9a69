/*
 * Shows screenshot and video files as a grid split into sections, with a date header over each
 * section and an edit mode for selecting several files. setDatas groups the flat file list by each
 * file's section number into datas, and the grouped-adapter callbacks read it back using the group
 * position as the section key. Selection is held both in each FileInfo status (0 unselected,
 * otherwise selected) and in the running mSelectCount. The listener is told when a long press
 * should open edit mode and when the count reaches or leaves the full list size. Tapping a
 * thumbnail opens the preview over the whole flat list.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class ScreenShotsAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Maps a section number to the files in that section; it is cleared and rebuilt on every
     * setDatas call, and SparseArray keeps the keys in ascending order.
     */
    private SparseArray<List<FileInfo>> datas = new SparseArray<>();
    private boolean isEditStatus;
    private SelectStatusListener listener;
    /**
     * Number of files currently marked selected; it is compared with childFileInfos.size() to
     * decide when to report that all files are selected.
     */
    private int mSelectCount = 0;
    private List<FileInfo> childFileInfos;

    public ScreenShotsAdapter(SelectStatusListener listener) {
        // The listener also serves as the Context here, so it must be a Context instance or this
        // cast throws.
        super((Context) listener);
        this.listener = listener;
    }

    public ScreenShotsAdapter(SelectStatusListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    public List<FileInfo> getChildFileInfos() {
        return childFileInfos;
    }

    public void setDatas(List<FileInfo> childFileInfos) {
        datas.clear();
        this.childFileInfos = childFileInfos;
        // Files are appended in list order, so each section keeps the caller's order, and a
        // section seen for the first time gets a new list. Sections absent from the new list
        // vanish because datas was cleared above.
        for (FileInfo fileInfo : childFileInfos) {
            List<FileInfo> fileInfoList = datas.get(fileInfo.getSection());
            if (fileInfoList == null) {
                fileInfoList = new ArrayList<>();
            }
            fileInfoList.add(fileInfo);
            datas.put(fileInfo.getSection(), fileInfoList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (datas != null && datas.get(groupPosition) != null) {
            return datas.get(groupPosition).size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_stick_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_brower;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        if (datas != null && datas.get(groupPosition) != null && datas.get(groupPosition).get(0) != null) {
            // The header text is the time of the section's first file.
            holder.setText(R.id.header, datas.get(groupPosition).get(0).getTime());
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        SimpleDraweeView imageView = (SimpleDraweeView) holder.get(R.id.image_brower);
        ImageView imagePlay = (ImageView) holder.get(R.id.image_play);
        ImageView selectAllImg = (ImageView) holder.get(R.id.selectAllImgId);
        final FileInfo fileInfo = datas.get(groupPosition).get(childPosition);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Each thumbnail is a third of the screen width at a 16:9 ratio; for example, 1080 px
        // gives 360 by 202, since integer division drops the .5.
        params.width = DisplayUtil.getDisplayPxWidth(mContext) / 3;
        params.height = params.width * 9 / 16;
        imageView.setLayoutParams(params);
        // Only paths ending in .mp4 get the play overlay.
        if (fileInfo.getPath().endsWith(".mp4")){
            imagePlay.setVisibility(View.VISIBLE);
        }else{
            imagePlay.setVisibility(View.GONE);
        }
        imageView.setImageURI(Uri.parse("file://" + fileInfo.getPath()));

        // In edit mode the checkbox shows the file's current status and the play icon is disabled;
        // outside edit mode the checkbox is hidden.
        if (isEditStatus) {
            selectAllImg.setVisibility(View.VISIBLE);
            if (fileInfo.getStatus() == 0) {
                selectAllImg.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
            } else {
                selectAllImg.setImageResource(R.mipmap.icon_select_p);
            }
            imagePlay.setEnabled(false);

        } else {
            selectAllImg.setVisibility(View.GONE);
            imagePlay.setEnabled(true);
        }
        // Selecting a file raises the count and reports all selected once the count equals the
        // full list size. Deselecting reports not-all-selected before the count drops, so it fires
        // only when leaving the full state: with 3 files all selected, tapping one reports it and
        // leaves the count at 2.
        selectAllImg.setOnClickListener(v -> {
            if (fileInfo.getStatus() == 0) {
                fileInfo.setStatus(1);
                selectAllImg.setImageResource(R.mipmap.icon_select_p);
                mSelectCount++;
                if (mSelectCount == childFileInfos.size()) {
                    listener.showAllSelected();
                }
            } else {
                fileInfo.setStatus(0);
                selectAllImg.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
                if (mSelectCount == childFileInfos.size()) {
                    listener.showAllNotSelected();
                }
                mSelectCount--;
            }
        });

        // A long press outside edit mode marks this file selected and asks the host to enter edit
        // mode; the counter is raised to match.
        imageView.setOnLongClickListener(v -> {
            if (isEditStatus){
                return false;
            }
            if (fileInfo.getStatus() == 0) {
                mSelectCount++;
            }
            fileInfo.setStatus(1);
            listener.showEditor();
            notifyDataSetChanged();
            return false;
        });

        // The index is taken in the flat list rather than in the section, so the preview can page
        // across all sections.
        imageView.setOnClickListener(v -> ScreenPreviewActivity.startPreview(mContext, (ArrayList) childFileInfos, childFileInfos.indexOf(fileInfo), false));

        imagePlay.setOnClickListener(v ->  ScreenPreviewActivity.startPreview(mContext, (ArrayList) childFileInfos, childFileInfos.indexOf(fileInfo), false));
    }

    /**
     * 设置是否全选状态
     */
    public void setSelectStatus(int status) {
        // The status is written on every file, and then setDatas regroups and redraws so the
        // checkboxes show it. The count is set directly instead of being recounted.
        for (FileInfo fileInfo : childFileInfos) {
            fileInfo.setStatus(status);
        }
        if (status == 0) {
            mSelectCount = 0;
        } else {
            mSelectCount = childFileInfos != null ? childFileInfos.size() : 0;
        }
        setDatas(childFileInfos);
    }

    /**
     * 刷新编辑状态
     */
    public void refreshEditStatus(boolean status) {
        refreshEditStatus(status, true);
    }

    /**
     * 刷新编辑状态
     */
    public void refreshEditStatus(boolean status, boolean refresh) {
        // Leaving edit mode resets only the counter; file statuses are kept. Pass refresh as false
        // to switch the mode without redrawing.
        isEditStatus = status;
        if (!status){
            mSelectCount = 0;
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }


    public interface SelectStatusListener {
        void showEditor();

        void showAllSelected();

        void showAllNotSelected();
    }
}
