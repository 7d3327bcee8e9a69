package com.dormelin.weeye.view.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.PromptToneBean;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.PromptToneAdapter;

import java.util.ArrayList;

import app.callback11.DeviceManager;

/**
 * 提示音设置: the device's prompt tone switch, its volume and the choice of tone. The switch goes
 * through SettingToggleListener (24), the volume bar through SeekBarListener (7) and a tone row
 * through PromptToneItemClickListener; their results come back as messages on handler, which
 * ActivityMessageHandler (1) turns into the calls below.
 */
public class PromptToneSettingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public SwitchButton switch_prompt_tone;
    public RelativeLayout layout_prompt_tone;
    public LinearLayout layout_prompt_volume;
    public TextView tv_prompt_volume;
    public SeekBar sb_volume;
    public TextView tv_volume;
    public RecyclerView rv_prompt_tone;

    public final Handler handler = new Handler(new ActivityMessageHandler(this, 1));
    /** The tone the device plays (its index in the tone list). */
    public int selectedTone;
    public PromptToneAdapter toneAdapter;
    public final ArrayList<PromptToneBean> tones = new ArrayList<>();
    /** Set once something was changed here, so the opener refreshes on return. */
    public boolean changed;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prompt_tone_setting);
        setTitle2(getString(R.string.com_prompt_tone_management));
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params != null) {
            selectedTone = params.getPromptToneSelected();
            setSwitchStateSilently(switch_prompt_tone, params.getPromptToneSwitchStatus() == 1);
        }
        toneAdapter = new PromptToneAdapter(this);
        rv_prompt_tone.setLayoutManager(new LinearLayoutManager(this));
        rv_prompt_tone.setAdapter(toneAdapter);
        toneAdapter.setOnItemClickListener(new PromptToneItemClickListener(this));
        refreshVolume();
        refreshToneViews();
        // Listeners come after the first refresh, so showing the stored state sends nothing.
        switch_prompt_tone.setOnCheckedChangeListener(new SettingToggleListener(this, 24));
        sb_volume.setOnSeekBarChangeListener(new SeekBarListener(this, 7));
    }

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Shows the volume the device reports; 0 is shown as 1, as the bar sends it.
     */
    public final void refreshVolume() {
        // Also the end of a tone change (SettingResultCallback3 kind 9), whose loading ends here.
        dismissLoading();
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null) {
            return;
        }
        int volume = params.getPromptToneVolume();
        sb_volume.setProgress(volume);
        tv_volume.setText(String.valueOf(volume == 0 ? 1 : volume));
        refreshToneViews();
    }

    /**
     * Lists the tones with the selected one checked, and shows the volume and tone rows only
     * while the prompt tone is on.
     */
    public final void refreshToneViews() {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        boolean on = params != null && params.getPromptToneSwitchStatus() == 1;
        layout_prompt_volume.setVisibility(on ? LinearLayout.VISIBLE : LinearLayout.GONE);
        rv_prompt_tone.setVisibility(on ? RecyclerView.VISIBLE : RecyclerView.GONE);
        String[] names = getResources().getStringArray(R.array.prompt_tone_names);
        tones.clear();
        for (int i = 0; i < names.length; i++) {
            PromptToneBean bean = new PromptToneBean();
            bean.setValue(names[i]);
            bean.setCheck(i == selectedTone);
            tones.add(bean);
        }
        toneAdapter.setNewData(tones);
    }

    @Override
    public final void finish() {
        if (changed) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }
}
