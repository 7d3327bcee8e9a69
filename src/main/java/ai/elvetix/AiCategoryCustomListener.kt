/*
 * Handles taps from the custom AI list and from the recommendation chips of an
 * AiAnalyzeCategoryCustomActivity, plus the choice callback of a dialog, with listenerType
 * choosing the branch. For type 0, a tap on the entry that is already selected builds and shows a
 * bottom-anchored dialog. That dialog's name field, predefined list and recommendation list are
 * wired to helper listeners and to the view model's save and delete results. A tap on any other
 * entry asks the view model to select it. Any other type shows a loading dialog and selects the
 * recommendation at that position, while onChoice reloads the custom list and dismisses the
 * dialog.
 */
package ai.elvetix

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
import com.fenrofen.scene.view.activity.SwitchDispatchLambda
import com.fenrofen.sdk.bean.CustomAiInfo
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import com.dormelin.weeye.view.activity.setting.AiAnalyzeResultHandler
import com.dormelin.weeye.view.activity.setting.ClearIconTextWatcher

import app.cache2.EventReporter as AnalyticsHub
import app.devicesetup.adapter.CommonHelper
import app.callback11.CallbackDispatcher4
import app.nvr.settings.ClickDispatcher as NvrClickDispatcher
import app.ui.adapter.CustomAiAdapter
import app.ui.adapter.OnItemActionListener
import app.ui.adapter.OnRecommendClickListener
import app.ui.adapter.RecommendAdapter
import app.util.ChoiceDialogListener
import app.util.SettingsStore

/**
 * One instance serves both the item and the choice callbacks; the dialog built below creates its
 * own instance with type 2 for the recommendation list, so recommendation taps reach the else
 * branch of onItemClick.
 */
class AiCategoryCustomListener constructor(val activity: AiAnalyzeCategoryCustomActivity, val listenerType: Int) : OnItemActionListener, ChoiceDialogListener, OnRecommendClickListener {
    /** A tap on the custom AI list (CustomAiAdapter2 in edit mode) is handled as an item click. */
    override fun onItemAction(i: Int) {
        onItemClick(i)
    }

    /**
     * position indexes customAiList for type 0 and recommendList for every other type, so an index
     * outside that list throws from get.
     */
    override fun onItemClick(position: Int) {
        when (listenerType) {
            0 -> {
                // The entry matching selectedId opens the custom AI dialog; any other entry is selected
                if (activity.selectedId == activity.customAiList.get(position).id) {
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_custom_ai)

                    val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
                    val nameEdit = dialog.findViewById<EditText>(R.id.etName)
                    val addTips = dialog.findViewById<TextView>(R.id.tvTips)
                    val ivDelete = dialog.findViewById<ImageView>(R.id.ivDelete)
                    val ivSelect = dialog.findViewById<ImageView>(R.id.ivSelect)
                    // ivSelect starts with tag false; the same view is handed to the predefined
                    // list's listener, the text watcher and both AiCategoryClickListener
                    // instances.
                    ivSelect.tag = false
                    val contentRecommend = dialog.findViewById<View>(R.id.layoutRecommend)
                    val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
                    // predefineList is cleared and rebuilt from the view model's current
                    // predefined names on each opening, so entries do not pile up across openings;
                    // for example, names a and b become two beans with only name set. If the live
                    // data holds no value or no list, the dialog's list stays empty.
                    activity.predefineList.clear()
                    val info = activity.viewModel.predefineLiveData.value as BaseData<CustomAiInfo>?
                    if (info != null) {
                        val predefineAiList = info.data?.predefineAiList
                        if (predefineAiList != null) {
                            for (s in predefineAiList) {
                                val bean = CustomAiInfo.CustomAiBean()
                                bean.name = s
                                activity.predefineList.add(bean)
                            }
                        }
                    }
                    val adapter = CustomAiAdapter(activity.predefineList, activity)
                    val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
                    recyclerView.layoutManager = LinearLayoutManager(activity)
                    recyclerView.adapter = adapter
                    adapter.listener =
                        CallbackDispatcher4(
                            ivSelect, activity, btnOk, 6
                        )

                    val recommendAdapter = RecommendAdapter(
                        activity.recommendList, activity
                    )
                    val recyclerViewRecommend =
                        dialog.findViewById<RecyclerView>(R.id.recyclerViewRecommend)
                    recyclerViewRecommend.layoutManager = FlexboxLayoutManager(activity)
                    recyclerViewRecommend.adapter = recommendAdapter
                    // Type 2 routes recommendation taps to the else branch of onItemClick, which
                    // selects by position in recommendList.
                    recommendAdapter.listener =
                        AiCategoryCustomListener(
                            activity, 2
                        )

                    val saveTrigger = activity.viewModel.saveResult
                    val closeHandler = SwitchDispatchLambda(17, dialog, activity)
                    // The save and delete observers are bound to the activity lifecycle, not the
                    // dialog; the previous dialog's observers are removed before each opening adds
                    // its own, and the current ones outlive a dismiss so a pending save is handled.
                    saveTrigger.removeObservers(activity)
                    activity.viewModel.deleteResult.removeObservers(activity)
                    saveTrigger.observe(
                        activity,
                        app.cloud.callback.FunctionObserver(
                            closeHandler, 23
                        )
                    )

                    val deleteTrigger = activity.viewModel.deleteResult
                    val deleteHandler = AiAnalyzeResultHandler(
                        dialog,
                        activity,
                        recommendAdapter,
                        nameEdit,
                        addTips,
                        contentRecommend,
                        1
                    )
                    deleteTrigger.observe(
                        activity,
                        FunctionObserver(
                            deleteHandler, 23
                        )
                    )

                    ivDelete.setOnClickListener(
                        ClearTextClickListener(
                            nameEdit, 0
                        )
                    )

                    // LengthFilter cuts typed or pasted text to 60 characters before the change
                    // reaches the text watcher added next.
                    nameEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(60))
                    nameEdit.addTextChangedListener(
                        ClearIconTextWatcher(
                            nameEdit,
                            ivDelete,
                            btnOk,
                            ivSelect,
                            adapter,
                            activity,
                            1
                        )
                    )

                    // ivSelect and btnOk each get their own AiCategoryClickListener, built from
                    // the same views through constructors that take the arguments in a different
                    // order.
                    ivSelect.setOnClickListener(
                        AiCategoryClickListener(
                            ivSelect, nameEdit, adapter, activity
                        )
                    )

                    ivClose.setOnClickListener(
                        NvrClickDispatcher(
                            20, dialog, activity
                        )
                    )

                    btnOk.setOnClickListener(
                        AiCategoryClickListener(
                            activity, ivSelect, adapter, nameEdit
                        )
                    )

                    // The window is anchored to the bottom, full width and content height, with a
                    // transparent background so only the layout's own drawing shows around the
                    // content.
                    val window = dialog.window
                    val layoutParams = window!!.attributes
                    layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    window.attributes = layoutParams
                    window.setWindowAnimations(R.style.mystyle)
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.show()
                    // After the dialog is shown, the activity's saleFrom and saleId are reported
                    // to the analytics hub.
                    val saleId = activity.saleId
                    val saleFrom = activity.saleFrom
                    AnalyticsHub.reportSaleFromOnly(saleFrom, saleId)
                } else {
                    // The loading indicator is turned on before the view model is asked to select
                    // the tapped entry.
                    activity.setLoadingVisible(true)
                    activity.viewModel.selectCustomAi(
                        position,
                        activity.customAiList.get(position)
                    )
                }
            }

            else -> {
                // The chosen recommendation is stored on the activity before the view model call
                // starts.
                activity.showLoadingDialog(
                    activity.getString(R.string.ai_custom_analyzing),
                    true
                )
                activity.selectedRecommend = activity.recommendList.get(position)
                activity.viewModel.selectRecommend(
                    activity.recommendList.get(position)
                )
            }
        }
    }

    /**
     * Type 1 reloads the list and then dismisses. Every other type dismisses first, reloads, then
     * calls getCacheInstance and init with the activity before setShowUpgradeAiDialog. A null
     * dialog is skipped by the safe calls.
     */
    override fun onChoice(dialog: DialogInterface?, vararg strings: String?) {
        when (listenerType) {
            1 -> {
                activity.reloadCustomList()
                dialog?.dismiss()
            }

            else -> {
                dialog?.dismiss()
                activity.reloadCustomList()
                SettingsStore.getCacheInstance()
                SettingsStore.init(activity)
                SettingsStore.setShowUpgradeAiDialog()
            }
        }
    }
}
