/*
 * Builds the shared ProviderBoundary once, when the class is initialized. A reflectively loaded
 * provider factory is wrapped in an ActionDispatcher, and an OpenHelperConfig is used when the
 * factory class cannot be found.
 */
package webview.support;

import app.dispatch.ActionDispatcher;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import app.encoding.WebViewProviderLoader;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class BleSessionState {
    public static final ProviderBoundary provider = loadProvider();

    private static ProviderBoundary loadProvider() {
        InvocationHandler handler;
        try {
            handler = WebViewProviderLoader.loadProviderFactory();
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            // The provider factory class is not available on this device
            return new OpenHelperConfig();
        }
        // The invocation handler is turned into a typed proxy of the factory boundary interface
        // before it is wrapped.
        return new ActionDispatcher((WebViewProviderFactoryBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderFactoryBoundaryInterface.class, handler), 15);
    }
}
