package records;

import com.dormelin.ppsplayer.PrtpDownloadCallback;
import com.dormelin.weeye.view.activity.debug.TestActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velrizo.smarteye.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a record downloaded from the device on the debug screen, as the download test of
 * com.dormelin.weeye.view.activity.TestActivity (test4prtpDownload) does: the file is named after
 * the text after the last '/' of the source, in the external cache dir. Each chunk is appended,
 * so a second download of the same source adds onto the old file instead of replacing it.
 */
public final class DayRecordTask implements PrtpDownloadCallback {
    public final TestActivity activity;
    public final String source;
    public File file;

    public DayRecordTask(TestActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onStart() {
        String savePath = source.substring(source.lastIndexOf('/') + 1);
        file = new File(activity.getExternalCacheDir(), savePath);
        activity.showToastMessage("下载开始 " + file.getAbsolutePath());
    }

    @Override
    public final void onDataCallback(int size, byte[] data) {
        // The stream is reopened and closed for every chunk, and the image view is reloaded each
        // time so partial data shows as it arrives.
        try (FileOutputStream fos = new FileOutputStream(file, true)) {
            fos.write(data);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        activity.showToastMessage("主线程写文件 下载 " + size);
        ((SimpleDraweeView) activity.findViewById(R.id.big)).setImageURI(file.getAbsolutePath());
    }

    @Override
    public final void onSuccess() {
        activity.showToastMessage("下载 ok..." + file.getAbsolutePath());
    }

    @Override
    public final void onFail(int error, String errInfo) {
        activity.showToastMessage("下载 失败..." + errInfo);
    }
}
