// Stand-in for TakePhoto's InvokeParam: one held TakePhoto call (target, method, arguments), to run
// once its permissions are granted.
package com.jph.takephoto.permission;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InvokeParam {
    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    /** Runs the held call. */
    public Object invoke() throws InvocationTargetException, IllegalAccessException {
        return method.invoke(proxy, args);
    }
}
