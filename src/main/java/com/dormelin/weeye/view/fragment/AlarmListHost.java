package com.dormelin.weeye.view.fragment;

/**
 * The type of AlarmLoader's host field. Nothing assigns or reads that field, so no member is
 * stated.
 */
public final class AlarmListHost {
}
