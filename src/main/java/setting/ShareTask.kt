package setting

import app.devicesetup.adapter.CommonHelper
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.util.db.RecentContactsDao
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Work for an Rx stream, run when it is subscribed; kind picks the work.
 * Kind 10: source is a list of accounts; they are deleted from the signed-in user's recent share
 * contacts (each user keeps their own), and whether that worked is emitted.
 */
class ShareTask(@JvmField val source: Any, @JvmField val kind: Int) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        when (kind) {
            10 -> {
                val owner = "" + CommonHelper.getUserInfo().userID
                val dao = RecentContactsDao.getDao(FenrofenApplication.getInstance(), owner)
                @Suppress("UNCHECKED_CAST")
                emitter.onNext(dao.deleteContactList(source as List<String>))
            }
            else -> throw IllegalStateException("ShareTask kind $kind")
        }
    }
}
