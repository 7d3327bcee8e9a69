/*
 * Binds each path in the list to a row that shows its image, with a video marker for paths ending
 * in ".mp4". Each bind downloads the file through OssUtils and, when the download finishes, writes
 * the local path back into localImgList at that position. A row click turns the current contents
 * of localImgList into FileInfo entries and opens ScreenPreviewActivity at that row. Entries whose
 * download has not finished yet are still remote paths in that list. Only the three-argument
 * constructor sets localImgList and ossType.
 */
package com.dormelin.weeye.view.activity.customer;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.base.util.OssUtils;
import com.fenrofen.sdk.bean.FileInfo;
import com.fenrofen.sdk.callback.IDownloadCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends BaseAdapter<String> {

    /**
     * Holds the same list reference handed to super; downloads overwrite its entries in place with
     * local file paths.
     */
    private List<String> localImgList;
    private OssUtils.OssType ossType;
    public PicAdapter(List<String> list, int layoutId) {
        super(list, layoutId);
    }

    public PicAdapter(List<String> list, int layoutId, OssUtils.OssType type) {
        super(list, layoutId);
        localImgList = list;
        ossType = type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, String data, int position) {
        ImageView iv_material = (ImageView) holder.getView(R.id.iv_material);
        ImageView iv_video = (ImageView) holder.getView(R.id.iv_video);
        Log.d("test---", data);
        // The check is case-sensitive, so "clip.MP4" gets no video marker.
        if (data.endsWith(".mp4")) {
            iv_video.setVisibility(View.VISIBLE);
        } else {
            iv_video.setVisibility(View.GONE);
        }
        // The download callback keeps the position and ImageView captured at bind time; the view is
        // tagged with the bound path so a result for a row that has since been rebound is dropped. On
        // failure the slot keeps its remote path and the image is left unchanged.
        iv_material.setTag(R.id.iv_material, data);
        OssUtils.downloadOssImage(ossType, data, new IDownloadCallback() {
            @Override
            public void onFinish(String filePath) {
                // Bounds and equality are both checked because the list may have shrunk or changed
                // since the bind that started this download.
                if (position < localImgList.size() && data.equals(localImgList.get(position))) {
                    localImgList.set(position,filePath);
                }
                if (data.equals(iv_material.getTag(R.id.iv_material))) {
                    GeneralGlideShowUtil.toImgShow(mContext, iv_material, filePath);
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailed(int status, String msg) {

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<FileInfo> pathList = new ArrayList<>();
                // Paths are read at click time, so a download that finished after binding is
                // already reflected here.
                for (String path : localImgList) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setPath(path);
                    pathList.add(fileInfo);
                }
                ScreenPreviewActivity.startPreview(mContext, (ArrayList) pathList, position, false);
            }
        });
    }
}
