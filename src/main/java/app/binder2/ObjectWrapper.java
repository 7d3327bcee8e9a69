/*
 * Carries a local Java object through a binder so it can cross process boundaries, and recovers it
 * on the other side. asInterface turns a received binder into an IObjectWrapper and prefers the
 * in-process object. unwrap reads the object back, either directly from a local ObjectWrapper or
 * by reflection from the single field of the binder's class.
 */
package app.binder2;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.Preconditions;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.lang.reflect.Field;

import binder.RemoteStub;

/**
 * 对象包装器
 */
public final class ObjectWrapper extends RemoteStub implements IObjectWrapper {
    public final Object wrapped;
    public ObjectWrapper(Object value) {
        super("com.google.android.gms.dynamic.IObjectWrapper",2);
        wrapped = value;
    }

    public static IObjectWrapper asInterface(IBinder iBinder) {
        IInterface queryLocalInterface;
        if (iBinder == null) {
            return null;
        }
        queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        // A binder from the same process returns its local ObjectWrapper, so unwrap can read the
        // field directly; any other binder is wrapped in a proxy under the same descriptor.
        return queryLocalInterface instanceof IObjectWrapper ? (IObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(iBinder, "com.google.android.gms.dynamic.IObjectWrapper",3);
    }

    public static Object unwrap(IObjectWrapper iObjectWrapper) {
        if (iObjectWrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper) iObjectWrapper).wrapped;
        }
        // Remote wrappers are read by reflection on the binder's concrete class. The field's
        // accessible flag must not already be set. A null binder or an access failure is reported
        // as IllegalArgumentException.
        IBinder asBinder = iObjectWrapper.asBinder();
        Field[] declaredFields = asBinder.getClass().getDeclaredFields();
        Field field = null;
        int count = 0;
        // The binder must declare exactly one non-synthetic field holding the wrapped object.
        for (Field declaredField : declaredFields) {
            if (!declaredField.isSynthetic()) {
                count++;
                field = declaredField;
            }
        }
        if (count != 1) {
            int length2 = declaredFields.length;
            throw new IllegalArgumentException(OooO00o_2.OooOO0o(new StringBuilder(String.valueOf(length2).length() + 53), "Unexpected number of IObjectWrapper declared fields: ", length2));
        }
        Preconditions.checkNotNull(field);
        if (field.isAccessible()) {
            throw new IllegalArgumentException("IObjectWrapper declared field not private!");
        }
        field.setAccessible(true);
        try {
            return field.get(asBinder);
        } catch (NullPointerException e2) {
            throw new IllegalArgumentException("Binder object is null.", e2);
        } catch (IllegalAccessException e3) {
            throw new IllegalArgumentException("Could not access the field in remoteBinder.", e3);
        }
    }

}
