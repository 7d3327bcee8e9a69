/*
 * Plain holder filled through setters; callers can read success, the day list and the result code,
 * while the month string and error message have setters but no getters.
 */
package com.dormelin.weeye.play;

import java.util.ArrayList;

/**
 * Outcome of asking the cloud which days of a month have recordings.
 */
public class RequestVideoDayResult {
    boolean success;
    String yearAndMonth;
    /**
     * Null until setHaveVideoDays runs; the setter keeps the given list itself rather than a copy.
     */
    ArrayList<Integer> haveVideoDays;
    int resultCode;
    String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setYearAndMonth(String yearAndMonth) {
        this.yearAndMonth = yearAndMonth;
    }

    public ArrayList<Integer> getHaveVideoDays() {
        return haveVideoDays;
    }

    public void setHaveVideoDays(ArrayList<Integer> haveVideoDays) {
        this.haveVideoDays = haveVideoDays;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
