package tasks

import app.bravorio.BravoRio
import com.dormelin.weeye.test.db.CaseDao
import com.dormelin.weeye.test.db.CaseEntity

/**
 * Work that the test screens run on a background thread; kind 6 stores a new test case through
 * the case DAO of the BravoRio view model.
 */
class SaveCaseTask(private val kind: Int, private val owner: Any, private val case: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> ((owner as BravoRio).caseList.value as CaseDao).addCase(case as CaseEntity)
        }
    }
}
