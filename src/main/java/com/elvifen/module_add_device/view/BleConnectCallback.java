/*
 * Turns the three BLE connection events into actions on whichever add-device screen created it.
 * Errors mostly log or reset state, a connect starts that screen's next step, and disconnects log
 * or show a message. The object keeps no state besides the activity and mode, and every mode does
 * its real work in connect.
 */
package com.elvifen.module_add_device.view;

import app.adddevice.DelayedCheckTask;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.ble.ConnectionListener;
import app.ble.WifiDevice;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.dispatch3.DispatchRunnable;

/**
 * mode selects which activity the BLE events drive, and activity is cast to that type, so it must
 * be built with the activity matching its mode: 0 scan, 1 Wi-Fi list, 2 scan Wi-Fi, 3 PIN, 4
 * scan-failed, 6 APN match, others search-failed.
 */
public final class BleConnectCallback implements ConnectionListener {

	public final int mode;

	public final BaseActivity activity;

	public BleConnectCallback(BaseActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	private final void releaseResources() {
	}

	private final void clearListeners() {
	}

	@Override
	public final void onError(String msg) {
		switch (mode) {
			case 0: {
				// The scan screen drops its loading view and shows a failure toast; the other
				// modes only log or set state.
				BleDeviceAndWifiScanActivity scanActivity = (BleDeviceAndWifiScanActivity) activity;
				scanActivity.dismissLoading();
				scanActivity.showToast(R.string.toast_connect_fail);
				return;
			}
			case 4: {
				FileLogger.logWarn(((ScanSearchDeviceFailedActivity) activity).className, "ble----- connect error.");
				return;
			}

			case 3: {
				FileLogger.logWarn(((DealPinActivity) activity).className, "ble connect error.");
				return;
			}
			case 2: {
				BleScanWifiActivity scanWifiActivity = (BleScanWifiActivity) activity;
				// State 2 is set on both error and disconnect, so the Wi-Fi scan screen handles
				// them the same way.
				scanWifiActivity.setState(2);
				return;
			}

			case 1: {
				CommonHelper.sendConcat("start---fail", msg, "ttttt---");
				return;
			}
			case 6: {
				FileLogger.logWarn(((ApnMatchActivity) activity).className, "ble connect error.");
				return;
			}
			default: {
				FileLogger.logWarn(((SearchDeviceFailedActivity) activity).className, "ble connect error.");
				return;
			}
		}
	}

	@Override
	public final void connect() {
		switch (mode) {
			case 0: {
				BleDeviceAndWifiScanActivity scanActivity = (BleDeviceAndWifiScanActivity) activity;
				scanActivity.dismissLoading();
				// After the link is up, the scan screen switches to state 3 and gains one extra
				// Wi-Fi entry with type 1, signal -20 and an empty last field, shown by redrawing
				// the adapter.
				scanActivity.switchState(3);
				WifiDevice wifiDevice = new WifiDevice("\u70b9\u51fb\u94fe\u63a5", 1, -20, "");
				scanActivity.wifiList.add(wifiDevice);
				scanActivity.wifiAdapter.notifyDataSetChanged();
				return;
			}
			case 4: {
				ScanSearchDeviceFailedActivity failedActivity = (ScanSearchDeviceFailedActivity) activity;
				FileLogger.logWarn(failedActivity.className, "ble----- connect connect.");
				// Auto-connect is turned off once the link is up, so the manager does not reconnect
				// (as ConnectCallback.onSuccess does).
				failedActivity.bleScanner.setAutoConnect(false);
				// uploadProgress is set to 1 before UI code 10 runs and the log upload is
				// requested.
				failedActivity.uploadProgress = 1;
				failedActivity.runOnUiThreadCode(10);
				failedActivity.requestLogUpload();
				return;
			}
			case 3: {
				DealPinActivity pinActivity = (DealPinActivity) activity;
				// As in mode 4, auto-connect is turned off before the PIN request is sent.
				pinActivity.requestHelper.setAutoConnect(false);
				pinActivity.sendPinRequest();
				return;
			}

			case 2: {
				BleScanWifiActivity scanWifiActivity = (BleScanWifiActivity) activity;
				scanWifiActivity.startScan();
				return;
			}
			case 1: {
				FileLogger.logWarn("ttttt---", "start---connect");
				((AddDeviceGetWifiListActivity) activity).getWifiList();
				return;
			}
			case 6: {
				// The device is connected, so the APN matching that waited for it starts, as it
				// starts at once when no device has to be connected first.
				ApnMatchActivity apnActivity = (ApnMatchActivity) activity;
				FileLogger.logWarn(apnActivity.className, "ble connect connect.");
				// A null or empty APN list starts nothing. The timeout task is created once and
				// reused, and each connect posts it again 10 seconds later.
				if (apnActivity.apnList != null && !apnActivity.apnList.isEmpty()) {
					apnActivity.tryNextApn();
					if (apnActivity.presenter.delayedTimeoutTask == null) {
						apnActivity.presenter.delayedTimeoutTask = new DelayedCheckTask(apnActivity.presenter, 0);
					}
					apnActivity.presenter.uiHandler.postDelayed(apnActivity.presenter.delayedTimeoutTask, 10000L);
				}
				return;
			}
			default: {
				SearchDeviceFailedActivity failedActivity = (SearchDeviceFailedActivity) activity;
				// The default mode repeats mode 4's steps through its own manager and dispatches
				// code 10 with DispatchRunnable.
				failedActivity.btConnectManager.setAutoConnect(false);
				failedActivity.uploadProgress = 1;
				failedActivity.runOnUiThread(new DispatchRunnable(failedActivity, 10, 4));
				failedActivity.uploadDeviceLog();
				return;
			}
		}
	}

	@Override
	public final void disconnect() {
		switch (mode) {
			case 0: {
				BleDeviceAndWifiScanActivity scanActivity = (BleDeviceAndWifiScanActivity) activity;
				scanActivity.dismissLoading();
				scanActivity.showToastMessage("\u8bbe\u5907\u84dd\u7259\u65ad\u5f00\u8fde\u63a5");
				return;
			}

			case 4: {
				FileLogger.logWarn(((ScanSearchDeviceFailedActivity) activity).className, "ble----- connect disconnect.");
				return;
			}
			// The PIN screen ignores disconnects.
			case 3: {
				return;
			}

			case 2: {
				BleScanWifiActivity scanWifiActivity = (BleScanWifiActivity) activity;
				scanWifiActivity.setState(2);
				return;
			}
			case 1: {
				FileLogger.logWarn("ttttt---", "start---disconnect");
				return;
			}
			case 6: {
				FileLogger.logWarn(((ApnMatchActivity) activity).className, "ble connect disconnect.");
				return;
			}
			// The search-failed screen does nothing on disconnect.
			default:
		}
	}
}
