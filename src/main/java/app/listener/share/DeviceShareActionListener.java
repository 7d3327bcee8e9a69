/*
 * Serves the device share screen. A pull-to-refresh reloads the share list behind a loading
 * indicator, and tapping a shared user asks for confirmation before cancelling that share. The
 * confirm button's listener is given the user's account, so the cancellation acts on the tapped
 * entry.
 */
package app.listener.share;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;
import com.dormelin.weeye.view.activity.user.DialogClickListener3;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonUtils2;

import app.guide.OnViewTapListener;

import app.main.callback.DialogClickListener;

public final class DeviceShareActionListener implements SwipeRefreshLayout.OnRefreshListener, OnViewTapListener {
  public final DeviceSettingShareActivity activity;

  public DeviceShareActionListener(DeviceSettingShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    this.activity.showLoading();
    this.activity.mSharePresenter.loadShareList();
  }

  @Override
  public final void onViewTap(View view) {
    Object tag = view.getTag();
    // The tapped view must carry its ShareUserInfo as its tag, or this cast fails.
    ShareUserInfo deviceInfo = (ShareUserInfo) tag;
    String name = deviceInfo.getUserName();
    String account = deviceInfo.getUserAccount();
    CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.device_share_cancel), activity.getString(R.string.com_ok), new DialogClickListener3(9, activity,account), activity.getString(R.string.com_cancel), new DialogClickListener(19), true);
  }
}
