/*
 * Handles the choice made in an operation-point dialog by dismissing the dialog, closing the given
 * point and reporting selection type 3 with the point's id. The three branches do the same work in
 * the same order; the action code only picks which player activity's static instance is read, and
 * that value is not used further.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;

import com.fenrofen.sdk.bean.OperationPointInfo;

import app.cache2.EventReporter;
import app.util.ChoiceDialogListener;
import app.util.OperationPointHelper;

public final class OperationPointDialogListener implements ChoiceDialogListener {
    public final int action;
    public final OperationPointInfo info;

    public OperationPointDialogListener(OperationPointInfo info, int action) {
        this.action = action;
        this.info = info;
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String[] strings) {
        switch (action) {
            case 0:
                CameraPlayActivity instance1 = CameraPlayActivity.instance;
                dialogInterface.dismiss();
                OperationPointHelper.closePoint(info);
                // The report is sent only if closePoint returned normally, since it comes after
                // that call.
                EventReporter.reportOperationSelType(3, info.getId());
                break;
            case 1:
                PairVideoPreviewActivity instance2 = PairVideoPreviewActivity.instance;
                dialogInterface.dismiss();
                OperationPointHelper.closePoint(info);
                EventReporter.reportOperationSelType(3, info.getId());
                break;
            default:
                SingleVideoPlayActivity instance3 = SingleVideoPlayActivity.instance;
                dialogInterface.dismiss();
                OperationPointHelper.closePoint(info);
                EventReporter.reportOperationSelType(3, info.getId());
        }
    }
}
