/*
 * Lists the saved test cases of one test type for one device and opens the details screen for a
 * tapped case. onCreate checks the required views and builds the binding. It then reads the type
 * and device id from the extras before runAfterLoad fills the subtitle, wires the adapter and
 * starts QueryCaseTask on a background thread. The adapter over items is redrawn each time
 * loadingState emits. A tap forwards the device id, the type and the chosen CaseEntity to
 * ReportDetailsActivity.
 */
package com.dormelin.weeye.test

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.databinding.ActivityActionbarBinding as ActionBarBinding
import app.bravorio.CaseListAdapter
import app.bravorio.BravoRio
import app.bravorio.QueryCaseTask
import com.dormelin.weeye.test.TestCaseType
import app.device.FileLogger
import app.encoding.ViewBindings as ViewLookup
import app.ui.binding.ListItemSimpleBinding
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.test.db.CaseEntity
import kotlin.concurrent.thread

class ReportListActivity : BaseActivity() {

    lateinit var binding: ListItemSimpleBinding

    /**
     * When the extras lack a key, the default stays in place: an empty id and PREVIEW_STABILITY.
     */
    var deviceId: String = ""
    var testCaseType: TestCaseType = TestCaseType.PREVIEW_STABILITY

    override fun onBeforeLoad() {
        intent.extras?.apply {
            getString("deviceID")?.let { deviceId = it }
            getSerializable("test_case_type")?.let { testCaseType = it as TestCaseType }
        }
    }

    override fun runAfterLoad() {
        title?.setText("测试报告")
        binding.subtitleView.text = testCaseType.getName()

        val adapter = CaseListAdapter(this, items)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The listener's first argument is forced non-null with !!, so a null item throws
        // NullPointerException here; the second argument is ignored.
        adapter.listener = { data, _ -> onSelected(data!!) }

        // Any loadingState emission, whatever it holds, redraws the list from items.
        viewModel.loadingState.observe(this, { failInfo ->
            adapter.notifyDataSetChanged()
        })

        // The task is given the viewModel observed above, and the thread only keeps the query off
        // the main thread.
        val task = QueryCaseTask(viewModel, testCaseType.getType(), deviceId)
        thread { task.invoke() }
    }

    private val viewModel: BravoRio by lazy { BravoRio(application) }
    val items = ArrayList<CaseEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FileLogger.logWarn(className, "testCase---onCreate")
        val view = layoutInflater.inflate(R.layout.activity_report_list, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.recycler_view
        val recyclerView = ViewLookup.findChildViewById(R.id.recycler_view, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.tool_bar
            val toolBar = ViewLookup.findChildViewById<View>(R.id.tool_bar, view)
            if (toolBar != null) {
                ActionBarBinding.bind(toolBar)
                missingId = R.id.tvNoReport
                val noReportView = ViewLookup.findChildViewById(R.id.tvNoReport, view) as TextView?
                if (noReportView != null) {
                    missingId = R.id.tvTestCaseName
                    val nameView = ViewLookup.findChildViewById(R.id.tvTestCaseName, view) as TextView?
                    if (nameView != null) {
                        val root = view as LinearLayout
                        binding = ListItemSimpleBinding(root, recyclerView, noReportView, nameView, 1)
                        setContentView(root)
                        // The extras are read before runAfterLoad so that the subtitle and the
                        // query use the passed type and device id.
                        onBeforeLoad()
                        runAfterLoad()
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        FileLogger.logWarn(className, "testCase---onDestroy")
    }

    private fun onSelected(data: Any) {
        // Items of any other type are ignored and open nothing.
        if (data is CaseEntity) {
            val intent = Intent(this, ReportDetailsActivity::class.java)
            //首先拿到容器Bundle，然后往里面添加内容，最后通过intent.putExtras(Bundle bundle)放进intent中，启动意图即可。
            val bundle = Bundle()
            // These keys must match the ones ReportDetailsActivity.onBeforeLoad reads; without
            // test_case_entity that screen cannot fill its header.
            bundle.putString("deviceID", deviceId)
            bundle.putSerializable("test_case_type", testCaseType)
            bundle.putSerializable("test_case_entity", data)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
