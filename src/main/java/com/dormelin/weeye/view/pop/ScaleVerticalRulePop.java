/*
 * Abstract PopupWindow with no members, the target type of ScaleVerticalRulePop_ViewBinding.
 */
package com.dormelin.weeye.view.pop;

import android.widget.PopupWindow;

public abstract class ScaleVerticalRulePop extends PopupWindow {
}
