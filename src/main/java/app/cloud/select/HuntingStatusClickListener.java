/*
 * Click handler for the 4G service status screen, with the button it serves chosen by action.
 * Action 0 opens the service plan screen for the current camera unless its current package carries
 * a group flag, in which case a no-repurchase dialog shows instead. Action 1 opens the cloud
 * service list. Action 2 turns the AI filter on and any other value turns it off, each only when
 * the current state differs, showing loading before the view model call.
 */
package app.cloud.select;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.Hunting4gInfo;
import com.fenrofen.sdk.bean.Traffic4gInfo;
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.util.DialogUtils;

import app.cloud.callback.CloudViewModel;

public final class HuntingStatusClickListener implements View.OnClickListener {
    public final Hunting4gServiceStatusActivity activity;
    public final int action;

    /**
     * action selects the branch in onClick: 0 plan, 1 service list, 2 enable, anything else
     * disable.
     */
    public HuntingStatusClickListener(Hunting4gServiceStatusActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Hunting4gServiceStatusActivity activity = this.activity;
                BaseData<Hunting4gInfo> value = activity.getViewModel().getCloudTypeLiveData().getValue();
                Hunting4gInfo data = value == null ? null : value.getData();
                // A null anywhere along the LiveData, info, traffic or package chain leaves str
                // null, which counts as empty and lets the purchase go ahead.
                String str = null;
                Traffic4gInfo traffic4gInfo = data == null ? null : data.getTraffic4gInfo();
                Traffic4gInfo.PackageInfo currentPackageInfo = traffic4gInfo == null ? null : traffic4gInfo.getCurrentPackageInfo();
                if (currentPackageInfo != null) {
                    str = currentPackageInfo.getGroupFlag();
                }
                if (!TextUtils.isEmpty(str)) {
                    DialogUtils.showNoRepurchaseDialog(activity);
                    return;
                }
                Intent intent = new Intent(activity, Hunting4gServicePlan2Activity.class);
                // The bundle returned here is extended with the current camera before being
                // attached to the intent.
                Bundle bundle = OooO00o_2.OooO0oO(2, "servicePackageType");
                bundle.putSerializable("cameraInfo", activity.getViewModel().getCurrentCamera());
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            case 1:
                Hunting4gServiceStatusActivity serviceActivity = this.activity;
                serviceActivity.startActivity(new Intent(serviceActivity, CloudServiceListActivity.class));
                return;
            case 2:
                Hunting4gServiceStatusActivity enableActivity = this.activity;
                // Already on, so nothing is done: no loading indicator and no request.
                if (enableActivity.getAiFilterEnabled()) {
                    return;
                }
                enableActivity.setLoadingVisible(true);
                CloudViewModel viewModel = enableActivity.getViewModel();
                BaseDeviceInfo deviceInfo = enableActivity.getViewModel().getCurrentCamera();
                String deviceID = deviceInfo == null ? null : deviceInfo.getDeviceID();
                // A camera with no id, or no camera at all, sends an empty string rather than
                // null.
                if (deviceID == null) {
                    deviceID = "";
                }
                // 1 requests the filter on; the default branch sends 0 for off.
                viewModel.setAiFilterEnable(1, deviceID);
                return;
            default:
                Hunting4gServiceStatusActivity disableActivity = this.activity;
                // Only acts when the filter is on; otherwise the click is ignored.
                if (disableActivity.getAiFilterEnabled()) {
                    disableActivity.setLoadingVisible(true);
                    CloudViewModel offViewModel = disableActivity.getViewModel();
                    BaseDeviceInfo offDeviceInfo = disableActivity.getViewModel().getCurrentCamera();
                    String offDeviceID = offDeviceInfo == null ? null : offDeviceInfo.getDeviceID();
                    if (offDeviceID == null) {
                        offDeviceID = "";
                    }
                    offViewModel.setAiFilterEnable(0, offDeviceID);
                    return;
                }
                return;
        }
    }
}
