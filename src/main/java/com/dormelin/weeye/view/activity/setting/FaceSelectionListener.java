/*
 * Keeps the face manager's title, selection count and select-all label in step with list
 * selections, and reloads the faces on a pull-to-refresh.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 人脸管理列表选择回调。
 *
 * onFaceSelected：更新 selectedCount、标题、allSelected，并根据选中数量切换"全选/取消全选"按钮文案
 * onRefresh：显示加载并刷新人脸列表
 */
public final class FaceSelectionListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FaceManageActivity activity;

    public FaceSelectionListener(FaceManageActivity activity) {
        this.activity = activity;
    }

    public void onFaceSelected(int selectedCount, boolean hasSelection) {
        FaceManageActivity activity = this.activity;
        activity.selectedCount = selectedCount;
        // The count appears in the title only when hasSelection is true, for example the chosen
        // text followed by " (2)".
        if (hasSelection) {
            activity.setTitle2(activity.getString(R.string.device_setting_face_chosen)
                    + " (" + selectedCount + ")");
        } else {
            activity.setTitle2(activity.getString(R.string.device_setting_face_select));
        }
        // Select-all is judged by comparing the count to the size of the presenter's list. With 3
        // of 3 selected it sets allSelected and shows unselect-all; with 2 of 3 it shows
        // select-all. An empty list with a count of 0 also counts as all selected.
        if (activity.selectedCount == activity.facePresenter.sleepMethods.size()) {
            activity.allSelected = true;
            activity.rightText.setText(activity.getString(R.string.msg_alarm_detail_unselect_all));
        } else {
            activity.allSelected = false;
            activity.rightText.setText(activity.getString(R.string.com_select_all));
        }
    }

    @Override
    public void onRefresh() {
        FaceManageActivity activity = this.activity;
        // Loading is shown before the reload starts, so the presenter's result is what clears it.
        activity.showLoading();
        activity.facePresenter.loadFaces();
    }
}
