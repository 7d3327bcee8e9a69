/*
 * Shows one lock user's details and serves as the hub for editing them. onCreate reads the user id
 * and camera info from the intent, chooses the palm-vein or fingerprint row by the camera's pvim
 * flag, and requests the details through DeviceManager. Each row opens a child screen with the
 * same extras bundle under request code 101. When a child returns RESULT_OK, onActivityResult
 * marks the result changed and requests the details again, and finish then passes RESULT_OK back
 * to the caller. Deleting goes through a confirmation dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.DeviceManager;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.json.JsonObjectWrapper;

/**
 * @Brief 门锁用户详情界面
 */
@Route(path = "/app/activity/setting/LockUserDetailActivity")
public class LockUserDetailActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_fingerprint)
    TextView tv_fingerprint;
    @BindView(R.id.rl_fingerprint)
    RelativeLayout rl_fingerprint;
    @BindView(R.id.tv_nfc)
    TextView tv_nfc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.rl_visit_time)
    RelativeLayout rl_visit_time;
    @BindView(R.id.rl_palm_vein)
    RelativeLayout rl_palm_vein;
    @BindView(R.id.tv_palm_vein)
    TextView tv_palm_vein;

    /**
     * Intent extras, passed as the argument bundle to every child screen; flags written into it in
     * onClick are never removed, so they also go with later launches from this screen.
     */
    public Bundle extras;
    /**
     * User id from the "id" extra; it stays 0 when the intent has no extras, and it is the value
     * getLockUserDetail sends.
     */
    public int userId;
    /**
     * Set once any child screen reports RESULT_OK and never cleared afterwards, so finish reports
     * a change even if later edits were cancelled.
     */
    public boolean resultChanged = false;

    @Override
    public final void runAfterLoad() {
        throw null;
    }

    @Override
    public final void finish() {
        // The caller sees RESULT_OK only when a child screen succeeded; otherwise the framework's
        // default RESULT_CANCELED stands.
        if (resultChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code for every child screen started in onClick, so a success from any
        // of them reloads the details.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            resultChanged = true;
            getLockUserDetail();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_user_detail);
        // The intent extras are read on every creation, so "id" and "cameraInfo" survive
        // recreation.
        extras = getIntent().getExtras();
        if (extras != null) {
            this.userId = extras.getInt("id");
            CameraInfo cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
            // Without camera info the method stops before choosing the row and before the detail
            // request, so nothing is loaded.
            if (cameraInfo == null) {
                return;
            }
            // A pvim of 1 shows the palm-vein row and hides the fingerprint row; any other value
            // does the reverse.
            if (cameraInfo.getPvim() == 1) {
                rl_palm_vein.setVisibility(View.VISIBLE);
                rl_fingerprint.setVisibility(View.GONE);
            } else {
                rl_palm_vein.setVisibility(View.GONE);
                rl_fingerprint.setVisibility(View.VISIBLE);
            }
            getLockUserDetail();
        }
    }

    @OnClick({R.id.rl_visit_time, R.id.rl_nick_name, R.id.rl_password, R.id.rl_fingerprint, R.id.tv_delete, R.id.rl_palm_vein})
    public void onClick(View view) {
        // Taps that isFastClick reports are dropped, so a quick double tap does not start the same
        // child screen twice.
        if (CommonUtils3.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_visit_time) {
            extras.putBoolean("isUpdateUser", true);
            CommonUtils3.navigateForResult("/app/activity/setting/LockVisitTimeActivity", extras, LockUserDetailActivity.this, 101);
        } else if (id == R.id.rl_nick_name) {
            CommonUtils3.navigateForResult("/app/activity/setting/LockUserInfoEditActivity", extras, LockUserDetailActivity.this, 101);
        } else if (id == R.id.rl_password) {
            extras.putBoolean("isUpdatePassword", true);
            CommonUtils3.navigateForResult("/app/activity/setting/LockUserPasswordActivity", extras, LockUserDetailActivity.this, 101);
        } else if (id == R.id.rl_fingerprint) {
            CommonUtils3.navigateForResult("/module_add_device/lock/FingerprintListActivity", extras, LockUserDetailActivity.this, 101);
        } else if (id == R.id.tv_delete) {
            // Delete only opens a cancellable message dialog; only the OK button's listener
            // receives this activity.
            CommonUtils2.createMessageDialog(this,
                    getString(R.string.alert_tips), getString(R.string.alert_delete),
                    getString(R.string.com_ok), new SettingDialogClickListener(this, 18),
                    getString(R.string.com_cancel), new DismissDialogClickListener(7),
                    true);
        } else if (id == R.id.rl_palm_vein) {
            CommonUtils3.navigateForResult("/module_add_device/lock/PalmVeinListActivity", extras, LockUserDetailActivity.this, 101);
        }
    }

    private void getLockUserDetail() {
        // The loading indicator is shown before the request goes out; the reply goes to the
        // callback built with this activity.
        setLoadingVisible(true);
        JsonObjectWrapper jsonObject = new JsonObjectWrapper();
        // The request body carries only the user id, e.g. {"id": 5} for user 5.
        jsonObject.put("id", userId);
        DeviceManager.getInstance().sendDeviceParams(jsonObject, new SettingCallbackDispatcher2(this, 15));
    }
}
