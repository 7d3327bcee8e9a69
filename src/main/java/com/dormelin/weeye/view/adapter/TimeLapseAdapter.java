/*
 * Lays out time-lapse recordings as a sectioned grid. setData groups the flat recordings list by
 * getSection() into groupMap, and the SectionedAdapter callbacks read section counts, headers and
 * items from that map. Each item bind sets the size, duration and name texts, sizes the thumbnail,
 * picks the play, download or progress state, and loads a thumbnail through deviceController. The
 * download and selection position fields become icons at bind time, and groupMap must be assigned
 * before setData, which clears it.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;
import com.dormelin.weeye.view.fragment.TimeLapseVideoFragment;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.RecordThumbnailUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.adapter.SectionedAdapter;
import app.viewholder.SectionViewHolder;
import app.thumbnail.DeviceControllerHolder;
import app.util.CommonUtils;
import app.util.DisplayUtils;

public final class TimeLapseAdapter extends SectionedAdapter {
    public FenrofenDeviceController deviceController;
    public SparseArray groupMap;
    public List recordings;
    public boolean selectMode;
    public TimeLapseVideoFragment fragment;
    public int downloadGroup;
    public int downloadChild;
    public int selectedGroup;
    public int downloadProgress;
    public int selectedChild;
    public TimeLapseRecordingInfo selectedInfo;

    public TimeLapseAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemCountForSection(int i) {
        // Sections are looked up with the position as key, so with recordings in sections 0 and 1
        // positions 0 and 1 are served; a position with no list counts as empty.
        if (this.groupMap == null || this.groupMap.get(i) == null) {
            return 0;
        }
        return ((List) this.groupMap.get(i)).size();
    }

    @Override
    public final int getSectionCount() {
        // Unlike getItemCountForSection this has no null check, so groupMap must be set before the list
        // is laid out.
        return this.groupMap.size();
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.item_brower3;
    }

    @Override
    public final void onBindItemViewHolder(SectionViewHolder holder, int i, int i2) {
        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.image_brower);
        ImageView playView = (ImageView) holder.getView(R.id.image_play);
        ImageView selectView = (ImageView) holder.getView(R.id.selectAllImgId);
        ImageView lockView = (ImageView) holder.getView(R.id.iv_lock);
        RelativeLayout downloadingLayout = (RelativeLayout) holder.getView(R.id.ll_downing);
        TextView progressView = (TextView) holder.getView(R.id.tv_progress);
        TimeLapseRecordingInfo timeLapseRecordingInfo = (TimeLapseRecordingInfo) ((List) this.groupMap.get(i)).get(i2);
        // The size is divided by 1024 and shown with two decimals, so getSize() 2048 gives
        // "2.00MB"; Locale.CHINA keeps '.' as the decimal mark.
        holder.setText(R.id.tvSize, String.format(Locale.CHINA, "%.2f", new Object[]{Double.valueOf(timeLapseRecordingInfo.getSize() / 1024.0d)}) + "MB");
        holder.setText(R.id.tvDuration, CommonUtils.formatSecondsToClock(timeLapseRecordingInfo.getDuration()));
        holder.setText(R.id.tvName, timeLapseRecordingInfo.getId());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        Context context = this.context;
        // two columns with a 16:9 thumbnail
        layoutParams.width = DisplayUtils.getScreenWidth(context) / 2 - DisplayUtils.dpToPx(context, 20.0f);
        // If getScreenWidth returns 1080 and dpToPx returns 60, the width is 540 - 60 = 480 and
        // the height 480 * 9 / 16 = 270.
        layoutParams.height = layoutParams.width * 9 / 16;
        imageView.setLayoutParams(layoutParams);
        playView.setImageResource(R.drawable.btn_homepage_play);
        // Each bind first resets the download layout, progress text and play icon, because a
        // recycled row may still show another item's state.
        downloadingLayout.setVisibility(8);
        progressView.setVisibility(8);
        playView.setVisibility(0);
        // The key joins a fixed prefix, cameraInfo.getSnNum() and the recording id, so each camera
        // and recording pair has its own stored entry.
        String key = "PET_VLOG_VIDEO_PATH" + DeviceManager.getInstance().cameraInfo.getSnNum() + timeLapseRecordingInfo.getId();
        String string = PreferenceStore.PasswordKeyHasher.getString(key);
        // OooOo gets the stored string, or an empty string when none is stored; when it returns
        // true the plain play icon stays, otherwise the row being downloaded shows progress and
        // any other row shows ic_need_download.
        if (OooO00o_2.OooOo(TextUtils.isEmpty(string) ? "" : string)) {
            playView.setImageResource(R.drawable.btn_homepage_play);
        } else if (i == this.downloadGroup && i2 == this.downloadChild) {
            downloadingLayout.setVisibility(0);
            playView.setVisibility(8);
            // A negative progress keeps the number hidden, and values above 100 show as 100%: 57
            // shows "57%", 130 shows "100%".
            if (this.downloadProgress >= 0) {
                progressView.setVisibility(0);
                if (this.downloadProgress > 100) {
                    progressView.setText("100%");
                } else {
                    progressView.setText(this.downloadProgress + "%");
                }
            }
        } else {
            playView.setImageResource(R.drawable.ic_need_download);
        }
        FileLogger.logWarn("huntingx", timeLapseRecordingInfo.getId());
        String thumbnailPath = RecordThumbnailUtils.buildUrl(timeLapseRecordingInfo.getId(), timeLapseRecordingInfo.getStartTime(), timeLapseRecordingInfo.getEndTime());
        DeviceControllerHolder deviceControllerHolder = new DeviceControllerHolder();
        deviceControllerHolder.deviceController = this.deviceController;
        imageView.setImageURI(thumbnailPath, deviceControllerHolder);
        // Binding the selected position also stores its recording in selectedInfo, so selectedInfo
        // points at that row only after it has been bound; play is disabled while selecting.
        if (this.selectMode) {
            selectView.setVisibility(0);
            if (i != this.selectedGroup || i2 != this.selectedChild) {
                selectView.setImageResource(R.drawable.ic_mode_select);
            } else {
                selectView.setImageResource(R.drawable.ic_mode_selected);
                this.selectedInfo = timeLapseRecordingInfo;
            }
            playView.setEnabled(false);
        } else {
            selectView.setVisibility(8);
            playView.setEnabled(true);
        }
        // New listeners are built on every bind so they capture this row's current section and
        // item positions.
        selectView.setOnClickListener(new TimeLapseClickListener2(this, timeLapseRecordingInfo, selectView, i, i2));
        imageView.setOnLongClickListener(new ThumbnailLongClickListener());
        imageView.setOnClickListener(new TimeLapseClickListener(this, i, i2, 0));
        playView.setOnClickListener(new TimeLapseClickListener(this, i, i2, 1));
    }

    @Override
    public final void onBindHeaderViewHolder(SectionViewHolder holder, int i) {
        // The header shows the first recording's getTime(); every list setData builds holds at
        // least one item, so get(0) is in range for those lists.
        if (!(this.groupMap == null || this.groupMap.get(i) == null || ((List) this.groupMap.get(i)).get(0) == null)) {
            holder.setText(R.id.header, ((TimeLapseRecordingInfo) ((List) this.groupMap.get(i)).get(0)).getTime());
            FileLogger.logWarn("huntingx", ((TimeLapseRecordingInfo) ((List) this.groupMap.get(i)).get(0)).getTime());
        }
    }

    @Override
    public final int getHeaderLayoutId() {
        return R.layout.item_stick_head;
    }

    /**
     * Marks the downloading item and rebinds all rows, so only that one shows the downloading
     * layout.
     */
    public final void setDownloading(int i, int i2) {
        this.downloadGroup = i;
        this.downloadChild = i2;
        notifyDataSetChanged();
    }

    /**
     * Writes one status into every recording, then passes the same list to setData to regroup and
     * refresh; recordings must already be set, since the loop does not check for null.
     */
    public final void setAllStatus(int i) {
        for (TimeLapseRecordingInfo status : (List<TimeLapseRecordingInfo>) this.recordings) {
            status.setStatus(i);
        }
        if (i != 0) {
            List list = this.recordings;
            if (list != null) {
                list.size();
            }
        }
        setData(this.recordings);
    }

    /**
     * Sections [0, 0, 1] give groupMap {0: [a, b], 1: [c]}, that is two sections holding two items
     * and one; the previous grouping is dropped first.
     */
    public final void setData(List list) {
        this.groupMap.clear();
        this.recordings = list;
        for (TimeLapseRecordingInfo timeLapseRecordingInfo : (List<TimeLapseRecordingInfo>) list) {
            List list3 = (List) this.groupMap.get(timeLapseRecordingInfo.getSection());
            if (list3 == null) {
                list3 = new ArrayList();
            }
            list3.add(timeLapseRecordingInfo);
            this.groupMap.put(timeLapseRecordingInfo.getSection(), list3);
        }
        notifyDataSetChanged();
    }
}
