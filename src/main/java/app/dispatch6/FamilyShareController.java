/*
 * Keeps the state of the contact search and share screen, and turns replies about a searched
 * account into data for ContactSearchResultActivity.showShareInfo, always tagged with requestCode.
 * A family-to-join reply is turned into HomeForJoin entries, and blank family names are filled
 * with a default built from the user's name. A member-to-add reply stores the devices and user ID
 * and resolves a readable family name. notifyFamilyMemberAdded saves the other account as a recent
 * contact and posts EmptyStateN on the EventBus.
 */
package app.dispatch6;

import android.content.Context;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.FamilyMemberToAdd;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenFamilyToJoin;
import com.dormelin.weeye.bean.HomeForJoin;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.core.DeviceNameFormatter;
import app.core.RecentContactStore;

import app.EventBus;
import app.AppSession;
import app.EmptyStateN;

import app.database.StringTriple;

import app.callback11.DeviceManager;

public final class FamilyShareController {
    public String userId;
    public ContactSearchResultActivity searchActivity;
    public long requestTime;
    public final String LOG_TAG = FamilyShareController.class.getSimpleName();
    public final HashMap pendingRequests = new HashMap();
    public int state = 0;
    public String familyId;
    public String familyName;
    public String userAccount;
    public String userName;
    /**
     * Sent back with every showShareInfo call so the screen can tell which request a reply belongs
     * to.
     */
    public int requestCode;
    /**
     * Rebuilt on each join reply that has a family list. If a reply has no list, the earlier
     * value, null at first, is passed on.
     */
    public ArrayList joinFamilies;
    public List devices;

    public final ContactSearchResultActivity activity;
    /** The screen's context, for the network check and its strings. */
    public Context context;
    /** The account searched for (the launch bundle's "userAccount"). */
    public String searchAccount;
    /** The device being shared (the bundle's "deviceID"), -1 when none. */
    public long requestId;
    /** The family that a member is added to (the bundle's "key_home_id"). */
    public String homeId;
    /** The name of the device being shared (the bundle's "deviceName"). */
    public String deviceName;

    public FamilyShareController(ContactSearchResultActivity contactSearchResultActivity) {
        this.activity = contactSearchResultActivity;
    }

    /**
     * str2 is compared with the signed-in user's account, so the user is never saved as their own
     * recent contact. Otherwise the three strings are stored in the order given before EmptyStateN
     * is posted.
     */
    public static void notifyFamilyMemberAdded(FamilyShareController familyShareController, String str, String str2, String str3) {
        familyShareController.getClass();
        DeviceManager.getInstance().getClass();
        if (TextUtils.equals(DeviceManager.getCurrentUser().getUserAccount(), str2)) {
            return;
        }
        StringTriple stringTriple = new StringTriple(str, str2, str3);
        RecentContactStore.insertRecentContact(stringTriple);
        EventBus.getInstance().post(new EmptyStateN());
    }

    public final void onFamilyJoinRequest(FenrofenFamilyToJoin fenrofenFamilyToJoin) {
        List<FenrofenFamily> familyList = fenrofenFamilyToJoin.getFamilyList();
        String userName = fenrofenFamilyToJoin.getUserName();
        if (familyList != null) {
            this.joinFamilies = new ArrayList();
            for (int i = 0; i < familyList.size(); i++) {
                FenrofenFamily fenrofenFamily = familyList.get(i);
                if (TextUtils.isEmpty(fenrofenFamily.getFamilyName())) {
                    // This changes the FenrofenFamily objects inside the reply itself, so the
                    // object passed to showShareInfo carries the filled-in names too.
                    fenrofenFamily.setFamilyName(DeviceNameFormatter.formatDefaultName(userName));
                }
                this.joinFamilies.add(new HomeForJoin(fenrofenFamily));
            }
        }
        this.activity.showShareInfo(this.requestCode, new Object[]{fenrofenFamilyToJoin, this.joinFamilies});
    }

    public final void onFamilyMemberAdd(FamilyMemberToAdd familyMemberToAdd) {
        this.devices = familyMemberToAdd.getFamilyDevices();
        this.userId = familyMemberToAdd.getUserId();
        String familyName;
        if (!TextUtils.isEmpty(familyMemberToAdd.getFamilyName())) {
            familyName = familyMemberToAdd.getFamilyName();
        } else {
            // Without a name, look the family up by its id and fall back to the id itself.
            familyName = familyMemberToAdd.getFamilyId();
            // Example: an empty name with ID "f1" shows as "Home" if the session's family list
            // holds "f1" named "Home". If that list is null or has no "f1", it shows as "f1".
            ArrayList arrayList = AppSession.getInstance().familyList;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    FenrofenFamily fenrofenFamily = (FenrofenFamily) it.next();
                    if (TextUtils.equals(familyName, fenrofenFamily.getFamilyId())) {
                        familyName = fenrofenFamily.getFamilyName();
                        break;
                    }
                }
            }
        }
        this.activity.showShareInfo(this.requestCode, new Object[]{familyMemberToAdd, familyName});
    }
}
