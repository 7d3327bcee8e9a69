package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observes the save result of `AiAnalyzeCustomActivity`'s view model. On success it closes the
 * dialog and refreshes the view model. On failure it hides the loading view and shows a failure
 * toast. In both cases it then clears the stored result to null.
 */
public final class DismissDialogOnSuccess implements Function1 {
    public final Dialog dialog;
    public final AiAnalyzeCustomActivity activity;

    public DismissDialogOnSuccess(Dialog dialog, AiAnalyzeCustomActivity aiAnalyzeCustomActivity) {
        this.dialog = dialog;
        this.activity = aiAnalyzeCustomActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BaseData baseData = (BaseData) obj;
        int classInit = AiAnalyzeCustomActivity.CLASS_INIT;
        AiAnalyzeCustomActivity aiAnalyzeCustomActivity = this.activity;
        // Clearing the value to null calls this observer again; the null check makes that call do
        // nothing.
        if (baseData != null) {
            boolean isSuccess = baseData.isSuccess();
            Dialog dialog = this.dialog;
            if (isSuccess) {
                // The success path dismisses the dialog and refreshes but does not call
                // `dismissLoading` here.
                dialog.dismiss();
                aiAnalyzeCustomActivity.getViewModel().refresh();
            } else {
                aiAnalyzeCustomActivity.dismissLoading();
                aiAnalyzeCustomActivity.showToastMessage(aiAnalyzeCustomActivity.getString(R.string.toast_fail));
            }
            // reset the result so it is not handled again
            aiAnalyzeCustomActivity.getViewModel().getSaveResult().setValue(null);
        }
        // Returns `Unit` because `Function1` must return a value.
        return unit;
    }
}
