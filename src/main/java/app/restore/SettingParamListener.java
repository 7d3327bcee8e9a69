package app.restore;

import android.os.Build;
import android.os.Handler;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.IxneLixParams;
import com.dormelin.weeye.view.activity.setting.ixnelix.WakeUpTimeActivity;

import io.flutter.plugin.editing.OooOO0O_2;

import java.util.concurrent.atomic.AtomicInteger;

import app.callback.device.DeviceParamsCallback;

import app.dispatch6.ActionDispatcher;

import app.dispatch6.DeviceSettingPage;

import app.photography.DelegatingCallbackHandler;

import app.util.function.Transformer;
import app.util.function.TriFunction;

import app.wifi.WifiInfoRunnable;

/**
 * The one delegate is cast to a different type in each interface method. Each method works only
 * when the delegate has that type.
 */
public final class SettingParamListener implements WifiInfoRunnable, DeviceParamsCallback, Transformer {
    public final Object delegate;

    @Override
    public void onError2(final int errorCode, final String errorMessage) {
        final DeviceSettingPage page = (DeviceSettingPage) this.delegate;
        final Handler handler = page.handler;
        // Message 1002 is sent only while a handler exists and the page is not finished.
        if (handler != null && !((WakeUpTimeActivity) page.activity).isViewClose()) {
            handler.sendEmptyMessage(1002);
        }
    }

    @Override
    public void onDeviceParams(final DeviceParams deviceParams) {
        final DeviceSettingPage page = (DeviceSettingPage) this.delegate;
        final Handler handler = page.handler;
        if (handler != null && !((WakeUpTimeActivity) page.activity).isViewClose()) {
            // Null params or missing voice-bell params skip the value update, but 1001 is still
            // sent.
            if (deviceParams != null) {
                final IxneLixParams ixneLixParams = deviceParams.ixneLixParams;
                if (ixneLixParams != null) {
                    ((SettingItemInfo) page.settingItem).setValue(ixneLixParams.getSleetDelay());
                }
            }
            handler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void dispatch(final ActionDispatcher methodCall, final TaggedCallback taggedCallback) {
        final OooOO0O_2 scribeHandler = (OooOO0O_2) ((DelegatingCallbackHandler) this.delegate).delegate;
        // With no handler, the call returns without any reply.
        if (scribeHandler == null) {
            return;
        }
        final String s = (String) methodCall.getTarget();
        switch (s) {
            case "Scribe.isStylusHandwritingAvailable": {
                // Checking handwriting availability needs API 34 and starting handwriting needs
                // 33. The feature check has no level gate.
                if (Build.VERSION.SDK_INT < 34) {
                    taggedCallback.onError("error", "Requires API level 34 or higher.", null);
                    break;
                }
                // An IllegalStateException becomes an error reply carrying its message.
                try {
                    taggedCallback.onResult(scribeHandler.OooO0O0());
                } catch (IllegalStateException ex) {
                    taggedCallback.onError("error", ex.getMessage(), null);
                }
                break;
            }
            case "Scribe.startStylusHandwriting": {
                if (Build.VERSION.SDK_INT < 33) {
                    taggedCallback.onError("error", "Requires API level 33 or higher.", null);
                    break;
                }
                try {
                    scribeHandler.OooO0OO();
                    taggedCallback.onResult(null);
                    break;
                } catch (IllegalStateException ex2) {
                    taggedCallback.onError("error", ex2.getMessage(), null);
                    break;
                }
            }
            case "Scribe.isFeatureAvailable": {
                try {
                    taggedCallback.onResult(scribeHandler.OooO00o());
                } catch (IllegalStateException ex3) {
                    taggedCallback.onError("error", ex3.getMessage(), null);
                }
                break;
            }
            default: {
                // Unrecognised method names are answered with onDone.
                taggedCallback.onDone();
                break;
            }
        }
    }

    @Override
    public Object apply(final Object o) {
        final Object[] array = (Object[])o;
        // Exactly three elements are required; a length-2 array throws "Array of size 3 expected
        // but got 2".
        if (array.length == 3) {
            return ((TriFunction)this.delegate).apply(array[0], array[1], array[2]);
        }
        throw new IllegalArgumentException("Array of size 3 expected but got " + array.length);
    }

    public SettingParamListener(final Object delegate) {
        this.delegate = delegate;
    }

    public SettingParamListener() {
        // The no-argument form holds a fresh AtomicInteger starting at 0.
        this.delegate = new AtomicInteger(0);
    }
}
