/*
 * Forwards clicks on a paired siren view to that view's play-control handler, choosing the call by
 * the id given at construction. Id 0 calls onTapAction when the view's checked flag is set and
 * stopMap otherwise, and any other id calls onSirenOptionClick. A null handler makes every click a
 * no-op.
 */
package app.playcontrol.click;

import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSirenView;

public final class PairSirenClickListener implements View.OnClickListener {
    public final int actionId;
    public final PairSirenView sirenView;

    public PairSirenClickListener(PairSirenView view, int id) {
        this.actionId = id;
        this.sirenView = view;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                if (sirenView.getPlayControlImp() != null) {
                    if (sirenView.checked) {
                        sirenView.getPlayControlImp().onTapAction();
                    } else {
                        sirenView.getPlayControlImp().stopMap();
                    }
                }
                break;
            default:
                if (sirenView.getPlayControlImp() != null) {
                    sirenView.getPlayControlImp().onSirenOptionClick();
                }
                break;
        }
    }
}
