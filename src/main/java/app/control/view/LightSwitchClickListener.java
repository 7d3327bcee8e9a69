/*
 * Routes a click on a LightSwitchView to the view's PlayControlCallback, and the index given at
 * construction picks the behaviour. For index 0, a click on a checked switch is passed on as
 * onTapAction. Otherwise the switch asks onNightModeToggle for the opposite of the clicked view's
 * Boolean tag. Every other index just passes the click on as onTapAction.
 */
package app.control.view;

import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.LightSwitchView;

public final class LightSwitchClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is the night-mode switch, and any other value is a plain tap.
     */
    public final int index;
    public final LightSwitchView view;

    public LightSwitchClickListener(LightSwitchView lightSwitchView, int index) {
        this.index = index;
        this.view = lightSwitchView;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.index) {
            case 0:
                LightSwitchView lightSwitchView = (LightSwitchView) this.view;
                if (lightSwitchView.checked) {
                    if (lightSwitchView.getPlayControlImp() != null) {
                        lightSwitchView.getPlayControlImp().onTapAction();
                    }
                } else {
                    // The clicked view's tag must hold a Boolean with the current state, or the
                    // cast throws. For example, a tag of false asks for true.
                    boolean lightSwitchValue = !((Boolean) view2.getTag()).booleanValue();
                    // With no callback set, the request counts as refused.
                    boolean toggled = lightSwitchView.getPlayControlImp() != null ? lightSwitchView.getPlayControlImp().onNightModeToggle(lightSwitchValue) : false;
                    if (toggled) {
                        // Redraws the switch only when the callback reports success, so a refused
                        // toggle keeps the old drawable.
                        lightSwitchView.updateDrawable(true, lightSwitchValue);
                        return;
                    }
                    return;
                }
                return;
            case 1:
            default:
                int defaultType = LightSwitchView.DEFAULT_TYPE10;
                if (this.view.getPlayControlImp() != null) {
                    ((LightSwitchView) this.view).getPlayControlImp().onTapAction();
                    return;
                }
                return;
        }
    }
}
