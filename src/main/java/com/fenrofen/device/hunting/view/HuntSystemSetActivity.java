/*
 * Loads a language list of name/number pairs from resources, wires five setting rows to click
 * listeners told apart by an index, and asks the current device controller for its parameters each
 * time the screen resumes. onCreate sets the layout before the two load steps, so the views exist
 * when runAfterLoad looks them up.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.KeyValue;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.device.callbacks.DialogDismissListener;
import app.hunting.listener.HuntSystemSetDialogClickListener;
import app.hunting.listener.SystemSetClickListener;
import app.callback3.CallbackRouter;

public class HuntSystemSetActivity extends BaseActivity {

    public static final int defaultIndex = 0;
    public ArrayList languageList;

    public DeviceParams deviceParams;

    public final Handler handler = new Handler(new ChimeMessageHandler(this, 25));

    public final HuntSystemSetDialogClickListener primaryCallback = new HuntSystemSetDialogClickListener(this, 0);
    public final HuntSystemSetDialogClickListener secondaryCallback = new HuntSystemSetDialogClickListener(this, 1);

    public final DialogDismissListener retryPolicy = new DialogDismissListener(5);

    @Override
    public final void onBeforeLoad() {
        // The list is rebuilt on every call, so it never keeps entries from an earlier load.
        languageList = new ArrayList();
        String[] languageValue = getResources().getStringArray(R.array.hunt_language_value);
        // The two resource arrays are paired by index, so the int array needs at least as many
        // entries as the string array or the loop throws ArrayIndexOutOfBoundsException. For
        // example, the third list entry joins the third name with the third number.
        int[] languageInt = getResources().getIntArray(R.array.hunt_language_value_index);
        for (int i = 0; i < languageValue.length; i++) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(languageValue[i]);
            keyValue.setValue(languageInt[i]);
            languageList.add(keyValue);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_hunting_system));
        // All five rows use one listener type, and the second argument, 0 to 4, is what tells them
        // apart, so changing these numbers changes which action each row runs.
        findViewById(R.id.rl_time_set).setOnClickListener(new SystemSetClickListener(this, 0));
        findViewById(R.id.rl_sound_set).setOnClickListener(new SystemSetClickListener(this, 1));
        findViewById(R.id.rl_langauge_set).setOnClickListener(new SystemSetClickListener(this, 2));
        findViewById(R.id.rl_def).setOnClickListener(new SystemSetClickListener(this, 3));
        findViewById(R.id.rl_clear_cache).setOnClickListener(new SystemSetClickListener(this, 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_system_set);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no controller the screen keeps whatever deviceParams it already holds, which is
        // null if nothing has set it yet.
        if (DeviceManager.getInstance().deviceController == null) {
            return;
        }
        DeviceManager.getInstance().deviceController.getDeviceParams(new CallbackRouter(this, 14));
    }
}
