package app.restore;

import android.os.Handler;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.IxneLixParams;
import com.dormelin.weeye.view.activity.setting.ixnelix.WakeUpTimeActivity;

import java.util.concurrent.atomic.AtomicInteger;

import app.callback.device.DeviceParamsCallback;

import app.dispatch6.DeviceSettingPage;

import app.util.function.Transformer;
import app.util.function.TriFunction;


/**
 * The one delegate is cast to a different type in each interface method. Each method works only
 * when the delegate has that type. Its Flutter scribe-channel handler role (dispatch), which only
 * the engine's channel copies use, is in this class's second copy under src/main/java-extra.
 */
public final class SettingParamListener implements DeviceParamsCallback, Transformer {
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
