/*
 * Passes record results for one channel from a DeviceController2 to its handler and, for
 * multi-screen recording, to the playback fragment. Type 0 posts 4102 on a name reply and 4101 on
 * success, with the channel in arg1. Any other type posts 4105 or 4112 and then updates the
 * channel's record view. Handler messages are skipped while dayChanging is set.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import com.dormelin.weeye.view.fragment.BasePlayBackFragment;

import app.zaldavo.PlaybackView;
import app.callback13.StringCallback;
import app.device.FileLogger;

public final class RecordCallback implements StringCallback {
    public final int channel;
    public final int type;
    public final DeviceController2 controller;

    public RecordCallback(DeviceController2 playbackController3, int i, int i2) {
        this.type = i2;
        this.controller = playbackController3;
        this.channel = i;
    }

    @Override // app.callback13.StringCallback
    public final void onName(String str) {
        switch (this.type) {
            case 0:
                DeviceController2 playbackController3 = this.controller;
                if (!playbackController3.dayChanging) {
                    Handler handler = playbackController3.handler;
                    // A null reply is not posted.
                    if (handler != null && str != null) {
                        Message obtain = Message.obtain();
                        obtain.what = 4102;
                        obtain.obj = str;
                        handler.sendMessage(obtain);
                        return;
                    }
                    return;
                }
                return;
            default:
                DeviceController2 playbackController32 = this.controller;
                if (!playbackController32.dayChanging) {
                    Handler handler2 = playbackController32.handler;
                    if (handler2 != null) {
                        Message obtain2 = Message.obtain();
                        obtain2.what = 4105;
                        obtain2.obj = str;
                        handler2.sendMessage(obtain2);
                    }
                }
                ((BasePlayBackFragment) playbackController32.presenter).showRecordView(this.channel, true, false);
                FileLogger.logError("wwk", "deviceController-startPlayRecordMp4ForMulti------录屏失败");
                return;
        }
    }

    @Override // app.callback13.StringCallback
    public final void onSuccess(String str) {
        int i;
        switch (this.type) {
            case 0:
                DeviceController2 playbackController3 = this.controller;
                if (!playbackController3.dayChanging) {
                    Message obtain = Message.obtain();
                    obtain.what = 4101;
                    obtain.obj = str;
                    obtain.arg1 = this.channel;
                    // The handler is not null-checked here, unlike the other branches.
                    playbackController3.handler.sendMessage(obtain);
                    return;
                }
                return;
            default:
                DeviceController2 playbackController32 = this.controller;
                if (!playbackController32.dayChanging) {
                    Handler handler = playbackController32.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(4112);
                    }
                }
                PlaybackView playbackView = (PlaybackView) playbackController32.presenter;
                i = this.channel;
                ((BasePlayBackFragment) playbackView).showRecordView(i, true, true);
                FileLogger.logError("wwk", "deviceController-startPlayRecordMp4ForMulti------录屏成功");
                return;
        }
    }
}
