package app.callback11;

import analytics.upload.ErrorLogger;
import analytics.upload.Flags;
import analytics.upload.MeasurementCore;
import analytics.upload.MeasurementHolder;
import analytics.upload.NetworkManager;
import analytics.upload.SessionTimer;
import analytics.upload.SignatureTask;
import app.callback.device.RefreshCallback;
import com.fenrofen.sdk.bean.RefreshInfo;
import com.dormelin.utils.FenrofenExecutors;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import java.util.List;

/**
 * Second copy (outside the build): CallbackRouter2's parts that no file of the app calls or hands
 * over and that can't compile: the ResultListener supertype (never imported, and the class has no
 * onError7) and the measurement members of the Play measurement SDK copy (analytics/upload): the
 * level logger dispatch over a MeasurementHolder that exists nowhere, the deferred-URI queueing and
 * the deferred deep-link cache checks; and onRefresh with its RefreshCallback supertype (kind 16,
 * which only DeviceController.refreshUserInfo built, and nothing calls that);
 * moved unchanged from src/main/java/app/callback11/CallbackRouter2.java.
 */
public final class CallbackRouter2
    implements ResultListener, RefreshCallback {

	public final int callbackType;
	public final Object target;

	public CallbackRouter2(Object target, int callbackType) {
		this.callbackType = callbackType;
		this.target = target;
	}

	public void dispatchCallback(int levelCode, String pattern, List params, boolean redacted, boolean simple) {
		ErrorLogger tempLogger;
		MeasurementHolder measurementHolder = (MeasurementHolder)target;
		MeasurementCore measurementCore = (MeasurementCore)measurementHolder.measurement;
		// levelCode is 1-based
		switch (levelCode - 1) {
			case 0: {
				MeasurementCore.requireComponent(measurementCore.logger);
				tempLogger = measurementCore.logger.debugLogger;
				break;
			}
			case 1: {
				MeasurementCore.requireComponent(measurementCore.logger);
				// A redacted message takes precedence over the simple flag; simple only chooses
				// between the two unredacted loggers.
				if (redacted) {
					tempLogger = measurementCore.logger.errorRedactedLogger;
				} else {
					if (!simple) {
						tempLogger = measurementCore.logger.errorWithThrowable;
					} else {
						tempLogger = measurementCore.logger.errorLogger;
					}
				}
				break;
			}
			case 3: {
				MeasurementCore.requireComponent(measurementCore.logger);
				tempLogger = measurementCore.logger.verboseLogger;
				break;
			}
			case 4: {
				MeasurementCore.requireComponent(measurementCore.logger);
				if (redacted) {
					tempLogger = measurementCore.logger.warnRedactedLogger;
				} else {
					if (!simple) {
						tempLogger = measurementCore.logger.warnWithThrowable;
					} else {
						tempLogger = measurementCore.logger.warnLogger;
					}
				}
				break;
			}
			default: {
				MeasurementCore.requireComponent(measurementCore.logger);
				tempLogger = measurementCore.logger.infoLogger;
				break;
			}
		}
		int paramSize = params.size();
		// Only one to three arguments are passed on; an empty list or more than three arguments
		// logs the pattern alone and drops the arguments.
		switch (paramSize) {
			case 1: {
				tempLogger.log(params.get(0), pattern);
				break;
			}
			case 2: {
				tempLogger.logTwoValues(params.get(0), pattern, params.get(1));
				break;
			}
			case 3: {
				tempLogger.logThreeValues(pattern, params.get(0), params.get(1), params.get(2));
				break;
			}
			default: {
				tempLogger.log(pattern);
				break;
			}
		}

	}

	public void buildAndSendUri(Bundle bundle, String path) {
		MeasurementCore measurementCore = (MeasurementCore)target;
		MeasurementCore.requireComponent(measurementCore.sessionComponent);
		measurementCore.sessionComponent.assertWorkerThread();
		NetworkManager networkManager = measurementCore.storage;
		// The URI is only built and queued while isMeasurementEnabled() is false.
		if (!measurementCore.isMeasurementEnabled()) {
			String composedPath = null;
			// An empty bundle leaves composedPath null, so nothing is queued and the cache time
			// is not updated.
			if (!bundle.isEmpty()) {
				Uri.Builder builder = new Uri.Builder();
				builder.path(path);
				for (String key : bundle.keySet()) {
					// Bundle.getString returns null for values that are not strings.
					builder.appendQueryParameter(key, bundle.getString(key));
				}
				composedPath = builder.build().toString();
			}
			if (!TextUtils.isEmpty(composedPath)) {
				MeasurementCore.requireAppComponent(networkManager);
				networkManager.uploader.enqueueUrl(composedPath);
				SessionTimer sessionTimer = networkManager.deferredAttributionCacheTimestamp;
				measurementCore.actionHost.getClass();
				// The queue time is recorded so that isRefreshDue can measure its age against the
				// attribution cache TTL.
				sessionTimer.setValue(System.currentTimeMillis());
			}
		}

	}

	/**
	 * True only after a time has been stored and more than sdkAttributionCacheTtl milliseconds
	 * have passed since then; with nothing stored it is always false.
	 */
	public boolean isRefreshDue() {
		if (this.hasCachedTime()) {
			MeasurementCore measurementCore = (MeasurementCore)target;			
			measurementCore.actionHost.getClass();
			long currentTimeMillis = System.currentTimeMillis();			
			MeasurementCore.requireAppComponent(measurementCore.storage);			
			if (currentTimeMillis - measurementCore.storage.deferredAttributionCacheTimestamp.getValue() > measurementCore.configStore.getLongFlag(null, Flags.sdkAttributionCacheTtl)) {
				return true;
			}
		}
		return false;
	}

	public boolean hasCachedTime() {
		MeasurementCore measurementCore = (MeasurementCore)target;
		MeasurementCore.requireAppComponent(measurementCore.storage);
		// A stored time of zero or less counts as not set.
		if (measurementCore.storage.deferredAttributionCacheTimestamp.getValue() > 0L) {
			return true;
		}
		return false;
	}

	@Override
	public void onRefresh(RefreshInfo refreshInfo) {
		// The result is posted to the main thread, and only while the activity is not finishing or
		// destroyed.
		app.dispatch6.DeviceController deviceController = (app.dispatch6.DeviceController) target;
		if (!deviceController.activity.isFinishingOrDestroyed()) {
			Runnable task = new SignatureTask(5, this, refreshInfo);
			FenrofenExecutors.runOnMainThread(task);
		}
	}
}
