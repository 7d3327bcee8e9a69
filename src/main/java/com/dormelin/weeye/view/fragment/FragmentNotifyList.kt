/*
 * Keeps a list of selected items and tells the object that owns the selection each time add or
 * remove actually changes the list. The mode fixed at construction chooses two things: the element
 * type that add casts to, and how the owner is told. Modes 0 to 5 cast the owner to one of six
 * fragment classes and call onSelectionChanged. Mode 6 passes the owner to
 * JingleBindViewModel.refreshEmptyFlag. Any other mode calls updateButtonsEnabled on a
 * BrideRelFragment. Only add(element) and remove(element) are overridden, so inherited mutators
 * such as clear, addAll or removeAt change the list without telling the owner.
 */
package com.dormelin.weeye.view.fragment

import com.fenrofen.device.receptacle.ui.BrideRelFragment
import com.dormelin.weeye.bean.CustomerMsgForMultiSelect
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect
import com.dormelin.weeye.bean.FeedbackWorkOderForMultiSelect
import com.dormelin.weeye.bean.SystemMsgForMultiSelect
import app.device2.DeviceToBind as JingleBindItem
import app.device.viewmodel.JingleBindViewModel
import briderel.BrideRelItem

/**
 * Selection list that lets its owner refresh whenever an element was really added or removed;
 * [mode] tells which kind of owner and element it holds.
 */
class FragmentNotifyList(val owner: Any, val mode: Int) : ArrayList<Any?>() {
    /**
     * The element is cast before super.add, so an element of the wrong type for the mode throws
     * ClassCastException and the list stays unchanged. The owner is cast only after the element
     * has been stored.
     */
    override fun add(element: Any?): Boolean {
        when (mode) {
            0 -> {
                val added = super.add(element as CustomerMsgForMultiSelect?)
                // ArrayList.add always returns true, so the owner is told on every call that gets
                // past the element cast.
                if (added) {
                    (owner as CustomerServiceMsgFragment).onSelectionChanged()
                }
                return added
            }
            1 -> {
                val added = super.add(element as FeedbackWorkOderForMultiSelect?)
                if (added) {
                    (owner as CustomerWorkOderFragment).onSelectionChanged()
                }
                return added
            }
            // Modes 2 and 3 hold the same element type and differ only in which fragment class is
            // told; modes 4 and 5 pair the same way.
            2 -> {
                val added = super.add(element as DevicesWithNewestMsgForMultiSelect?)
                if (added) {
                    (owner as MainMsgAlarmFragment).onSelectionChanged()
                }
                return added
            }
            3 -> {
                val added = super.add(element as DevicesWithNewestMsgForMultiSelect?)
                if (added) {
                    (owner as MainMsgAlarmFragment_1).onSelectionChanged()
                }
                return added
            }
            4 -> {
                val added = super.add(element as SystemMsgForMultiSelect?)
                if (added) {
                    (owner as MainMsgSystemFragment).onSelectionChanged()
                }
                return added
            }
            5 -> {
                val added = super.add(element as SystemMsgForMultiSelect?)
                if (added) {
                    (owner as MainMsgSystemFragment_1).onSelectionChanged()
                }
                return added
            }
            // Unlike the other modes, this cast is non-nullable, so a null element throws instead
            // of being stored.
            6 -> {
                val item = element as JingleBindItem
                val added = super.add(item)
                if (added) {
                    // Mode 6 reports changes through a static call on JingleBindViewModel, where
                    // the other modes tell the owner fragment.
                    JingleBindViewModel.refreshEmptyFlag(owner as JingleBindViewModel)
                }
                return added
            }
            else -> {
                // Every mode outside 0 to 6, negatives included, lands here.
                val added = super.add(element as BrideRelItem?)
                if (added) {
                    (owner as BrideRelFragment).updateButtonsEnabled()
                }
                return added
            }
        }
    }

    /**
     * remove needs no cast and takes out only the first equal element. An absent or foreign-typed
     * object just returns false, and the owner is told only when something was really removed.
     */
    override fun remove(element: Any?): Boolean {
        when (mode) {
            0 -> {
                val removed = super.remove(element)
                if (removed) {
                    (owner as CustomerServiceMsgFragment).onSelectionChanged()
                }
                return removed
            }
            1 -> {
                val removed = super.remove(element)
                if (removed) {
                    (owner as CustomerWorkOderFragment).onSelectionChanged()
                }
                return removed
            }
            2 -> {
                val removed = super.remove(element)
                if (removed) {
                    (owner as MainMsgAlarmFragment).onSelectionChanged()
                }
                return removed
            }
            3 -> {
                val removed = super.remove(element)
                if (removed) {
                    (owner as MainMsgAlarmFragment_1).onSelectionChanged()
                }
                return removed
            }
            4 -> {
                val removed = super.remove(element)
                if (removed) {
                    (owner as MainMsgSystemFragment).onSelectionChanged()
                }
                return removed
            }
            5 -> {
                val removed = super.remove(element)
                if (removed) {
                    (owner as MainMsgSystemFragment_1).onSelectionChanged()
                }
                return removed
            }
            6 -> {
                // Mode 6 rejects null and non-JingleBindItem arguments before searching, the same
                // guard that contains, indexOf and lastIndexOf use below.
                if (element !is JingleBindItem) return false
                val removed = super.remove(element)
                if (removed) {
                    JingleBindViewModel.refreshEmptyFlag(owner as JingleBindViewModel)
                }
                return removed
            }

            else -> {
                val removed = super.remove(element)
                if (removed) {
                    (owner as BrideRelFragment).updateButtonsEnabled()
                }
                return removed
            }
        }
    }

    override fun contains(element: Any?): Boolean {
        return if (mode == 6) {
            // For mode 6, a null or foreign-typed argument short-circuits to false without
            // scanning the list.
            element is JingleBindItem && super.contains(element)
        } else super.contains(element)

    }

    override fun indexOf(element: Any?): Int {
        return if (mode == 6) {
            // -1 is the usual ArrayList result for no match, so callers cannot tell a rejected
            // type from an absent item.
            if (element is JingleBindItem) return super.indexOf(element) else -1
        } else super.indexOf(element)
    }

    override fun lastIndexOf(element: Any?): Int {
        return if (mode == 6) {
            // Same guard as indexOf, but returns the position of the last equal element.
            if (element is JingleBindItem) return super.lastIndexOf(element) else -1
        } else super.lastIndexOf(element)
    }
}
