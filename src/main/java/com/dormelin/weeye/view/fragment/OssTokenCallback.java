/*
 * Turns a reply carrying temporary object-storage credentials into state on AlarmLoader, then
 * resumes the alarm load that needed them. Both type branches parse the reply's "result" object
 * and refresh host.requestTimestamp. Type 0 also stores ak, sk, token, endpoint and bucket on the
 * host and builds host.ossClient from them; any other type keeps only the bucket, in cloudImgUrl.
 * Errors from onError or from parsing reach AlarmLoader.notifyError with isShared and the query.
 */
package com.dormelin.weeye.view.fragment;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.device.TextCallback;
import app.json.SafeJsonObject;
import app.util.CommonUtils2;

public final class OssTokenCallback implements TextCallback {
    public final AlarmLoader host;
    public final boolean useCache;
    public final CameraInfo camera;
    public final List list;
    public final Date date;
    public final AlarmQueryParams query;
    public final boolean isShared;
    public final int channel;
    public final int position;

    /**
     * The value 0 selects the branch that builds an OSS client; every other value takes the
     * default branch.
     */
    public final int type;

    public OssTokenCallback(AlarmLoader host, boolean useCache, CameraInfo camera, List list, Date date, AlarmQueryParams query, boolean isShared, int channel, int position, int type) {
        this.type = type;
        this.host = host;
        this.useCache = useCache;
        this.camera = camera;
        this.list = list;
        this.date = date;
        this.query = query;
        this.isShared = isShared;
        this.channel = channel;
        this.position = position;
    }

    @Override
    public final void onError(int errorCode, String message) {
        // Both branches make the same call, so type does not change how an error is reported.
        switch(this.type) {
            case 0:
                AlarmLoader.notifyError(host, isShared, query, errorCode, message);
                break;
            default:
                AlarmLoader.notifyError(host, isShared, query, errorCode, message);
        }
    }

    @Override
    public final void onSuccess(String result) {
        String errorMessage;

        switch(this.type) {
            case 0:
                try {
                    // A JSONException from this parse or from the lookups below is caught and
                    // reported as error 1002 instead of escaping the callback.
                    SafeJsonObject safeJsonObject = new SafeJsonObject(result, 0);

                    JSONObject resultObj = safeJsonObject.optSafeJSONObject("result");
                    host.accessKey = resultObj.optString("ak");
                    host.secretKey = resultObj.optString("sk");
                    host.securityToken = resultObj.optString("token");
                    host.cloudImgBaseUrl = resultObj.optString("endpoint");
                    host.ossBucket = resultObj.optString("bucket");


                    String ossAccessKeyId = host.accessKey;
                    String ossAccessKeySecret = host.secretKey;
                    String ossSecurityToken = host.securityToken;

                    // This local holds the endpoint read above and goes to OSSClient in the
                    // endpoint position.
                    String credentialType = host.cloudImgBaseUrl;


                    // The STS provider pairs the access key id and secret with the session token,
                    // all three taken from the same reply.
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossAccessKeyId, ossAccessKeySecret, ossSecurityToken);

                    // Both timeouts are 15000 ms (15 s), at most 5 requests run at once and a
                    // failed request is retried up to 2 times.
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15000);
                    conf.setSocketTimeout(15000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(2);

                    // The client uses FenrofenApplication.instance as its context, and it replaces
                    // any client the host held before.
                    host.ossClient = new OSSClient(FenrofenApplication.instance, credentialType, credentialProvider, conf);

                    // requestTimestamp records when these credentials arrived; the alarm loads ask
                    // for new ones once they are 20 minutes old.
                    host.requestTimestamp = System.currentTimeMillis();
                    // useCache picks the resume path: true goes through
                    // AlarmLoader.startAlarmLoad, which also receives the camera, and false calls
                    // loadAlarmData directly.
                    if (useCache) {
                        AlarmLoader.startAlarmLoad(host, camera, this.list, this.date, query, isShared, channel, position);
                    } else {
                        host.loadAlarmData(this.channel, this.position, query, this.date, this.list, this.isShared);
                    }

                } catch (JSONException e) {
                    // The exception text goes only to stderr; the caller receives the generic 1002
                    // message from CommonUtils2.
                    System.err.println(e.getMessage());
                    String msg = CommonUtils2.getErrorMessage(1002, FenrofenApplication.instance);
                    AlarmLoader.notifyError(host, isShared, query, 1002, msg);
                }

                break;
            default:
                try {
                    SafeJsonObject safeJsonObject = new SafeJsonObject(result, 0);
                    JSONObject resultObj = safeJsonObject.optSafeJSONObject("result");


                    String endPoint = resultObj.optString("endpoint");

                    String region = resultObj.optString("region");
                    String sk = resultObj.optString("sk");
                    // In this branch only the bucket is kept, in cloudImgUrl rather than
                    // ossBucket, and no OSS client is built.
                    host.cloudImgUrl = resultObj.optString("bucket");

                    String ak = resultObj.optString("ak");
                    String token = resultObj.optString("token");

                    // The timestamp is refreshed here as well, so both branches mark the
                    // credentials as new before resuming.
                    host.requestTimestamp = System.currentTimeMillis();
                    if (useCache) {
                        AlarmLoader.startAlarmLoad(this.host, this.camera, this.list, this.date, this.query, this.isShared, this.channel, this.position);
                    } else {
                        host.loadAlarmData(this.channel, this.position, this.query, this.date, this.list, this.isShared);
                    }
                } catch (JSONException e) {
                    System.err.println(e.getMessage());
                    errorMessage = CommonUtils2.getErrorMessage(1002, FenrofenApplication.instance);
                    AlarmLoader.notifyError(host, isShared, query, 1002, errorMessage);
                }
        }
    }
}
