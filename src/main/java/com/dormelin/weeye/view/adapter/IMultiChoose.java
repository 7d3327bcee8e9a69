/*
 * Query and setter pair for switching multiple selection on or off.
 */
package com.dormelin.weeye.view.adapter;

public interface IMultiChoose {
    public boolean enableMultiChoose();
    public void enableMultiChoose(boolean enable);
}
