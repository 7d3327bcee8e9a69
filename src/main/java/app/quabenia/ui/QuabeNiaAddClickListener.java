/*
 * Click handling for the add screen, where the int index picks the action. Index 0 finishes the
 * activity. Every other index builds a Destination that targets the bell-binding helper screen and
 * posts it to the view model's dialogLiveData, whose observer decides what to do with it.
 */
package app.quabenia.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.fenrofen.device.jingle.ui.JingleBindBellHelperActivity;
import com.fenrofen.device.quabenia.QuabeNiaAddActivity;

import app.ui.Destination;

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
                MutableLiveData dialogLiveData = ((QuabeNiaViewModel) quabeNiaAddActivity.getViewModel()).dialogLiveData;
                Destination destination = new Destination();
                // Only targetClass is filled in, so the observer gets a Destination with no other
                // fields set by this code.
                destination.targetClass = JingleBindBellHelperActivity.class;
                // The destination is set on dialogLiveData and this listener does not start the
                // activity itself.
                dialogLiveData.setValue(destination);
                return;
        }
    }
}
