/*
 * Starts or stops the siren of a LockSirenView on click: mode 0 calls startSiren and any other
 * mode calls stopSiren on the view's play control. If getPlayControlImp returns null, the click
 * does nothing.
 */
package app.siren.click;

import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockSirenView;

public final class LockSirenClickListener implements View.OnClickListener {
    public final int mode;
    public final LockSirenView sirenView;

    public LockSirenClickListener(LockSirenView sirenView, int mode) {
        this.mode = mode;
        this.sirenView = sirenView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int i2 = LockSirenView.SIREN_TYPE;
                // getPlayControlImp is called twice, so the null check holds only if both calls
                // return the same object.
                if (sirenView.getPlayControlImp() != null) {
                    sirenView.getPlayControlImp().startSiren();
                }
                break;
            }
            default: {
                int i2 = LockSirenView.SIREN_TYPE;
                if (sirenView.getPlayControlImp() != null) {
                    sirenView.getPlayControlImp().stopSiren();
                }
                break;
            }
        }
    }
}
