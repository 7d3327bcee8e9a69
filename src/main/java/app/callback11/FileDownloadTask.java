/*
 * Writes an HTTP response body to a local file and reports the outcome through a FileCallback.
 * load picks the target directory and file name, using a default directory and a name taken from
 * the Content-Disposition header or the URL when either is missing. It then streams the body to
 * the file and posts throttled progress reports to the main thread. onSuccess hands the File
 * returned by load to the listener, and onFailure passes the status code and message, or 0 and an
 * empty message when there is no response.
 */
package app.callback11;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.google.common.util.concurrent.DownloadProgressLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.core.ResultCallback;

import android.os.Looper;

import app.callback.device.ErrorCallback;
import app.callback.device.FileCallback;

import app.request.DataCallback;
import app.request.Request;

import download.task.DownloadTask;

public final class FileDownloadTask extends ResultCallback {
    /**
     * load uses fileName as the target directory and filePath as the name of the file inside it.
     */
    public final DownloadTask task;
    public final FileCallback listener;

    public FileDownloadTask(String fileName, String filePath, FileCallback listener) {
        this.listener = listener;
        this.task = new DownloadTask();
        task.fileName = fileName;
        task.filePath = filePath;
    }

    @Override
    public final Object load(DataCallback response) throws IOException {
        // With no directory given, load uses DownloadTask.downloadDir under external storage.
        if (TextUtils.isEmpty(task.fileName)) {
            task.fileName = Environment.getExternalStorageDirectory() + DownloadTask.downloadDir;
        }

        if (TextUtils.isEmpty(task.filePath)) {
            String path = response.request.url;
            String disposition = response.header("Content-Disposition");
            String temp = null;
            if (disposition != null) {
                // For filename="a.pdf"; size=3, the text after the 9-character key is cut at the
                // first semicolon and its quotes are removed, giving a.pdf.
                int index = disposition.indexOf("filename=");
                if (index != -1)
                    temp = baseName(disposition.substring(index + 9).split(";", -1)[0].replaceAll("\"", ""));
            }
            if (TextUtils.isEmpty(temp)) {
                int index = path.lastIndexOf('?');
                if (index > 1)
                    temp = baseName(path.substring(path.lastIndexOf('/', index) + 1, index));
                else
                    temp = baseName(path.substring(path.lastIndexOf('/') + 1));
            }
            if (TextUtils.isEmpty(temp))
                temp = "nofilename";
            task.filePath = temp;
        }

        File dir = new File(task.fileName);
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dir, task.filePath);
        // An existing file with the same name is deleted so that the download replaces it.
        if (file.exists()) {
            file.delete();
        }

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            is = response.body.byteStream();
            long total = response.body.contentLength();
            long sum = 0, bytesInOnePeriod = 0, timeUsage = 0;
            // The first read always triggers a progress report.
            long timeStart = System.currentTimeMillis();

            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);

                // report progress at most every 100 ms, and once the download is complete
                timeUsage = System.currentTimeMillis() - timeStart;
                // The sum == total check makes the final chunk report even when it arrives less
                // than 100 ms after the previous report.
                if (timeUsage >= 100 || sum == total || bytesInOnePeriod == 0) {
                    // Bytes in the period are scaled to one second by the elapsed milliseconds,
                    // so 51200 bytes in 100 ms reports 512000/s.
                    long speed = (sum - bytesInOnePeriod) * 1000 / Math.max(timeUsage, 1);
                    new Handler(Looper.getMainLooper()).post(new DownloadProgressLogger(task, sum, total, speed));
                    timeStart = System.currentTimeMillis();
                    // Resetting the start time and the byte mark makes each speed cover only the
                    // bytes read since the previous report.
                    bytesInOnePeriod = sum;
                }
            }
            fos.flush();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        response.close();
        return file;
    }

    private static String baseName(String name) {
        // Keeps only the part after the last forward slash or backslash, and turns . and .. into
        // an empty name so that the caller uses another name.
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (base.equals(".") || base.equals(".."))
            return "";
        return base;
    }

    @Override
    public final void onFailure(Request request, DataCallback response, Exception e, int what) {
        ErrorCallback listener = this.listener;
        // A null response is reported as code 0 with an empty message.
        if (response == null)
            listener.onFailure(0, "");
        else
            listener.onFailure(response.code, response.message);
    }

    @Override
    public final void onSuccess(Object object, Request request, DataCallback response, int what) {
        // Object is the File returned by load.
        File file = (File) object;
        listener.onFile(file);
    }
}
