/*
 * Binds image-list entries into list rows and manages a bulk selection state over them. bindItem
 * loads each entry's image with a ThumbnailKeyPair built from the adapter's cacheKey and cacheDir,
 * shows an HD badge, and draws a selection icon from the entry's status while selectMode is on.
 * setStatusInRange writes status values into the items, updates selectedCount and redraws the
 * list. cacheKey, cacheDir and selectMode are read on every bind, so rows drawn before a change
 * only reflect it after they are bound again.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.entity.app_bean.BigImageListBean;
import com.dormelin.weeye.view.activity.setting.HuntNewPhotoActivity;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;
import app.thumbnail.ThumbnailKeyPair;

import java.util.List;

public final class BigImageAdapter extends BaseListAdapter {

    public HuntNewPhotoActivity activity;
    public String cacheKey;
    public String cacheDir;
    public int selectedCount;
    public boolean selectMode;

    public BigImageAdapter(int layoutResId, List items) {
        super(layoutResId, items);
    }

    @Override
    public void bindItem(SparseViewHolder helper, Object itemData, int position) {
        BigImageListBean.ImgUrlsDTO.DataDTO item = (BigImageListBean.ImgUrlsDTO.DataDTO) itemData;

        // Cast helper views from SparseViewHolder
        SimpleDraweeView imageBig = (SimpleDraweeView) helper.getView(R.id.image_big);
        ImageView imagePlay = (ImageView) helper.getView(R.id.image_play);
        ImageView ivHd = (ImageView) helper.getView(R.id.iv_hd);
        ImageView selectImgId = (ImageView) helper.getView(R.id.selectAllImgId);

        // Load the image with the cache key pair
        String imgPath = item.getImg();
        ThumbnailKeyPair keyPair = new ThumbnailKeyPair();
        keyPair.firstValue = this.cacheKey;
        keyPair.secondValue = this.cacheDir;
        imageBig.setImageURI(imgPath, keyPair);
        // Check if HD image exists
        String hdImg = item.getHd();
        // TextUtils.isEmpty treats null as empty, so the badge appears only for a non-empty HD
        // value.
        if (!TextUtils.isEmpty(hdImg)) {
            ivHd.setVisibility(View.VISIBLE);
        } else {
            ivHd.setVisibility(View.GONE);
        }

        // Handle selection state
        if (this.selectMode) {
            selectImgId.setVisibility(View.VISIBLE);
            // Status 0 draws the unselected icon; any other status value counts as selected.
            if (item.getStatus() == 0) {
                selectImgId.setImageResource(R.drawable.ic_mode_select);
            } else {
                selectImgId.setImageResource(R.drawable.ic_mode_selected);
            }
            // The enabled state is written on every bind because a recycled row keeps the state
            // left by the item it showed before.
            helper.itemView.setEnabled(false);
        } else {
            selectImgId.setVisibility(View.GONE);
            helper.itemView.setEnabled(true);
        }

        // Set click listener for select button
        selectImgId.setOnClickListener(new CameraActionListener(this, item, selectImgId, 0));
    }

    /**
     * With status 1 and startIndex >= 0, only indices startIndex through endIndex inclusive
     * change; for example start 2, end 4 on ten items sets items 2, 3 and 4. Any other call writes
     * the status to every item. A null or empty list leaves everything untouched and triggers no
     * refresh.
     */
    public void setStatusInRange(int status, int startIndex, int endIndex) {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (startIndex >= 0 && status == 1) {
                    if (i >= startIndex && i <= endIndex) {
                        ((BigImageListBean.ImgUrlsDTO.DataDTO) items.get(i)).setStatus(status);
                    }
                } else {
                    ((BigImageListBean.ImgUrlsDTO.DataDTO) items.get(i)).setStatus(status);
                }
            }
            // selectedCount becomes the full list size for any nonzero status, even when only a
            // range was written.
            if (status == 0) {
                selectedCount = 0;
            } else {
                selectedCount = items != null ? items.size() : 0;
            }
            notifyDataSetChanged();
        }
    }
}
