/*
 * Callback interface that receives an int login status; the constants give names to the values 1,
 * 2, 11 and 12.
 */
package com.dormelin.ppsplayer;

public interface FenrofenIotLoginStatusListener {
    public static final int IOT_DISCONNECT = 11;
    public static final int IOT_LOGIN = 1;
    public static final int IOT_LOGINFAILED = 12;
    public static final int IOT_LOGOUT = 2;

    void onFenrofenIotLoginStatusListener(int i);
}
