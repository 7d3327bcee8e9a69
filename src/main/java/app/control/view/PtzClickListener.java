/*
 * Passes clicks on a PtzControlView to its PlayControlCallback. Index 0 always sends onTapAction.
 * For any other index, a checked view sends onTapAction as well. An unchecked view either toggles
 * the PTZ display or calls stopPtz, depending on the shared CommonUtils2.retryCount.
 */
package app.control.view;

import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.PtzControlView;

import app.util.CommonUtils2;

/**
 * ptz切换
 */
public final class PtzClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 is a plain tap, and any other value is the PTZ switch.
     */
    public final int index;
    public final PtzControlView view;

    public PtzClickListener(PtzControlView ptzControlView, int index) {
        this.index = index;
        this.view = ptzControlView;
    }

    @Override
    public final void onClick(View view2) {

        switch (index) {
            case 0:
                int i = PtzControlView.DEFAULT_STATE;
                if (view.getPlayControlImp() != null) {
                    view.getPlayControlImp().onTapAction();
                    return;
                }
                return;
            default:
                PtzControlView rotationControlView = (PtzControlView) view;
                // A checked view takes the same path as a plain tap.
                if (rotationControlView.checked) {
                    if (((PtzControlView) view).getPlayControlImp() != null) {
                        ((PtzControlView) view).getPlayControlImp().onTapAction();
                    }
                } else if (((PtzControlView) view).getPlayControlImp() != null) {
                    // When retryCount is 1, the view's ptzShow flag flips. For example, false
                    // becomes true, onPtzChanged(true) is called, and then refreshView runs. Any
                    // other count calls stopPtz and leaves ptzShow unchanged.
                    if (CommonUtils2.retryCount == 1) {
                        rotationControlView.ptzShow = !rotationControlView.ptzShow;
                        ((PtzControlView) view).getPlayControlImp().onPtzChanged(rotationControlView.ptzShow);
                        // Refreshes after the callback so the view redraws from the ptzShow value
                        // it now holds.
                        rotationControlView.refreshView();
                    } else {
                        ((PtzControlView) view).getPlayControlImp().stopPtz();
                    }
                }
        }
    }
}
