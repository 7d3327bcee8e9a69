/*
 * Empty final class with no fields or methods.
 */
package com.dormelin.weeye.view.activity.setting;

public final class SettingPlaceholder {}
