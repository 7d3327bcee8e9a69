package app.adddevice;

import logging.AppLogger;
import app.async.NoShareDeleteListener;
import app.util.WifiConnectCallback;

/**
 * Abstract checks and notifications about a peer, a target and a bound thread; the shared static
 * texts start empty.
 */
public abstract class ConnectListener {
    public static String textA = "";
    public static String textB = "";
    public static String textC = "";
    public static String textD = "";

    public abstract boolean checkPeer(WifiConnectCallback wifiConnectCallback, NoShareDeleteListener noShareDeleteListener, NoShareDeleteListener noShareDeleteListener2);

    public abstract boolean checkReady(WifiConnectCallback wifiConnectCallback, AppLogger appLogger, AppLogger appLogger2);

    public abstract boolean checkTarget(WifiConnectCallback wifiConnectCallback, Object obj, Object obj2);

    public abstract void onPeerChanged(AppLogger appLogger, AppLogger appLogger2);

    public abstract void onThreadBound(AppLogger appLogger, Thread client);
}
