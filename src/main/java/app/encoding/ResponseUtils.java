/*
 * Helpers for Volley networking. One turns a request's cache entry into a 304 response, and the
 * other reads a whole InputStream into a byte array using a ByteArrayPool. Neither keeps state
 * between calls.
 */
package app.encoding;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.PoolingByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Builds a 304 response for a request, carrying the request's elapsed time. With no cache entry
 * the body is null and only the given headers are kept. Otherwise the body is the cached data and
 * the headers are merged.
 */
public abstract class ResponseUtils {
    public static NetworkResponse createNotModifiedResponse(Request request, long requestDuration, List headers) {
        Cache.Entry entry = request.getCacheEntry();
        if (entry == null) {
            return new NetworkResponse(304, null, true, requestDuration, headers);
        }
        // Names are compared ignoring case, so a fresh "etag" header hides a cached "ETag".
        TreeSet treeSet = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        if (!headers.isEmpty()) {
            Iterator it = headers.iterator();
            while (it.hasNext()) {
                treeSet.add(((Header) it.next()).getName());
            }
        }
        // cached headers are only added when the response did not supply them
        ArrayList arrayList = new ArrayList(headers);
        // The full header list, which can hold repeated names, is preferred. The name-to-value map
        // is read only when that list is null, so a non-null empty list adds nothing.
        List list = entry.allResponseHeaders;
        if (list != null) {
            if (!list.isEmpty()) {
                for (Header header : (List<Header>) entry.allResponseHeaders) {
                    if (!treeSet.contains(header.getName())) {
                        arrayList.add(header);
                    }
                }
            }
        } else if (!entry.responseHeaders.isEmpty()) {
            for (Map.Entry<String, String> headerEntry : entry.responseHeaders.entrySet()) {
                if (!treeSet.contains(headerEntry.getKey())) {
                    arrayList.add(new Header((String) headerEntry.getKey(), (String) headerEntry.getValue()));
                }
            }
        }
        return new NetworkResponse(304, entry.data, true, requestDuration, arrayList);
    }

    /**
     * i is the output stream's initial capacity, a size hint rather than a limit. The input is
     * copied in chunks of up to the pooled buffer's size until read returns -1.
     */
    public static byte[] readInputStream(InputStream inputStream, int i, ByteArrayPool arrayPool) throws IOException {
        PoolingByteArrayOutputStream byteArrayPoolingOutputStream = new PoolingByteArrayOutputStream(arrayPool, i);
        byte[] buffer = null;
        try {
            buffer = arrayPool.getBuf(1024);
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    byteArrayPoolingOutputStream.write(buffer, 0, read);
                } else {
                    // The array is built before the finally block closes both streams and returns
                    // the buffer to the pool.
                    return byteArrayPoolingOutputStream.toByteArray();
                }
            }
        } finally {
            // A failure to close the input is only logged, so it never replaces the result or an
            // exception thrown by read.
            try {
                inputStream.close();
            } catch (IOException e) {
                VolleyLog.v("Error occurred when closing InputStream");
            }
            arrayPool.returnBuf(buffer);
            byteArrayPoolingOutputStream.close();
        }
    }
}
