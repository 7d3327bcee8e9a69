/*
 * Describes a file download by path and name, with a download subdirectory string built once from
 * the platform path separator when the class loads.
 */
package download.task;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.o00O0O_2;

import java.io.File;

import app.request.DataCallback;

/**
 * 文件下载任务。
 */

public final class DownloadTask implements DataLoader {

    /** 下载子目录（形如 "/download/"） */
    public static final String downloadDir;

    public String filePath, fileName;

    static {
        StringBuilder builder = new StringBuilder();
        // The platform separator, "/" on Android.
        String separator = File.separator;
        downloadDir = o00O0O_2.OooO0oO(builder, separator, "download", separator);
    }

    @Override
    public final Object load(@NonNull DataCallback callback) {
        throw null;
    }
}
