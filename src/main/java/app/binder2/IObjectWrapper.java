package app.binder2;

import android.os.IInterface;

/**
 * 本地 java 对象的包装接口，用于对象跨 binder 传递
 */
public interface IObjectWrapper extends IInterface {

}
