/*
 * Loads the current user's recent contacts from the local SQLite store for an RxJava Observable.
 * subscribe reads the recent_contact rows for the store's user ID and emits them in one list as
 * name, account and image triples. The other callback overrides and handleMessage do nothing, and
 * type is only stored.
 */
package app.zaldavo

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.callback13.StringCallback
import app.callback13.StringIntCallback
import app.core.RecentContactStore
import app.database.AlarmQueryParams
import app.database.StringTriple
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableEmitter

/**
 * 根据用户ID，查找最近联系人列表
 */
class RecentContactLoader(@JvmField val type: Int) : StringIntCallback, ObservableOnSubscribe<MutableList<StringTriple>>, StringCallback {

    private fun handleMessage(s: String?) {}

    override fun onName(errorMsg: String?) {}

    override fun onProgress(i: Int) {}

    override fun subscribe(callback: ObservableEmitter<MutableList<StringTriple>>) {
        var contacts: ArrayList<StringTriple>? = null
        val store: AlarmQueryParams = RecentContactStore.getDatabase()
        // Locking on the store object serializes this read with other code that synchronizes on
        // the same store. If the database is closed, the query is skipped and an empty list is
        // emitted.
        synchronized(store) {
            if ((store.database as SQLiteDatabase).isOpen) {
                try {
                    (store.database as SQLiteDatabase).query(
                        "recent_contact",
                        arrayOf("name", "account", "img"),
                        "user_id=?",
                        arrayOf(store.userId as String?),
                        null,
                        null,
                        null
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            // getColumnIndex returns -1 for a missing column, which makes
                            // getString throw. That exception, like any query failure, is logged
                            // and caught, and the rows read before it are kept.
                            val string: String? = cursor.getString(cursor.getColumnIndex("name"))
                            val string2: String? = cursor.getString(cursor.getColumnIndex("account"))
                            val string3: String? = cursor.getString(cursor.getColumnIndex("img"))
                            val contact = StringTriple(string, string2, string3)
                            if (contacts == null) {
                                contacts = ArrayList()
                            }
                            contacts!!.add(contact)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("o00O0O", "error getContacts: " + e.message)
                    e.printStackTrace()
                }
            }
        }
        // A null list means no rows were read, so subscribers still get a list. For example, three
        // matching rows give a list of three triples in the order the cursor returned them.
        callback.onNext(if (contacts != null) contacts!! else ArrayList())
    }

    override fun onSuccess(successMsg: String) {}

    companion object {
        @JvmField
        var instance: RecentContactLoader? = null
    }
}
