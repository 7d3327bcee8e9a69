package app.upload;

import java.io.File;

/**
 * Told the outcome of compressing one picture before it is uploaded: the compressed file and its
 * path, or the error message.
 */
public interface UploadCallback {
    void onCompressed(File compressFile, String compressFilePath);

    void onError(String errorMsg);
}
