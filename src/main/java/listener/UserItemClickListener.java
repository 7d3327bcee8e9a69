package listener;

import android.os.Bundle;
import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.LockUserInfo;
import com.dormelin.weeye.view.activity.setting.LockUserDetailActivity;

import app.dispatch6.LockUserListController;

/**
 * A tap on a lock user row (kind 9, LockUserManageActivity's list): the user's detail screen opens
 * with the screen's extras (the lock's cameraInfo) and the user's id, for request 101, on whose
 * RESULT_OK the list screen reloads its users.
 */
public final class UserItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LockUserListController presenter;
    public final int kind;

    public UserItemClickListener(LockUserListController presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LockUserInfo user = (LockUserInfo) adapter.getItem(position);
        Bundle bundle = new Bundle(presenter.arguments);
        bundle.putSerializable("cameraInfo", presenter.cameraInfo);
        bundle.putInt("id", user.getId());
        presenter.view.startActivityForResultWithBundle(LockUserDetailActivity.class, bundle, 101);
    }
}
