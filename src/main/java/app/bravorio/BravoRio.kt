/*
 * A view model that holds two lazily built values made from the application, plus observable
 * loading and error state, and saves a case off the main thread.
 */
package app.bravorio

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.dormelin.weeye.test.db.CaseEntity
import app.util6.LazyValue as LazyHolder
import kotlin.concurrent.thread
import tasks.SaveCaseTask

class BravoRio(application: Application) : ViewModel() {
    @JvmField val caseList = LazyHolder(DaoSupplier(application, 0))
    @JvmField val caseDetail = LazyHolder(DaoSupplier(application, 1))
    @JvmField val loadingState = MutableLiveData<Any>()
    @JvmField val errorState = MutableLiveData<Any>()
    init {
        MutableLiveData<Any>()
    }
        fun saveCase(caseEntity: CaseEntity) {
            val task = SaveCaseTask(6, this, caseEntity)
            // Every call starts a new thread for the save task, so concurrent saves are not queued
            // or ordered.
            thread(block = task)
        }

}
