/*
 * Passes a click on a PtzControlView to its PlayControlCallback as onTapAction. Index 0 and every
 * other index do the same thing. When no callback is set, the click is ignored.
 */
package app.control.view;

import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.PtzControlView;

public final class PtzTapListener implements View.OnClickListener {
    /**
     * Picks a branch, but both branches behave identically.
     */
    public final int index;
    public final PtzControlView view;

    public PtzTapListener(PtzControlView ptzControlView, int index) {
        this.index = index;
        this.view = ptzControlView;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                PtzControlView eventControlView = (PtzControlView) this.view;
                if (eventControlView.getPlayControlImp() != null) {
                    ((PtzControlView) this.view).getPlayControlImp().onTapAction();
                    return;
                }
                return;
            default:
                PtzControlView optionsControlView = (PtzControlView) this.view;
                if (optionsControlView.getPlayControlImp() != null) {
                    ((PtzControlView) this.view).getPlayControlImp().onTapAction();
                }
        }
    }
}
