package app.adddevice;

import app.async.NoShareDeleteListener;
import app.util.WifiConnectCallback;

/**
 * Second copy of ConnectListener, outside the build: the peer check, whose listener type exists
 * nowhere and which nothing implements or calls (the app reads only the static texts).
 */
public abstract class ConnectListener {
    public abstract boolean checkPeer(WifiConnectCallback wifiConnectCallback, NoShareDeleteListener noShareDeleteListener, NoShareDeleteListener noShareDeleteListener2);
}
