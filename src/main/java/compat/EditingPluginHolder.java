/*
 * Keeps one process-wide PackageManagerWrapper, which is created on the first request under the
 * shared instance's lock and returned unchanged on every later call.
 */
package compat;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

/**
 * 管理编辑插件实例的缓存的类
 *
 */
public final class EditingPluginHolder {
    public static final EditingPluginHolder instance = new EditingPluginHolder();

    // 缓存编辑插件实例的变量
    public PackageManagerWrapper editingPlugin = null;


    public static PackageManagerWrapper getEditingPlugin(Context context) {
        synchronized (instance) { //线程同步的关键代码
            if (instance.editingPlugin == null) {
                // The wrapper is built on the application context whenever one exists, and falls
                // back to the caller's context otherwise.
                context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                instance.editingPlugin = new PackageManagerWrapper(context);
            }
            return instance.editingPlugin;
        }
    }
}
