package app.tasks;

import app.dispatch6.PlaybackPageOwner;

import app.camera.util.ListenerForwarder;

import app.EventBus;

import receivers.ReceiverRegistrar;

import app.billing.TaskExecutor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.work.impl.model.WorkSpec;

import com.android.billingclient.api.OooO0OO_2;
import com.android.billingclient.api.o0Oo0oo_2;
import com.android.billingclient.api.o0ooOOo_2;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.lock.FingerprintCollectPrepareActivity;
import com.elvifen.module_add_device.view.lock.SetResultCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.internal.o0OOO0o_2;
import com.google.android.gms.internal.measurement.oO0O00o0;
import com.google.android.gms.internal.measurement.oO0O00oO;
import com.google.android.gms.internal.measurement.oO0O0O00;
import com.google.android.material.textfield.OooO0O0_2;
import com.google.android.material.textfield.OooO_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.firebase.messaging.o00oO0o_2;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenrofen.device.hunting.view.HuntImageSetupActivity;
import com.fenrofen.device.hunting.view.HuntSoundSetActivity;
import com.fenrofen.google.pay.ProductDetailsHandler;
import com.fenrofen.module_map_google.fragemnt.MapFragment;
import com.dormelin.weeye.view.activity.debug.TestActivity;
import com.dormelin.weeye.view.pop.SpeedPopupWindow;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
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

import app.device.name.CallbackDispatcher;
import app.device.name.DateSeekTask;

import androidx.work.Logger;

import work.CallbackTask;

import com.dormelin.weeye.view.adapter.MessageViewHolder;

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

import tasks.OnCanceledListener;
import tasks.ContinuationForwarder;
import tasks.TaskConstants;
import tasks.TaskRuntimeException;
import tasks.Task;
import tasks.HeartbeatEntry;
import tasks.OnSuccessListener;

import refs.TrackedReference;

import com.kongzue.dialogx.interfaces.BaseDialog;

import app.image2.ImageLoadCallback;


import app.adddevice.BellSoundLoader;

import completion.DeviceCallback;

import app.device.wrapper.NetConfigBase;

import app.util.DispatchTask;

import app.ble.BleSessionManager;
import app.ble.CallbackBase;
import app.ble.CameraSnLoader;
import app.ble.BleConnector;
import app.ble.NoOpWriteCallback;

import analytics.upload.AppLogger;
import app.callback11.ClickListener6;
import analytics.upload.MeasurementCore;

import app.session.StreamSession;

import io.reactivex.disposables.Disposable;

/**
 * A single Runnable that multiplexes many unrelated callbacks by kind. The meaning and required
 * types of firstArg and secondArg depend entirely on kind. A mismatched pair fails with
 * ClassCastException when run() executes, not at construction.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public DispatchRunnable(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // Every case returns on its own. Any kind without a case, including 29, falls through to
        // default.
        switch (kind) {
	case 0: {
		final FutureCallback c = (FutureCallback) secondArg;
		final Object result;
		try {
			// firstArg must already be complete. ExecutionException is unwrapped so the consumer
			// sees the task's own failure. If the cause is null, the wrapper itself is reported.
			result = Futures.getDone((Future<Object>) firstArg);
		} catch (ExecutionException e) {
			final Throwable cause = e.getCause();
			if (cause == null) {
				c.onFailure(e);
			} else {
				c.onFailure(cause);
			}
			return;
		} catch (RuntimeException | Error e) {
			c.onFailure(e);
			return;
		}
		c.onSuccess(result);
	return;
	}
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
	case 6: {
            NetConfigBase nc = ((FingerprintCollectPrepareActivity) secondArg).deviceClient;

            String lan = (String) firstArg;
            SetResultCallback calla = new SetResultCallback(this, 1);

            BleSessionManager manager = nc.configStore;

            // An empty or null string never reaches the device. The callback fails immediately
            // with code -1 instead.
            if (TextUtils.isEmpty(lan)) {
                calla.onFail(-1, "empty params!");
            } else {
				// Request 1288 carries the string to the device through the session manager, and
				// the outcome arrives on calla.
				manager.sendRequest(1288, lan, calla);
            }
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
	case 9: {
			// 获取到Fragment的Handler
			MapFragment fragment = (MapFragment) secondArg;
			// Work is reposted to the fragment's main handler, so it runs on that thread after the
			// current work returns.
			MapFragment.getMainHandler(fragment).post(new ProgressRunnable(this, 19));
			return;
	}
	case 10: {
			String keyVideoUrl = (String) firstArg;
			HashSet<String> deckeys = new HashSet<>();
			deckeys.add("YOUR_DEC_KEY");
			TestActivity activity = (TestActivity) secondArg;
			activity.videoView.setDecKey(deckeys);
			activity.videoView.setPlayOther(true);
			activity.videoView.setStartTime("0");
			activity.videoView.setVideoPath(keyVideoUrl); //打开视频
			activity.videoView.start();
			return;
	}
	case 11: {
			SpeedPopupWindow swipeChoicePopupWindow = (SpeedPopupWindow) secondArg;
			View anchorView = (View) firstArg;
			// 设置PopupWindow的大小
			if (swipeChoicePopupWindow.activity != null && swipeChoicePopupWindow.activity.orientation == 2) {
				swipeChoicePopupWindow.setHeight(-1);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				swipeChoicePopupWindow.contentView.setLayoutParams(params);
				swipeChoicePopupWindow.showAtLocation(swipeChoicePopupWindow.contentView,
						Gravity.END, 0, 0);
				return;
			}
			View contentView = swipeChoicePopupWindow.getContentView();
			// Measuring with (0, 0) means both specs are UNSPECIFIED, which gives the content's
			// natural size before it is shown.
			contentView.measure(0, 0);
			int popupWidth = contentView.getMeasuredWidth();
			int popupHeight = contentView.getMeasuredHeight();
			int parentWidth = anchorView.getWidth();
			int parentHeight = anchorView.getHeight();
			// The popup is centred horizontally over the anchor. For example, with an anchor 300
			// wide and a popup 200 wide, xOff is 50.
			int xOff = (parentWidth - popupWidth) / 2;
			// A drop-down normally opens below the anchor. Shifting up by the popup height plus
			// the anchor height places it directly above. For example, with a popup 120 high and
			// an anchor 40 high, yOff is -160.
			int yOff = -popupHeight - parentHeight;
			// 设置PopupWindow的位置
			swipeChoicePopupWindow.showAsDropDown(anchorView, xOff, yOff);
			return;
	}
	case 12: {
			VideoTypePopup swipeChoicePopupWindow = (VideoTypePopup) secondArg;
			View contentView = swipeChoicePopupWindow.getContentView();
			// The arrows are switched (8 is GONE, 0 is VISIBLE) before measuring, so the measured
			// size includes the arrow that will be shown.
			contentView.findViewById(R.id.iv_up_arrow).setVisibility(8);
			contentView.findViewById(R.id.iv_down_arrow).setVisibility(0);
			contentView.measure(0, 0);
			int popupWidth = contentView.getMeasuredWidth();
			int popupHeight = contentView.getMeasuredHeight();

			View anchorView = (View) firstArg;
			int parentWidth = anchorView.getWidth();
			int parentHeight = anchorView.getHeight();
			int xOff = (parentWidth - popupWidth) / 2;
			int yOff = -popupHeight - parentHeight;
			// 显示PopupWindow在目标View之上
			swipeChoicePopupWindow.showAsDropDown(anchorView, xOff, yOff);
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
        try {
            // A false return from trySetResult or trySetCanceled means the task was already
            // completed. This is treated as a programming error. Other exceptions from the
            // callable go to onError instead.
            if (!taskCompletionSource.trySetResult(((Callable) secondArg).call())) {
                throw new IllegalStateException("Cannot set the result of a completed task.");
            }
        } catch (CancellationException e) {
            if (!taskCompletionSource.trySetCanceled()) {
                throw new IllegalStateException("Cannot cancel a completed task.");
            }
        } catch (Exception e) {
            blecall.onError(e);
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
				o0OOO0o_2.OooO0oo(resolution);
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
	case 20: {
            ContinuationForwarder continuationListener = (ContinuationForwarder) secondArg;
            Task then;
            try {
                // A wrapped ExecutionFailure is unwrapped when its cause is an Exception. Any
                // throw from the continuation fails resultTask without attaching listeners.
                then = (Task) continuationListener.continuation.then((Task) firstArg);
            } catch (TaskRuntimeException e) {
                if (e.getCause() instanceof Exception) {
                    continuationListener.taskCompletionSource.setException((Exception) e.getCause());
                } else {
                    continuationListener.taskCompletionSource.setException(e);
                }
                return;
            } catch (Exception e) {
                continuationListener.taskCompletionSource.setException(e);
                return;
            }
            if (then == null) {
                // A continuation must return a task. A null result is reported as a failure rather
                // than being dereferenced later.
                continuationListener.onFailure(new NullPointerException("Continuation returned null"));
                return;
            }
            TaskExecutor executor = TaskConstants.HANDLER;
            then.addOnSuccessListener(executor, continuationListener);
            then.addOnFailureListener(executor, continuationListener);
            HeartbeatEntry taskImpl = (HeartbeatEntry) then;
            // Success, failure and cancel listeners all run on the direct executor.
            // addOnCanceledListener delivers immediately if the task has already finished.
            taskImpl.addOnCanceledListener((Executor) executor, (OnCanceledListener) continuationListener);
	return;
	}
	case 21: {
			tasks.ListenerForwarder entry = (tasks.ListenerForwarder) secondArg;
			// The listener is read under the entry lock, so a concurrent removal makes this a
			// no-op instead of a late callback.
			synchronized (entry.lock) {
				OnSuccessListener successListener = (OnSuccessListener) entry.listener;
				if (successListener != null) {
					successListener.onSuccess(((Task) firstArg).getResult());
				}
			}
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
			o0OOO0o_2.OooOO0O(((AtomicReference) executor.OooO0Oo).getAndSet(Thread.currentThread()) == null);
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
	case 24: {
	    BaseDialog baseDialog = (BaseDialog) secondArg;
	    View view = (View) firstArg;
	    // The view is detached from its actual parent when there is one. Otherwise the container
	    // is used, unless it is already gone.
	    if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
	        ((ViewGroup) view.getParent()).removeView(view);
	    } else {
	        if (baseDialog.getRootFrameLayout() == null) {
	            //异常时，dialogxContainer已经被销毁
	            return;
	        }
	        baseDialog.getRootFrameLayout().removeView(view);
	    }
	    if (BaseDialog.getRunningDialogList() != null) {
	        CopyOnWriteArrayList<BaseDialog> runningDialogs = new CopyOnWriteArrayList<>(BaseDialog.getRunningDialogList());
	        // The loop walks a snapshot newest-first and gives focus to the topmost showing dialog
	        // of the current activity whose root layout is focusable.
	        for (int i = runningDialogs.size() - 1; i >= 0; i--) {
	            BaseDialog dialog = runningDialogs.get(i);
	            if (dialog.getOwnActivity() == BaseDialog.getTopActivity() && dialog.isShow()) {
		            if (dialog.getDialogView() != null && dialog.getDialogView().findViewById(R.id.box_root) instanceof DialogXBaseRelativeLayout) {
		                DialogXBaseRelativeLayout rootView = dialog.getDialogView().findViewById(R.id.box_root);
		                if (rootView.isBaseFocusable()) {
		                    rootView.requestFocus();
		                    return;
        	            }
                    }
	            }
	        }
	    }
	    return;
	}
	case 25: {
		((PhotoView) ((ImageLoadCallback) secondArg).imageView).setImageBitmap((Bitmap) firstArg);
		return;
	}
	case 26: {
		ApiCallback callback = (ApiCallback) secondArg;
		HuntImageSetupActivity activity = (HuntImageSetupActivity) ((androidx.preference.OooO00o_2) callback.target).OooO0O0;
		// The switch is reverted to the state before the request, without firing its listener, and
		// then the response is handled. The same applies to case 27.
		activity.setSwitchStateSilentlyCompat(activity.pictureReverseSwitch, !callback.flag);
		((HuntImageSetupActivity) ((androidx.preference.OooO00o_2) callback.target).OooO0O0).showToast((String) firstArg);
		return;
	}
	case 27: {
		ApiCallback callback = (ApiCallback) secondArg;
		HuntSoundSetActivity activity = (HuntSoundSetActivity) callback.target;
		activity.setSwitchStateSilently(activity.microphoneSwitch, !callback.flag);
		activity.showToast((String) firstArg);
		return;
	}
	case 28: {
		BleSessionManager manager = (BleSessionManager) (((CallbackDispatcher) secondArg).target);
		byte[] response = (byte[]) firstArg;
		BellSoundLoader data = (BellSoundLoader) manager.session;
		if (data.activity != null) {
			BleDevice device = (BleDevice) data.activity;
			boolean isEnabled = BleManager.getInstance().isConnected(device);
			// The response is written back only while the device is connected and soundId is 6.
			// The write task is tracked under the callback id, so the write can be matched later.
			if (isEnabled && data.soundId == 6) {
				CallbackBase writeCallback = new NoOpWriteCallback(manager);
				List<byte[]> list = Collections.singletonList(response);
				CameraSnLoader CameraSnLoader = new CameraSnLoader();
				CameraSnLoader.snList = list;
				Disposable writeTask = BleConnector.write((BleDevice) data.activity, CameraSnLoader, writeCallback); //调用发送数据方法
				long packetKey = writeCallback.id;
				manager.pendingRequests.put(packetKey, writeTask);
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
			oO0O00o0.OooO0O0(request, bundle);
			Parcel reply = serviceProxy.OoooO0(request, 1);
			Bundle bundle2 = (Bundle) oO0O00o0.OooO00o(reply, Bundle.CREATOR);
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

    @Override
    public String toString() {
		switch (this.kind) {
			case 0:
				// Only kind 0 has a custom description, which names the target result.
				return DispatchRunnable.class.getSimpleName() + "," + (FutureCallback) secondArg;
			default:
				return super.toString();
		}
    }

    /**
     * Parameter order is swapped against the three-argument constructor: the second parameter
     * becomes secondArg and the third becomes firstArg. The boolean is ignored and only selects
     * this overload.
     */
    public DispatchRunnable(int kind, Object secondArg, Object firstArg, boolean flag) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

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
}
