/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.dormelin.weeye.view.activity.debug;

public abstract class DebugBase {}
