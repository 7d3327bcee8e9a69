package app.customer;

import java.util.ArrayList;

/**
 * Mutable state of the password screen (change or reset), shared with the callbacks and the
 * resend countdown that drive it: the account, its region, the saved accounts, the preferences
 * they come from, and the running countdown timer.
 */
public final class PageState {

    public Object view;
    public Object activity;
    public int activityType;
    public String userAccount;
    public Object regionInfo;
    public ArrayList userInfoList;
    public Object preferences;
    public Object countDownTimer;

    public PageState(int activityType) {
        this.activityType = activityType;
    }
}
