/*
 * Passes a click on a LightSwitchView to its PlayControlCallback as onTapAction. Index 0 and every
 * other index behave the same way. When the view has no callback, the click is ignored.
 */
package app.control.view;

import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.LightSwitchView;

public final class LightSwitchTapListener implements View.OnClickListener {

    /**
     * Chooses the switch branch, but both branches make the same call.
     */
    public final int index;
    public final LightSwitchView view;

    public LightSwitchTapListener(LightSwitchView lightSwitchView, int index) {
        this.index = index;
        this.view = lightSwitchView;
    }

    @Override
    public final void onClick(View view2) {

        switch (index) {
            case 0:
                LightSwitchView lightSwitchView = (LightSwitchView) view;
                if (lightSwitchView.getPlayControlImp() != null) {
                    ((LightSwitchView) view).getPlayControlImp().onTapAction();
                }
                return;
            default:
                LightSwitchView rotationControlView = (LightSwitchView) view;
                if (rotationControlView.getPlayControlImp() != null) {
                    ((LightSwitchView) view).getPlayControlImp().onTapAction();
                }
                return;
        }
    }
}
