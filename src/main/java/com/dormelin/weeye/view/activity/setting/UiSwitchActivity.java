/*
 * Lets the user choose between the new and the previous preview style; it is registered with
 * ARouter under its path. onCreate sets the layout, then calls onBeforeLoad, which takes
 * cameraInfo from the extras and leaves it null when there are none. After that it calls initView.
 * uiStyle starts from ConfirmDialogHelper.previewStyle. A value of 1 marks the new style, and any
 * other value marks the previous one. Each of the two rows and the confirm button gets its own
 * UiSwitchClickListener, which differ only by their index argument.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import com.dormelin.weeye.view.activity.setting.ConfirmDialogHelper;

@Route(path = "/app/device/set/switch/activity")
public class UiSwitchActivity extends BaseActivity {

    @BindView(R.id.iv_select_new)
    ImageView iv_select_new;
    @BindView(R.id.iv_select_previous)
    ImageView iv_select_previous;
    @BindView(R.id.rl_new_ui)
    RelativeLayout rl_new_ui;
    @BindView(R.id.rl_previous_ui)
    RelativeLayout rl_previous_ui;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    public CameraInfo cameraInfo;
    public int uiStyle = ConfirmDialogHelper.previewStyle;
    public static final int PREVIOUS_UI = 0;

    @Override
    public final void onBeforeLoad() {
        if(getIntent().getExtras() != null) cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
    }

    /**
     * 初始化
     */
    @Override
    public final void initView() {
        setTitle2(getString(R.string.device_preview_style));
        // The two icons are always opposite: uiStyle 1 marks the new row selected and the previous
        // one unselected, while 0 does the reverse.
        iv_select_new.setImageResource(uiStyle == 1 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
        iv_select_previous.setImageResource(uiStyle == 1 ? R.drawable.ic_mode_select : R.drawable.ic_mode_selected);
        rl_new_ui.setOnClickListener(new UiSwitchClickListener(this,0));
        rl_previous_ui.setOnClickListener(new UiSwitchClickListener(this,1));
        tv_confirm.setOnClickListener(new UiSwitchClickListener(this,2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ui_switch);
        onBeforeLoad();
        initView();
    }
}
