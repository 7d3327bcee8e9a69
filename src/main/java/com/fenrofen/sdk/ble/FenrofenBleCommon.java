/*
 * Manages one BLE link to a device whose advertised name starts with STRN_BLE_. Scanning filters
 * advertisements through the native parser. A connect then runs a chain of steps that moves
 * mState.state from 0 to 6: GATT connect, token and native session, MTU, notify, three auth
 * requests, then ready. Each step checks the state set by the step before it, so a step that
 * arrives out of order is logged and dropped. Requests go through commonRequest, which encodes
 * with the session and writes; a request that waits for a reply keeps its callback under the
 * packet seq until handlePacket matches it or a 6 s timeout fails it. Incoming notifications are
 * parsed on the main thread and routed to wifi-list, dp-upload or pending-request handling, and
 * stopConnect tears all of this down.
 */
package com.fenrofen.sdk.ble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.fenrofen.ble.MrNativeBle;
import com.fenrofen.ble.MrNativeBleAd;
import com.fenrofen.ble.MrNativeBlePacket;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.ble.callback.FenrofenBleCommonDataListener;
import com.fenrofen.sdk.ble.callback.FenrofenBleDpUploadListener;
import com.fenrofen.sdk.callback.IGetCapabilityCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.dormelin.ppsplayer.MySynchronizedHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"WeakerAccess", "unused"})
public class FenrofenBleCommon {
	// Used at start, and whenever setScanDeviceTimeoutMs is given zero or a negative value.
	public static final int DEFAULT_SCAN_DEVICE_TIMEOUT_MS = 10 * 1000;

	public static void init(Application application) {
		FenrofenBle.init(application);
	}

	public static void clearAllCache() {
		FenrofenBle.clearAllCache();
	}

	public static boolean bleEnable() {
		return FenrofenBle.isBlueEnable();
	}

	public static void enable(boolean enable) {
		if (enable) {
			FenrofenBle.enableBLe();
		} else {
			FenrofenBle.disableBluetooth();
		}
	}

	public FenrofenBleCommon() {
		this(false);
	}
	// The handler is bound to the main looper, so delayed packet parsing and request timeouts run
	// on the main thread, and stopConnect clears them from that one queue.
	public FenrofenBleCommon(boolean enableOfflineMode) {
		this.enableOfflineMode = enableOfflineMode;
		this.mainHandler = new Handler(Looper.getMainLooper());
	}

	// commonRequest passes this to onFail when there is no connected device. It passes
	// ERROR_NOT_AUTH when the current state does not allow the command.
	public static final int ERROR_NOT_CONNECTED = -2;
	public static final int ERROR_NOT_AUTH = -3;


	FenrofenBleCallback mStateCallback;


	private final Handler mainHandler;
	// Holds write disposables keyed by write id, so stopConnect can cancel every write still in
	// flight.
	private final LongSparseArray<Disposable> disposableMap = new LongSparseArray<>();
	// Holds pending reply callbacks keyed by the request packet's seq. Each entry is removed once,
	// by handlePacket on a reply or by the timeout runnable, whichever runs first.
	private final MySynchronizedHashMap<Long, FenrofenBleRequestCallback1> requestCallbackMap = new MySynchronizedHashMap<>();

	private int scanDeviceTimeoutMs = DEFAULT_SCAN_DEVICE_TIMEOUT_MS;
	// Set by stopConnect and cleared when a scan starts, so scan callbacks that arrive after a
	// connect or a stop are ignored.
	private boolean isStopped;
	private final Charset charset = StandardCharsets.UTF_8;

	// Reused output buffers for the native parser and encoder. Each result is read right after the
	// call that fills it, so the seq of createOutNativeBlePacket must be taken before another
	// request is encoded.
	private MrNativeBlePacket parseOutMrNativeBlePacket = new MrNativeBlePacket();
	private MrNativeBlePacket createOutNativeBlePacket = new MrNativeBlePacket();


	public int getScanDeviceTimeoutMs() {
		return scanDeviceTimeoutMs;
	}

	/**
	 * 搜索超时时间
	 */
	public void setScanDeviceTimeoutMs(int scanDeviceTimeoutMs) {
		// Example: 0 or -5 gives 10000 ms, while 3000 is kept.
		this.scanDeviceTimeoutMs = scanDeviceTimeoutMs <= 0 ? DEFAULT_SCAN_DEVICE_TIMEOUT_MS : scanDeviceTimeoutMs;
	}

	public void scanDevice(final DeviceScanCallback callback) {
		// Any connection in progress is torn down first. stopConnect sets isStopped, so it has to
		// be cleared afterwards or every callback of this scan would be dropped.
		stopConnect();
		isStopped = false;
		FenrofenBle.scan(scanDeviceTimeoutMs, new BleScanCallback() {
			@Override
			public void onScanFinished(List<BleDevice> scanResultList) {
				if (isStopped) return; // connected or disconnected
				// A set, so a device reported several times reaches finish once, as judged by
				// FenrofenBleDevice equality.
				HashSet<FenrofenBleDevice> fenrofenBleDevices = new HashSet<>();
				if (scanResultList != null)
					for (final BleDevice bleDevice : scanResultList) {
						FenrofenBleDevice device = checkDevice(bleDevice);
						if (device != null) {
							fenrofenBleDevices.add(device);
						}
					}
				callback.finish(fenrofenBleDevices);
			}

			@Override
			public void onScanStarted(boolean success) {
				if (isStopped) return; // connected or disconnected
				callback.onScanStarted(success);
			}

			@Override
			public void onScanning(BleDevice result) {
				if (isStopped) return; // connected or disconnected
				FenrofenBleDevice device = checkDevice(result);
				if (device != null) {
					callback.scanning(device);
				}
			}
		});
	}

	public void startConnectByDevice(FenrofenBleDevice mrBleDevice, String token) {
		// stopConnect clears mState.token, so the token has to be stored after it. A non-null
		// token skips the account lookup in getDeviceToken.
		stopConnect();
		mState.token = token;
		connectDevice(mrBleDevice);
	}

	/**
	 * 开始连接
	 */
	public void startConnectByDevice(FenrofenBleDevice mrBleDevice) {
		startConnectByDevice(mrBleDevice, null);
	}

	public void reconnect() {
		// Passes no token, so the token is fetched again. The device reference is read before
		// startConnectByDevice runs stopConnect, which clears mState.mrBleDevice.
		if (mState != null && mState.mrBleDevice != null) {
			startConnectByDevice(mState.mrBleDevice);
		}
	}

	public FenrofenBleDevice getDeviceInfo() {
		if (mState != null && mState.mrBleDevice != null) {
			return mState.mrBleDevice;
		}
		return null;
	}


	/**
	 * 注册连接状态回调
	 */
	public void registerBlueStateCallback(FenrofenBleCallback mStateCallback) {
		this.mStateCallback = mStateCallback;
	}

	public void unregisterBlueStateCallback(FenrofenBleCallback mStateCallback) {
		this.mStateCallback = null;
	}

	private final List<FenrofenBleCommonDataListener> dataListenerList = new CopyOnWriteArrayList<>();

	public void addDataListener(FenrofenBleCommonDataListener listener) {
		// Duplicates are checked by identity, so the same listener object is added at most once.
		for (FenrofenBleCommonDataListener listenerTmp : dataListenerList) {
			if (listener == listenerTmp) return;
		}
		dataListenerList.add(listener);
	}

	public void removeDataListener(FenrofenBleCommonDataListener listener) {
		dataListenerList.remove(listener);
	}


	State mState = new State();

	// Runs only from state 0, which stopConnect and resetState set. It moves to state 1 and stores
	// the device before the GATT connect, so later steps can read its serial number.
	private void connectDevice(FenrofenBleDevice device) {
		if (mState.state != 0) {
			BleLog.log("not on [NO DEVICE state]");
			return;
		}
		mState.mrBleDevice = device;
		mState.state = 1;

		FenrofenBle.connect(device.getMac(), new BleGattCallback() {
			@Override
			public void onStartConnect() {
			}

			@Override
			public void onConnectFail(BleDevice bleDevice, BleException exception) {
				connectFail(exception.getDescription());
			}

			@Override
			public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
				mState.bleDevice = bleDevice;
				getDeviceToken();
			}

			@Override
			public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
				// Only notifies the state callback; mState keeps its values until stopConnect
				// resets them.
				disconnect();
			}
		});
	}
	private boolean enableOfflineMode;
	// Needs state 1 and moves to 2. A token given to startConnectByDevice is used as is. Otherwise
	// the token is requested for the device serial number with this object as the tag, and
	// stopConnect cancels requests by that tag.
	private void getDeviceToken() {
		if (mState.state != 1 || mState.mrBleDevice == null) {
			BleLog.log("not on [DEVICE CONNECTED] or [DEVICE NULL]");
			return;
		}

		mState.state = 2;

		//获取设备token
		IStringResultCallback R = new IStringResultCallback() {
			@Override
			public void onSuccess(String token) {
				onSuccess(false, token);
			}
			// tokenCallback fires only for a token the caller did not supply. When an offline
			// token is in use, needGetTokenFromBle defers that report to the third auth step,
			// which fetches the token over BLE.
			public void onSuccess(boolean needGetTokenFromBle, String token) {
					if (!needGetTokenFromBle) {
						if (mState.token == null&&mStateCallback!=null) {
							BleLog.log("callback Token");
							mStateCallback.tokenCallback(token);
						}
					} else {
						mState.needGetTokenFromBle = true;
					}

				// commonRequest encodes with this native session and incoming packets are parsed
				// against it; stopConnect destroys it.
				int sessionId = MrNativeBle.createSession(token);
				mState.sessionIndex = sessionId;

				//请求MTU
				requestMtu();
			}
			@Override
			public void onError(int code, String error) {
				// In offline mode a failed lookup falls back to a locally stored token for the
				// serial number. An empty stored token, or offline mode being off, fails the
				// connect with the error passed to connectFail.
				boolean needGetTokenFromBle = false;
				String token = null;
				boolean fail = false;
				if (enableOfflineMode) {
					token = FenrofenBleCommonProtocol.getOfflineDeviceToken(mState.mrBleDevice.getSn());
					if (TextUtils.isEmpty(token)) {
						fail = true;
						error = "getOfflineDeviceToken err!";
					}else {
						needGetTokenFromBle  =true;
					}
				} else {
					fail = true;
				}
				if (fail) {
					connectFail(error);
				} else {
					onSuccess(needGetTokenFromBle, token);
				}
			}
		};

		if (mState.token == null) {
			FenrofenUser.getInstance().getDeviceToken(this, mState.mrBleDevice.getSn(), R);
		} else {
			R.onSuccess(mState.token);
		}
	}

	/**
	 * 请求MTU
	 */
	private void requestMtu() {
		// Needs state 2 and a GATT device, and moves to 3. Either MTU outcome continues to
		// startRecv.
		if (mState.state != 2 || mState.bleDevice == null) {
			BleLog.log("[DEVICE NULL]");
			return;
		}
		mState.state = 3;
		setMtu(mState.bleDevice, new BleMtuChangedCallback() {
			@Override
			public void onSetMTUFailure(BleException exception) {
				// On failure the payload size falls back to 20 bytes.
				mState.blePacketSize = DEFAULT_BLE_PACKET_SIZE;
				BleLog.log("setMtu [" + mState.blePacketSize + "] failed! expect  now=" + mState.blePacketSize);
				startRecv();
			}

			@Override
			public void onMtuChanged(int mtu) {
				// The four ATT header bytes are taken off the MTU. Example: the requested MTU of
				// 263 gives 259 payload bytes, and an MTU of 185 gives 181.
				mState.blePacketSize = mtu - MTU_PACKET_DIFF;
				BleLog.log("setMtu ok! " + mState.blePacketSize);
				startRecv();
			}
		});
	}

	public static final String DEV_BLE_NAME_PREFIX = "STRN_BLE_";

	// Returns null unless all of these hold: the name has the STRN_BLE_ prefix, a MAC is present,
	// the scan record carries manufacturer data that the native parser accepts with 0, and that
	// data yields a non-empty serial number.
	private FenrofenBleDevice checkDevice(BleDevice bleDevice) {
		String name = bleDevice.getName();
		String mac = bleDevice.getMac();
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mac) || !name.startsWith(DEV_BLE_NAME_PREFIX)) {
			return null;
		}

		BleManufacturer manuData = BleAdParser.getManufacturerData(bleDevice.getScanRecord());
		if (manuData == null || manuData.getData() == null) return null;
		MrNativeBleAd ad = new MrNativeBleAd();
		int ret = MrNativeBle.parseAd(ad, manuData.getData(), manuData.getData().length);
		if (ret != 0) {
			return null;
		}

		if (TextUtils.isEmpty(ad.getSn())) {
			BleLog.log("not fenrofen configWifi bleDevice. " + name + "_" + mac + "_" + ad.getSn());
			return null;
		}

		FenrofenBleDevice device = new FenrofenBleDevice(name, mac, ad.getSn(), ad.getBtWifiMode(), ad);
		BleLog.log("fenrofen bleDevice. " + device);
		return device;
	}


	/**
	 * 数据接收
	 */
	private void startRecv() {
		// Needs state 3, moves to 4 and enables notifications on the notify characteristic. auth
		// is called whether enabling succeeds or fails.
		if (mState.state != 3 || mState.bleDevice == null) {
			BleLog.log("[DEVICE TOKEN]");
			return;
		}
		mState.state = 4;

		startDataRecvListener(mState.bleDevice, new FenrofenBleOpCallback() {
			@Override
			public void onSuccess() {
				BleLog.log("startDataRecvListener ok." + (mState.bleDevice == null ? "device null" : "" + mState.bleDevice.getDevice()));
				auth();
			}

			@Override
			public void onFail(int code, String error) {
				onSuccess();
			}
		});
	}


	// Needs state 4 and moves to 5, the only state in which commands 256, 258 and 274 are
	// accepted. concat runs the three requests one after another, each starting only when the
	// previous one completes.
	private void auth() {
		if (mState.state != 4 || mState.bleDevice == null) {
			BleLog.log("[DEVICE NULL]");
			return;
		}

		mState.state = 5;

		// Any earlier auth chain is disposed so its results can't act on this connection.
		if (authDisposable != null) {
			authDisposable.dispose();
			authDisposable = null;
		}

		authDisposable = Observable.concat(Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
				// The first two steps only complete and emit nothing. The third emits one item on
				// success, and firstElement turns that item into the success path.
				commonRequest(256, null, new FenrofenBleRequestCallback() {
					@Override
					public void onSuccess(String response) {
						if (emitter.isDisposed()) return;
						emitter.onComplete();
					}

					@Override
					public void onFail(int code, String error) {
						if (emitter.isDisposed()) return;
						emitter.onError(new Exception("get_login_key:" + error));
						emitter.onComplete();
					}
				});
			}
		}), Observable.create(new ObservableOnSubscribe<String>() {
			//登陆设备
			@Override
			public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
				commonRequest(258, null, new FenrofenBleRequestCallback() {
					@Override
					public void onSuccess(String response) {
						if (emitter.isDisposed()) return;
						emitter.onComplete();
					}

					@Override
					public void onFail(int code, String error) {
						if (emitter.isDisposed()) return;
						emitter.onError(new Exception("login:" + error));
						emitter.onComplete();
					}
				});
			}
		}), Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
				if (emitter.isDisposed()) return;
				// Without an offline token nothing needs fetching, so an empty item ends the chain
				// at once.
				if (!mState.needGetTokenFromBle) {
					emitter.onNext("");
					emitter.onComplete();
				} else {
					BleLog.log("need get token from ble!");
					commonRequest(274, null, new FenrofenBleRequestCallback() {
						@Override
						public void onSuccess(String response) {
							if (emitter.isDisposed()) return;
							// The reply is a JSON object whose token field goes to tokenCallback,
							// again only when the caller supplied no token.
							String token = JSON.parseObject(response).getString("token");
							if (mState.token == null&&mStateCallback!=null) {
								BleLog.log("callback Token");
								mStateCallback.tokenCallback(token);
							}
							emitter.onNext("");
							emitter.onComplete();
						}

						@Override
						public void onFail(int code, String error) {
							if (emitter.isDisposed()) return;
							emitter.onError(new Exception("get_token:" + error));
							emitter.onComplete();
						}
					});
				}
			}
		})).firstElement().subscribe(new Consumer<String>() {
			@Override
			public void accept(String result) throws Exception {
				// commonRequest requires state 6 for every command other than the three auth ones.
				mState.state = 6;
				connectOk();
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				// A failure in any of the three requests ends here, and connectFail then runs
				// stopConnect.
				connectFail("[auth or token] error! " + throwable.getMessage());
			}
		});
	}

	private Disposable authDisposable;


	private void connectOk() {
		if (mStateCallback != null)
			mStateCallback.connect();
	}

	// The state callback hears of the failure before stopConnect resets state and disconnects.
	private void connectFail(String e) {
		if (mStateCallback != null)
			mStateCallback.failed(e);
		stopConnect();
	}

	private void disconnect() {
		if (mStateCallback != null)
			mStateCallback.disconnect();
	}

	public void stopScan() {
		FenrofenBle.cancelScan();
	}

	private void resetState() {
		mState.state = 0;
		mState.bleDevice = null;
		mState.mrBleDevice = null;
		mState.token = null;
		mState.needGetTokenFromBle = false;
		mState.blePacketSize = DEFAULT_BLE_PACKET_SIZE;

		mState.sessionIndex = -1;
	}

	// The order matters. The GATT device is captured before resetState clears it, so it can still
	// be disconnected at the end. The main handler is cleared, so queued packet parsing and
	// request timeouts from this connection are dropped.
	public void stopConnect() {
		isStopped = true;
		MrNativeBle.destroySession(mState.sessionIndex);

		BleDevice bleTmp = mState.bleDevice;
		resetState();

		if (authDisposable != null) {
			authDisposable.dispose();
			authDisposable = null;
		}

		FenrofenBle.cancelScan();
		FenrofenUser.getInstance().cancelRequest(this);
		disposeWrite();
		mainHandler.removeCallbacksAndMessages(null);

		if (bleTmp != null) {
			BleLog.log("disconnect start... " + bleTmp.getDevice());
			FenrofenBle.disconnect(bleTmp);
			BleLog.log("disconnect end... " + bleTmp.getDevice());
		}
	}

	private void addWriteDisposable(long writeId, Disposable disposable) {
		disposableMap.put(writeId, disposable);
	}

	private void removeWriteDisposable(long writeId) {
		disposableMap.remove(writeId);
	}

	// Disposes every write that is still active, skipping those already disposed, then empties the
	// map.
	private void disposeWrite() {
		int size = disposableMap.size();
		for (int i = 0; i < size; i++) {
			Disposable disposable = disposableMap.get(disposableMap.keyAt(i));
			if (disposable != null && !disposable.isDisposed()) {
				disposable.dispose();
			}
		}
		disposableMap.clear();
	}


	private void setMtu(BleDevice bleDevice, BleMtuChangedCallback callback) {
		// Requests 259 + 4 = 263, so a granted MTU yields the expected 259-byte payload.
		FenrofenBle.setMtu(bleDevice, EXPECTED_BLE_PACKET_SIZE + MTU_PACKET_DIFF, callback);
	}

	static final String DEV_SERVICE_UUID = "00005656-0000-1000-8000-00805f9b34fb";
	static final String DEV_NOTIFY_UUID = "00005657-0000-1000-8000-00805f9b34fb";//notify
	static final String DEV_WRITE_UUID = "00005658-0000-1000-8000-00805f9b34fb";//write

	/**
	 * 数据接收监听
	 */
	private void startDataRecvListener(BleDevice bleDevice, FenrofenBleOpCallback callback) {
		// One notify callback is created and reused across connections; only its result callback
		// is swapped for each connection.
		if (bleNotifyCallback == null) {
			bleNotifyCallback = new InnerBleNotifyCallback() {
				@Override
				public void onCharacteristicChanged(byte[] data) {
					handleDataReceived(data);
				}
			};
		}
		bleNotifyCallback.callback = callback;

		FenrofenBle.enableNotify(bleDevice, DEV_SERVICE_UUID, DEV_NOTIFY_UUID, bleNotifyCallback);
	}

	private void handleDataReceived(final byte[] data) {
		// Packets that arrive before state 5 are logged and dropped.
		if (mState.state < 5) {
			BleLog.log("state err! " + mState.state);
			return;
		}

		// Parsing is posted to the main thread with a 100 ms delay, so all parsing and dispatch
		// share one thread and the single parse buffer. stopConnect's removeCallbacksAndMessages
		// discards parses still queued.
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				MrNativeBlePacket blePacket = FenrofenBleCommonProtocol.parseData(mState.sessionIndex, parseOutMrNativeBlePacket, data);
				if (blePacket == null) return;
				handlePacket(blePacket);
			}
		}, 100);

	}

	// Packets the device starts on its own, the wifi list and the dp upload, are claimed first by
	// cmd. Anything else is treated as a reply and matched to a pending request by seq; a reply
	// with no match is ignored.
	private void handlePacket(MrNativeBlePacket blePacket) {
		if (handleWifi(blePacket)) return;
		if (handleDpUpload(blePacket)) return;

		FenrofenBleRequestCallback1 c = requestCallbackMap.remove(Long.valueOf(blePacket.seq));

		if (c == null) return;
		// Cancels this request's timeout, which was posted with the request id as its token.
		mainHandler.removeCallbacksAndMessages(c.requestId);

		boolean hasData = false;
		String responseStr = null;
		if (blePacket.data != null) {
			try {
				responseStr = new String(blePacket.data, charset);
				// A reply counts as success only if its JSON has rsp equal to 200. Example:
				// {"rsp":200} succeeds, while {"rsp":201}, missing data or bad JSON all fail with
				// -1.
				Integer code = JSON.parseObject(responseStr).getInteger("rsp");
				hasData = code != null && code == 200;
			} catch (Exception e) {
				BleLog.log("json data error! " + e.getMessage() + "\n" + new String(blePacket.data, charset));
			}
		}
		if (hasData) {
			c.onSuccess1(responseStr);
		} else {
			c.onFail1(-1,"device rsp error");
		}
	}

	// Kept in insertion order and built up across reports until stopDeviceWifiScan clears it.
	private final Set<DeviceWifi> wifiSet = new LinkedHashSet<>();
	private DeviceWifiCallback deviceWifiCallback;

	// Parses a JSON array of entries with s, a and q fields. Each entry that adds a new network
	// with a non-empty ssid reports a copy of the whole set. An empty set is reported once at the
	// end, and a parse error reports the current set. Returns true for every packet with this cmd.
	private boolean handleWifi(MrNativeBlePacket blePacket) {
		// wifi list reported by the device
		if (blePacket.cmd != 261) return false;
		try {
			JSONArray array = JSON.parseArray(new String(blePacket.data, charset));
			for (int i = 0; i < array.size(); i++) {
				JSONObject json = array.getJSONObject(i);
				String ssid = json.getString("s");
				int auth = json.getIntValue("a");
				int quality = json.getIntValue("q");
				if(TextUtils.isEmpty(ssid)){
					BleLog.log("ssid empty! "+json.toString());
				}
				if (!TextUtils.isEmpty(ssid) && wifiSet.add(new DeviceWifi(ssid, auth, quality))) {
					if (deviceWifiCallback != null) {
						deviceWifiCallback.callback(new LinkedHashSet<>(wifiSet));
					}
				}
			}
			if(wifiSet!=null&&wifiSet.size()==0){
				if (deviceWifiCallback != null) {
					deviceWifiCallback.callback(new LinkedHashSet<>(wifiSet));
				}
			}
		} catch (Exception e) {
			BleLog.log("wifi data error! " + e.getMessage() + "\n" + (blePacket.data == null ? null : new String(blePacket.data, charset)));
			if (deviceWifiCallback != null) {
				deviceWifiCallback.callback(new LinkedHashSet<>(wifiSet));
			}
		}
		return true;
	}



	// An empty JSON object or a parse error becomes null, which is answered with rsp 201 and not
	// passed to listeners. Any other object is answered with rsp 200.
	private boolean handleDpUpload(MrNativeBlePacket blePacket) {
		// dp data uploaded by the device
		if (blePacket.cmd != 1284) return false;
		String data = null;
		try {
			data = new String(blePacket.data, charset);
			if(JSON.parseObject(data).getInnerMap().isEmpty()){
				data = null;
			}
		} catch (Exception e) {
			data = null;
			BleLog.log("upload dp data error! " + e.getMessage() + "\n" + (blePacket.data == null ? null : new String(blePacket.data, charset)));
		}
		responseAndCallbackDpUpload(data);
		return true;
	}

	private void responseAndCallbackDpUpload(final String data) {
		// Listeners are notified only after the 1285 reply has been written, and only those in the
		// list that implement FenrofenBleDpUploadListener.
		final boolean ok = data != null;
		commonRequestSuccessIfWriteOk(1285, "{\"rsp\":"+(ok?200:201)+"}", new FenrofenBleOpCallback() {
			@Override
			public void onSuccess() {
				if (ok) {
					for (int i = 0; i < dataListenerList.size(); i++) {
						FenrofenBleDpUploadListener l = null;
						if(dataListenerList.get(i) instanceof FenrofenBleDpUploadListener) {
							l = (FenrofenBleDpUploadListener) dataListenerList.get(i);
						}
						if (l != null) {
							l.onDpDataUpload(data);
						}
					}
				}
			}

			@Override
			public void onFail(int code, String error) {
				BleLog.log("responseAndCallbackDpUpload error. "+code+"--"+error);
			}
		});
	}


	// Waits for a reply: success means the device answered with rsp 200 within the 6 s timeout.
	public void commonRequest(int cmd, String param, FenrofenBleRequestCallback callback) {
		commonRequest(cmd, param, callback, true);
	}

	public void commonRequest(int cmd, String param, FenrofenBleOpCallback callback) {
		commonRequest(cmd, param, callback, true);
	}

	// Success is reported once the write completes, without waiting for a reply.
	public void commonRequestSuccessIfWriteOk(int cmd, String param, FenrofenBleOpCallback callback) {
		commonRequest(cmd, param, callback, false);
	}

	// Fails at once with ERROR_NOT_CONNECTED when there is no link. It fails with ERROR_NOT_AUTH
	// when the state does not match the command: 256, 258 and 274 need state 5, and every other
	// command needs state 6. A negative result from the native encoder is passed on as the fail
	// code.
	private void commonRequest(final int cmd, String param, FenrofenBleFailCallback callback, boolean needResult) {
		if (mState.bleDevice == null || !BleManager.getInstance().isConnected(mState.bleDevice)) {
			if (callback != null) {
				callback.onFail(ERROR_NOT_CONNECTED, "device not connected");
			}
			return;
		}
		// get login key, login and get token are only allowed while authenticating
		if (cmd == 256 || cmd == 258 || cmd == 274) {
			if (mState.state != 5) {
				if (callback != null) {
					callback.onFail(ERROR_NOT_AUTH, "device not on auth ing");
				}
				return;
			}
		} else {
			if (mState.state != 6) { //未认证的不能发送数据
				if (callback != null) {
					callback.onFail(ERROR_NOT_AUTH, "device not auth");
				}
				return;
			}
		}

		int data = MrNativeBle.createAppData(mState.sessionIndex, cmd, param, createOutNativeBlePacket);

		if (data < 0) {
			if (callback != null) {
				callback.onFail(data,"ble create app error!");
			}
			return;
		}

		// The packet is built from the encoded bytes and the payload size set in requestMtu, which
		// stays 20 until an MTU is granted.
		BlePacket bleStrPacket = BlePacket.create(0, createOutNativeBlePacket.data, mState.blePacketSize);

		FenrofenBleOpCallback1 c;
		if (needResult) {
			// The callback is keyed by the seq of the packet just encoded, the value handlePacket
			// uses to look up replies.
			c = new FenrofenBleRequestCallback1(createOutNativeBlePacket.seq) {

				@Override
				protected void onRemoveWrite(long writeId) {
					removeWriteDisposable(writeId);
				}

				@Override
				protected void onWaitCallback(long requestId, FenrofenBleRequestCallback1 c) {
					// The timeout is posted with the request id as its token and fires 6 s later.
					// It fails the request only if the map still holds it, so a reply that came
					// first leaves it nothing to do.
					requestCallbackMap.put(requestId, c);
					//超时
					mainHandler.postAtTime(new Runnable() {
						@Override
						public void run() {
							FenrofenBleRequestCallback1 c = requestCallbackMap.remove(requestId);
							if (c != null) {
								String makeUpMsg = "ble no response! " + cmd;
								onFail1(-1, makeUpMsg);
							}
						}
					}, requestId, SystemClock.uptimeMillis() + REQUEST_RESPONSE_TIMEOUT_MS);
				}

				@Override
				protected void onSuccess1(String response) {
					if (callback != null) {
						// A FenrofenBleRequestCallback gets the reply text; a plain
						// FenrofenBleOpCallback only learns of success.
						if (callback instanceof FenrofenBleRequestCallback) {
							((FenrofenBleRequestCallback) callback).onSuccess(response);
						}else if(callback instanceof  FenrofenBleOpCallback){
							((FenrofenBleOpCallback) callback).onSuccess();
						}
					}
				}

				@Override
				public void onFail1(int code, String error) {
					if (callback != null) {
						callback.onFail(code, error);
					}
				}
			};
		} else {
			c = new FenrofenBleOpCallback1() {
				@Override
				void onRemoveWrite(long writeId) {
					removeWriteDisposable(writeId);
				}

				@Override
				protected void onSuccess1(String response) {
					if (callback != null) {
						if (callback instanceof FenrofenBleRequestCallback) {
							((FenrofenBleRequestCallback) callback).onSuccess(response);
						}else if(callback instanceof  FenrofenBleOpCallback){
							((FenrofenBleOpCallback) callback).onSuccess();
						}
					}
				}

				@Override
				protected void onFail1(int code, String error) {
					if (callback != null) {
						callback.onFail(code, error);
					}
				}
			};
		}

		// The write disposable is stored under the callback's write id so stopConnect can cancel
		// it.
		Disposable disposable = FenrofenBle.write(mState.bleDevice, DEV_SERVICE_UUID, DEV_WRITE_UUID, bleStrPacket, c);
		addWriteDisposable(c.writeId, disposable);
	}

	// The wifi callback is kept and fed by handleWifi from later device packets. The 260 request
	// itself succeeds once it is written.
	public void startDeviceWifiScan(FenrofenBleOpCallback callback, DeviceWifiCallback deviceWifiCallback) {
		this.deviceWifiCallback = deviceWifiCallback;
		commonRequestSuccessIfWriteOk(260, null, callback);
	}

	public void stopDeviceWifiScan(FenrofenBleRequestCallback callback) {
		// Sends nothing to the device; it only drops the collected list and stops reporting.
		wifiSet.clear();
		deviceWifiCallback = null;
	}


	// A null password is sent as an empty string, and success needs a reply with rsp 200.
	public void setWifiInfo(String wifiName, String wifiPwd, String token, FenrofenBleOpCallback callback) {
		JSONObject json = new JSONObject();
		json.put("s", wifiName);
		json.put("p", wifiPwd == null ? "" : wifiPwd);
		json.put("t", token);
		commonRequest(262, json.toJSONString(), callback);
	}

	public void getDeviceApWifiInfo( FenrofenBleRequestCallback callback) {
		commonRequest(268, null, callback);
	}

	public void getDp(List<String> dps, FenrofenBleRequestCallback callback) {
		// With a callback present, an empty list fails with -1 before anything is sent. Otherwise
		// the names go out as a JSON array, for example ["a","b"].
		if(dps.isEmpty()&&callback!=null){
			callback.onFail(-1,"empty params!");
			return;
		}
		String param = JSONArray.toJSONString(dps);

		commonRequest(1280, param, callback);
	}


	private static final int REQUEST_RESPONSE_TIMEOUT_MS = 6 * 1000;

	private static final int MTU_PACKET_DIFF = 4 /*ATT_NOTIFICATION:1 + ATT_OPCODE:1 + ATT_HANDLE:2*/;

	private static final int DEFAULT_BLE_PACKET_SIZE = 20;

	private static final int EXPECTED_BLE_PACKET_SIZE = 259;

	// state runs 0 idle, 1 connecting, 2 token, 3 MTU, 4 notify, 5 auth, 6 ready. A sessionIndex
	// of -1 means there is no native session.
	static class State {
		BleDevice bleDevice;
		FenrofenBleDevice mrBleDevice;
		int state;
		String token;
		boolean needGetTokenFromBle;
		int blePacketSize = DEFAULT_BLE_PACKET_SIZE;

		int sessionIndex = -1;
	}

	private InnerBleNotifyCallback bleNotifyCallback;

	// Forwards the result of enabling notifications to whichever callback startDataRecvListener
	// set last.
	private static abstract class InnerBleNotifyCallback extends BleNotifyCallback {
		FenrofenBleOpCallback callback;
		@Override
		public void onNotifySuccess() {
			callback.onSuccess();
		}

		@Override
		public void onNotifyFailure(BleException exception) {
			callback.onFail(exception.getCode(), exception.getDescription());
		}
	}
	public static void getCapabilityImpl(IGetCapabilityCallback callback){}
	public static void getDpImpl(IGetDeviceParamsCallback callback){}
	public static void setDpImpl(String data,ISetDeviceParamsCallback callback){}

}
