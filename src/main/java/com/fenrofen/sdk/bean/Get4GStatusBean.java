/*
 * Holds 4G status as a list of per-device entries plus top-level SIM, service-end, trial and
 * free-package fields. The top-level fields are all strings, while in each entry trialType is an
 * int and freeFlowPackage a nested object, so values cannot be copied between the two levels
 * directly. The nested types have getters only, so their values come from reflection-based mapping
 * or stay at their defaults. Both nested classes are static, so their instances hold no reference
 * to an enclosing object.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The state of a 4G device's SIM card and data plan.
 */
public class Get4GStatusBean implements Serializable {
    /**
     * Stays null until setStatusList is called, so a loop over getStatusList needs a null check
     * first.
     */
    private List<StatusListDTO> statusList;
    private String simCardStatus;
    private String serverEndTime;
    private String trialType;
    private String freeFlowPackage;

    public List<StatusListDTO> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<StatusListDTO> statusList) {
        this.statusList = statusList;
    }

    public String getSimCardStatus() {
        return simCardStatus;
    }

    public void setSimCardStatus(String simCardStatus) {
        this.simCardStatus = simCardStatus;
    }

    public String getServerEndTime() {
        return serverEndTime;
    }

    public void setServerEndTime(String serverEndTime) {
        this.serverEndTime = serverEndTime;
    }

    public String getTrialType() {
        return trialType;
    }

    public void setTrialType(String trialType) {
        this.trialType = trialType;
    }

    public String getFreeFlowPackage() {
        return freeFlowPackage;
    }

    public void setFreeFlowPackage(String freeFlowPackage) {
        this.freeFlowPackage = freeFlowPackage;
    }

    /** One device's 4G state: its id, its SIM card ("1" = inserted) and the free data package offered. */
    public static class StatusListDTO implements Serializable {
        /**
         * No setters or constructors exist for these private fields, so other Java code can only
         * read them. A fresh entry has null strings, trialType 0 and serverEndTimeAdventPeriod
         * false.
         */
        private String deviceID;
        private String simCardStatus;
        private FreeFlowPackage freeFlowPackage;
        private String serverEndTime;
        private boolean serverEndTimeAdventPeriod;
        private int trialType;

        public String getServerEndTime() {
            return serverEndTime;
        }

        public boolean isServerEndTimeAdventPeriod() {
            return serverEndTimeAdventPeriod;
        }

        public int getTrialType() {
            return trialType;
        }

        public String getDeviceID() {
            return deviceID;
        }

        public String getSimCardStatus() {
            return simCardStatus;
        }

        public FreeFlowPackage getFreeFlowPackage() {
            return freeFlowPackage;
        }

        /** The free data package offered with a 4G device: its kind, amount and status (0 = not taken yet). */
        public static class FreeFlowPackage implements Serializable {
            /**
             * Read-only like its enclosing entry: mealQuantity and status are 0 and mealType is
             * null unless filled by reflection.
             */
            private String mealType;
            private int mealQuantity;
            private int status;

            public String getMealType() {
                return mealType;
            }

            public int getMealQuantity() {
                return mealQuantity;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
