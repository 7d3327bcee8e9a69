// Stand-in for TakePhoto's TakePhotoImpl: starts the system's (or the app's own) gallery or camera
// for an activity, reads the result, compresses it by the CompressConfig and reports it.
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TException;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.uitl.TConstant;
import com.jph.takephoto.uitl.TUriParse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Unlike TakePhoto's TakePhotoImpl, this stub has no crop step and no pick-with-crop calls, and
 * nothing here reads CropOptions.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final String KEY_OUT_PUT_URI = "outPutUri";
    private static final String KEY_PICK_LIMIT = "pickLimit";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder().create();
    private ProgressDialog progressDialog;
    /** The most images onPickMultiple keeps (the system picker has no limit of its own). */
    private int pickLimit = Integer.MAX_VALUE;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUT_PUT_URI);
            pickLimit = savedInstanceState.getInt(KEY_PICK_LIMIT, Integer.MAX_VALUE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_PUT_URI, outPutUri);
        outState.putInt(KEY_PICK_LIMIT, pickLimit);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onPickMultiple(int limit) {
        pickLimit = limit > 0 ? limit : 1;
        Intent intent;
        if (takePhotoOptions.isWithOwnGallery()) {
            intent = new Intent(activity, AlbumSelectActivity.class);
            intent.putExtra(AlbumSelectActivity.INTENT_EXTRA_LIMIT, limit > 0 ? limit : 1);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        }
        start(intent, TConstant.RC_PICK_MULTIPLE);
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        start(intent, TConstant.RC_PICK_PICTURE_FROM_GALLERY);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, TUriParse.convertFileUriToFileProviderUri(activity, outPutUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, TConstant.RC_PICK_PICTURE_FROM_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            listener.takeFail(TResult.of(new ArrayList<>()), "no activity to pick images: " + e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != TConstant.RC_PICK_MULTIPLE && requestCode != TConstant.RC_PICK_PICTURE_FROM_GALLERY
                && requestCode != TConstant.RC_PICK_PICTURE_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == TConstant.RC_PICK_PICTURE_FROM_CAPTURE) {
                images.add(TImage.of(outPutUri, outPutUri.getPath()));
            } else if (requestCode == TConstant.RC_PICK_MULTIPLE && data != null
                    && data.hasExtra(AlbumSelectActivity.INTENT_EXTRA_IMAGES)) {
                ArrayList<Image> picked = data.getParcelableArrayListExtra(AlbumSelectActivity.INTENT_EXTRA_IMAGES);
                if (picked != null) {
                    for (Image image : picked) {
                        images.add(TImage.of(Uri.fromFile(new File(image.getPath())), image.getPath()));
                    }
                }
            } else if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && images.size() < pickLimit; i++) {
                        Uri uri = clip.getItemAt(i).getUri();
                        images.add(TImage.of(uri, TUriParse.getFilePathWithDocumentsUri(uri, activity)));
                    }
                } else if (data.getData() != null) {
                    Uri uri = data.getData();
                    images.add(TImage.of(uri, TUriParse.getFilePathWithDocumentsUri(uri, activity)));
                }
            }
        } catch (TException e) {
            listener.takeFail(TResult.of(images), e.getDetailMessage());
            return;
        }
        if (images.isEmpty()) {
            listener.takeFail(TResult.of(images), "no image picked");
            return;
        }
        TResult result = TResult.of(images);
        if (compressConfig == null) {
            listener.takeSuccess(result);
            return;
        }
        // Unlike TakePhoto, which compresses on a worker thread and reports back afterwards, this
        // stub compresses each image right here on the calling thread. takeSuccess therefore comes
        // only after every decode and write has finished.
        if (showCompressDialog) {
            getProgressDialog().show();
        }
        for (TImage image : images) {
            String compressed = compress(image.getOriginalPath());
            if (compressed != null) {
                image.setCompressPath(compressed);
                image.setCompressed(true);
            }
        }
        if (showCompressDialog) {
            getProgressDialog().dismiss();
        }
        listener.takeSuccess(result);
    }

    /** Writes a copy of the image within the config's size and side; null when it can't. */
    private String compress(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (compressConfig.isEnablePixelCompress()) {
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (side > compressConfig.getMaxPixel() * sample) { // until ceil(side / sample) <= maxPixel
                sample *= 2;
            }
            options.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (compressConfig.isEnableQualityCompress() && out.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        File dir = new File(activity.getCacheDir(), "takephoto_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName());
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
        } catch (IOException e) {
            return null;
        }
        return target.getPath();
    }

    @Override
    public ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
        }
        return progressDialog;
    }
}
