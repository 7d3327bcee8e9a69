/*
 * Handles the two siren buttons: index 0 is the main siren button and any other index is the siren
 * option button. Both forward the click to the siren view's handler when one is set.
 */
package app.control.view;

import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.SirenView;

public final class SirenClickListener implements View.OnClickListener {
    public final SirenView sirenView;
    public final int index;

    public SirenClickListener(SirenView sirenView, int index) {
        this.index = index;
        this.sirenView = sirenView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                SirenView sirenView = this.sirenView;
                // A checked view sends the click to onCheckedClick instead of onSirenClick.
                // checked is tested first, and without a handler either path does nothing.
                if (sirenView.checked) {
                    if (sirenView.getPlayControlImp() != null) {
                        sirenView.getPlayControlImp().onCheckedClick();
                        return;
                    }
                    return;
                } else if (sirenView.getPlayControlImp() != null) {
                    sirenView.getPlayControlImp().onSirenClick();
                    return;
                } else {
                    return;
                }
            default:
                // Every index other than 0 lands here and opens the siren options through
                // onSirenOptionClick.
                SirenView sirenView2 = this.sirenView;
                int i = SirenView.DEFAULT_VALUE;
                if (sirenView2.getPlayControlImp() != null) {
                    sirenView2.getPlayControlImp().onSirenOptionClick();
                    return;
                }
                return;
        }
    }
}
