/*
 * Handles the vlog list reply for a BabyMrdaFragment. The JSON is parsed into the fragment's
 * vlogListBean, and its time trajectory is then walked from the last entry to the first. The walk
 * looks for a locally cached video path to show as a rounded thumbnail. It also reveals
 * tvTimeAlbum when an entry with a URL falls on the fragment's selected calendar day. All state
 * lives on the fragment; the callback only reads and writes that fragment's fields and views.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrofen.base.entity.app_bean.VlogListBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.callback.device.TextCallback;
import app.util.CommonUtils;
import app.util.DisplayUtils;
import app.device.PreferenceStore;

public final class BabyMrdaHealthCallback implements TextCallback {
    public final BabyMrdaFragment fragment;

    public BabyMrdaHealthCallback(BabyMrdaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String data) {
        BabyMrdaFragment f = fragment;
        // If the activity has ended or the reply is empty, every view stays as it was.
        if (f.isActivityGone() || TextUtils.isEmpty(data)) {
            return;
        }
        f.vlogListBean = (VlogListBean) CommonUtils.fromJsonSafe(VlogListBean.class, data);
        // A reply that fails to parse or has no trajectory entries still replaces vlogListBean,
        // but it changes no view.
        if (f.vlogListBean == null || f.vlogListBean.getTimeTrajectory() == null || f.vlogListBean.getTimeTrajectory().size() <= 0) {
            return;
        }
        // This is the selected day as an eight-digit year-month-day string, compared with each
        // entry's getVideoDay.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(f.calendar.getTime());
        String vlogImgUrl = "";
        // Example: entry 1 is on the selected day but has no cached file, and entry 0 has one.
        // Entry 1 only shows tvTimeAlbum. Entry 0 then loads the thumbnail and returns, because
        // tvTimeAlbum is already visible.
        for (int i = f.vlogListBean.getTimeTrajectory().size() - 1; i >= 0; i--) {
            // Once a thumbnail path is found, later entries skip this lookup and only take part in
            // the day check below.
            if (TextUtils.isEmpty(vlogImgUrl)) {
                String ossPath = f.vlogListBean.getTimeTrajectory().get(i).getUrl();
                String videoDay = f.vlogListBean.getTimeTrajectory().get(i).getVideoDay();
                if (!TextUtils.isEmpty(ossPath)) {
                    // The cached path is keyed by the camera serial number plus the entry's day. A
                    // stored path whose file no longer exists is cleared, so the search moves on
                    // to earlier entries.
                    vlogImgUrl = PreferenceStore.defaultStore.decodeString(
                            "BABY_VLOG_VIDEO_PATH" + f.presenter.getCameraInfo().getSnNum()
                                    + videoDay);
                    if (!TextUtils.isEmpty(vlogImgUrl)) {
                        File file = new File(vlogImgUrl);
                        if (!file.exists()) {
                            vlogImgUrl = "";
                        }
                    }
                }
                if (!TextUtils.isEmpty(vlogImgUrl)) {
                    RequestOptions options = RequestOptions.bitmapTransform(
                            new RoundedCorners(DisplayUtils.dpToPx(f.getContext(), 10.0F))
                    );
                    Glide.with(f.getContext())
                            .load(vlogImgUrl)
                            .apply(options)
                            .into(f.ivTimeAlbum);
                    f.tvTimeAlbumBig.setVisibility(View.GONE);
                    f.llVlog.setVisibility(View.VISIBLE);
                    f.ivTimeAlbum.setVisibility(View.VISIBLE);
                    // The loop stops early only when both the thumbnail and the day marker are
                    // showing; otherwise it keeps scanning for the selected day.
                    if (f.tvTimeAlbum.getVisibility() == View.VISIBLE) {
                        return;
                    }
                }
            }
            if (f.vlogListBean.getTimeTrajectory().get(i).getVideoDay().equals(day)
                    && !CommonUtils.isEmptyOrNullString(f.vlogListBean.getTimeTrajectory().get(i).getUrl())) {
                f.tvTimeAlbum.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(vlogImgUrl)) {
                    return;
                }
            }
        }
    }

    /**
     * A failed request leaves the vlog views as they are.
     */
    @Override
    public final void onError(int errorCode, String errorMsg) {
    }
}
