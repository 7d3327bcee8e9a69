/*
 * Handles a tap on a camera row in the contact search results. For a contact not yet invited, it
 * opens a permission dialog seeded with that camera's current permission and any pending
 * permission cached under its serial number. The dialog is built once and kept on the activity, so
 * later taps reuse the same instance.
 */
package app.listener.share;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FamilyMemberToAdd;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity;

import app.dispatch6.TaskDispatcher;

import app.alarm.ui.SharePermissionDialog;

public final class ContactItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final ContactSearchResultActivity activity;

  public final FamilyMemberToAdd member;

  public ContactItemClickListener(ContactSearchResultActivity activity, FamilyMemberToAdd member) {
    this.activity = activity;
    this.member = member;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Taps do nothing once the member has an invitation; the member is fixed when the listener is
    // built.
    if (!member.isHasInvited()) {
      activity.deviceIndex = position;
      if (activity.loadingDialog9 == null) {
        activity.loadingDialog9 = new SharePermissionDialog(activity, 1,  new TaskDispatcher( 12, activity, adapter));
      }
      int userPermission = ((CameraInfo) adapter.getItem(position)).getPermission();
      // Null when nothing is cached under this camera's serial number; the dialog receives it
      // unchanged.
      String cachedPermission = (String) activity.presenter.pendingRequests.get(((CameraInfo) adapter.getItem(position)).getSnNum());
      activity.presenter.pendingRequests.forEach(new CacheEntryPrinter());
      activity.loadingDialog9.updatePermissions(userPermission, (CameraInfo) adapter.getItem(position), position, cachedPermission);
      activity.loadingDialog9.show();
    }
  }
}
