package maps.binder;

import android.os.IInterface;

/**
 * Remote interface implemented by {@link DelegateProxy}.
 */
public interface MapDelegateInterface extends IInterface {}
