// Stand-in for uCrop's TransformImageView: an image view that shows a picture through a matrix
// and keeps the picture's corners and centre on screen as it is moved and scaled.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {
    /** The picture's corners on screen (x, y four times). */
    public final float[] o000oOoO = new float[8];
    /** The picture's centre on screen. */
    public final float[] OoooOOO = new float[2];
    protected final Matrix mCurrentImageMatrix = new Matrix();
    private float[] initialCorners;
    private float[] initialCenter;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
    }

    /** Loads the picture at uri (sampled down to at most about 2048 px a side). */
    public void setImageUri(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("can't decode " + uri);
        }
        setImageBitmap(bitmap);
        initialCorners = new float[]{0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0,
                bitmap.getHeight()};
        initialCenter = new float[]{bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        mCurrentImageMatrix.reset();
        onImageLaidOut();
        updateCurrentImagePoints();
    }

    /** Places the picture once it is loaded (the crop view fits it to its crop rect). */
    protected void onImageLaidOut() {
    }

    public Bitmap getViewBitmap() {
        return getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) getDrawable()).getBitmap() : null;
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        mCurrentImageMatrix.getValues(v);
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    /** Moves the picture by (dx, dy). */
    public void OooO0o(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            mCurrentImageMatrix.postTranslate(dx, dy);
            setImageMatrix(mCurrentImageMatrix);
        }
    }

    /** Scales the picture by factor about (px, py). */
    public void OooOOOO(float factor, float px, float py) {
        if (factor != 0) {
            mCurrentImageMatrix.postScale(factor, factor, px, py);
            setImageMatrix(mCurrentImageMatrix);
        }
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        mCurrentImageMatrix.set(matrix);
        updateCurrentImagePoints();
    }

    private void updateCurrentImagePoints() {
        if (initialCorners == null) {
            return;
        }
        mCurrentImageMatrix.mapPoints(o000oOoO, initialCorners);
        mCurrentImageMatrix.mapPoints(OoooOOO, initialCenter);
    }
}
