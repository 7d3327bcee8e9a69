/*
 * Static helpers for the device SDK. They build the JSON connect string handed to the camera
 * player and sign HTTP requests with HMAC: nonce and timestamp headers, token-style signed params,
 * IoT service Authorization values and device hub headers. They also encrypt and decrypt request
 * fields with a key derived from device id, device type and timestamp, and try candidate keys on
 * encrypted camera images. Many public methods near the end only forward to one of these builders
 * under another name, so a change to a builder reaches every alias. The one static field written
 * is CameraInfoUtils.cameraMap; failures are mostly logged and turned into a default return value
 * rather than thrown.
 */
package app.device;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.provider.OooO0o_2;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VoiceEncodeType;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.utils.Mrmr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.text.SimpleDateFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import app.compare.KeyComparator;

import app.core.HmacUtil;

import app.callback11.UserRequestManager;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.zaldavo.PlayerEventListener;

import chunk.DataChunk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static methods, so it is used without instances.
 */
public abstract class SdkUtils {


    /**
     * Reads the APP_STORE_CHANNEL meta-data entry from the app's own manifest. A null context
     * yields "google". A failed package lookup is logged and returns the initial channelId. A
     * manifest without that entry gives null, as Bundle.getString does for absent keys.
     */
    public static String getChannel(Context context) {
        String channelId = "";
        if (context == null){
            return "google";
        }
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            FileLogger.trackError("SdkUtils", e.getMessage());
        }
        if (appInfo != null) {
            channelId = appInfo.metaData.getString("APP_STORE_CHANNEL");
        }
        return channelId;
    }


    /**
     * Builds an 8-character string, drawing each character uniformly from the ten-digit pool with
     * Math.random; floor(random * 10) always lands in 0..9, so every index is valid.
     */
    public static String generateRandomDigits() {
        String str = "1234567890";
        int length = str.length();
        boolean isNotOk = true;
        int num = 0;
        StringBuilder sb = new StringBuilder();
        while (isNotOk) {
            sb.delete(0, sb.length());
            num = 0;
            for (int i = 0; i < 8; i++) {
                int random = (int) Math.floor(Math.random() * length);
                char c = str.charAt(random);
                if ('0' <= c && c <= '9') {
                    num++;
                }
                sb.append(str.charAt(random));
            }
            isNotOk = num < 2;

        }
        return sb.toString();
    }

    // Extracts the file name part of a media address
    public static String extractUrlSegment(String str) {
        if (str.startsWith("http")) {
            // When the marker occurs, everything from 3 characters past its first position is
            // returned.
            if (str.contains("")) {
                int start = str.indexOf("") + 3;
                return str.substring(start);
            }
            if (str.startsWith("https://")) {
                str = str.replaceFirst("https://", "");
            } else {
                str = str.replaceFirst("http://", "");
            }
            String[] split1 = str.split("/");
            if (split1.length > 1) {
                String s = split1[1];
                // The test is indexOf > 0 rather than >= 0, so a segment that starts with "?" is
                // returned whole.
                if (s.indexOf("?") > 0) {
                    s = s.substring(0, s.indexOf("?"));
                }
                return s;
            }
            return "";
        } else {
            // A non-http string is split on "//" and the part after the first "//" loses its first
            // 4 characters, so "ab//wxyz1234" gives "1234". A part of 4 or fewer characters gives
            // "", and a string without "//" comes back unchanged; a null argument throws
            // NullPointerException.
            if (str.contains("//")) {
                String[] split = str.split("//");
                if (split.length > 1 && split[1].length() > 4) {
                    return split[1].substring(4);
                }
                return "";
            } else {
                return str;
            }
        }
    }

    /**
     * The result depends on the http prefix together with the marker test: an http string passes
     * only when the marker occurs, any other string only when it does not.
     */
    public static boolean isHttpUrl(String str) {
        boolean b = true;
        if (str.startsWith("http")) {
            if (str.contains("")) {
                b = true;
            } else {
                b = false;
            }
        } else {
            if (str.contains("")) {
                b = false;
            } else {
                b = true;
            }
        }
        return b;
    }

    /**
     * Reverses encryptParam. The key text is the Base64 of device id, AppConfig2.deviceType and
     * timestamp joined, and its first 16 characters, as UTF-8 bytes, give both the IV and the key.
     * Decryption therefore needs exactly the three values used to encrypt. The cipher and key spec
     * are built from Mrmr.s(4) and Mrmr.s(3).
     */
    public static String decryptParam(long timestamp, String str, String deviceId) {
        String resultStr = str;
        // The substring below sits outside the try, so the joined text must be at least 12 bytes,
        // which Base64 turns into 16 characters; otherwise StringIndexOutOfBoundsException reaches
        // the caller. A null deviceId or deviceType is joined as the text "null".
        String key = Base64.encodeToString((deviceId + AppConfig2.deviceType + "" + timestamp).getBytes(), Base64.DEFAULT);
        String iv = key.substring(0, 16);
        try {
            byte[] data = str.getBytes();
            // str is expected to be the Base64 text that encryptParam returns, so it is decoded to
            // raw ciphertext before the cipher runs.
            data = Base64.decode(data, Base64.NO_PADDING);

            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec newKey = new SecretKeySpec(iv.getBytes(StandardCharsets.UTF_8), Mrmr.s(3));
            Cipher cipher = null;

            cipher = Cipher.getInstance(Mrmr.s(4));
            cipher.init(Cipher.DECRYPT_MODE, newKey, ivspec);
            byte[] decryptedData = cipher.doFinal(data);
            resultStr = new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.trackError("decodeParam", e.getMessage());
        }
        return resultStr;
    }

    /**
     * Same key derivation as decryptParam. The ciphertext is Base64-encoded with NO_WRAP, so the
     * result holds no line breaks. On any failure, including a null str, the result is null,
     * unlike decryptParam, which falls back to its input.
     */
    public static String encryptParam(long timestamp, String str, String deviceId) {


        String resultStr = null;
        String key = Base64.encodeToString((deviceId + AppConfig2.deviceType + "" + timestamp).getBytes(), Base64.DEFAULT);
        String iv = key.substring(0, 16);
        try {
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec newKey = new SecretKeySpec(iv.getBytes(StandardCharsets.UTF_8), Mrmr.s(3));
            Cipher cipher = null;

            cipher = Cipher.getInstance(Mrmr.s(4));
            cipher.init(Cipher.ENCRYPT_MODE, newKey, ivspec);
            byte[] encrypted = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));
            byte[] encode = Base64.encode(encrypted, Base64.NO_WRAP);
            resultStr = new String(encode, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.trackError("encodeParam", e.getMessage());
        }
        return resultStr;
    }

    /**
     * Takes a comma-separated list of download addresses and fetches its first entry into the
     * app's external files directory, only when the target file there does not exist yet; an
     * existing file is only logged. Empty input, or unavailable external storage
     * (getExternalFilesDir returns null), does nothing.
     */
    public static void downloadFiles(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split(",");
            // A string made only of commas, such as ",,", splits into an empty array, since
            // trailing empty parts are dropped, and returns here.
            if (split == null || split.length < 1) {
                return;
            }

            File externalFilesDir = context.getExternalFilesDir("");
            if (externalFilesDir != null) {
                if (!externalFilesDir.exists()) {
                    // The result of mkdirs is not checked; the download target below is this same
                    // directory.
                    externalFilesDir.mkdirs();
                }

                File file = new File(externalFilesDir,"");
                if (!file.exists()) {
                    FileLogger.trackWarn("tag", "" + split[0]);
                    DeviceManager.getInstance().downloadFile(split[0],
                                  externalFilesDir.getAbsolutePath(), "", new PlayerEventListener(3));
                }else {
                    FileLogger.trackWarn("tag", "");
                }
            }
        }
    }

    /**
     * Only 9-character values change: they get eleven leading zeros, so "123456789" becomes the
     * 20-character "00000000000123456789". Other non-empty values are returned as they are, and
     * null or empty gives an empty string.
     */
    public static String padTo11Digits(String str) {

        if (!TextUtils.isEmpty(str)) {
            int length = str.length();
            if (length == 9) {
                return "00000000000" + str;
            }
            return str;
        } else {
            return "";
        }
    }

    // 9-character serials are zero-padded, longer ones lose their first 4 characters
    public static String normalizeSerial(String snNum) {
        // Nine characters get seven leading zeros, so "123456789" becomes the 16-character
        // "0000000123456789". Any other non-empty value drops its first four characters,
        // "ABCD12345678" giving "12345678" and a 4-character value giving "". Lengths 1 to 3 make
        // substring(4) throw StringIndexOutOfBoundsException, and null or empty gives "".
        String uuid;
        if (!TextUtils.isEmpty(snNum)) {
            if (snNum.length() == 9) {
                uuid = "0000000" + snNum;
            } else {
                uuid = snNum.substring(4);
            }
        } else {
            uuid = "";
        }
        return uuid;
    }

    /**
     * Returns the installed package's versionName. The "2.0.0" default is kept only when the
     * package lookup fails; a manifest without versionName gives null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "2.0.0";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Sections run in a fixed order, and later ones overwrite keys set earlier, since
     * JSONObject.put replaces. First come the factory-9 block and the uuid choice, then the common
     * login fields. The IoT block for iotType 3 then resets uuid, factory and licenceid, and last
     * the relay block resets uuid and licenceid again. Each put has its own try, so one failing
     * key does not stop the rest, and the result is logged before it is returned.
     */
    public static String buildConnectString(CameraInfo sdkCameraInfo, HashMap<String, String> params, int isRelay) {
        JSONObject jsonObject = new JSONObject();
        // Factory 9 gets its link settings here: trytimes 3, udpport 12305 and delaysec 5. It also
        // gets the device UUID, the init string (empty when unset), the serial as licence id and
        // the p2p protocol value.
        if (sdkCameraInfo.getFactory() == 9) {
            try {
                jsonObject.put("trytimes", 3);
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("udpport", 12305);
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("did", sdkCameraInfo.getDeviceUUID());
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("initstring", TextUtils.isEmpty(sdkCameraInfo.getInitstring()) ? "" : sdkCameraInfo.getInitstring());
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("factory", sdkCameraInfo.getFactory());
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("delaysec", 5);
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("licenceid", sdkCameraInfo.getSnNum());
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("protocolv", sdkCameraInfo.getP2p());
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
        } else {
            // Other factories only get a uuid: the NVR UUID for device type 1, the device UUID
            // otherwise.
            if (sdkCameraInfo.getDevTypeID() == 1) {
                try {
                    jsonObject.put("uuid", sdkCameraInfo.getNvrUUID());
                } catch (JSONException e) {
                    FileLogger.trackError("SdkUtils", e.getMessage());
                }
            } else {
                try {
                    jsonObject.put("uuid", sdkCameraInfo.getDeviceUUID());
                } catch (JSONException e) {
                    FileLogger.trackError("SdkUtils", e.getMessage());
                }
            }
        }

        try {
            jsonObject.put("username", "admin");
        } catch (JSONException e) {
            FileLogger.trackError("SdkUtils", e.getMessage());
        }
        // Stays 0 unless the IoT block below derives speed bits, and is only written out when pbe
        // is non-zero.
        int expectedDeviceSpeed = 0;
        try {
            // The password flag for this serial is stored under DEVICE_VIDEO_PASSWORD_SET_KEY plus
            // the serial. When it is 1, auth is 1 and the password is the caller's entry, or else
            // the stored one, with the host key appended. Otherwise auth is 0 and the host key
            // alone is sent. One try covers this whole block, so a failure skips the remaining
            // password puts.
            int newPassword = PreferenceStore.getInt(PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + sdkCameraInfo.getSnNum());
            if (newPassword == 1) {
                jsonObject.put("auth", 1);

                String input = null;
                if (params != null) {
                    input = params.get("");
                }
                if (!TextUtils.isEmpty(input)) {
                    jsonObject.put("password", input + sdkCameraInfo.getHostKey());
                } else {
                    String defaultPassword = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + sdkCameraInfo.getSnNum();
                    String pwd = PreferenceStore.defaultStore.decodeString(defaultPassword);
                    jsonObject.put("password", pwd + sdkCameraInfo.getHostKey());
                }


            } else {
                jsonObject.put("auth", 0);
                jsonObject.put("password", sdkCameraInfo.getHostKey());
            }
        } catch (JSONException e) {
            FileLogger.trackError("SdkUtils", e.getMessage());
        }
        // This overwrites the factory set in the factory-9 block: device type 1 is always sent as
        // factory 3, whatever its own factory value.
        if (sdkCameraInfo.getDevTypeID() == 1) {
            try {
                jsonObject.put("factory", 3);
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }

        } else {
            try {
                jsonObject.put("factory", sdkCameraInfo.getFactory());
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
        }
        try {
            jsonObject.put("mode", 5);
        } catch (JSONException e) {
            FileLogger.trackError("SdkUtils", e.getMessage());
        }

        // A NumberFormatException from parseBps2Map is not caught here and leaves
        // buildConnectString to the caller.
        if (!TextUtils.isEmpty(sdkCameraInfo.getBps2())) {
            try {
                JSONObject bps2 = parseBps2Map(sdkCameraInfo.getBps2(), CameraInfoUtils.isAdbEnabled(sdkCameraInfo));
                jsonObject.put("", bps2.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (sdkCameraInfo.getIotType() == 3) {
            try {
                // For iotType 3, uuid becomes the normalized serial, replacing the one chosen
                // above; normalizeSerial throws for serials of 1 to 3 characters.
                jsonObject.put("uuid", SdkUtils.normalizeSerial(sdkCameraInfo.getSnNum()));
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("authmode", "");
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("trytimes", 3);
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("udpport", 12305);
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("did", sdkCameraInfo.getDeviceUUID());
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("factory", 10);
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("delaysec", 5);
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            //统一获取每个设备的licenseId
            try {
                jsonObject.put("licenceid", SdkUtils.padTo11Digits(sdkCameraInfo.getSnNum()));
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                jsonObject.put("protocolv", sdkCameraInfo.getP2p());
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }

            // Power-managed devices take devicetype 2 and type-11 devices 3; the first test that
            // holds wins, and if neither holds the key is left out.
            if (CameraInfoUtils.isPowerManaged(sdkCameraInfo)) {
                try {
                    jsonObject.put("devicetype", 2);
                } catch (JSONException e) {
                    FileLogger.trackError("SdkUtils", e.getMessage());
                }
            } else if (CameraInfoUtils.isDeviceType11(sdkCameraInfo)) {
                try {
                    jsonObject.put("devicetype", 3);
                } catch (JSONException e) {
                    FileLogger.trackError("SdkUtils", e.getMessage());
                }
            }
            if (sdkCameraInfo.getDevTypeID() == 15) {
                try {
                    jsonObject.put("live_sync", "");
                } catch (JSONException e) {
                    FileLogger.trackError("SdkUtils", e.getMessage());
                }
            }

            // Device type 15 sends 0 here and also gets live_sync; every other type sends 1.
            int offlineReturnImmediately = 1;
            if (sdkCameraInfo.getDevTypeID() == 15) {
                offlineReturnImmediately = 0;
            }

            try {
                jsonObject.put("offline_return_immediately", offlineReturnImmediately);
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }

            //sfi
            if (sdkCameraInfo.getSfi() > 0) {


                // A positive sfi adds no_audio_lowfps, and with multi-stream info also
                // multi_playback_sync 2; speed_mode 1 is added further down for the same sfi
                // condition.
                try {
                    jsonObject.put("no_audio_lowfps", true);
                } catch (JSONException e) {
                    FileLogger.trackError("SdkUtils", e.getMessage());
                }

                if (!TextUtils.isEmpty(sdkCameraInfo.getMsc())) {
                    try {
                        jsonObject.put("multi_playback_sync", 2);
                    } catch (JSONException e) {
                        FileLogger.trackError("SdkUtils", e.getMessage());
                    }
                }
            }
            // 多码流
            if (!TextUtils.isEmpty(sdkCameraInfo.getMsc())) {
                try {
                    jsonObject.put("multi_stream", true);
                    // mcps is a bit field: bit 16 adds enable_multi_first_frame_play_sync and bit
                    // 8 adds enable_multi_first_frame_playback_sync. For mcps 65792 (0x10100) both
                    // flags are written; for 256 only the playback one.
                    int value = sdkCameraInfo.getMcps();
                    long l = ((long) 1 << 16);
                    long mcps1 = (long) value & l;
                    if (mcps1 >> 16 == 1) {
                        jsonObject.put("enable_multi_first_frame_play_sync", true);
                    }
                    long l1 = ((long) 1 << 8);
                    long mcps2 = (long) value & l1;
                    if (mcps2 >> 8 == 1) {
                        jsonObject.put("enable_multi_first_frame_playback_sync", true);
                    }
                } catch (JSONException e) {
                    FileLogger.trackError("SdkUtils", e.getMessage());
                }
            }
            // auf holds one bit per supported voice encoding
            VoiceEncodeType fragmentInfo = VoiceEncodeType.DEFAULT;
            // Each set bit i of auf is looked up in cameraMap by bitIndex, and bits without a
            // matching type are skipped; for auf 5, bits 0 and 2 are looked up. The matches are
            // sorted with KeyComparator(19) and the first one is sent as voice_enc. A zero auf or
            // no match leaves DEFAULT, which is never sent.
            int audioFlag = sdkCameraInfo.getAuf();
            if (audioFlag != 0) {
                // The map is static and filled once with every VoiceEncodeType, so later calls
                // reuse it.
                if (CameraInfoUtils.cameraMap == null) {
                    CameraInfoUtils.cameraMap = new HashMap<>();
                    VoiceEncodeType[] values = VoiceEncodeType.values();
                    for (VoiceEncodeType value : values) {
                        CameraInfoUtils.cameraMap.put(value.bitIndex, value);
                    }
                }
                ArrayList<VoiceEncodeType> list = new ArrayList();
                for (int i = 0; i < 32; i++) {
                    long cameraiStatus = (long) audioFlag;
                    if ((cameraiStatus >> i & 1) == 1) {
                        VoiceEncodeType o = (VoiceEncodeType) CameraInfoUtils.cameraMap.get(i);
                        if (o != null) {
                            list.add(o);
                        }
                    }
                }
                if (list.isEmpty()) {
                    fragmentInfo = VoiceEncodeType.DEFAULT;
                } else {
                    Collections.sort(list, new KeyComparator(19));
                    fragmentInfo = list.get(0);
                }
            }
            if (fragmentInfo != VoiceEncodeType.DEFAULT) {
                try {
                    jsonObject.put("voice_enc", fragmentInfo.mrPlayerValue);
                } catch (JSONException e) {
                    FileLogger.trackError("SdkUtils", e.getMessage());
                }
            }
            // If any msc entry's id differs from the first entry's, the nocheck value is added
            // once and the scan stops; any exception during this scan is swallowed.
            String msc = sdkCameraInfo.getMsc();
            if (!TextUtils.isEmpty(msc)) {
                try {
                    SafeJsonArray array = new SafeJsonArray(msc, 0);
                    String vid = array.optJSONObject(0).optString("");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        String vid1 = object.optString("");
                        if (!vid1.equals(vid)) {
                            try {
                                jsonObject.put("", "nocheck");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                }

                //------多分辨率版本适配
                ArrayList<MscInfo> mscList = CameraInfoUtils.parseMscList(sdkCameraInfo);
                // multi_bps2 holds one object per parsed MscInfo, each with its id and the bitrate
                // map from parseBps2Map; the adb flag is read once for all of them.
                if (!mscList.isEmpty()) {
                    boolean adbEnabled = CameraInfoUtils.isAdbEnabled(sdkCameraInfo);
                    SafeJsonArray array = new SafeJsonArray();

                    for (int i = 0; i < mscList.size(); i++) {
                        MscInfo mscInfo = mscList.get(i);
                        SafeJsonObject object = new SafeJsonObject();
                        object.put("", mscInfo.getVId());
                        JSONObject bps2Map = parseBps2Map(mscInfo.getBps2(), adbEnabled);
                        object.put("", bps2Map);

                        array.put(object);
                    }

                    try {
                        jsonObject.put("multi_bps2", array.toString());
                    } catch (JSONException e) {

                    }
                }
            }

            //--- rns 存在字段
            if (!Base64Codec.isEmptyJson(sdkCameraInfo.getRns())) {
                //存在rns 带上nocheck字段
                try {
                    jsonObject.put("", "nocheck");
                } catch (JSONException e) {
                }
            }

            try {
                // Always false for IoT devices; there is no branch that sends true.
                jsonObject.put("pause_reset_speed", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Bit i of the speed flag marks support for NATIVE_SPEED_SUPPORT_INFO[i]
            double[] availableSpeedArray = CameraInfoUtils.parsePlaybackSpeeds(sdkCameraInfo);
            // No speed list, or a list holding only speed 1, leaves the flag at 0. Otherwise bit i
            // is set for each NATIVE_SPEED_SUPPORT_INFO entry found in the list, so a list holding
            // the entries at positions 0 and 2 gives 1 | 4 = 5. Matching is exact double equality
            // through the HashSet.
            if (availableSpeedArray != null) {
                if (availableSpeedArray.length != 1 || availableSpeedArray[0] != 1) {
                    Set<Double> speedDoubleSet = new HashSet<>();
                    for (double speed : availableSpeedArray) {
                        speedDoubleSet.add(speed);
                    }
                    int speedFlag = 0;
                    double[] speedInfoList = CameraPlayer.NATIVE_SPEED_SUPPORT_INFO;
                    for (int i = 0; i < speedInfoList.length; i++) {
                        double speedInfo = speedInfoList[i];
                        if (speedDoubleSet.contains(speedInfo)) {
                            speedFlag = speedFlag | 1 << i;
                        }
                    }
                    expectedDeviceSpeed = speedFlag;
                }
            }
            // speed_support, speed_strategy and speed_audio_strategy are written only together and
            // only when pbe is non-zero; otherwise the derived speed flag is dropped.
            int speedExecutorStrategy = sdkCameraInfo.getPbe();
            if (speedExecutorStrategy != 0) {
                try {
                    jsonObject.put("speed_support", expectedDeviceSpeed);
                    jsonObject.put("speed_strategy", speedExecutorStrategy);
                    jsonObject.put("speed_audio_strategy", sdkCameraInfo.getPbv());
                } catch (JSONException e) {
                }
            }

            if (sdkCameraInfo.getPbs2() != 0) {
                try {
                    jsonObject.put("set_speed_remote", 1);
                } catch (JSONException e) {
                }

            }

            if (sdkCameraInfo.getSfi() > 0) {
                try {
                    jsonObject.put("speed_mode", 1);
                } catch (JSONException e) {
                    FileLogger.trackError("SdkUtils", e.getMessage());
                }

            }

            try {
                jsonObject.put("use", sdkCameraInfo.getConnectPurpose());
            } catch (JSONException e) {

            }

            // online_mode and without_connect pass through from the caller's params only when
            // present, non-empty and integer; a value such as "abc" is logged and left out.
            if (params != null) {
                if (params.containsKey("online_mode")) {
                    try {
                        String module_id_str = params.get("online_mode");
                        if (!TextUtils.isEmpty(module_id_str)) {
                            try {
                                int module_id__int = Integer.parseInt(module_id_str);
                                jsonObject.put("online_mode", module_id__int);
                            } catch (NumberFormatException ne) {
                                FileLogger.trackDebug("SdkUtils", "online_mode_" + ne.getMessage());
                            }
                        }

                    } catch (JSONException e) {

                    }
                }
                if (params.containsKey("without_connect")) {
                    try {
                        String module_id_str = params.get("without_connect");
                        if (!TextUtils.isEmpty(module_id_str)) {
                            try {
                                int module_id__int = Integer.parseInt(module_id_str);
                                jsonObject.put("without_connect", module_id__int);
                            } catch (NumberFormatException ne) {
                                FileLogger.trackDebug("SdkUtils", "without_connect_" + ne.getMessage());
                            }
                        }

                    } catch (JSONException e) {

                    }
                }
            }
            if (sdkCameraInfo.getSme() > 0) {
                try {
                    jsonObject.put("cmd_wait_resp", 1);
                } catch (JSONException e) {
                }
            }

            try {
                jsonObject.put("quick_display_first_video_frame", 1);
            } catch (JSONException e) {
            }

        }


        //中继数据
        if (!TextUtils.isEmpty(sdkCameraInfo.getRelayLicenseID()) && isRelay != 0) {
            // Runs for any device type when a relay licence id exists and isRelay is non-zero,
            // after every block above, so its values win. The relay's normalized id becomes uuid,
            // the device's own normalized serial goes to uuid2, and licenceid becomes the padded
            // relay id.
            FileLogger.trackWarn("SdkUtils", "--->getConnectString relayLicenseID: " + sdkCameraInfo.getRelayLicenseID());
            try {
                jsonObject.put("uuid", SdkUtils.normalizeSerial(sdkCameraInfo.getRelayLicenseID()));
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            // 实际sn
            try {
                jsonObject.put("uuid2", SdkUtils.normalizeSerial(sdkCameraInfo.getSnNum()));
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            //统一获取每个设备的licenseId
            try {
                jsonObject.put("licenceid", SdkUtils.padTo11Digits(sdkCameraInfo.getRelayLicenseID()));
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }

            try {
                jsonObject.put("", "nocheck");
            } catch (JSONException e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
            try {
                SafeJsonArray accounts = new SafeJsonArray();
                SafeJsonObject object1 = new SafeJsonObject();
                object1.put("uuid", SdkUtils.normalizeSerial(sdkCameraInfo.getRelayLicenseID()));
                object1.put("licenceid", SdkUtils.padTo11Digits(sdkCameraInfo.getRelayLicenseID()));
                object1.put("channel", sdkCameraInfo.getBaseChannelId());
                accounts.put(object1);
            } catch (Exception e) {
                FileLogger.trackError("SdkUtils", e.getMessage());
            }
        }

        FileLogger.trackWarn("SdkUtils", "--->getConnectString: " + jsonObject.toString());
        return jsonObject.toString();
    }


    /**
     * Reads keys "0" to "4" of the bps2 JSON and writes each one under "100" to "104". A value is
     * split into two numbers, the second cut at "@", and an empty or one-part value gives zeros.
     * With the adb flag, key "105" is added with zeros. Malformed JSON is printed and an empty map
     * returned. A non-numeric part throws NumberFormatException to the caller, because only
     * JSONException is caught.
     */
    public static SafeJsonObject parseBps2Map(String bps2, boolean adbEnabled) {
        SafeJsonObject bitrateObject = new SafeJsonObject();


        try {
            SafeJsonObject object = new SafeJsonObject(bps2, 0);

            for (int i = 0; i < 5; i++) {
                if (object.has(String.valueOf(i))) {
                    String s = object.optString(String.valueOf(i));

                    int speed = 0;
                    int IFrame = 0;
                    if (!TextUtils.isEmpty(s)) {
                        String[] values = s.split("");
                        if (values.length >= 2) {
                            speed = Integer.parseInt(values[0]);
                            IFrame = Integer.parseInt(values[1].split("@")[0]);
                        }
                    }
                    SafeJsonObject object1 = new SafeJsonObject();
                    object1.put("", speed);
                    object1.put("", IFrame);
                    bitrateObject.put(String.valueOf(100 + i), object1);
                }
            }
            if (adbEnabled) {
                SafeJsonObject fecObject = new SafeJsonObject();
                fecObject.put("", 0);
                fecObject.put("", 0);
                bitrateObject.put(String.valueOf(105), fecObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return bitrateObject;
    }

    /**
     * Maps the system locale's language to a server code. Device type 51 always gets one of two
     * fixed codes. For other types, one language with either of two countries gets a fixed code,
     * with a variant for device type 39, and a few more languages map to fixed codes. The rest are
     * matched against the app's language_value_key string array; if nothing matches, the raw
     * language is returned.
     */
    public static String getLanguageCode(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (AppConfig2.deviceType != null && AppConfig2.deviceType.equals("51")) {
            if (language.startsWith("")) {
                language = "";
            } else {
                language = "";
            }
        } else {
            if (language.startsWith("") && (locale.getCountry().equals("") || locale.getCountry().equals(""))) {
                if (AppConfig2.deviceType != null && AppConfig2.deviceType.equals("39")) {
                    language = "";
                } else {
                    language = "";
                }
            } else {
                if (language.equalsIgnoreCase("")) {
                    language = "";
                } else if (language.equals("")) {
                    language = "";
                } else if (language.startsWith("")) {
                    language = "";
                } else {
                    // getIdentifier looks the array up by name and returns 0 when the app has
                    // none, in which case the raw language is returned.
                    int resId = context.getResources().getIdentifier("language_value_key", "array", context.getPackageName());
                    if (resId != 0) {
                        String[] languageKeys = context.getResources().getStringArray(resId);
                        boolean hasTW = false;
                        // The first key that the language begins with is returned at once; the
                        // fallback key is used only when no key matches and the array contains it.
                        for (String key : languageKeys) {
                            if (key.equals("")) {
                                hasTW = true;
                            }
                            if (language.startsWith(key)) {
                                return key;
                            }
                        }
                        if (hasTW) {
                            language = "";
                        }
                    }

                }
            }
        }
        return language;
    }

    /**
     * Debug builds that have the certificate file in external files trust only that one X.509
     * certificate. It goes into an empty in-memory key store, which initialises a
     * TrustManagerFactory and a TLS context. Any failure there is printed and null is returned,
     * with no fallback to the default. Other builds, or a missing file, use
     * SSLContext.getDefault(), and get null if that fails.
     */
    public static SSLSocketFactory createSslSocketFactory(Application application, boolean isDebug) {
        SSLSocketFactory authorF = null;
        File file = application.getExternalFilesDir("");
        File cerFile = new File(file, "");
        if (isDebug && cerFile.exists()) {


            // try-with-resources closes the certificate stream on every path, including the
            // exception paths.
            try (FileInputStream in = new FileInputStream(cerFile)) {

                CertificateFactory cf = CertificateFactory.getInstance("");

                X509Certificate ca = (X509Certificate) cf.generateCertificate(in);
                KeyStore keyStore = KeyStore.getInstance("");

                // load(null, null) creates an empty store; setCertificateEntry on a store that was
                // never loaded throws KeyStoreException.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca-certificate", ca);

                TrustManagerFactory tmf = TrustManagerFactory.getInstance("");
                tmf.init(keyStore);

                SSLContext sslContext = SSLContext.getInstance("TLS");

                sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
                authorF = sslContext.getSocketFactory();

                FileLogger.trackWarn("tag", "");
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                // FileNotFoundException has to be caught before IOException, its superclass, or
                // the later clause would not compile.
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                FileLogger.trackWarn("tag", "--->" + e.getMessage());
                FileLogger.trackWarn("tag", "--->" + e.toString());
                FileLogger.trackWarn("tag", "--->" + e.getLocalizedMessage());
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }

        } else {
            // 使用默认的
            FileLogger.trackWarn("tag", "");
            try {
                authorF = SSLContext.getDefault().getSocketFactory();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return authorF;
    }

    /**
     * Returns the msc entries' ids sorted ascending. A camera with no msc but a positive csf gets
     * {0}, a one-element array. msc that fails to parse gives null, and an exception after the
     * array is allocated leaves it partly filled and unsorted.
     */
    public static int[] parseMscIndexes(CameraInfo sdkCameraInfo) {
        String msc = sdkCameraInfo.getMsc();
        if (TextUtils.isEmpty(msc) && sdkCameraInfo.getCsf() > 0) {
            return new int[1];
        } else {

            int[] index = null;
            try {
                SafeJsonArray vidArray = new SafeJsonArray(msc, 0);
                index = new int[vidArray.length()];
                for (int i = 0; i < vidArray.length(); i++) {
                    index[i] = vidArray.optJSONObject(i).optInt("");

                }
                java.util.Arrays.sort(index);
            } catch (Exception e) {

            }
            return index;
        }
    }

    /**
     * Signs a request to "/ppstrongs/" plus the given path. The nonce is 100000 plus a
     * non-negative value modulo 900000, so it falls in 100000..999999, and the timestamp is in
     * milliseconds. A logged-in user's token replaces both the key and the secret. If the HMAC
     * step throws, the map comes back empty.
     */
    public static HashMap buildSignedHeaders(String requestPath) {

        String host = UserRequestManager.currentHost;
        String path = "/ppstrongs/" + requestPath;
        HashMap maps = new HashMap();

        String ak = Mrmr.s(0);//accessKey
        String as = Mrmr.s(1);//accessSecretKey

        Random random = new Random();//6位的随机数
        int value = 100000 + Math.abs(random.nextInt()) % (999999 - 100000 + 1);

        String xCaTimeStamp = "" + System.currentTimeMillis();
        boolean loggedIn = UserRequestManager.getInstance().isLoggedIn();
        if (loggedIn) {
            String ui = UserRequestManager.getInstance().getUserInfo().getUserToken();
            ak = ui;
            as = ui;
        }
        String stringToSign = "api=" + path + "" + ak + "|X-Ca-Timestamp=" + xCaTimeStamp + "|X-Ca-Nonce=" + value;
        try {
            byte[] hmac = HmacUtil.computeHmac(stringToSign, as);
            String mySign = Base64Codec.encode(hmac);
            maps.put("X-Ca-Timestamp", xCaTimeStamp);
            maps.put("", ak);
            maps.put("X-Ca-Nonce", String.valueOf(value));
            maps.put("", mySign);
            return maps;
        } catch (Exception e) {
            FileLogger.trackError("SdkUtils", e.getMessage());
        }
        return maps;
    }

    /**
     * Builds the get request body: code 100001 and action get, the channel only when positive, and
     * the names array only when the list is non-empty.
     */
    public static String buildGetRequest(int channelId, List<String> nameList) {
        SafeJsonObject requestObj = new SafeJsonObject();
        requestObj.put("code", 100001);
        requestObj.put("action", "get");
        requestObj.put("name", "");
        if (channelId > 0) {
            requestObj.put("channel", channelId);
        }
        SafeJsonArray paramsArray = new SafeJsonArray();
        if (nameList != null && nameList.size() > 0) {
            for (String nameStr : nameList) {
                paramsArray.put(nameStr);
            }
            requestObj.put("", paramsArray);
        }
        return requestObj.toString();
    }


    // Signed token in the form base64(head).base64(body).base64(hmac)
    public static HashMap buildEncryptedParams(HashMap map, String uidToken) {
        // Both segments are Base64Codec encodings of JSON text: the head from two fixed entries,
        // the body from every entry of map, with keys turned into strings. The HMAC keyed with
        // uidToken covers the text "head.body". If it fails, the signature is empty and the token
        // ends in a bare ".".
        HashMap maps = new HashMap();
        HashMap headMap = new HashMap();
        headMap.put("", "");
        headMap.put("", "");
        SafeJsonObject headJsonObject = new SafeJsonObject();
        for (Map.Entry entry : (Set<Map.Entry>) headMap.entrySet()) {
            headJsonObject.put(entry.getKey().toString(), entry.getValue());
        }
        SafeJsonObject bodyJsonObject = new SafeJsonObject();

        for (Object mapEntry : map.entrySet()) {
            bodyJsonObject.put(((Map.Entry<?, ?>) mapEntry).getKey().toString(), ((Map.Entry<?, ?>) mapEntry).getValue());
        }
        String headStr = headJsonObject.toString();
        String bodyStr = bodyJsonObject.toString();

        String base64EncodeHeadStr = Base64Codec.encode(headStr.getBytes());
        String base64EncodeBodyStr = Base64Codec.encode(bodyStr.getBytes());


        String reqStrs = base64EncodeHeadStr + "." + base64EncodeBodyStr;

        String passSign = "";
        try {
            byte[] hmacData = HmacUtil.computeHmac(reqStrs, uidToken);
            passSign = Base64Codec.encode(hmacData);
        } catch (Exception e) {
            FileLogger.trackError("SdkUtils", e.getMessage());
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(reqStrs).append(".").append(passSign);
        maps.put("", stringBuilder.toString());
        // The manager must exist before the phone type is sent (the tree's getClass() null check).
        DeviceManager.getInstance().getClass();
        maps.put("phoneType", "");
        return maps;
    }

    /**
     * Returns the first activity flagged for display, in list order, or null when nonCoreInfo is
     * null or none is flagged; the activity list itself has to be non-null.
     */
    public static NonCoreInfo.NonCoreBean.ActBean findDisplayedActivity(NonCoreInfo.NonCoreBean nonCoreInfo) {
        if (nonCoreInfo != null) {
            List<NonCoreInfo.NonCoreBean.ActBean> activityList = nonCoreInfo.getActCodeActivityList();
            if (activityList.size() > 0) {
                for (NonCoreInfo.NonCoreBean.ActBean actBean : activityList) {
                    if (actBean.isDisplay()) {
                        return actBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Levels 0, 20, 40 and 60 map to positions 0 to 3; any other value, such as 50, falls back to
     * 0, the same as level 0.
     */
    public static int mapLevelToIndex(int level) {
        switch (level) {
            case 0:
                return 0;
            case 20:
                return 1;
            case 40:
                return 2;
            case 60:
                return 3;
        }
        return 0;
    }

    /**
     * Gives a deadline 60 seconds ahead in whole seconds. In a zone at UTC+8 without DST, with now
     * at 1,000,000,000,000 ms, 1,000,000,060,000 minus 28,800,000 gives 999,971,260,000 ms,
     * returned as "999971260".
     */
    public static String getTimeoutString() {
        long expiredTime = 60000L;
        long now = System.currentTimeMillis();
        long timeoutTimestamp = now + expiredTime;

        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeoutTimestamp);
        // ZONE_OFFSET plus DST_OFFSET is the whole offset from UTC at the deadline instant; adding
        // its negative shifts the epoch time back by that amount.
        int offset = instance.get(Calendar.ZONE_OFFSET) + instance.get(Calendar.DST_OFFSET);
        instance.add(Calendar.MILLISECOND, -offset);

        // The Date round trip returns the same milliseconds; dividing by 1000 truncates to whole
        // seconds.
        long timeout = new Date(instance.getTimeInMillis()).getTime() / 1000;

        String timeoutStr = "" + timeout;
        Log.i("SdkUtils", "====getTimeOut:" + timeoutStr);

        return timeoutStr;
    }

    public static String signWithTimestamp(String type, String snNum, String password) {
        // The signed text is the timeout, type and snNum, one per line, with password as the HMAC
        // key. The clock is read on each call, so calls in different seconds sign different text.
        // Returns "" when the HMAC fails.
        String signStr = "" + getTimeoutString() + "\n" + type + "\n" + snNum;
        try {
            byte[] hmacData = HmacUtil.computeHmac(signStr, password);
            return Base64Codec.encode(hmacData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    // Tries each candidate key on an encrypted image; element 1 of the result tells whether one matched
    public static Object[] decodeImage(String httpUrl, byte[] cacheBuffer, String sn, String extraStr, HashSet pwdSets) {
        // Element 0 is always the buffer passed in, decoded in place on success. Element 1 starts
        // true and is reset to false only when the address carries the marker, so other addresses
        // come back unchanged and flagged as passing.
        boolean check = true;
        Object[] object = new Object[2];
        object[1] = check;
        object[0] = cacheBuffer;
        if (httpUrl.contains("")) {
            object[1] = false;
            try {

                HashSet pwdSet = pwdSets;
                if (!TextUtils.isEmpty(extraStr)) {
                    String mediaKey = MediaKeys.getMediaKey(sn, extraStr);
                    OooO0o_2.OooOoo0("handleEncodedImage extra=", extraStr, " realExtra=", "***", "SdkUtils");
                    pwdSet.add(mediaKey);
                }
                // Parsing needs ".jpg" and "?" in the address; without "?", substring gets -1 and
                // throws, which the catch logs, leaving element 1 false. The version is the number
                // starting 5 characters past the marker, ending at ".5656" when present. For
                // "a/x-abc.jpg?k" the date is "abc", the text between the last "-" and ".jpg", and
                // the image name is "x-abc.jpg".
                String cutString = httpUrl.substring(0, httpUrl.indexOf(".jpg") + 4);
                String substring = httpUrl.substring(0, httpUrl.indexOf("?"));
                int calMode = 0;
                int version = 1;
                if (httpUrl.contains(".5656")) {
                    version = Integer.parseInt(substring.substring(substring.indexOf("") + 5, substring.indexOf(".5656")));
                } else {
                    version = Integer.parseInt(substring.substring(substring.indexOf("") + 5));
                }
                FileLogger.trackWarn("SdkUtils", "handleEncodedImage version=" + version);

                String date = cutString.substring(cutString.lastIndexOf("-") + 1, cutString.indexOf(".jpg"));
                FileLogger.trackWarn("SdkUtils", "handleEncodedImage date=" + date);
                String imageName = cutString.substring(cutString.lastIndexOf("/") + 1);
                FileLogger.trackWarn("SdkUtils", "handleEncodedImage imageName=" + imageName);


                // A set that is still empty, because no extraStr was given, is replaced here, so
                // the padded serial then goes into a new set. In every other case the caller's own
                // set gets the additions.
                if (pwdSet.isEmpty()) {
                    pwdSet = new HashSet();
                }
                pwdSet.add(SdkUtils.padTo11Digits(sn));

                Set<String> pwdSet2 = pwdSet;
                // Keys are tried in the HashSet's unspecified order, and empty ones are skipped.
                // Without a buffer, commonCheckMediaPwd returning 0 counts as a match. With a
                // buffer, a non-null chunk array from commonDecodePic1 counts, and the first
                // chunk's payload is copied over the start of the buffer, so it must not be longer
                // than the buffer. The first match ends the loop.
                for (String key : pwdSet2) {
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    FileLogger.trackWarn("SdkUtils", "handleEncodedImage key=" + key);
                    String extra = key;
                    if (cacheBuffer == null) {
                        int media = FenrofenMediaUtil.commonCheckMediaPwd(calMode, imageName, version, extra);
                        boolean decodeStatus = media == 0;
                        if (decodeStatus) {
                            object[1] = true;
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        DataChunk[] dataChunks = FenrofenMediaUtil.commonDecodePic1(imageName, version, calMode, new String[]{extra, date}, cacheBuffer);
                        if (dataChunks != null) {
                            byte[] chunksArr = dataChunks[0].payload;
                            System.arraycopy(chunksArr, 0, cacheBuffer, 0, chunksArr.length);
                        }
                        object[1] = dataChunks != null;
                        boolean decodeStatus = dataChunks != null;
                        if (decodeStatus) {
                            break;
                        } else {
                            continue;
                        }
                    }
                }
                // False here means no key matched, including the case where every key was empty.
                boolean decodeStatus = (boolean) object[1];
                if (!decodeStatus) {
                    FileLogger.trackError("SdkUtils", "jpgxx --- v1 ... ERR! key err!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                FileLogger.trackError("SdkUtils", "" + e.getMessage());
            }
        }
        return object;
    }

    /**
     * Returns true when the message's time is earlier than the current user's login time. The
     * value is read from the nested msg object when there is one, otherwise from the top level,
     * and a missing value counts as 0. No user or no login time gives false, as does unparseable
     * JSON. A login time that is not a number throws NumberFormatException to the caller, since
     * only JSONException is caught.
     */
    public static boolean isLoginExpired(String str) {
        try {
            SafeJsonObject object = new SafeJsonObject(str, 0);
            SafeJsonObject msg;
            if (object.has("msg")) {
                msg = object.optSafeJSONObject("msg");
            } else {
                msg = object;
            }
            // The message's time, under "t" as MqttConnectionManager.handleMessage reads it.
            long nowTime = msg.optLong("t", 0);
            UserInfo userInfo = DeviceManager.getInstance().getCurrentUserInfo();
            boolean needLoginAgain = false;
            if (!(userInfo == null || userInfo.getLoginTime() == null)) {
                needLoginAgain = nowTime < Long.valueOf(DeviceManager.getInstance().getCurrentUserInfo().getLoginTime());
            }
            return needLoginAgain;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unparseable text returns false, the same as an empty array.
     */
    public static boolean isNonEmptyJsonArray(String s) {
        int length = 0;
        try {
            length = new SafeJsonArray(s, 0).length();
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return length > 0;
    }

    /**
     * Same envelope as buildGetRequest with action set; the value object is placed whole, and the
     * channel only when positive.
     */
    public static String buildSetRequest(int channelId, SafeJsonObject value) {
        SafeJsonObject requestObj = new SafeJsonObject();
        requestObj.put("code", 100001);
        requestObj.put("action", "set");
        requestObj.put("name", "");
        if (channelId > 0) {
            requestObj.put("channel", channelId);
        }
        requestObj.put("", value);
        return requestObj.toString();
    }

    /**
     * The signed headers of an SDK request to the given API path (the path alone, not the URL):
     * timestamp, nonce, key and the HMAC of the path, key, timestamp and nonce. A signed-in user
     * signs with the user token, otherwise the app's access key pair signs.
     */
    public static Map<String, String> getOKHttpHeader(String apiPath) {
        HashMap<String, String> maps = new HashMap<>();
        String ak = Mrmr.s(0);
        String as = Mrmr.s(1);
        Random random = new Random();
        int value = 100000 + Math.abs(random.nextInt()) % (999999 - 100000 + 1);
        String xCaTimeStamp = "" + System.currentTimeMillis();
        com.fenrofen.sdk.UserRequestManager manager = com.fenrofen.sdk.UserRequestManager.getInstance();
        // Unlike buildSignedHeaders, this reads the SDK's own request manager, checks that user
        // info exists before reading the token, and signs the path exactly as given, with no
        // prefix.
        if (manager.isLogin() && manager.getUserInfo() != null) {
            String ui = manager.getUserInfo().getUserToken();
            ak = ui;
            as = ui;
        }
        String stringToSign = "api=" + apiPath + "" + ak + "|X-Ca-Timestamp=" + xCaTimeStamp + "|X-Ca-Nonce=" + value;
        try {
            String mySign = Base64Codec.encode(HmacUtil.computeHmac(stringToSign, as));
            maps.put("X-Ca-Timestamp", xCaTimeStamp);
            maps.put("", ak);
            maps.put("X-Ca-Nonce", String.valueOf(value));
            maps.put("", mySign);
        } catch (Exception e) {
            FileLogger.logError("SdkUtils", e.getMessage());
        }
        return maps;
    }

    /** The request params, signed with the user token, as headers (see buildEncryptedParams). */
    public static Map<String, String> getOKHttpHeaderParams(Map<String, String> params, String userToken) {
        // The typed map is copied into the raw HashMap that buildEncryptedParams takes; the
        // caller's map is left as it is.
        return buildEncryptedParams(new HashMap(params), userToken);
    }

    /** The serial as the IoT service keys devices by (see normalizeSerial). */
    public static String formatSn(String sn) {
        return normalizeSerial(sn);
    }

    public static String getLangType(Context context) {
        return getLanguageCode(context);
    }

    /** A random string of the given length: digits only, or digits and letters. */
    public static String createRandom(boolean numberOnly, int length) {
        // Each character is drawn with java.util.Random, uniformly from 10 digits or from 62
        // digits and letters. A length of 0 gives "", and a negative length makes the
        // StringBuilder constructor throw NegativeArraySizeException.
        String chars = numberOnly ? "0123456789" : "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static String getTimeOut() {
        return getTimeoutString();
    }

    /** The signature of an IoT service request for that path and action. */
    public static String getSignature(String path, String action, String accessKey) {
        // Arguments map by position: path becomes the type line, action the serial line, and
        // accessKey the HMAC key of signWithTimestamp.
        return signWithTimestamp(path, action, accessKey);
    }

    /** Downloads the MQTT certificates named in the comma-separated list. */
    public static void downloadCrt(Context context, String crtUrls) {
        // Forwards the whole list to downloadFiles, which decides what is fetched and skips files
        // already present.
        downloadFiles(context, crtUrls);
    }

    /**
     * A new SimpleDateFormat on each call, since instances are not thread-safe. Locale.US keeps
     * day and month names English, and the zone is fixed to GMT; the pattern has no space after
     * the comma.
     */
    private static SimpleDateFormat gmtFormat() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE,d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat;
    }

    /** The current time in the form the IoT service's Date header takes. */
    public static String getGmtTime() {
        return gmtFormat().format(Calendar.getInstance().getTime());
    }

    public static String getParamsJson(List<String> names) {
        return buildGetRequest(0, names);
    }

    public static String getParamsJson(List<String> names, int nvrChannelId) {
        return buildGetRequest(nvrChannelId, names);
    }

    public static String setParamsJson(JSONObject params, int nvrChannelId) {
        try {
            // params is copied through its JSON text into a SafeJsonObject; if that parse fails,
            // an empty value is sent instead of an exception.
            return buildSetRequest(nvrChannelId, new SafeJsonObject(params.toString()));
        } catch (JSONException e) {
            return buildSetRequest(nvrChannelId, new SafeJsonObject());
        }
    }

    /** The body of a history query: the data points under "dps". */
    public static String setParamsJsonDp(JSONObject params) {
        // A JSONException is only logged, and the body is returned as built up to that point.
        JSONObject body = new JSONObject();
        try {
            body.put("name", "dps");
            body.put("dps", params);
        } catch (JSONException e) {
            FileLogger.logError("SdkUtils", e.getMessage());
        }
        return body.toString();
    }

    /**
     * Envelope shared by user config reads and writes: the partner id as brand, code 100001, the
     * action, and the params under "iot".
     */
    private static String userParamsJson(String action, JSONObject params) {
        JSONObject body = new JSONObject();
        try {
            body.put("brand", com.fenrofen.sdk.FenrofenSmartSdk.partnerId);
            body.put("code", 100001);
            body.put("action", action);
            body.put("name", "iot");
            body.put("iot", params);
        } catch (JSONException e) {
            FileLogger.logError("SdkUtils", e.getMessage());
        }
        return body.toString();
    }

    /** The params of a user config read. */
    public static String getUserParamsJson(JSONObject params) {
        return userParamsJson("get", params);
    }

    /** The params of a user config write. */
    public static String setUserParamsJson(JSONObject params) {
        // Writes go out with action sync, not set.
        return userParamsJson("sync", params);
    }

    /**
     * The signed text is POST, the Base64 of the body's MD5, the content type, the current GMT
     * time, the path and the action, one per line, HMAC-keyed with accessKey. The result is
     * accessId, a colon and the Base64 signature. On failure, including a null body, only accessId
     * and the colon are returned. The time is read here and not passed in.
     */
    private static String authorization(String body, String contentType, String accessId, String path, String action, String accessKey) {
        String str = "";
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(body.getBytes(StandardCharsets.UTF_8));
            String stringToSign = "POST" + "\n" + Base64.encodeToString(md5, Base64.NO_WRAP) + "\n" + contentType + "\n"
                    + getGmtTime() + "\n" + path + "\n" + action;
            str = Base64Codec.encode(HmacUtil.computeHmac(stringToSign, accessKey));
        } catch (Exception e) {
            FileLogger.logError("SdkUtils", e.getMessage());
        }
        return accessId + ":" + str;
    }

    /** The Authorization header of an IoT service form request. */
    public static String getAuthorization(String params, String accessId, String path, String action, String accessKey) {
        // Only the content type differs from getPostAuthorization, and it is part of the signed
        // text, so the two give different signatures for the same body.
        return authorization(params, "application/json", accessId, path, action, accessKey);
    }

    /** The Authorization header of an IoT service request with a JSON body. */
    public static String getPostAuthorization(String body, String accessId, String path, String action, String accessKey) {
        return authorization(body, "application/json;charset=utf-8", accessId, path, action, accessKey);
    }

    /** Headers of a device hub request: the device's identity and its HMAC with the device secret. */
    public static Map<String, String> getIothubHeads(String productKey, String deviceName, String iotSecret) {
        // The signature covers productKey, "|" and deviceName, keyed with the device secret. If
        // that fails, the header is still built, with an empty signature after the colon.
        HashMap<String, String> headers = new HashMap<>();
        String sign = "";
        try {
            sign = Base64Codec.encode(HmacUtil.computeHmac(productKey + "|" + deviceName, iotSecret));
        } catch (Exception e) {
            FileLogger.logError("SdkUtils", e.getMessage());
        }
        headers.put("Authorization", "iot-dev/" + productKey + "/" + deviceName + ":" + sign);
        return headers;
    }

    public static String getAppStoreChannel(Context context) {
        return getChannel(context);
    }

    public static String formatLicenceId(String snNum) {
        return padTo11Digits(snNum);
    }

    /** The position of a light duration among the duration options. */
    public static int lightDurationToPosition(int lightDuration) {
        // Durations 0, 20, 40 and 60 map to positions 0 to 3 through mapLevelToIndex; any other
        // duration gives 0.
        return mapLevelToIndex(lightDuration);
    }

    /** The signed headers of a request to the API path (see getOKHttpHeader). */
    public static Map<String, String> getHeaders(String apiPath) {
        return getOKHttpHeader(apiPath);
    }

    /**
     * Same headers as getOKHttpHeader; this and the aliases around it add and change nothing.
     */
    public static Map<String, String> buildHeaders(String apiPath) {
        return getOKHttpHeader(apiPath);
    }

    public static Map<String, String> buildApiHeaders(String apiPath) {
        return getOKHttpHeader(apiPath);
    }

    /**
     * Only builds the signed headers for apiPath through getOKHttpHeader; no URL is read or
     * changed.
     */
    public static Map<String, String> addUrlByReflect(String apiPath) {
        return getOKHttpHeader(apiPath);
    }

    public static Map<String, String> buildSignHeaders(String apiPath) {
        return getOKHttpHeader(apiPath);
    }

    public static Map<String, String> buildPathHeaders(String apiPath) {
        return getOKHttpHeader(apiPath);
    }

    public static Map<String, String> createHeaders(String apiPath) {
        return getOKHttpHeader(apiPath);
    }

    /** The request params signed with the user token, as headers (see buildEncryptedParams). */
    public static HashMap signHeaders(Map params, String userToken) {
        // The raw map is copied before signing, and the signed token comes back under the same key
        // as in buildEncryptedParams.
        return buildEncryptedParams(new HashMap(params), userToken);
    }

    /** A field value encrypted for the request to that API path (see encryptParam). */
    public static String encryptField(long timestamp, String value, String apiPath) {
        // apiPath fills the deviceId slot of encryptParam's key derivation, so decrypting needs
        // the same path, timestamp and device type.
        return encryptParam(timestamp, value, apiPath);
    }

    public static String encryptAccount(long timestamp, String account, String apiPath) {
        return encryptParam(timestamp, account, apiPath);
    }

    /** A fresh 8-digit nonce. */
    public static String newNonce() {
        // Eight digits from generateRandomDigits; repeated calls may return the same value.
        return generateRandomDigits();
    }

    public static String getNonce() {
        return generateRandomDigits();
    }

    /** The stream channels of the camera (see parseMscIndexes). */
    public static int[] getChannels(CameraInfo cameraInfo) {
        return parseMscIndexes(cameraInfo);
    }

    public static int[] getStreamTags(CameraInfo cameraInfo) {
        return parseMscIndexes(cameraInfo);
    }

    /** The key that the device status maps are kept under (see normalizeSerial). */
    public static String formatDeviceId(String snNum) {
        // The map key is whatever normalizeSerial returns, so 1- to 3-character serials throw here
        // as well.
        return normalizeSerial(snNum);
    }

    public static String toDeviceKey(String snNum) {
        return normalizeSerial(snNum);
    }

    public static String formatSnKey(String snNum) {
        return normalizeSerial(snNum);
    }

    /**
     * Returns normalizeSerial's result unchanged; the letter case is not changed.
     */
    public static String lowerCase(String snNum) {
        return normalizeSerial(snNum);
    }

    public static String getIotDeviceKey(String snNum) {
        return normalizeSerial(snNum);
    }

    public static String getStatusKey(String snNum) {
        return normalizeSerial(snNum);
    }

    /** The params of a device config read (see buildGetRequest). */
    public static String buildParamsJson(int channelId, List<String> names) {
        return buildGetRequest(channelId, names);
    }

    public static String getAppVersion(Context context) {
        return getAppVersionName(context);
    }

    public static String getLanguageType(Context context) {
        return getLanguageCode(context);
    }

}
