/*
 * Shows prompt-tone options as rows with a name and a check box, filled from PromptToneBean
 * values. convert casts the holder to ItemViewHolder, so the base adapter must create that holder
 * type for this layout. The check state is copied from the bean on each bind, so a new selection
 * appears only after the beans change and the rows are rebound.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.PromptToneBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.view.activity.setting.PromptToneSettingActivity;

public class PromptToneAdapter extends BaseQuickAdapter {

    public PromptToneAdapter(PromptToneSettingActivity mContext) {
        super(R.layout.item_prompt_tone);
        // mContext is the base adapter's context field, set here to the settings activity that
        // owns the list.
        this.mContext = mContext;
    }

    @Override
    public final void convert(BaseViewHolder viewHolder, Object data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        PromptToneBean bean = (PromptToneBean) data;
        itemViewHolder.textPromptTone.setText(bean.getValue());
        itemViewHolder.checkBox.setChecked(bean.isCheck());
    }

    public class ItemViewHolder extends BaseViewHolder {
        private final RelativeLayout layoutPromptTone;
        public final TextView textPromptTone;
        public final CheckBox checkBox;

        /**
         * Looks up the views once per holder, so convert only sets values on recycled rows.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            layoutPromptTone = itemView.findViewById(R.id.layout_prompt_tone);
            textPromptTone = itemView.findViewById(R.id.text_prompt_tone);
            checkBox = itemView.findViewById(R.id.ck_prompt_tone);
        }
    }
}
