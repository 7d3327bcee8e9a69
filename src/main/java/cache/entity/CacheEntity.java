/*
 * Serializable record of one cached response: its key, headers, data and local expiry time.
 */
package cache.entity;

import java.io.Serializable;

import app.http.HttpHeaders;

public final class CacheEntity implements Serializable {
    /**
     * Fixed, so stored instances keep deserializing after compatible class changes.
     */
    private static final long serialVersionUID = -4337711009801627866L;
    /**
     * ID
     */
    public long id;
    /**
     * key
     */
    public String key;
    public boolean persistent;
    /**
     * 头信息
     */
    public HttpHeaders responseHeaders;
    /**
     * 缓存的数据
     */
    public Object data;
    /**
     * 本地的过期时间
     */
    public long localExpire;
    @Override
    public String toString() {
        // The persistent flag is left out of this text.
        return "CacheEntity{" +
                "id=" + id +
                ", key='" + key + '\'' +
                ", responseHeaders=" + responseHeaders +
                ", data=" + data +
                ", localExpire=" + localExpire +
                '}';
    }
}
