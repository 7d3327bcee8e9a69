package briderel;

import com.fenrofen.device.receptacle.entity.BrideRel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/**
 * Converts a list of {@link BrideRelItem} → list of {@link BrideRel}.
 */
public final class BrideRelConverter {

    /** Returns null for a null list. */
    public static ArrayList toTimerList(ArrayList list) {
        if (list == null) {
            return null;
        }
        // Presizes to the input size, falling back to 10 when the size is unknown.
        ArrayList tmp = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Every element must be a BrideRelItem wrapping a BrideRel, or the casts
            // throw ClassCastException.
            BrideRelItem item = (BrideRelItem) it.next();
            tmp.add((BrideRel) item.data);
        }
        return tmp;
    }
}
