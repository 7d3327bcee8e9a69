/*
 * Stand-in for the app's cloud service: the cloud storage plan calls (see CloudService): the
 * devices of the account that a plan can be bought for, the plans on offer (priced per pay
 * method), a device's cloud storage (its order's term), the devices whose plan has expired, and
 * the account's cloud orders. The plans
 * are the service's own list, given by addPlan (cloud storage) and addAiPlan (AI service); an
 * order is kept per account (user.list("orders")) once one is placed (addOrder).
 */
package cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The calls of the cloud storage plan screens. */
public final class PlanCalls implements CloudService.Calls {

    /** 1023: the session is not (or no longer) valid. */
    public static final int LOGIN_EXPIRED = 1023;
    /** A parameter that the call needs is missing (as DeviceCalls answers it). */
    public static final int MISSING = DeviceCalls.PARAMS_MISSING;
    /** A plan's package type, as the app's servicePackageType: cloud storage, or the AI service. */
    public static final int CLOUD = 0;
    public static final int AI = 1;

    @Override
    public void register(CloudService service) {
        // The devices that a cloud plan can be bought for: the account's devices that hold no
        // running order.
        service.on("/v3/app/order/bind/devices/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONArray devices = new JSONArray();
            for (JSONObject device : DeviceCalls.devices(user)) {
                if (order(user, device.optString("deviceID")) == null) {
                    devices.put(new JSONObject().put("deviceId", Long.parseLong(device.optString("deviceID")))
                            .put("deviceName", device.optString("deviceName")).put("deviceIcon", "")
                            .put("capability", device.optString("capability", "{\"ver\":1,\"caps\":\"{}\"}")));
                }
            }
            return CloudService.ok(new JSONObject().put("deviceList", devices).put("filterCode", new JSONObject()));
        });
        // The plans on offer, for the pay method asked (payType).
        service.on("/v1/app/package/info/get", request -> {
            if (service.user(request) == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            return CloudService.ok(new JSONObject().put("packageList",
                    offer(service, request.param("payType", "2"), -1, Integer.parseInt(request.param("packageType", "0")))));
        });
        // The AI service plans, for the pay method asked (the AI package screen), beside the result
        // code, where the SDK reads them.
        service.on("/v3/app/ai/order/package/info", request -> {
            if (service.user(request) == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            return CloudService.ok().put("packageList", offer(service, request.param("payType", "2"), -1, AI));
        });
        // A device's cloud storage, at the top level of the answer: its running order's term (the
        // due date, in ms, and the days kept) and status 3, or status 2 (none bought).
        service.on("/ppstrongs/selectCloudInfoNew.action", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            if (request.param("deviceID", "").isEmpty()) {
                return CloudService.fail(MISSING);
            }
            JSONObject order = order(user, request.param("deviceID"));
            if (order == null) {
                return CloudService.ok().put("cloudStatus", 2);
            }
            return CloudService.ok().put("cloudStatus", 3).put("storageTime", order.optInt("storageTime"))
                    .put("dueDate", due(order));
        });
        // The account's devices whose cloud plan has expired (each order's due date passed), as
        // the device list's records with the plan's end (cloudEndTime, in ms): the history of
        // their cloud recordings.
        service.on("/v3/app/expired/cloud/device/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONArray devices = new JSONArray();
            for (JSONObject device : DeviceCalls.devices(user)) {
                long end = 0;
                for (JSONObject order : user.list("orders")) {
                    if (device.optString("deviceID").equals(order.optString("deviceID"))) {
                        end = Math.max(end, due(order));
                    }
                }
                if (end > 0 && end < System.currentTimeMillis()) {
                    devices.put(new JSONObject(device.toString()).put("cloudEndTime", end));
                }
            }
            return CloudService.ok(devices);
        });
        // The cloud storage plans of one device, event recording and all-day recording apart.
        service.on("/v3/app/cloudv1/package/select", request -> {
            if (service.user(request) == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            if (request.param("deviceID", "").isEmpty()) {
                return CloudService.fail(MISSING);
            }
            String payType = request.param("payType", "2");
            return CloudService.ok(new JSONObject().put("subscriptionStatus", new JSONArray())
                    .put("notSupportPayType", new JSONArray(refusedPayTypes(service)))
                    .put("eventPackageList", offer(service, payType, 0, CLOUD)).put("continuePackageList", offer(service, payType, 1, CLOUD)));
        });
        // One plan as priced for another pay method.
        service.on("/v4/app/cloud/package/info/get", request -> {
            if (service.user(request) == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONArray all = offer(service, request.param("payType", "2"), -1, -1);
            JSONArray one = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).optString("id").equals(request.param("packageId", ""))) {
                    one.put(all.getJSONObject(i));
                }
            }
            return CloudService.ok(new JSONObject().put("packageList", one));
        });
        // The orders of the devices asked (deviceIdList) that are still being dealt with (status 1:
        // paid and waiting for the service, or waiting for the payment), as the JSON text that
        // result.statusRes holds.
        service.on("/v1/app/order/wait/deal/status", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONArray asked = new JSONArray(request.param("deviceIdList", "[]"));
            JSONArray waiting = new JSONArray();
            for (JSONObject order : user.list("orders")) {
                for (int i = 0; i < asked.length(); i++) {
                    if (order.optInt("status") == 1 && asked.optString(i).equals(order.optString("deviceID"))) {
                        waiting.put(new JSONObject().put("status", 1).put("payStatus", order.optInt("payStatus"))
                                .put("packageType", order.optInt("packageType")).put("time", order.optLong("time")));
                    }
                }
            }
            return CloudService.ok(new JSONObject().put("statusRes", waiting.toString()));
        });
        // The account's cloud orders (of one device when a device is named); the list stands
        // beside the result code, where the app's order list reads it.
        service.on("/v1/app/cloud/order/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String deviceId = request.param("deviceID", "");
            JSONArray orders = new JSONArray();
            for (JSONObject order : user.list("orders")) {
                if (deviceId.isEmpty() || deviceId.equals(order.optString("deviceID"))) {
                    orders.put(new JSONObject(order.toString()));
                }
            }
            return CloudService.ok().put("orderList", orders);
        });
    }

    /** The pay methods (pay types) that the service takes no payment through. */
    public static List<Integer> refusedPayTypes(CloudService service) {
        return service.shared("notSupportPayType", ArrayList::new);
    }

    /** The plans on offer, as the service keeps them. */
    public static List<JSONObject> plans(CloudService service) {
        return service.shared("plans", ArrayList::new);
    }

    /**
     * Offers a plan: its id, meal type (M a month, S a season, Y a year), storage type (0 event
     * recording, 1 all day), days kept, price in dollars, and the store's product id; a plan with
     * a group flag renews itself (a subscription).
     */
    public static JSONObject addPlan(CloudService service, String id, String mealType, int storageType, int storageTime,
                                     String money, String productId, String groupFlag) throws JSONException {
        JSONObject plan = new JSONObject().put("id", id).put("mealType", mealType).put("storageType", storageType)
                .put("storageTime", storageTime).put("money", money).put("discountMoney", money)
                .put("currencyCode", "USD").put("currencySymbol", "$").put("bindDeviceNum", 1)
                .put("productId", productId).put("groupFlag", groupFlag).put("mealQuantity", "1").put("quantity", 1);
        service.read(() -> plans(service).add(plan));
        return plan;
    }

    /** Offers an AI service plan (for one device): its id, meal type, price and store product id. */
    public static JSONObject addAiPlan(CloudService service, String id, String mealType, String money, String productId)
            throws JSONException {
        return addPlan(service, id, mealType, 0, 0, money, productId, "").put("packageType", AI);
    }

    /** A paid order of the account for a device, of a plan, paid at a time (UTC, yyyy-MM-ddTHH:mm:ss). */
    public static JSONObject addOrder(Account user, String orderNum, String deviceId, JSONObject plan, String payDate) throws JSONException {
        JSONObject order = new JSONObject().put("orderNum", orderNum).put("deviceID", deviceId)
                .put("payMoney", plan.optString("money")).put("currencySymbol", plan.optString("currencySymbol"))
                .put("mealType", plan.optString("mealType")).put("storageTime", plan.optInt("storageTime"))
                .put("serverTime", 1).put("userID", String.valueOf(user.userId)).put("payDate", payDate).put("createDate", payDate)
                .put("isSubscription", !plan.optString("groupFlag").isEmpty());
        user.list("orders").add(order);
        return order;
    }

    /** An order's due date (ms): its pay date (UTC) and a month, a season or a year after, by its meal type. */
    public static long due(JSONObject order) throws JSONException {
        java.time.LocalDateTime paid = java.time.LocalDateTime.parse(order.getString("payDate"));
        String meal = order.optString("mealType");
        java.time.LocalDateTime due = "Y".equals(meal) ? paid.plusYears(1) : paid.plusMonths("S".equals(meal) ? 3 : 1);
        return due.toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
    }

    /** The account's order for a device, or null. */
    public static JSONObject order(Account user, String deviceId) {
        for (JSONObject order : user.list("orders")) {
            if (deviceId.equals(order.optString("deviceID"))) {
                return order;
            }
        }
        return null;
    }

    /** The plans of a storage type and a package type (-1: all) as priced for a pay method. */
    private static JSONArray offer(CloudService service, String payType, int storageType, int packageType) throws JSONException {
        JSONArray offer = new JSONArray();
        for (JSONObject plan : plans(service)) {
            if ((storageType < 0 || plan.optInt("storageType") == storageType)
                    && (packageType < 0 || plan.optInt("packageType", CLOUD) == packageType)) {
                offer.put(new JSONObject(plan.toString()).put("payType", Integer.parseInt(payType)));
            }
        }
        return offer;
    }
}
