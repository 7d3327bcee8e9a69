/*
 * Acts as dialog-choice, recommend-click and item-action callback for
 * AiAnalyzeCategoryElveTixActivity, with type choosing the behavior. Choices always lead to
 * proceedDetection, and types other than 0 also set the upgrade-AI flag. Item clicks of type 1
 * send a recommended name to the view model for analysis. Other types either select a custom AI
 * or, when the tapped one is already selected, build a bottom dialog for editing it. That dialog
 * shares the activity's view model: it fills the predefined list from customAiInfoData and reacts
 * to addCustomAiResult and analyzeResult through observers bound to the activity.
 */
package ai.elvetix

import android.app.Dialog
import android.content.DialogInterface
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.devicesetup.adapter.CommonHelper
import app.cache2.EventReporter as AnalyticsHub
import app.callback11.CallbackDispatcher4
import app.nvr.settings.ClickDispatcher
import app.ui.adapter.CustomAiAdapter
import app.ui.adapter.OnItemActionListener
import app.ui.adapter.OnRecommendClickListener
import app.ui.adapter.RecommendAdapter
import app.util.ChoiceDialogListener
import app.util.SettingsStore
import com.velrizo.smarteye.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenrofen.scene.view.activity.SwitchDispatchLambda
import com.fenrofen.sdk.bean.CustomAiInfo
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import com.dormelin.weeye.view.activity.setting.AiAnalyzeResultHandler
import com.dormelin.weeye.view.activity.setting.ClearIconTextWatcher

class DetectionActionListener(private val activity: AiAnalyzeCategoryElveTixActivity, private val type: Int) :
    ChoiceDialogListener, OnRecommendClickListener, OnItemActionListener {

    /** A tap on the custom AI list (CustomAiAdapter2 in edit mode) is handled as an item click. */
    override fun onItemAction(i: Int) {
        onItemClick(i)
    }

    /**
     * The extra string arguments are not read; only type decides what happens.
     */
    override fun onChoice(dialog: DialogInterface?, vararg args: String?) {
        when (type) {
            0 -> {
                activity.proceedDetection()
                // Type 0 dismisses after starting detection, while the other types dismiss before
                // it.
                dialog?.dismiss()
            }
            else -> {
                dialog?.dismiss()
                activity.proceedDetection()
                SettingsStore.getCacheInstance()
                SettingsStore.init(activity)
                // SettingsStore is initialized with the activity before the flag is written, the
                // same order AiCloudClickListener uses before reading it.
                SettingsStore.setShowUpgradeAiDialog()
            }
        }
    }

    override fun onItemClick(pos: Int) {
        when (type) {
            1 -> {
                activity.showLoadingDialog(activity.getString(R.string.ai_custom_analyzing), true)
                // pos indexes audioPermissionGranted, the same list given to RecommendAdapter
                // below, so its entries are taken as names. The chosen name is kept on the
                // activity before the analysis request goes out.
                activity.selectedRecommendName = activity.audioPermissionGranted[pos] as String
                activity.getViewModel().analyzeRecommend(activity.audioPermissionGranted[pos] as String)
            }

            else -> {
                // Tapping the already selected custom AI opens the edit dialog instead of selecting it again
                if (activity.batteryPercentView == (activity.babyFragment[pos] as CustomAiInfo.CustomAiBean).id) {
                    // A new Dialog and new adapters are built on every such tap, and nothing is
                    // cached between openings.
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_custom_ai)
                    val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
                    val etName = dialog.findViewById<EditText>(R.id.etName)
                    val tvTips = dialog.findViewById<TextView>(R.id.tvTips)
                    val ivDelete = dialog.findViewById<ImageView>(R.id.ivDelete)
                    val ivSelect = dialog.findViewById<ImageView>(R.id.ivSelect)
                    val layoutRecommend = dialog.findViewById<View>(R.id.layoutRecommend)
                    ivSelect.tag = false
                    val btnOk = dialog.findViewById<TextView>(R.id.btnOk)

                    // The predefined list is rebuilt from scratch. If the view model holds no
                    // info, no data or no predefineAiList, the list stays empty.
                    activity.predefinedAiBeans.clear()
                    activity.getViewModel().customAiInfoData.value?.let {
                        it.data?.let { data ->
                            data.predefineAiList?.let { list ->
                                for (name in list) {
                                    // Only the name is set on each bean.
                                    activity.predefinedAiBeans.add(CustomAiInfo.CustomAiBean().also { it.name = name })
                                }
                            }
                        }
                    }
                    val adapter = CustomAiAdapter(activity.predefinedAiBeans, activity).also {
                        it.listener = CallbackDispatcher4(ivSelect, activity, btnOk, 7)
                    }
                    dialog.findViewById<RecyclerView>(R.id.recyclerView).run {
                        layoutManager = LinearLayoutManager(activity)
                        setAdapter(adapter)
                    }

                    val recommendAdapter =
                        RecommendAdapter(activity.audioPermissionGranted, activity).also {
                            // Type 1 routes recommend taps to the analysis branch of onItemClick
                            // above.
                            it.listener =
                                DetectionActionListener(activity, 1)
                        }
                    dialog.findViewById<RecyclerView>(R.id.recyclerViewRecommend).apply {
                        // FlexboxLayoutManager wraps the recommend entries across lines.
                        layoutManager = FlexboxLayoutManager(activity)
                        setAdapter(recommendAdapter)
                    }

                    // A new observer is added every time the dialog opens, tied to the activity's
                    // lifecycle rather than the dialog's; the previous dialog's observers are
                    // removed first, so they do not pile up over repeated opens.
                    activity.getViewModel().addCustomAiResult.removeObservers(activity)
                    activity.getViewModel().analyzeResult.removeObservers(activity)
                    // Each addCustomAiResult value goes to SwitchDispatchLambda(18) with this
                    // dialog and activity. It is wrapped in the FunctionObserver from
                    // app.cloud.callback, not the one imported for analyzeResult.
                    activity.getViewModel().addCustomAiResult.observe(
                        activity,
                        app.cloud.callback.FunctionObserver(SwitchDispatchLambda(18, dialog, activity), 24)
                    )

                    // Analysis results reach AiAnalyzeResultHandler along with this dialog's
                    // recommend adapter, name field, tips text and recommend layout, so each
                    // opening's handler updates only its own views.
                    activity.getViewModel().analyzeResult.observe(
                        activity,
                        FunctionObserver(
                            AiAnalyzeResultHandler(
                                dialog,
                                activity,
                                recommendAdapter,
                                etName,
                                tvTips,
                                layoutRecommend,
                                2
                            ),
                            24
                        )
                    )
                    ivDelete.setOnClickListener(ClearTextClickListener(etName, 1))
                    // setFilters replaces any filters the layout set, which leaves a 60-character
                    // cap on the name.
                    etName.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(60)))
                    etName.addTextChangedListener(
                        ClearIconTextWatcher(
                            etName,
                            ivDelete,
                            btnOk,
                            ivSelect,
                            adapter,
                            activity,
                            2
                        )
                    )
                    // The select icon and the OK button both use AiElveTixClickListener, through
                    // two constructors with different argument orders.
                    ivSelect.setOnClickListener(
                        AiElveTixClickListener(
                            ivSelect,
                            etName,
                            adapter,
                            activity
                        )
                    )
                    ivClose.setOnClickListener(
                        ClickDispatcher(
                            21,
                            dialog,
                            activity
                        )
                    )
                    btnOk.setOnClickListener(
                        AiElveTixClickListener(
                            activity,
                            ivSelect,
                            adapter,
                            etName
                        )
                    )

                    // The dialog is pinned to the bottom at full width with wrapping height. The
                    // attributes object is assigned back because changing it alone does not update
                    // the window, and the transparent drawable removes the default window
                    // background.
                    dialog.window!!.run {
                        val lp = this.attributes
                        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        attributes = lp
                        setWindowAnimations(R.style.mystyle)
                        setBackgroundDrawableResource(android.R.color.transparent)
                    }
                    dialog.show()
                    // An analytics event with the activity's fromSource and videoViewLayout is
                    // reported each time the dialog opens.
                    AnalyticsHub.reportSaleFromOnly(activity.fromSource, activity.videoViewLayout)
                } else {
                    // Tapping a custom AI that is not selected shows the loading state and asks
                    // the view model to select it by position and bean.
                    activity.setLoadingVisible(true)
                    activity.getViewModel().selectCustomAi(pos, activity.babyFragment[pos] as CustomAiInfo.CustomAiBean)
                }
            }
        }
    }
}
