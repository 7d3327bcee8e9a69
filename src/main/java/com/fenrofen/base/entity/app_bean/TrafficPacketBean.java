package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The 4G data plans the server offers for a device (parsed from JSON with Gson): the plans, and
 * the most data a month can hold.
 */
@Keep
public class TrafficPacketBean implements Serializable {

    private List<PackageListDTO> packageList;
    private int maxMonthQuantity;
    private boolean trialStatus;

    public List<PackageListDTO> getPackageList() {
        return packageList;
    }

    public int getMaxMonthQuantity() {
        return maxMonthQuantity;
    }

    /**
     * Whether the device is still in its trial plan.
     */
    public boolean isTrialStatus() {
        return trialStatus;
    }

    /**
     * One plan: its id, its store product id, its price and currency, the data it gives
     * (quantity in units of trafficPackage), its kind of term (mealType: "s", "w", "x", "y"), how
     * it is paid (payType 1, 2 or 3), whether the data is unlimited (1) and whether it is a
     * subscription.
     */
    @Keep
    public static class PackageListDTO implements Serializable {
        private String id;
        private String productId;
        private BigDecimal money;
        private String currencySymbol;
        private String currencyCode;
        private String type;
        private String mealType;
        private int quantity;
        private String trafficPackage;
        private int payType;
        private int unlimited;
        private boolean subscribe;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
            this.money = money;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getType() {
            return type;
        }

        public String getMealType() {
            return mealType;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getTrafficPackage() {
            return trafficPackage;
        }

        public int getPayType() {
            return payType;
        }

        public int getUnlimited() {
            return unlimited;
        }

        public boolean isSubscribe() {
            return subscribe;
        }
    }
}
