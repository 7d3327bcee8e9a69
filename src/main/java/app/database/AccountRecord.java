/*
 * Holds one account name and its password, as read from ACCOUNT_PWD.
 */
package app.database;

public final class AccountRecord {
    public String account;
    public String password;
}
