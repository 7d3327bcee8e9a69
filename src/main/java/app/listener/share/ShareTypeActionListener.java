/*
 * Serves the share-type screen. A pull-to-refresh reloads the share list behind a loading
 * indicator, and tapping a contact row asks whether to delete that historical share. The row's
 * displayed name fills the message, and its account is staged in the activity's shareItems for the
 * confirm listener to act on.
 */
package app.listener.share;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.dormelin.weeye.view.activity.setting.share.ShareTypeActivity;

import java.util.ArrayList;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonUtils2;

import app.guide.OnViewTapListener;

import app.main.callback.DialogClickListener;

public final class ShareTypeActionListener implements SwipeRefreshLayout.OnRefreshListener, OnViewTapListener {
  public final ShareTypeActivity activity;

  public ShareTypeActionListener(ShareTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    this.activity.showLoading();
    this.activity.presenter.loadShareList();
  }

  @Override
  public final void onViewTap(View view) {
    TextView name = view.findViewById(R.id.tv_contact_name);
    String contactName = name.getText().toString();
    TextView account = view.findViewById(R.id.tv_contact_account);
    String accountStr = account.getText().toString();
    ShareTypeActivity activity = this.activity;
    ArrayList shareItems = this.activity.shareItems;
    // Clearing first leaves exactly one account staged, so no earlier tap's account remains in the
    // list.
    shareItems.clear();
    shareItems.add(accountStr);
    CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), String.format(activity.getString(R.string.alert_delete_historical_share), contactName), activity.getString(R.string.com_ok), new ChimeDialogClickListener(this.activity, 26), activity.getString(R.string.com_cancel), new DialogClickListener(20), true);
  }
}
