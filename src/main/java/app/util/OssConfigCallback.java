/*
 * Parses the reply of an OSS credential request, with the branch chosen by type. Type 0 and the
 * default branch cache the parsed AWS or Ali credential in OssUtils, together with the time it
 * arrived, and hand it to the ObjectCallback. Type 1 parses with AwsConfigResultType and reports a
 * failed parse. Parse failures are reported as code -1, and request errors are forwarded unchanged
 * for every type.
 */
package app.util;

import android.os.Handler;

import com.fenrofen.base.entity.app_bean.ALiOssObject;
import com.fenrofen.base.entity.app_bean.AwsOssObject;
import com.fenrofen.base.entity.app_bean.BaseResultModel;

import java.io.File;

import app.callback.device.ObjectCallback;
import app.callback.device.TextCallback;

public final class OssConfigCallback implements TextCallback {
    // 0 and 1 parse an AWS config, any other value parses an Ali config
    public final int type;
    public final ObjectCallback callback;

    public OssConfigCallback(ObjectCallback objectCallback, int i) {
        this.type = i;
        this.callback = objectCallback;
    }

    /**
     * Always uses type 1.
     */
    public OssConfigCallback(ObjectCallback objectCallback, String str, File file) {
        this.type = 1;
        this.callback = objectCallback;
    }

    @Override
    public final void onSuccess(String str) {
        int i = this.type;
        ObjectCallback objectCallback = this.callback;
        switch (i) {
            case 0: {
                BaseResultModel baseResultModel = (BaseResultModel) CommonUtils.fromJsonTyped(str,
                        new AwsConfigType());
                if (baseResultModel == null) {
                    objectCallback.onError2(-1, "aws config error");
                } else {
                    // The assignment inside the argument caches the credential in
                    // OssUtils.awsCredential before onData runs. awsTokenTime is only updated
                    // after onData returns, so the callback still sees the previous time.
                    objectCallback.onData(OssUtils.awsCredential = (AwsOssObject) baseResultModel.result);
                    OssUtils.awsTokenTime = System.currentTimeMillis();
                }
                return;
            }
            case 1: {
                BaseResultModel baseResultModel2 = (BaseResultModel) CommonUtils.fromJsonTyped(str,
                        new AwsConfigResultType());
                if (baseResultModel2 == null) {
                    objectCallback.onError2(-1, "aws config error");
                } else {
                    AwsOssObject awsOssObject = (AwsOssObject) baseResultModel2.result;
                    Handler handler = OssUtils.mainHandler;
                }
                return;
            }
            default: {
                BaseResultModel baseResultModel3 = (BaseResultModel) CommonUtils.fromJsonTyped(str,
                        new AliOssConfigType());
                if (baseResultModel3 == null) {
                    objectCallback.onError2(-1, "ali config error");
                } else {
                    // The Ali credential follows the same order: aliCredential is set before
                    // onData and aliTokenTime after it. OssDownloadTask2 reads aliCredential when
                    // it downloads.
                    objectCallback.onData(OssUtils.aliCredential = (ALiOssObject) baseResultModel3.result);
                    OssUtils.aliTokenTime = System.currentTimeMillis();
                }
                return;
            }
        }
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.type) {
            case 0:
                this.callback.onError2(i, str);
                return;
            case 1:
                this.callback.onError2(i, str);
                return;
            default:
                this.callback.onError2(i, str);
                return;
        }
    }
}
