/*
 * A plain mutable holder with no checks: the empty constructor leaves both fields null until the
 * setters run, and the two-argument constructor stores whatever values it is given.
 */
package com.fenrofen.base.util.db;

/**
 * An account and its password as the login database keeps them.
 */
public class LoginInfo {
    private String account;
    private String password;

    public LoginInfo() {
    }

    public LoginInfo(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
