package analytics.upload;

import app.alarm.ui.WebJsBridge;
import app.callback11.DeviceManager;
import app.callback11.ResultCallbackDispatcher;

/**
 * An app class under this package name (like u6): the customer-service page's request that
 * WebJsBridge posts to the activity's UI thread. Kind 10 (JsToNativeGetOSSurl): the page asks for
 * a signed url of an OSS object (params.url of requestJson); the Aliyun storage token is asked for
 * first, and ResultCallbackDispatcher (case 23) signs the url with it and hands it to the page.
 */
public final class JsTask implements Runnable {
    public final int kind;
    public final Object bridge;
    public final Object requestJson;

    public JsTask(int kind, WebJsBridge bridge, String requestJson) {
        this.kind = kind;
        this.bridge = bridge;
        this.requestJson = requestJson;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                // No device: the token is the app's own upload token, as OssUtils takes it for Aliyun.
                DeviceManager.getInstance().getOssUploadToken(null, new ResultCallbackDispatcher(this, 23));
                return;
        }
    }
}
