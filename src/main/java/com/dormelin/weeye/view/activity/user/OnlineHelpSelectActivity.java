/*
 * Lets the user pick the device that an online help request concerns, either by checking cameras
 * in a horizontal list or by typing a serial number. On load it shows the loading state and starts
 * a device info fetch answered by ActivityCallbackHandler. The tv_done tap resolves a serial and
 * type and passes them to checkAndOpenFeedback. That method opens ProblemFeedBackListActivity
 * directly, or first runs the customer-choose request when the cloud config supports customer
 * service.
 */
package com.dormelin.weeye.view.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity;
import com.dormelin.weeye.view.adapter.SquareCameraAdapter;

import app.callback11.DeviceManager2;
import app.callback11.UserRequestManager;
import app.devicesetup.adapter.CommonHelper;
import app.text2.MiscUtils;
import app.util.ConfigUtils;
import app.util.DismissClickListener;

import java.util.ArrayList;

public class OnlineHelpSelectActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edt_sn)
    EditText edtSn;
    @BindView(R.id.tv_sn_picture)
    TextView tvSnPicture;
    @BindView(R.id.tv_done)
    TextView tvDone;

    public LinearLayout llMyDevice;
    public SquareCameraAdapter deviceAdapter;

    /**
     * runAfterLoad hands this same list object to the adapter as cameras, so entries added here
     * are what the list shows and what tv_done scans.
     */
    public final ArrayList deviceList = new ArrayList();

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.user_online_title));
        llMyDevice = (LinearLayout) findViewById(R.id.ll_my_device);
        SquareCameraAdapter squareCameraAdapter = new SquareCameraAdapter();
        new ArrayList();
        squareCameraAdapter.type = -1;
        squareCameraAdapter.activity = this;
        squareCameraAdapter.cameras = deviceList;
        deviceAdapter = squareCameraAdapter;
        // Orientation 0 is horizontal and not reversed, so the cameras scroll sideways.
        LinearLayoutManager layoutManage = new LinearLayoutManager(this, 0, false);
        recyclerView.setLayoutManager(layoutManage);
        recyclerView.setAdapter(deviceAdapter);
        setLoadingVisible(true);
        // Loading is switched on before the fetch; ActivityCallbackHandler with index 5 receives
        // the result.
        DeviceManager2.getInstance().fetchDeviceInfo(new ActivityCallbackHandler(this, 5));
    }

    public final void checkAndOpenFeedback(String sn, String cloudType) {
        // 不支持客服选型时，直接跳转反馈界面
        if (!CloudConfigLoader.isCustomerServiceSupported(this)) {
            openFeedbackList(sn, cloudType);
            return;
        }
        // Loading is shown while the customer-choose request runs; OnlineHelpChooseCallback with
        // index 9 gets this activity, sn and cloudType.
        setLoadingVisible(true);
        DeviceManager2 deviceManager = DeviceManager2.getInstance();
        OnlineHelpChooseCallback apiCallback = new OnlineHelpChooseCallback(this, sn, cloudType, 9);
        deviceManager.getClass();
        UserRequestManager.getInstance().getClass();
        UserRequestManager.requestCustomerChoose(deviceManager, sn, cloudType, false, apiCallback);
    }

    /**
     * Disabling also clears the text, so an earlier entry cannot be read back as the typed serial
     * on tv_done.
     */
    public final void setSnInputEnabled(boolean enabled) {
        edtSn.setEnabled(enabled);
        if (!enabled) {
            edtSn.setText("");
        }
    }

    public final void openFeedbackList(String sn, String cloudType) {
        Intent intent = new Intent(this, ProblemFeedBackListActivity.class);
        // The serial goes in as snNum and the type as KEY_CUS_TP, merged with a fixed
        // KEY_CUS_CLOUDTYPE of 1.
        Bundle bundle = CommonHelper.createBundle("snNum", sn, "KEY_CUS_TP", cloudType);
        intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_help_select);
        // bind must follow setContentView and precede runAfterLoad, which uses the bound
        // recyclerView.
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        runAfterLoad();
    }

    @OnClick({R.id.tv_sn_picture, R.id.tv_done})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_sn_picture) {
            // Shows a picture dialog for the serial number; tapping the image dismisses it through
            // DismissClickListener.
            final Dialog dialog = new Dialog(this, R.style.PPSDialog);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_image, null);
            dialog.setContentView(inflate);
            dialog.show();
            ((ImageView) inflate.findViewById(R.id.img_sn)).setOnClickListener(new DismissClickListener(dialog));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Gravity 17 is CENTER, width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, with a
            // y offset of 40 pixels.
            layoutParams.gravity = 17;
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.y = 40;
            window.setAttributes(layoutParams);
        } else if (id == R.id.tv_done) {
            // Checked cameras are joined as a comma-terminated string, so serials A1 and B2 give
            // "A1,B2,", which then goes through MiscUtils.substringTrimmed(1, 0, ...).
            String snKey = "";
            ArrayList list = deviceAdapter.cameras;
            if (list != null && list.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    CameraInfo dentry = (CameraInfo) list.get(i);
                    if (dentry.isCheck()) {
                        sb.append(dentry.getSnNum());
                        sb.append(",");
                    }
                }
                String selectedNums = sb.toString();
                if (!TextUtils.isEmpty(selectedNums)) {
                    snKey = MiscUtils.substringTrimmed(1, 0, selectedNums);
                }
            }
            String snInput = androidx.core.provider.OooO0o_2.OooO(edtSn);
            // A checked selection wins over typed text; the text in edtSn is used only when the
            // joined selection is empty.
            if (TextUtils.isEmpty(snKey)) {
                if (!TextUtils.isEmpty(snInput)) {
                    snKey = snInput;
                } else {
                    snKey = "";
                }
            }
            // With nothing checked and nothing typed, the empty-content toast is shown and no
            // request starts.
            if (TextUtils.isEmpty(snKey)) {
                showToast(R.string.toast_null_content);
                return;
            }
            ArrayList devices = deviceList;
            // The first device in order that is checked, or whose serial or name equals snKey,
            // supplies both the serial and the type. Typing a device's name, for example, submits
            // that device's real serial.
            for (int k = 0; k < devices.size(); k++) {
                BaseDeviceInfo cameraInfo = (BaseDeviceInfo) devices.get(k);
                if (cameraInfo.isCheck()) {
                    checkAndOpenFeedback(cameraInfo.getSnNum(), cameraInfo.getTp());
                    return;
                } else if (cameraInfo.getSnNum().equals(snKey)) {
                    checkAndOpenFeedback(cameraInfo.getSnNum(), cameraInfo.getTp());
                    return;
                } else if (cameraInfo.getDeviceName().equals(snKey)) {
                    checkAndOpenFeedback(cameraInfo.getSnNum(), cameraInfo.getTp());
                    return;
                }
            }
            // When no device matches, snKey itself is sent as the serial with an empty type.
            checkAndOpenFeedback(snKey, "");
        }
    }
}
