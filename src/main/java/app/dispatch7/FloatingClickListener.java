/*
 * Handles taps on the floating call window, with the action chosen by the type given at
 * construction. Type 0 ends the voice talk on the shared device controller and stops the service.
 * Any other type stops the service and reopens the call screen, handing it the talk time and
 * camera info.
 */
package app.dispatch7;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormelin.weeye.service.FloatingService;
import com.dormelin.weeye.view.activity.device.IxneLixCallActivity;

import app.callback11.DeviceManager;

import app.zaldavo.MultiLogger;

public final class FloatingClickListener implements View.OnClickListener {
    public final int type;
    public final FloatingService service;

    public FloatingClickListener(FloatingService floatingService, int i) {
        this.type = i;
        this.service = floatingService;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        FloatingService floatingService = this.service;
        switch (i) {
            case 0:
                DeviceManager.getInstance().deviceController2.stopVoiceTalk(new MultiLogger());
                floatingService.stopSelf();
                break;
            default:
                floatingService.stopSelf();
                Bundle bundle = new Bundle();
                // The bundle marks the launch as a return from the floating window. It carries
                // fragment type 0, the service's speakTime and the controller's current
                // cameraInfo.
                Intent intent = new Intent(floatingService, (Class<?>) IxneLixCallActivity.class);
                bundle.putInt("fragment_type", 0);
                bundle.putBoolean("floating_back", true);
                bundle.putInt("speak_time", floatingService.speakTime);
                bundle.putSerializable("cameraInfo", DeviceManager.getInstance().deviceController2.cameraInfo);
                intent.setFlags(268435456);
                intent.putExtras(bundle);
                floatingService.startActivity(intent);
                break;
        }
    }
}
