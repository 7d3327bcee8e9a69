package com.fenrofen.base.entity.app_bean;

import java.util.List;

/**
 * The data plan state of a SIM card device, as the server sends it: the card number, the plan
 * in use, the plans bought but not yet started, and the daily use.
 */
public class TrafficNumberBean {
    private String simID;
    private ResultDataDTO resultData;

    public String getSimID() {
        return simID;
    }

    public ResultDataDTO getResultData() {
        return resultData;
    }

    public static class ResultDataDTO {
        private SubscriberQuotaDTO subscriberQuota;
        private List<PreActivePackageListDTO> preActivePackageList;
        private List<HistoryQuotaDTO> historyQuota;

        public SubscriberQuotaDTO getSubscriberQuota() {
            return subscriberQuota;
        }

        public List<PreActivePackageListDTO> getPreActivePackageList() {
            return preActivePackageList;
        }

        public List<HistoryQuotaDTO> getHistoryQuota() {
            return historyQuota;
        }

        /** The plan in use: amounts in MB as text, its term type ("s", "x", "y"), price and end. */
        public static class SubscriberQuotaDTO {
            private String qtavalue;
            private String qtabalance;
            private String qtaconsumption;
            private String mearlType;
            private String money;
            /** End of the plan in milliseconds, as text. */
            private String expireTime;
            /** 1 for an unlimited plan. */
            private int unlimited;

            public String getQtavalue() {
                return qtavalue;
            }

            public String getQtabalance() {
                return qtabalance;
            }

            public String getQtaconsumption() {
                return qtaconsumption;
            }

            public String getMearlType() {
                return mearlType;
            }

            public String getMoney() {
                return money;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public int getUnlimited() {
                return unlimited;
            }
        }

        /** A plan bought and waiting to start. */
        public static class PreActivePackageListDTO {
            private String money;
            private String mealType;
            private String quantity;
            private String trafficPackage;
            private int unlimited;

            public String getMoney() {
                return money;
            }

            public String getMealType() {
                return mealType;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getTrafficPackage() {
                return trafficPackage;
            }

            public int getUnlimited() {
                return unlimited;
            }
        }

        /** One day's use: the day (yyyyMMdd) and the MB used, as text. */
        public static class HistoryQuotaDTO {
            private String time;
            private String qtaconsumption;

            public String getTime() {
                return time;
            }

            public String getQtaconsumption() {
                return qtaconsumption;
            }
        }
    }
}
