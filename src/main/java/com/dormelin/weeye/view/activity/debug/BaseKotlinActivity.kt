/*
 * Empty open activity that subclasses BaseAppCompatActivity without adding anything.
 */
package com.dormelin.weeye.view.activity.debug

import com.fenrofen.base.base.activity.BaseAppCompatActivity

open class BaseKotlinActivity : BaseAppCompatActivity() {

}
