/*
 * Stand-in for the app's cloud service: homes (families) (see CloudService): a home made with its
 * rooms, renamed, deleted, its members listed, an account looked up and invited as a member.
 */
package cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The homes of an account and their members.
 *
 * <p>What it keeps: the homes are DeviceCalls' records ({@code DeviceCalls.homes(user)}: homeID,
 * homeName, "position", owner, isDefault, rooms), which the home list answers; each home made here
 * also holds "members", one record an invited account (userId, userAccount, nickName, imageUrl,
 * isMaster 0, joinStatus 0 invited / 1 joined, msgId) with the permissions it was given on the
 * home's devices ("devices": deviceID, permission, shareCustomerAccess). The owner is listed first,
 * from the account itself.
 */
public final class FamilyCalls implements CloudService.Calls {

    /** 1003: a parameter that the call needs is missing. */
    public static final int PARAMS_MISSING = 1003;
    /** 1018: no account of that name. */
    public static final int NO_ACCOUNT = 1018;
    /** 1022: the user can't add themselves. */
    public static final int CANNOT_ADD_YOURSELF = 1022;
    /** 1033: not the home's owner (or no such home). */
    public static final int NO_PERMISSION = 1033;

    @Override
    public void register(CloudService service) {
        service.on("/v1/app/home/add", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String name = request.param("homeName");
            if (name == null || name.trim().isEmpty()) {
                return CloudService.fail(PARAMS_MISSING);
            }
            int number = service.shared("homeNumbers", () -> new int[1])[0]++;
            String homeId = "home-" + user.userId + "-" + (number + 1);
            JSONArray rooms = new JSONArray();
            JSONArray names = new JSONArray(request.param("roomNameList", "[]"));
            for (int i = 0; i < names.length(); i++) {
                rooms.put(new JSONObject().put("roomID", homeId + "-room-" + (i + 1)).put("roomName", names.getString(i))
                        .put("roomTarget", 0));
            }
            DeviceCalls.homes(user).add(new JSONObject().put("homeID", homeId).put("homeName", name)
                    .put("position", request.param("homePosition", "")).put("owner", true).put("isDefault", 0)
                    .put("userName", user.nickName).put("rooms", rooms).put("members", new JSONArray()));
            return CloudService.ok(homeId);
        });

        service.on("/v1/app/home/update", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            JSONObject home = ownHome(user, request.param("homeID"));
            String name = request.param("homeName");
            if (home == null) {
                return CloudService.fail(NO_PERMISSION);
            }
            if (name == null || name.trim().isEmpty()) {
                return CloudService.fail(PARAMS_MISSING);
            }
            home.put("homeName", name).put("position", request.param("homePosition", ""));
            return CloudService.ok();
        });

        // The owner deletes a home: its devices go back to no room.
        service.on("/v1/app/home/remove", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String homeId = request.param("homeID", "");
            for (Iterator<JSONObject> it = DeviceCalls.homes(user).iterator(); it.hasNext(); ) {
                JSONObject home = it.next();
                if (homeId.equals(home.optString("homeID")) && home.optBoolean("owner")) {
                    JSONArray rooms = home.optJSONArray("rooms");
                    for (int i = 0; rooms != null && i < rooms.length(); i++) {
                        emptyRoom(user, rooms.getJSONObject(i).optString("roomID"));
                    }
                    it.remove();
                    return CloudService.ok();
                }
            }
            return CloudService.fail(NO_PERMISSION);
        });

        // The home's members: the owner, then the accounts invited (FamilyMember's fields).
        service.on("/v1/app/home/member/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            JSONObject home = ownHome(user, request.param("homeID"));
            if (home == null) {
                return CloudService.fail(NO_PERMISSION);
            }
            JSONArray list = new JSONArray().put(new JSONObject().put("userId", String.valueOf(user.userId))
                    .put("userAccount", user.account).put("nickName", user.nickName).put("imageUrl", user.imageUrl)
                    .put("isMaster", 1).put("joinStatus", 1));
            JSONArray members = members(home);
            for (int i = 0; i < members.length(); i++) {
                list.put(members.getJSONObject(i));
            }
            return CloudService.ok(list);
        });

        // The account to add, found by its name (encrypted, psk: the path), with the home's devices.
        service.on("/v1/app/home/member/user/search", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            Account other = service.account(request.encrypted("memberAccount"));
            if (other == null) {
                return CloudService.fail(NO_ACCOUNT);
            }
            if (other == user) {
                return CloudService.fail(CANNOT_ADD_YOURSELF);
            }
            JSONObject home = ownHome(user, request.param("homeID"));
            if (home == null) {
                return CloudService.fail(NO_PERMISSION);
            }
            return CloudService.ok(new JSONObject().put("homeName", home.optString("homeName"))
                    .put("homeID", home.optString("homeID")).put("userID", String.valueOf(other.userId))
                    .put("userAccount", CloudService.encrypted(other.account))
                    .put("serverTime", String.valueOf(System.currentTimeMillis()))
                    .put("userName", other.nickName).put("imageUrl", other.imageUrl)
                    .put("hasInvited", member(home, String.valueOf(other.userId)) == null ? "N" : "Y")
                    .put("devices", new JSONArray()));
        });

        // The owner invites the account: it waits as a member who has not joined yet.
        service.on("/v1/app/home/member/add", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            JSONObject home = ownHome(user, request.param("homeID"));
            if (home == null) {
                return CloudService.fail(NO_PERMISSION);
            }
            Account other = null;
            for (Account account : service.accounts.values()) {
                other = String.valueOf(account.userId).equals(request.param("memberID")) ? account : other;
            }
            if (other == null) {
                return CloudService.fail(NO_ACCOUNT);
            }
            if (member(home, String.valueOf(other.userId)) == null) {
                int number = service.shared("homeInvitations", () -> new int[1])[0]++;
                members(home).put(new JSONObject().put("userId", String.valueOf(other.userId))
                        .put("userAccount", other.account).put("nickName", other.nickName).put("imageUrl", other.imageUrl)
                        .put("isMaster", 0).put("joinStatus", 0).put("msgId", String.valueOf(7001 + number))
                        .put("devices", new JSONArray(request.param("deviceAuthorityList", "[]"))));
            }
            return CloudService.ok();
        });
    }

    /** The user's own home of that id, or null. */
    public static JSONObject ownHome(Account user, String homeId) {
        for (JSONObject home : DeviceCalls.homes(user)) {
            if (home.optString("homeID").equals(homeId) && home.optBoolean("owner")) {
                return home;
            }
        }
        return null;
    }

    /** The user's devices in that room go back to no room. */
    public static void emptyRoom(Account user, String roomId) throws JSONException {
        for (JSONObject device : DeviceCalls.devices(user)) {
            if (roomId.equals(device.optString("roomID"))) {
                device.put("roomID", "");
            }
        }
    }

    /** The member of the home with that user id, or null. */
    public static JSONObject member(JSONObject home, String userId) throws JSONException {
        JSONArray members = members(home);
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).optString("userId").equals(userId)) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray members(JSONObject home) throws JSONException {
        if (!home.has("members")) {
            home.put("members", new JSONArray());
        }
        return home.getJSONArray("members");
    }
}
