package app.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 深度比较工具类。
 * 提供类似Objects.deepEquals()的功能，支持数组和集合的深度比较。
 * 考虑float和double对负零和NaN的特殊处理。
 */
public abstract class DeepEquals {

    /**
     * 深度比较两个对象是否相等。
     * 支持基本类型、数组、集合、Map等复杂结构的比较。
     * 
     * @param a 第一个对象。
     * @param b 第二个对象。
     * @return 如果两个对象深度相等返回true，否则返回false。
     */
    public static boolean deepEquals(final Object a, final Object b) {
        // Identity first also makes the same NaN-containing array equal to itself cheaply.
        if (a == b) return true;
        if (a == null || b == null) return false;
        
        // Mismatched array types, such as int[] against long[], fall through to equals and compare
        // unequal.
        if (a instanceof byte[] ba && b instanceof byte[] bb) return Arrays.equals(ba, bb);
        if (a instanceof int[] ia && b instanceof int[] ib) return Arrays.equals(ia, ib);
        if (a instanceof long[] la && b instanceof long[] lb) return Arrays.equals(la, lb);
        
        // Handled by hand because Arrays.equals treats 0.0 and -0.0 as different.
        if (a instanceof double[] da && b instanceof double[] db) {
            if (da.length != db.length) return false;
            for (int i = 0; i < da.length; i++) {
                if (!doubleEquals(da[i], db[i])) return false;
            }
            return true;
        }
        if (a instanceof float[] fa && b instanceof float[] fb) {
            if (fa.length != fb.length) return false;
            for (int i = 0; i < fa.length; i++) {
                if (!floatEquals(fa[i], fb[i])) return false;
            }
            return true;
        }
        // Recurses so nested arrays compare by content; an Object[] never equals a List.
        if (a instanceof Object[] ao && b instanceof Object[] bo) {
            if (ao.length != bo.length) return false;
            for (int i = 0; i < ao.length; i++) {
                if (!deepEquals(ao[i], bo[i])) return false;
            }
            return true;
        }
        if (a instanceof List<?> al && b instanceof List<?> bl) {
            if (al.size() != bl.size()) return false;
            Iterator<?> ai = al.iterator();
            Iterator<?> bi = bl.iterator();
            // Sizes already match, so both iterators end together.
            while (ai.hasNext() && bi.hasNext()) {
                if (!deepEquals(ai.next(), bi.next())) return false;
            }
            return true;
        }
        // Keys are matched by deepEquals through a linear scan, which is O(n²) but lets array keys
        // match by content.
        if (a instanceof Map<?,?> am && b instanceof Map<?,?> bm) {
            if (am.size() != bm.size()) return false;
            for (Map.Entry<?,?> ae : am.entrySet()) {
                Object key = ae.getKey();
                boolean found = false;
                // 只比较第一个键相等的条目的值
                for (Map.Entry<?,?> be : bm.entrySet()) {
                    if (deepEquals(key, be.getKey())) {
                        if (!deepEquals(ae.getValue(), be.getValue())) return false;
                        found = true;
                        break;
                    }
                }
                if (!found) return false;
            }
            return true;
        }
        // Double.equals treats 0.0 and -0.0 as unequal, so boxed values go through doubleEquals.
        if (a instanceof Double ad && b instanceof Double bd) return doubleEquals(ad, bd);
        if (a instanceof Float af && b instanceof Float bf) return floatEquals(af, bf);
        
        return a.equals(b);
    }
    
    /**
     * 计算对象的深度哈希码。
     * 递归计算数组、集合、Map等复杂结构的哈希码。
     * 
     * @param obj 要计算哈希码的对象。
     * @return 对象的深度哈希码。
     */
    public static int deepHashCode(final Object obj) {
        if (obj == null) return 0;
        if (obj instanceof byte[] ba) return Arrays.hashCode(ba);
        if (obj instanceof int[] ia) return Arrays.hashCode(ia);
        if (obj instanceof long[] la) return Arrays.hashCode(la);
        if (obj instanceof double[] da) {
            int hash = 1;
            for (double d : da) {
                // -0.0 == 0d is true, so negative zero hashes like 0.0, keeping the hash
                // consistent with deepEquals; doubleToLongBits gives all NaNs one value.
                long lb = Double.doubleToLongBits(d == 0d ? 0.0d : d); // 处理负零
                hash = 31 * hash + (int)(lb ^ (lb >>> 32));
            }
            return hash;
        }
        if (obj instanceof float[] fa) {
            int hash = 1;
            for (float f : fa) {
                hash = 31 * hash + Float.floatToIntBits(f == 0f ? 0f : f); // 处理负零
            }
            return hash;
        }
        if (obj instanceof Object[] oa) {
            int hash = 1;
            for (Object o : oa) hash = 31 * hash + deepHashCode(o);
            return hash;
        }
        if (obj instanceof List<?> list) {
            int hash = 1;
            for (Object o : list) hash = 31 * hash + deepHashCode(o);
            return hash;
        }
        if (obj instanceof Map<?,?> map) {
            int hash = 0;
            for (Map.Entry<?,?> e : map.entrySet()) {
                // Multiplication binds before ^, and the sum ignores iteration order, so equal
                // maps hash alike.
                hash += deepHashCode(e.getKey()) * 31 ^ deepHashCode(e.getValue());
            }
            return hash;
        }
        if (obj instanceof Double d) {
            long lb = Double.doubleToLongBits(d == 0d ? 0.0d : d); // 处理负零
            return (int)(lb ^ (lb >>> 32));
        }
        // Same zero normalization as deepEquals, so equal Floats hash alike.
        if (obj instanceof Float f) return Float.floatToIntBits(f == 0f ? 0f : f); // 处理负零
        return obj.hashCode();
    }
    
    /**
     * 比较两个double值是否相等。
     * 处理负零和NaN的特殊情况。
     * 
     * @param a 第一个double值。
     * @param b 第二个double值。
     * @return 如果两个值相等返回true，否则返回false。
     */
    public static boolean doubleEquals(final double a, final double b) {
        // 处理负零
        final double aa = a == 0d ? 0.0d : a;
        // NaN is never == to itself, hence the separate isNaN test below.
        final double bb = b == 0d ? 0.0d : b;
        // 处理NaN
        return aa == bb || (Double.isNaN(aa) && Double.isNaN(bb));
    }
    
    /**
     * 比较两个float值是否相等。
     * 处理负零和NaN的特殊情况。
     * 
     * @param a 第一个float值。
     * @param b 第二个float值。
     * @return 如果两个值相等返回true，否则返回false。
     */
    public static boolean floatEquals(final float a, final float b) {
        // 处理负零
        final float aa = a == 0f ? 0f : a;
        // NaN is never == to itself, hence the separate isNaN test below.
        final float bb = b == 0f ? 0f : b;
        // 处理NaN
        return aa == bb || (Float.isNaN(aa) && Float.isNaN(bb));
    }
}
