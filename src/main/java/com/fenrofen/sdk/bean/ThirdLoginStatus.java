package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * Which third-party sign-in the user has bound: whether binding is offered and done, the bound
 * e-mail account and third-party user id (encrypted with the server time).
 */
public class ThirdLoginStatus implements Serializable {
    public boolean bindEnable;
    public boolean bindState;
    public String emailAccount;
    public String thirdUserId;
    public String serverTime;
}
