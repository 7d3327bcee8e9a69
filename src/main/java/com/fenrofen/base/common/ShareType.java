package com.fenrofen.base.common;

/**
 * 邀请成员弹窗 分类入口
 */
public class ShareType {

    //设备
    public static final int DEVICE = 0;
    //家庭添加成员
    public static final int HOME_ADD_MEMBER = 1;
    //加入家庭
    public static final int HOME_JOIN = 2;
}
