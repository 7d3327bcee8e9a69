/*
 * Manages one BLE session at a time. It scans for devices whose advertisements decode to a serial
 * number, connects by MAC, and sends commands that the native library frames and that are then
 * split into header-prefixed chunks before writing. The session object holds the state number, the
 * device handles, the native session id and the maximum packet size, and reset returns these to
 * their starting values while cancelling scans, tracked writes and posted reply timeouts. Callers
 * scan with startScan, connect with connectDevice, and only then send, because sendPacket checks
 * the state and otherwise fails at once through the callback.
 */
package app.ble;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanPresenter;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.scan.BleScanner;
import com.fenrofen.ble.MrNativeBle;
import com.fenrofen.ble.MrNativeBleAd;
import com.fenrofen.ble.MrNativeBlePacket;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import com.dormelin.ppsplayer.MySynchronizedHashMap;
import com.dormelin.weeye.view.activity.debug.ConfigResultCallback;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import params.CommandParams;

import app.adddevice.BellSoundLoader;


import app.callback11.CallbackRouter;

import ui.overlay.PacketParser;

import app.device.name.CallbackDispatcher;

import app.core.BleLogger;

import advert.ManufacturerData;

import app.bridge.AlarmModeCallback;

import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import app.callback12.ApiListener;

import app.callback11.AppManager;

import app.session.BlePacketHeader;

import tools.DeviceUtils;

import io.reactivex.Scheduler;

import schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import provider.SchedulerProvider;

public final class BleSessionManager {
    /**
     * soundId is the session state (0 none, 1 connecting, 3 and 4 device-token steps, 5
     * authenticating, 6 authorised), activity the connected BleDevice, context the FenrofenBleDevice,
     * soundResId the native session id (-1 none) and soundResIdPending the maximum packet size.
     */
    public final BellSoundLoader session;
    /**
     * Disposables of in-flight writes, keyed by each write callback's id; an entry leaves through
     * that callback's removePending, or reset disposes and clears all of them.
     */
    public final LongSparseArray pendingRequests = new LongSparseArray();
    /**
     * Write callbacks waiting for a reply, keyed by packet sequence number; WriteRequestCallback
     * adds itself here once its write succeeds, and its timeout task removes it.
     */
    public final MySynchronizedHashMap responseCallbacks = new MySynchronizedHashMap();
    /**
     * Scan timeout in milliseconds used by startScan; command reply timeouts are passed per call
     * instead (6000 ms in the send helpers).
     */
    public int timeoutMs = 10000;
    public final Charset charset = StandardCharsets.UTF_8;
    public final MrNativeBlePacket requestPacket = new MrNativeBlePacket();
    /**
     * Output buffer reused by sendPacket; its data and seq are read right after
     * createAppDataWithSeq fills them.
     */
    public final MrNativeBlePacket sendPacket = new MrNativeBlePacket();
    public final boolean debug;
    /**
     * Set by reset and cleared by startScan; DeviceScanCallback drops every scan event while it is
     * true.
     */
    public boolean destroyed;
    /**
     * Main-looper handler for reply timeouts; reset removes every callback and message posted to
     * it.
     */
    public final Handler mainHandler;
    public Disposable scanHelper;
    public LinkedSetConsumer deviceListener;
    public ConnectionListener sessionListener;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final LinkedHashSet pendingDevices = new LinkedHashSet();
    /**
     * Replaced on each sendDeviceToken call that gets past the state check.
     */
    public CallbackDispatcher callbackHandler;

    public BleSessionManager(boolean debug) {
        super();
        // Starts with maximum packet size 20 and no native session (-1), the same values reset
        // restores.
        BellSoundLoader loader = new BellSoundLoader();
        loader.soundResIdPending = 20;
        loader.soundResId = -1;
        session = loader;
        this.debug = debug;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void startScan(ScanListener listener) {
        // reset sets destroyed to true, so it must run before the flag is cleared; in the other
        // order the new scan callback would ignore every event.
        this.reset();
        this.destroyed = false;
        // The scan stops after timeoutMs, 10000 ms unless changed.
        long scanTimeout = (long)this.timeoutMs;
        DeviceScanCallback scanCallback = new DeviceScanCallback(this, listener);
        BleScanRuleConfig config = (new BleScanRuleConfig.Builder()).setAutoConnect(false).setScanTimeOut(scanTimeout).build();
        // The rule is installed before scan so this scan uses the timeout and the no-autoconnect
        // setting.
        BleManager.getInstance().initScanRule(config);
        BleManager.getInstance().scan(scanCallback);
    }

    public final void addListener(ApiListener listener) {
        // addIfAbsent keeps one listener from being registered twice.
        listeners.addIfAbsent(listener);
    }

    /**
     * Sends with no caller sequence (-1), a 6000 ms reply timeout and a reply expected.
     */
    public final void sendRequest(int cmdMode, String data, BleStringCallback callback) {
        this.sendPacket(cmdMode, -1, data, 6000, callback, true);
    }


    /**
     * Failures reach callback.onFail with -2 when no device is connected, -3 when the state
     * forbids the mode, or the native result when framing fails. With needResponse the callback
     * waits for a reply under packet.seq; otherwise a ForwardingCallback takes the write outcome.
     */
    public final void sendPacket(int cmdMode, int sn, String data, int timeout, BleFailCallback callback, boolean needResponse) {
        BellSoundLoader state = this.session;
        // The device must be set and still connected according to FastBle.
        if ((BleDevice) state.activity != null && BleManager.getInstance().isConnected((BleDevice) state.activity)) {
            // Modes 256, 258 and 274 may only be sent while authenticating (state 5); every other
            // mode needs the authorised state 6.
            if (cmdMode != 256 && cmdMode != 258 && cmdMode != 274) {
                if (state.soundId != 6) {
                    if (callback != null) {
                        callback.onFail(-3, "device not auth");
                    }
                    return;
                }
            } else if (state.soundId != 5) {
                if (callback != null) {
                    callback.onFail(-3, "device not on auth ing");
                }
                return;
            }

            int sessionId = state.soundResId;
            MrNativeBlePacket packet = sendPacket;
            // A negative result means framing failed; on success packet.data holds the framed
            // bytes and packet.seq the sequence number the reply callback is keyed by.
            int result = MrNativeBle.createAppDataWithSeq(sessionId, cmdMode, sn, data, packet);
            if (result >= 0) {
                byte[] payload = packet.data;
                // soundResIdPending is the maximum packet size, 20 unless changed.
                int maxPacketSize = state.soundResIdPending;
                CameraSnLoader command = new CameraSnLoader();
                if (payload != null) {
                    int headerVersion = PacketConstants.headerVersion;
                    // 按最大包长把数据拆分成带头部的分包
                    int remaining = payload.length;
                    int index = 0;
                    int offset = 0;
                    ArrayList chunks = null;
                    List packets;
                    while (true) {
                        if (remaining <= 0) {
                            packets = chunks;
                            break;
                        }

                        BlePacketHeader header = new BlePacketHeader(false, 0);
                        byte[] frameFlags = (byte[]) header.headerBytes;
                        int size = header.maskBits();
                        // The chunk size is maxPacketSize kept between minSize (header size or 20,
                        // whichever is larger) and maskBits(); if maskBits() is below minSize no
                        // chunk can be built and size becomes 0. With minSize 20 and maskBits()
                        // 512, maxPacketSize 20 gives 20, 185 gives 185 and 600 gives 512.
                        int minSize = Math.max(header.size(), 20);
                        if (size < minSize) {
                            size = 0;
                        } else if (maxPacketSize < minSize) {
                            size = minSize;
                        } else if (maxPacketSize <= size) {
                            size = maxPacketSize;
                        }

                        int payloadSize = -1;
                        if (size != 0) {
                            // capacity is the payload room left after the header; for example, a
                            // header size of 4 and a chunk size of 20 leave 16 bytes.
                            int capacity = size - header.size();
                            if (capacity <= 0) {
                                BleLogger.log("generateOneHeaders0 ERROR, payload=0!");
                            } else {
                                // The sequence byte wraps after 256 chunks, so chunk 256 carries 0
                                // again.
                                int seq = index & 0xff;
                                // Frame flag is 0 for a single chunk, 1 for any chunk with more to
                                // follow, and 3 for the last of several. A 40-byte payload with
                                // capacity 16 gives lengths 16, 16, 8 with flags 1, 1, 3 and
                                // sequences 0, 1, 2.
                                if (index == 0) {
                                    if (remaining > capacity) {
                                        header.checkMode(false);
                                        frameFlags[0] = 1;
                                    } else {
                                        header.checkMode(false);
                                        frameFlags[0] = 0;
                                        capacity = remaining;
                                    }
                                } else if (remaining > capacity) {
                                    header.checkMode(false);
                                    frameFlags[0] = 1;
                                } else {
                                    header.checkMode(false);
                                    frameFlags[0] = 3;
                                    capacity = remaining;
                                }
                                // The last or only chunk shrinks to the bytes left, so the copy
                                // below never reads past the payload.
                                header.setLength(capacity);
                                header.checkMode(false);
                                ((byte[]) header.flagBytes)[0] = (byte) seq;
                                payloadSize = capacity;
                            }
                        }

                        // A header failure drops every chunk built so far and leaves the list
                        // null.
                        if (payloadSize < 0) {
                            BleLogger.log("generateOneHeaders0 ERROR!");
                            packets = null;
                            break;
                        }

                        byte[] headerBytes = header.toBytes();
                        // Each chunk is the header bytes followed by payloadSize bytes taken from
                        // payload at offset.
                        byte[] chunk = new byte[headerBytes.length + payloadSize];
                        System.arraycopy(headerBytes, 0, chunk, 0, headerBytes.length);
                        System.arraycopy(payload, offset, chunk, headerBytes.length, payloadSize);
                        offset += payloadSize;
                        remaining -= payloadSize;
                        index++;
                        if (chunks == null) {
                            chunks = new ArrayList();
                        }

                        chunks.add(chunk);
                    }

                    if (packets != null) {
                        Iterator iterator = packets.iterator();

                        while (iterator.hasNext()) {
                            BleLogger.log("----blePacket:" + Arrays.toString((byte[]) iterator.next()));
                        }
                    }

                    command.snList = packets;
                }

                CallbackBase writeCallback;
                // With a reply expected, the callback keeps packet.seq, cmdMode and timeout so it
                // can wait for the reply and time it out.
                if (needResponse) {
                    writeCallback = new WriteRequestCallback(this, packet.seq, cmdMode, timeout, callback);
                } else {
                    writeCallback = new ForwardingCallback(this, callback);
                }

                // The write disposable is stored under the callback's id so reset can cancel it
                // and the callback can drop it through removePending.
                Disposable task = BleConnector.write((BleDevice) state.activity, command, writeCallback);
                long id = writeCallback.id;
                pendingRequests.put(id, task);
                return;
            }

            if (callback != null) {
                callback.onFail(result, "ble create app error!");
            }
        } else if (callback != null) {
            callback.onFail(-2, "device not connected");
        }
    }

    /**
     * Reconnects to the device last passed to connectDevice, with no connect parameter; does
     * nothing when no device is stored.
     */
    public final void reconnect() {
        BellSoundLoader state = this.session;
        if (state != null) {
            FenrofenBleDevice device = (FenrofenBleDevice) state.context;
            if (device != null) {
                // connectDevice runs reset first, which clears state.context; the device survives
                // in this local variable.
                connectDevice(device, null);
            }
        }

    }

    public final void sendCommand(String data, BleSuccessCallback callback) {
        // Empty or null data fails at once with -1, so callback must be non-null.
        if (TextUtils.isEmpty(data)) {
            callback.onFail(-1, "empty params!");
        } else {
            // Mode 515, with a reply expected within 6000 ms.
            this.sendPacket(515, -1, data, 6000, callback, true);
        }
    }

    public final void sendStringCommand(String data, BleStringCallback callback) {
        if (TextUtils.isEmpty(data)) {
            callback.onFail(-1, "empty params!");
        } else {
            // Mode 1282, sent through sendRequest.
            this.sendRequest(1282, data, callback);
        }
    }

    public final void sendKeyValueRequest(String sValue, String pValue, String tValue, BleSuccessCallback callback) {
        // Builds a map with keys s, p and t, where put takes the value first and the key second.
        // It is sent as JSON in mode 262, and a null p becomes an empty string.
        CommandParams params = new CommandParams();
        params.put(sValue, "s");
        if (pValue == null) {
            pValue = "";
        }

        params.put(pValue, "p");
        params.put(tValue, "t");
        this.sendPacket(262, -1, params.toJson(), 6000, callback, true);
    }

    /**
     * Ends the session, leaving state 0 with no device, no connect parameter, maximum packet size
     * 20 and no native session. destroyed is set first so scan events arriving meanwhile are
     * ignored.
     */
    public final void reset() {
        this.destroyed = true;
        BellSoundLoader state = this.session;
        // The native session is destroyed with its current id before that id is reset to -1.
        MrNativeBle.destroySession(state.soundResId);
        // The device is read before state.context is cleared so the FastBle teardown below runs
        // only when a device had been set.
        FenrofenBleDevice connectedDevice = (FenrofenBleDevice) state.context;
        state.soundId = 0;
        state.activity = null;
        state.context = null;
        state.soundPool = null;
        state.playOnLoad = false;
        state.soundResIdPending = 20;
        state.soundResId = -1;
        Disposable helper = this.scanHelper;
        if (helper != null) {
            DeviceUtils.dispose(helper);
            this.scanHelper = null;
        }

        // The scan, requests queued for this manager, tracked writes and posted reply timeouts are
        // all cancelled below.
        BleConnector.cancelScan();
        DeviceManager.getInstance();
        UserRequestManager.getInstance();
        AppManager.cancelRequests(this);
        LongSparseArray requests = pendingRequests;
        int size = requests.size();

        // Each tracked write not yet disposed is disposed, then the whole map is cleared at once.
        for(int i = 0; i < size; ++i) {
            Disposable task = (Disposable)requests.get(requests.keyAt(i));
            if (task != null && !task.isDisposed()) {
                task.dispose();
            }
        }

        requests.clear();
        // Passing null removes every pending runnable and message, including the reply timeouts
        // posted by WriteRequestCallback.
        this.mainHandler.removeCallbacksAndMessages(null);
        if (connectedDevice != null) {
            BleLogger.log("clear all device...start");
            // FastBle is torn down only when this session had a device.
            BleManager.getInstance().destroy();
            BleLogger.log("clear all device...end");
        }

    }

    public final void connectDevice(FenrofenBleDevice device, String connectParam) {
        this.reset();
        BellSoundLoader state = this.session;
        // reset clears soundPool, so connectParam is stored only after it.
        state.soundPool = connectParam;
        // The connect only starts from state 0, which reset has just set.
        if (state.soundId != 0) {
            BleLogger.log("not on [NO DEVICE state]");
        } else {
            state.context = device;
            // State 1 marks connecting; GattConnectCallback receives the connection events for
            // this manager.
            state.soundId = 1;
            String address = device.getMac();
            GattConnectCallback callback = new GattConnectCallback(this);
            BleManager.getInstance().connect(address, callback);
        }

    }

    /**
     * Returns a FenrofenBleDevice only for devices named "STRN_BLE_…" whose advertised manufacturer
     * data is accepted by the native parser and yields a non-empty serial number. In every other
     * case it returns null.
     */
    public static FenrofenBleDevice toFenrofenDevice(final BleSessionManager sessionManager, com.clj.fastble.data.BleDevice device) {
        byte[] manufacturerData = null;  // 初始化为null
        ManufacturerData manufacturer = null;
        String name = device.getName();
        String mac = device.getMac();
        // A device without a name or MAC, or whose name lacks the STRN_BLE_ prefix, is rejected
        // before its scan record is read.
        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mac)){
            if(name.startsWith("STRN_BLE_")){
                byte[] scanRecord = device.getScanRecord();
                if (scanRecord != null) {
                    // 创建一个ByteBuffer来帮助解析数据
                    ByteBuffer byteBuffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN);

                    // The record is a run of AD structures: one length byte, one type byte, then
                    // length minus 1 data bytes. For example 02 01 06 is length 2, type 1 (flags)
                    // and one data byte 06.
                    parseLoop:
                    while (true) {
                        if (byteBuffer.remaining() <= 2) break;  // 至少需要2个字节来读长度和类型

                        int packetLength = byteBuffer.get() & 0xFF;
                        if (packetLength == 0) break;  // 如果长度为0，终止循环

                        byte type = byteBuffer.get();
                        int dataLength = packetLength - 1;  // 数据长度为packetLength减去类型字段长度1
                        if (dataLength > byteBuffer.remaining()) break;  // 数据长度超出剩余字节，终止解析

                        switch (type) {
                            case 0x01:  // Flags，包含设备能力或广播模式
                                if (dataLength > 0) {
                                    byte flags = byteBuffer.get();
                                    dataLength--;  // 因为我们已经读取了一个字节
                                    BleLogger.log(dataLength+"-------flags-"+flags);
                                }
                                break;
                            case 0x02:  // 不完整的16 bit服务UUID列表
                            case 0x03:  // 完整的16 bit服务UUID列表
                            case 0x14:  // 服务搜寻16 bit UUIDs
                                while (dataLength >= 2) {  // 16位UUID占2个字节
                                    short uuid16 = byteBuffer.getShort();  // 读取2字节的UUID
                                    BleLogger.log("服务搜寻16 bit UUID列表: " + UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", uuid16)));
                                    dataLength -= 2;  // 每次读取2字节
                                }
                                break;
                            case 0x04:  // 不完整的32 bit服务UUID列表
                            case 0x05:  // 完整的32 bit服务UUID列表
                                while (dataLength >= 4) {  // 32位UUID占4个字节
                                    int uuid32 = byteBuffer.getInt();  // 读取4字节的UUID
                                    BleLogger.log("完整的32 bit UUID列表: " + UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", uuid32)));
                                    dataLength -= 4;  // 每次读取4字节
                                }
                                break;
                            case 0x06:  // 不完整的128 bit服务UUID列表
                            case 0x07:  // 完整的128 bit服务UUID列表
                            case 0x15:  // 服务搜寻128 bit UUIDs
                                while (dataLength >= 16) {  // 128位UUID占16个字节
                                    long lsb = byteBuffer.getLong();  // 读取低位64位
                                    long msb = byteBuffer.getLong();  // 读取高位64位
                                    BleLogger.log("服务搜寻128 bit UUID列表: " + new UUID(msb, lsb));  // 构造128位UUID
                                    dataLength -= 16;  // 每次读取16字节
                                }
                                break;
                            case 0x08:  // 不完整的本地名称
                            case 0x09:  // 完整的本地名称
                                byte[] data = new byte[dataLength];
                                byteBuffer.get(data, 0, dataLength);  // 读取所有的数据字节
                                String deviceName = new String(data).trim();  // 将字节转换为字符串，并去除多余的空格
                                BleLogger.log("type-"+type+" 名字: " + deviceName);
                                dataLength = 0;  // 因为我们已经读取了整个数据字段
                                break;
                            // type is a signed byte, so the case needs the (byte) cast to match
                            // 0xFF.
                            case (byte) 0xFF:  // 制造商数据
                                if (dataLength > 0) {
                                    // A zero-length manufacturer field leaves manufacturerData
                                    // null, which is still wrapped.
                                    manufacturerData = new byte[dataLength];
                                    byteBuffer.get(manufacturerData, 0, dataLength);  // 提取制造商数据
                                }
                                manufacturer = new ManufacturerData(manufacturerData, 16);
                                BleLogger.log("manufacturer data: "+manufacturer);
                                break parseLoop;  // 读到制造商数据后结束解析
                            default:
                                break;
                        }

                        // 跳过剩余的数据字节
                        if (dataLength > 0) {
                            byteBuffer.position(byteBuffer.position() + dataLength);
                        }
                    }
                }
                // When no 0xFF structure appeared, manufacturer stays null and the device is
                // rejected.
                if(manufacturer!=null){
                    byte rawData[] = (byte[]) manufacturer.manufacturerInfo;
                    if(rawData!=null){
                        MrNativeBleAd outAd = new MrNativeBleAd();
                        int parseResult = MrNativeBle.parseAd(outAd, rawData, rawData.length);
                        if(parseResult == 0){
                            String sn2 = outAd.getSn();
                            if (TextUtils.isEmpty(sn2)) {
                                BleLogger.log("not fenrofen configWifi bleDevice. " + name + "_" + mac + "_" + outAd.getSn());
                            }else{
                                FenrofenBleDevice bleDevice = new FenrofenBleDevice(name, mac, outAd.getSn(), outAd.getBtWifiMode(), outAd);
                                BleLogger.log("fenrofen bleDevice. " + bleDevice);
                                return  bleDevice;
                            }
                        }
                    }
                }

            }
        }
        return null;
    }

    /**
     * Sets up the shared FastBle instance: no auto-connect, a 20000 ms connect timeout and up to
     * 10 reconnects, with FastBle logging on only for debuggable builds.
     */
    public static void initBle(Application application) {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)//是否自动连接
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().init(application);

        BleManager.getInstance().setConnectOverTime(20000);
        BleManager.getInstance().setReConnectCount(10);
        boolean isDebug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        BleManager.getInstance().enableLog(isDebug);
        // A single-thread executor runs work scheduled on resolver one task at a time, in the
        // order submitted; it is created only once.
        if (BleConnector.resolver == null) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Scheduler defaultScheduler = SchedulerProvider.DEFAULT;
            BleConnector.resolver = io.reactivex.schedulers.Schedulers.from(executorService);
        }

        // initialized limits the list swap below to one run per class load; a missing field or
        // denied access is rethrown as RuntimeException.
        if (!BleConnector.initialized) {
            BleConnector.initialized = true;

            try {
                // 把扫描结果列表换成线程安全的列表
                BleScanner scanner = BleScanner.getInstance();
                Field presenterField = scanner.getClass().getDeclaredField("mBleScanPresenter");
                presenterField.setAccessible(true);
                Object presenter = presenterField.get(scanner);
                Field mBleDeviceListField = BleScanPresenter.class.getDeclaredField("mBleDeviceList");
                mBleDeviceListField.setAccessible(true);
                CopyOnWriteArrayList newList = new CopyOnWriteArrayList();
                // The presenter's device list is replaced with a new CopyOnWriteArrayList.
                mBleDeviceListField.set(presenter, newList);
                Log.e("eeeeeeeeeeeeeeeee", "fixFastBleScanPresenterAsyncBug: "+mBleDeviceListField.get(presenter) +"______"+newList);
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static boolean isBluetoothEnabled() {
        return BleManager.getInstance().isBlueEnable();
    }

    /**
     * Moves the session from state 3 to state 4 and runs the device-token exchange on
     * BleConnector.resolver, delivering the result on the main thread. In any other state, or
     * with no device, it only logs.
     */
    public static void sendDeviceToken(BleSessionManager obj) {
        BellSoundLoader state = obj.session;
        if (state.soundId == 3) {
            BleDevice bleDevice = (BleDevice) state.activity;
            if (bleDevice != null) {
                // The state moves to 4 before the exchange starts, so a second call while it runs
                // only logs.
                state.soundId = 4;
                ConfigResultCallback resultCallback = new ConfigResultCallback(obj, 4);
                // The dispatcher holds the manager and this call's result callback (its argument
                // is final, so each call gets its own).
                obj.callbackHandler = new CallbackDispatcher(18, obj, resultCallback);

                CallbackDispatcher callbackDispatcher = obj.callbackHandler;
                // The router holds the parser that reassembles the notified chunks.
                BleNotifyHandler notifyHandler = new BleNotifyHandler(new CallbackRouter(new PacketParser(), 10), callbackDispatcher);
                ConfigResultCallback tokenCallback = new ConfigResultCallback(callbackDispatcher, 3);
                // The device's notifications are enabled; the notify handler answers the
                // subscription. As FenrofenBle's notify setup, it is tried twice at most.
                Observable asyncTask = Observable.create(new NotifySubscription(notifyHandler, bleDevice));
                // Results go to AlarmModeCallback and errors to BleWriteResultConsumer, both
                // wrapping tokenCallback and both called on the main thread.
                asyncTask.retry(1).subscribeOn(BleConnector.resolver).observeOn(Schedulers.mainThread()).subscribe(new AlarmModeCallback(tokenCallback, 17), new BleWriteResultConsumer(tokenCallback, 1));
                return;
            }
        }
        // Reached for any state other than 3 or when no device is set; nothing changes.
        BleLogger.log("[DEVICE TOKEN]");
    }
}
