package com.fenrofen.base.common;

/**
 *  铃铛类型
 *
 */
public class ChimeType {
    //手装无线铃铛
    public static final int WIRELESSBELL_1 = 1;
    //自装无线铃铛
    public static final int WIRELESSBELL_2 = 2;
    //机械式铃铛
    public static final int MECHANICALBELL = 3;
    //无铃铛
    public static final int NOBELL = 4;

}
