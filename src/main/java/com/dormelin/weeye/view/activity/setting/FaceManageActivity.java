/*
 * Lists the faces stored for a device in a RecyclerView inside a SwipeRefreshLayout, with a manage
 * mode for selecting and deleting faces. onCreate binds the views, runs runAfterLoad to set up the
 * header buttons, delete bar and refresh listener, and only then hands the intent extras to the
 * FaceDownloadState presenter. The list area switches between the list, an empty message and an
 * error message, and the empty state also leaves manage mode. In this screen, the loading
 * indicator is the pull-to-refresh spinner. The two failure toasts instead close the base class's
 * loading indicator through super.dismissLoading. The back-handling override closes the manage or
 * delete dialog before anything else.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;
import com.dormelin.weeye.view.adapter.FaceAdapter;

import java.util.Objects;

import app.dispatch6.FaceDownloadState;

public class FaceManageActivity extends BaseActivity {
    public static final int defaultState = 0;
    /**
     * The delete and manage dialogs are the two dialogs that isCloudPaySuccessPage checks and
     * dismisses.
     */
    public MessageDialog deleteDialog;
    public FaceDownloadState facePresenter;
    public boolean isManaging = false;
    public boolean allSelected = false;
    public int selectedCount = 0;

    @BindView(R.id.rv_face)
    RecyclerView rvFace;
    public MessageDialog manageDialog;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_delete)
    RelativeLayout tvDelete;

    @BindView(R.id.tv_error_text)
    TextView tvErrorText;

    @Override
    public final void dismissLoading() {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_face_manager));
        // The right-side button starts with the edit icon. exitManageMode later switches it to the
        // manage icon.
        this.ivSubmit.setImageResource(R.drawable.ic_face_edit);
        this.rightText.setText(getString(R.string.com_select_all));
        this.tvLeftSet.setText(getString(R.string.com_cancel));
        this.tvLeftSet.setTextColor(getResources().getColor(R.color.bg_edit_text));
        this.rightText.setTextColor(getResources().getColor(R.color.color_main));
        // PtzTouchListener2 is shared by three views and tells them apart by selector: 0 for the
        // submit icon, 1 for the left cancel text, 2 for the delete bar. The right text uses
        // SettingClickHandler with selector 3.
        this.ivSubmit.setOnClickListener(new PtzTouchListener2(this, 0));
        this.tvLeftSet.setOnClickListener(new PtzTouchListener2(this, 1));
        this.rightText.setOnClickListener(new SettingClickHandler(this, 3));
        this.tvDelete.setOnClickListener(new PtzTouchListener2(this, 2));
        this.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        // A pull on the list goes to FaceSelectionListener.
        this.swipeRefreshLayout.setOnRefreshListener(new FaceSelectionListener(this));
    }

    // Dismisses whichever dialog is showing; returns true if one was dismissed
    @Override
    public final boolean isCloudPaySuccessPage() {
        // The manage dialog is checked first, so at most one dialog is closed per call. The delete
        // dialog is only closed when the manage dialog is not showing.
        Dialog dialog = this.manageDialog;
        if (dialog != null && dialog.isShowing()) {
            this.manageDialog.dismiss();
            return true;
        }
        Dialog dialog2 = this.deleteDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.deleteDialog.dismiss();
            return true;
        }
        return false;
    }

    public final void showDeleteFailed() {
        // Calls the base dismissLoading, not this class's override, so the base loading indicator
        // is closed rather than the refresh spinner.
        super.dismissLoading();
        showToastMessage(getString(R.string.com_delete) + getString(R.string.toast_fail));
    }

    public final void showNicknameFailed() {
        super.dismissLoading();
        showToastMessage(getString(R.string.device_setting_chime_modify_nickname) + getString(R.string.toast_fail));
    }

    /**
     * Hides the error text and shows both the list and the manage button.
     */
    public final void showFaceList() {
        dismissLoading();
        this.ivSubmit.setVisibility(0);
        this.tvErrorText.setVisibility(8);
        this.rvFace.setVisibility(0);
    }

    public final void exitManageMode() {
        setTitle2(getString(R.string.device_setting_face_manager));
        // Assumes the presenter's adapter is a FaceAdapter. Turning editMode off and calling
        // notifyDataSetChanged redraws the rows without edit mode.
        FaceAdapter faceAdapter = (FaceAdapter) this.facePresenter.adapter;
        faceAdapter.editMode = false;
        faceAdapter.notifyDataSetChanged();
        this.ivSubmit.setImageResource(R.drawable.btn_manage);
        // Hides the delete bar, which is only shown while managing.
        this.tvDelete.setVisibility(8);
    }

    /**
     * Each of the adapter's three listener slots gets its own FaceSelectionListener instance.
     */
    public final void setupRecyclerView(FaceAdapter faceAdapter) {
        faceAdapter.previewListener = new FaceSelectionListener(this);
        faceAdapter.selectionListener = new FaceSelectionListener(this);
        faceAdapter.actionListener = new FaceSelectionListener(this);
        this.rvFace.setLayoutManager(new LinearLayoutManager(this));
        // Orientation 1 is DividerItemDecoration.VERTICAL, which puts dividers between stacked
        // rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        Drawable drawable = getDrawable(R.drawable.shape_divider_vertical);
        // Fails with a NullPointerException if the divider drawable cannot be loaded, before it is
        // attached to the decoration.
        Objects.requireNonNull(drawable);
        dividerItemDecoration.setDrawable(drawable);
        this.rvFace.addItemDecoration(dividerItemDecoration);
        this.rvFace.setAdapter(faceAdapter);
    }

    public final void showEmptyState() {
        dismissLoading();
        this.ivSubmit.setVisibility(8);
        this.tvErrorText.setVisibility(0);
        this.rvFace.setVisibility(8);
        this.tvErrorText.setText(getString(R.string.device_setting_face_empty));
        // An empty list also leaves manage mode, so no edit controls remain on the empty screen.
        exitManageMode();
    }

    /**
     * Unlike showEmptyState, this keeps manage mode as it is and shows the given message.
     */
    public final void showErrorState(String str) {
        dismissLoading();
        this.ivSubmit.setVisibility(8);
        this.tvErrorText.setVisibility(0);
        this.rvFace.setVisibility(8);
        this.tvErrorText.setText(str);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_face_manage);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        // The presenter is created with this activity before runAfterLoad, but initArgs runs only
        // after the listeners and refresh layout are set up.
        this.facePresenter = new FaceDownloadState(this);
        runAfterLoad();
        this.facePresenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void showLoading() {
        // Starting is skipped while already refreshing, so repeated calls do not restart the
        // spinner.
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout.isRefreshing()) {
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
    }
}
