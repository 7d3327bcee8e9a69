/*
 * Abstract base that implements Parcelable.Creator but declares no members.
 */
package app.api.core;

import android.os.Parcelable;

public abstract class BaseParcelableCreator implements Parcelable.Creator {
}
