/*
 * Shows a guide screen whose title, texts and button label depend on the "mode" extra, with "qr"
 * versus any other value, and plays a bundled guide video. initData has to run before initView
 * because initView branches on mode. initView copies the video from assets into app-specific
 * external storage the first time, then points the JzvdStd player at that file. onDestroy releases
 * every Jzvd player and resets this one before the base class tears down.
 */
package com.elvifen.module_add_device.view.hunt;

import app.text2.MiscUtils;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.ClickActionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cn.jzvd.JZDataSource;

import app.util.StorageManager;
import app.core.BitmapUtils;

public class NetModeVideoActivity extends BaseActivity {
    public TextView nextButton;
    public TextView titleText;
    public TextView descText;
    public JzvdStd videoPlayer;
    public Bundle savedState;
    /**
     * Holds the "mode" extra; stays null when the Intent carries no extras.
     */
    public String mode;

    @Override
    public final void initData() {
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            this.mode = this.getIntent().getExtras().getString("mode");
        }
    }

    @Override
    public final void initView() {
        this.nextButton = (TextView)this.findViewById(R.id.tv_next);
        this.titleText = (TextView)this.findViewById(R.id.tv_des_title);
        this.descText = (TextView)this.findViewById(R.id.tv_des);
        ImageView guideView = (ImageView)this.findViewById(R.id.iv_share_video_guide);
        // Only the exact value "qr" selects the QR code texts; every other mode gets the Bluetooth
        // texts.
        if (this.mode.equals("qr")) {
            this.setTitle2(this.getString(R.string.add_qr_code_config));
            this.titleText.setText(this.getString(R.string.device_add_hunting_qrcode_tip));
            this.descText.setText(this.getString(R.string.device_add_hunting_qrcode_tip1));
            this.nextButton.setText(this.getString(R.string.device_add_scan_qrcode));
        } else {
            this.setTitle2(this.getString(R.string.device_add_hunting_bluetooth));
            this.titleText.setText(this.getString(R.string.device_add_bluetooth_open));
            this.descText.setText(this.getString(R.string.device_add_bluetooth_open_tip2));
            this.nextButton.setText(this.getString(R.string.com_add_device_search));
        }

        this.nextButton.setOnClickListener(new ClickActionListener(this, 28));
        StorageManager.requestStoragePermissions(this);
        // The target folder is a "video" subfolder of the app's external Downloads directory, and
        // the copied file there is reused on later launches.
        String filePathName=getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/video";
        InputStream myInput = null;
        FileOutputStream f = null;
        try {
            // The copy runs only when the file is missing, so later visits play the existing file
            // without reading the asset.
            if (!new File(filePathName+"/hunt_add_video.mp4").exists()) {
                myInput = this.getAssets().open("hunt_add_video.mp4");
                File temp = new File(filePathName);
                if (!temp.exists()) {
                    temp.mkdirs();
                }
                f= new FileOutputStream(filePathName+"/hunt_add_video.mp4");
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    f.write(buffer, 0, length);
                }
                f.flush();
                f.close();
                myInput.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed copy the output is closed and the partial file deleted; otherwise the
            // existence check above would treat a truncated file as complete and never copy again.
            BitmapUtils.closeQuietly(f);
            new File(filePathName+"/hunt_add_video.mp4").delete();
        } finally {
            // Both streams are closed here as well so they are released on every exit path,
            // including an exception thrown while opening the asset.
            BitmapUtils.closeQuietly(myInput);
            BitmapUtils.closeQuietly(f);
        }
        String str = MiscUtils.concat(filePathName,"/hunt_add_video.mp4");
        this.videoPlayer = (JzvdStd)this.findViewById(R.id.jz_video);
        // JZMediaSystem is chosen as the playback engine; the poster image and retry label are set
        // only after setUp.
        this.videoPlayer.setUp(new JZDataSource(str), 0, JZMediaSystem.class);
        this.videoPlayer.posterImageView.setImageResource(R.drawable.hunt_image);
        this.videoPlayer.mRetryBtn.setText(this.getString(R.string.alert_retry));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_net_mode_video);
        // savedState keeps the launch extras from the Intent, not the saved instance state passed
        // to onCreate.
        this.savedState = this.getIntent().getExtras();

        this.setWhiteToolbar();
        this.initData();
        this.initView();
    }

    @Override
    public final void onDestroy() {
        // All Jzvd players are released first and then this player is reset, both before
        // super.onDestroy runs.
        Jzvd.releaseAllVideos();
        if (this.videoPlayer != null) {
            this.videoPlayer.reset();
        }

        super.onDestroy();
    }
}
