/*
 * Shows the size of the temporary cache and of the local album folder, and offers to clear each
 * after a confirmation dialog. onCreate sets the layout and calls runAfterLoad, which sets the
 * title and fills both size labels. onViewClicked tells the two rows apart by view id and opens a
 * dialog whose OK listener is a ClearCacheDialogListener with index 0 for the cache or 1 for the
 * album.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;

import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.StorageManager;

import java.io.File;

/**
 * 本地資料清空界面
 */
public class ClearCacheActivity extends BaseActivity {

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_image_size)
    TextView tvImageSize;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_cache);
        ConfigUtils.setDefaultStatusBar(this);
        // Called only after setContentView, because the labels it fills must already be in the
        // layout.
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.user_cache));
        loadImageSize();
        String cacheSize = CommonUtils2.getCacheSizeText(this);
        tvCacheSize.setText(cacheSize);
    }

    //讀取相簿檔案總大小
    public final void loadImageSize() {
        // Stays 0 when external storage is not mounted, so the label then shows the formatted size
        // of zero bytes.
        long totalSize = 0;
        String sdState = Environment.getExternalStorageState();
        if (sdState.equals(Environment.MEDIA_MOUNTED)) {
            // Scans the album folder (the one the clear action deletes) on the main thread, so a
            // large album delays the screen.
            File path = new File(StorageManager.getInstance().getImageDir());
            totalSize = CommonUtils2.getFolderSize(path);
        }
        String sizeText = CommonUtils2.formatFileSize(totalSize);
        tvImageSize.setText(sizeText);
    }

    @OnClick
    public void onViewClicked(View view) {
        final DialogClickAction cancelClick;
        final ClearCacheDialogListener createMessageDialog;
        // Any id other than the two rows falls through and does nothing.
        switch (view.getId()) {
            case R.id.layout_clear_cache://清理暫存資料
                // Index 0 marks the temporary-cache request for the confirm listener.
                createMessageDialog = new ClearCacheDialogListener(this, 0);

                cancelClick = new DialogClickAction(7);
                CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                        getString(R.string.alert_clear_all_temporary_files),
                        getString(R.string.com_ok), createMessageDialog,
                        getString(R.string.com_cancel), cancelClick, true);

                break;
            case R.id.layout_clear_image://清理相簿資料
                // Index 1 marks the album request; the cancel action also gets a different code
                // here (6, against 7 for the cache).
                createMessageDialog = new ClearCacheDialogListener(this, 1);

                cancelClick = new DialogClickAction(6);
                CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                        getString(R.string.alert_clear_all_alarm_image),
                        getString(R.string.com_ok), createMessageDialog,
                        getString(R.string.com_cancel), cancelClick, true);
                break;
        }
    }
}
