package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.VlogListBean;

import java.util.Calendar;

import app.callback.device.TextCallback;
import app.core.GsonUtil;

import com.dormelin.weeye.view.adapter.TimeAlbumAdapter;

/**
 * The answer of a month's pet vlog list (DeviceManager.getVlogList) for the feeder screen's time
 * album (ValviViaFragment.setTimeAlbumMonth): the month's days are added to the album list that
 * the TimeAlbumAdapter shows, and a reloaded list starts again at its first day.
 */
public final class TimeAlbumCallback implements TextCallback {
    public final ValviViaFragment fragment;
    /** Whether this load replaced the list (setTimeAlbumMonth cleared it before asking). */
    public final boolean reset;
    /** The month that was asked for. */
    public final Calendar calendar;

    public TimeAlbumCallback(ValviViaFragment fragment, boolean reset, Calendar calendar) {
        this.fragment = fragment;
        this.reset = reset;
        this.calendar = calendar;
    }

    @Override
    public final void onSuccess(String data) {
        // A detached screen or an empty answer leaves the album as it is.
        if (!fragment.isAdded() || TextUtils.isEmpty(data)) {
            return;
        }
        VlogListBean bean = (VlogListBean) GsonUtil.fromJson(VlogListBean.class, data);
        if (bean == null || bean.getTimeTrajectory() == null) {
            return;
        }
        fragment.getAlbumList().addAll(bean.getTimeTrajectory());
        TimeAlbumAdapter adapter = fragment.getTimeAlbumAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (reset) {
                fragment.binding.rvTimeAlbum.scrollToPosition(0);
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        // A failed month keeps the days already shown.
    }
}
