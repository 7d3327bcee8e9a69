/*
 * Three callbacks: onInsert receives a key, onExpire and onEvict a value.
 */
package app.cache4;

public interface LogUtil {
    void onInsert(Object key);

    void onExpire(Object value);

    void onEvict(Object value);
}
