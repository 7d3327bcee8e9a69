/*
 * Models a device SIM report with two slots, each an instance of its own nested class. Both nested
 * classes have the same fields: the int values e and p and the ICCID, IMEI and IMSI strings, bound
 * to those exact keys through Gson @SerializedName. The outer object only holds and returns the
 * two slot objects. A slot that is never set stays null, so callers must check what getSim1 or
 * getSim2 returns before reading from it.
 */
package com.fenrofen.base.entity.app_bean;

import com.google.gson.annotations.SerializedName;

public class DeviceSimMsgBean {
    /**
     * Has no annotation, so Gson binds it to the key named after the field, and it stays null when
     * that key is absent.
     */
    private Sim1DTO sim1;
    private Sim2DTO sim2;

    /**
     * @SerializedName names the key each field binds to, so renaming a Java field does not change
     * its key but editing an annotation value does.
     */
    public static class Sim1DTO {
        @SerializedName("e")
        private int e = 0;
        @SerializedName("ICCID")
        private String iCCID;
        @SerializedName("IMEI")
        private String iMEI;
        @SerializedName("IMSI")
        private String iMSI;
        @SerializedName("p")
        private int p;

        public int getE() {
            return this.e;
        }

        public String getICCID() {
            return this.iCCID;
        }

        public String getIMEI() {
            return this.iMEI;
        }

        public String getIMSI() {
            return this.iMSI;
        }

        public int getP() {
            return this.p;
        }

        public void setE(int e) {
            this.e = e;
        }

        public void setICCID(String iCCID) {
            this.iCCID = iCCID;
        }

        public void setIMEI(String iMEI) {
            this.iMEI = iMEI;
        }

        public void setIMSI(String iMSI) {
            this.iMSI = iMSI;
        }

        public void setP(int p) {
            this.p = p;
        }
    }

    /**
     * Has the same fields, keys and accessors as Sim1DTO but is a separate type, so any change to
     * one slot's shape must be repeated here for both slots to parse alike.
     */
    public static class Sim2DTO {
        @SerializedName("e")
        private int e = 0;
        @SerializedName("ICCID")
        private String iCCID;
        @SerializedName("IMEI")
        private String iMEI;
        @SerializedName("IMSI")
        private String iMSI;
        @SerializedName("p")
        private int p;

        public int getE() {
            return this.e;
        }

        public String getICCID() {
            return this.iCCID;
        }

        public String getIMEI() {
            return this.iMEI;
        }

        public String getIMSI() {
            return this.iMSI;
        }

        public int getP() {
            return this.p;
        }

        public void setE(int e) {
            this.e = e;
        }

        public void setICCID(String iCCID) {
            this.iCCID = iCCID;
        }

        public void setIMEI(String iMEI) {
            this.iMEI = iMEI;
        }

        public void setIMSI(String iMSI) {
            this.iMSI = iMSI;
        }

        public void setP(int p) {
            this.p = p;
        }
    }

    public Sim1DTO getSim1() {
        return this.sim1;
    }

    public Sim2DTO getSim2() {
        return this.sim2;
    }

    public void setSim1(Sim1DTO sim1) {
        this.sim1 = sim1;
    }

    public void setSim2(Sim2DTO sim2) {
        this.sim2 = sim2;
    }
}
