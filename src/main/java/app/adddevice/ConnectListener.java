package app.adddevice;

import logging.AppLogger;
import app.util.WifiConnectCallback;

/**
 * Abstract checks and notifications about a peer, a target and a bound thread; the shared static
 * texts start empty. The peer check, whose listener type exists nowhere and which nothing
 * implements or calls, stands in the second copy under src/main/java-extra.
 */
public abstract class ConnectListener {
    public static String textA = "";
    public static String textB = "";
    public static String textC = "";
    public static String textD = "";

    public abstract boolean checkReady(WifiConnectCallback wifiConnectCallback, AppLogger appLogger, AppLogger appLogger2);

    public abstract boolean checkTarget(WifiConnectCallback wifiConnectCallback, Object obj, Object obj2);

    public abstract void onPeerChanged(AppLogger appLogger, AppLogger appLogger2);

    public abstract void onThreadBound(AppLogger appLogger, Thread client);
}
