/*
 * Collects details for the vision-common module when constructed: the package name and app version
 * from the context, a BillingTask given this object and a DeviceInfoContext given the settings,
 * and a module version. Both tasks are scheduled on ML Kit's MLTaskExecutor. The module version
 * comes from DynamiteModule and depends on the static optionalModules map.
 */
package app.core;

import app.billing.BillingTask;

import android.content.Context;

import java.util.HashMap;

import com.google.android.gms.dynamite.DynamiteModule;

import app.context.DeviceInfoContext;

import app.encoding.ImmutableMap;

import app.tasks.TaskHandle;

import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class VisionModuleDescriptor {
    public static final ImmutableMap optionalModules;
    public final HashMap cache = new HashMap();
    public final String appSignature;
    public final SharedPrefManager settings;
    public final String packageName;
    public final CompositeDispatcher listener;
    public final String moduleName;
    public static ImmutableArrayList emptyList;
    public final TaskHandle loader;
    public final TaskHandle tasks;
    public final int moduleVersion;

    static {
        Object[] values = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        optionalModules = new ImmutableMap(values, 1);
    }

    public VisionModuleDescriptor(Context context, SharedPrefManager settings,
                                  CompositeDispatcher listener) {
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.appSignature = CommonUtils.getAppVersion(context);
        this.settings = settings;
        this.listener = listener;

        ConverterRegistry.initInstance();

        this.moduleName = "vision-common";
        // Both callables are scheduled inside the constructor, so they may already be running
        // before the constructor returns; BillingTask receives this object at that point.
        this.tasks = MLTaskExecutor.getInstance().scheduleCallable(new BillingTask(this, 7));
        this.loader = MLTaskExecutor.getInstance().scheduleCallable(new DeviceInfoContext(settings, 2));

        ImmutableMap optionalModules = VisionModuleDescriptor.optionalModules;
        // When optionalModules has no key equal to moduleName, DynamiteModule is not asked and
        // moduleVersion is -1.
        this.moduleVersion = optionalModules.containsKey(this.moduleName)
                ? DynamiteModule.zza(
                context, (String) optionalModules.get(this.moduleName), false)
                : -1;
    }
}
