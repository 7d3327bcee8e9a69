/*
 * Handles both the switch changes in the AI analysis category lists and the confirm button of the
 * upgrade dialog, choosing its behaviour by the action code fixed at construction. When a row's
 * switch changes, that row's SettingAiItemBean takes the new state. The activity then recomputes a
 * checked value, which one of the presenter's save calls receives. Actions 0 and 1 save the same
 * list they edit. Action 2 edits mainItems but saves the sub value, and action 3 edits subItems
 * but saves the main value. Confirming the dialog starts the upgrade and then sets the
 * upgrade-dialog flag in SettingsStore.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.dormelin.weeye.view.adapter.AiSettingListener;

import app.util.ChoiceDialogListener;
import app.util.SettingsStore;

/**
 * Handles AI category switches and the upgrade prompt. Actions 0 and 2 write into mainItems (the
 * sound list) and actions 1 and 3 write into subItems (the picture list); the sub setting's JSON
 * holds the switches of both lists.
 */
public final class AiAnalyzeCategoryCallback implements AiSettingListener, ChoiceDialogListener {
    public final AiAnalyzeCategoryActivity activity;
    public final int action;

    public AiAnalyzeCategoryCallback(AiAnalyzeCategoryActivity aiAnalyzeCategoryActivity, int i) {
        this.action = i;
        this.activity = aiAnalyzeCategoryActivity;
    }

    @Override // com.dormelin.weeye.view.adapter.AiSettingListener
    public void onItemCheckedChanged(int i, CompoundButton compoundButton, boolean z) {
        int action = this.action;
        AiAnalyzeCategoryActivity aiAnalyzeCategoryActivity = this.activity;
        switch (action) {
            case 0:
                int defaultType = AiAnalyzeCategoryActivity.DEFAULT_TYPE;
                // A change from a disabled switch is dropped: neither the bean nor any setting is
                // touched. The index i must be valid for the list, otherwise get throws.
                if (compoundButton.isEnabled()) {
                    ((SettingAiItemBean) aiAnalyzeCategoryActivity.mainItems.get(i)).setCheck(z);
                    // The checked value is recomputed from the activity after the bean has been
                    // updated, so it already includes this change.
                    aiAnalyzeCategoryActivity.getSettingPresenter().saveMainSetting(aiAnalyzeCategoryActivity.getMainCheckedValue());
                    return;
                }
                return;
            case 1:
                int defaultType2 = AiAnalyzeCategoryActivity.DEFAULT_TYPE;
                if (compoundButton.isEnabled()) {
                    ((SettingAiItemBean) aiAnalyzeCategoryActivity.subItems.get(i)).setCheck(z);
                    aiAnalyzeCategoryActivity.getSettingPresenter().saveSubSetting(aiAnalyzeCategoryActivity.getSubCheckedValue());
                    return;
                }
                return;
            case 2:
                int defaultType3 = AiAnalyzeCategoryActivity.DEFAULT_TYPE;
                if (compoundButton.isEnabled()) {
                    ((SettingAiItemBean) aiAnalyzeCategoryActivity.mainItems.get(i)).setCheck(z);
                    aiAnalyzeCategoryActivity.getSettingPresenter().saveSubSetting(aiAnalyzeCategoryActivity.getSubCheckedValue());
                    return;
                }
                return;
            default:
                int defaultType4 = AiAnalyzeCategoryActivity.DEFAULT_TYPE;
                if (compoundButton.isEnabled()) {
                    ((SettingAiItemBean) aiAnalyzeCategoryActivity.subItems.get(i)).setCheck(z);
                    aiAnalyzeCategoryActivity.getSettingPresenter().saveMainSetting(aiAnalyzeCategoryActivity.getMainCheckedValue());
                    return;
                }
                return;
        }
    }

    @Override // app.util.ChoiceDialogListener
    public void onChoice(DialogInterface dialogInterface, String... strArr) {
        int defaultType = AiAnalyzeCategoryActivity.DEFAULT_TYPE;
        // The dialog handle may be null; then only the dismiss is skipped, and the upgrade and
        // flag update still run.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        AiAnalyzeCategoryActivity aiAnalyzeCategoryActivity = this.activity;
        aiAnalyzeCategoryActivity.startUpgrade();
        SettingsStore.getCacheInstance();
        // SettingsStore is initialised with this activity right before the flag setter runs; keep
        // init ahead of setShowUpgradeAiDialog.
        SettingsStore.init(aiAnalyzeCategoryActivity);
        SettingsStore.setShowUpgradeAiDialog();
    }
}
