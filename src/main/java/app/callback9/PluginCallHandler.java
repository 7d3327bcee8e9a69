/*
 * Carries out one plugin action chosen by kind, either through run or as a channel MessageHandler.
 * run does only a null check for kinds 0 to 2, logs the end of the foreground call for kind 3, and
 * logs the end of the background call for any other kind. onMessage reads the first element of the
 * incoming ArrayList and calls the matching FlutterBoostPlugin operation: push, pop, update a
 * container's arguments, get or set the stack, or send an event. Each branch replies exactly once,
 * with a map holding either "result" or "error".
 */
package app.callback9;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.ErrorUtils;

import cache.Constants;
import cache.Resource;

import app.handler.CallbackHandler;

import app.dispatch6.CallbackAdapter;

import app.channel.MessageHandler;

public final class PluginCallHandler implements MessageHandler {
    public final FlutterBoostPlugin plugin;
    /**
     * Selects the branch in both run and onMessage. In onMessage only 5 to 9 have their own
     * branch, so any other value, including 0 to 4, sends an event.
     */
    public final int kind;

    public PluginCallHandler(FlutterBoostPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    public void run() {
        switch (kind) {
            case 0:
                FlutterBoostPlugin flutterBoostPlugin = this.plugin;
                // getClass() only forces a NullPointerException when plugin is null; nothing else
                // happens.
                flutterBoostPlugin.getClass();
                return;
            case 1:
                FlutterBoostPlugin flutterBoostPlugin2 = this.plugin;
                flutterBoostPlugin2.getClass();
                return;
            case 2:
                FlutterBoostPlugin flutterBoostPlugin3 = this.plugin;
                flutterBoostPlugin3.getClass();
                return;
            case 3:
                Log.d("FlutterBoost_java", "## onForeground end: " + this.plugin);
                return;
            default:
                Log.d("FlutterBoost_java", "## onBackground end: " + this.plugin);
                return;
        }
    }

    /**
     * The string argument is not stored; this constructor only fixes kind to 1.
     */
    public PluginCallHandler(FlutterBoostPlugin plugin, String s) {
        this.kind = 1;
        this.plugin = plugin;
    }

    /**
     * Neither the string nor the handler is stored; this constructor only fixes kind to 2.
     */
    public PluginCallHandler(FlutterBoostPlugin plugin, String str, CallbackHandler handler) {
        this.kind = 2;
        this.plugin = plugin;
    }

    @Override
    public void onMessage(Object obj, CallbackAdapter reply) {
        switch (kind) {
            case 5:
                FlutterBoostPlugin flutterBoostPlugin = this.plugin;
                HashMap hashMap = new HashMap();
                // The cast, the index and the plugin call all sit inside the try. A malformed
                // message, such as an empty list or an element of the wrong type, therefore
                // becomes an "error" entry instead of escaping the handler.
                try {
                    RouteMessage paramMessage = (RouteMessage) ((ArrayList) obj).get(0);
                    if (paramMessage == null) {
                        throw new NullPointerException("paramArg unexpectedly null.");
                    }
                    flutterBoostPlugin.pushRoute(paramMessage);
                    // The result value is null; success is shown only by which key is present.
                    hashMap.put("result", null);
                } catch (Error | RuntimeException th) {
                    hashMap.put("error", ErrorUtils.wrapError(th));
                }
                reply.onMapped(hashMap);
                return;
            case 6:
                FlutterBoostPlugin flutterBoostPlugin2 = this.plugin;
                HashMap hashMap2 = new HashMap();
                try {
                    RouteMessage paramMessage2 = (RouteMessage) ((ArrayList) obj).get(0);
                    if (paramMessage2 == null) {
                        throw new NullPointerException("paramArg unexpectedly null.");
                    }
                    flutterBoostPlugin2.popRoute(paramMessage2);
                    hashMap2.put("result", null);
                } catch (Error | RuntimeException th2) {
                    hashMap2.put("error", ErrorUtils.wrapError(th2));
                }
                reply.onMapped(hashMap2);
                return;
            case 7:
                FlutterBoostPlugin flutterBoostPlugin3 = this.plugin;
                HashMap hashMap3 = new HashMap();
                try {
                    RouteMessage paramMessage3 = (RouteMessage) ((ArrayList) obj).get(0);
                    if (paramMessage3 == null) {
                        throw new NullPointerException("paramArg unexpectedly null.");
                    } else if (flutterBoostPlugin3.delegate != null) {
                        String str = paramMessage3.uniqueId;
                        if (str != null) {
                            // Looks up the container by unique id in the first map of
                            // Constants.DEFAULT_BUFFER. An unknown id is not an error: the update
                            // is skipped and success is still returned.
                            HashMap hashMap4 = (HashMap) Constants.DEFAULT_BUFFER.getFirst();
                            Resource valueRef = hashMap4.containsKey(str) ? (Resource) hashMap4.get(str) : null;
                            if (valueRef != null) {
                                valueRef.setHeaders(paramMessage3.arguments);
                            }
                            hashMap3.put("result", null);
                            reply.onMapped(hashMap3);
                            return;
                        }
                        throw new RuntimeException("Oops!! The unique id is null!");
                    } else {
                        throw new RuntimeException("FlutterBoostPlugin might *NOT* set delegate!");
                    }
                } catch (Error | RuntimeException th3) {
                    hashMap3.put("error", ErrorUtils.wrapError(th3));
                    reply.onMapped(hashMap3);
                    return;
                }
            case 8:
                FlutterBoostPlugin flutterBoostPlugin4 = this.plugin;
                HashMap hashMap5 = new HashMap();
                try {
                    // The incoming obj is not read; any exception from getStack becomes the error
                    // entry.
                    hashMap5.put("result", flutterBoostPlugin4.getStack());
                } catch (Error | RuntimeException th4) {
                    hashMap5.put("error", ErrorUtils.wrapError(th4));
                }
                reply.onMapped(hashMap5);
                return;
            case 9:
                FlutterBoostPlugin flutterBoostPlugin5 = this.plugin;
                HashMap hashMap6 = new HashMap();
                try {
                    PlaybackPageOwner cachedConfig = (PlaybackPageOwner) ((ArrayList) obj).get(0);
                    if (cachedConfig == null) {
                        throw new NullPointerException("stackArg unexpectedly null.");
                    }
                    // Replaces the plugin's stack with the one sent from Flutter.
                    flutterBoostPlugin5.stack = cachedConfig;
                    hashMap6.put("result", null);
                } catch (Error | RuntimeException th5) {
                    hashMap6.put("error", ErrorUtils.wrapError(th5));
                }
                reply.onMapped(hashMap6);
                return;
            default:
                FlutterBoostPlugin flutterBoostPlugin6 = this.plugin;
                HashMap hashMap7 = new HashMap();
                try {
                    RouteMessage paramMessage4 = (RouteMessage) ((ArrayList) obj).get(0);
                    if (paramMessage4 == null) {
                        throw new NullPointerException("paramsArg unexpectedly null.");
                    }
                    flutterBoostPlugin6.sendEvent(paramMessage4);
                    hashMap7.put("result", null);
                } catch (Error | RuntimeException th6) {
                    hashMap7.put("error", ErrorUtils.wrapError(th6));
                }
                reply.onMapped(hashMap7);
                return;
        }
    }
}
