/*
 * Builds a request queue around a disk cache made from the application context and starts its
 * dispatchers. One cache dispatcher is created from the queue's cache queue, network queue, cache
 * and delivery. Every slot of networkDispatchers is then filled with a network dispatcher that
 * shares the network queue, network, cache and delivery. Each one is stored on the queue before
 * start is called, so a later call can find it and stop it.
 */
package app.encoding;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import app.database.MultiTaskHolder;
import app.devicecontrol.MultiTypeHandler;
import app.util.CommandMessage;

import app.network.ApiConstants;
import app.network.CheckedChangeListener;
import app.network.CustomerTaskHolder;

public abstract class RequestQueueFactory {
    public static CheckedChangeListener newRequestQueue(Context context) {
        // This single delivery object is handed to every dispatcher created below.
        MultiTypeHandler mainThreadExecutorDelivery = new MultiTypeHandler(new CommandMessage(2));
        Context applicationContext = context.getApplicationContext();
        MultiTaskHolder multiTaskHolder = new MultiTaskHolder(applicationContext);
        CheckedChangeListener requestQueue = new CheckedChangeListener(new DiskBasedCache(multiTaskHolder), mainThreadExecutorDelivery);
        // stop any dispatchers that are already running before starting new ones
        CustomerTaskHolder oldCacheDispatcher = requestQueue.cacheDispatcher;
        if (oldCacheDispatcher != null) {
            oldCacheDispatcher.quit = true;
            oldCacheDispatcher.interrupt();
        }
        for (ApiConstants oldNetworkDispatcher : requestQueue.networkDispatchers) {
            if (oldNetworkDispatcher != null) {
                oldNetworkDispatcher.quit = true;
                oldNetworkDispatcher.interrupt();
            }
        }
        CustomerTaskHolder cacheDispatcher = new CustomerTaskHolder(requestQueue.cacheQueue, requestQueue.networkQueue, requestQueue.cache, requestQueue.delivery);
        requestQueue.cacheDispatcher = cacheDispatcher;
        cacheDispatcher.start();
        // The array's length, set when the queue is built, decides how many network dispatchers
        // run.
        for (int i = 0; i < requestQueue.networkDispatchers.length; i++) {
            ApiConstants networkDispatcher = new ApiConstants(requestQueue.networkQueue, requestQueue.network, requestQueue.cache, requestQueue.delivery);
            requestQueue.networkDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
        return requestQueue;
    }
}
