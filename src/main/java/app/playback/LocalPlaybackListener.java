/*
 * Turns status codes from local playback into messages on the shared PlaybackController2 handler.
 * onCode acts only while the controller has a handler and its player reports current position 1.
 * It then maps codes 3, 6 to 8, 9 and 10 to handler messages, cancels or restarts the controller's
 * refresh task, and writes the code to the TestCaseManager log. Codes that arrive at other
 * positions are logged and otherwise ignored, and the two string callbacks only post 4163 or 4164
 * when a handler exists.
 */
package app.playback;

import android.os.Message;

import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.devicesetup.adapter.CommonHelper;

import app.callback13.StringCallback;
import app.callback13.IntCallback;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

import app.bravorio.TestCaseManager;

public final class LocalPlaybackListener implements IntCallback, StringCallback {
    public final PlaybackController2 controller;

    public LocalPlaybackListener(PlaybackController2 l) {
        controller = l;
    }

    @Override
    public final void onCode(int i) {
        PlayVideoControlMode videoControlMode = controller.videoControl;
        RefreshTask2 refreshTask = controller.refreshTask;
        String tag = controller.tag;
        OooO00o_2.OooOOOo(i, "deviceController-本地回放异常监听:", tag);
        // With no handler nothing is posted; the controller's finished flag is only logged.
        if (controller.handler == null) {
            CommonHelper.appendBoolAndSend(new StringBuilder("deviceController-finished:"), controller.finished, tag);
        } else {
            PlayerListener player = controller.player;
            // Position 1 is the state this listener handles; PreviewCallback handles position 0
            // the same way, so each code reaches only one of them.
            if (player != null && player.getCurrentPosition() == 1) {
                if (controller.handler != null) {
                    switch (i) {
                        // Code 3 posts 4129, cancels the pending refresh, resets the speed text to
                        // "0KB/s" and then posts 4132 so the reset value is picked up.
                        case 3:
                            controller.handler.sendEmptyMessage(4129);
                            controller.handler.removeCallbacks(refreshTask);
                            controller.speedText = "0KB/s";
                            controller.handler.sendEmptyMessage(4132);
                            break;
                        case 6:
                        case 7:
                        case 8:
                            // Codes 6, 7 and 8 also turn audio off and carry the code in arg1 of
                            // 4128, so the receiver can tell them apart.
                            videoControlMode.audioOn = false;
                            Message msg = Message.obtain();
                            msg.what = 4128;
                            msg.arg1 = i;
                            controller.handler.sendMessage(msg);
                            controller.handler.removeCallbacks(refreshTask);
                            controller.speedText = "0KB/s";
                            controller.handler.sendEmptyMessage(4132);
                            break;
                        case 9:
                            controller.handler.sendEmptyMessage(4131);
                            // The refresh is removed before it is posted again, so a pending
                            // refresh is replaced rather than doubled, and it restarts one second
                            // later.
                            controller.handler.removeCallbacks(refreshTask);
                            controller.handler.postDelayed(refreshTask, 1000L);
                            break;
                        case 10:
                            controller.handler.sendEmptyMessage(4130);
                            break;
                        default:
                            break;
                    }

                }


                // Runs for every code that reaches this branch, including codes the switch
                // ignores.
                TestCaseManager.Companion.getInstance().writeLog(videoControlMode.getCameraInfo().getDeviceID(), videoControlMode.testCaseType, videoControlMode.caseCreateTime, "本地回放监听", OooO00o_2.OooO0oo(i, ""), System.currentTimeMillis());
            } else {
                OooO00o_2.OooOOOo(i, "deviceController-本地回放异常监听--当前不是回放不处理:", tag);
            }
        }

    }

    @Override
    public final void onName(String s) {

        if (controller.handler != null) {
            controller.handler.sendEmptyMessage(4163);
        }
    }

    @Override

    public void onSuccess(String s) {

        if (controller.handler != null) {
            controller.handler.sendEmptyMessage(4164);
        }
    }
}
