/*
 * Shows the result of adding a device from a scanned code. onCreate fills the name and serial from
 * the cameraInfo extra, or only the serial from the snNum extra, and draws SCAN_CODE_RESULT as a
 * 400-pixel QR code. It then hands the check mark and the OK button to SuccessPageClickListener.
 * saveQrCode snapshots the code card, writes it to the gallery and, like goBackHome, ends in
 * navigateToMain, which routes to the main screen and finishes this one.
 */
package com.elvifen.module_add_device.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.databinding.ActivityAddCameraSuccessBinding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import app.util.CommonUtils3;
import app.util.StorageManager;

/**
 * Shown when a device was added from a scanned code: the device's name, serial and the QR code of
 * the scanned text, with the option (checked by default) to save that QR code to the gallery
 * before going home.
 */
public class AddCameraSuccessActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int requestCode = 0;

    public ActivityAddCameraSuccessBinding binding;
    public ImageView checkImage;
    /**
     * Starts true, matching the selected check mark that onCreate draws.
     */
    public boolean saveEnabled = true;
    public CameraInfo cameraInfo;

    /** Writes the QR code card to the gallery, then goes home. */
    public final void saveQrCode() {
        // The drawing cache is copied with createBitmap before it is turned off, because turning
        // it off drops the cached bitmap. The toast shows only when the save reports 1, and the
        // page goes home whether or not the save worked.
        binding.llCode.setDrawingCacheEnabled(true);
        Bitmap card = Bitmap.createBitmap(binding.llCode.getDrawingCache());
        binding.llCode.setDrawingCacheEnabled(false);
        if (StorageManager.saveBitmapToGallery(card, this) == 1) {
            showToast(R.string.save_success);
        }
        goBackHome();
    }

    public final void goBackHome() {
        navigateToMain();
    }

    public final void navigateToMain() {
        CommonUtils3.navigate("/app/main/activity");
        finish();
    }

    private static Bitmap encodeQr(String text, int size) throws WriterException {
        // Each module of the size by size matrix becomes one pixel, black when set; at 400 that is
        // 160,000 setPixel calls, made on the main thread from onCreate.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddCameraSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle2(getString(R.string.add_camera));
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        checkImage = binding.ivCheck;
        checkImage.setImageResource(R.drawable.ic_mode_selected);
        if (cameraInfo != null) {
            binding.tvName.setText(cameraInfo.getDeviceName());
            binding.tvSn.setText(cameraInfo.getSnNum());
        } else {
            binding.tvSn.setText(extras.getString("snNum", ""));
        }
        // An empty or missing code leaves the image blank; text the writer cannot encode shows the
        // exception message instead.
        String code = extras.getString("SCAN_CODE_RESULT", "");
        if (!code.isEmpty()) {
            try {
                binding.qrCodeImage.setImageBitmap(encodeQr(code, 400));
            } catch (WriterException e) {
                showToastMessage(e.getMessage());
            }
        }
        checkImage.setOnClickListener(new SuccessPageClickListener(this, 0));
        binding.tvOk.setOnClickListener(new SuccessPageClickListener(this, 1));
    }
}
