/*
 * Runs one of several small UI, Bluetooth and task-chaining jobs, chosen by an integer kind, so
 * that many callback sites can share one Runnable class. Each instance holds the kind plus two
 * untyped arguments, and run() casts them to the types its case expects. A wrong kind or argument
 * pairing therefore fails only at run time, with a ClassCastException. The cases share no state
 * with each other, and each one returns once its own work is done.
 */
package app.tasks;

import app.billing.TaskExecutor;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.utils.futures.FutureCallback;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.lock.FingerprintCollectPrepareActivity;
import com.elvifen.module_add_device.view.lock.SetResultCallback;
import com.google.common.util.concurrent.Futures;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenrofen.device.hunting.view.HuntImageSetupActivity;
import com.fenrofen.device.hunting.view.HuntSoundSetActivity;
import com.fenrofen.module_map_google.fragemnt.MapFragment;
import com.dormelin.weeye.view.activity.debug.TestActivity;
import com.dormelin.weeye.view.pop.SpeedPopupWindow;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.dispatch.ApiCallback;

import app.device.name.CallbackDispatcher;

import tasks.OnCanceledListener;
import tasks.ContinuationForwarder;
import tasks.TaskConstants;
import tasks.TaskRuntimeException;
import tasks.Task;
import tasks.HeartbeatEntry;
import tasks.OnSuccessListener;

import com.kongzue.dialogx.interfaces.BaseDialog;

import app.image2.ImageLoadCallback;

import app.adddevice.BellSoundLoader;

import app.device.wrapper.NetConfigBase;

import app.ble.BleSessionManager;
import app.ble.CallbackBase;
import app.ble.CameraSnLoader;
import app.ble.BleConnector;
import app.ble.NoOpWriteCallback;

import io.reactivex.disposables.Disposable;

/**
 * The class is immutable: all three fields are final and set once in a constructor, so one
 * instance may be posted to a handler or executor and run again with the same effect.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Kinds with no matching case make run() return without doing
     * anything.
     */
    public final int kind;
    /**
     * Usually the payload: a future, task, string, view, bitmap or byte array, depending on kind.
     */
    public final Object firstArg;
    /**
     * Usually the receiver or callback that the payload is delivered to.
     */
    public final Object secondArg;

    public DispatchRunnable(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // Every case returns on its own. The kinds without a case here are in the second copy
        // (src/main/java-extra).
        switch (kind) {
	// Delivers a finished future's outcome to a FutureCallback. For example, an ExecutionException
	// whose cause is an IOException reaches onFailure as the bare IOException.
	case 0: {
		final FutureCallback c = (FutureCallback) secondArg;
		final Object result;
		try {
			// getDone does not block. If the future is not done it throws IllegalStateException,
			// and a cancelled future throws CancellationException; both are caught below as
			// RuntimeException and sent to onFailure.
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
	case 6: {
            NetConfigBase nc = ((FingerprintCollectPrepareActivity) secondArg).deviceClient;

            String lan = (String) firstArg;
            // The same callback object receives both the local empty-input error and the reply to
            // the request.
            SetResultCallback calla = new SetResultCallback(this, 1);

            BleSessionManager manager = nc.configStore;

            if (TextUtils.isEmpty(lan)) {
                calla.onFail(-1, "empty params!");
            } else {
				manager.sendRequest(1288, lan, calla);
            }
	return;
	}

	case 9: {
			// 获取到Fragment的Handler
			MapFragment fragment = (MapFragment) secondArg;
			// The work is reposted as a ProgressRunnable of kind 19 onto the fragment's main
			// handler, so it runs on that handler's thread rather than the caller's.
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
			// A 0 spec is MeasureSpec.UNSPECIFIED, so the view reports its natural size even
			// though it has not been laid out yet.
			contentView.measure(0, 0);
			int popupWidth = contentView.getMeasuredWidth();
			int popupHeight = contentView.getMeasuredHeight();
			int parentWidth = anchorView.getWidth();
			int parentHeight = anchorView.getHeight();
			// This centres the popup horizontally on the anchor and lifts it above the anchor
			// rather than below. For example, with a 200x40 anchor and a 120x60 popup, xOff = 40
			// and yOff = -100: showAsDropDown starts at the anchor's bottom, and moving up by 100
			// puts the popup's bottom on the anchor's top.
			int xOff = (parentWidth - popupWidth) / 2;
			int yOff = -popupHeight - parentHeight;
			// 设置PopupWindow的位置
			swipeChoicePopupWindow.showAsDropDown(anchorView, xOff, yOff);
			return;
	}
	case 12: {
			VideoTypePopup swipeChoicePopupWindow = (VideoTypePopup) secondArg;
			View contentView = swipeChoicePopupWindow.getContentView();
			// The up arrow is set to GONE and the down arrow to VISIBLE, so the arrow points at
			// the anchor below. This happens before measuring, because the arrows' visibility
			// changes the measured size.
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
	// Runs the continuation on the finished task and chains its resulting task to the forwarder.
	// Errors thrown by the continuation complete the completion source directly, and a null result
	// is reported through the forwarder's own onFailure.
	case 20: {
            ContinuationForwarder continuationListener = (ContinuationForwarder) secondArg;
            Task then;
            try {
                then = (Task) continuationListener.continuation.then((Task) firstArg);
            } catch (TaskRuntimeException e) {
                // A TaskRuntimeException that wraps a checked Exception is unwrapped, so the
                // completion source stores the original cause. A wrapped Error is not unwrapped,
                // and the wrapper itself is stored.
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
                continuationListener.onFailure(new NullPointerException("Continuation returned null"));
                return;
            }
            TaskExecutor executor = TaskConstants.HANDLER;
            then.addOnSuccessListener(executor, continuationListener);
            then.addOnFailureListener(executor, continuationListener);
            // The returned task must be a HeartbeatEntry for this cast to succeed, because only
            // that type exposes addOnCanceledListener here.
            HeartbeatEntry taskImpl = (HeartbeatEntry) then;
            // Success, failure and cancel listeners all run on the direct executor.
            // addOnCanceledListener delivers immediately if the task has already finished.
            taskImpl.addOnCanceledListener((Executor) executor, (OnCanceledListener) continuationListener);
	return;
	}
	case 21: {
			tasks.ListenerForwarder entry = (tasks.ListenerForwarder) secondArg;
			// Holding the entry's lock while reading the listener keeps it from being cleared
			// mid-delivery. A null listener means nothing is delivered.
			synchronized (entry.lock) {
				OnSuccessListener successListener = (OnSuccessListener) entry.listener;
				if (successListener != null) {
					successListener.onSuccess(((Task) firstArg).getResult());
				}
			}
			return;
	}
	case 24: {
	    BaseDialog baseDialog = (BaseDialog) secondArg;
	    View view = (View) firstArg;
	    // The view is detached from whichever parent holds it, and otherwise from the dialog's
	    // root layout. If that root is gone, the method returns before the focus pass.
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
	        // Iterating a copy keeps the loop unaffected if dialogs are added to or removed from
	        // the running list during focus changes.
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
		// The activity is reached through the callback target's OooO0O0 field. The switch is set
		// to the inverse of callback.flag, and then firstArg is shown as a toast.
		HuntImageSetupActivity activity = (HuntImageSetupActivity) ((androidx.preference.OooO00o_2) callback.target).OooO0O0;
		activity.setSwitchStateSilentlyCompat(activity.pictureReverseSwitch, !callback.flag);
		((HuntImageSetupActivity) ((androidx.preference.OooO00o_2) callback.target).OooO0O0).showToast((String) firstArg);
		return;
	}
	case 27: {
		ApiCallback callback = (ApiCallback) secondArg;
		HuntSoundSetActivity activity = (HuntSoundSetActivity) callback.target;
		// Same pattern as the previous case, applied to the microphone switch on the target
		// activity itself.
		activity.setSwitchStateSilently(activity.microphoneSwitch, !callback.flag);
		activity.showToast((String) firstArg);
		return;
	}
	case 28: {
		BleSessionManager manager = (BleSessionManager) (((CallbackDispatcher) secondArg).target);
		byte[] response = (byte[]) firstArg;
		BellSoundLoader data = (BellSoundLoader) manager.session;
		// The write happens only when a device is stored, it is connected, and soundId is 6.
		// Otherwise the response is dropped.
		if (data.activity != null) {
			BleDevice device = (BleDevice) data.activity;
			boolean isEnabled = BleManager.getInstance().isConnected(device);
			if (isEnabled && data.soundId == 6) {
				CallbackBase writeCallback = new NoOpWriteCallback(manager);
				// The response is sent as a single packet.
				List<byte[]> list = Collections.singletonList(response);
				CameraSnLoader CameraSnLoader = new CameraSnLoader();
				CameraSnLoader.snList = list;
				Disposable writeTask = BleConnector.write((BleDevice) data.activity, CameraSnLoader, writeCallback); //调用发送数据方法
				// The write's disposable is stored under the callback's id, so the pending write
				// can be found later by that id.
				long packetKey = writeCallback.id;
				manager.pendingRequests.put(packetKey, writeTask);
			}
		}
		return;
	}
	}
}

    @Override
    public String toString() {
		// Only kind 0 gets a descriptive string, which names the FutureCallback it delivers to.
		switch (this.kind) {
			case 0:
				return DispatchRunnable.class.getSimpleName() + "," + (FutureCallback) secondArg;
			default:
				return super.toString();
		}
    }

    /**
     * Takes the two arguments in the opposite order from the other constructor and assigns them to
     * the swapped fields. The boolean is not stored.
     */
    public DispatchRunnable(int kind, Object secondArg, Object firstArg, boolean flag) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
