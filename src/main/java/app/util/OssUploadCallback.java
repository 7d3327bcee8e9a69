/*
 * Takes an STS credential reply as JSON and uses it to upload a local file to Alibaba Cloud OSS.
 * The reply's ak, sk, token, endpoint and bucket configure an OSSClient with 15-second timeouts,
 * at most 5 concurrent requests and 2 retries, and asyncPutObject then runs the upload. The
 * constructor used sets the mode, which decides the object key and which progress and completion
 * handlers are attached. onError dispatches by the same mode.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;

import app.settings.FlagProvider;

import app.handler.CallbackHandler;

import app.callback11.DeviceManager;

import app.callback.device.TextCallback;

import app.json.SafeJsonObject;

import app.callback13.StringCallback;

import app.device.name.CallbackDispatcher;
import app.device.name.DateSeekTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class OssUploadCallback implements TextCallback {
    public final Context context;
    public final File file;
    public final String folder;
    public final StringCallback callback;
    // 0: preset point image upload, 1: upload into the given folder
    public final int mode;

    /**
     * Builds the mode 0 callback. deviceId is stored as folder and, when non-empty, replaces the
     * user id in the object key.
     */
    public OssUploadCallback(Context context, File file, String deviceId, StringCallback str) {
        this.mode = 0;
        this.context = context;
        this.file = file;
        this.folder = deviceId;
        this.callback = str;
    }

    private final void handleError(int i, String str) {

    }

    private final void handleFailure(int i, String str) {
    }


    @Override
    public final void onError(int i, String str) {
        switch (this.mode) {
            case 0:
                handleError(i, str);
                return;
            default:
                handleFailure(i, str);
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        int i = this.mode;
        // The credentials start as "" and keep those values if parsing throws; the client is still
        // built and the upload attempted.
        String sts_bucket = "";
        String sts_accessKeyId = "";
        String sts_endpoint = "";
        String sts_accessKeySecret = "";
        String sts_securityToken = "";
        try {
            JSONObject root = new SafeJsonObject(str, 0).optSafeJSONObject("result");
            sts_accessKeyId = root.optString("ak");
            sts_accessKeySecret = root.optString("sk");
            sts_securityToken = root.optString("token");
            sts_endpoint = root.optString("endpoint");
            sts_bucket = root.optString("bucket");
        } catch (JSONException e) {
            System.err.println(e.getMessage());
        }
        ClientConfiguration configuration = new ClientConfiguration();
        // Both timeouts are in milliseconds, so 15000 is 15 seconds.
        configuration.setConnectionTimeout(15000);
        configuration.setSocketTimeout(15000);
        configuration.setMaxConcurrentRequest(5);
        configuration.setMaxErrorRetry(2);
        OSSClient ossClient = new OSSClient(this.context, sts_endpoint, new OSSStsTokenCredentialProvider(sts_accessKeyId, sts_accessKeySecret, sts_securityToken), configuration);
        switch (i) {
            case 0:
                long uid = DeviceManager.getInstance().getUserInfo().getUserID();
                File fil = this.file;
                // For example, user 42 and file a.jpg give appV2/preset-point/42/a.jpg, and with
                // folder "cam1" the key becomes appV2/preset-point/cam1/a.jpg.
                String filename = "appV2/preset-point/" + uid + "/" + fil.getName();
                if (!TextUtils.isEmpty(folder)) {
                    filename = "appV2/preset-point/" + folder + "/" + fil.getName();
                }
                String filepath = fil.getPath();
                PutObjectRequest putObjectRequest = new PutObjectRequest(sts_bucket, filename, filepath);
                putObjectRequest.setProgressCallback(new FlagProvider(18));
                // The completion handler receives the full object key.
                ossClient.asyncPutObject(putObjectRequest, new CallbackDispatcher(11, this, filename));
                return;

            case 1:
                // folder is joined to the file name with no separator, so folder "logs/" and file
                // x.zip give logs/x.zip, while "logs" would give logsx.zip.
                filename = folder + file.getName();
                filepath = file.getPath();
                putObjectRequest = new PutObjectRequest(sts_bucket, filename, filepath);
                putObjectRequest.setProgressCallback(new CallbackHandler(5));
                // This completion handler receives only the file name, not the full key.
                ossClient.asyncPutObject(putObjectRequest, new DateSeekTask(13, this, file.getName(), false));
                return;
        }
    }

    /**
     * Builds the mode 1 callback; note that folder comes before file here, the reverse of the mode
     * 0 constructor.
     */
    public OssUploadCallback(Context context, String folder, File file, StringCallback str) {
        this.mode = 1;
        this.context = context;
        this.folder = folder;
        this.file = file;
        this.callback = str;
    }
}
