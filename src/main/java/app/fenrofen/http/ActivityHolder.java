/*
 * Builds one shared DayRecordTask when the class loads and publishes it as INSTANCE. The task gets
 * a ClientConfig, the two bundled certificates, equal connect, read and write timeouts from
 * Constants.timeout(20000L), and a Handler bound to the main looper.
 */
package app.fenrofen.http;

import task.DayRecordTask;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import net.ClientConfig;

import util.Constants;

public abstract class ActivityHolder {
    public static final DayRecordTask INSTANCE;

    static {
        DayRecordTask client = new DayRecordTask(21, (byte) 0);
        client.clientConfig = new ClientConfig();
        try {
            // Trust the bundled server certificates
            InputStream open = DayRecordTask.appContext.getAssets().open("server_cn.crt");
            InputStream open2 = DayRecordTask.appContext.getAssets().open("server_global.crt");
            client.setCertificates(new InputStream[]{open, open2});
            open.close();
            open2.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimeUnit unit = TimeUnit.MILLISECONDS;
        ((ClientConfig) client.clientConfig).connectTimeout = Constants.timeout(20000L);
        ((ClientConfig) client.clientConfig).readTimeout = Constants.timeout(20000L);
        ((ClientConfig) client.clientConfig).writeTimeout = Constants.timeout(20000L);
        client.handler = new Handler(Looper.getMainLooper());
        INSTANCE = client;
    }
}
