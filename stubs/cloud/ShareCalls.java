/*
 * Stand-in for the app's cloud service: sharing a device with another account (see CloudService):
 * the account looked up by its name, the share sent with its permissions, the device's shares
 * listed and cancelled, and the other account's side: the shares sent to it (pushed to its app where
 * a push broker runs), accepted or refused.
 */
package cloud;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The shares of devices between accounts.
 *
 * <p>What it keeps: across accounts, {@code service.shared("shares")}, one record a share: the
 * owner's device ("deviceID", "ownerID"), the account it is shared with ("shareUserID",
 * "shareAccount"), "state" ("2" sent and waiting for the other account, "1" accepted),
 * "shareAccessSign" (0 view only, 1 view and control, 3 custom) with "shareCustomerAccess" (the
 * custom permissions as JSON), and "msgID", the share message that the other account deals with.
 * An accepted share puts the device into the other account's list (DeviceCalls' records) as a
 * friend's device ("asFriend", its "shareAccessSign"); a cancel takes it out again.
 */
public final class ShareCalls implements CloudService.Calls {

    /** 1018: no account of that name. */
    public static final int NO_ACCOUNT = 1018;
    /** 1021: the device is already shared with that account. */
    public static final int ALREADY_SHARED = 1021;
    /** 1069: the account is the user's own. */
    public static final int SHARE_TO_YOURSELF = 1069;
    /** 1015: no such message. */
    public static final int NO_MESSAGE = 1015;

    @Override
    public void register(CloudService service) {
        // The account that the user types in, as it would be shared with (psk "": sent as text).
        service.on("/v1/app/share/user", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            Account other = service.account(request.encrypted("shareAccount"));
            if (other == null) {
                return CloudService.fail(NO_ACCOUNT);
            }
            if (other == user) {
                return CloudService.fail(SHARE_TO_YOURSELF);
            }
            JSONObject share = share(service, request.param("deviceID"), other);
            JSONObject answer = new JSONObject().put("shareAccount", other.account).put("shareName", other.nickName)
                    .put("shareImageUrl", other.imageUrl).put("shareUserID", other.userId)
                    .put("state", share == null ? "0" : share.optString("state"))
                    .put("shareAccessSign", share == null ? 0 : share.optInt("shareAccessSign"));
            return CloudService.ok(answer);
        });

        // The share sent: waits for the other account to accept it.
        service.on("/v1/app/share/auth", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String deviceId = request.param("deviceID");
            if (DeviceCalls.device(user, deviceId) == null) {
                return CloudService.fail(DeviceCalls.NO_DEVICE);
            }
            Account other = service.account(request.encrypted("shareAccount"));
            if (other == null) {
                return CloudService.fail(NO_ACCOUNT);
            }
            if (other == user) {
                return CloudService.fail(SHARE_TO_YOURSELF);
            }
            if (share(service, deviceId, other) != null) {
                return CloudService.fail(ALREADY_SHARED);
            }
            offer(service, user, deviceId, other, Integer.parseInt(request.param("shareAccessSign", "0")))
                    .put("shareCustomerAccess", request.param("shareCustomerAccess", ""));
            return CloudService.ok();
        });

        // Who a device of the user's is shared with; the account goes out encrypted (psk: the path).
        service.on("/v1/app/share/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String deviceId = request.param("deviceID");
            if (DeviceCalls.device(user, deviceId) == null) {
                return CloudService.fail(DeviceCalls.NO_DEVICE);
            }
            JSONArray list = new JSONArray();
            for (JSONObject share : shares(service)) {
                if (share.optString("deviceID").equals(deviceId) && share.optLong("ownerID") == user.userId) {
                    Account other = service.account(share.optLong("shareUserID"));
                    list.put(new JSONObject().put("shareAccount", CloudService.encrypted(share.optString("shareAccount")))
                            .put("serverTime", String.valueOf(System.currentTimeMillis()))
                            .put("shareName", other == null ? "" : other.nickName)
                            .put("shareImageUrl", other == null ? "" : other.imageUrl)
                            .put("state", share.optString("state")).put("shareAccessSign", share.optInt("shareAccessSign"))
                            .put("shareUserID", share.optLong("shareUserID"))
                            .put("shareCustomerAccess", share.optString("shareCustomerAccess")));
                }
            }
            return CloudService.ok(list);
        });

        // The user's devices that are shared, each with the accounts it is shared with (encrypted, psk: the path).
        service.on("/v1/app/share/device/user", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            JSONArray list = new JSONArray();
            for (JSONObject device : DeviceCalls.devices(user)) {
                JSONArray accounts = new JSONArray();
                for (JSONObject share : shares(service)) {
                    if (share.optLong("ownerID") == user.userId && share.optString("deviceID").equals(device.optString("deviceID"))) {
                        accounts.put(CloudService.encrypted(share.optString("shareAccount")));
                    }
                }
                if (accounts.length() > 0) {
                    list.put(new JSONObject().put("deviceID", device.optString("deviceID"))
                            .put("deviceName", device.optString("deviceName")).put("deviceTypeName", "")
                            .put("serverTime", String.valueOf(System.currentTimeMillis())).put("userAccountList", accounts));
                }
            }
            return CloudService.ok(list);
        });

        // The owner takes a share back: the other account loses the device.
        service.on("/v1/app/share/cancel", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String deviceId = request.param("deviceID");
            String account = request.encrypted("shareAccount");
            for (Iterator<JSONObject> it = shares(service).iterator(); it.hasNext(); ) {
                JSONObject share = it.next();
                if (share.optString("deviceID").equals(deviceId) && share.optLong("ownerID") == user.userId
                        && share.optString("shareAccount").equalsIgnoreCase(account)) {
                    it.remove();
                    Account other = service.account(share.optLong("shareUserID"));
                    if (other != null) {
                        DeviceCalls.devices(other).removeIf(device -> device.optString("deviceID").equals(deviceId));
                    }
                    return CloudService.ok();
                }
            }
            return CloudService.fail(DeviceCalls.NO_DEVICE);
        });

        // The owner changes what the other account may do with the device.
        service.on("/v1/app/share/access/sign/update", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String deviceId = request.param("deviceID");
            Account other = service.account(Long.parseLong(request.param("shareUserID", "0")));
            JSONObject share = other == null ? null : share(service, deviceId, other);
            if (share == null || share.optLong("ownerID") != user.userId) {
                return CloudService.fail(DeviceCalls.NO_DEVICE);
            }
            share.put("shareAccessSign", Integer.parseInt(request.param("shareAccessSign", "0")))
                    .put("shareCustomerAccess", request.param("shareCustomerAccess", ""));
            JSONObject device = DeviceCalls.device(other, deviceId);
            if (device != null) {
                device.put("shareAccessSign", share.optInt("shareAccessSign"))
                        .put("shareCustomerAccess", share.optString("shareCustomerAccess"));
            }
            return CloudService.ok();
        });

        // The other account's side: the shares sent to it (the share messages).
        service.on("/v1/app/share/accept/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            JSONArray list = new JSONArray();
            for (JSONObject share : shares(service)) {
                if (share.optLong("shareUserID") == user.userId) {
                    list.put(message(service, share));
                }
            }
            return CloudService.ok(list);
        });

        // Accepted (dealFlag 1) the device joins the account's list; refused (any other) the share goes.
        service.on("/v1/app/share/message/deal", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String msgId = request.param("msgID", "");
            for (Iterator<JSONObject> it = shares(service).iterator(); it.hasNext(); ) {
                JSONObject share = it.next();
                if (share.optLong("shareUserID") == user.userId && msgId.equals(share.optString("msgID"))) {
                    if ("1".equals(request.param("dealFlag"))) {
                        accept(service, share, user);
                    } else {
                        it.remove();
                    }
                    return CloudService.ok();
                }
            }
            return CloudService.fail(NO_MESSAGE);
        });
    }

    /** The shares of every account. */
    public static List<JSONObject> shares(CloudService service) {
        return service.shared("shares", ArrayList::new);
    }

    /** The share of that device with that account, or null. */
    public static JSONObject share(CloudService service, String deviceId, Account other) {
        for (JSONObject share : shares(service)) {
            if (share.optString("deviceID").equals(deviceId) && share.optLong("shareUserID") == other.userId) {
                return share;
            }
        }
        return null;
    }

    /**
     * A share of the owner's device sent to the other account, waiting for its answer (as a share
     * sends it); where a push broker runs, the other account's app is told at once (msgid 181, the
     * share message as the app's MQTT handler reads it).
     */
    public static JSONObject offer(CloudService service, Account owner, String deviceId, Account other, int accessSign)
            throws JSONException, MqttException, NoSuchAlgorithmException {
        List<JSONObject> shares = shares(service);
        JSONObject share = new JSONObject().put("deviceID", deviceId).put("ownerID", owner.userId)
                .put("shareUserID", other.userId).put("shareAccount", other.account).put("state", "2")
                .put("shareAccessSign", accessSign).put("shareCustomerAccess", "")
                .put("msgID", String.valueOf(5001 + service.shared("shareMessages", () -> new long[1])[0]++));
        shares.add(share);
        if (MessageCalls.pushHost != null) {
            MessageCalls.publish(other, new JSONObject().put("params", new JSONObject().put("result",
                    message(service, share).put("msgid", 181).put("deviceTypeName", "").put("t", System.currentTimeMillis()))));
        }
        return share;
    }

    /** The other account accepts the share of that device, as its answer to the share message does. */
    public static void accept(CloudService service, Account user, String deviceId) throws JSONException {
        accept(service, share(service, deviceId, user), user);
    }

    private static void accept(CloudService service, JSONObject share, Account user) throws JSONException {
        share.put("state", "1");
        Account owner = service.account(share.optLong("ownerID"));
        JSONObject device = owner == null ? null : DeviceCalls.device(owner, share.optString("deviceID"));
        if (device != null && DeviceCalls.device(user, device.optString("deviceID")) == null) {
            JSONObject copy = new JSONObject(device.toString()).put("roomID", "").put("asFriend", true)
                    .put("shareAccessSign", share.optInt("shareAccessSign"))
                    .put("shareCustomerAccess", share.optString("shareCustomerAccess"))
                    .put("userID", owner.userId).put("userAccount", owner.account);
            DeviceCalls.devices(user).add(copy);
        }
    }

    /** A share as the other account's message list reads it: state "2" waits for its answer, "1" accepted. */
    private static JSONObject message(CloudService service, JSONObject share) throws JSONException {
        Account owner = service.account(share.optLong("ownerID"));
        JSONObject device = owner == null ? null : DeviceCalls.device(owner, share.optString("deviceID"));
        return new JSONObject().put("msgID", share.optString("msgID")).put("deviceID", share.optString("deviceID"))
                .put("deviceName", device == null ? "" : device.optString("deviceName"))
                .put("shareName", owner == null ? "" : owner.nickName.isEmpty() ? owner.account : owner.nickName)
                .put("state", share.optString("state"))
                .put("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
    }
}
