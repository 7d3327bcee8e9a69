/*
 * Runs one HTTP upload on the network thread and hands its outcome back on the worker thread. Each
 * constructor fixes taskType, and run uses it to pick a path. Type 0, built for a BatchUploader,
 * compresses the body with the uploader's configured compressor and reports through a LogRunnable
 * carrying the ResponseCallback. Type 1, built for a DisabledComponent, gzips the body itself and
 * reports through deliverResult. Both paths apply the same connection settings and headers, stream
 * the compressed body with a fixed length, and collect the response code, headers and body. Once
 * the try block is entered they report once, even after an I/O failure.
 */
package analytics.upload;

import androidx.fragment.app.oo0oOO0;

import com.google.android.gms.common.internal.Preconditions;

import common.FilterCondition;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public final class UploadTask implements Runnable {
   /**
    * Selects the run path: 0 goes to executeZip and any other value goes to ExecuteGzip. It is set
    * only by the constructors.
    */
   public final int taskType;
   /**
    * Owner of the task. executeZip casts it to BatchUploader, while ExecuteGzip and deliverResult
    * cast it to DisabledComponent, so its type must match taskType.
    */
   public final FilterCondition parent;
   public final URL url;
   public final byte[] body;
   /**
    * Holds a ResponseCallback for type 0 or a ProgressListener for type 1. Only executeZip reads
    * it back, and it casts it to ResponseCallback.
    */
   public final Object listener;
   public final String appId;
   /**
    * Extra request headers. Keys and values are cast to String when added, so other types throw
    * ClassCastException inside run; the finally block still reports in that case.
    */
   public final Map headers;
   
   /**
    * Builds a type-0 task. appId must be non-empty and url non-null, or the Preconditions checks
    * throw before the remaining fields are set. The map is stored as given, and BatchUploader
    * never passes null.
    */
   public UploadTask(BatchUploader uploader, String appId, URL url, byte[] payload,
                     Map map, ResponseCallback callback) {
      this.taskType = 0;
      Objects.requireNonNull(uploader);
      this.parent = uploader;
      Preconditions.checkNotEmpty(appId);
      Preconditions.checkNotNull(url);
      this.url = url;
      this.body = payload;
      this.listener = callback;
      this.appId = appId;
      this.headers = map;
   }

   /**
    * Builds a type-1 task. url is stored without a null check, so the caller must supply a
    * non-null url before run.
    */
   public UploadTask(DisabledComponent disabledComponent, String appInstanceId, URL url, byte[] payload, HashMap headers, ProgressListener listener) {
      this.taskType = 1;
      Objects.requireNonNull(disabledComponent);
      this.parent = disabledComponent;
      Preconditions.checkNotEmpty(appInstanceId);
      this.url = url;
      this.body = payload;
      this.listener = listener;
      this.appId = appInstanceId;
      this.headers = headers;
   }

   /**
    * Posts the result to oo0oOO0 on the worker thread, so the network thread does not handle it.
    * parent must be a DisabledComponent, which holds only for type-1 tasks; that component's core
    * supplies the scheduler.
    */
   public void deliverResult(int responseCode, IOException exception, byte[] responseContent, Map responseHeaders) {
      MeasurementCore core = (MeasurementCore) ((DisabledComponent) this.parent).component;
      TaskScheduler scheduler = core.sessionComponent;
      MeasurementCore.requireInitializedComponent(scheduler);
      scheduler.executeOnWorker(new oo0oOO0(this, responseCode, exception, responseContent, responseHeaders));
   }

   @Override
   public final void run() {
      // The constructors only ever set 0 or 1, so the default branch serves type 1.
      switch (this.taskType) {
         case 0:
            this.executeZip();
            break;
         default:
            this.ExecuteGzip();
            break;
      }
   }

    //在此用GZIP压缩数据后上传
    //gzip the request body here and upload it
    private void ExecuteGzip() {
        String appInstanceId = appId;
        FilterCondition parent = (DisabledComponent) this.parent;
        MeasurementCore appMeasurementSdk = (MeasurementCore)parent.component;
        MeasurementCore core = (MeasurementCore)parent.component;
       
        //确保该方法在工作线程上执行
        //Ensure method is being executed on the background worker thread.
        TaskScheduler scheduler = appMeasurementSdk.sessionComponent;
        MeasurementCore.requireInitializedComponent(scheduler);
        // This runs before the try block, so anything it throws skips the finally and no result is
        // delivered.
        scheduler.assertNetworkThread();

        //初始化状态码为0
        //Initialize response code to 0
        int responseCode = 0;

        //初始化为空
        //Initialize HttpURLConnection and response body to null
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        byte[] responseBody = null;
        // These slots keep their initial values on an early failure. For example, a URL that does
        // not give an HttpURLConnection throws before getResponseCode, so deliverResult receives
        // code 0, null body and null headers along with the IOException.
        IOException exception = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzipos = null;

        Map responseHeaders = null;

        try {
            URL url = this.url;

            //建立与URL的连接并获取其响应
            //Establish connection to URL and obtain its response
            URLConnection uc = url.openConnection();
            if (uc instanceof HttpURLConnection) {
                connection = (HttpURLConnection) uc;
                connection.setDefaultUseCaches(false);
                core.getClass();
                // Fixed limits are 60 s to connect and 61 s per read. Redirects are not followed,
                // so a 3xx status is reported as the response itself.
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(61000);
                connection.setInstanceFollowRedirects(false);
                connection.setDoInput(true);

                //将标题设置到连接中
                //Add headers to the connection
                Map map = this.headers;
                if (map != null) {
                    for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                        connection.addRequestProperty((String)entry.getKey(), (String)entry.getValue());
                    }
                }

                //包含POST以配置连接并将POST写入OutputStream
                //Include POST to the connection. Configure the connection and write POST to OutputStream
                byte[] body = this.body;
                if (body != null) {
                    try {
                        //将字节数组用GZIP压缩写入ByteArrayOutputStream
                        //gzip the byte array into a ByteArrayOutputStream
                        baos = new ByteArrayOutputStream();
                        gzipos = new GZIPOutputStream(baos);
                        gzipos.write(body);
                        // The GZIP stream must be closed before toByteArray so that its trailer is
                        // written. Closing a ByteArrayOutputStream has no effect.
                        gzipos.close();
                        baos.close();

                        //从ByteArrayOutputStream读取gzip数据
                        //Read the gzip data from ByteArrayOutputStream
                        body = baos.toByteArray();
                    } catch (IOException e) {
                        AppLogger prevLogger = core.logger;
                        MeasurementCore.requireInitializedComponent(prevLogger);
                        prevLogger.errorLogger.log(e, "Failed to gzip post request content");
                        // The exception is rethrown after logging, so the outer catch records it,
                        // no request is sent, and responseCode stays 0.
                        throw e;
                    }

                    //将POST数据写入到输出流中
                    //write POST data into output stream
                    AppLogger logger = core.logger;
                    MeasurementCore.requireInitializedComponent(logger);
                    ErrorLogger errorLogger = logger.verboseLogger;
                    int length = body.length;
                    errorLogger.log(length, "Uploading data. size");
                    connection.setDoOutput(true);
                    connection.addRequestProperty("Content-Encoding", "gzip");
                    // Fixed-length mode uses the compressed size. For example, a 1,000-byte body
                    // that gzips to 300 bytes is sent with a length of 300, and exactly that many
                    // bytes must be written.
                    connection.setFixedLengthStreamingMode(length);
                    connection.connect();
                    outputStream = connection.getOutputStream();
                    outputStream.write(body);
                    outputStream.close();
                    // Nulling after a successful close tells the outer finally that nothing is
                    // left to close. It stays non-null only if write or close threw.
                    outputStream = null;
                }
                // With no body, connect is never called explicitly. getResponseCode opens the
                // connection and sends a GET, which is HttpURLConnection's default method.
                responseCode = connection.getResponseCode();

                //读取响应数据并将其转换为byte[]
                //read the response data and convert it to a byte
                InputStream inputStream = null;
                try {
                    ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                    responseHeaders = connection.getHeaderFields();
                    // For an error status such as 500, getInputStream throws. The code and the
                    // headers read just above are kept, exception is set and responseBody stays
                    // null.
                    inputStream = connection.getInputStream();
                    byte[] buffer = new byte[1024];
                    int bytesRead = 0;
                    while (true) {
                        // The loop ends when read returns -1 at the end of the stream.
                        if (!((bytesRead = inputStream.read(buffer)) > 0)) break;
                        byteArrayOutputStream2.write(buffer, 0, bytesRead);
                    }
                    responseBody = byteArrayOutputStream2.toByteArray();
                } catch (IOException e) {
                    exception = e;
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            // A close failure discards the body already read and reports the close
                            // exception, even if reading succeeded.
                            exception = e;
                            responseBody = null;
                        }
                    }
                }
            } else {
                throw new IOException("Failed to obtain HTTP connection");
            }
        } catch (IOException e) {
            exception = e;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    AppLogger prevLogger2 = core.logger;
                    MeasurementCore.requireInitializedComponent(prevLogger2);
                    prevLogger2.errorLogger.logWithDetail(AppLogger.wrapLogString(appInstanceId), "Error closing HTTP compressed POST connection output stream. appId", e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }

            //将上传结果连同信息一起传送到监听器
            //Dispatch upload results along with information to the callback
            deliverResult(responseCode, exception, responseBody, responseHeaders);
        }
    }

    /**
     * Handles type-0 tasks. It sends the same request as ExecuteGzip, except that the uploader's
     * configured compressor produces the body and the result goes to the ResponseCallback through
     * LogRunnable.
     */
    private void executeZip() {
        String appId = this.appId;
        BatchUploader uploader = (BatchUploader) parent;
        MeasurementCore core = (MeasurementCore) uploader.component;
        MeasurementCore appMeasurementSdk = (MeasurementCore)uploader.component;
        TaskScheduler scheduler = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(scheduler);
        scheduler.assertNetworkThread();
        OutputStream outputStream = null;
        HttpURLConnection connection = null;
        int responseCode = 0;
        Map responseHeaders = null;
        byte[] responseBody = null;
        IOException exception = null;

        try {
            URL url = this.url;
            URLConnection uc = url.openConnection();
            if (uc instanceof HttpURLConnection) {
                connection = (HttpURLConnection) uc;
                connection.setDefaultUseCaches(false);
                appMeasurementSdk.getClass();
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(61000);
                connection.setInstanceFollowRedirects(false);
                connection.setDoInput(true);

                // 将标头填充到连接中
                // Add each of the headers into the connection
                Map map = this.headers;
                if (map != null) {
                    for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                        connection.addRequestProperty((String)entry.getKey(), (String)entry.getValue());
                    }
                }

                // 包括POST在内的配置连接并将POST写入输出流
                // Configure the connection and write POST body to output stream
                byte[] body = this.body;
                if (body != null) {

                    // 压缩
                    // compress
                    Compressor compressor = uploader.config.compressor;
                    Environment2.validate(compressor);
                    // The Content-Encoding set below is gzip whatever this compressor returns. The
                    // fixed length uses the size of the bytes it returns.
                    body = compressor.compress(body);

                    //将数据写入连接输出流
                    // Write data to OutputStream
                    AppLogger logger = appMeasurementSdk.logger;
                    MeasurementCore.requireInitializedComponent(logger);
                    ErrorLogger verboseLogger = logger.verboseLogger;
                    verboseLogger.log(body.length, "Uploading data. size");
                    connection.setDoOutput(true);
                    connection.addRequestProperty("Content-Encoding", "gzip");
                    connection.setFixedLengthStreamingMode(body.length);
                    connection.connect();
                    outputStream = connection.getOutputStream();
                    outputStream.write(body);
                    outputStream.close();
                    outputStream = null;
                }
                responseCode = connection.getResponseCode();
                // Headers are read before the body here, so they are kept even when getInputStream
                // throws for an error status.
                responseHeaders = connection.getHeaderFields();


                //读取数据并把其转化为byte[]
                // Read the response data and convert it into a byte[]
                InputStream inputStream = null;
                try {
                    ByteArrayOutputStream rawResponseBody = new ByteArrayOutputStream();
                    inputStream = connection.getInputStream();
                    byte[] buffer = new byte[1024];
                    int bytesRead = 0;
                    while (true) {
                        if (!((bytesRead = inputStream.read(buffer)) > 0)) break;
                        rawResponseBody.write(buffer, 0, bytesRead);
                    }
                    responseBody = rawResponseBody.toByteArray();
                } catch (IOException e) {
                    exception = e;
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            exception = e;
                            // A close failure replaces any body already read, and the close
                            // exception is reported instead.
                            responseBody = null;
                        }
                    }
                }
            } else {
                throw new IOException("Failed to obtain HTTP connection");
            }
        } catch (IOException e) {
            exception = e;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    AppLogger logger = appMeasurementSdk.logger;
                    MeasurementCore.requireInitializedComponent(logger);
                    logger.errorLogger.logWithDetail(AppLogger.wrapLogString(appId), "Error closing HTTP compressed POST connection output stream. appId", e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }

            //将上传结果连同信息一起发送到callback
            // Callback listener with the upload results, along with information
            ResponseCallback callback = (ResponseCallback) listener;
            TaskScheduler taskScheduler = appMeasurementSdk.sessionComponent;
            MeasurementCore.requireInitializedComponent(taskScheduler);
            taskScheduler.executeOnWorker(new LogRunnable(appId, callback, responseCode, exception, responseBody, responseHeaders));
        }
    }
}
