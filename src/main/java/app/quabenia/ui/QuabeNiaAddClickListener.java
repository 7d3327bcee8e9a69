package app.quabenia.ui;

import android.view.View;

import androidx.lifecycle.o00000O0_2;

import com.fenrofen.device.jingle.ui.JingleBindBellHelperActivity;
import com.fenrofen.device.quabenia.QuabeNiaAddActivity;

import app.ui.Destination;

/**
 * i selects the action: 0 closes the screen, any other value asks for the bind helper screen.
 */
public final class QuabeNiaAddClickListener implements View.OnClickListener {
    public final QuabeNiaAddActivity activity;
    public final int i;

    public QuabeNiaAddClickListener(QuabeNiaAddActivity quabeNiaAddActivity, int i2) {
        this.i = i2;
        this.activity = quabeNiaAddActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.i;
        QuabeNiaAddActivity quabeNiaAddActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = QuabeNiaAddActivity.DEFAULT_STATE;
                quabeNiaAddActivity.finish();
                return;
            default:
                int i4 = QuabeNiaAddActivity.DEFAULT_STATE;
                o00000O0_2 dialogLiveData = ((QuabeNiaViewModel) quabeNiaAddActivity.getViewModel()).dialogLiveData;
                Destination destination = new Destination();
                destination.targetClass = JingleBindBellHelperActivity.class;
                // The destination is posted to dialogLiveData and this listener does not start the
                // activity itself.
                dialogLiveData.OooOO0O(destination);
                return;
        }
    }
}
