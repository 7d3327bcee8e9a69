/*
 * Watches activity lifecycles for two jobs. It keeps a most-recent-first list of activities in the
 * shared GlobalState payload, and it tells Flutter when the app enters the foreground or
 * background. The list is a LinkedList created on first use; creating or resuming an activity puts
 * it at the head, and destroying it removes it. A started counter detects the first start and the
 * last stop. On those edges, unless a configuration change is under way, a RouteMessage goes to
 * onForeground or onBackground and the plugin's app state is set to 1 or 4.
 */
package app.callback9;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import app.tasks.DeviceListTask;

import app.callback5.MultiListener;
import app.dispatch5.MultiModeCallback;
import app.mqtt.ListCallback;

import app.channel.Messenger;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities that are started and not yet stopped; 0 means no activity is visible.
     */
    public int startedCount;
    /**
     * Copied from the last stopped activity's isChangingConfigurations, so a restart after a
     * rotation does not report a return to the foreground.
     */
    public boolean changingConfigs;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        MultiModeCallback valueRef = GlobalState.sharedState;
        // The list is created here because GlobalState starts with a null payload.
        if (((LinkedList) valueRef.payload) == null) {
            valueRef.payload = new LinkedList();
        }
        ((LinkedList) valueRef.payload).addFirst(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        MultiModeCallback valueRef = GlobalState.sharedState;
        AbstractCollection collection = (LinkedList) valueRef.payload;
        // Removal is skipped when there is no list yet or it is empty.
        if (!(collection == null || collection.isEmpty())) {
            ((LinkedList) valueRef.payload).remove(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        MultiModeCallback valueRef = GlobalState.sharedState;
        AbstractCollection collection = (LinkedList) valueRef.payload;
        if (collection == null) {
            valueRef.payload = new LinkedList();
            ((LinkedList) valueRef.payload).addFirst(activity);
        } else if (collection.isEmpty()) {
            ((LinkedList) valueRef.payload).addFirst(activity);
        } else if (((LinkedList) valueRef.payload).peek() != activity) {
            ((LinkedList) valueRef.payload).removeFirstOccurrence(activity);
            ((LinkedList) valueRef.payload).addFirst(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The check uses the value before the increment, so only the step from 0 to 1 reports the
        // foreground. For example, two activities starting give counts 1 and then 2, and only the
        // first one sends.
        int i = startedCount;
        startedCount = i + 1;
        if (i == 0) {
            if (!this.changingConfigs) {
                FlutterBoostPlugin flutterEngineHelper = GlobalState.sharedState.getFlutterEngineHelper();
                // getClass() serves as a null check: a null helper throws NullPointerException
                // here, before logging.
                flutterEngineHelper.getClass();
                Log.d("FlutterBoost_java", "## onForeground start: " + flutterEngineHelper);
                if (flutterEngineHelper.routerApi != null) {
                    flutterEngineHelper.prepare();
                    RouteMessage paramMessage = new RouteMessage();
                    MultiListener multiListener = flutterEngineHelper.routerApi;
                    PluginCallHandler handler = new PluginCallHandler(flutterEngineHelper, 3);
                   ListCallback listCallback = new ListCallback((Messenger) multiListener.target, "dev.flutter.pigeon.FlutterRouterApi.onForeground", CheckedChangeListener2.CODEC, null, 28, false) ;
                    listCallback.sendRequest(new ArrayList(Arrays.asList(paramMessage)), new DeviceListTask(handler, 29));
                    // The app state is set as soon as the request is queued. The handler built
                    // with kind 3 is the one whose run logs "onForeground end".
                    flutterEngineHelper.setAppState(1);
                    return;
                }
                throw new RuntimeException("FlutterBoostPlugin might *NOT* have attached to engine yet!");
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        boolean isChangingConfigurations = activity.isChangingConfigurations();
        this.changingConfigs = isChangingConfigurations;
        // The count is decremented before the test, so only the step from 1 to 0 can report the
        // background. The report is skipped while the stopping activity is changing configuration,
        // and that flag is kept for the next start.
        int i = startedCount - 1;
        startedCount = i;
        if (i == 0 && !isChangingConfigurations) {
            FlutterBoostPlugin flutterEngineHelper = GlobalState.sharedState.getFlutterEngineHelper();
            flutterEngineHelper.getClass();
            Log.d("FlutterBoost_java", "## onBackground start: " + flutterEngineHelper);
            if (flutterEngineHelper.routerApi != null) {
                flutterEngineHelper.prepare();
                RouteMessage paramMessage = new RouteMessage();
                MultiListener multiListener = flutterEngineHelper.routerApi;
                PluginCallHandler handler = new PluginCallHandler(flutterEngineHelper, 4);
                ListCallback listCallback = new ListCallback((Messenger) multiListener.target, "dev.flutter.pigeon.FlutterRouterApi.onBackground", CheckedChangeListener2.CODEC, null, 28, false);
                listCallback.sendRequest(new ArrayList(Arrays.asList(paramMessage)), new CallbackDispatcher(handler, 0));
                // State 4 is the background value; onActivityStarted sets 1.
                flutterEngineHelper.setAppState(4);
                return;
            }
            throw new RuntimeException("FlutterBoostPlugin might *NOT* have attached to engine yet!");
        }
    }
}
