/*
 * Implements five callback interfaces in one class, so a single object can be handed to a dialog,
 * an adapter, a transform step or an activity result launcher. The actionType fixed at
 * construction chooses the behaviour of onChoice, apply and onActivityResult. onItemClick and
 * onClick ignore actionType. Each method casts its untyped argument to the type it expects and
 * throws ClassCastException if the caller passes something else.
 */
package com.dormelin.weeye.view.activity.device

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import com.chad.library.adapter.base.BaseQuickAdapter as CheckableAdapter
import io.reactivex.Observable
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.result.ActivityResultListener
import app.util.ChoiceDialogListener
import app.util.function.Transformer
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.view.widget.OnItemClickCallback

// Shared callback implementation; actionType selects the behaviour
class MultiActionCallback(private val actionType: Int) :
    ChoiceDialogListener, Transformer, OnItemClickListener,
    OnItemClickCallback, ActivityResultListener {

    override fun onChoice(di: DialogInterface, vararg ss: String) {
        // Every actionType, including those without a branch of their own, ends the same way by
        // dismissing the dialog.
        when (actionType) {
            0 -> {
                di.dismiss()
            }
            2 -> {
                di.dismiss()
            }
            3 -> {
                di.dismiss()
            }
            4 -> {
                di.dismiss()
            }
            7 -> {
                di.dismiss()
            }
            8 -> {
                di.dismiss()
            }
            9 -> {
                di.dismiss()
            }
            10 -> {
                di.dismiss()
            }
            11 -> {
                di.dismiss()
            }
            12 -> {
                di.dismiss()
            }
            13 -> {
                di.dismiss()
            }
            15 -> {
                di.dismiss()
            }
            19 -> {
                di.dismiss()
            }
            22 -> {
                di.dismiss()
            }
            23 -> {
                di.dismiss()
            }
            24 -> {
                di.dismiss()
            }
            25 -> {
                di.dismiss()
            }
            26 -> {
                di.dismiss()
            }
            27 -> {
                di.dismiss()
            }
            else -> {
                di.dismiss()
            }
        }
    }

    /**
     * Flips the check state of the item at position and redraws only that row; position must be a
     * valid index into adapter.data, which must hold BaseItemInfo.
     */
    override fun onItemClick(adapter: CheckableAdapter<*, *>, view: View, position: Int) {
        // The cast throws ClassCastException if the row holds some other type.
        val item = adapter.data[position] as BaseItemInfo
        item.isCheck = item.isCheck == false
        adapter.notifyItemChanged(position)
    }

    override fun apply(o: Any?): Any? {
        return when (actionType) {
            1 -> {
                val path = o as String
                Uri.parse("file://$path")
            }
            else -> {
                Observable.fromIterable(o as List<*>)
            }
        }
    }

    override fun onActivityResult(o: Any?) {
        val activityResult = o as ActivityResult
        // Every branch handles the result the same way: only resultCode -1, which is
        // Activity.RESULT_OK, is acted on, and a result without an Intent or extras returns early.
        // The Active flag is read with false as the default when the key is missing.
        when (actionType) {
            17 -> {
                if (activityResult.resultCode == -1) {
                    val bundle = activityResult
                        .data
                        ?.extras
                        ?: return
                    bundle.getBoolean("Active", false)
                }
            }
            18 -> {
                if (activityResult.resultCode == -1) {
                    val bundle = activityResult
                        .data
                        ?.extras
                        ?: return
                    bundle.getBoolean("Active", false)
                }
            }
            20 -> {
                if (activityResult.resultCode == -1) {
                    val bundle = activityResult
                        .data
                        ?.extras
                        ?: return
                    bundle.getBoolean("Active", false)
                }
            }
            else -> {
                if (activityResult.resultCode == -1) {
                    val bundle = activityResult
                        .data
                        ?.extras
                        ?: return
                    bundle.getBoolean("Active", false)
                }
            }
        }
    }

    override fun onClick() {
        // No action
    }
}
