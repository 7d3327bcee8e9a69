package com.dormelin.weeye.view.activity.user;

/**
 * What the account entry screen keeps while it is open: the screen itself, the flow type
 * (sign-up or forgotten password), the account typed or handed in, the chosen region and the
 * country-code to dialling-code map read from the bundled country list.
 */
public final class InputAccountState {
    public Object activity;
    public int activityType;
    public Object account;
    public Object regionInfo;
    public Object regionMap;
}
