/*
 * Decrypts encrypted images inside the Fresco pipeline and normalises its cache keys. A caller
 * passes the object from getFenrofenEncryptedImageContext as a request's caller context.
 * MyNetFetcher.fetch spots it and wraps the Fresco callback, so the body is read whole by toArray,
 * decrypted in place by FenrofenMediaUtil.decodePic with the key that verified against the URL,
 * and handed on as a byte stream. Requests without that context are fetched unchanged.
 * MyCacheKeyFactory cuts the query off http URLs that begin their query with Expires or
 * X-Amz-Security-Token.
 */
package com.dormelin.weeye.utils.fresco;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.memory.GenericByteArrayPool;
import com.facebook.imagepipeline.memory.NoOpPoolStatsTracker;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.PoolParams;
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.dormelin.utils.FenrofenMediaUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Set;

public class MyFresco {

    /**
     * Typed as Object so the result can go straight into Fresco's caller-context parameter; fetch
     * recognises it only through its instanceof test.
     */
    public Object getFenrofenEncryptedImageContext(@Nullable Set<String> decKeySet){
        return new FenrofenEncryptedImage(decKeySet);
    }

    public static class MyNetFetcher extends HttpUrlConnectionNetworkFetcher {

        /**
         * Used only by toArray for buffers without a heap array and at most 16 MB; its limits come
         * from get(), called during field initialisation.
         */
        private GenericByteArrayPool genericByteArrayPool = new GenericByteArrayPool(NoOpMemoryTrimmableRegistry.getInstance(), get(), NoOpPoolStatsTracker.getInstance());

        @Override
        public void fetch(HttpUrlConnectionNetworkFetchState fetchState, Callback callback) {
            Object callerContext = fetchState.getContext().getCallerContext();
            // Any other caller context, null included, leaves the callback untouched.
            if (callerContext instanceof FenrofenEncryptedImage){
                FenrofenEncryptedImage encryptedImage = (FenrofenEncryptedImage) callerContext;
                callback = createFenrofenNewEncryptedNetPic(callback,fetchState.getUri(),encryptedImage);
            }
            super.fetch(fetchState, callback);
        }


        /**
         * Picks the key once, before the download starts. The loop does not stop at a match, so if
         * several keys verify, the last one in set iteration order is used.
         */
        private Callback createFenrofenNewEncryptedNetPic(Callback callback, Uri url, FenrofenEncryptedImage encryptedImage){
            String checkStr = null;
            String urlStr = url.toString();
            if (!TextUtils.isEmpty(urlStr)&&urlStr.contains(".jpg")){
                int end = urlStr.indexOf(".jpg")+4;
                checkStr = urlStr.substring(0,end);
            }
            String realKey = null;
            Set<String> decKeySet = encryptedImage.decKeySet;
            if (!decKeySet.isEmpty()&&!TextUtils.isEmpty(checkStr)){
                for(String key : decKeySet){
                    // 检验，如果是正确的key，传入虚假数据返回结果是0
                    int code = FenrofenMediaUtil.decodePic(checkStr, key, null);
                    if (code==0){
                        realKey = key;
                    }
                }
            }
            final String finalRealKey = realKey;
            final String finalCheckStr = checkStr;
            return new Callback() {
                @Override
                public void onResponse(InputStream inputStream, int len) throws IOException {
                    // Failures from reading and decoding are collected in e and reported once
                    // after the try, not from inside it.
                    Exception e = null;
                    boolean hasDec = false;
                    // decodePic decodes byte_data in place. byte_data is not released here: toArray
                    // gives its own pool array back before returning.
                    try {
                        // The body is buffered whole because decodePic needs the complete array;
                        // len only presizes the buffer when positive.
                        byte[] byte_data = toArray(inputStream,genericByteArrayPool,len);
                        if (byte_data==null||byte_data.length==0){
                            e = new Exception("response data length 0!");
                        }else {
                            // Without a verified key the bytes go on as read; the original stream
                            // is already consumed, so it must be replaced for the delegate to see
                            // the data.
                            if (!TextUtils.isEmpty(finalRealKey)){
                                int code = FenrofenMediaUtil.decodePic(finalCheckStr, finalRealKey, byte_data);
                                if (code!=0){
                                    e = new Exception("fenrofen decode data error!");
                                }else {
                                    inputStream = new ByteArrayInputStream(byte_data);
                                    // len is reset to the array length rather than the value the
                                    // response reported.
                                    len = byte_data.length;
                                    hasDec = true;
                                }
                            }else {
                                inputStream = new ByteArrayInputStream(byte_data);
                                len = byte_data.length;
                            }
                        }

                    } catch (IOException ex) {
                        e = ex;
                    }
                    if (e != null){
                        Log.e("eeeeeeeeeee", "onResponse: error======"+e.getMessage());
                        callback.onFailure(e);
                    }else {
                        // The replacement stream is closed in finally after the delegate returns,
                        // even if the delegate throws.
                        if (hasDec){
                            Log.e("eeeeeeeeeee", "onResponse: [dec] oooook!");
                            try {
                                callback.onResponse(inputStream,len);
                            }finally {
                                if (inputStream!=null){
                                    inputStream.close();
                                }
                            }
                        }else {
                            Log.e("eeeeeeeeeee", "onResponse: [dec] do nothing. no matched key!");
                            callback.onResponse(inputStream,len);
                        }
                    }
                }

                // Download failures and cancellations are logged and forwarded unchanged.
                @Override
                public void onFailure(Throwable throwable) {
                    Log.e("eeeeeeeeeee", "onFailure: "+throwable.getMessage());
                    callback.onFailure(throwable);
                }

                @Override
                public void onCancellation() {
                    Log.e("eeeeeeeeeee", "onCancellation: ");
                    callback.onCancellation();
                }
            };
        }



        private static final int READ_SIZE = 16 * 1024;
        /**
         * 16 MB is both the only bucket size of genericByteArrayPool and the size above which
         * toArray allocates a fresh array instead.
         */
        private static final int DEFAULT_IO_BUFFER_SIZE = 16 * ByteConstants.MB;
        private static final int MAX_SIZE_SOFT_CAP = DEFAULT_IO_BUFFER_SIZE;
        private static final int MAX_SIZE_HARD_CAP = DEFAULT_IO_BUFFER_SIZE + 2 * ByteConstants.MB;
        private static final int DEFAULT_BUCKET_SIZE = 3;

        /**
         * Pool limits for genericByteArrayPool: 16 MB soft cap, 18 MB hard cap, and one bucket of
         * 16 MB arrays keeping up to 3 free.
         */
        private static PoolParams get() {
            SparseIntArray bucketSizes = new SparseIntArray();
            bucketSizes.put(DEFAULT_IO_BUFFER_SIZE, DEFAULT_BUCKET_SIZE);
            return new PoolParams(MAX_SIZE_SOFT_CAP, MAX_SIZE_HARD_CAP, bucketSizes);
        }

        /**
         * Reads the whole stream into a byte array. The array may be the buffer's own backing
         * array or a fresh array; a pool array is only used while reading and is returned here.
         */
        private byte[] toArray(InputStream inputStream, GenericByteArrayPool genericByteArrayPool, int byteCount) throws IOException {
            // Uses the pool factory of the running Fresco pipeline, so Fresco must be initialised
            // before any fetch reaches here.
            PoolFactory poolFactory = Fresco.getImagePipeline().getConfig().getPoolFactory();
            PooledByteBufferFactory pooledByteBufferFactory = poolFactory.getPooledByteBufferFactory();
            PooledByteBufferOutputStream byteBufferOutputStream;
            // A positive byteCount presizes the pooled output stream; zero or a negative count
            // falls back to the factory's default size.
            if (byteCount > 0) {
                byteBufferOutputStream = pooledByteBufferFactory.newOutputStream(byteCount);
            } else {
                byteBufferOutputStream = pooledByteBufferFactory.newOutputStream();
            }
            byte[] bytes;
            ByteArrayPool byteArrayPool = poolFactory.getSmallByteArrayPool();
            byte[] byteBuf = byteArrayPool.get(READ_SIZE);
            try {
                int n;
                // Reads until read returns -1; a zero-length read is skipped rather than written.
                while ((n = inputStream.read(byteBuf)) >= 0) {
                    if (n > 0){
                        byteBufferOutputStream.write(byteBuf, 0, n);
                    }
                }
                CloseableReference<PooledByteBuffer> ref = CloseableReference.of(byteBufferOutputStream.toByteBuffer());
                try {
                    PooledByteBuffer pooledByteBuffer = ref.get();
                    final ByteBuffer buffer = pooledByteBuffer.getByteBuffer();
                    if (buffer != null && buffer.hasArray()) {
                        bytes = buffer.array();
                    } else {
                        int size = pooledByteBuffer.size();
                        // Bodies over 16 MB get a fresh array of exact size, since the generic
                        // pool's only bucket is 16 MB.
                        if (size > DEFAULT_IO_BUFFER_SIZE) {
                            bytes = new byte[size];
                            pooledByteBuffer.read(0, bytes, 0, size);
                        } else {
                            // Up to 16 MB the data goes through a pooled array and is copied out
                            // to exactly size bytes in case that array is longer; the pooled array
                            // returns to the pool in finally.
                            byte[] pooled = genericByteArrayPool.get(size);
                            try {
                                pooledByteBuffer.read(0, pooled, 0, size);
                                bytes = Arrays.copyOf(pooled, size);
                            } finally {
                                genericByteArrayPool.release(pooled);
                            }
                        }
                    }
                } finally {
                    CloseableReference.closeSafely(ref);
                }
            } finally {
                // byteBuf is returned to the pool whether or not an exception is thrown.
                byteArrayPool.release(byteBuf);
                byteBufferOutputStream.close();
            }
            return bytes;
        }
    }

    /**
     * Maps request URIs to the URI used for cache keys, so URLs that differ only in those queries
     * share one cache entry.
     */
    public static class MyCacheKeyFactory extends DefaultCacheKeyFactory {
        @Override
        protected Uri getCacheKeySourceUri(Uri sourceUri) {
            if (sourceUri != null) {
                String url = sourceUri.toString();
                // Only strings starting with "http" are touched; null, empty and other URIs pass
                // through as given.
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    // Matches only when the query begins with Expires= or X-Amz-Security-Token;
                    // the same names later in the query leave the URI unchanged.
                    if (url.contains("?Expires=")) {
                        sourceUri = Uri.parse(url.split("\\?")[0]);
                    } else if (url.contains("?X-Amz-Security-Token")) {
                        sourceUri = Uri.parse(url.split("\\?")[0]);
                    }
                }
            }
            return sourceUri;
        }
    }

}
