package com.dormelin.weeye.statistic;

/**
 * Result of a StatInterface report upload.
 */
public interface StatCallback {
    void onSuccess();

    void onFailed(int errorCode);
}
