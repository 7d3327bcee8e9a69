package app.bravorio

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.dormelin.weeye.test.db.CaseEntity
import holders.LazyHolder
import kotlin.concurrent.thread
import tasks.SaveCaseTask

class BravoRio(application: Application) : ViewModel() {
    val caseList = LazyHolder(DaoSupplier(application, 0))
    val caseDetail = LazyHolder(DaoSupplier(application, 1))
    val loadingState = MutableLiveData<Any>()
    val errorState = MutableLiveData<Any>()
    init {
        MutableLiveData<Any>()
    }
        fun saveCase(caseEntity: CaseEntity) {
            // The save runs on a new background thread so that database work stays off the main
            // thread.
            val task = SaveCaseTask(6, this, caseEntity)
            thread(block = task)
        }

}
