/*
 * Customizes Fresco loading. A cache key factory strips signature queries and type suffixes from
 * links, and a network fetcher picks a path from the request's caller context. A
 * FenrofenHuntingThumbnail context makes the fetcher read thumbnail bytes from the device on a
 * three-thread pool instead of the network. A FenrofenEncryptedImage context wraps the HTTP
 * callback so downloaded bytes are decrypted with a matching key before Fresco gets them. Any
 * other context gets the plain HTTP fetch. The encrypted path buffers each whole response, using
 * pools of large byte arrays.
 */
package com.fenrofen.base.util.fresco;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.memory.GenericByteArrayPool;
import com.facebook.imagepipeline.memory.NoOpPoolStatsTracker;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.PoolParams;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.fenrofen.sdk.PrtpDeviceController;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.utils.FenrofenMediaUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MyFresco {

    /**
     * The return type is Object so the result can be passed as a request's caller context; fetch
     * recognizes it only by its class.
     */
    public static Object getFenrofenHuntingThumbnailContext(PrtpDeviceController deviceController) {
        return new FenrofenHuntingThumbnail(deviceController);
    }

    public static Object getFenrofenEncryptedImageContext(Set<String> decKeys) {
        return new FenrofenEncryptedImage(decKeys);
    }

    //url 带 Expires 等签名信息时，缓存 key 只取签名之前的链接
    public static class MyCacheKeyFactory extends DefaultCacheKeyFactory {

        @Override
        protected Uri getCacheKeySourceUri(Uri sourceUri) {
            if (sourceUri != null) {
                String url = sourceUri.toString();
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("http")) {
                        if (url.contains("?Expires=")) {
                            String[] urls = url.split("\\?");
                            sourceUri = Uri.parse(urls[0]);
                        } else if (url.contains("?X-Amz-Security-Token")) {
                            String[] urls = url.split("\\?");
                            sourceUri = Uri.parse(urls[0]);
                        }
                    }
                    if (url.startsWith("https://prtp/")) {
                        int index = url.lastIndexOf('-');
                        sourceUri = Uri.parse(url.substring(0, index));
                    }
                }
            }
            return sourceUri;
        }
    }

    public static class MyNetFetcher extends HttpUrlConnectionNetworkFetcher {

        /**
         * Three threads, the same constant as the pool's bucket count, so at most three device
         * thumbnail reads run at once; using the constant declared below works because it is a
         * compile-time constant.
         */
        private final ExecutorService mExecutorService = Executors.newFixedThreadPool(DEFAULT_BUCKET_SIZE);

        /* 在内存中维护的最大 byte[] 的数量，大概 50M 左右 */
        private static final int DEFAULT_BUCKET_SIZE = 3;
        /* byte[] 池的软上限 */
        private static final int MAX_SIZE_SOFT_CAP = 16 * 1024 * 1024;
        /* byte[] 池的硬上限 */
        private static final int MAX_SIZE_HARD_CAP = 18 * 1024 * 1024;
        /* 读取网络输入流的每次读取大小 */
        private static final int READ_SIZE = 16 * 1024;//16k
        private static final int DEFAULT_IO_BUFFER_SIZE = 16*1024*1024;

        /**
         * Pool of large arrays that toArray copies through when the output buffer has no backing
         * array; its limits come from get().
         */
        private GenericByteArrayPool genericByteArrayPool = new GenericByteArrayPool(
                NoOpMemoryTrimmableRegistry.getInstance(), get(), NoOpPoolStatsTracker.getInstance());



        @Override
        public void fetch(final HttpUrlConnectionNetworkFetchState fetchState, final Callback callback) {
            // The caller context is the object the request was tagged with, normally one from the
            // factory methods above, and only its class decides the path.
            Object callerContext = fetchState.getContext().getCallerContext();
            if (callerContext instanceof FenrofenHuntingThumbnail) {
                fetchHuntingThumbnail((FenrofenHuntingThumbnail) callerContext, fetchState, callback);
            } else if (callerContext instanceof FenrofenEncryptedImage) {
                FenrofenEncryptedImage encryptedImage = (FenrofenEncryptedImage) callerContext;
                // The decryption key is chosen here, before the download starts, and super.fetch
                // then delivers the HTTP stream to the wrapping callback.
                Callback newCallback = createFenrofenNewEncryptedNetPic(callback, fetchState.getUri(), encryptedImage);
                super.fetch(fetchState, newCallback);
            } else {
                super.fetch(fetchState, callback);
            }
        }

        private void fetchHuntingThumbnail(final FenrofenHuntingThumbnail callerContext,
                                           final HttpUrlConnectionNetworkFetchState fetchState,
                                           final Callback callback) {
            // 在固定数量的线程池中获取缩略图
            Future<?> future = mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    // A missing controller fails the request before the URI is parsed.
                    PrtpDeviceController deviceController = callerContext.deviceController;
                    if (deviceController == null) {
                        callback.onFailure(new Throwable("PrtpDeviceController is null"));
                        return;
                    }
                    //根据uri进行获取缩略图 uri -- 格式： https://prtp/文件名-类型
                    InputStream stream = null;
                    try {
                        Uri uri = fetchState.getUri();
                        Logger.i("FenrofenHuntingThumbnail", "Uri=" + fetchState.getUri().toString());
                        String uriStr = uri.toString();
                        String url = uriStr.substring(9 + 4);
                        int lastIndex = url.lastIndexOf('-');
                        // A suffix that is not a number throws NumberFormatException. That
                        // exception is caught below and reported through the callback.
                        int fileType = Integer.parseInt(url.substring(lastIndex + 1, url.length()));
                        String key = url.substring(0,lastIndex);
                        Logger.i("FenrofenHuntingThumbnail", "run: " + key + "__" + fileType);
                        byte[] bytes = deviceController.getThumbnailSync(0,
                                key, fileType, 1);
                        if (bytes == null) {
                            callback.onFailure(new Throwable("image is null"));
                            return;
                        }
                        stream = new ByteArrayInputStream(bytes);
                        // -1 marks the length as unknown to the callback; the stream is closed in
                        // finally after onResponse returns.
                        callback.onResponse(stream, -1);
                    } catch (Exception e) {
                        callback.onFailure(e);
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException ignored) {}
                        }
                    }
                }
            });

            // 指定如果有 fetchState 被取消的话做的事情，这里当取消任务并成功了话就回调 callback 的取消方法
            fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
                @Override
                public void onCancellationRequested() {
                    // cancel(true) interrupts a running task but returns false once the task has
                    // completed, so a finished fetch reports no cancellation.
                    if (future.cancel(true)) {
                        callback.onCancellation();
                    }
                }
            });
        }

        /**
         * create fenrofen callback. used for decrypt.
         *
         **/
        private Callback createFenrofenNewEncryptedNetPic(final Callback callback,
                                                       final Uri uri, final FenrofenEncryptedImage encryptedImage) {
            String checkStr = uri.toString();
            if (TextUtils.isEmpty(checkStr) || !checkStr.contains(".jpg")) {
                checkStr = null;
            } else {
                checkStr = checkStr.substring(0, checkStr.indexOf(".jpg") + 4);
            }
            String realKey = null;
            if (!encryptedImage.decKeySet.isEmpty() && checkStr != null) {
                // Each key is tried against the trimmed URI with no buffer. A key whose call
                // returns 0 is kept; if several do, the last in the set's unspecified iteration
                // order wins.
                for (String decKey : encryptedImage.decKeySet) {
                    int result = FenrofenMediaUtil.decodePic(checkStr, decKey, null);
                    if (result == 0) {
                        realKey = decKey;
                    }
                }
            }
            final String finalRealKey = realKey;
            final String finalCheckStr = checkStr;
            return new Callback() {
                @Override
                public void onResponse(InputStream stream, int responseLength) throws IOException {
                    boolean isDecSuccess = false;
                    // len starts as the server's length, which may be -1, and is replaced by the
                    // buffer length whenever a new stream is built over the bytes.
                    int len = responseLength;
                    byte[] bytesBuffer = null;
                    Exception exception = null;
                    try {
                        // The whole response is read into memory before anything is passed on,
                        // since decodePic works on one complete buffer.
                        bytesBuffer = toArray(stream, genericByteArrayPool, responseLength);
                        if (bytesBuffer == null || bytesBuffer.length == 0) {
                            exception = new Exception("response data length 0!");
                        } else {
                            // When no key matched, the bytes read are passed on undecoded.
                            if (!TextUtils.isEmpty(finalRealKey)) {
                                // A result of 0 means decryption succeeded, with the buffer
                                // decoded in place.
                                int result = FenrofenMediaUtil.decodePic(finalCheckStr, finalRealKey, bytesBuffer);
                                if (result == 0) {
                                    // toArray has already given its pool array back, so the
                                    // buffer is not released here.
                                    stream = new ByteArrayInputStream(bytesBuffer);
                                    len = bytesBuffer.length;
                                    isDecSuccess = true;
                                } else {
                                    exception = new Exception("fenrofen decode data error!");
                                }
                            } else {
                                stream = new ByteArrayInputStream(bytesBuffer);
                                len = bytesBuffer.length;
                            }
                        }
                    } catch (IOException error){
                        // Only IOException is caught here; any other exception from reading or
                        // decoding leaves onResponse and reaches its caller.
                        exception = error;
                    }

                    if (exception == null) {
                        if (isDecSuccess) {
                            Logger.i("fresco", "enc. onResponse: [dec] oooook!");
                            try {
                                // The decrypted stream is closed once the wrapped callback
                                // returns, even if the callback throws.
                                callback.onResponse(stream, len);
                            } finally {
                                if (stream != null) {
                                    stream.close();
                                }
                            }
                        } else {
                            Logger.w("fresco", "onResponse: [dec] do nothing. no matched key!");
                            // The original stream was read to its end by toArray, so the wrapped
                            // callback receives the bytes read.
                            callback.onResponse(stream, len);
                        }
                    } else {
                        Logger.e("fresco", "onResponse: error======" + exception.getMessage());
                        callback.onFailure(exception);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // Failures and cancellations are only logged and forwarded unchanged.
                    Logger.e("fresco", "enc. onFailure: " + throwable.getMessage());
                    callback.onFailure(throwable);
                }

                @Override
                public void onCancellation() {
                    Logger.i("fresco", "enc. onCancellation: ");
                    callback.onCancellation();
                }
            };
        }

        /**
         * One bucket of 16 MiB arrays holding up to DEFAULT_BUCKET_SIZE of them; the soft cap
         * equals that bucket size, and the hard cap allows 2 MiB more.
         */
        private static PoolParams get() {
            // 配置 byte[] 个数与大小映射的数组
            SparseIntArray bucketSizes = new SparseIntArray();

            // 会在内存中常驻 3 个 16M 的 byte[]
            bucketSizes.put(MAX_SIZE_SOFT_CAP, DEFAULT_BUCKET_SIZE);

            return new PoolParams(MAX_SIZE_SOFT_CAP, MAX_SIZE_HARD_CAP, bucketSizes);
        }

        /**
         * Copies a whole stream into a byte array. It reads 16 KiB chunks into a Fresco pooled
         * output stream, sized by responseLength when that is positive. The data is then taken out
         * of the resulting buffer in one of three ways. The chunk array and the output stream go
         * back to their owners in finally, also when reading fails.
         */
        private byte[] toArray(InputStream is, GenericByteArrayPool pool, int responseLength) throws IOException {
            PoolFactory poolFactory = Fresco.getImagePipeline().getConfig().getPoolFactory();
            byte[] ret;
            PooledByteBufferOutputStream os;
            PooledByteBufferFactory pooledByteBufferFactory = poolFactory.getPooledByteBufferFactory();
            if (responseLength > 0) {
                os = pooledByteBufferFactory.newOutputStream(responseLength);
            } else {
                os = pooledByteBufferFactory.newOutputStream();
            }
            ByteArrayPool byteArrayPool = poolFactory.getSmallByteArrayPool();
            byte[] ioArray = byteArrayPool.get(READ_SIZE);
            try {
                int n;
                while ((n = is.read(ioArray)) >= 0) {
                    if (n > 0) {
                        os.write(ioArray, 0, n);
                    }
                }
                // 生成 ret 结果，尽量使用 pool 池的 byte[]
                CloseableReference<PooledByteBuffer> ref = CloseableReference.of(os.toByteBuffer());
                try {
                    PooledByteBuffer buf = ref.get();
                    ByteBuffer byteBuffer = buf.getByteBuffer();
                    // A buffer backed by a heap array hands that array back directly, with no
                    // copy.
                    if (byteBuffer != null && byteBuffer.hasArray()) {
                        ret = byteBuffer.array();
                    } else {
                        int size = buf.size();
                        // Data larger than the 16 MiB soft cap gets a fresh array of exact size
                        // instead of a pool array.
                        if (size > MAX_SIZE_SOFT_CAP) {
                            ret = new byte[size];
                            buf.read(0, ret, 0, size);
                        } else {
                            // A pool array can be longer than the data, so the data is copied
                            // out of it and the array goes back to the pool.
                            byte[] pooled = pool.get(size);
                            try {
                                buf.read(0, pooled, 0, size);
                                ret = Arrays.copyOf(pooled, size);
                            } finally {
                                pool.release(pooled);
                            }
                        }
                    }
                } finally {
                    // Closing the reference releases the pooled buffer once ret has been set.
                    CloseableReference.closeSafely(ref);
                }
            } finally {
                byteArrayPool.release(ioArray);
                os.close();
            }
            return ret;
        }
    }
}
