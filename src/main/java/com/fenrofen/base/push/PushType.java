/*
 * Push vendors that PushManager queues in init and switches on when registering or unregistering.
 */
package com.fenrofen.base.push;

public enum PushType {
    GOOGLE,
    HUAWEI,
    XIAOMI,
    OPPO,
    VIVO,
    HONOR,
    JPUSH
}
