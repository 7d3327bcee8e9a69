package com.fenrofen.scene.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.ActionDispatcher
import app.model.ListResult
import app.scene.adapter.SceneLogAdapter
import app.playback.ui.BaseAnimActivity
import com.fenrofen.scene.R
import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.scene.databinding.ActivitySceneLogBinding
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.sdk.scene.bean.SceneLogInfo
import com.fenrofen.sdk.scene.bean.SceneLogResBean

/**
 * The scene log (the scene menu's log entry): the executions of the user's scenes, a page of
 * [pageSize] at a time, grouped by day. Pulling down reloads from the first page and pulling up
 * loads the next (SceneLogRefreshListener); each page is shown through ActionDispatcher kind 11.
 */
class SceneLogActivity : BaseAnimActivity() {

    lateinit var binding: ActivitySceneLogBinding

    /** The next page to load, 0 for the first. */
    var pageIndex = 0

    /** The number of logs asked for per page; a shorter page is the last one. */
    val pageSize = 20

    /** The logs of all pages loaded so far. */
    var logList = ArrayList<SceneLogInfo>()

    /** The day groups shown, cleared with the logs on a refresh. */
    val groupList = ArrayList<List<SceneLogInfo>>()

    /** How many logs the pages loaded so far held. */
    var loadedCount = 0

    var logAdapter: SceneLogAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionbar.tvTitle.text = getString(R.string.scene_menu_log)
        binding.actionbar.ivBack.setOnClickListener { finish() }
        val adapter = SceneLogAdapter(this)
        logAdapter = adapter
        binding.recyclerViewSceneManage.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewSceneManage.addItemDecoration(SceneSpacingDecoration(this, adapter))
        binding.recyclerViewSceneManage.adapter = adapter
        val refreshListener = SceneLogRefreshListener(this)
        binding.smartRefresh.setOnRefreshListener(refreshListener)
        binding.smartRefresh.setOnLoadMoreListener(refreshListener)
        setLoadingVisible(true)
        loadLogs()
    }

    /** Asks for page [pageIndex]; the page or the failure goes to ActionDispatcher kind 11. */
    fun loadLogs() {
        val dispatcher = ActionDispatcher(this, 11)
        val page = pageIndex
        ISceneDataModelImpl.getSceneLogs(page, pageSize, object : ISceneResultCallback<SceneLogResBean> {
            override fun onSuccess(result: SceneLogResBean) {
                val logs = result.datas ?: emptyList()
                loadedCount += logs.size
                val listResult = ListResult()
                listResult.pageIndex = page
                listResult.datas = logs
                dispatcher.onData(listResult)
            }

            override fun onError(errorCode: String, errorMsg: String) {
                dispatcher.onLoadError(errorCode, errorMsg)
            }
        })
    }
}
