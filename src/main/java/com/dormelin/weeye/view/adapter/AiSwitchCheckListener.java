/*
 * Reacts to an AI setting switch in AiSettingAdapter and decides whether to pass the change
 * straight to the adapter's listener or to show a dialog first. If the adapter has no listener,
 * nothing happens. Turning on a baby face-cover or lie-down model shows a four-page guide dialog
 * while a per-user preference flag allows it, and reports true. Turning on a sound model while the
 * adapter's flags permit it shows a two-option dialog instead of reporting the change. Every other
 * change is reported unchanged.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.sdk.bean.AiModel;

import app.ui.adapter.SparseViewHolder;

import app.util.SettingsStore;

import app.util.CommonUtils2;

import app.util.DialogUtils;

import app.encoding.StringFormatter;

import app.callback17.ModeStateUpdater;

import app.dispatch2.TaskDispatcher;

import app.dialog2.BabyGuideDialog;

public final class AiSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AiSettingAdapter owner;

    public final SettingAiItemBean aiItemBean;

    public final int position;

    public final SparseViewHolder holder;

    public final SwitchButton switchButton;

    public AiSwitchCheckListener(
            AiSettingAdapter owner,
            SettingAiItemBean aiItemBean,
            int position,
            SparseViewHolder holder,
            SwitchButton switchButton) {
        this.owner = owner;
        this.aiItemBean = aiItemBean;
        this.position = position;
        this.holder = holder;
        this.switchButton = switchButton;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton button, boolean checked) {
        AiSettingAdapter owner = this.owner;
        if (owner.listener != null) {
            SettingAiItemBean aiItemBean = this.aiItemBean;
            int position = this.position;
            if (checked && (aiItemBean.getAiModel() == AiModel.BABY_COVER_FACE || aiItemBean.getAiModel() == AiModel.BABY_LIE_DOWN)) {
                SettingsStore.getCacheInstance();
                String key = owner.stateKey;
                // The flag key is the adapter's stateKey prefixed with the user id, and it
                // defaults to true, so the guide shows until a false value is stored. Nothing here
                // writes the flag. When it is false, control falls through to the sound-model
                // check below.
                if (SettingsStore.preferences.getBoolean(CommonUtils2.prefixWithUserId(key) + "show_baby_guide", true)) {
                    BabyGuideDialog guideDialog = new BabyGuideDialog(owner.context, R.style.DialogBottom);
                    int layoutType = owner.defaultSpan;
                    // There are two image sets, Chinese and English, with four pages each. The
                    // dialog opens on page 0.
                    guideDialog.guideImagesCn = new int[]{R.drawable.ic_baby_face_guide_1, R.drawable.ic_baby_face_guide_2, R.drawable.ic_baby_face_guide_3, R.drawable.ic_baby_face_guide_4};
                    guideDialog.guideImagesEn = new int[]{R.drawable.ic_baby_face_guide_g_1, R.drawable.ic_baby_face_guide_g_2, R.drawable.ic_baby_face_guide_g_3, R.drawable.ic_baby_face_guide_g_4};
                    guideDialog.currentPage = 0;
                    guideDialog.hostContext = owner.context;
                    guideDialog.accountKey = owner.stateKey;
                    guideDialog.layoutType = layoutType;
                    guideDialog.show();
                    // The change is reported as enabled while the guide is showing. The return
                    // skips the sound-model branch.
                    owner.listener.onItemCheckedChanged(position, button, true);
                    return;
                }
            }
            // The dialog path needs all four conditions: the switch is turning on, fixedCheck is
            // false, checkedByDefault is true, and the item is a sound model.
            if (checked && !owner.fixedCheck && owner.checkedByDefault && AiSettingAdapter.isSoundModel(aiItemBean)) {
                android.content.Context context = this.holder.itemView.getContext();

                String title = context.getString(R.string.ai_analysis_package_instructions);
                StringBuilder tipBuilder = new StringBuilder("* ");
                String tip = StringFormatter.appendResString(context, R.string.ai_analysis_use_guide_tip, tipBuilder);
                String option1 = context.getString(R.string.device_setting_enable_cloud_storage);
                String option2 = context.getString(R.string.com_i_see);
                // Both dialog button handlers get the adapter and the switch. In this branch the
                // listener is not called, so the handlers decide what happens to the switch.
                ModeStateUpdater updater = new ModeStateUpdater(owner, switchButton, context, 7);
                TaskDispatcher dispatcher = new TaskDispatcher(21, owner, switchButton);
                DialogUtils.showTwoOptionDialog(context, title, tip, option1, option2, updater, dispatcher);
            } else {
                // This covers turning any switch off, and turning on any item that matched neither
                // special case.
                owner.listener.onItemCheckedChanged(position, button, checked);
            }
        }
    }
}
