/*
 * A Runnable bound to the preview activity. All four branches of the index switch make the same
 * dismissLoading call, so every index gives the same result.
 */
package app.quabenia.ui;

import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity;

public final class QuabeNiaDismissLoadingTask implements Runnable {
    public final QuabeNiaPreviewActivity activity;
    /**
     * Picks the branch in run; because the branches are identical, the value does not change
     * behaviour.
     */
    public final int i;

    public QuabeNiaDismissLoadingTask(QuabeNiaPreviewActivity quabeNiaPreviewActivity, int i2) {
        this.i = i2;
        this.activity = quabeNiaPreviewActivity;
    }

    @Override
    public final void run() {
        QuabeNiaPreviewActivity quabeNiaPreviewActivity = this.activity;
        switch (this.i) {
            case 0:
                quabeNiaPreviewActivity.dismissLoading();
                return;
            case 1:
                quabeNiaPreviewActivity.dismissLoading();
                return;
            case 2:
                quabeNiaPreviewActivity.dismissLoading();
                return;
            default:
                quabeNiaPreviewActivity.dismissLoading();
                return;
        }
    }
}
