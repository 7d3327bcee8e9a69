/*
 * Handles the reply to a face-image storage token request: mode 0 is the OSS token and any other
 * mode is the S3 token, and the two differ only in their log text. On success, for each face that
 * has a URL and no cached file named after its face ID plus .jpg in the app cache directory, it
 * sends message 1 to the presenter's handler with a map of the token text (key 1) and the URL (key
 * 2). Faces are walked by index in list order. Nothing is sent if the screen held in
 * presenter.faceList is finishing or destroyed. On an error the message goes to
 * CommonHelper.sendConcat with a label and the presenter's tag, and nothing else happens.
 */
package app.dispatch6;

import android.os.Message;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.FaceInfo;
import com.dormelin.weeye.view.activity.setting.FaceManageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.callback.device.TextCallback;

import app.device.FileLogger;

public final class FaceTokenCallback2 implements TextCallback {
    /**
     * The faces to check, read by index. Their FaceInfo entries supply the URL and the face ID
     * used as the cache file name.
     */
    public final ArrayList faceList;
    public final int mode;
    public final FaceDownloadState presenter;

    public FaceTokenCallback2(FaceDownloadState faceContext, ArrayList arrayList, int i) {
        this.mode = i;
        this.presenter = faceContext;
        this.faceList = arrayList;
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.mode) {
            case 0:
                CommonHelper.sendConcat("getFaceOssToken失败：", str, this.presenter.tag);
                return;
            default:
                CommonHelper.sendConcat("getFaceS3Token失败：", str, this.presenter.tag);
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.mode) {
            case 0:
                FaceDownloadState faceContext = this.presenter;
                // presenter.faceList must be a FaceManageActivity, or this cast throws.
                if (!((FaceManageActivity) faceContext.faceList).isFinishingOrDestroyed()) {
                    FileLogger.logWarn(faceContext.tag, "getFaceOssToken成功");
                    int i = 0;
                    while (true) {
                        ArrayList arrayList = this.faceList;
                        if (i >= arrayList.size()) {
                            return;
                        }
                        String faceUrl = ((FaceInfo) arrayList.get(i)).getFaceUrl();
                        // A null or empty URL skips the face, so it neither needs a cache check
                        // nor causes a download.
                        if (faceUrl != null && !faceUrl.equals("")) {
                            File file = new File(FenrofenApplication.instance.getCacheDir() + File.separator + ((FaceInfo) arrayList.get(i)).getFaceID() + ".jpg");
                            boolean cached = false;
                            try {
                                cached = file.exists();
                            } catch (Exception e) {
                                // an unreadable cache entry is downloaded again
                            }
                            if (!cached) {
                                // One message per uncached face. For example, three faces, one
                                // already cached and one with an empty URL, give exactly one
                                // message. The full token text goes into every message.
                                Message message = Message.obtain();
                                message.what = 1;
                                HashMap hashMap = new HashMap();
                                hashMap.put(1, str);
                                hashMap.put(2, faceUrl);
                                message.obj = hashMap;
                                faceContext.handler.sendMessage(message);
                            }
                        }
                        i++;
                    }
                }
                return;
            default:
                // Same steps as mode 0, logged as the S3 token.
                FaceDownloadState faceContext2 = this.presenter;
                if (!((FaceManageActivity) faceContext2.faceList).isFinishingOrDestroyed()) {
                    FileLogger.logWarn(faceContext2.tag, "getFaceS3Token成功");
                    int i2 = 0;
                    while (true) {
                        ArrayList arrayList2 = this.faceList;
                        if (i2 >= arrayList2.size()) {
                            return;
                        }
                        String faceUrl2 = ((FaceInfo) arrayList2.get(i2)).getFaceUrl();
                        if (faceUrl2 != null && !faceUrl2.equals("")) {
                            File file2 = new File(FenrofenApplication.instance.getCacheDir() + File.separator + ((FaceInfo) arrayList2.get(i2)).getFaceID() + ".jpg");
                            boolean cached2 = false;
                            try {
                                cached2 = file2.exists();
                            } catch (Exception e2) {
                                // an unreadable cache entry is downloaded again
                            }
                            if (!cached2) {
                                Message message2 = Message.obtain();
                                message2.what = 1;
                                HashMap hashMap2 = new HashMap();
                                hashMap2.put(1, str);
                                hashMap2.put(2, faceUrl2);
                                message2.obj = hashMap2;
                                faceContext2.handler.sendMessage(message2);
                            }
                        }
                        i2++;
                    }
                }
                return;
        }
    }
}
