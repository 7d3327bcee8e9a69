/*
 * Holds the state of a camera setting screen: its activity, a UI handler and a running flag, with
 * no behavior of its own.
 */
package app.ixnelix;

import android.os.Handler;

import com.dormelin.weeye.view.activity.setting.ixnelix.IxneLixSettingActivity;

import app.dispatch6.CameraSettingBase;

public final class IxneLixSettingPresenter extends CameraSettingBase {
    public IxneLixSettingActivity settingActivity;
    public Handler uiHandler;
    public boolean running;
}
