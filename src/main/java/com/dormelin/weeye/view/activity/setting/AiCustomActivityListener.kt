/*
 * Handles taps from the custom AI list and the recommended-name list of AiAnalyzeCustomActivity,
 * plus a choice-dialog callback. With callbackType 0, tapping the entry whose id matches
 * activity.selectedId builds a bottom-anchored dialog. The dialog refills the activity's
 * recordLayout with the predefined names from the view model, attaches adapters for those names
 * and for activity.choices, registers LiveData observers tied to this dialog's views, and wires
 * input and button listeners. Tapping any other entry asks the view model to select it. The
 * recommend adapter gets a second instance with type 2, whose taps start an analysis of that name.
 * onChoice dismisses the dialog, refreshes the activity and updates SettingsStore.
 */
package com.dormelin.weeye.view.activity.setting

import android.app.Dialog
import android.content.DialogInterface
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.CustomAiInfo

import ai.elvetix.ClearTextClickListener
import app.ui.adapter.CustomAiAdapter
import app.ui.adapter.OnItemActionListener
import app.ui.adapter.OnRecommendClickListener
import app.ui.adapter.RecommendAdapter
import app.util.ChoiceDialogListener
import app.util.SettingsStore
import app.cloud.callback.FunctionObserver
import com.dormelin.weeye.view.activity.setting.DismissDialogOnSuccess as CustomAiResultCallback

// Type 0 handles taps on the custom AI list, any other type handles taps on a recommended name.
class AiCustomActivityListener(
    val activity: AiAnalyzeCustomActivity,
    val callbackType: Int,
) : OnItemActionListener, ChoiceDialogListener, OnRecommendClickListener {
    /**
     * A tap on the custom AI list (CustomAiAdapter) is handled as an item click, as in
     * AiCategoryCustomListener.
     */
    override fun onItemAction(i: Int) {
        // Delegating here gives both listener interfaces the same branching on callbackType and
        // position.
        onItemClick(i)
    }

    override fun onItemClick(position: Int) {
        when (callbackType) {
            0 -> {
                // Tapping the item that is already selected opens the edit dialog
                if (activity.selectedId == activity.videoViewLayout[position].id) {
                    // A new Dialog and a new set of adapters and listeners are built on every
                    // open, so no view state carries over from an earlier open.
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_custom_ai)
                    val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
                    val etName = dialog.findViewById<EditText>(R.id.etName)
                    val tvTips = dialog.findViewById<TextView>(R.id.tvTips)
                    val ivDelete = dialog.findViewById<ImageView>(R.id.ivDelete)
                    val ivSelect = dialog.findViewById<ImageView>(R.id.ivSelect)
                    // The select icon's tag starts as false on each open, before any listener
                    // below that receives ivSelect is attached.
                    ivSelect.tag = false
                    val layoutRecommend = dialog.findViewById<View>(R.id.layoutRecommend)
                    val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
                    // recordLayout is the activity's own list, not a new one, so clearing and
                    // refilling it here also changes what anything else holding that list sees.
                    val list = activity.recordLayout
                    // If predefineLiveData has no value, its data is null, or predefineAiList is
                    // null, the list stays empty and the dialog shows no predefined names.
                    list.clear()
                    (activity.viewModel.predefineLiveData.value as BaseData<*>?)?.data?.let {
                        (it as CustomAiInfo).predefineAiList?.forEach { name ->
                            val bean = CustomAiInfo.CustomAiBean()
                            bean.name = name
                            list.add(bean)
                        }
                    }
                    // The adapter wraps the same list instance that was just filled, so its
                    // positions match recordLayout.
                    val adapter = CustomAiAdapter(list, activity)
                    val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
                    recyclerView.layoutManager = LinearLayoutManager(activity)
                    recyclerView.adapter = adapter
                    adapter.listener = PhotoListCallbacks(ivSelect, activity, btnOk)
                    val recommendAdapter = RecommendAdapter(activity.choices, activity)
                    val recyclerViewRecommend = dialog.findViewById<RecyclerView>(R.id.recyclerViewRecommend)
                    recyclerViewRecommend.layoutManager = FlexboxLayoutManager(activity)
                    recyclerViewRecommend.adapter = recommendAdapter
                    // Taps here reach the type-2 branch of onItemClick, which reads
                    // activity.choices[position], the same list this adapter shows, so the tapped
                    // position picks the name that was displayed.
                    recommendAdapter.listener = AiCustomActivityListener(activity, 2)
                    // New observers are registered on every dialog open with the activity as
                    // owner. The previous dialog's observers are removed first, so repeated opens
                    // do not add more observers; the current ones outlive a dismiss so a save
                    // started from this dialog is still handled.
                    activity.viewModel.customAiResultLiveData.removeObservers(activity)
                    activity.viewModel.recommendAiLiveData.removeObservers(activity)
                    activity.viewModel.customAiResultLiveData.observe(
                        activity,
                        ObserverAdapter(
                            CustomAiResultCallback(
                                dialog,
                                activity,
                            ) as kotlin.jvm.functions.Function1<Any?, Unit>,
                            1,
                        ),
                    )
                    // The recommendation handler receives the recommend adapter, the name field,
                    // the tips view and the recommend layout, so results of analyses started from
                    // this dialog's recommended names are applied to this dialog's views.
                    activity.viewModel.recommendAiLiveData.observe(
                        activity,
                        FunctionObserver(
                            AiAnalyzeResultHandler(
                                dialog,
                                activity,
                                recommendAdapter,
                                etName,
                                tvTips,
                                layoutRecommend,
                                0,
                            ),
                            1,
                        ),
                    )
                    // The delete icon is bound to etName, so it acts on the same field the watcher
                    // below observes.
                    ivDelete.setOnClickListener(ClearTextClickListener(etName, 6))
                    // Names are capped at 60 characters; longer typed or pasted input is cut by
                    // the filter.
                    etName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(60))
                    // The watcher gets the delete icon, OK button, select icon and list adapter,
                    // so it can change all of them as the text changes.
                    etName.addTextChangedListener(
                        ClearIconTextWatcher(
                            etName,
                            ivDelete,
                            btnOk,
                            ivSelect,
                            adapter,
                            activity,
                            0,
                        ),
                    )
                    // The same class is used for the select icon and for the OK button, chosen by
                    // the order of the constructor arguments: (ivSelect, etName, adapter,
                    // activity) here and (activity, ivSelect, adapter, etName) for btnOk.
                    ivSelect.setOnClickListener(
                        AiCustomClickListener(
                            ivSelect,
                            etName,
                            adapter,
                            activity,
                        ),
                    )
                    ivClose.setOnClickListener(ClickDispatcher(dialog, 7))
                    btnOk.setOnClickListener(
                        AiCustomClickListener(
                            activity,
                            ivSelect,
                            adapter,
                            etName,
                        ),
                    )
                    val bar = dialog.window
                    // The !! throws if the dialog has no window; the attributes are changed on a
                    // copy and applied back below.
                    val lp = bar!!.attributes
                    // Anchoring at the bottom with full width and wrap-content height makes the
                    // dialog sit along the bottom edge at its content's height.
                    lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                    bar.attributes = lp
                    bar.setWindowAnimations(R.style.mystyle)
                    // The transparent window background leaves only the layout's own drawing
                    // visible around its content.
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.show()
                } else {
                    // Loading is shown before the request; this listener does not clear it.
                    activity.setLoading(true)
                    activity.viewModel.selectCustomAi(position, activity.videoViewLayout[position])
                }
            }
            else -> {
                // Type 2 and any other non-zero type come here; position indexes activity.choices,
                // so it must be in range of that list.
                activity.showLoading(
                    activity.getString(R.string.ai_custom_analyzing),
                    true,
                )
                activity.viewModel.analyzeAi(activity.choices[position])
            }
        }

    }

    /**
     * The dialog may be null, and params are not read. The activity is refreshed before the
     * SettingsStore calls. The result of getCacheInstance is not kept, and init runs before
     * setShowUpgradeAiDialog.
     */
    override fun onChoice(dialog: DialogInterface?, vararg params: String?) {
        dialog?.let {
            it.dismiss()
        }
        activity.refresh()
        SettingsStore.getCacheInstance()
        SettingsStore.init(activity)
        SettingsStore.setShowUpgradeAiDialog()
    }

}
