/*
 * Handles the text reply of an Ali OSS configuration request. The body is parsed as a
 * BaseResultModel of ALiOssObject. On success, a new thread runs ConnectFailDialogListener with
 * the parsed credential, the stored object key and file, and the same ObjectCallback. A failed
 * parse or a request error goes to the callback's onError2.
 */
package app.util;

import app.callback.device.ObjectCallback;
import app.callback.device.TextCallback;
import app.pay.wechat.ConnectFailDialogListener;

import com.fenrofen.base.entity.app_bean.ALiOssObject;
import com.fenrofen.base.entity.app_bean.BaseResultModel;

import java.io.File;

public final class AliOssConfigCallback implements TextCallback {
    public final ObjectCallback callback;
    public final String objectKey;
    public final File file;

    public AliOssConfigCallback(ObjectCallback objectCallback, String str, File file2) {
        this.callback = objectCallback;
        this.objectKey = str;
        this.file = file2;
    }

    @Override
    public final void onSuccess(String str) {
        // fromJsonTyped gives null when the body cannot be parsed, and that case is reported as
        // error code -1.
        BaseResultModel baseResultModel = (BaseResultModel) CommonUtils.fromJsonTyped(str, new AliOssResultType());
        ObjectCallback objectCallback = this.callback;
        if (baseResultModel == null) {
            objectCallback.onError2(-1, "ali config error");
            return;
        }
        // The follow-up work runs on its own thread, so onSuccess returns without waiting for it.
        new Thread(new ConnectFailDialogListener((ALiOssObject) baseResultModel.result, this.objectKey, this.file, objectCallback, 11)).start();
    }

    @Override
    public final void onError(int i, String str) {
        this.callback.onError2(i, str);
    }
}
