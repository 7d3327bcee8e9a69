/*
 * Drives a camera player for monitoring and device search, and can play audio through an Android
 * AudioTrack on a worker thread. getInstance keeps one shared instance per stream type, and
 * startMonitor then starts monitoring, searching, or both. Search results arrive in
 * PPSuccessHandler, which builds a CameraInfo with parseCameraInfo and passes it to the stored
 * callback. The untyped fields change role by path: target holds the second string when monitoring
 * but the audio thread when playing audio, and listener holds either the callback or the
 * AudioTrack.
 */
package app.device;

import android.media.AudioTrack;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;

import java.io.Serializable;

import app.util.DispatchTask;

import app.json.SafeJsonObject;

import app.callback13.CameraCallback;

import org.json.JSONException;

public final class CameraSearcher implements CameraPlayerListener {
    public static CameraSearcher sharedInstance;
    public static CameraSearcher defaultInstance;
    public int streamType;
    public boolean started;
    public Serializable deviceKey;
    public Object target;
    public int bufferSize;
    public Object listener;
    public Object player;

    public CameraSearcher(String str, String str2, int i, CameraCallback cameraCallback) {
        this.deviceKey = str; this.target = str2; this.bufferSize = i; this.listener = cameraCallback;
        this.started = true; this.player = new com.dormelin.ppsplayer.CameraPlayer();
    }

    public CameraSearcher() {
    }

    public static CameraSearcher getDefaultInstance() {
        if (defaultInstance == null) {
            CameraSearcher c = new CameraSearcher();
            c.bufferSize = 0;
            c.streamType = 0;
            c.target = null;
            c.started = false;
            defaultInstance = c;
        }
        return defaultInstance;
    }

    /**
     * A new instance is built only when none exists or the stream type differs; otherwise the
     * existing one is reused and the new strings, size and callback are ignored, while started and
     * streamType are overwritten on every call.
     */
    public static CameraSearcher getInstance(String str, String str2, int i, int i2, boolean z, CameraCallback cameraCallback) {
        if (sharedInstance == null) {
            sharedInstance = new CameraSearcher(str, str2, i, cameraCallback);
        } else if (i2 != sharedInstance.streamType) {
            sharedInstance = new CameraSearcher(str, str2, i, cameraCallback);
        }
        CameraSearcher b = sharedInstance;
        b.started = z;
        b.streamType = i2;
        return b;
    }

    public void startAudio(String str) {
        // An instance whose started flag is already true returns at once, which includes one from
        // the four-argument constructor unless getInstance cleared the flag.
        if (this.started) return;
        this.started = true;
        AudioTrack audioTrack = (AudioTrack) this.listener;
        if (audioTrack == null) {
            // The field keeps twice the minimum buffer size, while the track, at 8000 Hz, is
            // created with the minimum itself.
            int minBufferSize = AudioTrack.getMinBufferSize(8000, 4, 2);
            this.bufferSize = minBufferSize * 2;
            this.listener = new AudioTrack(3, 8000, 4, 2, minBufferSize, 1);
        }
        // The thread is kept in target so stopAudio can interrupt it.
        Thread thread = new Thread(new DispatchTask(0, this, str));
        this.target = thread;
        thread.start();
    }

    public void stopAudio() {
        // Acts only when the default instance exists and a track is held: it interrupts the
        // thread, resets streamType and drops the track reference, but leaves started as it is.
        if (defaultInstance != null) {
            AudioTrack audioTrack = (AudioTrack) this.listener;
            if (audioTrack != null) {
                Thread thread = (Thread) this.target;
                if (thread != null) {
                    thread.interrupt();
                }
                this.streamType = 0;
                this.listener = null;
            }
        }
    }

    @Override
    public void PPFailureError(String str) {
    }

    @Override
    public void PPSuccessHandler(String str) {
        try {
            // Each search result is parsed and passed on, while malformed JSON is logged and never
            // reaches the callback.
            CameraInfo cameraInfo = parseCameraInfo(new SafeJsonObject(str, 0));
            ((CameraCallback) this.listener).onCameraInfo(cameraInfo);
            FileLogger.logWarn("tag", "--->searchList:" + str);
        } catch (JSONException e) {
            FileLogger.logError(CameraSearcher.class.getName(), e.getMessage());
        }
    }

    /**
     * A non-empty licenseId serves as the serial number, with the name taken from serialno;
     * without it, sn fills both. Missing keys default to empty text, tp to "0", comm_mode to 1 and
     * other numbers to 0, and wireDevice is true only for 1.
     */
    public static CameraInfo parseCameraInfo(SafeJsonObject safeJsonObject) {
        CameraInfo cameraInfo = new CameraInfo();
        String licenseId = safeJsonObject.optString("licenseId", "");
        if (!licenseId.isEmpty()) {
            cameraInfo.setLicenseId(licenseId);
            cameraInfo.setDeviceName(safeJsonObject.optString("serialno", ""));
            cameraInfo.setSnNum(licenseId);
        } else {
            cameraInfo.setLicenseId("");
            cameraInfo.setDeviceName(safeJsonObject.optString("sn", ""));
            cameraInfo.setSnNum(safeJsonObject.optString("sn", ""));
        }
        cameraInfo.setVersion(safeJsonObject.optString("version", ""));
        cameraInfo.setDeviceUUID(safeJsonObject.optString("p2p_uuid", ""));
        cameraInfo.setTp(safeJsonObject.optString("tp", "0"));
        cameraInfo.setIp(safeJsonObject.optString("ip", ""));
        cameraInfo.setMac(safeJsonObject.optString("mac", ""));
        cameraInfo.setCapability(safeJsonObject.optString("capability", ""));
        cameraInfo.setModel(safeJsonObject.optString("model", ""));
        cameraInfo.setProduceAuth(safeJsonObject.optString("produceAuth", ""));
        cameraInfo.setAutoBinding(safeJsonObject.optInt("auto-binding", 0));
        cameraInfo.setWireDevice(safeJsonObject.optInt("wireDevice", 0) == 1);
        cameraInfo.setWireConfigIp(safeJsonObject.optString("wireConfigIp", ""));
        cameraInfo.setCommMode(safeJsonObject.optInt("comm_mode", 1));
        cameraInfo.setIpConfig(safeJsonObject.optInt("ip_config", 0));
        return cameraInfo;
    }

    public void startMonitor(int i, boolean z) {
        CameraPlayer cameraPlayer = (CameraPlayer) this.player;
        // Monitoring needs started to be true, while searching, with this object as listener,
        // depends only on z.
        if (this.started) {
            cameraPlayer.monitor((String) this.deviceKey, (String) this.target, this.bufferSize);
        }
        if (z) {
            cameraPlayer.searchIPC2(this, i);
        }
    }
}
