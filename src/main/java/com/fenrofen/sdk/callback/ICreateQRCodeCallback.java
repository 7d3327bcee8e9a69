package com.fenrofen.sdk.callback;

import android.graphics.Bitmap;

/**
 * Receives the QR code image made for the request.
 */
public interface ICreateQRCodeCallback {
    void onSuccess(Bitmap qrCode);
}
