package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.cloudconfig.CloudConfigLoader;

import app.callback11.IotCloudManager;
import app.callback11.DeviceManager;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.util.ConfigUtils;

import org.json.JSONException;

/**
 * Shows the cloud IoT config and the user config. The loading dialog is shown before both requests
 * start.
 */
public class ViewIotActivity extends BaseActivity {

    @BindView(R.id.tv_cloud)
    public TextView tvCloud;

    @BindView(R.id.tv_iot_url)
    public TextView tvIotUrl;

    @BindView(R.id.tv_iot)
    public TextView tvIot;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_iot);
        ConfigUtils.setDefaultStatusBar(this);

        setLoadingVisible(true);

        // The local config version is sent with the fetch request.
        int ver = CloudConfigLoader
                .loadIotConfig(this).app.version;

        DeviceManager.getInstance().getUserAbility(ver
                , new ActivityApiCallback(ViewIotActivity.this, 7));

        IotCloudManager.getInstance().getUserConfig(String.valueOf(DeviceManager.getInstance().getUserInfo().getUserID())
                , new ActivityCallbackHandler(ViewIotActivity.this, 12));
    }

    /**
     * Pretty-prints JSON with a 4-space indent when the text starts with { or [. Text that fails
     * to parse, or starts with anything else, is returned as it is. Leading whitespace skips
     * formatting, and null text throws.
     */
    public static String formatJson(ViewIotActivity activity, String text) {
        try {
            if (text.startsWith("{")) {
                return new SafeJsonObject(text, 0)
                        .toString(4);
            } else if (text.startsWith("[")) {
                return new SafeJsonArray(text, 0)
                        .toString(4);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text;
    }
}
