/*
 * Binds SettingAiItemBean rows in one of two layouts chosen by the public viewType field. Type 0
 * is a setting row with an icon, a name, an optional guide link, a help icon and an on/off switch.
 * Type 1 is a compact row with an icon, a name and a beta badge. The public flags fixedCheck,
 * checkedByDefault and showGuide are read on every bind, so they must be set before rows are
 * bound, or the list must be refreshed after they change.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.sdk.bean.AiModel;

import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;
import app.util.CommonUtils3;

public final class AiSettingAdapter extends BaseListAdapter {
    public AiSettingListener listener;

    public boolean showGuide = false;

    public int viewType = 0;

    public boolean fixedCheck = false;
    public boolean checkedByDefault = false;
    public String stateKey = "";
    public int defaultSpan = 1;

    public AiSettingAdapter(int resource, List items) {
        super(resource, items);
    }

    /**
     * True only for the four sound-based models; bindItem uses it to decide whether
     * checkedByDefault forces the switch off.
     */
    public static boolean isSoundModel(SettingAiItemBean item) {
        return item.getAiModel() == AiModel.CRY || item.getAiModel() == AiModel.BARK || item.getAiModel() == AiModel.SHOT || item.getAiModel() == AiModel.GLASS_BROKEN;
    }

    /**
     * Always leaves the button enabled, so a caller that wants it disabled must call
     * setEnabled(false) afterwards, as the disabled-item branch of bindItem does.
     */
    public final void setSwitchChecked(SwitchButton button, boolean checked) {
        button.setEnabled(false);
        button.setChecked(checked);
        button.setEnabled(true);
    }

    @Override
    public final void bindItem(SparseViewHolder holder, Object item, int position) {
        SettingAiItemBean itemData = (SettingAiItemBean) item;
        if (viewType == 0) {
            ImageView ivIcon = holder.getView(R.id.icon1);
            SwitchButton sbSwitchAI = holder.getView(R.id.switch_ai);
            TextView tvName = holder.getView(R.id.name1);
            LinearLayout llAlphaPeopleLayout = holder.getView(R.id.ll_alpha_people);
            CommonUtils3.loadResourceNoOptions(ivIcon, itemData.getIcon());
            TextView tv_use_guide = holder.getView(R.id.tv_use_guide);
            ImageView ivHelp = holder.getView(R.id.ivHelp);
            ImageView ivBeta = holder.getView(R.id.ivBeta);
            if (itemData.isBeta()) {
                ivBeta.setVisibility(View.GONE);
            } else {
                ivBeta.setVisibility(View.GONE);
            }
            if (itemData.getAiModel() == AiModel.PACKAGE && showGuide) {
                tv_use_guide.setVisibility(View.VISIBLE);
                tv_use_guide.setOnClickListener(new ChimeClickHandler(26, itemData, holder));
            } else {
                tv_use_guide.setVisibility(View.GONE);
            }
            tvName.setText(itemData.getName());
            // With fixedCheck, the stored check value is shown as is. Without it, checkedByDefault
            // turns every sound model off and leaves other models at their stored value. Example:
            // fixedCheck false, checkedByDefault true, and a BARK item with check true shows as
            // off.
            if (fixedCheck) {
                setSwitchChecked(sbSwitchAI, itemData.getCheck());
            } else {
                if (!checkedByDefault || !isSoundModel(itemData)) {
                    setSwitchChecked(sbSwitchAI, itemData.getCheck());
                } else {
                    setSwitchChecked(sbSwitchAI, false);
                }
            }
            if (fixedCheck || !isSoundModel(itemData)) {
                if (ivHelp != null) {
                    ivHelp.setVisibility(View.GONE);
                }
            } else {
                if (ivHelp != null) {
                    ivHelp.setVisibility(View.GONE);
                    ivHelp.setOnClickListener(new ClickActionListener(holder, 18));
                }
            }
            // For a disabled item, the switch is forced off and then disabled, in that order,
            // because setSwitchChecked re-enables the button. The enabled branch re-enables it
            // explicitly because the row may be recycled from a disabled item.
            if (itemData.isEnable()) {
                llAlphaPeopleLayout.setVisibility(View.GONE);
                sbSwitchAI.setEnabled(true);
            } else {
                llAlphaPeopleLayout.setVisibility(View.VISIBLE);
                setSwitchChecked(sbSwitchAI, false);
                sbSwitchAI.setEnabled(false);
            }

            // This is attached after every programmatic setChecked above, so those calls cannot
            // reach this new listener; a listener from the row's previous bind is still attached
            // while they run.
            sbSwitchAI.setOnCheckedChangeListener(new AiSwitchCheckListener(this, itemData, position, holder, sbSwitchAI));
        } else if (viewType == 1) {
            ImageView ivIcon = holder.getView(R.id.ivIcon);
            TextView tvName = holder.getView(R.id.tvName);
            ImageView ivBeta = holder.getView(R.id.ivBeta);
            if (itemData.isBeta()) {
                ivBeta.setVisibility(View.VISIBLE);
            } else {
                ivBeta.setVisibility(View.GONE);
            }
            tvName.setText(itemData.getName());
            CommonUtils3.loadResourceImage(ivIcon, itemData.getIcon());
        }
    }
}
