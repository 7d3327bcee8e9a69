/*
 * Click handling for the preview screen, where the index picks the action. Indexes 0, 1 and 2
 * request video modes 0, 2 and 1. They ignore fast repeat clicks and update the screen's call mode
 * only when the view model accepts the change. Index 3 releases the view model's handler and then
 * closes the screen. Any other index shows the loading view, hides imageFour and starts the
 * preview.
 */
package app.quabenia.ui;

import android.view.View;

import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity;

import app.ui.binding2.CameraPanelBinding;

import app.util.CommonUtils3;

public final class QuabeNiaPreviewClickListener implements View.OnClickListener {
    public final QuabeNiaPreviewActivity activity;
    public final int i;

    public QuabeNiaPreviewClickListener(QuabeNiaPreviewActivity quabeNiaPreviewActivity, int i2) {
        this.i = i2;
        this.activity = quabeNiaPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        QuabeNiaPreviewActivity quabeNiaPreviewActivity = this.activity;
        switch (this.i) {
            case 0:
                int i = QuabeNiaPreviewActivity.INITIAL_MODE;
                // Because && short-circuits, a fast click never reaches updateVideoMode. A false
                // return from updateVideoMode leaves the selected mode on screen unchanged.
                if (!CommonUtils3.isFastClick() && ((QuabeNiaPreviewViewModel) quabeNiaPreviewActivity.getViewModel()).updateVideoMode(0)) {
                    quabeNiaPreviewActivity.selectCallMode(0);
                    return;
                }
                return;
            case 1:
                int i2 = QuabeNiaPreviewActivity.INITIAL_MODE;
                // Button index 1 maps to mode 2, not mode 1; the mode number passed to
                // selectCallMode always matches the one sent to the view model.
                if (!CommonUtils3.isFastClick() && ((QuabeNiaPreviewViewModel) quabeNiaPreviewActivity.getViewModel()).updateVideoMode(2)) {
                    quabeNiaPreviewActivity.selectCallMode(2);
                    return;
                }
                return;
            case 2:
                int i3 = QuabeNiaPreviewActivity.INITIAL_MODE;
                if (!CommonUtils3.isFastClick() && ((QuabeNiaPreviewViewModel) quabeNiaPreviewActivity.getViewModel()).updateVideoMode(1)) {
                    quabeNiaPreviewActivity.selectCallMode(1);
                    return;
                }
                return;
            case 3:
                int i4 = QuabeNiaPreviewActivity.INITIAL_MODE;
                ((QuabeNiaPreviewViewModel) quabeNiaPreviewActivity.getViewModel()).releaseHandler();
                quabeNiaPreviewActivity.finish();
                return;
            default:
                int i5 = QuabeNiaPreviewActivity.INITIAL_MODE;
                ((CameraPanelBinding) quabeNiaPreviewActivity.binding).loadingView.setVisibility(0);
                ((CameraPanelBinding) quabeNiaPreviewActivity.binding).imageFour.setVisibility(8);
                ((QuabeNiaPreviewViewModel) quabeNiaPreviewActivity.getViewModel()).startPreview();
                return;
        }
    }
}
