/*
 * Implements several callback interfaces in one class, and the constructor's kind picks the branch
 * that each callback method runs. As a predicate it does one of four things: it filters FileInfo
 * entries by status and deletes the files of rejected ones, keeps .jpg and .mp4 files, matches one
 * event string, or passes strings to OooO00o_2.OooOo. As a transformer, kind 2 turns a File array
 * into an Observable. As a choice listener, every kind dismisses the dialog. Each branch casts
 * value to the type it expects, so a kind paired with the wrong input type throws
 * ClassCastException.
 */
package com.dormelin.weeye.view.activity.setting

import app.result.ActivityResultListener
import android.app.Activity
import android.content.DialogInterface
import androidx.activity.result.ActivityResult
import app.util.ChoiceDialogListener
import com.fenrofen.base.entity.app_bean.LockMqttMessageBean
import com.fenrofen.sdk.bean.FileInfo
import com.tencent.mm.opensdk.channel.OooO00o_2
import app.util.function.Transformer
import app.util.function.ValueConsumer
import app.util.function.ValuePredicate
import io.reactivex.Observable
import java.io.File

/**
 * Shared dialog, filter and callback handlers of several screens; [kind] selects the behaviour.
 */
class DialogAndFilterHandler(private val kind: Int) :
    ChoiceDialogListener, ValueConsumer, ValuePredicate, Transformer,
    ActivityResultListener {

    /**
     * Any kind not listed here falls back to the same FileInfo status filter as kind 0. Kinds 1
     * and 18 share one branch body, and so do kinds 3 and 19.
     */
    override fun test(value: Any): Boolean = when (kind) {
        0 -> {
            // files that are not in status 0 are deleted and filtered out
            val fileInfo = value as FileInfo
            if (fileInfo.status != 0) {
                val file = File(fileInfo.path)
                // The exists check skips paths that are already gone. The result of delete is
                // ignored, so the entry is filtered out even when the file could not be removed.
                if (file.exists()) {
                    file.delete()
                }
                false
            } else {
                true
            }
        }

        1 -> OooO00o_2.OooOo(value as String)
        3 -> {
            val file = value as File
            // The suffix match is case-sensitive, so photo.JPG or clip.MP4 is rejected.
            if (file.name.endsWith(".jpg") || file.name.endsWith(".mp4")) true else false
        }

        // The string must equal the event name exactly; any other string is rejected.
        8 -> (value as String) == "EVENT_REFRESH_TIME_LIST"
        18 -> OooO00o_2.OooOo(value as String)
        19 -> {
            val file = value as File
            if (file.name.endsWith(".jpg") || file.name.endsWith(".mp4")) true else false
        }

        else -> {
            // Example: a FileInfo with status 2 whose path exists has that file removed and
            // returns false, while a FileInfo with status 0 returns true and its file is left
            // alone.
            val fileInfo = value as FileInfo
            if (fileInfo.status != 0) {
                val file = File(fileInfo.path)
                if (file.exists()) {
                    file.delete()
                }
                false
            } else {
                true
            }
        }

    }


    /**
     * Only kind 2 builds an Observable, which emits each File of the array in order; an empty
     * array gives one that completes without items. Every other kind ignores value and returns
     * true.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        2 -> {
            val files = value as Array<File>
            Observable.fromArray(*files)
        }

        else -> true
    }

    /**
     * Kinds 5 and 21 cast value, so they need a LockMqttMessageBean and a Throwable respectively.
     * Every other kind does nothing.
     */
    override fun accept(value: Any?) {
        when (kind) {
            5 -> {
                (value as LockMqttMessageBean).messageType
            }
            28 -> {}

            21 -> {
                val throwable = value as Throwable
            }

            else -> {}
        }
    }

    /**
     * The pressed buttonIds are not read, so every kind ends by dismissing. Kinds 10 to 17 accept
     * a null dialog, while the other kinds use !! and throw NullPointerException on null.
     */
    override fun onChoice(dialog: DialogInterface?, vararg buttonIds: String?) {
        when (kind) {
            4 -> dialog!!.dismiss()
            6 -> {
                dialog!!.dismiss()
            }

            7 -> dialog!!.dismiss()
            10 -> {
                if (dialog != null) {
                    dialog.dismiss()
                }
            }

            11 -> {
                if (dialog != null) {
                    dialog.dismiss()
                }
            }

            12 -> {
                if (dialog != null) {
                    dialog.dismiss()
                }
            }

            13 -> {
                if (dialog != null) {
                    dialog.dismiss()
                }
            }

            14 -> {
                if (dialog != null) {
                    dialog.dismiss()
                }
            }

            15 -> {
                if (dialog != null) {
                    dialog.dismiss()
                }
            }

            16 -> {
                if (dialog != null) {
                    dialog.dismiss()
                }
            }

            17 -> {
                if (dialog != null) {
                    dialog.dismiss()
                }
            }

            22 -> dialog!!.dismiss()
            23 -> dialog!!.dismiss()
            24 -> dialog!!.dismiss()
            25 -> dialog!!.dismiss()
            else -> dialog!!.dismiss()
        }
    }

    /**
     * value must be an ActivityResult. The extras are looked up only for RESULT_OK with a non-null
     * Intent, and getBoolean falls back to false when the Active key is absent.
     */
    override fun onActivityResult(value: Any?) {
        val result = value as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                data.getExtras()?.getBoolean("Active", false)
            }
        }
    }
}
