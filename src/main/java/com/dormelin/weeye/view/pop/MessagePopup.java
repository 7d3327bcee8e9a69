package com.dormelin.weeye.view.pop;

/**
 * The type of MessageDeviceFragment's playController field. Nothing assigns or reads that field, so
 * no member is stated.
 */
public final class MessagePopup {
}
