/*
 * Settings screen that picks the API base URL from three fixed environments or a custom one. It
 * also sets whether a custom UI is enabled and which UI type it uses, a cloud UI type, and a
 * preview-time test flag. onCreate reads the current values from the "sp_common" preferences and
 * marks them in the widgets. Only after that does it attach the listeners, so the initial marking
 * does not go through them. Changes are handled by ServerRadioListener modes 0 to 2, ClickHandler
 * 7, ActivityCheckChangeListener 1 and PreviewTimeSwitchListener.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;

import api.config.ApiConfig;

import app.device.PreferenceStore;
import app.util.ConfigUtils;

public class SetServerActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public SharedPreferences prefs;
    public RadioGroup cloudUiGroup;
    public RadioGroup uiGroup;
    public EditText customUrlEdit;
    public SwitchButton uiSwitch;
    public CheckBox previewCheck;
    public EditText timeEdit;
    public RadioGroup urlGroup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_server);
        ConfigUtils.setDefaultStatusBar(this);
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = getSharedPreferences("sp_common", DEFAULT_VALUE);
        urlGroup = (RadioGroup) findViewById(R.id.group);
        customUrlEdit = (EditText) findViewById(R.id.edt_custom);
        previewCheck = (CheckBox) findViewById(R.id.ck_preview);
        timeEdit = (EditText) findViewById(R.id.et_time);

        TextView rb1 = (RadioButton) findViewById(R.id.btn_1);
        TextView rb2 = (RadioButton) findViewById(R.id.btn_2);
        TextView rb3 = (RadioButton) findViewById(R.id.btn_3);
        String prefix1 = "正式环境: ";
        String prefix2 = "预发环境: ";
        String prefix3 = "开发环境: ";
        String hostUrl = ApiConfig.PRODUCTION_URL;
        String hostUrl2 = ApiConfig.STAGING_URL;
        String hostUrl3 = ApiConfig.DEVELOPMENT_URL;
        // Each label is its environment prefix followed by that URL.
        rb1.setText(prefix1.concat(hostUrl));
        rb2.setText(prefix2.concat(hostUrl2));
        rb3.setText(prefix3.concat(hostUrl3));
        // A missing key counts as production. A stored URL that matches none of the three leaves
        // every button unchecked and appears in the custom field instead.
        String oldUrl = prefs.getString("base_url", ApiConfig.PRODUCTION_URL);
        if (ApiConfig.PRODUCTION_URL.equals(oldUrl)) {
            urlGroup.check(R.id.btn_1);
        } else if (ApiConfig.STAGING_URL.equals(oldUrl)) {
            urlGroup.check(R.id.btn_2);
        } else if (ApiConfig.DEVELOPMENT_URL.equals(oldUrl)) {
            urlGroup.check(R.id.btn_3);
        } else {
            customUrlEdit.setText(oldUrl);
        }
        // Attached after the initial check, so RadioGroup does not report that preselection to the
        // listener.
        urlGroup.setOnCheckedChangeListener(new ServerRadioListener(this, 0));
        Button customBtn = (Button) findViewById(R.id.btn_custom);
        customBtn.setOnClickListener(new ClickHandler(this, 7));

        uiSwitch = (SwitchButton) findViewById(R.id.switch_ui);
        uiGroup = (RadioGroup) findViewById(R.id.group_ui);
        // Defaults to 1, so with no stored value the switch starts on and the type group is shown.
        int uiEnable = prefs.getInt("custom_ui_enable", 1);
        setSwitchStateSilently(uiSwitch, (uiEnable == 1));
        uiSwitch.setOnCheckedChangeListener(new ActivityCheckChangeListener(this, 1));
        if (uiEnable == 1) {
            uiGroup.setVisibility(View.VISIBLE);
        } else {
            uiGroup.setVisibility(View.GONE);
        }

        View ui4 = findViewById(R.id.btn_ui_4);
        // Option 4 cannot be tapped, but a stored type of 4 still checks it from code.
        ui4.setEnabled(false);
        // Defaults to type 2; values outside 1 to 4 leave the group with no checked button.
        int uiType = prefs.getInt("custom_ui_type", 2);
        if (uiType == 1) {
            uiGroup.check(R.id.btn_ui_1);
        } else if (uiType == 2) {
            uiGroup.check(R.id.btn_ui_2);
        } else if (uiType == 3) {
            uiGroup.check(R.id.btn_ui_3);
        } else if (uiType == 4) {
            uiGroup.check(R.id.btn_ui_4);
        }
        uiGroup.setOnCheckedChangeListener(new ServerRadioListener(this, 1));

        cloudUiGroup = (RadioGroup) findViewById(R.id.group_cloud_ui);
        // Defaults to 1; any value other than 1 or 2 leaves both buttons unchecked.
        int cloudUiType = prefs.getInt("cloud_ui_type", 1);
        if (cloudUiType == 1) {
            cloudUiGroup.check(R.id.btn_cloud_ui_1);
        } else if (cloudUiType == 2) {
            cloudUiGroup.check(R.id.btn_cloud_ui_2);
        }
        cloudUiGroup.setOnCheckedChangeListener(new ServerRadioListener(this, 2));

        // Read through PreferenceStore, and unchecked when no value is stored.
        boolean flag = PreferenceStore.PasswordKeyHasher.readFlag("SN_DEVICE_TIME_PREVIEW_TEST", false);
        previewCheck.setChecked(flag);
        previewCheck.setOnCheckedChangeListener(new PreviewTimeSwitchListener(this));
    }
}
