package app.compare;

import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.PetCase;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.VoiceEncodeType;

import java.util.Comparator;
import java.util.Map;

import app.cache2.CacheManager;

/**
 * One Comparator for several lists; kind picks the ordering and the element type, so elements of
 * another type throw ClassCastException.
 * Kind 5: MMKV cache keys ("millis_hash"), newest first by the time at the start of the key, the
 * order CacheEntry gives the entries read from them (CacheManager keeps the first 200 keys).
 * Kind 6: map entries of Integer values (a map's handle distances), the smallest value first.
 * Kind 11: the alarm messages of an AI search result, newest first by their creation date.
 * Kind 13: service packages by their period (meal type: week, month, season, half year, year;
 * another type after them), the shortest first.
 * Kind 17: a pet's cases, newest first by their date.
 * Kind 18: Integers (repeat days), ascending.
 * Kind 19: a device's voice encodings, the one of the highest flag bit first.
 */
public final class KeyComparator implements Comparator<Object> {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    /** The rank of a package's period: W, M, S, X, Y from 0 up; any other type after them. */
    private static int periodRank(ServicePackageBean bean) {
        int rank = "WMSXY".indexOf(String.valueOf(bean.getMealType()));
        return bean.getMealType() == null || bean.getMealType().length() != 1 || rank < 0 ? 5 : rank;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 6) {
            return Integer.compare((Integer) ((Map.Entry) first).getValue(), (Integer) ((Map.Entry) second).getValue());
        }
        if (kind == 13) {
            return Integer.compare(periodRank((ServicePackageBean) first), periodRank((ServicePackageBean) second));
        }
        if (kind == 17) {
            return Long.compare(((PetCase) second).getDateTime(), ((PetCase) first).getDateTime());
        }
        if (kind == 18) {
            return ((Integer) first).compareTo((Integer) second);
        }
        if (kind == 19) {
            return Integer.compare(((VoiceEncodeType) second).bitIndex, ((VoiceEncodeType) first).bitIndex);
        }
        if (kind == 11) {
            return ((DeviceAlarmMessage) second).getCreateDate().compareTo(((DeviceAlarmMessage) first).getCreateDate());
        }
        // Keys of another shape parse as 0, so they sort after every timestamped key.
        return Long.compare(CacheManager.parseTimestamp((String) second, false), CacheManager.parseTimestamp((String) first, false));
    }
}
