/*
 * Connects a PlaybackPresenter to player stream events and command results. An automatic stream
 * change is logged and passed to the presenter's player as a menu selection. onSuccess and onName
 * post 4114 and 4115 to the UI handler unless the presenter is finished.
 */
package app.playback;

import android.os.Handler;

import com.dormelin.ppsplayer.CameraPlayerAutoStreamChangeListener;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.zaldavo.PlayerListener;

import app.callback13.StringCallback;

public final class StreamChangeListener implements StringCallback, CameraPlayerAutoStreamChangeListener {
    public final PlaybackPresenter owner;

    public StreamChangeListener(PlaybackPresenter presenter) {
        super();
        owner = presenter;
    }

    @Override
    public void onStreamChange(int streamType) {
        OooO00o_2.OooOOOo(streamType, "onStreamChange=", "autoStreamChanged");
        PlayerListener listener = owner.player;
        if (listener != null) {
            // The stream type number is passed unchanged as the selected item.
            listener.onMenuItemSelected(streamType);
        }
    }

    @Override
    public void onName(String result) {
        PlaybackPresenter presenter = owner;
        Handler handler = presenter.uiHandler;
        if (handler != null && !presenter.isFinished) {
            handler.sendEmptyMessage(4115);
        }
    }

    @Override
    public void onSuccess(String result) {
        PlaybackPresenter presenter = owner;
        Handler handler = presenter.uiHandler;
        if (handler != null && !presenter.isFinished) {
            handler.sendEmptyMessage(4114);
        }
    }
}
