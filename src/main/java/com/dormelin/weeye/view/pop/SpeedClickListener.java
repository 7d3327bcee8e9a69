/*
 * Handles a tap on a playback speed button for two popup kinds chosen by type: 0 expects a
 * SpeedPopupWindow, any other value a SpeedPopup, and the window must match or the cast fails.
 * Either way, the popup closes before the new speed is applied.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;
import android.widget.PopupWindow;

import com.dormelin.weeye.view.activity.device.HuntVideoPlayInfo;

import app.device.FileLogger;

public final class SpeedClickListener implements View.OnClickListener {

    public final int type;
    public final PopupWindow window;
    public final double speed;

    public SpeedClickListener(PopupWindow win, double speed2, int type) {
        this.type = type;
        this.window = win;
        this.speed = speed2;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                SpeedPopupWindow popup = (SpeedPopupWindow) window;
                popup.dismiss();
                HuntVideoPlayInfo item = popup.item;
                if (item != null) {
                    // Both playback types behave the same apart from the log text: the speed
                    // reaches the tool fragment at the item's position only if the player allows
                    // it.
                    switch (item.type) {
                        case 0:
                            if (!item.player.isZoomAllowed(speed)) {
                                FileLogger.logError("newVideoPlay", "TYPE_PLAYBACK_CLOUD set speed err!");
                                break;
                            }
                            item.activity.getToolFragment(item.position).updateSpeedView(speed);
                            break;
                        default:
                            if (!item.player.isZoomAllowed(speed)) {
                                FileLogger.logError("newVideoPlay", "TYPE_PLAYBACK set speed err!");
                                break;
                            }
                            item.activity.getToolFragment(item.position).updateSpeedView(speed);
                            break;
                    }
                }
                break;
            default:
                SpeedPopup speedPopup = (SpeedPopup) window;
                speedPopup.dismiss();
                // A SpeedPopup without a listener just closes.
                if (speedPopup.listener != null) {
                    speedPopup.listener.onValueChanged(speed);
                }
        }
    }

}
