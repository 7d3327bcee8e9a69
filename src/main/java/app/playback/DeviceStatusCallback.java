/*
 * Routes device replies for a PlaybackPresenter back onto its UI handler as numbered messages. A
 * refresh report is split into one message per field. The result pair answers commands such as the
 * mechanical chime request, with onError2 choosing its path by type. The string pair makes the
 * presenter start again. Every path first checks uiHandler, and most result paths also skip work
 * once isFinished is set.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import com.fenrofen.sdk.bean.RefreshInfo;

import app.callback.device.RefreshCallback;
import app.callback.device.ResultCallback;
import app.callback13.StringCallback;
import app.device.FileLogger;

public final class DeviceStatusCallback implements RefreshCallback, ResultCallback, StringCallback {
    public final int type;
    public final PlaybackPresenter controller;

    public DeviceStatusCallback(PlaybackPresenter playbackPresenter, int i) {
        this.type = i;
        this.controller = playbackPresenter;
    }

    @Override // app.callback.device.RefreshCallback
    public void onRefresh(RefreshInfo refreshInfo) {
        PlaybackPresenter playbackPresenter = this.controller;
        if (playbackPresenter.uiHandler != null) {
            FileLogger.logWarn(playbackPresenter.tag, "refresh--wifiStrength: " + refreshInfo.getWifiStrength() + "; lightStatus: " + refreshInfo.getLightStatus() + "; sirenTimeout: " + refreshInfo.getSirenTimeout() + "; rgbLightStatus: " + refreshInfo.getRgbLightStatus());
            // A value of -1 is skipped, so a field yields a message only when it holds something
            // other than -1.
            if (refreshInfo.getWifiStrength() != -1) {
                Message obtain = Message.obtain();
                obtain.what = 4133;
                obtain.obj = Integer.valueOf(refreshInfo.getWifiStrength());
                playbackPresenter.uiHandler.sendMessage(obtain);
            }
            // The 4G strength reuses code 4133, so when both strengths are present the handler
            // receives two 4133 messages, the wifi one first and the 4G one second.
            if (refreshInfo.getFourGStrength() != -1) {
                Message obtain2 = Message.obtain();
                obtain2.what = 4133;
                obtain2.obj = Integer.valueOf(refreshInfo.getFourGStrength());
                playbackPresenter.uiHandler.sendMessage(obtain2);
            }
            if (refreshInfo.getLightStatus() != -1) {
                Message obtain3 = Message.obtain();
                obtain3.what = 4134;
                obtain3.obj = Integer.valueOf(refreshInfo.getLightStatus());
                playbackPresenter.uiHandler.sendMessage(obtain3);
            }
            // Siren timeout uses a different test: only positive values post 4197, so 0 and any
            // negative value are dropped, not just -1.
            if (refreshInfo.getSirenTimeout() > 0) {
                FileLogger.logWarn("light---", "" + refreshInfo.getSirenTimeout());
                Message obtain4 = Message.obtain();
                obtain4.what = 4197;
                obtain4.obj = Integer.valueOf(refreshInfo.getSirenTimeout());
                playbackPresenter.uiHandler.sendMessage(obtain4);
            }
            if (refreshInfo.getRgbLightStatus() != -1) {
                Message obtain5 = Message.obtain();
                obtain5.what = 4196;
                obtain5.obj = Integer.valueOf(refreshInfo.getRgbLightStatus());
                playbackPresenter.uiHandler.sendMessage(obtain5);
            }
        }
    }

    @Override
    public void onError2(int i, String str) {
        Handler handler;
        // Type 0 reports a failed status query as signal strength 0 on 4133. Any other type, such
        // as the 1 used by the chime prompt, posts 4176 with arg1 1, so the receiver can tell this
        // failure apart from the arg1 0 that onSuccess() leaves.
        switch (this.type) {
            case 0:
                PlaybackPresenter playbackPresenter = this.controller;
                if (playbackPresenter.uiHandler != null) {
                    Message obtain = Message.obtain();
                    obtain.what = 4133;
                    obtain.obj = 0;
                    playbackPresenter.uiHandler.sendMessage(obtain);
                    return;
                }
                return;
            default:
                Message obtain2 = Message.obtain();
                obtain2.what = 4176;
                obtain2.arg1 = 1;
                PlaybackPresenter playbackPresenter2 = this.controller;
                if (!playbackPresenter2.isFinished && (handler = playbackPresenter2.uiHandler) != null) {
                    handler.sendMessage(obtain2);
                    return;
                }
                return;
        }
    }

    @Override // app.callback13.StringCallback
    public void onName(String str) {
        PlaybackPresenter playbackPresenter = this.controller;
        // A name reply and a success reply are handled the same way. deviceController is dropped
        // and start runs again with the current camera info and false, and the channel maps a
        // current position of 1 to 1 and any other value, e.g. 2, to 0.
        if (playbackPresenter.uiHandler != null && !playbackPresenter.isFinished) {
            playbackPresenter.deviceController = null;
            playbackPresenter.start(playbackPresenter.device.getCameraInfo(), playbackPresenter.player.getCurrentPosition() != 1 ? 0 : 1, false);
        }
    }

    @Override
    public void onSuccess() {
        Handler handler;
        Message obtain = Message.obtain();
        obtain.what = 4176;
        PlaybackPresenter playbackPresenter = this.controller;
        if (!playbackPresenter.isFinished && (handler = playbackPresenter.uiHandler) != null) {
            handler.sendMessage(obtain);
        }
    }

    @Override // app.callback13.StringCallback
    public void onSuccess(String str) {
        PlaybackPresenter playbackPresenter = this.controller;
        // This is the same restart as onName, so either string outcome leads to a new start().
        if (playbackPresenter.uiHandler != null && !playbackPresenter.isFinished) {
            playbackPresenter.deviceController = null;
            playbackPresenter.start(playbackPresenter.device.getCameraInfo(), playbackPresenter.player.getCurrentPosition() != 1 ? 0 : 1, false);
        }
    }
}
