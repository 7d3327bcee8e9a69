/*
 * Stand-in for the app's cloud service: the cloud storage plan calls (see CloudService): the
 * devices of the account that a plan can be bought for, the plans on offer (priced per pay
 * method), and the account's cloud orders. The plans are the service's own list, given by
 * addPlan; an order is kept per account (user.list("orders")) once one is placed (addOrder).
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
            return CloudService.ok(new JSONObject().put("packageList", offer(service, request.param("payType", "2"), -1)));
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
                    .put("eventPackageList", offer(service, payType, 0)).put("continuePackageList", offer(service, payType, 1)));
        });
        // One plan as priced for another pay method.
        service.on("/v4/app/cloud/package/info/get", request -> {
            if (service.user(request) == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONArray all = offer(service, request.param("payType", "2"), -1);
            JSONArray one = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).optString("id").equals(request.param("packageId", ""))) {
                    one.put(all.getJSONObject(i));
                }
            }
            return CloudService.ok(new JSONObject().put("packageList", one));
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

    /** The account's order for a device, or null. */
    public static JSONObject order(Account user, String deviceId) {
        for (JSONObject order : user.list("orders")) {
            if (deviceId.equals(order.optString("deviceID"))) {
                return order;
            }
        }
        return null;
    }

    /** The plans of a storage type (-1: all) as priced for a pay method. */
    private static JSONArray offer(CloudService service, String payType, int storageType) throws JSONException {
        JSONArray offer = new JSONArray();
        for (JSONObject plan : plans(service)) {
            if (storageType < 0 || plan.optInt("storageType") == storageType) {
                offer.put(new JSONObject(plan.toString()).put("payType", Integer.parseInt(payType)));
            }
        }
        return offer;
    }
}
