/*
 * Stand-in for the player and P2P library (libmrplayer can't be loaded under Robolectric) and for
 * the camera it reaches: a Robolectric shadow of com.dormelin.ppsplayer.CameraPlayer's native
 * methods, registered in robolectric.properties. Only the natives that the app's paths call are
 * here; the player's own Java code runs unchanged on top of them.
 *
 * A camera is a Device, found by the P2P id that the login data names ("uuid", or "did"); it
 * answers any login unless it is offline or has a password that the login doesn't give. A login
 * opens a session (a handle): it plays the streams it is asked for, talks, moves the head, keeps
 * the mute state, and writes a snapshot (a JPEG of the stream's size) or a recording (an MP4) to
 * the path it is given. No frames are decoded or sent: a started stream reports its size through
 * the player's own reinited callback, as the library does before the first frame, and then that it
 * plays. The device's params (the numeric keys of the app's get/set commands) hold what the app
 * sets, or what a test gives the device as its own state. Answers come on the main looper, as the
 * library's callbacks reach the app's main thread.
 */
package shadows;

import android.os.Handler;
import android.os.Looper;

import com.dormelin.ppsplayer.CameraMsg;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.CameraPlayerVideoSeekListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PPSMediaCodec;
import com.dormelin.ppsplayer.AudioTrackPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

@Implements(CameraPlayer.class)
public class ShadowCameraPlayer {

    /** A camera as the P2P library reaches it. */
    public static class Device {
        public final String id;
        /** An offline camera answers no login (PPSPLAYER_DEVICE_OFFLINE). */
        public boolean online = true;
        /** When set, a login must give it ("password"), else PPSPLAYER_DEVICE_ERROR_PASSWORD. */
        public String password;
        /** Stream id -> {width, height}: the streams the camera sends. */
        public final Map<Integer, int[]> streams = new LinkedHashMap<>();
        /** The device's params under the app's numeric keys. */
        public final Map<String, Object> params = new LinkedHashMap<>();
        /** The stream the live view plays now, or -1. */
        public int liveStream = -1;
        /** Every stream the live view was started on, in order. */
        public final List<Integer> streamsPlayed = new ArrayList<>();
        /** Whether the live view's sound is muted (setMuteEnable on the live channel). */
        public boolean liveMuted;
        public boolean talking;
        /** The samples of talk that reached the camera. */
        public long talkSamples;
        /** The PTZ command that moves the head now (0 up, 1 down, 2 left, 3 right), or -1. */
        public int ptzMoving = -1;
        /** Every PTZ command the head received, in order, a stop as "stop". */
        public final List<String> ptzLog = new ArrayList<>();
        /** How many sessions are logged in now. */
        public int sessions;

        Device(String id) {
            this.id = id;
            streams.put(0, new int[]{1920, 1080});
            streams.put(1, new int[]{640, 360});
        }

        int[] size(int stream) {
            int[] size = streams.get(stream);
            return size != null ? size : streams.values().iterator().next();
        }
    }

    /** One login: what the library keeps per handle. */
    static class Session {
        final int handle;
        Device device;
        boolean previewing;
        boolean playback;
        boolean voicing;
        int stream = -1;
        int fps;
        int voiceType;
        final boolean[] muted = new boolean[3];
        final String[] recording = new String[2];
        /** The index of the time-lapse film downloaded by id and not yet stopped, or -1. */
        int download = -1;

        Session(int handle) {
            this.handle = handle;
        }
    }

    private static final Map<String, Device> devices = new LinkedHashMap<>();
    private static final Map<Integer, Session> sessions = new HashMap<>();
    private static int lastHandle;

    @RealObject
    private CameraPlayer player;

    @Resetter
    public static synchronized void reset() {
        devices.clear();
        sessions.clear();
        lastHandle = 0;
        LanCameras.reset();
    }

    /** The camera of that P2P id, made when first named. */
    public static synchronized Device device(String id) {
        Device device = devices.get(id);
        if (device == null) {
            device = new Device(id);
            devices.put(id, device);
        }
        return device;
    }

    private static synchronized Session session(int handle) {
        Session session = sessions.get(handle);
        return session != null && session.device != null ? session : null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void succeed(final CameraPlayerListener listener, final String message) {
        if (listener != null) {
            post(() -> listener.PPSuccessHandler(message));
        }
    }

    private static void fail(final CameraPlayerListener listener, String message, int code) {
        if (listener != null) {
            final String error = CameraMsg.createMsg(message, code);
            post(() -> listener.PPFailureError(error));
        }
    }

    // ---- the library and the connection

    @Implementation
    protected static String printVersion() {
        return "player stand-in";
    }

    @Implementation
    protected int ppsInit() {
        return 0;
    }

    @Implementation
    protected int ppsFree() {
        return 0;
    }

    @Implementation
    protected synchronized int getLoginHandle(boolean isEnableRender) {
        synchronized (ShadowCameraPlayer.class) {
            int handle = ++lastHandle;
            sessions.put(handle, new Session(handle));
            return handle;
        }
    }

    @Implementation
    protected int login(int lHandle, String loginData, CameraPlayerListener listener) {
        JSONObject login;
        try {
            login = new JSONObject(loginData == null ? "" : loginData);
        } catch (JSONException e) {
            return CameraPlayer.PPSPLAYER_ERROR_PARAMS;
        }
        String id = login.optString("uuid", login.optString("did", ""));
        Session session;
        synchronized (ShadowCameraPlayer.class) {
            session = sessions.get(lHandle);
        }
        if (id.isEmpty() || session == null) {
            return CameraPlayer.PPSPLAYER_ERROR_PARAMS;
        }
        Device device = device(id);
        if (!device.online) {
            fail(listener, "device offline", CameraPlayer.PPSPLAYER_DEVICE_OFFLINE);
        } else if (device.password != null && !device.password.equals(login.optString("password", null))) {
            fail(listener, "password error", CameraPlayer.PPSPLAYER_DEVICE_ERROR_PASSWORD);
        } else {
            synchronized (ShadowCameraPlayer.class) {
                session.device = device;
                device.sessions++;
            }
            succeed(listener, CameraMsg.createMsg("login success", CameraPlayer.PPSPLAYER_OK));
        }
        return 0;
    }

    @Implementation
    protected void loginOut(int lHandle, CameraPlayerListener listener) {
        Session session;
        synchronized (ShadowCameraPlayer.class) {
            session = sessions.remove(lHandle);
        }
        if (session != null && session.device != null) {
            if (session.previewing) {
                session.device.liveStream = -1;
            }
            if (session.voicing) {
                session.device.talking = false;
            }
            session.device.sessions--;
        }
        succeed(listener, CameraMsg.createMsg("logout success", CameraPlayer.PPSPLAYER_OK));
    }

    @Implementation
    protected int setquickdisconnecttag(int lHandle, int isquickdisconnect) {
        return session(lHandle) != null ? 0 : CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST;
    }

    @Implementation
    protected int checkconnectstatus(int lHandle) {
        Session session = session(lHandle);
        return session != null && session.device.online ? 1 : 0;
    }

    @Implementation
    protected int getNativeStatus(int lHandle) {
        Session session = session(lHandle);
        if (session == null) {
            return 0;
        }
        return CameraPlayer.Logined | (session.previewing ? CameraPlayer.Previewing : 0)
                | (session.playback ? CameraPlayer.Playbacking : 0) | (session.voicing ? CameraPlayer.Voicing : 0);
    }

    // ---- the live stream

    @Implementation
    protected int ppstartPlay(PPSGLSurfaceView surfaceView, PPSMediaCodec mediaCodec, ByteBuffer videoData,
                              AudioTrackPlayer audioTrackPlayer, ByteBuffer audioData, int ppsID, int connectStatus,
                              int fps, int channel, CameraPlayerListener listener) {
        final Session session = session(ppsID);
        if (session == null) {
            fail(listener, "you need connectIPC first!", CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST);
            return CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST;
        }
        // The stream id is in the low bits; the camera tags ride in the top byte.
        final int stream = channel & 0xffffff;
        session.stream = stream;
        session.fps = fps;
        session.previewing = true;
        session.device.liveStream = stream;
        session.device.streamsPlayed.add(stream);
        final int[] size = session.device.size(stream);
        post(() -> {
            if (!session.previewing) {
                return;
            }
            try {
                Method reinited = CameraPlayer.class.getDeclaredMethod("reinited", int.class, int.class);
                reinited.setAccessible(true);
                reinited.invoke(player, size[0], size[1]);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (listener != null) {
                listener.PPSuccessHandler(CameraMsg.createMsg("startPreview success", CameraPlayer.PPSPLAYER_OK));
            }
            player.startPlaySuccessCallback();
        });
        return 0;
    }

    /**
     * The live stream of a camera with several lenses, one view per lens: as ppstartPlay, the
     * session plays the stream it is asked for and reports its size, then that it plays.
     */
    @Implementation
    protected int ppsMultiStartPlay(int multiNumber, int[] index, PPSGLSurfaceView[] surfaceViews, PPSMediaCodec[] mediaCodecs,
                                    ByteBuffer[] videoData, AudioTrackPlayer[] audioTrackPlayers, ByteBuffer[] audioData,
                                    int ppsID, int connectStatus, int fps, int channel, CameraPlayerListener listener) {
        return ppstartPlay(surfaceViews[0], mediaCodecs[0], videoData[0], audioTrackPlayers[0], audioData[0], ppsID,
                connectStatus, fps, channel, listener);
    }

    @Implementation
    protected int ppstopPlay(int lHandle, CameraPlayerListener listener) {
        Session session = session(lHandle);
        if (session == null) {
            fail(listener, "you need connectIPC first!", CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST);
            return CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST;
        }
        session.previewing = false;
        session.device.liveStream = -1;
        succeed(listener, CameraMsg.createMsg("stopPreview success", CameraPlayer.PPSPLAYER_OK));
        return 0;
    }

    @Implementation
    protected void setRenderBuffer(int lHandle, ByteBuffer yuvBuffer0, ByteBuffer yuvBuffer1, ByteBuffer yuvBuffer2, int channel) {
        // No frames are decoded, so the buffers stay as the view made them.
    }

    @Implementation
    protected void setAudioBuffer(int lHandle, AudioTrackPlayer audioTrackPlayer, ByteBuffer audioBuffer, int channel) {
    }

    @Implementation
    protected long getBts(int lHandle, int connectStatus) {
        // The bytes received: no frames are sent, so none.
        return 0L;
    }

    @Implementation
    protected void setMuteEnable(int lHandle, int enable, int channel) {
        Session session = session(lHandle);
        if (session != null && channel >= 0 && channel < session.muted.length) {
            session.muted[channel] = enable == 1;
            if (channel == CameraPlayer.PLAY_MODE) {
                session.device.liveMuted = enable == 1;
            }
        }
    }

    // ---- the head

    @Implementation
    protected int PTZMove(int lHandle, int direction, int xSpeed, int ySpeed, CameraPlayerListener listener) {
        Session session = session(lHandle);
        if (session == null) {
            fail(listener, "you need connectIPC first!", CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST);
            return CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST;
        }
        session.device.ptzMoving = direction;
        session.device.ptzLog.add(String.valueOf(direction));
        succeed(listener, CameraMsg.createMsg("ptz move success", CameraPlayer.PPSPLAYER_OK));
        return 0;
    }

    @Implementation
    protected int PTZStop(int lHandle, CameraPlayerListener listener) {
        Session session = session(lHandle);
        if (session == null) {
            fail(listener, "you need connectIPC first!", CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST);
            return CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST;
        }
        session.device.ptzMoving = -1;
        session.device.ptzLog.add("stop");
        succeed(listener, CameraMsg.createMsg("ptz stop success", CameraPlayer.PPSPLAYER_OK));
        return 0;
    }

    // ---- talk

    private int startTalk(int lHandle, CameraPlayerListener listener) {
        Session session = session(lHandle);
        if (session == null) {
            fail(listener, "you need connectIPC first!", CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST);
            return CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST;
        }
        session.voicing = true;
        session.device.talking = true;
        succeed(listener, CameraMsg.createMsg("startvoicetalk success", CameraPlayer.PPSPLAYER_OK));
        return 0;
    }

    @Implementation
    protected int startVoice(int lHandle, String firmware, String model, CameraPlayerListener listener) {
        return startTalk(lHandle, listener);
    }

    @Implementation
    protected int startVoiceForVQE(int lHandle, String firmware, String model, CameraPlayerListener listener) {
        return startTalk(lHandle, listener);
    }

    @Implementation
    protected int startVoiceForIxnelix(int lHandle, String firmware, String model, AudioTrackPlayer audioTrackPlayer,
                                       ByteBuffer audioBuffer, CameraPlayerListener listener) {
        return startTalk(lHandle, listener);
    }

    @Implementation
    protected int stopVoice(int lHandle, CameraPlayerListener listener) {
        Session session = session(lHandle);
        if (session == null) {
            fail(listener, "you need connectIPC first!", CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST);
            return CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST;
        }
        session.voicing = false;
        session.device.talking = false;
        succeed(listener, CameraMsg.createMsg("stopvoicetalk success", CameraPlayer.PPSPLAYER_OK));
        return 0;
    }

    @Implementation
    protected int setVoiceType(int lHandle, int voiceType) {
        Session session = session(lHandle);
        if (session == null) {
            return CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST;
        }
        session.voiceType = voiceType;
        return 0;
    }

    @Implementation
    protected int setEnableVQEVoice(int lHandle, int enable) {
        return session(lHandle) != null ? 0 : CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST;
    }

    @Implementation
    protected int sendVoice(int lHandle, short[] buffer, int len) {
        Session session = session(lHandle);
        if (session == null || !session.voicing) {
            return -1;
        }
        session.device.talkSamples += len;
        return len;
    }

    // ---- snapshot and recording

    @Implementation
    protected int snapShot(int lHandle, String filePath, int channel, CameraPlayerListener listener) {
        Session session = session(lHandle);
        if (session == null || !(channel == CameraPlayer.PLAYBACK_MODE ? session.playback : session.previewing)) {
            fail(listener, "no stream to snapshot", CameraPlayer.PPSPLAYER_PREVIEW_OR_PLAYBACK_FIRST);
            return CameraPlayer.PPSPLAYER_PREVIEW_OR_PLAYBACK_FIRST;
        }
        int[] size = session.device.size(session.stream);
        try (OutputStream out = new FileOutputStream(filePath)) {
            ImageIO.write(new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB), "jpg", out);
        } catch (IOException e) {
            fail(listener, e.getMessage(), CameraPlayer.PPSPLAYER_PATH_INVALID);
            return CameraPlayer.PPSPLAYER_PATH_INVALID;
        }
        succeed(listener, filePath);
        return 0;
    }

    @Implementation
    protected int startRecord(int lHandle, String filePath, int recordType, CameraPlayerListener listener) {
        Session session = session(lHandle);
        if (session == null || !(recordType == CameraPlayer.PLAYBACK_MODE ? session.playback : session.previewing)) {
            fail(listener, "no stream to record", CameraPlayer.PPSPLAYER_PREVIEW_OR_PLAYBACK_FIRST);
            return CameraPlayer.PPSPLAYER_PREVIEW_OR_PLAYBACK_FIRST;
        }
        try (OutputStream out = new FileOutputStream(filePath)) {
            out.write(box("ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1)));
        } catch (IOException e) {
            fail(listener, e.getMessage(), CameraPlayer.PPSPLAYER_PATH_INVALID);
            return CameraPlayer.PPSPLAYER_PATH_INVALID;
        }
        session.recording[recordType] = filePath;
        succeed(listener, CameraMsg.createMsg("startRecord success", CameraPlayer.PPSPLAYER_OK));
        return 0;
    }

    @Implementation
    protected int stopRecord(int lHandle, int recordType, CameraPlayerListener listener) {
        Session session = session(lHandle);
        String path = session != null ? session.recording[recordType] : null;
        if (path == null) {
            fail(listener, "not recording", CameraPlayer.PPSPLAYER_REQUEST_FAILED);
            return CameraPlayer.PPSPLAYER_REQUEST_FAILED;
        }
        session.recording[recordType] = null;
        // No frames came, so the clip ends with an empty media box.
        try (OutputStream out = new FileOutputStream(path, true)) {
            out.write(box("mdat", new byte[0]));
        } catch (IOException e) {
            fail(listener, e.getMessage(), CameraPlayer.PPSPLAYER_PATH_INVALID);
            return CameraPlayer.PPSPLAYER_PATH_INVALID;
        }
        succeed(listener, path);
        return 0;
    }

    private static byte[] box(String type, byte[] body) {
        int size = 8 + body.length;
        ByteBuffer buffer = ByteBuffer.allocate(size);
        buffer.putInt(size).put(type.getBytes(StandardCharsets.ISO_8859_1)).put(body);
        return buffer.array();
    }

    // ---- the device's params (the app's get/set commands)

    @Implementation
    protected int commomrequest2(int lHandle, String params, CameraPlayerListener listener) {
        Session session = session(lHandle);
        if (session == null) {
            fail(listener, "you need connectIPC first!", CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST);
            return CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST;
        }
        JSONObject request;
        try {
            request = new JSONObject(params);
        } catch (JSONException e) {
            fail(listener, "params error", CameraPlayer.PPSPLAYER_ERROR_PARAMS);
            return CameraPlayer.PPSPLAYER_ERROR_PARAMS;
        }
        if (request.has("deviceurl")) {
            return deviceRequest(session, request, listener);
        }
        Map<String, Object> store = session.device.params;
        JSONObject answer = new JSONObject();
        try {
            if ("set".equals(request.optString("action"))) {
                JSONObject values = request.optJSONObject("");
                if (values != null) {
                    for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        synchronized (store) {
                            store.put(key, values.get(key));
                        }
                    }
                }
                answer.put("code", CameraPlayer.PPSPLAYER_OK);
            } else {
                JSONArray names = request.optJSONArray("");
                synchronized (store) {
                    for (String key : names != null ? names(names) : new ArrayList<>(store.keySet())) {
                        if (store.containsKey(key)) {
                            answer.put(key, store.get(key));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            fail(listener, e.getMessage(), CameraPlayer.PPSPLAYER_ERROR_PARAMS);
            return CameraPlayer.PPSPLAYER_ERROR_PARAMS;
        }
        succeed(listener, answer.toString());
        return 0;
    }

    private static List<String> names(JSONArray array) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            names.add(array.optString(i));
        }
        return Collections.unmodifiableList(names);
    }

    // ---- SD card playback (the playback job): the camera's recordings by day, a day's list asked
    // through the device's own URLs (commomrequest2 with "deviceurl"), and a recording played

    /** Camera -> day (yyyyMMdd) -> the day's recordings on its SD card, "HHMMSS-HHMMSS" each. */
    private static final Map<Device, Map<String, List<String>>> sdRecords = new HashMap<>();
    /** Camera -> the start (as the app sends it) of every SD playback or seek it was asked for, in order. */
    private static final Map<Device, List<String>> sdPlayed = new HashMap<>();

    /** The recordings of a day (yyyyMMdd) on the camera's SD card, "HHMMSS-HHMMSS" each (kept). */
    public static synchronized List<String> sdRecords(Device device, String day) {
        return sdRecords.computeIfAbsent(device, d -> new HashMap<>()).computeIfAbsent(day, d -> new ArrayList<>());
    }

    /** The starts of the SD playbacks (and the times of their seeks) the camera was asked for, in order. */
    public static synchronized List<String> sdPlayed(Device device) {
        return sdPlayed.computeIfAbsent(device, d -> new ArrayList<>());
    }

    /** Camera -> its time-lapse tasks ("id", "start_time", "stop_time", "status", "interval"...). */
    private static final Map<Device, List<JSONObject>> timeLapses = new HashMap<>();

    /** The camera's time-lapse tasks, as "/devices/tlr/search" lists them (kept). */
    public static synchronized List<JSONObject> timeLapses(Device device) {
        return timeLapses.computeIfAbsent(device, d -> new ArrayList<>());
    }

    /**
     * A request to one of the camera's URLs: the day's SD recordings ("/devices/sdrecord/times"),
     * the month's days ("/devices/sdrecord/days": one flag a day, 1 where the card holds any), its
     * time-lapse tasks ("/devices/tlr/search"), the progress of a film's download
     * ("/devices/sdrecord/download/progress"), or settings posted to it ("/devices/settings": each
     * key of the request but its own kept in the params).
     */
    private static int deviceRequest(Session session, JSONObject request, CameraPlayerListener listener) {
        String url = request.optString("deviceurl");
        if (url.endsWith("/devices/sdrecord/days")) {
            java.time.YearMonth month = java.time.YearMonth.of(request.optInt("year"), request.optInt("month"));
            JSONArray days = new JSONArray();
            synchronized (ShadowCameraPlayer.class) {
                for (int day = 1; day <= month.lengthOfMonth(); day++) {
                    days.put(sdRecords(session.device, String.format(java.util.Locale.ROOT, "%04d%02d%02d",
                            month.getYear(), month.getMonthValue(), day)).isEmpty() ? 0 : 1);
                }
            }
            succeed(listener, days.toString());
            return 0;
        }
        if (url.endsWith("/devices/sdrecord/times")) {
            String day = String.format(java.util.Locale.ROOT, "%04d%02d%02d",
                    request.optInt("year"), request.optInt("month"), request.optInt("day"));
            JSONArray times;
            synchronized (ShadowCameraPlayer.class) {
                times = new JSONArray(sdRecords(session.device, day));
            }
            succeed(listener, times.toString());
            return 0;
        }
        if (url.endsWith("/devices/tlr/search")) {
            JSONArray tasks;
            synchronized (ShadowCameraPlayer.class) {
                tasks = new JSONArray(timeLapses(session.device));
            }
            succeed(listener, tasks.toString());
            return 0;
        }
        if (url.endsWith("/devices/sdrecord/download/progress")) {
            // the film is written whole when its download starts
            if (session.download < 0) {
                fail(listener, "no download", CameraPlayer.PPSPLAYER_REQUEST_FAILED);
                return CameraPlayer.PPSPLAYER_REQUEST_FAILED;
            }
            succeed(listener, "{\"downloadpercent\":100}");
            return 0;
        }
        if (url.endsWith("/devices/settings") && "POST".equals(request.optString("action"))) {
            Map<String, Object> store = session.device.params;
            synchronized (store) {
                for (Iterator<String> keys = request.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!"action".equals(key) && !"deviceurl".equals(key)) {
                        store.put(key, request.opt(key));
                    }
                }
            }
            succeed(listener, "{\"code\":" + CameraPlayer.PPSPLAYER_OK + "}");
            return 0;
        }
        fail(listener, "no such url " + url, CameraPlayer.PPSPLAYER_ERROR_PARAMS);
        return CameraPlayer.PPSPLAYER_ERROR_PARAMS;
    }

    @Implementation
    protected int ppstartPlayback(PPSGLSurfaceView surfaceView, PPSMediaCodec mediaCodec, ByteBuffer videoData,
                                  AudioTrackPlayer audioTrackPlayer, ByteBuffer audioData, int lHandle, String startTimestamp,
                                  int fps, String params, CameraPlayerListener listener) {
        Session session = session(lHandle);
        if (session == null) {
            fail(listener, "you need connectIPC first!", CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST);
            return CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST;
        }
        session.playback = true;
        synchronized (ShadowCameraPlayer.class) {
            sdPlayed(session.device).add(startTimestamp);
        }
        succeed(listener, "");
        post(player::startPlaybackSuccessCallback);
        return 0;
    }

    /** A running SD playback moved to a time: kept with the starts, as the camera plays from there. */
    @Implementation
    protected int ppseekPlayback(int lHandle, String param, CameraPlayerListener listener, CameraPlayerVideoSeekListener seekListener) {
        Session session = session(lHandle);
        if (session == null || !session.playback) {
            fail(listener, "no playback", CameraPlayer.PPSPLAYER_REQUEST_FAILED);
            return CameraPlayer.PPSPLAYER_REQUEST_FAILED;
        }
        synchronized (ShadowCameraPlayer.class) {
            sdPlayed(session.device).add(param);
        }
        succeed(listener, "");
        return 0;
    }

    @Implementation
    protected int ppstopPlayback(int lHandle, String params, CameraPlayerListener listener) {
        Session session = session(lHandle);
        if (session != null) {
            session.playback = false;
        }
        succeed(listener, "");
        return 0;
    }

    /**
     * A time-lapse film downloaded by its id (the task's "id") to the path that the app gives
     * (cmd): the file is written (an MP4 of the film) and the answer is the download's index (the
     * film's place in the camera's list), which the app reads as a number.
     */
    @Implementation
    protected int ppstartPlaybackDownloadById(int lHandle, PPSMediaCodec mediaCodec, ByteBuffer videoData, int type,
                                              String recordId, String cmd, CameraPlayerListener listener) {
        Session session = session(lHandle);
        if (session == null) {
            fail(listener, "you need connectIPC first!", CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST);
            return CameraPlayer.PPSPLAYER_CONNECT_IPC_FIRST;
        }
        int index = -1;
        synchronized (ShadowCameraPlayer.class) {
            List<JSONObject> films = timeLapses(session.device);
            for (int i = 0; i < films.size() && index < 0; i++) {
                index = recordId.equals(films.get(i).optString("id")) ? i : -1;
            }
        }
        if (index < 0) {
            fail(listener, "no such record " + recordId, CameraPlayer.PPSPLAYER_REQUEST_FAILED);
            return CameraPlayer.PPSPLAYER_REQUEST_FAILED;
        }
        try (OutputStream out = new FileOutputStream(cmd)) {
            out.write(box("ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1)));
            out.write(box("mdat", new byte[0]));
        } catch (IOException e) {
            fail(listener, e.getMessage(), CameraPlayer.PPSPLAYER_PATH_INVALID);
            return CameraPlayer.PPSPLAYER_PATH_INVALID;
        }
        session.download = index;
        succeed(listener, String.valueOf(index));
        return 0;
    }

    /** The download by id ended by the app (its index; the film is whole once written): it stops. */
    @Implementation
    protected int ppsControlPlaybackDownloadById(int lHandle, int type, int index, int command, String recordId,
                                                 CameraPlayerListener listener) {
        Session session = session(lHandle);
        if (session == null || session.download != index) {
            fail(listener, "no such download", CameraPlayer.PPSPLAYER_REQUEST_FAILED);
            return CameraPlayer.PPSPLAYER_REQUEST_FAILED;
        }
        session.download = -1;
        succeed(listener, CameraMsg.createMsg("download stopped", CameraPlayer.PPSPLAYER_OK));
        return 0;
    }

    // ---- adding a device: the search of the phone's network and the add token (LanCameras)

    private CameraPlayerListener search;
    private String addToken;

    @Implementation
    protected void searchDevice2(int connectStatus, String appName, CameraPlayerListener listener) {
        search = listener;
        LanCameras.search(listener);
    }

    @Implementation
    protected void stopSearchDevice2(CameraPlayerListener listener) {
        LanCameras.stopSearch(search);
        search = null;
    }

    @Implementation
    protected int inittoken(String userTokenId) {
        addToken = userTokenId;
        return 0;
    }

    @Implementation
    protected String gettoken() {
        return addToken;
    }

    /** On a camera's hotspot: the camera takes the home's Wi-Fi and the add token, and joins it. */
    @Implementation
    protected int setApwifi(int enable, String ssid, String password, CameraPlayerListener listener) {
        LanCameras.Camera camera = LanCameras.hotspotCamera();
        if (camera == null) {
            fail(listener, "no device", CameraPlayer.PPSPLAYER_DEVICE_OFFLINE);
            return CameraPlayer.PPSPLAYER_DEVICE_OFFLINE;
        }
        succeed(listener, "");
        post(() -> camera.join(ssid, password, addToken, false));
        return 0;
    }

    /**
     * A wired camera at that address on the phone's network (FenrofenDeviceController.bindDevice:
     * ip, add token, password): it takes the token, comes online and binds itself.
     */
    @Implementation
    protected int setlanwiredevice(String ip, String token, String password, CameraPlayerListener listener) {
        LanCameras.Camera camera = LanCameras.at(ip);
        if (camera == null) {
            fail(listener, "no device", CameraPlayer.PPSPLAYER_DEVICE_OFFLINE);
            return CameraPlayer.PPSPLAYER_DEVICE_OFFLINE;
        }
        succeed(listener, "");
        post(() -> camera.connect(token, true));
        return 0;
    }

}
