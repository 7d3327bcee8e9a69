/*
 * Stores, lists and deletes recent contacts in a database scoped to the logged-in user's ID.
 * Saving runs on the caller's thread. Listing and deleting run the DAO call on the RxJava io
 * scheduler and deliver results on the Android main thread. Every failure reaches the callback as
 * code 1006 with a generic server-error string.
 */
package com.dormelin.weeye.utils;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.util.db.RecentContact;
import com.fenrofen.base.util.db.RecentContactsDao;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.dormelin.weeye.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecentContactUtils {

    private static RecentContactsDao getDao() {
        // The owner string is the user ID, so each account reads and writes its own contacts; this
        // needs user info to be available.
        String owner = "" + FenrofenUser.getInstance().getUserInfo().getUserID();
        RecentContactsDao recentContactsDao = RecentContactsDao.getDao(FenrofenApplication.getInstance(), owner);
        return recentContactsDao;
    }

    public static void saveRecentContact(RecentContact contact) {
        // Synchronous: the DAO write runs on whichever thread calls this.
        RecentContactsDao dao = getDao();
        dao.saveContact(contact.name, contact.account, contact.img);
    }

    public static void getRecentContactList(final IBaseModelCallback<List<RecentContact>> callback) {
        // The query runs on the io scheduler and the callback on the main thread; only onNext and
        // errors are handled.
        Observable.create(new ObservableOnSubscribe<List<RecentContact>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecentContact>> emitter) throws Exception {
                List<RecentContact> contacts = getDao().getContacts();
                // RxJava does not accept null items, so a null list from the DAO becomes an empty
                // list and the callback never sees null.
                emitter.onNext(contacts == null ? new ArrayList<RecentContact>() : contacts);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<RecentContact>>() {
            @Override
            public void accept(List<RecentContact> recentContacts) throws Exception {
                // A null callback is allowed; the query still runs and the result is dropped.
                if (callback != null) {
                    callback.onSuccess(recentContacts);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onFailed(1006, FenrofenApplication.getInstance().getString(R.string.toast_server_system_error));
                }
            }
        });
    }

    public static void deleteRecentContactList(final List<String> accountList, final IResultCallback callback) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The DAO's success flag is emitted as is; a false result and a thrown exception
                // both end as error 1006.
                boolean delete = getDao().deleteContactList(accountList);
                emitter.onNext(delete);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (callback != null) {
                    // false maps to onError with the same code and text as an exception.
                    if (aBoolean) {
                        callback.onSuccess();
                    } else {
                        callback.onError(1006, FenrofenApplication.getInstance().getString(R.string.toast_server_system_error));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onError(1006, FenrofenApplication.getInstance().getString(R.string.toast_server_system_error));
                }
            }
        });
    }


}
