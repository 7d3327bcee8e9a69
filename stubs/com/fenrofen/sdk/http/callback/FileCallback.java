/*
 * Stand-in for OkGo's FileCallback: writes the response body to a file in destFileDir (named
 * destFileName, or after the URL's last segment) and reports the progress on the main thread.
 */
package com.fenrofen.sdk.http.callback;

import com.fenrofen.sdk.http.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(Response response) throws Exception {
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            java.util.List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "nofilename" : segments.get(segments.size() - 1);
        }
        // A null destFileDir makes this line throw; OkGo's FileCallback instead falls back to a
        // download folder on external storage.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        final long total = body.contentLength();
        long current = 0;
        long lastTime = 0;
        long lastSize = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = System.currentTimeMillis();
                if (now - lastTime >= PROGRESS_INTERVAL_MS || current == total) {
                    long elapsed = lastTime == 0 ? 1 : Math.max(1, now - lastTime);
                    final long size = current;
                    final long speed = (current - lastSize) * 1000 / elapsed;
                    final float progress = total > 0 ? size * 1f / total : 0f;
                    OkGo.getInstance().getDelivery().post(() -> downloadProgress(size, total, progress, speed));
                    lastTime = now;
                    lastSize = current;
                }
            }
            out.flush();
        }
        return file;
    }
}
