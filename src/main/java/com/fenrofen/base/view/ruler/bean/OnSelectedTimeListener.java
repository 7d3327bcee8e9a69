package com.fenrofen.base.view.ruler.bean;

/**
 * Set on the time ruler (RulerViewNew.setOnSelectedTimeListener) by a screen that lets the user
 * pick a time range with the ruler's wings.
 */
public interface OnSelectedTimeListener {
}
