/*
 * Declares an abstract activity that adds no members to BaseActivity.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.base.activity.BaseActivity;

public abstract class AppAccountLinkCallbackActivity extends BaseActivity {}
