/*
 * Handles results of sign-list requests for a MapSignAddActivity, with type choosing the branch.
 * Type 0 stores the parsed sign list and posts 1001. Type 1 posts 1003. Any other type starts a
 * new list request through DeviceManager, whose result comes back to a type-0 instance, then posts
 * 200 after 200 ms. Types 0 and 1 post 1002 on error, and they skip every post once the activity
 * is finishing or destroyed.
 */
package app.hunt;

import com.fenrofen.sdk.bean.HuntSignLIstBean;
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity;

import app.core.GsonUtil;

import app.callback11.DeviceManager;

import app.callback.device.TextCallback;

public final class OnLayoutReadyListener implements TextCallback {
    public final int type;
    public final MapSignAddActivity activity;

    private final void ignoreError(int code, String errorMsg) {
    }

    public OnLayoutReadyListener(MapSignAddActivity mapSignAddActivity, int i) {
        this.type = i;
        this.activity = mapSignAddActivity;
    }

    @Override
    public final void onError(int code, String errorMsg) {
        switch (this.type) {
            case 0:
                if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler.sendEmptyMessage(1002);
                    break;
                }
                break;
            case 1:
                if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler.sendEmptyMessage(1002);
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(String data) {
        switch (this.type) {
            case 0:
                if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed()) {
                    HuntSignLIstBean huntSignLIstBean = (HuntSignLIstBean) GsonUtil.fromJson(HuntSignLIstBean.class, data);
                    if (huntSignLIstBean != null) {
                        // If the JSON does not parse, listItems keeps its earlier content, but
                        // 1001 is still posted.
                        this.activity.listItems = huntSignLIstBean.getList();
                    }
                    this.activity.handler.sendEmptyMessage(1001);
                    break;
                }
                break;
            case 1:
                if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler.sendEmptyMessage(1003);
                    break;
                }
                break;
            default:
                // reload the sign list of the device
                if (this.activity.cameraInfo != null) {
                    // The loading view is shown before the request; the type-0 callback then fills
                    // listItems and posts 1001.
                    this.activity.setLoadingVisible(true);
                    DeviceManager.getInstance().getHuntList(this.activity.cameraInfo.getDeviceID(), new OnLayoutReadyListener(this.activity, 0));
                }
                // This post runs whether or not a reload was started, and it runs without the
                // handler and lifecycle checks.
                this.activity.handler.sendEmptyMessageDelayed(200, 200);
                break;
        }
    }
}
