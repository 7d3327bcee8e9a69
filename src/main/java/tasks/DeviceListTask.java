package tasks;

import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;

import app.zoom.ZoomScaleCallback;
import o0OOooOO.ValueChangeListener;

/**
 * Hands a value that a view reports on to its owner; kind selects whose. 25: the zoom factor that
 * the arc scale of a CameraZoomControl was turned to goes to the control's zoom listener.
 */
public final class DeviceListTask implements ValueChangeListener {
    public final Object target;
    public final int kind;

    public DeviceListTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onValueChanged(float value) {
        ZoomScaleCallback listener = ((CameraZoomControl) target).zoomChangeListener;
        if (listener != null) {
            listener.onZoomChanged(value);
        }
    }
}
