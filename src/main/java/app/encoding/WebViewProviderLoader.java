/*
 * Finds the WebView provider's class loader, directly on API 28 and above. On older versions it
 * calls WebView's non-public static getFactory through reflection and takes the returned factory
 * object's loader. From that loader it loads the Chromium support-library glue class and returns
 * the InvocationHandler produced by its static createWebViewProviderFactory.
 */
package app.encoding;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class WebViewProviderLoader {

    public static InvocationHandler loadProviderFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader webviewClassLoader;
        if (Build.VERSION.SDK_INT >= 28) {
            webviewClassLoader = WebView.getWebViewClassLoader();
        } else {
            try {
                Method getFactoryMethod = WebView.class.getDeclaredMethod("getFactory", new Class[0]);
                getFactoryMethod.setAccessible(true);
                Object webViewFactory = getFactoryMethod.invoke(null, new Object[0]);
                webviewClassLoader = webViewFactory.getClass().getClassLoader();
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                // Failures on this pre-28 path are wrapped as unchecked, while the same exceptions
                // from the later steps propagate as declared.
                throw new RuntimeException(e);
            }
        }
        // Passing false defers static initialization until createWebViewProviderFactory is
        // invoked.
        Class<?> reflectionClass = Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webviewClassLoader);
        Method createMethod = reflectionClass.getDeclaredMethod("createWebViewProviderFactory", new Class[0]);
        return (InvocationHandler) createMethod.invoke(null, new Object[0]);
    }
}
