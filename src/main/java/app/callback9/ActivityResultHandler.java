/*
 * Forwards an Android activity result to Flutter over a pigeon channel. onActivityResult looks up
 * the page name the plugin stored under the request code and removes that entry. It then sends a
 * RouteMessage carrying that page name and the result's extras to FlutterRouterApi.onNativeResult.
 */
package app.callback9;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

import app.callback5.MultiListener;

import app.core.BundleUtils;

import app.handler.CallbackHandler;

import app.mqtt.ListCallback;

import app.channel.Messenger;
import app.channel.ResultListener;

public final class ActivityResultHandler implements ResultListener {
    public final FlutterBoostPlugin plugin;

    public ActivityResultHandler(FlutterBoostPlugin dataHolder) {
        this.plugin = dataHolder;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FlutterBoostPlugin flutterBoostPlugin = this.plugin;
        // A null router API means the plugin is not attached to an engine, so the method throws
        // instead of returning.
        if (flutterBoostPlugin.routerApi != null) {
            flutterBoostPlugin.prepare();
            RouteMessage paramMessage = new RouteMessage();
            String str = (String) flutterBoostPlugin.pendingPageNames.get(requestCode);
            // The entry is removed before the null check, so each request code is answered at most
            // once. A code with no stored page sends nothing but still returns true.
            flutterBoostPlugin.pendingPageNames.remove(requestCode);
            if (str != null) {
                paramMessage.pageName = str;
                // A null Intent leaves the message's arguments untouched.
                if (data != null) {
                    paramMessage.arguments = BundleUtils.bundleToMap(data.getExtras());
                }
                MultiListener multiListener = flutterBoostPlugin.routerApi;
                CallbackHandler handler = new CallbackHandler(7, flutterBoostPlugin, str);
                ListCallback listCallback = new ListCallback((Messenger) multiListener.target, "dev.flutter.pigeon.FlutterRouterApi.onNativeResult", CheckedChangeListener2.CODEC, null, 28, false);
                 listCallback.sendRequest(new ArrayList(Arrays.asList(paramMessage)), new CallbackHandler(handler, 9));
            }
            return true;
        }
        throw new RuntimeException("FlutterBoostPlugin might *NOT* have attached to engine yet!");
    }
}
