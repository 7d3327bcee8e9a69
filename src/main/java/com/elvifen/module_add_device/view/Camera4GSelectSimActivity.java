/*
 * Lets the user pick which SIM of a 4G camera to configure. runAfterLoad reads the APN info list
 * from the "apnInfoList" extra, labels the first two SIM rows and marks the bound ones, then
 * attaches a listener per row with index 0 or 1. onSimSelected writes the chosen entry and SIM
 * index into the bundle and opens the next screen. That screen depends on whether the SIM is
 * bound, needs a PIN or already has APNs.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.GetApnInfoBean;

import java.io.Serializable;
import java.util.List;

import app.core.GsonUtil;

import app.device.FileLogger;

public class Camera4GSelectSimActivity extends BaseActivity {
    public List<GetApnInfoBean> apnList;
    public RelativeLayout layoutSimOur;
    public RelativeLayout layoutSimOther;
    /**
     * runAfterLoad sets this to the last list entry; onSimSelected then replaces or clears it.
     */
    public GetApnInfoBean selectedApn;
    public TextView sim1Text;
    public TextView sim2Text;

    public static void onSimSelected(Camera4GSelectSimActivity camera4GSelectSimActivity, Bundle bundle, int i) {
        List<GetApnInfoBean> list = camera4GSelectSimActivity.apnList;
        // An index past the end takes the else branch; for example, index 1 with a one-entry list.
        if (list != null && list.size() > i) {
            GetApnInfoBean getApnInfoBean = camera4GSelectSimActivity.apnList.get(i);
            camera4GSelectSimActivity.selectedApn = getApnInfoBean;
            FileLogger.logWarn("ble---single---", "" + getApnInfoBean.isSingleApn());
            bundle.putSerializable("apnInfo", camera4GSelectSimActivity.selectedApn);
        } else {
            camera4GSelectSimActivity.selectedApn = null;
            // Removing the key stops an entry put by an earlier call on the same bundle from being
            // passed on.
            bundle.remove("apnInfo");
        }
        bundle.putInt("SIM_INDEX", i);
        // If the list had no entry at i, selectedApn is cleared, so manual APN input follows.
        if (camera4GSelectSimActivity.selectedApn != null) {
            // The checks run in order: bound SIM, then PIN, then APN list. A bound SIM therefore
            // goes to SmartWiFiActivity even if it also needs a PIN, and it carries the first APN
            // as "currentapnInfo" when one exists.
            if (camera4GSelectSimActivity.selectedApn.isBindSim()) {
                if (camera4GSelectSimActivity.selectedApn.getApnsList() != null && camera4GSelectSimActivity.selectedApn.getApnsList().size() > 0) {
                    bundle.putSerializable("currentapnInfo", (Serializable) camera4GSelectSimActivity.selectedApn.getApnsList().get(0));
                }
                camera4GSelectSimActivity.startActivityWithBundle(SmartWiFiActivity.class, bundle);
            } else if (camera4GSelectSimActivity.selectedApn.isPin()) {
                camera4GSelectSimActivity.startActivityWithBundle(DealPinActivity.class, bundle);
            } else if (camera4GSelectSimActivity.selectedApn.getApnsList() == null || camera4GSelectSimActivity.selectedApn.getApnsList().size() == 0) {
                bundle.putBoolean("isapnInfo", true);
                camera4GSelectSimActivity.startActivityWithBundle(ApnInfoActivity.class, bundle);
            } else {
                camera4GSelectSimActivity.startActivityWithBundle(ApnInfoSelectActivity.class, bundle);
            }
        } else {
            bundle.putBoolean("isapnInfo", true);
            camera4GSelectSimActivity.startActivityWithBundle(ApnInfoActivity.class, bundle);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_select_sim2));
        this.layoutSimOur = (RelativeLayout) findViewById(R.id.layout_sim_our);
        this.layoutSimOther = (RelativeLayout) findViewById(R.id.layout_sim_other);
        this.sim1Text = (TextView) findViewById(R.id.tv_sim1);
        this.sim2Text = (TextView) findViewById(R.id.tv_sim2);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras. A missing key gives a null list, and both labels
        // keep their layout text.
        this.apnList = (List) extras.getSerializable("apnInfoList");
        FileLogger.logDebug("sim---", GsonUtil.toJson(this.apnList));
        List<GetApnInfoBean> list = this.apnList;
        if (list != null && list.size() > 0) {
            // Only indices 0 and 1 set labels. With three entries, the third sets no label but
            // ends up as selectedApn.
            for (int i = 0; i < this.apnList.size(); i++) {
                GetApnInfoBean getApnInfoBean = this.apnList.get(i);
                this.selectedApn = getApnInfoBean;
                if (i == 0) {
                    if (getApnInfoBean.isBindSim()) {
                        // A bound SIM gets the com_select_sim_e text in brackets after its number.
                        this.sim1Text.setText(getString(R.string.com_sim) + "1(" + getString(R.string.com_select_sim_e) + ")");
                    } else {
                        this.sim1Text.setText(getString(R.string.com_sim) + "1");
                    }
                } else if (i == 1) {
                    if (getApnInfoBean.isBindSim()) {
                        this.sim2Text.setText(getString(R.string.com_sim) + "2(" + getString(R.string.com_select_sim_e) + ")");
                    } else {
                        this.sim2Text.setText(getString(R.string.com_sim) + "2");
                    }
                }
            }
        }
        this.layoutSimOur.setOnClickListener(new Camera4GSimTypeClickListener(this, extras, 0));
        this.layoutSimOther.setOnClickListener(new Camera4GSimTypeClickListener(this, extras, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_4g_select_sim);
        runAfterLoad();
    }
}
