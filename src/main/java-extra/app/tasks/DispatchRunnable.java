package app.tasks;

import app.dispatch6.PlaybackPageOwner;
import app.EventBus;
import receivers.ReceiverRegistrar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.work.impl.model.WorkSpec;
import com.android.billingclient.api.OooO0OO_2;
import com.android.billingclient.api.o0Oo0oo_2;
import com.android.billingclient.api.o0ooOOo_2;
import com.velrizo.smarteye.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.ParcelHelpers;
import com.google.android.gms.internal.measurement.oO0O00oO;
import com.google.android.gms.internal.measurement.oO0O0O00;
import com.google.android.material.textfield.OooO0O0_2;
import com.google.android.material.textfield.OooO_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.firebase.messaging.o00oO0o_2;
import com.fenrofen.google.pay.ProductDetailsHandler;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import app.dispatch.ApiCallback;
import signin.BlePacketData;
import app.ble.BleStringCallback;
import api.signin.ClientKey;
import signin.OnValueChangeListener;
import com.dormelin.weeye.view.activity.setting.SeekBarListener;
import clients.CaseRepository;
import availability.ActionHandler;
import availability.AvailabilityChecker;
import app.device.name.DateSeekTask;
import androidx.work.Logger;
import work.CallbackTask;
import com.facebook.imagepipeline.request.ImageRequest;
import engine.AddDevicePresenter;
import com.dormelin.weeye.view.activity.setting.AiAnalyzeCategoryDataCallback;
import engine.CallbackException;
import engine.DeviceListAdapter;
import handlers.BleCallbackHandler;
import proxy.AiProjectClickListener;
import app.hunting.listener.ClickListener2;
import listeners.DialogClickListener;
import alarm.AlarmPage;
import alarm.FormatTimeoutRunnable;
import tasks.HeartbeatEntry;
import refs.TrackedReference;
import completion.DeviceCallback;
import app.util.DispatchTask;
import analytics.upload.AppLogger;
import app.callback11.ClickListener6;
import analytics.upload.MeasurementCore;
import app.session.StreamSession;
import app.camera.util.ListenerForwarder;

/**
 * Second copy of DispatchRunnable, outside the build: the kinds that nothing constructs and that
 * name classes or members that exist nowhere (1, 2, 4, 5, 7, 8, 13, 14, 15, 16, 17, 19, 22, 23),
 * kind 3 (androidx.core's font request worker, app/camera/util/ListenerForwarder), kind 18
 * (Play services' service-binding report, posted only by BlePacketHeader's copy of that
 * callback) and the default branch (kind 29, the measurement SDK's install-referrer lookup on
 * analytics/upload's MeasurementCore), with the constructors only they use.
 */
public final class DispatchRunnable implements Runnable {

    private final int kind;
    private final Object firstArg;
    private final Object secondArg;

    /**
     * Fixes kind 19 and rejects a null listener at construction, before run() can dereference it.
     */
    public DispatchRunnable(OnValueChangeListener listener, BleStringCallback connectionResultCallback) {
        this.kind = 19;
        Objects.requireNonNull(listener);
        this.secondArg = listener;
        this.firstArg = connectionResultCallback;
    }

    /**
     * Kind 29 has no case of its own, so run() takes the default branch. That branch always ends
     * by throwing IllegalStateException. The third parameter is ignored.
     */
    public DispatchRunnable(ClickListener6 clickListener6, oO0O0O00 connectionResultCallback, ClickListener6 other) {
        this.kind = 29;
        this.firstArg = connectionResultCallback;
        this.secondArg = clickListener6;
    }

    @Override
    public final void run() {
        switch (kind) {
	case 1: {
		final ClickListener manager = (ClickListener) secondArg;
		try {
			// This blocks until the future completes, ignoring interrupts. The pending future is
			// cleared in every outcome, so a later request can start.
			final Object value = Uninterruptibles.getUninterruptibly((ListenableFuture<Object>) firstArg);
			final EventBus bus = manager.eventBus;
			if (bus != null) {
				bus.post(value);
			}
		} catch (CancellationException ignored) {
			((ClickListener) secondArg).cancel(false);
		} catch (ExecutionException e) {
			// 处理异常信息
			final Throwable cause = e.getCause();
			final EventBus bus = manager.eventBus;
			if (bus != null) {
				bus.postError(cause);
			}
		} finally {
			((ClickListener) secondArg).pendingFuture = null;
		}
	return;
	}
	case 2: {
			((Application) firstArg).unregisterActivityLifecycleCallbacks((PlaybackPageOwner) secondArg);
			return;
	}
	case 3: {
			((ListenerForwarder) firstArg).accept(secondArg);
			return;
	}
	case 4: {
			OooO0OO_2 client = (OooO0OO_2) firstArg;

			DialogClickListener listener = (DialogClickListener) secondArg;

			client.getClass();
			// Cases 4 and 5 report the same fixed result. The call passes the numeric pair (24,
			// 11) here and (24, 3) in case 5. Only case 5 hands the result back to the caller's
			// handler.
			com.android.billingclient.api.OooOO0O_2 result = o0Oo0oo_2.OooOO0O;
			client.OooO0oo(o0ooOOo_2.OooO00o(24, 11, result));
			listener.getClass();
			return;
	}
	case 5: {
			OooO0OO_2 client = (OooO0OO_2) firstArg;
			ProductDetailsHandler handler = (ProductDetailsHandler) secondArg;
			client.getClass();
			com.android.billingclient.api.OooOO0O_2 result = o0Oo0oo_2.OooOO0O;
			client.OooO0oo(o0ooOOo_2.OooO00o(24, 3, result));
			handler.onPurchaseResult(result);
			return;
	}
	case 7: {
			EditText editText = (EditText) firstArg;
			OooO0O0_2 config = (OooO0O0_2) secondArg;
			// Cases 7 and 8 differ only in the delegate type held in OooO0O0. Each cast must match
			// the delegate actually installed, or this throws ClassCastException.
			final OooO_2 delegate = (OooO_2) config.OooO0O0;
			editText.removeTextChangedListener(delegate.OooO0Oo);
			return;
	}
	case 8: {
			EditText editText = (EditText) firstArg;
			OooO0O0_2 config = (OooO0O0_2) secondArg;
			final com.google.android.material.textfield.o0OoOo0 delegate = (com.google.android.material.textfield.o0OoOo0) config.OooO0O0;
			editText.removeTextChangedListener(delegate.OooO0Oo);
			return;
	}
	case 13: {
			Logger logger = Logger.get();
            String TAG = CallbackTask.TAG;
            WorkSpec workSpec = (WorkSpec) firstArg;
            logger.debug(TAG, "Scheduling work " + workSpec.id);
            ((CallbackTask) secondArg).scheduler.schedule(workSpec);
	return;
	}
	case 14: {
		DeviceCallback blecall = (DeviceCallback) firstArg;
        HeartbeatEntry taskCompletionSource = (HeartbeatEntry) blecall.completionSource;
        boolean resultSet = true;
        try {
            // A false return from trySetResult or trySetCanceled means the task was already
            // completed. This is treated as a programming error. Other exceptions from the
            // callable go to onError instead.
            resultSet = taskCompletionSource.trySetResult(((Callable) secondArg).call());
        } catch (CancellationException e) {
            if (!taskCompletionSource.trySetCanceled()) {
                throw new IllegalStateException("Cannot cancel a completed task.");
            }
        } catch (Exception e) {
            blecall.onError(e);
        }
        if (!resultSet) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
	return;
	}
	case 15: {
			ImageRequest lifecycleCallbackData = (ImageRequest) firstArg;
			// This fails fast on a recycled request before any lock is taken.
			lifecycleCallbackData.verifier.throwIfRecycled();
			// The lock order is request lock first, then presenter. Other code taking both locks
			// must use the same order to avoid deadlock.
			synchronized (lifecycleCallbackData.requestLock) {
				synchronized ((AddDevicePresenter) secondArg) {
					AiAnalyzeCategoryDataCallback configurationData = ((AddDevicePresenter) secondArg).callbackData;
					ImageRequest lcallback = (ImageRequest) firstArg;
					// The failure is delivered only if this request's callback is still
					// registered. The pending-callback count is decremented either way, so every
					// dispatch balances one increment.
					if (configurationData.entries.contains(new DeviceListAdapter(lcallback, BleCallbackHandler.directExecutor))) {
						AddDevicePresenter presenter = (AddDevicePresenter) secondArg;
						ImageRequest laydata = (ImageRequest) firstArg;
						presenter.getClass();
						try {
							laydata.onLoadFailed(presenter.exception, 5);
						} catch (Throwable ex) {
							// Any throwable from the callback is wrapped, so callers see a single
							// exception type.
							throw new CallbackException(ex);
						}
					}
					((AddDevicePresenter) secondArg).decrementPendingCallbacks();
				}
			}
			return;
	}
	case 16: {
			CountDownLatch latch = (CountDownLatch) firstArg;
			// The latch is released before the accept loop starts, so a waiting thread can proceed
			// as soon as this task is running.
			latch.countDown();
			AiProjectClickListener httpProxyCacheServer = (AiProjectClickListener) secondArg;
			try {
				// The loop runs until interrupted or until accept throws. Each accepted socket is
				// handed off at once, so slow clients do not block new connections.
				while (!Thread.currentThread().isInterrupted()) {
					Socket socket = httpProxyCacheServer.serverSocket.accept();
					AiProjectClickListener.LOG.debug("Accept new socket " + socket);
					httpProxyCacheServer.socketProcessor.submit(new DispatchTask(15, httpProxyCacheServer, socket));
				}
			} catch (IOException e) {
				ClickListener2 proxyCacheException = new ClickListener2("Error during waiting connection", e);
				AiProjectClickListener.LOG.error("HttpProxyCacheServer error", proxyCacheException);
			}
			return;
	}
	case 17: {
			FormatTimeoutRunnable r = (FormatTimeoutRunnable) firstArg;
		    r.handlePage((AlarmPage) secondArg);
		    return;
		}
	case 18: {
			final ConnectionResult connectionResult = (ConnectionResult) firstArg;
			StreamSession session = (StreamSession) this.secondArg;
			BlePacketData packetData = (BlePacketData) session.owner;
			CaseRepository client = (CaseRepository) session.holder;
			final ApiCallback apiCallback = (ApiCallback) packetData.clients.get((ClientKey) session.typeBytes);
			if (apiCallback != null) {
				// Status 0 is success. Only then is the session marked, and the client connected
				// with either no account or the stored one.
				if (connectionResult.getErrorCode() == 0) {
					session.demuxMode = true;
					if (!client.requiresSignIn()) {
					try {
					    com.google.android.gms.common.internal.OooOO0_2 clientSettings = (com.google.android.gms.common.internal.OooOO0_2) client;
					    final Set connectionlessScopes = clientSettings.OooO00o()
					            ? clientSettings.OooOoO
					            : Collections.EMPTY_SET;
					    ((com.google.android.gms.common.internal.OooO_2) client).OooOO0O(null, connectionlessScopes);
					} catch (SecurityException e) {
					    android.util.Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
					    ((com.google.android.gms.common.internal.OooO_2) client)
					            .OooO0o("Failed to get service from broker.");
					    // A broker security failure is reported to the callback with status 10.
					    apiCallback.onConnectionFailed(new ConnectionResult(10, null, null), null);
					}
				    } else if (session.demuxMode) {
					final com.google.android.gms.common.internal.OooOO0O_2 accountAccessor =
							(com.google.android.gms.common.internal.OooOO0O_2) session.lengthBytes;
					if (accountAccessor != null) {
					    final Set connectionlessScopes = (Set) session.headerBytes;
					    ((com.google.android.gms.common.internal.OooO_2) client).OooOO0O(
								accountAccessor, connectionlessScopes);
					}
				    }
				} else {
				apiCallback.onConnectionFailed(connectionResult, null);
				}
			}
			return;
	}
	case 19: {
			BleStringCallback bleStringCallback = (BleStringCallback) firstArg;
			OnValueChangeListener listener = (OnValueChangeListener) secondArg; // 获取Listener对象

			// Results are dropped once the listener is inactive, so no UI is started for a gone
			// screen.
			if (!listener.active) {
				return;
			}
			final ConnectionResult result = bleStringCallback.result;
			// If the failure carries a resolution PendingIntent, the platform activity is launched
			// to resolve it, with request code 1. The later paths are skipped.
			if (result.getErrorCode() != 0 && result.getResolution() != null) {
				Object host = listener.host;
				Activity activity = listener.getActivity();
				PendingIntent resolution = result.getResolution();
				Preconditions.checkNotNull(resolution);
				int failingClientId = bleStringCallback.clientId;
				// static read kept from the original; the value is not used
				int activityField = GoogleApiActivity.OoooOOO;
				Intent resolutionIntent = new Intent(activity, GoogleApiActivity.class);
				resolutionIntent.putExtra("pending_intent", resolution);
				resolutionIntent.putExtra("failing_client_id", failingClientId);
				resolutionIntent.putExtra("notify_manager", false);
				((SeekBarListener) host).startActivityForResult(resolutionIntent, 1);
				return;
			}
			final Activity currentActivity = listener.getActivity();
			final int connectionStatusCode = result.getErrorCode();
			final AvailabilityChecker googleApiAvailabilityLight = listener.availability;
			// Next, if the availability checker can build a resolution for this code, its standard
			// dialog is shown instead.
			if (googleApiAvailabilityLight.getErrorResolutionIntent(currentActivity, connectionStatusCode, null) != null) {
				googleApiAvailabilityLight.showErrorDialogFragment(listener.getActivity(), (SeekBarListener) listener.host, result.getErrorCode(),
						listener);
				return;
			}
			// Code 18 means services are updating. A progress dialog is shown, and a package-added
			// receiver watches for completion.
			if (result.getErrorCode() == 18) {
				final Activity context = listener.getActivity();
				final ProgressBar view = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
				view.setIndeterminate(true);
				view.setVisibility(0);
				final AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setView(view);
				builder.setMessage(com.google.android.gms.common.internal.Oooo0_2.OooO0O0(18, context));
				builder.setPositiveButton("", null);
				final AlertDialog create = builder.create();
				AvailabilityChecker.showDialog(context, create, "GooglePlayServicesUpdatingDialog", listener);
				Context applicationContext = listener.getActivity().getApplicationContext();
				final DateSeekTask DateSeekTask = new DateSeekTask(2, this, create, false);
				final IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
				intentFilter.addDataScheme("package");
				final o00oO0o_2 receiver = new o00oO0o_2(DateSeekTask);
				ReceiverRegistrar.register(applicationContext, receiver, intentFilter);
				// The registered context is stored on the receiver so it can be unregistered
				// exactly once under its lock. It is set to null afterwards, so a second attempt
				// is a no-op.
				receiver.OooO0O0 = applicationContext;
				// While the update is still in progress, the receiver and dialog stay up.
				// Otherwise the failure is cleared, message 3 is sent, and everything is torn down
				// here.
				if (ActionHandler.isUpdating(applicationContext)) {
					return;
				}
				((OnValueChangeListener)(this.secondArg)).failedResult.set(null);
				OnValueChangeListener owner = (OnValueChangeListener)this.secondArg;
				final Handler handler = owner.manager.handler;
				handler.sendMessage(handler.obtainMessage(3));
				if (create.isShowing()) {
					create.dismiss();
				}
				synchronized (receiver) {
					Context registeredContext = receiver.OooO0O0;
					if (registeredContext != null) {
						registeredContext.unregisterReceiver(receiver);
					}
					receiver.OooO0O0 = null;
				}
				return;
			}

			final int clientId = bleStringCallback.clientId;
			listener.failedResult.set(null);
			listener.manager.handleFailure(result, clientId);
			return;
	}
	case 22: {
			ReferenceQueue queue = (ReferenceQueue) firstArg;
			Set references = (Set) secondArg;
			// This blocks on the queue until every tracked reference has been reclaimed.
			// Interrupts are swallowed, so the loop only ends when the set is empty.
			while (!references.isEmpty()) {
				try {
					TrackedReference obsoleteKey = (TrackedReference) queue.remove();
					// A reference no longer in its registry was already handled, so it is skipped.
					if (!obsoleteKey.registry.remove(obsoleteKey)) {
						continue;
					}
					obsoleteKey.clear();
					obsoleteKey.value.getClass();
				} catch (InterruptedException ie) {
					// continue cleanup if interrupted.
				}
			}
			return;
	}
	case 23: {
			com.google.firebase.messaging.o000oOoO_2 executor = (com.google.firebase.messaging.o000oOoO_2) firstArg;
			// The owning thread is recorded, and the check requires that no other thread is
			// already running a task on this executor.
			Preconditions.checkState(((AtomicReference) executor.OooO0Oo).getAndSet(Thread.currentThread()) == null);
			Runnable command = (Runnable) secondArg;
			Throwable th = null;
			try {
				command.run();
			} catch (Throwable t) {
				th = t;
				throw t;
			} finally {
				// The owner is always cleared and OooOOO0 always runs, even if the command threw.
				// A failure during cleanup is attached as suppressed, so the original throwable
				// propagates.
				if (th != null) {
					try {
						((AtomicReference) executor.OooO0Oo).set(null);
						executor.OooOOO0();
					} catch (Throwable t2) {
						th.addSuppressed(t2);
					}
				} else {
					((AtomicReference) executor.OooO0Oo).set(null);
					executor.OooOOO0();
				}
			}
			return;
	}
	default:
		ClickListener6 clickListener6 = (ClickListener6) secondArg;
		MeasurementCore measurementCore = (MeasurementCore) clickListener6.service.core;
		MeasurementCore.requireInitializedComponent(measurementCore.sessionComponent);
		measurementCore.sessionComponent.assertWorkerThread();
		Bundle bundle = new Bundle();
		bundle.putString("package_name", clickListener6.packageName);

		try {
			oO0O0O00 referrerService = (oO0O0O00) firstArg;
			oO0O00oO serviceProxy = (oO0O00oO) referrerService;
			Parcel request = serviceProxy.OoooO0O();
			ParcelHelpers.writeParcelable(request, bundle);
			Parcel reply = serviceProxy.OoooO0(request, 1);
			Bundle bundle2 = (Bundle) ParcelHelpers.readParcelable(reply, Bundle.CREATOR);
			reply.recycle();
			if (bundle2 == null) {
				AppLogger AppLogger = measurementCore.logger;
				MeasurementCore.requireInitializedComponent(AppLogger);
				AppLogger.errorLogger.log("Install Referrer Service returned a null response");
			}
		} catch (Exception e) {
			AppLogger AppLogger2 = measurementCore.logger;
			MeasurementCore.requireInitializedComponent(AppLogger2);
			AppLogger2.errorLogger.logWithValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
		}
		// This path always throws after the lookup, regardless of whether it succeeded.
		MeasurementCore.requireInitializedComponent(measurementCore.sessionComponent);
		measurementCore.sessionComponent.assertWorkerThread();
		throw new IllegalStateException("Unexpected call on client side");
}
}
}
