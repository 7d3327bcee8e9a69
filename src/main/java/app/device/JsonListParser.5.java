package app.device;

import android.text.TextUtils;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.bean.PackageActivityBean;
import com.fenrofen.sdk.bean.PairConfigBean;
import com.fenrofen.sdk.bean.PairDeviceParams;
import com.fenrofen.sdk.bean.PetBreed;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.core.GsonUtil;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端 JSON 解析工具，部分列表字段交由 {@link GsonUtil} 解析。
 */
public abstract class JsonListParser {

    public static MqttIotInfo parseIotInfo(SafeJsonObject json) {
        MqttIotInfo mqttIotInfo = new MqttIotInfo();
        mqttIotInfo.setIotVersion(json.optString("iotVersion"));
        // Each block runs only when its key exists, so a missing section leaves the matching
        // fields of MqttIotInfo unset instead of empty.
        if (json.has("mqtt")) {
            JSONObject mqtt = json.optSafeJSONObject("mqtt");
            mqttIotInfo.setSubTopic(mqtt.optString("subTopic"));
            mqttIotInfo.setIotId(mqtt.optString("iotId"));
            mqttIotInfo.setProtocol(mqtt.optString("protocol"));
            mqttIotInfo.setClientId(mqtt.optString("clientId"));
            mqttIotInfo.setPort(mqtt.optString("port"));
            mqttIotInfo.setCrtUrls(mqtt.optString("crtUrls"));
            mqttIotInfo.setKeepalive(mqtt.optString("keepalive"));
            mqttIotInfo.setHost(mqtt.optString("host"));
            mqttIotInfo.setIotToken(mqtt.optString("iotToken"));
            mqttIotInfo.setProductKey(mqtt.optString("pk"));
            mqttIotInfo.setDeviceName(mqtt.optString("dn"));
            mqttIotInfo.setDeviceSecret(mqtt.optString("deviceSecret"));
            mqttIotInfo.setRegion(mqtt.optString("region"));

        }

        if (json.has("mqtt_aws")) {
            JSONObject mqtt_aws = json.optSafeJSONObject("mqtt_aws");
            mqttIotInfo.setAwsSubTopic(mqtt_aws.optString("subTopic"));
            mqttIotInfo.setAwsClientId(mqtt_aws.optString("clientId"));
            mqttIotInfo.setEndpoint(mqtt_aws.optString("host"));
            mqttIotInfo.setCognitoPoolId(mqtt_aws.optString("cognitoPoolId"));
            mqttIotInfo.setCognitoRegion(mqtt_aws.optString("cognitoRegion"));
            mqttIotInfo.setIotPolicyName(mqtt_aws.optString("iotPolicyName"));
            mqttIotInfo.setThingName(mqtt_aws.optString("thingName"));
            mqttIotInfo.setAwsPort(mqtt_aws.optString("port"));
        }
        // The access id and access key come from the nested pfKey object. If pfKey is absent, both
        // stay unset.
        if (json.has("pfKey")) {
            JSONObject pfKey = json.optSafeJSONObject("pfKey");
            mqttIotInfo.setAccessId(pfKey.optString("accessid"));
            mqttIotInfo.setAccessKey(pfKey.optString("accesskey"));
        }
        return mqttIotInfo;
    }

    /**
     * Returns an empty list for an empty array. Each element is filled by fillCameraInfo first,
     * and the bindDeviceID is added afterwards.
     */
    public static ArrayList<NewIoTDeviceInfo> parseIoTDeviceList(SafeJsonArray list) {
        ArrayList<NewIoTDeviceInfo> deviceInfos = new ArrayList<>();
        int listSize = list.length();
        if (listSize>0){
            for (int i = 0; i < listSize; i++) {
                NewIoTDeviceInfo newIoTDeviceInfo = new NewIoTDeviceInfo();
                SafeJsonObject jsonObject = list.getJSONObject(i);
                fillCameraInfo(newIoTDeviceInfo,jsonObject);
                newIoTDeviceInfo.setBindDeviceID(jsonObject.optString("bindDeviceID"));
                deviceInfos.add(newIoTDeviceInfo);
            }
        }
        return deviceInfos;
    }


    /**
     * A null result gives an empty list. Each element of orderList becomes one OrderInfo, in the
     * same order as the array.
     */
    public static ArrayList<OrderInfo> parseOrderList(SafeJsonObject resultJson) {
        ArrayList<OrderInfo> orderInfoArrayList = new ArrayList<>();
        if (resultJson != null) {
            SafeJsonArray orderListJsonArray = resultJson.optSafeJSONArray("orderList");

            for (int n = 0; n < orderListJsonArray.length(); ++n) {
                SafeJsonObject orderInfoJson = orderListJsonArray.getJSONObject(n);
                OrderInfo orderInfo = parseOrderInfo(orderListJsonArray.getJSONObject(n));
                orderInfoArrayList.add(orderInfo);
            }
        }

        return orderInfoArrayList;
    }

    public static OrderInfo parseOrderInfo(SafeJsonObject orderInfoJson) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setPayUrl(orderInfoJson.optString("payUrl", ""));
        // The order's pay link is read from payUrl first. When that is missing or empty, orderStr
        // is used in its place, so the field may hold either kind of value.
        if (TextUtils.isEmpty(orderInfo.getPayUrl())) {
            orderInfo.setPayUrl(orderInfoJson.optString("orderStr", ""));
        }

        orderInfo.setLeastTime(orderInfoJson.optString("LeastTime", ""));
        orderInfo.setCreateDate(orderInfoJson.optString("createDate", ""));
        orderInfo.setOrderNum(orderInfoJson.optString("orderNum", ""));
        String payMoney = orderInfoJson.optString("payMoney", "0");
        // This applies the same guard as the package money: an empty value or the text "null"
        // becomes "0" so that new BigDecimal does not throw. Any other non-numeric text still
        // throws.
        if (TextUtils.isEmpty(payMoney) || "null".equals(payMoney)) {
            payMoney = "0";
        }

        orderInfo.setPayMoney(new BigDecimal(payMoney));
        orderInfo.setServerTime(orderInfoJson.optInt("serverTime", 0));
        orderInfo.setServerStartTime(orderInfoJson.optLong("serverStartTime", 0L));
        // When the meal type is missing it defaults to "M".
        orderInfo.setMealType(orderInfoJson.optString("mealType", "M"));
        orderInfo.setServerEndTime(orderInfoJson.optLong("serverEndTime", 0L));
        orderInfo.setUserID(orderInfoJson.optString("userID", ""));
        orderInfo.setStorageTime(orderInfoJson.optInt("storageTime", 0));
        orderInfo.setDeviceID(orderInfoJson.optString("deviceID", ""));
        orderInfo.setPayDate(orderInfoJson.optString("payDate", ""));
        // The defaults here assume one bound device and AI type 1 when the server leaves these
        // keys out.
        orderInfo.setBindDeviceNum(orderInfoJson.optInt("bindDeviceNum", 1));
        orderInfo.setPackageAiType(orderInfoJson.optInt("packageAiType", 1));
        orderInfo.setCurrencySymbol(orderInfoJson.optString("currencySymbol", "$"));
        // Only a bare "$" is rewritten to "US$", and a missing symbol also defaults to "$" and so
        // becomes "US$". Other symbols are kept exactly as sent.
        if ("$".equals(orderInfo.getCurrencySymbol())) {
            orderInfo.setCurrencySymbol("US$");
        }
        orderInfo.setSubscription(orderInfoJson.optBoolean("isSubscription", false));
        return orderInfo;
    }

    /**
     * A null result returns an empty list. Otherwise the nested result.statusRes string is decoded
     * by Gson into a list, and whatever Gson returns is passed on unchanged.
     */
    public static List parseStatusList(SafeJsonObject result) {
        List statusList = new ArrayList<>();
        if(result!=null){
            JSONObject resultJsonObject = result.optSafeJSONObject("result");
            String status = resultJsonObject.optString("statusRes");
            statusList = (List) GsonUtil.fromJsonWithType(status, new OrderStatusListToken());
        }
        return statusList;
    }


  /**
   * Builds one package bean from a server JSON object. The info argument may be null, in which
   * case the discount sale is not set. clientId and smallClientId are both taken, but only one of
   * them is stored on the bean.
   */
  public static ServicePackageBean parseServicePackage(JSONObject packjsonObject, ServicePackageInfo info, String clientId, String smallClientId) {
      final ServicePackageBean servicePackageBean = new ServicePackageBean();
      servicePackageBean.setId(packjsonObject.optString("id"));
      servicePackageBean.setStorageTime(packjsonObject.optInt("storageTime"));
      servicePackageBean.setMealType(packjsonObject.optString("mealType"));
      servicePackageBean.setStorageType(packjsonObject.optInt("storageType"));
      servicePackageBean.setPayType(packjsonObject.optInt("payType"));
      String money = packjsonObject.optString("money", "0.00");

      // A JSON null can come back from optString as the literal text "null", and an empty string
      // would make the BigDecimal constructor throw. Both are therefore turned into "0.00" before
      // parsing. The value is trimmed below, so " 9.99 " parses as 9.99. Any other non-numeric
      // text still throws NumberFormatException out of this method.
      if ("null".equals(money) || "".equals(money)) {
          money = "0.00";
      }

      servicePackageBean.setMoney(new BigDecimal(money.trim()));
      servicePackageBean.setBindDeviceNum(packjsonObject.optInt("bindDeviceNum"));
      servicePackageBean.setCurrencyCode(packjsonObject.optString("currencyCode"));
      servicePackageBean.setCurrencySymbol(packjsonObject.optString("currencySymbol"));
      // The currency code takes priority over the symbol the server sent. For example, code "USD"
      // with symbol "$" is stored as "US$".
      if ("USD".equals(servicePackageBean.getCurrencyCode())) {
          servicePackageBean.setCurrencySymbol("US$");
      }

      servicePackageBean.setPackageAiType(packjsonObject.optString("packageAiType"));
      String mGroupFlag = packjsonObject.optString("groupFlag");
      servicePackageBean.setGroupFlag(mGroupFlag);
      String discountMoney = packjsonObject.optString("discountMoney", "0.00");
      if ("null".equals(discountMoney) || "".equals(discountMoney)) {
          discountMoney = "0.00";
      }

      servicePackageBean.setDiscountMoney(new BigDecimal(discountMoney.trim()));
      servicePackageBean.setProductId(packjsonObject.optString("productId"));
      servicePackageBean.setDiscountProductId(packjsonObject.optString("discountProductIdNew"));
      servicePackageBean.setUseState(packjsonObject.optInt("useState"));
      // A package counts as a subscription only when groupFlag has real content. An empty string
      // and the text "null" both leave the subscribe flag at its default.
      if (!TextUtils.isEmpty(mGroupFlag) && !"null".equals(mGroupFlag)) {
          servicePackageBean.setSubscribe(true);
      }

      if (info != null) {
          servicePackageBean.setDiscountSale(info.getDiscountSale());
      }

      servicePackageBean.setMoneyThreshold(packjsonObject.optString("moneyThreshold"));
      // The client id depends on the threshold. Only the exact string "small" selects
      // smallClientId, and every other value, including an empty one, falls back to clientId.
      if ("small".equals(servicePackageBean.getMoneyThreshold())) {
          servicePackageBean.setClientId(smallClientId);
      } else {
          servicePackageBean.setClientId(clientId);
      }

      servicePackageBean.setAiType(packjsonObject.optInt("AiType", 0));
      // When both keys are present, the lowercase "aiType" overwrites the value read from "AiType"
      // just above. A package that has only "AiType" keeps that value, and one with neither key
      // gets 0.
      if (packjsonObject.has("aiType")) {
          servicePackageBean.setAiType(packjsonObject.optInt("aiType", 0));
      }

      servicePackageBean.setCloudType(packjsonObject.optInt("cloudType", 0));
      servicePackageBean.setQuantity(packjsonObject.optInt("quantity"));
      String mealQuantity = packjsonObject.optString("mealQuantity", "1");
      // Integer.parseInt fails on "" and "null", so both map to 1, the same default used when the
      // key is missing. A value like "2.5" or " 3" is not caught here and throws.
      if ("null".equals(mealQuantity) || "".equals(mealQuantity)) {
          mealQuantity = "1";
      }

      servicePackageBean.setMealQuantity(Integer.parseInt(mealQuantity));
      servicePackageBean.setUnlimited(packjsonObject.optInt("unlimited"));
      servicePackageBean.setTrafficPackage(packjsonObject.optString("trafficPackage"));
      servicePackageBean.setOriginalPackageId(packjsonObject.optString("originalPackageId"));
      servicePackageBean.setStartTime(packjsonObject.optLong("startTime"));
      servicePackageBean.setEndTime(packjsonObject.optLong("endTime"));
      servicePackageBean.setDiscount(packjsonObject.optString("discount"));
      servicePackageBean.setCouponSign(packjsonObject.optString("couponSign"));
      servicePackageBean.setPackageType(packjsonObject.optInt("packageType", 0));
      // serverTime defaults to 1 and packageProperty to -1, so an absent key can be told apart
      // from an explicit 0.
      servicePackageBean.setServerTime(packjsonObject.optInt("serverTime", 1));
      servicePackageBean.setTrialTime(packjsonObject.optLong("trialTime", 0L));
      servicePackageBean.setPromotionId(packjsonObject.optString("promotionId"));
      servicePackageBean.setServerEndTime(packjsonObject.optLong("serverEndTime"));
      servicePackageBean.setPackageProperty(packjsonObject.optInt("packageProperty", -1));
      servicePackageBean.setSaleId(packjsonObject.optString("saleId", ""));
      servicePackageBean.setSaleCouponId(packjsonObject.optString("saleCouponId", ""));
      servicePackageBean.setFreeMealType(packjsonObject.optString("freeMealType", ""));
      servicePackageBean.setFreeMealQuantity(packjsonObject.optString("freeMealQuantity", ""));
      servicePackageBean.setFreePackage(packjsonObject.optBoolean("freePackage", false));
      servicePackageBean.setOrderEndTime(packjsonObject.optLong("orderEndTime", 0L));
      servicePackageBean.setLevel(packjsonObject.optString("level", ""));
      servicePackageBean.setAiCapabilityConfig(packjsonObject.optString("aiCapabilityConfig", ""));
      // The list is only replaced when Gson returns a non-null result. Otherwise the bean keeps
      // whatever list it had by default.
      if (packjsonObject.has("aiCapabilityList")) {
          List<Integer> integerList = (List<Integer>) GsonUtil.fromJsonWithType(packjsonObject.optString("aiCapabilityList"), new IntegerListToken());
          if (integerList != null) {
              servicePackageBean.setAiCapabilityList(integerList);
          }
      }

      servicePackageBean.setHintType(packjsonObject.optString("hintType", ""));
      servicePackageBean.setPackageName(packjsonObject.optString("packageName", ""));
      servicePackageBean.setFlashOffer(packjsonObject.optInt("flashOffer", 0));
      servicePackageBean.setBelongType(packjsonObject.optString("belongType", ""));
      // The activity list is stored whenever the key is present, even if the list ends up empty.
      // Any parse failure inside the try keeps the activities added so far and drops the rest.
      if (packjsonObject.has("activityList")) {
          List<PackageActivityBean> list = new ArrayList<>();
          String activityList = packjsonObject.optString("activityList", "");

          try {
              SafeJsonArray mActivityArray = new SafeJsonArray(activityList, 0);
              if (mActivityArray.length() > 0) {
                  for (int j = 0; j < mActivityArray.length(); ++j) {
                      // optJSONObject skips elements that are not objects, so such entries are
                      // left out instead of stopping the loop.
                      JSONObject actobj = mActivityArray.optJSONObject(j);
                      if (actobj != null) {
                          PackageActivityBean activityBean = new PackageActivityBean();
                          activityBean.setSaleId(actobj.optString("saleId"));
                          activityBean.setActivityId(actobj.optString("activityId"));
                          activityBean.setFreeMealType(actobj.optString("freeMealType"));
                          activityBean.setFreeMealQuantity(actobj.optString("freeMealQuantity"));
                          activityBean.setDiscount(actobj.optString("discount"));
                          activityBean.setDiscountMoney(actobj.optString("discountMoney"));
                          activityBean.setCouponSign(actobj.optString("couponSign"));
                          activityBean.setCouponOfferId(actobj.optString("couponOfferId"));
                          activityBean.setCouponNonce(actobj.optString("couponNonce"));
                          activityBean.setCouponTimestamp(actobj.optString("couponTimestamp"));
                          activityBean.setCouponAppleKid(actobj.optString("couponAppleKid"));
                          list.add(activityBean);
                      }
                  }
              }
          } catch (Exception e) {
          }

          servicePackageBean.setPackageActivityList(list);
      }
      return servicePackageBean;
  }

    /**
     * Each breed reads its weight bounds from a nested weightRange object. min and max default to
     * 0 and unit defaults to an empty string when they are missing.
     */
    public static ArrayList<PetBreed> parsePetBreeds(SafeJsonArray list) {
        ArrayList<PetBreed> breeds = new ArrayList<>();
        int listSize = list.length();
        if (listSize>0){
            for (int i = 0; i < listSize; i++) {
                SafeJsonObject jsonObject = list.getJSONObject(i);
                PetBreed breed = new PetBreed();
                breed.setId(jsonObject.optString("id",""));
                breed.setName(jsonObject.optString("name",""));
                breed.setAvatar(jsonObject.optString("avatar",""));
                // The weight bounds are read from the nested object returned by optSafeJSONObject.
                JSONObject weightRangeObject = jsonObject.optSafeJSONObject("weightRange");
                breed.setMin(weightRangeObject.optInt("min",0));
                breed.setMax(weightRangeObject.optInt("max",0));
                breed.setUnit(weightRangeObject.optString("unit",""));
                breeds.add(breed);
            }
        }
        return breeds;
    }

    public static ArrayList<PairDeviceParams> parsePairDeviceParams(String source) {
        ArrayList<PairDeviceParams> list = new ArrayList<>();
        try {
            // A malformed source string lands in the outer catch. Entries already built are kept
            // and the list is returned, so the caller can get a partial or empty list but never an
            // exception.
            SafeJsonArray listObject = new SafeJsonArray(source, 0);
            int lSize = listObject.length();
            for (int i = 0; i < lSize; i++) {
                JSONObject jsonObject = listObject.getJSONObject(i);
                PairDeviceParams params = new PairDeviceParams();
                // Settings are keyed by numeric id strings. Each optional key is copied only when
                // present, so the bean keeps its own defaults for absent ones.
                if (jsonObject.has("102")) {
                    params.setMirrorEnable(jsonObject.optInt("102"));
                }
                if (jsonObject.has("141")) {
                    // This value is a JSON object held as a string and is parsed in two levels:
                    // first the outer object, then its "type" field. A parse error on either level
                    // is caught here, so only the smart-detection fields are skipped and the rest
                    // of the entry is still read.
                    String smartDet = jsonObject.optString("141");
                    try {
                        SafeJsonObject sad = new SafeJsonObject(smartDet, 0);
                        params.setSmartDetEnable(sad.optInt("enable", 0));
                        String type = sad.optString("type");
                        JSONObject t = new SafeJsonObject(type, 0);
                        params.setSmartDetPersonEnable(t.optInt("person", 0));
                        params.setSmartDetPetEnable(t.optInt("pet", 0));
                        params.setSmartDetCarEnable(t.optInt("car", 0));
                        params.setSmartDetPackageEnable(t.optInt("package", 0));
                        params.setSmartDetFireEnable(t.optInt("fire", 0));
                        params.setSmartDetNonVehicleEnable(t.optInt("bicycle", 0));
                        params.setSmartDetAnimalEnable(t.optInt("animal", 0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (jsonObject.has("142")) {
                    int smartDetFrame = jsonObject.optInt("142", 0);
                    params.setSmartDetFrameEnable(smartDetFrame);
                }
                if (jsonObject.has("143")) {
                    int smartDetSensitivity = jsonObject.optInt("143", 0);
                    params.setSmartDetSensitivity(smartDetSensitivity);
                }
                if (jsonObject.has("144")) {
                    // When 144 is present but empty, the stored value falls back to the text "[]".
                    String deploymentTime = jsonObject.optString("144","[]");
                    params.setSmartDetDeploymentTime(deploymentTime);
                }
                // Unlike the neighbouring keys, these four are always set, and 0 is written when
                // the key is missing.
                int imageRate = jsonObject.optInt("227", 0);
                int imageQuality = jsonObject.optInt("305", 0);
                int deviceResolution = jsonObject.optInt("332", 0);
                int deviceResolution2 = jsonObject.optInt("413", 0);
                params.setImageRate(imageRate);
                params.setImageQuality(imageQuality);
                params.setDeviceResolution(deviceResolution);
                params.setDeviceResolution2(deviceResolution2);
                if (jsonObject.has("340")) {
                    int longDistanceSwitch = jsonObject.optInt("340",0);
                    params.setLongDistanceSwitch(longDistanceSwitch);
                }
                if (jsonObject.has("425")) {
                    int longDistanceSwitch2 = jsonObject.optInt("425",0);
                    params.setLongDistanceSwitch2(longDistanceSwitch2);
                }
                if (jsonObject.has("346")) {
                    int longDistanceSensitivity = jsonObject.optInt("346",0);
                    params.setLongDistanceSensitivity(longDistanceSensitivity);
                }
                if (jsonObject.has("v_id")) {
                    params.setV_id(jsonObject.optInt("v_id"));
                }
                list.add(params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static ArrayList<PairConfigBean> parsePairConfigs(String source) {
        ArrayList<PairConfigBean> pairConfigList = new ArrayList<>();
        try {
            // This catch works the same way as the one in parsePairDeviceParams. Bad input yields
            // the configs parsed so far, never null.
            SafeJsonArray listObject = new SafeJsonArray(source, 0);
            for (int i = 0; i < listObject.length(); i++) {
                JSONObject pairConfig = listObject.getJSONObject(i);
                PairConfigBean pairConfigBean = new PairConfigBean();
                if (pairConfig.has("v_id")) {
                    pairConfigBean.setVId(pairConfig.optInt("v_id"));
                }
                if (pairConfig.has("102")) {
                    pairConfigBean.setRotateEnable(pairConfig.optInt("102"));
                }
                if (pairConfig.has("141")) {
                    // The smart-detection DTO is attached only after both nested objects parse. If
                    // parsing fails, the bean has no DTO at all instead of a half-filled one.
                    String smartDet = pairConfig.optString("141");
                    try {
                        SafeJsonObject sad = new SafeJsonObject(smartDet, 0);
                        PairConfigBean.SmartDetDTO smartDetDTO = new PairConfigBean.SmartDetDTO();
                        smartDetDTO.setEnable(sad.optInt("enable", 0));
                        PairConfigBean.SmartDetDTO.TypeDTO typeDTO = new PairConfigBean.SmartDetDTO.TypeDTO();
                        String type = sad.optString("type");
                        JSONObject t = new SafeJsonObject(type, 0);
                        typeDTO.setPerson(t.optInt("person", 0));
                        typeDTO.setPet(t.optInt("pet", 0));
                        typeDTO.setCar(t.optInt("car", 0));
                        typeDTO.setPackageX(t.optInt("package", 0));
                        typeDTO.setFire(t.optInt("fire", 0));
                        typeDTO.setBicycle(t.optInt("bicycle", 0));
                        typeDTO.setAnimal(t.optInt("animal", 0));
                        smartDetDTO.setType(typeDTO);
                        pairConfigBean.setSmartDetDTO(smartDetDTO);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (pairConfig.has("142")) {
                    int smartDetFrame = pairConfig.optInt("142", 0);
                    pairConfigBean.setSmartDetFrame(smartDetFrame);
                }
                if (pairConfig.has("143")) {
                    int smartDetSensitivity = pairConfig.optInt("143", 0);
                    pairConfigBean.setSmartDetSensitivity(smartDetSensitivity);
                }
                if (pairConfig.has("144")) {
                    ArrayList<PairConfigBean.SmartDetDeploymentTimeDTO> smartDetDeploymentTimeDTOS = new ArrayList<>();
                    String smartDetDeploymentTime = pairConfig.optString("144");
                    try {
                        // The deployment times are a JSON array held as a string. The list is set
                        // only if the whole array parses, and each entry contributes its
                        // start_time and stop_time as strings.
                        SafeJsonArray sad = new SafeJsonArray(smartDetDeploymentTime, 0);
                        for (int k = 0; k < sad.length(); k++) {
                            JSONObject deployTime = sad.getJSONObject(k);
                            PairConfigBean.SmartDetDeploymentTimeDTO deploymentTimeDTO = new PairConfigBean.SmartDetDeploymentTimeDTO();
                            deploymentTimeDTO.setStartTime(deployTime.optString("start_time"));
                            deploymentTimeDTO.setStopTime(deployTime.optString("stop_time"));
                            smartDetDeploymentTimeDTOS.add(deploymentTimeDTO);
                        }
                        pairConfigBean.setSmartDetDeploymentTimeDTO(smartDetDeploymentTimeDTOS);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (pairConfig.has("143")) {
                    int smartDetSensitivity = pairConfig.optInt("143", 0);
                    pairConfigBean.setSmartDetSensitivity(smartDetSensitivity);
                }
                if (pairConfig.has("227")) {
                    int imageRate = pairConfig.optInt("227", 0);
                    pairConfigBean.setImageRate(imageRate);
                }
                if (pairConfig.has("305")) {
                    int imageQuality = pairConfig.optInt("305", 0);
                    pairConfigBean.setImageQuality(imageQuality);
                }
                if (pairConfig.has("332")) {
                    int deviceResolution = pairConfig.optInt("332", 0);
                    pairConfigBean.setDeviceResolution(deviceResolution);
                }
                if (pairConfig.has("413")) {
                    int deviceResolution2 = pairConfig.optInt("413", 0);
                    pairConfigBean.setDeviceResolution2(deviceResolution2);
                }
                if (pairConfig.has("340")) {
                    int longDistanceSwitch = pairConfig.optInt("340", 0);
                    pairConfigBean.setLongDistanceSwitch(longDistanceSwitch);
                }
                if (pairConfig.has("346")) {
                    int longDistanceSensitivity = pairConfig.optInt("346", 0);
                    pairConfigBean.setLongDistanceSensitivity(longDistanceSensitivity);
                }
                pairConfigList.add(pairConfigBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pairConfigList;
    }

}
