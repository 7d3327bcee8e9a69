package com.fenrofen.base.entity.app_bean;

import java.util.List;

/**
 * The data plan orders of a SIM card device, as the server sends them.
 */
public class TrafficOrderBean {
    private List<OrderListDTO> orderList;

    public List<OrderListDTO> getOrderList() {
        return orderList;
    }

    /** One order: its number, the plan bought, its term, and the payment. */
    public static class OrderListDTO {
        private String orderNum;
        /** 1 for an unlimited plan. */
        private int unlimited;
        private int trafficQuantity;
        /** Unit of the quantity: "G" or "M". */
        private String trafficPackage;
        private String mealType;
        private String mealQuantity;
        /** Time of payment in milliseconds, as text. */
        private String payDate;
        private String currencySymbol;
        private String payMoney;
        /** 100 for an order paid with an exchange code. */
        private int payType;

        public String getOrderNum() {
            return orderNum;
        }

        public int getUnlimited() {
            return unlimited;
        }

        public int getTrafficQuantity() {
            return trafficQuantity;
        }

        public String getTrafficPackage() {
            return trafficPackage;
        }

        public String getMealType() {
            return mealType;
        }

        public String getMealQuantity() {
            return mealQuantity;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public int getPayType() {
            return payType;
        }
    }
}
