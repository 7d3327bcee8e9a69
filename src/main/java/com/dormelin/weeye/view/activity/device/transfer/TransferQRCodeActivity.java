/*
 * Shows a QR code that hands a camera over to another account, together with the time it expires.
 * onBeforeLoad takes the token and validity period from intent extras. runAfterLoad then encodes
 * the token, fills in the expiry text, wires the save and home buttons and schedules
 * ActionRunnable with id 8 for when the period ends. saveQrCode turns the code area into a gallery
 * image.
 */
package com.dormelin.weeye.view.activity.device.transfer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.QrCodeUtils;

import app.util.CommonUtils;
import app.util.ConfigUtils;
import app.util.StorageManager;
import app.util.DisplayUtils;

import app.json.SafeJsonObject;

import app.alarm.ui.ActionRunnable;

import app.account.TransferQRCodeClickListener;

public class TransferQRCodeActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public CameraInfo cameraInfo;
    public TextView timeText;
    public ImageView qrCodeImage;
    public String transferToken;
    public LinearLayout qrCodeLayout;
    public TextView saveButton;
    public TextView homeButton;
    public long transferTime;

    @Override
    public final void onBeforeLoad() {
        if (this.getIntent().getExtras() != null) {
            this.cameraInfo = (CameraInfo)this.getIntent().getExtras().getSerializable("cameraInfo");
            this.transferToken = this.getIntent().getExtras().getString("deviceTransferToken");
            // getLong yields 0 when the extra is absent, so the shown expiry becomes the current
            // time and the delayed action runs at once.
            this.transferTime = this.getIntent().getExtras().getLong("deviceTransferTime");
        }

    }

    @Override
    public final void runAfterLoad() {
        // With a null or empty token nothing is bound: no code, no listeners and no scheduled
        // action.
        if (!TextUtils.isEmpty(this.transferToken)) {
            this.qrCodeImage = (ImageView)this.findViewById(R.id.iv_qr_code);
            this.timeText = (TextView)this.findViewById(R.id.tv_qr_code);
            this.qrCodeLayout = (LinearLayout)this.findViewById(R.id.ll_qr_code);
            this.saveButton = (TextView)this.findViewById(R.id.tv_save);
            this.homeButton = (TextView)this.findViewById(R.id.tv_home);
            SafeJsonObject json = new SafeJsonObject();
            // The code carries a one-key JSON object, e.g. {"deviceTransferToken":"abc"} for token
            // abc, not the bare token.
            json.put("deviceTransferToken", this.transferToken);
            // 190 dp is converted to pixels for both sides, e.g. 570 px at a density of 3, and no
            // logo bitmap is passed.
            Bitmap bitmap = QrCodeUtils.encodeWithLogo(json.toString(), DisplayUtils.dpToPxInt(190, this), DisplayUtils.dpToPxInt(190, this), (Bitmap)null);
            this.qrCodeImage.setImageBitmap(bitmap);
            this.qrCodeImage.setAdjustViewBounds(true);
            // Time at which the transfer code expires
            Object[] args = new Object[]{(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())).format(new Date(System.currentTimeMillis() + this.transferTime))};
            // The expiry uses the same millisecond value as the delayed action below: a
            // transferTime of 600000 shows a time ten minutes from now in MM-dd HH:mm form.
            this.timeText.setText(String.format(this.getString(R.string.device_setting_transfer_qrcode_time), args));
            this.saveButton.setOnClickListener(new TransferQRCodeClickListener(this, 0));
            this.homeButton.setOnClickListener(new TransferQRCodeClickListener(this, 1));
            // The handler runs the action transferTime milliseconds from now, matching the expiry
            // time shown.
            this.handler.postDelayed(new ActionRunnable(this, 8), this.transferTime);
        }

    }

    /**
     * Captures the whole qrCodeLayout as a rounded bitmap rather than only the code image, so
     * whatever that layout contains ends up in the saved picture.
     */
    public final void saveQrCode() {
        // StorageManager.saveBitmapToGallery returns 0 on failure; any other value counts as success.
        int result = StorageManager.saveBitmapToGallery(CommonUtils.captureRoundedViewBitmap(this.qrCodeLayout), this);
        if (result == 0) {
            showToast(this.getString(R.string.save_fail));
        } else {
            showToast(this.getString(R.string.save_success));
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_transfer_qrcode);
        ConfigUtils.setDefaultStatusBar(this);
        this.onBeforeLoad();
        this.runAfterLoad();
    }
}
