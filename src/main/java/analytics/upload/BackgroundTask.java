/*
 * Runs one of two background jobs chosen by mode. Mode 2 reads temporary storage credentials from
 * a JSON reply, builds an object-storage client and presigns a download link for an install guide
 * video, then posts either the link or a failure code to the Handler held in the ClientSettings
 * target. Mode 3 hands a JSON payload to the page in a web view activity through a JavaScript
 * bridge call. Other modes do nothing.
 */
package analytics.upload;

import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.setting.setup.SetupHintActivity;

import java.util.Date;

import app.json.JsonObjectWrapper;

import app.player.ClientSettings;

import app.device.FileLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * run reads target and arg according to mode: a ClientSettings and a JSON string for mode 2, or a
 * CommonWebViewActivity and a JsonObjectWrapper for mode 3. If they don't match the mode, the
 * casts in run throw ClassCastException.
 */
public final class BackgroundTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object arg;

    public BackgroundTask(int mode, Object target, Object arg) {
        this.mode = mode;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 2: {
                ClientSettings clientSettings = (ClientSettings) target;
                OSSClient ossClient;
                String endpoint = "";
                String token = endpoint;
                String bucket = token;
                String ak;
                String sk = token;

                // On a parse failure no client is built and the handler receives message 2002,
                // which hides the install video.
                try {
                    JSONObject result = new JsonObjectWrapper((String) arg, 0).optSafeJSONObject("result");
                    // optString returns a default for a missing key instead of throwing, so an
                    // absent field is passed on to the client rather than sent to the failure
                    // path.
                    ak = result.optString("ak");
                    sk = result.optString("sk");
                    token = result.optString("token");
                    endpoint = result.optString("endpoint");
                    bucket = result.optString("bucket");
                } catch (JSONException e) {
                    ak = "";
                    System.err.println(e.getMessage());
                    Message failure = Message.obtain();
                    failure.what = 2002;
                    ((Handler) clientSettings.fifthHolder).sendMessage(failure);
                    return;
                }

                // Connection and socket waits are capped at 15000 ms each, at most 5 requests run
                // at once, and a failed request is retried up to 2 times.
                ClientConfiguration configuration = new ClientConfiguration();
                configuration.setConnectionTimeout(15000);
                configuration.setSocketTimeout(15000);
                configuration.setMaxConcurrentRequest(5);
                configuration.setMaxErrorRetry(2);
                ossClient = new OSSClient(
                        ((SetupHintActivity) clientSettings.activity),
                        endpoint,
                        new OSSStsTokenCredentialProvider(
                                ak,
                                sk,
                                token),
                        configuration);
                ((CameraInfo) clientSettings.cameraInfo).getTp();
                String progromCode = (String) clientSettings.resultText;
                // The presigned link stays valid for 30 minutes
                Date date = new Date(new Date().getTime() + 1800000L);
                // If signing throws, the handler receives message 2002, which hides the install
                // video, as on a parse failure.
                String presignedObjectUrl = null;
                try {
                    // The lifetime is passed in seconds. The deadline is 1800000 ms ahead;
                    // subtracting the current time and dividing by 1000 gives 1800, or 1799 if a
                    // millisecond passed between the two Date calls, because long division
                    // truncates.
                    presignedObjectUrl = ossClient.presignConstrainedObjectURL(bucket, "common/app/install_guide_video/" + progromCode + ".mp4", (date.getTime() - new Date().getTime()) / 1000L);

                } catch (ClientException e) {
                    e.printStackTrace();
                    Message failure = Message.obtain();
                    failure.what = 2002;
                    ((Handler) clientSettings.fifthHolder).sendMessage(failure);
                    return;
                }
                // Message 3001 carries the presigned URL string in obj.
                Message message = Message.obtain();
                message.what = 3001;
                message.obj = presignedObjectUrl;
                ((Handler) clientSettings.fifthHolder).sendMessage(message);
                return;
            }
            case 3: {
                JsonObjectWrapper json = (JsonObjectWrapper) arg;
                // JSONObject.quote turns the JSON text into an escaped JavaScript string literal,
                // so receiveAssets receives a string, not an object. The null callback means the
                // script's result is ignored.
                FileLogger.log("web---", json.toString());
                ((CommonWebViewActivity) target).webView.evaluateJavascript("window.JSBridge.receiveAssets(" + JSONObject.quote(json.toString()) + ")", null);
                return;
            }
        }
    }
}
