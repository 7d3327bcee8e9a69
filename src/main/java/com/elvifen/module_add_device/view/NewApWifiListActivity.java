/*
 * Lists the Wi-Fi networks found through netConfigHelper and lets the user pick one and enter its
 * password. onCreate calls runAfterLoad. That method finds the views and calls onBeforeLoad, which
 * starts the helper's DeviceNetConfigNet and the first scan. It then attaches two adapters over
 * savedWifiItems and scanWifiItems. refreshWifiList splits wifiScanResults into networks with a
 * stored password and all the others. A delayed timeout message is queued on timeoutHandler and
 * cleared in onDestroy, where the helper's network config is also stopped.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.base.view.ClearEditText;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.DeviceWifiListBean;
import com.dormelin.utils.DeviceNetConfigNet;
import com.dormelin.weeye.view.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.CommonUtils2;
import app.core.GsonUtil;
import app.device.FileLogger;
import wifi.WifiPasswordStore;

public class NewApWifiListActivity extends BaseActivity {

    public static final int defaultCode = 0;
    public MultiTypeAdapter savedAdapter;
    public LinearLayout savedListContainer;
    public View savedListSection;
    public RecyclerView savedWifiList;
    public String selectedSsid;
    public MultiTypeAdapter scanAdapter;
    public LinearLayout scanListContainer;
    public RecyclerView scanWifiList;
    public TextView addButton;
    public MessageDialog noDeviceDialog;
    public LinearLayout noWifiContainer;
    public View noWantedWifiView;
    public View topAnchor;
    public LinearLayout wifiListContainer;
    public Bundle extras;
    public TextView failMessage;
    public MessageDialog progressDialog;
    public ClearEditText pwdEdit;
    public ImageView pwdToggleView;
    public com.google.firebase.messaging.o00Ooo_2 netConfigHelper;
    public WifiPasswordStore pwdStore;
    public boolean scanning = false;
    public List<DeviceWifiListBean> wifiScanResults = new ArrayList<>();
    public final ArrayList<DeviceWifiListBean> savedWifiItems = new ArrayList<>();
    public final ArrayList<DeviceWifiListBean> scanWifiItems = new ArrayList<>();
    /**
     * startScan resets this to 30, which matches the 30000 ms delay of the timeout message.
     */
    public int timeoutSeconds = 30;
    public int maxRetries = 2;
    /**
     * Field initializers run in declaration order, so retryCount starts at maxRetries, which is 2.
     */
    public int retryCount = this.maxRetries;
    public boolean pendingFlag = false;
    /**
     * Messages posted here, including the scan timeout, are handled by ActivityMessageHandler
     * index 8.
     */
    public final Handler timeoutHandler = new Handler(new ActivityMessageHandler(this, 8));
    public final DialogSettingsClickListener scanCallback = new DialogSettingsClickListener(this, 1);
    public final DialogDismissClickListener dismissListener = new DialogDismissClickListener(13);

    @Override
    public final void onBeforeLoad() {
        // The launch intent must carry extras, because getSerializable is called on this bundle
        // with no null check.
        this.extras = getIntent().getExtras();
        this.netConfigHelper = new com.google.firebase.messaging.o00Ooo_2(this);
        ((DeviceNetConfigNet) this.netConfigHelper.OoooOoO).start();
        GetScanCodeDeviceStatus scanDeviceStatus = (GetScanCodeDeviceStatus) this.extras.getSerializable("SCAN_DEVICE_STATUS");
        this.pwdStore = new WifiPasswordStore(this);
        // The scan starts here, before runAfterLoad has created the adapters. On the first pass
        // wifiScanResults is still empty, so refreshWifiList only toggles the containers and
        // returns before it touches either adapter.
        startScan();
    }

    public final void startScan() {
        // Without a helper nothing can be scanned, so the current list is left unchanged.
        if (this.netConfigHelper == null) {
            return;
        }
        this.timeoutSeconds = 30;
        // When OoooOOo() is true, a new scan starts with a cleared list and the loading view.
        // Otherwise the existing results are redisplayed.
        if (this.netConfigHelper.OoooOOo()) {
            setLoadingVisible(true);
            this.wifiScanResults = new ArrayList<>();
            // The timeout is queued before the scan starts, so it still fires if WifiListCallback2
            // index 0 never reports back.
            this.timeoutHandler.sendEmptyMessageDelayed(4352, 30000L);
            this.netConfigHelper.OooOoo(new WifiListCallback2(this, 0));
        } else {
            refreshWifiList();
        }
    }

    public final void refreshWifiList() {
        // A null or empty result hides the list (8 is GONE) and shows the no-Wi-Fi view (0 is
        // VISIBLE).
        if (this.wifiScanResults == null || this.wifiScanResults.size() <= 0) {
            this.wifiListContainer.setVisibility(8);
            this.noWifiContainer.setVisibility(0);
            return;
        }
        List<DeviceWifiListBean> list = this.wifiScanResults;
        // The list goes through the static OooOo00 before it is split.
        com.google.firebase.messaging.o00Ooo_2.OooOo00(list);
        this.wifiScanResults = list;
        this.wifiListContainer.setVisibility(0);
        this.noWifiContainer.setVisibility(8);
        // Both lists are cleared first, so repeated refreshes do not pile up entries. They are
        // final and refilled in place because the adapters were built with these same list
        // objects.
        this.savedWifiItems.clear();
        this.scanWifiItems.clear();
        // Example: for scan results A, B and C where only B has a stored non-empty password,
        // savedWifiItems becomes [B] and scanWifiItems becomes [A, C], so both sections are shown.
        for (int i = 0; i < this.wifiScanResults.size(); i++) {
            String password = this.pwdStore.getPassword(this.wifiScanResults.get(i).getS());
            if (password != null && !password.isEmpty()) {
                this.savedWifiItems.add(this.wifiScanResults.get(i));
            } else {
                this.scanWifiItems.add(this.wifiScanResults.get(i));
            }
        }
        FileLogger.logWarn("tag", "--->ap---11----" + GsonUtil.toJson(this.savedWifiItems));
        FileLogger.logWarn("tag", "--->ap---12----" + GsonUtil.toJson(this.scanWifiItems));
        // The saved section has both a container and a separate divider view, and the two are
        // shown or hidden together.
        if (this.savedWifiItems != null && this.savedWifiItems.size() > 0) {
            this.savedAdapter.notifyDataSetChanged();
            this.savedListContainer.setVisibility(0);
            this.savedListSection.setVisibility(0);
        } else {
            this.savedListContainer.setVisibility(8);
            this.savedListSection.setVisibility(8);
        }
        if (this.scanWifiItems != null && this.scanWifiItems.size() > 0) {
            this.scanAdapter.notifyDataSetChanged();
            this.scanListContainer.setVisibility(0);
        } else {
            this.scanListContainer.setVisibility(8);
        }
    }

    public final void showPasswordPopup(String wifiName) {
        // The chosen SSID is kept in a field, because the confirm listener is built without it.
        this.selectedSsid = wifiName;
        View contentView = LayoutInflater.from(this).inflate(R.layout.wifi_pop, null, false);
        // The two -1 values are MATCH_PARENT, so the popup covers the screen below topAnchor.
        PopupWindow popupWindow = new PopupWindow(contentView, -1, -1);
        TextView ssidText = (TextView) contentView.findViewById(R.id.tv_title);
        TextView cancelButton = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView confirmButton = (TextView) contentView.findViewById(R.id.tv_join);
        this.pwdEdit = (ClearEditText) contentView.findViewById(R.id.pwd_et);
        this.pwdToggleView = (ImageView) contentView.findViewById(R.id.tv_pwd_chk);
        // The popup always opens with the password shown in plain text. A stored password, when
        // one exists, is filled in after that.
        setPasswordVisible(true);
        String password = this.pwdStore.getPassword(wifiName);
        ssidText.setText(String.format(Locale.CHINA, getString(R.string.com_set_wifi_pwd), wifiName));
        if (password != null && !password.isEmpty()) {
            this.pwdEdit.setText(password);
        }
        this.pwdToggleView.setOnClickListener(new ApWifiListClickListener(this, 3));
        cancelButton.setOnClickListener(new MultiActionClickListener(popupWindow, 6));
        confirmButton.setOnClickListener(new ApWifiListClickListener(this, 4));
        this.pwdEdit.addTextChangedListener(new SetupTextWatcher(this, 2));
        // The popup must be focusable, or the password field cannot receive keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(this.topAnchor);
    }

    @Override
    public final void runAfterLoad() {
        setWhiteToolbar();
        setTitle2(getString(R.string.com_choose_wifi));
        // The views have to be found before onBeforeLoad, because startScan can reach
        // refreshWifiList, which changes wifiListContainer and noWifiContainer.
        this.wifiListContainer = (LinearLayout) findViewById(R.id.ll_wifi_list);
        this.savedListContainer = (LinearLayout) findViewById(R.id.ll_save_list);
        this.savedWifiList = (RecyclerView) findViewById(R.id.rv_save_list);
        this.savedListSection = findViewById(R.id.v_list);
        this.scanListContainer = (LinearLayout) findViewById(R.id.ll_list);
        this.scanWifiList = (RecyclerView) findViewById(R.id.rv_list);
        this.noWifiContainer = (LinearLayout) findViewById(R.id.ll_no_wifi_list);
        this.addButton = (TextView) findViewById(R.id.tv_add);
        this.failMessage = (TextView) findViewById(R.id.tv_fail_msg);
        this.topAnchor = findViewById(R.id.v_top);
        this.noWantedWifiView = findViewById(R.id.tv_no_wanted_wifi);
        onBeforeLoad();
        androidx.core.provider.OooO0o_2.OooOoO0(this.savedWifiList);
        this.scanWifiList.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters use the same row layout and the value 7 and differ only in their list.
        // Click listeners 1 and 2 tell the saved list apart from the scan list.
        this.savedAdapter = new MultiTypeAdapter(R.layout.get_device_wifi_list_item, 7, this.savedWifiItems);
        this.scanAdapter = new MultiTypeAdapter(R.layout.get_device_wifi_list_item, 7, this.scanWifiItems);
        this.savedWifiList.setAdapter(this.savedAdapter);
        this.scanWifiList.setAdapter(this.scanAdapter);
        this.savedAdapter.clickListener = new WifiListCallback2(this, 1);
        this.scanAdapter.clickListener = new WifiListCallback2(this, 2);
        ivSubmit.setVisibility(0);
        ivSubmit.setImageResource(R.drawable.ic_black_reset);
        // The inherited toolbar button is turned into a reset button that is handled by
        // ApWifiListClickListener index 0.
        ivSubmit.setOnClickListener(new ApWifiListClickListener(this, 0));
        this.addButton.setOnClickListener(new ApWifiListClickListener(this, 1));
        this.noWantedWifiView.setOnClickListener(new ApWifiListClickListener(this, 2));
    }

    public final String getPassword() {
        // pwdEdit is only assigned when showPasswordPopup runs, so this must not be called before
        // the popup has been shown.
        return this.pwdEdit.getText().toString();
    }

    public final void showNoDeviceDialog() {
        // This returns early while the activity is finishing. The dialog is created once and
        // reused on later calls.
        if (isFinishing()) {
            return;
        }
        if (this.noDeviceDialog == null) {
            this.noDeviceDialog = CommonUtils2.createMessageDialog(this, getString(R.string.alert_device_not_found), getString(R.string.alert_null_search), getString(R.string.com_cancel), new DismissDialogListener(14), getString(R.string.add_try_again), new DismissDialogListener(15), false);
        }
        this.noDeviceDialog.show();
    }

    public final void setPasswordVisible(boolean visible) {
        // The current visibility is kept as a Boolean tag on the toggle view.
        this.pwdToggleView.setTag(Boolean.valueOf(visible));
        if (!visible) {
            this.pwdToggleView.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_sercert);
            // 129 is text plus password variation, which hides the characters; 145 is text plus
            // visible password. The cursor is moved to the end again because changing the input
            // type resets it.
            this.pwdEdit.setInputType(129);
            Editable text = this.pwdEdit.getText();
            Selection.setSelection(text, text.length());
            return;
        }
        this.pwdEdit.setInputType(145);
        Editable text = this.pwdEdit.getText();
        Selection.setSelection(text, text.length());
        this.pwdToggleView.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_see);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 35 && resultCode == -1) {
            setResult(-1, data);
            finish();
        }
        // Any RESULT_OK result, whatever its request code, is passed to the caller and closes this
        // screen.
        if (resultCode == -1) {
            setResult(-1, data);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ap_wifi_list);
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        // Removing the pending messages stops the scan timeout from running after the activity is
        // destroyed.
        this.timeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (this.netConfigHelper != null) {
            ((DeviceNetConfigNet) this.netConfigHelper.OoooOoO).stop();
        }
    }
}
