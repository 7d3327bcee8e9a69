package app.database;

import android.content.Context;

import com.fenrofen.base.push.FcmTokenCallback;
import com.fenrofen.base.push.PushManager;

/**
 * Two values kept together, chosen by kind. Kind 0 is the recent-contact database opened for one
 * user (userId, database), which RecentContactStore keeps in cache. Kind 13 is the FCM token
 * callback that PushManager hands to MyFirebaseMessagingService (pushManager, context).
 */
public final class AlarmQueryParams implements FcmTokenCallback {
    /** The recent-contact database of the signed-in user, reopened when the user changes. */
    public static AlarmQueryParams cache;

    public final int kind;
    // Kind 0: the user id the database was opened for, and the open SQLiteDatabase.
    public final Object userId;
    public final Object database;
    // Kind 13: the PushManager that asked for the token, and its context.
    public final Object pushManager;
    public final Object context;

    public AlarmQueryParams(int kind, Object first, Object second) {
        this.kind = kind;
        this.userId = first;
        this.database = second;
        this.pushManager = first;
        this.context = second;
    }

    /**
     * No FCM token: PushManager moves on to the next push vendor in its queue.
     */
    public final void onTokenFailed() {
        ((PushManager) pushManager).selectNextPushType((Context) context);
    }
}
