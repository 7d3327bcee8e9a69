package com.fenrofen.base.view.widget;

/**
 * 记录当前的绘制模式 绘制模式
 */
public enum DrawMode {
     /**
      * The two drawing modes.
      */
     FILL, ERASE
}
