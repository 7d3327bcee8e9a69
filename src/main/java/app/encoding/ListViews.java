/*
 * Returns a reversed view of a list, choosing the form by the list's type.
 */
package app.encoding;

import java.util.List;
import java.util.RandomAccess;

import app.collect.RandomAccessReverseList;
import app.collect.BleCallbackHandler;
import com.google.common.collect.ImmutableList;

public abstract class ListViews {
    public static List reverse(List list) {
        // ImmutableList is tested first because it also implements RandomAccess and has its own
        // reverse.
        if (list instanceof ImmutableList) {
            return ((ImmutableList) list).reverse();
        }
        if (list instanceof BleCallbackHandler) {
            // Reversing a BleCallbackHandler hands back its forwardList instead of stacking
            // another wrapper.
            return ((BleCallbackHandler) list).forwardList;
        }
        if (list instanceof RandomAccess) {
            return new RandomAccessReverseList(list);
        }
        return new BleCallbackHandler(list);
    }
}
