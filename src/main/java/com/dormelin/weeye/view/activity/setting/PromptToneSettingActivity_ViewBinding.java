/*
 * Binds seven views of the prompt tone settings screen onto fields of the activity, looking each
 * one up by resource id in the given root view. The base binding runs first. Each later lookup
 * throws if its id is missing or the view has another widget class, so the layout must hold all
 * seven ids with matching types before the activity can use these fields.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class PromptToneSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PromptToneSettingActivity_ViewBinding(PromptToneSettingActivity target, View source) {
        super(target, source);

        // This one call does both the required lookup and the SwitchButton cast that the lines
        // below split into two calls. The quoted text only names the field in the error message.
        target.switch_prompt_tone = Utils.findRequiredViewAsType(source, R.id.switch_prompt_tone, "field 'switch_prompt_tone'", SwitchButton.class);
        target.layout_prompt_tone = Utils.castView(Utils.findRequiredView(source, R.id.layout_prompt_tone, "field 'layout_prompt_tone'"), R.id.layout_prompt_tone, "field 'layout_prompt_tone'", RelativeLayout.class);
        target.layout_prompt_volume = Utils.castView(Utils.findRequiredView(source, R.id.layout_prompt_volume, "field 'layout_prompt_volume'"), R.id.layout_prompt_volume, "field 'layout_prompt_volume'", LinearLayout.class);
        target.tv_prompt_volume = Utils.castView(Utils.findRequiredView(source, R.id.tv_prompt_volume, "field 'tv_prompt_volume'"), R.id.tv_prompt_volume, "field 'tv_prompt_volume'", TextView.class);
        target.sb_volume = Utils.castView(Utils.findRequiredView(source, R.id.sb_volume, "field 'sb_volume'"), R.id.sb_volume, "field 'sb_volume'", SeekBar.class);
        target.tv_volume = Utils.castView(Utils.findRequiredView(source, R.id.tv_volume, "field 'tv_volume'"), R.id.tv_volume, "field 'tv_volume'", TextView.class);
        target.rv_prompt_tone = Utils.castView(Utils.findRequiredView(source, R.id.rv_prompt_tone, "field 'rv_prompt_tone'"), R.id.rv_prompt_tone, "field 'rv_prompt_tone'", RecyclerView.class);
    }
}
