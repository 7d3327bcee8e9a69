/*
 * Declares a paired setter and getter that switch multi-choice mode.
 */
package com.fenrofen.device.common.adapter;

public interface IMultiChoose {
    void enableMultiChoose(boolean flag);

    boolean enableMultiChoose();
}
