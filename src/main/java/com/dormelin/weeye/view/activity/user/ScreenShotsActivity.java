/*
 * Shows the files of a screenshots/videos directory, or of its per-device subdirectory, as a
 * date-grouped three-column grid, with an edit mode for selecting and deleting them. onCreate runs
 * runAfterLoad first, so deviceId and the adapter exist before onBeforeLoad starts loading.
 * Loading is an RxJava chain: the path is mapped and flattened into separate items off the main
 * thread, and each item passes through ScreenShotsDispatcher mode 0. The list is then sorted and
 * handed to modes 1 and 2, the last of these on the main thread. exitEditMode and
 * updateSelectAllState keep edit mode, the select-all flag and the adapter's item statuses in
 * step.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.GridHeaderItemDecoration;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.activity.setting.DialogAndFilterHandler;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;
import com.dormelin.weeye.view.adapter.FileGridAdapter;
import com.dormelin.weeye.view.adapter.FileGridListener;

import app.zaldavo.ListSorter;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.StorageManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import helpers.ObjectHelper;

import app.callback17.ModeStateUpdater;

public class ScreenShotsActivity extends BaseActivity implements FileGridListener {

    /**
     * Top-bar button that shows a delete icon outside edit mode and a cancel icon inside it, and
     * stays hidden while the grid is empty.
     */
    @BindView(R.id.iv_submit)
    public ImageView deleteBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.layout_select_all)
    public View layoutSelectAll;
    @BindView(R.id.iv_select_all)
    public ImageView ivSelectAll;
    @BindView(R.id.tv_pic_none)
    public TextView ivPicNone;
    @BindView(R.id.layout_delete)
    public View layoutDelete;
    @BindView(R.id.tv_select_all)
    public TextView tvSelectAll;

    public final HashMap selectedItems = new HashMap();
    /**
     * True between enterEditMode and exitEditMode; the submit button reads it to decide which of
     * the two to call.
     */
    public boolean editMode;
    /**
     * Mirrors the select-all control; updateSelectAllState pushes it to the adapter as status 1 or
     * 0 for every item.
     */
    public boolean allSelected;
    public FileGridAdapter photoAdapter;
    public int pageIndex = 0;
    /** Section index of each date label, filled as the photos are grouped (ScreenShotsDispatcher). */
    public final HashMap timeSectionMap = new HashMap();
    /** Next free section index. */
    public int sectionCount;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public static final int DEFAULT_TYPE = 0;

    /**
     * Empty means no device was given, so the album root is loaded instead of a subdirectory.
     */
    public String deviceId = "";

    /**
     * Resolved once, when the activity object is constructed.
     */
    public final String albumPath = StorageManager.getInstance().getScreenshotsVideosDir();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenshots);
        ConfigUtils.setDefaultStatusBar(this);
        // Must run before onBeforeLoad, because it reads deviceId from the intent and creates
        // photoAdapter, and the load uses both.
        runAfterLoad();
        onBeforeLoad();
    }

    @Override
    public final void onBeforeLoad() {
        // Example: with deviceId "A1" the target is albumPath + "/A1"; with no extra it is
        // albumPath itself.
        String targetPath = TextUtils.isEmpty(deviceId) ? albumPath : albumPath + "/" + deviceId;

        // Both albumPath and targetPath go to ModeStateUpdater; the 100 ms delay comes before that
        // step, and flatMap merges the inner streams with no concurrency cap.
        Observable<Object> files = Observable.<Object>just(albumPath)
                .filter(new DialogAndFilterHandler(18))
                .subscribeOn(Schedulers.IO)
                .delay(100L, TimeUnit.MILLISECONDS)
                .map(new ModeStateUpdater(this, albumPath, targetPath, 5)::apply)
                .flatMap(array -> (Observable<Object>) new DialogAndFilterHandler(2).apply(array), Integer.MAX_VALUE);
        Observable<Object> filtered = files.filter(new DialogAndFilterHandler(19));
        // toList waits for the whole stream, so nothing reaches the screen until every item has
        // been mapped.
        Single<List<Object>> collected = filtered.map(new ScreenShotsDispatcher(this, 0)::apply).toList();
        Single<Object> sorted = collected.map(new ListSorter()::apply);
        Single<Object> result = sorted.doOnSuccess(new ScreenShotsDispatcher(this, 1));
        Scheduler mainThread = Schedulers.mainThread();
        // Only the final dispatcher is moved to the main thread; the earlier steps run on
        // background threads.
        Disposable subscription = result.observeOn(mainThread)
                .subscribe(new ScreenShotsDispatcher(this, 2), ObjectHelper.ERROR_HANDLER);
        // Kept so onDestroy can cancel a load that is still running when the screen closes.
        disposables.add(subscription);
    }

    @Override
    public final void runAfterLoad() {
        if (null != getIntent().getExtras()) {
            // Missing extras leave deviceId empty.
            deviceId = getIntent().getExtras().getString("deviceID", "");
        }
        setTitle2(getString(R.string.com_device_album));
        deleteBar.setImageResource(R.drawable.btn_delete);
        // Stays hidden until updateEmptyState finds items.
        deleteBar.setVisibility(View.GONE);

        photoAdapter = new FileGridAdapter((FileGridListener) this);
        // Three columns per row, laid out by group from photoAdapter.
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(3, photoAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridHeaderItemDecoration());
        recyclerView.setAdapter(photoAdapter);
    }

    @Override
    public final void enterEditMode() {
        editMode = true;
        layoutSelectAll.setVisibility(View.VISIBLE);
        layoutDelete.setVisibility(View.VISIBLE);
        deleteBar.setImageResource(R.drawable.btn_cancel);
        photoAdapter.setSelectMode(true, true);
    }

    public final void exitEditMode(boolean animate) {
        editMode = false;
        layoutSelectAll.setVisibility(View.GONE);
        layoutDelete.setVisibility(View.GONE);
        deleteBar.setImageResource(R.drawable.btn_delete);
        photoAdapter.setSelectMode(false, animate);
        // Clearing allSelected and then calling updateSelectAllState resets every item's status to
        // 0, so leaving edit mode drops any selection.
        allSelected = false;
        updateSelectAllState();
        // deleteBar has just been given its delete icon, but it must still be hidden when the grid
        // is empty.
        updateEmptyState();
    }

    /**
     * Resets only the select-all icon, label and flag; unlike updateSelectAllState, it leaves item
     * statuses in the adapter untouched.
     */
    @Override
    public final void onSelectAll() {
        allSelected = false;
        ivSelectAll.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
        tvSelectAll.setText(getString(R.string.com_select_all));
    }

    /**
     * Sets the flag and shows the unselect-all label without changing item statuses, the opposite
     * of onSelectAll.
     */
    @Override
    public final void onDelete() {
        allSelected = true;
        ivSelectAll.setImageResource(R.mipmap.icon_select_p);
        tvSelectAll.setText(getString(R.string.msg_alarm_detail_unselect_all));
    }

    @OnClick({R.id.iv_submit, R.id.tv_select_all, R.id.iv_delete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_select_all) {
            //全选
            allSelected = !allSelected;
            // Applies the toggled flag to every item at once.
            updateSelectAllState();
        } else if (id == R.id.iv_submit) {
            if (!editMode) {
                enterEditMode();
            } else {
                exitEditMode(true);
            }
        } else if (id == R.id.iv_delete) {
            // Uses the adapter's whole item list; an item counts as selected when its status is
            // not 0.
            List files = photoAdapter.items;
            if (files == null || files.size() <= 0) {
                showToast(R.string.toast_unselect);
                return;
            }

            boolean shouldShowAlert = false;
            // Stops at the first selected item, since one is enough to ask for confirmation.
            for (int i = 0; i < files.size(); i++) {
                FileInfo fileInfo = (FileInfo) files.get(i);
                if (fileInfo.getStatus() != 0) {
                    shouldShowAlert = true;
                    break;
                }
            }
            // Example: three items that all have status 0 give the same toast as an empty list.
            if (!shouldShowAlert) {
                showToast(R.string.toast_unselect);
            } else {
                // The OK button runs DialogClickListener3 with the full item list; the cancel
                // button runs DialogClickAction 13.
                CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                        getString(R.string.alert_delete_file_sure), getString(R.string.com_ok),
                        new DialogClickListener3(0, this, files), getString(R.string.com_cancel),
                        new DialogClickAction(13), true);
            }
        }
    }

    /**
     * Shows the top button and hides the empty label when items exist; a null list counts as
     * empty.
     */
    public final void updateEmptyState() {
        List files = photoAdapter.items;
        if (null != files && files.size() > 0) {
            deleteBar.setVisibility(View.VISIBLE);
            ivPicNone.setVisibility(View.GONE);
        } else {
            deleteBar.setVisibility(View.GONE);
            ivPicNone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Status 1 marks every item selected and status 0 clears them all, so each toggle rewrites
     * every item's status.
     */
    public final void updateSelectAllState() {
        if (allSelected) {
            ivSelectAll.setImageResource(R.drawable.ic_mode_selected);
            photoAdapter.setAllStatus(1);
            tvSelectAll.setText(getString(R.string.msg_alarm_detail_unselect_all));
        } else {
            ivSelectAll.setImageResource(R.drawable.ic_mode_select);
            photoAdapter.setAllStatus(0);
            tvSelectAll.setText(getString(R.string.com_select_all));
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the load chain if it has not finished yet.
        disposables.dispose();
    }
}
