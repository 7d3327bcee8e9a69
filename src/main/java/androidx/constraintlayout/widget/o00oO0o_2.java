package androidx.constraintlayout.widget;

import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.view.widget.EmptyMarkerH;

import app.callback.device.ResultCallback;
import app.dispatch6.DeviceSettingActions;
import app.dispatch6.FaceDownloadState;

/**
 * Listener shared by several screens: {@link #OoooOOo} is the object the listener serves,
 * {@link #OoooOOO} the number it was made for (a tile index for kinds 3 and 4) and
 * {@link #OoooOo0} selects which caller it belongs to.
 * Kind 3: tap listener of a FourImageIjkMotionLayout tile; kind 4: of a MultiTextureMotionLayout
 * tile. The tile views read the layout and the index back when they are tapped.
 * As the answer of a setting write ({@link ResultCallback}), posted to the screen's handler:
 * kind 15: AdvancedSettingsActivity's H.265 (speed mode) switch (its DeviceSettingActions, 1001 /
 * 1002); kind 19: RadioSignalActivity's wireless-chime switch (its DeviceSettingActions, 2001 /
 * 2002); kind 20: SleepModeActivity's sleep mode (its FaceDownloadState, 1007 with the mode's tag /
 * 1008).
 */
public final class o00oO0o_2 implements EmptyMarkerH, ResultCallback {
    public final Object OoooOOo;
    public final int OoooOOO;
    public final int OoooOo0;

    public o00oO0o_2(Object owner, int value, int kind) {
        this.OoooOOo = owner;
        this.OoooOOO = value;
        this.OoooOo0 = kind;
    }

    @Override
    public final void onSuccess() {
        switch (this.OoooOo0) {
            case 15:
            case 19: {
                DeviceSettingActions actions = (DeviceSettingActions) this.OoooOOo;
                Handler handler = (Handler) actions.value;
                if (handler != null && !actions.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(this.OoooOo0 == 15 ? 1001 : 2001);
                }
                return;
            }
            case 20: {
                FaceDownloadState presenter = (FaceDownloadState) this.OoooOOo;
                if (presenter.handler != null) {
                    // The handler turns the tag into the sleep mode it saves on the camera.
                    Message message = Message.obtain();
                    message.what = 1007;
                    message.obj = this.OoooOOO;
                    presenter.handler.sendMessage(message);
                }
                return;
            }
        }
    }

    @Override
    public final void onError2(int code, String message) {
        switch (this.OoooOo0) {
            case 15:
            case 19: {
                DeviceSettingActions actions = (DeviceSettingActions) this.OoooOOo;
                Handler handler = (Handler) actions.value;
                if (handler != null && !actions.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(this.OoooOo0 == 15 ? 1002 : 2002);
                }
                return;
            }
            case 20: {
                FaceDownloadState presenter = (FaceDownloadState) this.OoooOOo;
                if (presenter.handler != null) {
                    presenter.handler.sendEmptyMessage(1008);
                }
                return;
            }
        }
    }
}
