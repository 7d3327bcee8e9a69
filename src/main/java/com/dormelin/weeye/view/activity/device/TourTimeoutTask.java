package com.dormelin.weeye.view.activity.device;

/**
 * The type of PairVideoPreviewActivity's timeoutHelper field. Nothing assigns or reads that field,
 * so no member is stated.
 */
public final class TourTimeoutTask {
}
