/*
 * Forwards recording results for one channel of a DeviceController to its handler and its preview
 * activity. Progress and results become handler messages only while the controller is not
 * preparing and has a handler. The showRecordView call on the PairVideoPreviewActivity and the
 * warning log run in every state. The mode given at construction picks the onName branch;
 * onProgress and onSuccess ignore it.
 */
package app.playback;

import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;

import app.zaldavo.PlaybackCallback;

import app.callback13.StringCallback;

import app.callback13.StringIntCallback;

public final class PairPlaybackCallback implements StringIntCallback, StringCallback {
    public final DeviceController owner;
    public final int channel;
    /**
     * Selects the onName branch: 0 only reports for channel 1, and any other value reports a
     * failed recording.
     */
    public final int mode;

    public PairPlaybackCallback(DeviceController controller, int channelIndex, int callbackMode) {
        mode = callbackMode;
        owner = controller;
        channel = channelIndex;
    }

    @Override
    public final void onName(java.lang.String value) {
        switch (mode) {
            case 0: {
                DeviceController device = owner;
                // In mode 0 the callback value is not forwarded; only channel 1 posts message
                // 4120.
                if (this.channel == 1) {
                    if (!device.preparing) {
                        if (device.handler != null) {
                            device.handler.sendEmptyMessage(4120);
                        }
                    }
                }

                break;
            }
            default: {
                DeviceController device = owner;
                if (!device.preparing && device.handler != null) {
                    android.os.Message message = android.os.Message.obtain();
                    message.what = 4112;
                    message.obj = value;
                    device.handler.sendMessage(message);
                }
                ((PairVideoPreviewActivity) (PlaybackCallback) device.previewActivity).showRecordView(this.channel, true, false);
                app.device.FileLogger.logWarn(device.tag, "deviceController-startPlayRecordMp4ForMulti------录屏失败");
                break;
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        DeviceController device = this.owner;
        // Only channel 1 reports progress; the int is boxed into message.obj for message 4121.
        if (this.channel == 1 && !device.preparing) {
            if (device.handler != null) {
                android.os.Message message = android.os.Message.obtain();
                message.what = 4121;
                message.obj = progress;
                device.handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onSuccess(java.lang.String value) {
        DeviceController device = this.owner;
        if (!device.preparing && device.handler != null) {
            device.handler.sendEmptyMessage(4113);
        }
        ((PairVideoPreviewActivity) (PlaybackCallback) device.previewActivity).showRecordView(this.channel, true, true);
        app.device.FileLogger.logWarn(device.tag, "deviceController-startPlayRecordMp4ForMulti------录屏成功");
    }
}
