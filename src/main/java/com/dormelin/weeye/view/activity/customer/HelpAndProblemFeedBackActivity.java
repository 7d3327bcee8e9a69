/*
 * Help and feedback screen that shows deviceList in a horizontal strip, shows topic rows, and
 * opens help pages in CommonWebViewActivity. onCreate inflates the layout, binds ivSubmit and
 * calls runAfterLoad. runAfterLoad finds the rows, sets up the adapter, starts a device fetch
 * through DeviceManager behind a loading indicator, and gives each row a listener. openDeviceHelp
 * picks a help page by the device type id, and buildHelpUrl builds that page's address from
 * ApiConfig.userId, the app language code and a page number.
 */
package com.dormelin.weeye.view.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.adapter.HelpCameraSelectAdapter;

import java.util.ArrayList;

import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.text2.MiscUtils;
import app.callback11.AppConfig2;
import api.config.ApiConfig;
import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;
import dispatch6.EnableCallback;
import app.dispatch6.CallbackDispatcher2;
import app.baby.ClickDispatcher;
import app.feedback.HelpAndProblemClickListener;

public class HelpAndProblemFeedBackActivity extends BaseActivity {

    /**
     * Bound by the ViewBinding class; every other view here is found by findViewById in
     * runAfterLoad.
     */
    @BindView(R.id.iv_submit)
    public ImageView ivSubmit;
    public LinearLayout payLayout;
    public LinearLayout pcLayout;
    public LinearLayout doorbellLayout;
    public LinearLayout batteryCameraLayout;
    public LinearLayout fourGCameraLayout;
    public LinearLayout babyCameraLayout;
    public LinearLayout appFunctionLayout;
    public LinearLayout accountLayout;
    public HelpCameraSelectAdapter adapter;

    public LinearLayout cameraLayout;
    public RecyclerView recyclerView;

    public LinearLayout myDeviceLayout;

    /**
     * Backing list handed to HelpCameraSelectAdapter; the adapter is built on this same instance.
     */
    public final ArrayList deviceList = new ArrayList();

    public static final int extensionImage = 0;

    /**
     * Opens the help page for one device, choosing page number and title by type id: 4 or 6 go to
     * the doorbell page 2, 5 to the battery camera page 3, 7 or 18 to the 4G page 6, and any other
     * id to the camera title with page 3 or 1.
     */
    public final void openDeviceHelp(BaseDeviceInfo info) {
        int devTypeID = info.getDevTypeID();
        if (devTypeID == 4 || devTypeID == 6) {
            CommonWebViewActivity.startFeedbackWebView(this, buildHelpUrl(2), getResources().getString(R.string.com_doorbell), info.getSnNum(), info.getTp(), info.getDeviceName());
            return;
        }
        if (devTypeID == 5) {
            CommonWebViewActivity.startFeedbackWebView(this, buildHelpUrl(3), getResources().getString(R.string.com_battery_camera), info.getSnNum(), info.getTp(), info.getDeviceName());
            return;
        }
        // 4G devices get a hand-built bundle. Besides file name, title, type, show type, serial,
        // tp and name, it sets WEBVIEW_FIXED and is4G to true.
        if (devTypeID == 7 || devTypeID == 18) {
            String strBuildHelpUrl = buildHelpUrl(6);
            String string = getResources().getString(R.string.add_4g);
            String snNum = info.getSnNum();
            String tp = info.getTp();
            String deviceName = info.getDeviceName();
            Bundle bundle = CommonHelper.createBundle("WEBVIEW_FILENAME", strBuildHelpUrl, "WEBVIEW_TITLE", string);
            bundle.putInt("WEBVIEW_TYPE", 1);
            bundle.putInt("WEBVIEW_SHOW_TYPE", 1);
            bundle.putString("WEBVIEW_SN", snNum);
            bundle.putString("WEBVIEW_TP", tp);
            bundle.putString("WEBVIEW_NAME", deviceName);
            bundle.putBoolean("WEBVIEW_FIXED", true);
            bundle.putBoolean("is4G", true);
            Intent intent = new Intent(this, (Class<?>) CommonWebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }
        DeviceManager orCreate = DeviceManager.getInstance();
        // Any type id not matched above must come with a CameraInfo instance, because otherwise
        // this cast throws ClassCastException.
        CameraInfo cameraInfo = (CameraInfo) info;
        orCreate.getClass();
        // Battery-powered cameras share page 3 with the battery camera type; all other cameras get
        // page 1.
        CommonWebViewActivity.startFeedbackWebView(this, CameraInfoUtils.isPowerDevice(cameraInfo) ? buildHelpUrl(3) : buildHelpUrl(1), getResources().getString(R.string.com_camera), info.getSnNum(), info.getTp(), info.getDeviceName());
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_problem_feed_back);
        ConfigUtils.setDefaultStatusBar(this);
        ButterKnife.bind(this);
        setTitle2(getString(R.string.user_help_feedback));
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        myDeviceLayout = (LinearLayout) findViewById(R.id.ll_my_device);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayout helpLayout = (LinearLayout) findViewById(R.id.ll_help);
        cameraLayout = (LinearLayout) findViewById(R.id.tv_camera);
        doorbellLayout = (LinearLayout) findViewById(R.id.tv_doorbell);
        batteryCameraLayout = (LinearLayout) findViewById(R.id.tv_battery_camera);
        fourGCameraLayout = (LinearLayout) findViewById(R.id.tv_4g_camera);
        babyCameraLayout = (LinearLayout) findViewById(R.id.tv_baby_camera);
        appFunctionLayout = (LinearLayout) findViewById(R.id.tv_app_function);
        accountLayout = (LinearLayout) findViewById(R.id.tv_account);
        payLayout = (LinearLayout) findViewById(R.id.tv_pay);
        pcLayout = (LinearLayout) findViewById(R.id.tv_pc);

        HelpCameraSelectAdapter helpCameraSelectAdapter = new HelpCameraSelectAdapter(this, deviceList);
        adapter = helpCameraSelectAdapter;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        recyclerView.setAdapter(helpCameraSelectAdapter);
        // The loading indicator is turned on before the fetch starts. The fetch result goes to
        // CallbackDispatcher2, built with this activity and 26.
        setLoadingVisible(true);

        DeviceManager.getInstance().fetchDeviceInfo(new CallbackDispatcher2(this, 26));

        // A device picked in the strip is passed to EnableCallback, built with this activity and
        // 19.
        adapter.selectListener = new EnableCallback(this, 19);
        // Each topic row gets a HelpAndProblemClickListener with its own index: 0 feedback, 1
        // camera, 2 doorbell, 3 battery, 4 4G, 5 app function, 6 account, 7 pay, 8 PC. The baby
        // camera row uses ClickDispatcher instead.
        cameraLayout.setOnClickListener(new HelpAndProblemClickListener(this, 1));
        doorbellLayout.setOnClickListener(new HelpAndProblemClickListener(this, 2));
        batteryCameraLayout.setOnClickListener(new HelpAndProblemClickListener(this, 3));
        fourGCameraLayout.setOnClickListener(new HelpAndProblemClickListener(this, 4));
        babyCameraLayout.setOnClickListener(new ClickDispatcher(this, 2));
        appFunctionLayout.setOnClickListener(new HelpAndProblemClickListener(this, 5));
        accountLayout.setOnClickListener(new HelpAndProblemClickListener(this, 6));
        payLayout.setOnClickListener(new HelpAndProblemClickListener(this, 7));
        findViewById(R.id.tv_feedback).setOnClickListener(new HelpAndProblemClickListener(this, 0));

        // The PC row is shown and wired only when ConfigUtils.isRegionTest is true and the layout
        // contains the view, because findViewById returns null when the id is absent.
        if (ConfigUtils.isRegionTest()) {
            LinearLayout linearLayout = pcLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
                pcLayout.setOnClickListener(new HelpAndProblemClickListener(this, 8));
            }
        }
    }

    /**
     * Returns the page address for page number i. MiscUtils.appendStringInt appends the
     * ".html?sourceApp=8" text and i to the prefix built below.
     */
    public final String buildHelpUrl(int i) {
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
        // The language code comes from CommonUtils2 for this context, so each app language gets
        // its own page folder.
        String language = CommonUtils2.getAppLanguageCode(this);
        StringBuilder sb = new StringBuilder();
        // Help pages live under <base>/help/<language>/
        androidx.core.provider.OooO0o_2.OooOoo(sb, ApiConfig.userId, "/help/", language, "/");
        return MiscUtils.appendStringInt(sb, ".html?sourceApp=8", i);
    }
}
