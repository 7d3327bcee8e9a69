/*
 * Shows one test case's report: a header with the case's creation time, type name and result,
 * above a scrolling list of LogEntity rows. onCreate inflates the layout, checks each required
 * view and builds the binding. It then calls onBeforeLoad to read the launch extras and
 * runAfterLoad to fill the header and start the query. QueryLogTask runs on a background thread
 * with this activity's BravoRio instance, and the list adapter is redrawn each time errorState
 * emits. The launching intent must carry test_case_entity, which ReportListActivity.onSelected
 * supplies.
 */
package com.dormelin.weeye.test

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.databinding.ActivityActionbarBinding as ActionBarBinding
import app.bravorio.BravoRio
import app.bravorio.LogListAdapter
import app.bravorio.QueryLogTask
import com.dormelin.weeye.test.TestCaseType
import app.device.FileLogger
import app.encoding.ViewBindings as ViewLookup
import app.ui.binding.ListItemBinding
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.test.db.CaseEntity
import com.dormelin.weeye.test.db.LogEntity
import kotlin.concurrent.thread

class ReportDetailsActivity : BaseActivity() {

    /**
     * Assigned in onCreate only after every required view is found, and runAfterLoad reads it, so
     * nothing may touch it before that point.
     */
    lateinit var binding: ListItemBinding

    private var deviceId: String = ""
    private var testCaseType: TestCaseType = TestCaseType.PREVIEW_STABILITY
    private lateinit var caseEntity: CaseEntity

    override fun onBeforeLoad() {
        intent.extras?.apply {
            // A missing extra keeps the default, so deviceId stays empty and the type stays
            // PREVIEW_STABILITY.
            getString("deviceID")?.let { deviceId = it }
            getSerializable("test_case_type")?.let { testCaseType = it as TestCaseType }
            // With no test_case_entity extra, caseEntity stays unset and the first read in
            // runAfterLoad throws UninitializedPropertyAccessException; a value of another type
            // fails the cast with ClassCastException.
            getSerializable("test_case_entity")?.let { caseEntity = it as CaseEntity }
        }
    }

    override fun runAfterLoad() {
        title?.setText("报告详情")

        binding.subtitleView.text =
            CommonUtils.formatEpochMillisCustom(caseEntity.createTime, "yyyy-MM-dd HH:mm:ss")
        binding.valueView.text = testCaseType.getName()
        binding.actionView.text = caseEntity.testResult

        val adapter = LogListAdapter(this, items)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The observer is tied to this activity's lifecycle, and each errorState emission redraws
        // the adapter over items, whatever value it carries.
        viewModel.errorState.observe(this, { failInfo ->
            adapter.notifyDataSetChanged()
        })

        // Queries by the type code, the case's createTime and deviceId; the plain thread keeps the
        // query off the main thread, and the task gets the same viewModel observed above.
        val task =
            QueryLogTask(testCaseType.getType(), viewModel, caseEntity.createTime, deviceId)
        thread { task.invoke() }
    }

    /**
     * Built directly on first use rather than through a provider, so each activity instance gets
     * its own BravoRio.
     */
    private val viewModel: BravoRio by lazy { BravoRio(application) }
    /**
     * Created with the activity, before onCreate runs, so the adapter built in runAfterLoad holds
     * this same list.
     */
    val items = ArrayList<LogEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FileLogger.logWarn(className, "testCase---onCreate")
        val view = layoutInflater.inflate(R.layout.activity_report_details, null, false)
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
                    missingId = R.id.tvTestCaseCreate
                    val createView = ViewLookup.findChildViewById(R.id.tvTestCaseCreate, view) as TextView?
                    if (createView != null) {
                        missingId = R.id.tvTestCaseName
                        val nameView = ViewLookup.findChildViewById(R.id.tvTestCaseName, view) as TextView?
                        if (nameView != null) {
                            missingId = R.id.tvTestCaseResult
                            val resultView = ViewLookup.findChildViewById(R.id.tvTestCaseResult, view) as TextView?
                            if (resultView != null) {
                                val root = view as LinearLayout
                                binding = ListItemBinding(
                                    root, recyclerView, noReportView, createView, nameView, resultView,
                                    1
                                )
                                setContentView(root)
                                // Order matters: the extras must be read before runAfterLoad uses
                                // caseEntity and testCaseType.
                                onBeforeLoad()
                                runAfterLoad()
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so the thrown message identifies
        // the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        FileLogger.logWarn(className, "testCase---onDestroy")
    }
}
