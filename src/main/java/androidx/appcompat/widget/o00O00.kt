/*
 * Shows or hides delete icons and enables or disables buttons and title text on several screens as
 * the user types. The constructor stores a target object and an integer kind, and Android then
 * calls the three TextWatcher callbacks on each edit. Each callback switches on the kind, and
 * nothing happens before the change for any kind. Kinds 7, 8, 11 and 12 act in onTextChanged, and
 * the others act in afterTextChanged. Each branch casts the target to the screen type its kind
 * expects, so callers must pair each kind with a matching object.
 */
package androidx.appcompat.widget

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.base.view.InputEditext
import com.fenrofen.device.hunting.view.HuntDeviceNameActivity
import com.fenrofen.device.nvr.NvrRenameActivity
import com.dormelin.weeye.view.activity.baby.BabyNickNameActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddInfoActivity
import com.dormelin.weeye.view.activity.device.transfer.AccountVerificationActivity
import com.dormelin.weeye.view.activity.pet.PetNickNameActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddInfoActivity
import com.dormelin.weeye.view.activity.setting.photography.AddTaskNameActivity

// One watcher shared by several screens: o000oOoO selects the behaviour, OoooOOO is the object it acts on.
class o00O00(
    target: Any?,
    kind: Int,
) : TextWatcher {
    /**
     * Held untyped so one class can serve every screen. A target that does not match the cast in
     * its kind's branch fails with ClassCastException on the first edit.
     */
    @JvmField
    val OoooOOO: Any? = target
    /**
     * Fixed at construction. A kind with no branch in a callback does nothing there, except in
     * afterTextChanged, where any unmatched kind falls into the else branch.
     */
    @JvmField
    val o000oOoO: Int = kind

    /**
     * Every branch is empty, so no kind reacts before the text changes.
     */
    override fun beforeTextChanged(box: CharSequence?, start: Int, count: Int, after: Int) {
        when (o000oOoO) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
            10 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(box: CharSequence?, start: Int, count: Int, after: Int) {
        when (o000oOoO) {
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {
                // Empty text, with null counted as empty by TextUtils.isEmpty, dims the title to
                // 0.6 alpha, disables it and hides the action icon with visibility 8 (GONE). Any
                // text restores full alpha, enables the title and shows the icon with 0 (VISIBLE).
                if (TextUtils.isEmpty(box)) {
                    ((this.OoooOOO as BabyAddInfoActivity).binding.titleText).setAlpha(0.6f)
                    ((this.OoooOOO as BabyAddInfoActivity).binding.titleText).setEnabled(false)
                    (this.OoooOOO as BabyAddInfoActivity).binding.actionIcon.setVisibility(8)
                } else {
                    ((this.OoooOOO as BabyAddInfoActivity).binding.titleText).setAlpha(1.0f)
                    ((this.OoooOOO as BabyAddInfoActivity).binding.titleText).setEnabled(true)
                    (this.OoooOOO as BabyAddInfoActivity).binding.actionIcon.setVisibility(0)
                }
            }
            8 -> {
                // Because rightText is nullable, the safe call skips the update while it is null.
                if (TextUtils.isEmpty(box)) {
                    (this.OoooOOO as BabyNickNameActivity).rightText?.setEnabled(false)
                } else {
                    (this.OoooOOO as BabyNickNameActivity).rightText?.setEnabled(true)
                }
            }
            9 -> {}
            10 -> {}
            11 -> {
                // Follows the same rule as kind 7, applied to the pet screen's binding.
                if (TextUtils.isEmpty(box)) {
                    ((this.OoooOOO as PetAddInfoActivity).binding.titleText).setAlpha(0.6f)
                    ((this.OoooOOO as PetAddInfoActivity).binding.titleText).setEnabled(false)
                    (this.OoooOOO as PetAddInfoActivity).binding.actionIcon.setVisibility(8)
                } else {
                    ((this.OoooOOO as PetAddInfoActivity).binding.titleText).setAlpha(1.0f)
                    ((this.OoooOOO as PetAddInfoActivity).binding.titleText).setEnabled(true)
                    (this.OoooOOO as PetAddInfoActivity).binding.actionIcon.setVisibility(0)
                }
            }
            12 -> {
                // Follows the same rule as kind 8, applied to the pet nickname screen.
                if (TextUtils.isEmpty(box)) {
                    (this.OoooOOO as PetNickNameActivity).rightText?.setEnabled(false)
                } else {
                    (this.OoooOOO as PetNickNameActivity).rightText?.setEnabled(true)
                }
            }
            else -> {}
        }
    }

    override fun afterTextChanged(box: Editable?) {
        when (o000oOoO) {
            0 -> {}
            // Here the target is a plain View, and the positive button is looked up by id on every
            // edit. Empty text fades it to 0.4 alpha and disables it.
            3 -> {
                if (TextUtils.isEmpty(box)) {
                    (this.OoooOOO as View).findViewById<View>(R.id.positiveButton).setAlpha(0.4f)
                    (this.OoooOOO as View).findViewById<View>(R.id.positiveButton).setEnabled(false)
                } else {
                    (this.OoooOOO as View).findViewById<View>(R.id.positiveButton).setAlpha(1.0f)
                    (this.OoooOOO as View).findViewById<View>(R.id.positiveButton).setEnabled(true)
                }
            }
            5 -> {
                // The delete button is visible only while the entered name is non-empty.
                if (TextUtils.isEmpty(box!!.toString())) {
                    (this.OoooOOO as HuntDeviceNameActivity).deleteButton.setVisibility(8)
                } else {
                    (this.OoooOOO as HuntDeviceNameActivity).deleteButton.setVisibility(0)
                }
            }
            6 -> {
                // imgDelete follows the same show and hide rule as kind 5.
                if (TextUtils.isEmpty(box.toString())) {
                    (this.OoooOOO as NvrRenameActivity).imgDelete.setVisibility(8)
                } else {
                    (this.OoooOOO as NvrRenameActivity).imgDelete.setVisibility(0)
                }
            }
            7 -> {}
            8 -> {}
            // The target TextView is enabled only for text of at least 10 characters, so 9
            // characters keeps it disabled and 10 enables it. A null target skips the call.
            9 -> {
                (this.OoooOOO as TextView?)?.setEnabled(!TextUtils.isEmpty(box?.toString()) && box.toString().length >= 10)
            }
            // child7 is enabled only when playPager is non-empty and child2 holds 6 to 16
            // characters, so 5 or 17 characters disables it. The length is read from child2 rather
            // than from box.
            10 -> {
                ((this.OoooOOO as AccountVerificationActivity).binding.child7 as TextView).setEnabled((!TextUtils.isEmpty((this.OoooOOO as AccountVerificationActivity).playPager)) && ((!TextUtils.isEmpty(((this.OoooOOO as AccountVerificationActivity).binding.child2 as InputEditext).text)) && (((this.OoooOOO as AccountVerificationActivity).binding.child2 as InputEditext).length() >= 6) && (((this.OoooOOO as AccountVerificationActivity).binding.child2 as InputEditext).length() <= 16)))
            }
            11 -> {}
            12 -> {}
            else -> {
                // Kinds 1, 2 and 4, and any value above 12 or below 0, reach this branch and treat
                // the target as AddTaskNameActivity, toggling imgDelete the same way kind 6 does.
                if (TextUtils.isEmpty(box.toString())) {
                    ((this.OoooOOO as AddTaskNameActivity).binding.imgDelete as ImageView).setVisibility(8)
                } else {
                    ((this.OoooOOO as AddTaskNameActivity).binding.imgDelete as ImageView).setVisibility(0)
                }
            }
        }
    }
}
