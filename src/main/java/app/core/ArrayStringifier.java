package app.core;

import java.util.HashMap;

public abstract class ArrayStringifier {

    /**
     * Appends o to sb. Nulls print as "null", and a toString failure is logged and replaced by a
     * placeholder. seen holds the Object[] arrays on the current recursion path.
     */
    public static void appendValue(StringBuilder sb, Object o, HashMap seen) {
        int i = 0;
        if (o == null) {
            sb.append("null");
            return;
        }
        if (!o.getClass().isArray()) {
            // A throwing toString is caught so that one bad argument cannot abort the whole
            // message.
            try {
                sb.append(o.toString());
                return;
            } catch (Throwable th) {
                ErrorLog.logException("SLF4J: Failed toString() invocation on an object of type [" + o.getClass().getName() + ']', th);
                sb.append("[FAILED toString()]");
                return;
            }
        } else if (o instanceof boolean[]) {
            boolean[] zArr = (boolean[]) o;
            sb.append('[');
            int length = zArr.length;
            while (i < length) {
                sb.append(zArr[i]);
                if (i != length - 1) {
                    sb.append(", ");
                }
                i++;
            }
            sb.append(']');
        } else if (o instanceof byte[]) {
            byte[] bArr = (byte[]) o;
            sb.append('[');
            int length2 = bArr.length;
            while (i < length2) {
                // The int cast prints the byte as a number, so (byte) 65 prints "65" rather than
                // 'A'.
                sb.append((int) bArr[i]);
                if (i != length2 - 1) {
                    sb.append(", ");
                }
                i++;
            }
            sb.append(']');
        } else if (o instanceof char[]) {
            char[] cArr = (char[]) o;
            sb.append('[');
            int length3 = cArr.length;
            while (i < length3) {
                // Without a cast, chars are appended as characters, not code points.
                sb.append(cArr[i]);
                if (i != length3 - 1) {
                    sb.append(", ");
                }
                i++;
            }
            sb.append(']');
        } else if (o instanceof short[]) {
            short[] sArr = (short[]) o;
            sb.append('[');
            int length4 = sArr.length;
            while (i < length4) {
                // The int cast keeps the output numeric, the same as for byte.
                sb.append((int) sArr[i]);
                if (i != length4 - 1) {
                    sb.append(", ");
                }
                i++;
            }
            sb.append(']');
        } else if (o instanceof int[]) {
            int[] iArr = (int[]) o;
            sb.append('[');
            int length5 = iArr.length;
            while (i < length5) {
                sb.append(iArr[i]);
                if (i != length5 - 1) {
                    sb.append(", ");
                }
                i++;
            }
            sb.append(']');
        } else if (o instanceof long[]) {
            long[] jArr = (long[]) o;
            sb.append('[');
            int length6 = jArr.length;
            while (i < length6) {
                sb.append(jArr[i]);
                if (i != length6 - 1) {
                    sb.append(", ");
                }
                i++;
            }
            sb.append(']');
        } else if (o instanceof float[]) {
            float[] fArr = (float[]) o;
            sb.append('[');
            int length7 = fArr.length;
            while (i < length7) {
                sb.append(fArr[i]);
                if (i != length7 - 1) {
                    sb.append(", ");
                }
                i++;
            }
            sb.append(']');
        } else if (o instanceof double[]) {
            double[] dArr = (double[]) o;
            sb.append('[');
            int length8 = dArr.length;
            while (i < length8) {
                sb.append(dArr[i]);
                if (i != length8 - 1) {
                    sb.append(", ");
                }
                i++;
            }
            sb.append(']');
        } else {
            // Any other array type is an Object[] here, since every primitive array type is
            // handled above.
            Object[] objArr = (Object[]) o;
            sb.append('[');
            // Arrays already on the current path are printed as "..." to stop self-references.
            if (!seen.containsKey(objArr)) {
                // Arrays use identity equals and hashCode, so the map tracks array instances, not
                // their contents.
                seen.put(objArr, null);
                int length9 = objArr.length;
                while (i < length9) {
                    appendValue(sb, objArr[i], seen);
                    if (i != length9 - 1) {
                        sb.append(", ");
                    }
                    i++;
                }
                // Removing the array after its elements are printed means an array shared by
                // siblings prints in full both times. Only a true cycle prints "...".
                seen.remove(objArr);
            } else {
                sb.append("...");
            }
            sb.append(']');
        }
    }
}
