/*
 * Handles a tap on a playback list item. It takes a name from the item text. If the prtp player is
 * connected, it makes sure a PPSGLSurfaceView sits in ll_video and starts playback of that name on
 * it; otherwise it shows a login-required toast.
 */
package com.dormelin.weeye.view.activity.debug;

import android.view.View;
import android.widget.LinearLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.dormelin.ppsplayer.PPSGLSurfaceView;

public final class TestItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TestActivity activity;

    public TestItemClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String item = activity.playbackAdapter.getItem(i);

        // Drops the first 13 characters and keeps the text before the first hyphen. For example, a
        // 13-character prefix followed by "clip7-a" yields "clip7". Items shorter than 13
        // characters make substring throw.
        String name = item.substring(13).split("-")[0];

        if (activity.prtpPlayer.isConnected()) {
            LinearLayout linearLayout = activity.findViewById(R.id.ll_video);
            // The GL surface is created when the container has no children or no surface exists
            // yet, so repeated clicks reuse it.
            if (linearLayout.getChildCount() == 0 || activity.glSurfaceView == null) {
                activity.glSurfaceView = new PPSGLSurfaceView(activity);
                activity.glSurfaceView.setKeepScreenOn(true);
                linearLayout.addView(activity.glSurfaceView);
            }
            // Playback events are delivered to a new LivePlayListener bound to the activity,
            // created fresh on each tap.
            activity.prtpPlayer.startPlayback(activity.glSurfaceView,1, name, "0", "999999", new LivePlayListener(activity));
        } else {
            activity.showToastMessage("清先登录一个设备");
        }
    }
}
