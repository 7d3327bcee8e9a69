package app.encoding;

import android.content.Context;

import pendingState.DeviceListTask;

import app.dialog.BlePacketData;

import app.callback6.AlarmLoader;
import app.callback6.AlarmQueryParams;
import app.callback6.AiAnalyzeTypeToken;
import app.callback6.CallbackRouter;

import app.listener.OnValueChangeListener;

public abstract class TaskFactory {
    /**
     * Builds a type 1 token for OnValueChangeListener, backed by a DeviceListTask around a
     * listener from both strings.
     */
    public static AiAnalyzeTypeToken createTask(String component, String label) {
        OnValueChangeListener value = new OnValueChangeListener(component, label);
        AlarmQueryParams builder = AiAnalyzeTypeToken.builder(OnValueChangeListener.class);
        builder.type = 1;
        builder.factory = new DeviceListTask(value, 16);
        return builder.build();
    }

    public static AiAnalyzeTypeToken createTaskWithContext(String label, BlePacketData data) {
        // Same type and listener class, but the token takes a Context dependency.
        AlarmQueryParams builder = AiAnalyzeTypeToken.builder(OnValueChangeListener.class);
        builder.type = 1;
        // Adds Context so the AlarmLoader factory can be supplied with one.
        builder.add(CallbackRouter.forClass(Context.class));
        builder.factory = new AlarmLoader(1, label, data);
        return builder.build();
    }
}
