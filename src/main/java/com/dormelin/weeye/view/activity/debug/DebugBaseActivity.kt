package com.dormelin.weeye.view.activity.debug

/**
 * Base of the debug screens (AppDebugActivity, ViewIotActivity): each sets its content view in
 * onCreate and then runs runAfterLoad, which it overrides to wire the views of its binding.
 */
abstract class DebugBaseActivity : BaseKotlinActivity()
