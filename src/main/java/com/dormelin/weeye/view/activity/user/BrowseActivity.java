/*
 * Shows the saved files in a grid with sticky headers and lets the user select several of them to
 * delete or share. onCreate builds the list, the adapter and the click handlers, then starts a
 * BackgroundJobTask to load the files; onActivityResult replaces that task with a new one, so
 * every return from another screen reloads. The bottom buttons reach onDeleteClick and
 * onShareClicked through the generated binding, and both act only on what adapter.getSelectedItems
 * returns. Deleting asks for confirmation first and leaves the actual work to okListener.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.sticker.StickyGridHeadersGridView;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.dormelin.weeye.view.adapter.FileBrowseAdapter;

import app.adddevice.BackgroundJobTask;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 拍照浏览界面
 */
public class BrowseActivity extends BaseActivity {

    /**
     * Created in onCreate before the adapter, so the adapter is never given null.
     */
    public ArrayList fileList;
    public FileBrowseAdapter adapter;

    public final HashMap selectionMap = new HashMap();
    public int loadMode = 1;
    /**
     * Holds the running load; onActivityResult cancels it before replacing it.
     */
    public BackgroundJobTask loadTask;
    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.iv_submit)
    public ImageView ivSubmit;
    @BindView(R.id.layout_select_all)
    public View layoutSelectAll;
    @BindView(R.id.iv_select_all)
    public ImageView ivSelectAll;
    @BindView(R.id.sgh_grid_view)
    public StickyGridHeadersGridView sghGridView;

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.layout_functions)
    LinearLayout layoutFunctions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);
        ConfigUtils.setDefaultStatusBar(this);
        ivSubmit.setImageResource(R.drawable.btn_delete);
        ivSubmit.setTag(0);
        ivSubmit.setVisibility(View.GONE);
        int padding = DisplayUtils.dpToPx(this, 13.0F);
        ivSubmit.setPadding(padding, padding, padding, padding);
        // The submit icon and the select-all row share one listener class, told apart by the index
        // (0 here, 1 for select-all).
        ivSubmit.setOnClickListener(new BrowseSubmitClickListener(this, 0));
        fileList = new ArrayList();
        setTitle2(getString(R.string.more_photo));
        // The tag stores the current select-all state as a Boolean; updateSelectAllState keeps it
        // and the checkbox icon in step.
        layoutSelectAll.setTag(false);
        layoutSelectAll.setOnClickListener(new BrowseSubmitClickListener(this, 1));
        loadTask = new BackgroundJobTask(BrowseActivity.this, 1);
        loadTask.execute();
        sghGridView.setOnItemLongClickListener(new BrowseItemLongClickListener(this));
        adapter = new FileBrowseAdapter(this, fileList);
        sghGridView.setAdapter(adapter);
    }

    /**
     * Writes the flag into the row's tag so it can be read back later, and swaps the icon: true
     * shows icon_select_p, false shows ic_checkbox_circle_mid_n.
     */
    public final void updateSelectAllState(boolean isSelectAll) {
        this.layoutSelectAll.setTag(isSelectAll);
        if (!isSelectAll) {
            ivSelectAll.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
        } else {
            ivSelectAll.setImageResource(R.mipmap.icon_select_p);
        }
    }

    /**
     * Whatever the request and result codes, the current load is cancelled (passing false) and a
     * new one is started with the same arguments as in onCreate.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loadTask != null) {
            loadTask.cancel(false);
        }
        loadTask = new BackgroundJobTask(BrowseActivity.this, 1);
        loadTask.execute();
    }

    /**
     * Only opens the confirmation dialog; nothing is removed until okListener runs. With nothing
     * selected it just shows the toast_unselect message.
     */
    @OnClick
    public void onDeleteClick() {
        final ArrayList selectedGridItems = adapter.getSelectedItems();
        if (selectedGridItems.size() > 0) {
            CommonUtils2.createMessageDialog(BrowseActivity.this, getString(R.string.alert_tips),
                    getString(R.string.alert_delete_file_sure), getString(R.string.com_ok), okListener,
                    getString(R.string.com_cancel), cancelListener, true);
        } else {
            CommonUtils2.showToastRes(R.string.toast_unselect);
        }
    }
    /**
     * Set up when the activity object is constructed, before onCreate, so it is ready by the time
     * a delete button can be clicked.
     */
    public final DeleteConfirmDialogListener okListener = new DeleteConfirmDialogListener(this, 0);

    public final DismissDialogListener cancelListener = new DismissDialogListener(7);

    /**
     * Turns each selected item's path into a File and hands the whole list to one multi-file
     * share. The cast assumes every selected item is a FileInfo; any other type would throw
     * ClassCastException inside the loop.
     */
    @OnClick
    public void onShareClicked() {
        ArrayList selectedGridItems = adapter.getSelectedItems();
        ArrayList files = new ArrayList();
        if (selectedGridItems.size() > 0) {
            for (FileInfo listItem : (ArrayList<FileInfo>) selectedGridItems) {
                File delFile = new File(listItem.getPath());
                files.add(delFile);
            }
            CommonUtils.shareMultipleFiles(BrowseActivity.this, files);
        } else {
            CommonUtils2.showToastRes(R.string.toast_unselect);
        }
    }
}
