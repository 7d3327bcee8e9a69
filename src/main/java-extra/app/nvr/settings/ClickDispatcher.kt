package app.nvr.settings

import com.dormelin.weeye.test.ReportDetailsActivity
import com.dormelin.weeye.test.ReportListActivity
import com.dormelin.weeye.test.db.CaseEntity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import app.bravorio.CaseListAdapter
import android.app.Dialog
import com.fenrofen.sdk.bean.ClnInfo
import android.content.Intent
import android.os.Bundle
import app.cache2.EventReporter

/**
 * Second copy of ClickDispatcher, outside the build: kinds 7 (a lens list item, built only by
 * LensAdapter, which nothing constructs), 19 (a test report list) and 20 and 21 (sale-id reports
 * under an EventReporter record that does not exist), which no file constructs.
 */
class ClickDispatcher(val kind: Int, val target: Any?, val payload: Any?) {
    fun onClick() {
        when (kind) {
            7 -> {
                val clnInfoAdapter = this.target as LensAdapter
                val cLnInfo: ClnInfo = this.payload as ClnInfo
                clnInfoAdapter.onItemClick.invoke(cLnInfo)
            }
            19 -> {
                val caseListAdapter = this.target as CaseListAdapter
                val caseEntity: CaseEntity = this.payload as CaseEntity
                val itemListener2 = caseListAdapter.listener
                if (itemListener2 != null) {
                    val reportListActivity = itemListener2.target as ReportListActivity
                    val intent = Intent(reportListActivity, ReportDetailsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("deviceID", reportListActivity.deviceId)
                    bundle.putSerializable("test_case_type", reportListActivity.testCaseType)
                    bundle.putSerializable("test_case_entity", caseEntity)
                    intent.putExtras(bundle)
                    reportListActivity.startActivity(intent)
                }
            }
            20 -> {
                val dialog: Dialog = this.target as Dialog
                val customActivity = this.payload as AiAnalyzeCategoryCustomActivity
                dialog.dismiss()
                // The dialog closes before the sale id is recorded with analytics.
                OooOo00.OooOo00(EventReporter.analytics, "saleid", customActivity.saleId)
            }
            21 -> {
                val dialog2: Dialog = this.target as Dialog
                val elveTixActivity = this.payload as AiAnalyzeCategoryElveTixActivity
                dialog2.dismiss()
                // Here the device id is recorded under the same "saleid" key.
                OooOo00.OooOo00(EventReporter.analytics, "saleid", elveTixActivity.deviceId)
            }
        }
    }
}
