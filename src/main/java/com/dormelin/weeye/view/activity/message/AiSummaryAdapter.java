/*
 * Groups device alarm messages into sections that share a description name. It binds each section
 * header to that name, and each child row to a preview image with an optional video-duration
 * label. setData rebuilds the shared groups SparseArray, which the count methods and both bind
 * methods read. Child binding also reads cameraInfo, so setCameraInfo must be called first.
 * setData and getGroupCount use groups without a null check, so groups must be assigned before
 * either is called.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.sdk.bean.AiMultiLocationInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.VideoProcessor;

import app.encoding.StringFormatter;

import grouped.GroupedListAdapter;

import viewholder.GroupViewHolder;

import app.util.StorageManager;

public final class AiSummaryAdapter extends GroupedListAdapter {
    public MessageAiSummaryActivity activity;
    /**
     * Maps a group position (0, 1, 2, …) to the list of DeviceAlarmMessage objects with the same
     * getDescName; setData keeps the keys dense so a position can be used directly as a key.
     */
    public SparseArray groups;
    /**
     * Read while binding children; a non-empty getMsc value enables the choice between the two
     * image URLs of a multi-video message.
     */
    public CameraInfo cameraInfo;

    public AiSummaryAdapter(Context context) {
        super(context);
    }

    public final void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final int getChildLayout() {
        return R.layout.item_ai_summary;
    }

    @Override
    public final int getChildrenCount(int i) {
        SparseArray sparseArray = this.groups;
        // Returns 0 for a null map or an absent key instead of throwing, unlike getGroupCount
        // below.
        return (sparseArray == null || sparseArray.get(i) == null) ? 0 : ((List) this.groups.get(i)).size();
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final int getHeaderLayout() {
        return R.layout.item_ai_summary_head;
    }

    @Override
    public final void onBindChildViewHolder(GroupViewHolder holder, int i, int i2) {
        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.img_pre);
        TextView durationTv = (TextView) holder.getView(R.id.tv_duration);

        // i is the group position and i2 the row inside that group.
        DeviceAlarmMessage message = (DeviceAlarmMessage)((List) this.groups.get(i)).get(i2);

        // The duration is shown only when the message has at least one video URL and a positive
        // duration; every other case hides the label, so a recycled row never keeps an earlier
        // duration.
        if (message.getVideoUrl() != null && message.getVideoUrl().size() > 0) {
            int videoDuration = message.getVideoDuration();
            if (videoDuration > 0) {
                durationTv.setVisibility(View.VISIBLE);
                String duration = VideoProcessor.formatDuration(videoDuration);
                durationTv.setText(duration);
            } else {
                durationTv.setVisibility(View.GONE);
            }
        } else {
            durationTv.setVisibility(View.GONE);
        }

        // imageUrl1 is the default preview; the multi-video branch below may replace it with
        // imageUrl2.
        String imgUrl = message.getImageUrl1();
        // Messages whose image could not be decrypted get a placeholder and no play icon.
        if (StorageManager.isDecErr(imgUrl)) {
            imageView.setActualImageResource(R.drawable.ic_encoded_img);
            View playView = holder.getView(R.id.iv_video_play);
            playView.setVisibility(View.GONE);
        } else {
            // -1 stands for an unknown camera number, which happens for http URLs or when the
            // branch below is skipped.
            int index = -1;

            if (!TextUtils.isEmpty(cameraInfo.getMsc())) {
                if (message.getAiMultiVideoInfoList() != null && message.getAiMultiVideoInfoList().size() > 0) {
                    String shapeUrl = message.getImageUrl1();
                    String rectUrl = message.getImageUrl2();

                    if (!shapeUrl.startsWith("http")) {
                        // For a local path, the camera number is the digit just before the path's
                        // 4-character extension; an http URL keeps index at -1.
                        index = StringFormatter.parseTrailingInt(4, shapeUrl.length() - 5, shapeUrl);
                    }
                    List<AiMultiLocationInfo> locationInfoList1 = message.getAiMultiVideoInfoList().get(0).getResult();
                    // Reads entries 0 and 1; a multi-video list with only one entry has no second
                    // result.
                    List<AiMultiLocationInfo> locationInfoList2 = message.getAiMultiVideoInfoList().size() > 1
                            ? message.getAiMultiVideoInfoList().get(1).getResult() : null;

                    // The second image is shown only when a single camera has results and it is not the camera of the first image
                    boolean useRectUrl;
                    // Example: index is 1, entry 0 has results for camera ID "2", and entry 1 has
                    // none, so 2 != 1 picks imageUrl2. If both entries have results, imageUrl1 is
                    // kept. A camera ID that is not numeric makes Integer.parseInt throw
                    // NumberFormatException.
                    if (locationInfoList1 != null && locationInfoList2 != null) {
                        useRectUrl = false;
                    } else if (locationInfoList1 != null) {
                        useRectUrl = Integer.parseInt(message.getAiMultiVideoInfoList().get(0).getCameraID()) != index;
                    } else {
                        // When neither entry has results this is false, so imageUrl1 is used.
                        useRectUrl = locationInfoList2 != null
                                && Integer.parseInt(message.getAiMultiVideoInfoList().get(1).getCameraID()) != index;
                    }

                    if (useRectUrl) {
                        imgUrl = rectUrl;
                    } else {
                        imgUrl = shapeUrl;
                    }
                }
            }

            String imageName = StorageManager.stripDecErr(imgUrl);
            Uri uri = StorageManager.getFileUri(this.context, imageName);
            imageView.setImageURI(uri);
        }

        // A new handler of kind 8 is attached on every bind, so a recycled row always opens the
        // message it currently shows.
        imageView.setOnClickListener(new ChimeClickHandler(8, this, message));
    }

    @Override
    public final void onBindHeaderViewHolder(GroupViewHolder holder, int i) {
        SparseArray sparseArray = this.groups;
        // The header text comes from the group's first message; if the group or that message is
        // missing, the header view is left unchanged.
        if (sparseArray != null && sparseArray.get(i) != null && ((List) this.groups.get(i)).get(0) != null) {
            String str = ((DeviceAlarmMessage) ((List) this.groups.get(i)).get(0)).getDescName();
            holder.setText(R.id.header, str);
        }
    }

    /**
     * Example: messages with names A, B, A give group 0 = [A1, A2] and group 1 = [B1], keeping
     * first-seen order. A null or empty list leaves groups empty, and the adapter is still
     * notified.
     */
    public final void setData(List<DeviceAlarmMessage> list) {
        SparseArray sparseArray = this.groups;
        sparseArray.clear();
        if (list != null && !list.isEmpty()) {
            HashMap hashMap = new HashMap();
            for (DeviceAlarmMessage message : list) {
                List list2 = null;
                // Maps each description name to its group position; HashMap accepts a null key, so
                // all messages without a name fall into one group.
                Integer num = (Integer) hashMap.get(message.getDescName());
                if (num != null) {
                    list2 = (List) sparseArray.get(num);
                }
                if (list2 == null) {
                    list2 = new ArrayList();
                    // The new position is the number of names seen so far, so positions run 0, 1,
                    // 2 without gaps. This matches the count and bind methods, which look up
                    // groups by position.
                    int size = hashMap.size();
                    num = size;
                    hashMap.put(message.getDescName(), Integer.valueOf(size));
                }
                list2.add(message);
                // For an existing group this puts back the same list object, so it changes
                // nothing.
                sparseArray.put(num, list2);
            }
        }
        notifyDataSetChanged();
    }
}
