package maps.binder;

import android.os.IInterface;

/**
 * Remote interface implemented by {@link ParcelProxy} and {@link AbstractStub}.
 */
public interface StreetViewDelegate extends IInterface {
}
