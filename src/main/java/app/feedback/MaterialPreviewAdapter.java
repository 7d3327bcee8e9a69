/*
 * Binds each list item, a URL or path string, to a preview thumbnail row. Strings ending in .mp4
 * get a video badge. Strings containing "files" are loaded directly into the image view. Other
 * strings are fetched through OssUtils at the adapter's thumbnail size, with a HttpResponseHolder
 * that ties the result to the row position. Each row's click goes to a CountFunc built with the
 * adapter and the position.
 */
package app.feedback;

import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.setup.CountFunc;

import java.util.List;

import app.callback11.HttpResponseHolder;
import app.util.CommonUtils3;
import app.util.OssUtils;

public final class MaterialPreviewAdapter extends app.ui.adapter.BaseListAdapter {

    public List items2;
    /**
     * Size passed to OssUtils.fetchOssObject for each remote bind. It stays 0 until a caller
     * assigns it.
     */
    public int thumbnailSize;

    public MaterialPreviewAdapter(int layoutId, List items2) {
        super(layoutId, items2);
    }

    @Override
    public final void bindItem(app.ui.adapter.SparseViewHolder holder, Object item, int pos) {
        String url = (String) item;
        ImageView materialImg = (ImageView) holder.getView(R.id.iv_material);
        ImageView videoIcon = (ImageView) holder.getView(R.id.iv_video);
        // endsWith is case-sensitive, so ".MP4" does not show the badge.
        if (url.endsWith(".mp4")) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }

        // local files load directly, anything else is fetched from storage first
        if (url.contains("files")) {
            // The test is a substring match, so any string containing "files" anywhere, not only
            // at the start, takes this branch.
            CommonUtils3.loadImageIfAlive(context, url, materialImg);
        } else {
            // The position and image view go into the holder so the asynchronous result can be
            // matched to this row; 11 is passed through unchanged.
            OssUtils.fetchOssObject(thumbnailSize, url, new HttpResponseHolder(this, pos, materialImg, 11));
        }

        // A new click listener is set on every bind, so a reused view always carries the current
        // position.
        holder.itemView.setOnClickListener(new CountFunc(this, pos, 8));
    }

}
