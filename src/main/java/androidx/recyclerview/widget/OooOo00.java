/*
 * Plays two unrelated roles, chosen by the constructor's type. As type 0 it is a growable bit set:
 * each object keeps 64 flags in OoooOOO and links to the next 64 through OoooOOo. Calls with an
 * index past 63 usually hand index - 64 to the next bucket. Insert and remove shift the later
 * flags so positions stay packed. As any other type it is a result callback that notifies the
 * object held in OoooOOo.
 */
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenrofen.sdk.bean.NonCoreInfo;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import app.callback.device.ErrorCallback;

import app.playback.DeviceFragmentHost;

import app.callback11.DeviceManager;

import app.heartbeat.DismissListener;

import app.json.JsonObjectWrapper;

import app.callback13.StringCallback;

import app.device.FileLogger;

import app.devicesetup.adapter.CommonHelper;

import app.dispatch6.FaceAddPresenter;

import app.callback12.ResultCallback;

import app.util.SettingsStore;

import app.bravorio.TestCaseManager;

import app.text2.MiscUtils;

import org.json.JSONException;
import org.json.JSONObject;

// With type 0 this is a chain of 64-bit flag buckets linked through OoooOOo;
// the other types keep their callback target in OoooOOo.
public final class OooOo00 implements ErrorCallback, StringCallback, OSSCompletedCallback {
    /**
     * Selects the role. 0 is a flag bucket, 3 answers the non-core info request (onFailure with a
     * code) and 5 the preview (onName, onSuccess). Types 1, 2 (TaskTracker) and 4 live in the copy
     * under src/main/java-extra, whose onFailure(Exception) switches on the type.
     */
    public final int o000oOoO;
    /**
     * For buckets, bit i is flag i of this bucket's range. For the preview callbacks it is a start
     * time in milliseconds, and for the upload callback it is the number sent on with ".jpg".
     */
    public long OoooOOO;
    /**
     * Holds the next bucket, or null, for type 0. Otherwise it holds the callback target, which
     * each callback method casts to the type it expects.
     */
    public Object OoooOOo;

    public OooOo00(Object target, int type, long value) {
        this.o000oOoO = type;
        this.OoooOOo = target;
        this.OoooOOO = value;
    }

    /**
     * Inserts a flag at index, moving every flag at or above it up one place; for example, word
     * 0b1011 with index 1 and value true becomes 0b10111.
     */
    public void OooO(int index, boolean value) {
        if (index >= 64) {
            // An index past this word goes to the next bucket, created if needed, with 64 taken
            // off.
            OooO0oO();
            ((OooOo00) this.OoooOOo).OooO(index - 64, value);
            return;
        }
        long word = this.OoooOOO;
        // Bit 63 is saved first because the shift below pushes it out of the word.
        boolean lastBit = (Long.MIN_VALUE & word) != 0;
        long mask = (1L << index) - 1;
        this.OoooOOO = ((word & (~mask)) << 1) | (word & mask);
        if (value) {
            OooOOO0(index);
        } else {
            OooO00o(index);
        }
        // The bit shifted out of this word moves into the next bucket.
        if (lastBit || (OooOo00) this.OoooOOo != null) {
            // A next bucket that exists must shift too, even when the carried bit is 0, or its
            // flags would stay one place off.
            OooO0oO();
            ((OooOo00) this.OoooOOo).OooO(0, lastBit);
        }
    }

    /**
     * Clears one flag; a bucket that was never created already reads as 0, so none is created
     * here.
     */
    public void OooO00o(int index) {
        if (index >= 64) {
            OooOo00 nextBucket = (OooOo00) this.OoooOOo;
            if (nextBucket != null) {
                nextBucket.OooO00o(index - 64);
            }
            return;
        }
        this.OoooOOO &= ~(1L << index);
    }

    /**
     * Appends an empty type 0 bucket if none follows, so the callers that reach past index 63
     * never cast or recurse into null.
     */
    public void OooO0oO() {
        if ((OooOo00) this.OoooOOo == null) {
            this.OoooOOo = new OooOo00();
        }
    }

    @Override
    public void onName(String response) {
        // Preview failure path; the target must be a DeviceFragmentHost.
        DeviceFragmentHost controller = (DeviceFragmentHost) this.OoooOOo;
        CommonHelper.logMessage("deviceController-预览失败:", response, controller.tag);
        if (controller.handler == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        numberFormat.applyPattern("0.00");
        numberFormat.format((currentTimeMillis - this.OoooOOO) / 1000.0F);
        TestCaseManager testCaseManager = TestCaseManager.Companion.getInstance();
        String deviceID = controller.cameraInfo.getDeviceID();
        testCaseManager.addLog(System.currentTimeMillis(), deviceID, "预览", "失败");

        try {
            JSONObject json = new JsonObjectWrapper(response, 0);
            // has is checked first because optInt returns 0 for a missing key. Only code -10 sends
            // 4099 now and 4130 one second later; any other code, or a JSONException, sends 4100.
            if (json.has("code") && json.optInt("code") == -10) {
                controller.handler.sendEmptyMessage(4099);
                controller.handler.sendEmptyMessageDelayed(4130, 1000L);
                return;
            }
            controller.handler.sendEmptyMessage(4100);
        } catch (JSONException e) {
            controller.handler.sendEmptyMessage(4100);
        }
    }

    /**
     * Answers with an empty NonCoreInfo, so the ResultCallback target still gets a result; the
     * code and message are dropped.
     */
    @Override
    public void onFailure(int code, String message) {
        ((ResultCallback) this.OoooOOo).onResult(new NonCoreInfo());
    }

    // Number of set bits below the given index, across the chained buckets.
    public int OooO0o0(int index) {
        OooOo00 nextBucket = (OooOo00) this.OoooOOo;
        if (nextBucket == null) {
            // Java masks long shift counts to six bits, so 1L << 64 is 1 and the mask would drop
            // every bit; the last bucket therefore counts its whole word instead.
            if (index >= 64) {
                return Long.bitCount(this.OoooOOO);
            }
            return Long.bitCount(this.OoooOOO & ((1L << index) - 1L));
        }
        if (index < 64) {
            return Long.bitCount(this.OoooOOO & ((1L << index) - 1L));
        }
        // Past this word, all of its set bits count, plus those below index - 64 in the next
        // bucket; index 64 exactly adds 0 from there.
        int countInNext = nextBucket.OooO0o0(index - 64);
        return Long.bitCount(this.OoooOOO) + countInNext;
    }

    @Override
    public void onSuccess(String response) {
        // An empty response or a missing handler returns before retryCount or any counter changes.
        DeviceFragmentHost controller = (DeviceFragmentHost) this.OoooOOo;
        CommonHelper.logMessage("deviceController-预览成功:", response, controller.tag);
        Handler handler = controller.handler;
        if (handler == null || response.length() == 0) {
            return;
        }

        controller.retryCount = 1;
        long currentTimeMillis = System.currentTimeMillis();
        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        numberFormat.applyPattern("0.00");
        numberFormat.format((currentTimeMillis - this.OoooOOO) / 1000.0F);
        TestCaseManager testCaseManager = TestCaseManager.Companion.getInstance();
        String deviceID = controller.cameraInfo.getDeviceID();
        testCaseManager.addLog(System.currentTimeMillis(), deviceID, "预览", "成功");
        handler.sendEmptyMessage(4099);
        SettingsStore.incrementPreviewCount();
        SettingsStore.incrementScoreWindow();
        DeviceManager.getInstance().setPreviewUserAccount(controller.cameraInfo, new DismissListener(28));
    }

    @Override
    public void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
        FaceAddPresenter faceAddPresenter = (FaceAddPresenter) this.OoooOOo;
        Handler handler = faceAddPresenter.handler;
        // Client and service errors are logged independently, so both, one or neither may be
        // written.
        if (clientException != null) {
            FileLogger.logWarn("o0oO0Ooo", String.format("ossUploadFaceNV21-上传失败：本地异常，如网络异常等，%s", clientException.getMessage()));
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            FileLogger.logWarn("o0oO0Ooo", String.format("ossUploadFaceNv21-上传失败：服务异常，%s", serviceException.getErrorCode()));
        }
        // Nothing is sent once the handler is gone or the view reports closed; otherwise what 4 is
        // sent.
        if (handler == null || faceAddPresenter.activity.isViewClose()) {
            return;
        }
        Message obtain = Message.obtain();
        obtain.what = 4;
        handler.sendMessage(obtain);
    }

    @Override
    public void onSuccess(OSSRequest oSSRequest, OSSResult oSSResult) {
        PutObjectResult putObjectResult = (PutObjectResult) oSSResult;
        FileLogger.logWarn("o0oO0Ooo", String.format("ossUploadFaceNV21-上传成功:RequestId:%s", putObjectResult.getRequestId()));
        FaceAddPresenter faceAddPresenter = (FaceAddPresenter) this.OoooOOo;
        Handler handler = faceAddPresenter.handler;
        if (handler == null || faceAddPresenter.activity.isViewClose()) {
            return;
        }
        Message obtain = Message.obtain();
        obtain.what = 3;
        // what 3 carries the text MiscUtils builds from OoooOOO and ".jpg", under the same checks
        // as the failure path.
        obtain.obj = MiscUtils.appendLongString(new StringBuilder(), this.OoooOOO, ".jpg");
        handler.sendMessage(obtain);
    }

    /**
     * Reads one flag; unlike clear, a read past 63 creates the missing buckets, so reads can grow
     * the chain.
     */
    public boolean OooO0oo(int index) {
        if (index >= 64) {
            OooO0oO();
            return ((OooOo00) this.OoooOOo).OooO0oo(index - 64);
        }
        return (this.OoooOOO & (1L << index)) != 0;
    }

    /**
     * Removes the flag at index, shifts the later flags down by one and returns whether the
     * removed flag was set; for example, 0b10110 with index 1 returns true and leaves 0b1010.
     */
    public boolean OooOO0(int index) {
        if (index >= 64) {
            OooO0oO();
            return ((OooOo00) this.OoooOOo).OooOO0(index - 64);
        }
        long bit = 1L << index;
        long word = this.OoooOOO;
        boolean wasSet = (word & bit) != 0;
        long cleared = word & (~bit);
        this.OoooOOO = cleared;
        long lowMask = bit - 1;
        // Bits above index rotate right by one. The bit rotated into place 63 is the cleared
        // position or bit 0, and both are 0 here, so the top bit is free for the carry.
        this.OoooOOO = (cleared & lowMask) | Long.rotateRight(cleared & (~lowMask), 1);
        OooOo00 nextBucket = (OooOo00) this.OoooOOo;
        if (nextBucket != null) {
            // Pull the first bit of the next bucket into the top of this word.
            if (nextBucket.OooO0oo(0)) {
                OooOOO0(63);
            }
            ((OooOo00) this.OoooOOo).OooOO0(0);
        }
        return wasSet;
    }

    /**
     * Zeroes every bucket in the chain but keeps the buckets linked.
     */
    public void OooOO0O() {
        this.OoooOOO = 0L;
        OooOo00 nextBucket = (OooOo00) this.OoooOOo;
        if (nextBucket != null) {
            nextBucket.OooOO0O();
        }
    }

    public void OooOOO0(int index) {
        if (index >= 64) {
            OooO0oO();
            ((OooOo00) this.OoooOOo).OooOOO0(index - 64);
        } else {
            this.OoooOOO |= 1L << index;
        }
    }

    @Override
    public String toString() {
        switch (this.o000oOoO) {
            case 0:
                if ((OooOo00) this.OoooOOo == null) {
                    return Long.toBinaryString(this.OoooOOO);
                }
                // Higher buckets print first, joined by "xx"; Long.toBinaryString drops leading
                // zeros, so the printed width of each word varies.
                return ((OooOo00) this.OoooOOo).toString() + "xx" + Long.toBinaryString(this.OoooOOO);
            default:
                return super.toString();
        }
    }

    /**
     * Creates an empty type 0 bucket with no next bucket; OooO0oO uses it to grow the chain.
     */
    public OooOo00() {
        this.o000oOoO = 0;
        this.OoooOOO = 0L;
    }
}
