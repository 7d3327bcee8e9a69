package com.fenrofen.base.view.widget;

/**
 * Empty marker interface.
 */
public interface AppLogger {
}
