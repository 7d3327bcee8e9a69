package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.CustomAiAdapter2
import com.dormelin.weeye.databinding.ActivityAiAnalyzeCustomBinding
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CustomAiInfo

/**
 * The custom AI screen of a camera that supports custom AI (the "cameraInfo" extra): the AI
 * service row and the grid of the device's custom AI tags, with the add entry while there is
 * room. AiCustomListHandler shows the tag list and the delete results.
 */
class AiAnalyzeCustomActivity : BaseActivity() {
    companion object {
        const val CLASS_INIT = 0
    }

    lateinit var binding: ActivityAiAnalyzeCustomBinding

    private val aiSettingViewModel by lazy { ActivityViewModelFactory(this, 1).invoke() as AiSettingViewModel }

    @get:JvmName("viewModelField")
    val viewModel: AiSettingViewModel
        get() = aiSettingViewModel

    fun getViewModel(): AiSettingViewModel = aiSettingViewModel

    fun viewModel(): AiSettingViewModel = aiSettingViewModel

    val aiViewModel: AiSettingViewModel
        get() = aiSettingViewModel

    /** The id of the add entry at the end of the grid. */
    val addBeanId = "ADD_TAG"

    val addBean = CustomAiInfo.CustomAiBean().also { it.id = addBeanId }

    /** The grid: the device's custom AI tags, then the add entry. */
    val customAiList = ArrayList<CustomAiInfo.CustomAiBean>()
    val videoViewLayout: ArrayList<CustomAiInfo.CustomAiBean> get() = customAiList
    lateinit var customAiAdapter: CustomAiAdapter2

    /** The predefined names offered in the custom AI dialog. */
    val recordLayout = ArrayList<CustomAiInfo.CustomAiBean>()
    val customList: ArrayList<CustomAiInfo.CustomAiBean> get() = recordLayout

    /** The recommendations for the name searched in the dialog. */
    val choices = ArrayList<Any?>()
    val recommendList: ArrayList<Any?> get() = choices

    var selectedId: String? = null
    var searchWord: String? = null

    val saleId: String? get() = intent.extras?.get("saleId")?.toString()
    val openType: Int get() = intent.getIntExtra("openType", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiAnalyzeCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.restoreState(intent.extras)
        customAiAdapter = CustomAiAdapter2(this, customAiList)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = customAiAdapter
        val listHandler = AiCustomListHandler(this, 0)
        viewModel.tagListData.observe(this, Observer { if (it != null) listHandler.invoke(it) })
        val deleteHandler = AiCustomListHandler(this, 1)
        viewModel.tagErrorData.observe(this, Observer { if (it != null) deleteHandler.invoke(it) })
        refresh()
    }

    /** Reads the custom AI tags again. */
    fun refresh() {
        showLoading()
        viewModel.loadTagList()
    }

    /** Turns AI analysis on for the camera. */
    fun startAnalyze() {
        setLoadingVisible(true)
        viewModel.setAiEnabled(1)
    }

    fun showLoading(message: String) {
        showLoadingWithText(message)
    }

    fun showLoading(message: String, cancelable: Boolean) {
        showLoadingDialog(message, cancelable)
    }

    /** Shows (cancelable) loading, as setLoadingVisible does. */
    fun setLoading(cancelable: Boolean) {
        setLoadingVisible(cancelable)
    }
}
