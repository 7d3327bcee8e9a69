package maps.delegate

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout

// The collapsed size and padding of an ExtendedFloatingActionButton, and the extra padding of a
// DialogX root layout, are package-private in those libraries; these read them by reflection.

internal fun ExtendedFloatingActionButton.getCollapsedSize(): Int =
    ExtendedFloatingActionButton::class.java.getDeclaredMethod("getCollapsedSize")
        .apply { isAccessible = true }.invoke(this) as Int

internal fun ExtendedFloatingActionButton.getCollapsedPadding(): Int =
    ExtendedFloatingActionButton::class.java.getDeclaredMethod("getCollapsedPadding")
        .apply { isAccessible = true }.invoke(this) as Int

// The extra padding (left, top, right, bottom) that the dialog adds around its content.
internal val DialogXBaseRelativeLayout.Ooooooo: IntArray
    get() = DialogXBaseRelativeLayout::class.java.getDeclaredField("extraPadding")
        .apply { isAccessible = true }.get(this) as IntArray
