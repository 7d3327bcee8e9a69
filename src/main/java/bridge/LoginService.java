package bridge;

import bus.BusBridge;

/** The device SDK's sign-in service; the app gives it the bus that it reports on. */
public final class LoginService {

    public static volatile LoginService instance;

    public BusBridge busBridge;
}
