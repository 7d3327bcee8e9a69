package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.json.JSONException;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.OnvifIpConfigBean;

import java.util.List;

import app.callback11.DeviceManager;
import app.json.SafeJsonObject;

/**
 * ONVIF network mode of the device. Opened without a "type" extra it lists the two interfaces
 * (type 1 and 2), each opening this page again with its type; opened with a type it shows that
 * interface's mode: 1 takes the address automatically, 2 uses the fixed address typed into the
 * twelve octet fields (ip, mask, gateway).
 */
public class OnvifNetModeActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    /** The interface this page edits (1 or 2); 0 is the interface list. */
    public int type;
    /** The selected mode: 1 automatic, 2 fixed address. */
    public int currentMode = 1;

    public EditText ip1Edit;
    public EditText ip2Edit;
    public EditText ip3Edit;
    public EditText ip4Edit;
    public EditText mask1Edit;
    public EditText mask2Edit;
    public EditText mask3Edit;
    public EditText mask4Edit;
    public EditText gateway1Edit;
    public EditText gateway2Edit;
    public EditText gateway3Edit;
    public EditText gateway4Edit;
    public ImageView autoModeIcon;
    public ImageView staticModeIcon;
    public View staticLayout;
    public TextView nextButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onvif_net_mode);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type", 0);
        }
        setTitle2(getString(R.string.com_onvif_network_mode));
        View typeList = findViewById(R.id.layout_net_type);
        View modeLayout = findViewById(R.id.layout_net_mode);
        if (type == 0) {
            typeList.setVisibility(View.VISIBLE);
            modeLayout.setVisibility(View.GONE);
            findViewById(R.id.rl_net_type_1).setOnClickListener(new OnvifNetModeClickListener(this, 0));
            findViewById(R.id.rl_net_type_2).setOnClickListener(new OnvifNetModeClickListener(this, 1));
            return;
        }
        typeList.setVisibility(View.GONE);
        modeLayout.setVisibility(View.VISIBLE);
        autoModeIcon = findViewById(R.id.iv_mode_auto);
        staticModeIcon = findViewById(R.id.iv_mode_static);
        staticLayout = findViewById(R.id.layout_static_ip);
        nextButton = findViewById(R.id.tv_next);
        ip1Edit = findViewById(R.id.et_ip_1);
        ip2Edit = findViewById(R.id.et_ip_2);
        ip3Edit = findViewById(R.id.et_ip_3);
        ip4Edit = findViewById(R.id.et_ip_4);
        mask1Edit = findViewById(R.id.et_mask_1);
        mask2Edit = findViewById(R.id.et_mask_2);
        mask3Edit = findViewById(R.id.et_mask_3);
        mask4Edit = findViewById(R.id.et_mask_4);
        gateway1Edit = findViewById(R.id.et_gateway_1);
        gateway2Edit = findViewById(R.id.et_gateway_2);
        gateway3Edit = findViewById(R.id.et_gateway_3);
        gateway4Edit = findViewById(R.id.et_gateway_4);
        findViewById(R.id.rl_mode_auto).setOnClickListener(new OnvifNetModeClickListener(this, 2));
        findViewById(R.id.rl_mode_static).setOnClickListener(new OnvifNetModeClickListener(this, 3));
        nextButton.setOnClickListener(new OnvifNetModeClickListener(this, 4));
        // The watcher of segment k clamps field k + 2 and moves on to the next one; any other index
        // (here 11) watches the first ip field.
        ip1Edit.addTextChangedListener(new IpSegmentTextWatcher(this, 11));
        EditText[] fields = {ip2Edit, ip3Edit, ip4Edit, mask1Edit, mask2Edit, mask3Edit, mask4Edit,
                gateway1Edit, gateway2Edit, gateway3Edit, gateway4Edit};
        for (int i = 0; i < fields.length; i++) {
            fields[i].addTextChangedListener(new IpSegmentTextWatcher(this, i));
        }
        setMode(1);
        DeviceManager.getInstance().getOnvifIpConfig(new OnvifNetModeCallback(this));
    }

    public static boolean isBlank(EditText editText) {
        return editText == null || TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static String readText(OnvifNetModeActivity activity, EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Sends the interface's mode (and, for mode 2, its address) to the device; the result comes
     * back to OnvifNetModeCallback, which toasts it.
     */
    public static void sendIpConfig(OnvifNetModeActivity activity, OnvifIpConfigBean configBean) {
        activity.setLoadingVisible(true);
        DeviceManager.getInstance().setOnvifIpConfig(new Gson().toJson(configBean), new OnvifNetModeCallback(activity));
    }

    /**
     * Marks the chosen mode and shows the address fields only for mode 2.
     */
    public final void setMode(int mode) {
        currentMode = mode;
        autoModeIcon.setImageResource(mode == 1 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
        staticModeIcon.setImageResource(mode == 2 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
        staticLayout.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        updateNextButton();
    }

    /**
     * The confirm button is usable in mode 2 only once every octet field is filled.
     */
    public final void updateNextButton() {
        if (nextButton == null) {
            return;
        }
        boolean filled = true;
        EditText[] fields = {ip1Edit, ip2Edit, ip3Edit, ip4Edit, mask1Edit, mask2Edit, mask3Edit, mask4Edit,
                gateway1Edit, gateway2Edit, gateway3Edit, gateway4Edit};
        for (EditText field : fields) {
            if (isBlank(field)) {
                filled = false;
                break;
            }
        }
        nextButton.setEnabled(currentMode != 2 || filled);
    }

    /**
     * Fills the page from the device's config list (a JSON array of OnvifIpConfigBean): the entry
     * of this page's type gives the mode and, for mode 2, the addresses.
     */
    public final void loadConfigs(String data) {
        if (type == 0 || TextUtils.isEmpty(data)) {
            return;
        }
        String list = data.trim();
        // The device answers with its config object; the list is the value of key 333.
        if (list.startsWith("{")) {
            try {
                list = new SafeJsonObject(list, 0).optString("333");
            } catch (JSONException e) {
                return;
            }
        }
        if (TextUtils.isEmpty(list)) {
            return;
        }
        List<OnvifIpConfigBean> configs = new Gson().fromJson(list, new OnvifIpConfigListType().getType());
        if (configs == null) {
            return;
        }
        for (OnvifIpConfigBean bean : configs) {
            if (bean.getType() != type) {
                continue;
            }
            fillOctets(bean.getIp(), ip1Edit, ip2Edit, ip3Edit, ip4Edit);
            fillOctets(bean.getMask(), mask1Edit, mask2Edit, mask3Edit, mask4Edit);
            fillOctets(bean.getGw(), gateway1Edit, gateway2Edit, gateway3Edit, gateway4Edit);
            setMode(bean.getMode() == 2 ? 2 : 1);
            return;
        }
    }

    private static void fillOctets(String address, EditText... fields) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        String[] parts = address.split("\\.");
        for (int i = 0; i < fields.length && i < parts.length; i++) {
            fields[i].setText(parts[i]);
        }
    }
}
