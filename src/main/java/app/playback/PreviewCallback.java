/*
 * Turns preview-side callbacks into handler messages on PlaybackController2. For onName and
 * onSuccess, kind 0 posts 4104 or 4103 carrying controlMode.type, and any other kind posts 4160 or
 * 4153. onCode matches LocalPlaybackListener but acts only at player position 0. It adds code 11
 * and, for codes 6 to 8, schedules a follow-up task. onRefresh sends a separate message for each
 * field of a RefreshInfo, where -1 means absent, and copies a positive SIM index into the shared
 * DeviceManager params.
 */
package app.playback;

import android.os.Message;

import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.RefreshInfo;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.util.ConfigUtils;

import app.hunting.listener.TaskRunnable;

import app.callback11.DeviceManager;

import app.callback.device.RefreshCallback;

import app.callback13.IntCallback;
import app.callback13.StringCallback;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

import app.bravorio.TestCaseManager;

import app.device.FileLogger;

public final class PreviewCallback implements StringCallback, IntCallback, RefreshCallback {
    public final PlaybackController2 controller;
    public final int kind;

    public PreviewCallback(PlaybackController2 c, int k) {
        kind = k;
        controller = c;
    }

    @Override
    public void onName(final String s) {
        switch (kind) {
            case 0:
                // In kind 0 the message is sent only when a control mode is set, and its type
                // travels in arg1.
                if (controller.controlMode != null) {
                    Message msg = Message.obtain();
                    msg.what = 4104;
                    msg.arg1 = controller.controlMode.type;
                    controller.handler.sendMessage(msg);
                }
                break;
            default:
                if (controller.handler != null) {
                    controller.handler.sendEmptyMessage(4160);
                }
        }

    }

    @Override
    public void onCode(final int code) {
        PlayVideoControlMode videoControlMode = controller.videoControl;
        RefreshTask2 refreshTask = controller.refreshTask;
        String tag = controller.tag;
        OooO00o_2.OooOOOo(code, "deviceController-预览异常监听:", tag);
        PlayerListener player = controller.player;
        // Position 0 is the preview state; position 1 is left to LocalPlaybackListener.
        if (player != null && player.getCurrentPosition() == 0) {
            if (controller.handler != null) {
                switch (code) {
                    case 3:
                        controller.handler.sendEmptyMessage(4129);
                        controller.handler.removeCallbacks(refreshTask);
                        controller.speedText = "0KB/s";
                        controller.handler.sendEmptyMessage(4132);
                        break;
                    case 6:
                    case 7:
                    case 8:
                        videoControlMode.audioOn = false;
                        Message msg = Message.obtain();
                        msg.what = 4128;
                        msg.arg1 = code;
                        controller.handler.sendMessage(msg);
                        controller.handler.removeCallbacks(refreshTask);
                        controller.speedText = "0KB/s";
                        controller.handler.sendEmptyMessage(4132);
                        // Outside the region-test configuration, a TaskRunnable built from this
                        // callback with 21 is posted one second after the error messages.
                        if (!ConfigUtils.isRegionTest()) {
                            controller.handler.postDelayed(
                                    new TaskRunnable(this, 21),
                                    1000L);
                        }
                        break;
                    case 9:
                        controller.handler.sendEmptyMessage(4131);
                        controller.handler.removeCallbacks(refreshTask);
                        // As in local playback, the refresh is removed and then reposted one
                        // second later, so only one copy is pending.
                        controller.handler.postDelayed(refreshTask, 1000L);
                        break;
                    case 10:
                        controller.handler.sendEmptyMessage(4130);
                        break;
                    // Code 11 is the only code this listener handles that the local playback
                    // listener does not.
                    case 11:
                        controller.handler.sendEmptyMessage(8194);
                        break;
                    default:
                        break;
                }
            }


            // Logged for every code seen at position 0, whether or not the switch matched it.
            TestCaseManager.Companion.getInstance().writeLog(videoControlMode.getCameraInfo().getDeviceID(), videoControlMode.testCaseType, videoControlMode.caseCreateTime, "预览回调", OooO00o_2.OooO0oo(code, ""), System.currentTimeMillis());
        } else {
            OooO00o_2.OooOOOo(code, "deviceController-预览异常监听--当前不是预览不处理:", tag);
        }


    }

    @Override
    public void onError2(int i, String str) {
        if (controller.handler == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 4133;
        // The error reuses 4133, the same message that carries signal strength in onRefresh, with
        // 0 as the autoboxed Integer value.
        msg.obj = 0;
        controller.handler.sendMessage(msg);
    }

    @Override
    public void onRefresh(RefreshInfo refreshInfo) {
        if (controller.handler != null) {
            FileLogger.logWarn(controller.tag, "refresh--wifiStrength: " + refreshInfo.getWifiStrength() + "; lightStatus: "
                    + refreshInfo.getLightStatus() + "; sirenTimeout: " + refreshInfo.getSirenTimeout() + "; rgbLightStatus: "
                    + refreshInfo.getRgbLightStatus());
            // Wi-Fi and 4G strength both use 4133, so when both are present two messages are
            // queued and the 4G value is sent second.
            if (refreshInfo.getWifiStrength() != -1) {
                Message msg = Message.obtain();
                msg.what = 4133;
                msg.obj = refreshInfo.getWifiStrength();
                controller.handler.sendMessage(msg);
            }
            if (refreshInfo.getFourGStrength() != -1) {
                Message msg = Message.obtain();
                msg.what = 4133;
                msg.obj = refreshInfo.getFourGStrength();
                controller.handler.sendMessage(msg);
            }
            if (refreshInfo.getLightStatus() != -1) {
                Message msg = Message.obtain();
                msg.what = 4134;
                msg.obj = refreshInfo.getLightStatus();
                controller.handler.sendMessage(msg);
            }
            // The siren flag is used up by the first refresh after it is set. It is cleared even
            // when the timeout is negative, in which case no 4197 is sent; for example, a timeout
            // of -1 only clears the flag.
            if (controller.sirenPending) {
                int sirenTimeout = refreshInfo.getSirenTimeout();
                if (sirenTimeout >= 0) {
                    FileLogger.logWarn("light---", "" + sirenTimeout);
                    Message msg = Message.obtain();
                    msg.what = 4197;
                    msg.obj = refreshInfo.getSirenTimeout();
                    controller.handler.sendMessage(msg);
                }
                controller.sirenPending = false;
            }
            if (refreshInfo.getRgbLightStatus() != -1) {
                Message msg = Message.obtain();
                msg.what = 4196;
                msg.obj = refreshInfo.getRgbLightStatus();
                controller.handler.sendMessage(msg);
            }
            // A positive SIM index is written into the DeviceManager singleton's current params,
            // which are read, changed and stored back.
            if (refreshInfo.getSimIndex() > 0) {
                DeviceParams nowDeviceParams = DeviceManager.getInstance().deviceParams;
                nowDeviceParams.setSimIndex(refreshInfo.getSimIndex());
                DeviceManager.getInstance().deviceParams = nowDeviceParams;
            }
        }
    }

    @Override
    public void onSuccess(String s) {
        switch (kind) {
            case 0:
                if (controller.controlMode != null) {
                    Message msg = Message.obtain();
                    msg.what = 4103;
                    msg.arg1 = controller.controlMode.type;
                    // Unlike onName, kind 0 here checks for a handler before sending.
                    if (controller.handler != null) {
                        controller.handler.sendMessage(msg);
                    }
                }
                break;
            default:
                if (controller.handler != null) {
                    controller.handler.sendEmptyMessage(4153);
                }
        }
    }
}
