package com.fenrofen.base.base.activity;

/**
 * The base of the screens that bind their own title bar (BaseKotlinActivity and its subclasses).
 * When the account's token changes because it signed in elsewhere, the message handler asks the
 * current screen for the dialog that says so.
 */
public abstract class BaseAppCompatActivity extends BaseActivity {

    public void showTokenChangeDialog() {
        handleLoginExpire();
    }
}
