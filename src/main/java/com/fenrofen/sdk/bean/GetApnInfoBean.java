/*
 * Carries the SIM and APN settings of one subscription: IMSI, ICCID, a PIN string, several boolean
 * flags and a list of APN entries. It can be built empty, or through the five-argument
 * constructor, which fills the identifiers and three flags. The rest is then filled through
 * setters. Each ApnsListDTO holds the fields of one APN entry, all as plain strings.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

public class GetApnInfoBean implements Serializable {
    private List<ApnsListDTO> apnsList;
    public List<ApnsListDTO> getApnsList() {
        return apnsList;
    }

    /**
     * Sets imsi, iccid and the three flags isPin, isSingleApn and isApnSs. The fields apnsList and
     * pin stay null, and isBindSim stays false, until their setters are called.
     */
    public GetApnInfoBean(String imsi,String iccid,boolean pin,boolean singleApn,boolean apnSs){
        this.imsi = imsi;
        this.iccid = iccid;
        isPin = pin;
        isSingleApn = singleApn;
        isApnSs = apnSs;
    }

    private boolean isApnSs;

    public boolean isApnSs() {
        return isApnSs;
    }

    public void setApnSs(boolean apnSs) {
        isApnSs = apnSs;
    }

    public void setApnsList(List<ApnsListDTO> apnsList) {
        this.apnsList = apnsList;
    }

    /**
     * Neither constructor sets this flag, so it is false until setBindSim is called.
     */
    private boolean isBindSim;

    public boolean isBindSim() {
        return isBindSim;
    }

    public void setBindSim(boolean bindSim) {
        isBindSim = bindSim;
    }

    /**
     * 运营商的封装
     离线密码PIN码，APN参数。apn列表。
     * */



    private String imsi;

    public String getIccid() {
        return iccid;
    }

    public String getImsi() {
        return imsi;
    }

    /**
     * Returns the PIN text, which is a separate field from the isPin flag read by isPin().
     */
    public String getPin() {
        return pin;
    }

    public boolean isPin() {
        return isPin;
    }

    public boolean isSingleApn() {
        return isSingleApn;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    /**
     * Two overloads share this name: this one stores the PIN text. setPin(boolean) sets the isPin
     * flag. A String argument picks this one, and a boolean argument picks the other.
     */
    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setSingleApn(boolean singleApn) {
        isSingleApn = singleApn;
    }

    /**
     * Sets only the isPin flag and leaves the pin text as it was.
     */
    public void setPin(boolean is_pin) {
        this.isPin = is_pin;
    }

    private String iccid;
    private String pin;
    private boolean isPin;
    private boolean isSingleApn;

    /**
     * One APN entry. Every value is kept as a String, including mcc and mnc, so no numeric check
     * or range is enforced here.
     */
    public static class ApnsListDTO implements Serializable {
        private String apn;
        private String authType;
        private String mcc;
        private String mnc;
        private String mvno_match_data;
        private String mvno_type;
        private String protocol;
        private String ptc;
        private String pwd;
        private String us;

        public String getMvno_type() {
            return mvno_type;
        }

        public String getMvno_match_data() {
            return mvno_match_data;
        }

        /**
         * The getAuth and setAuth pair reads and writes the field authType. The accessor names do
         * not match the field name.
         */
        public String getAuth() {
            return authType;
        }

        public String getApn() {
            return apn;
        }

        public String getMcc() {
            return mcc;
        }

        public String getMnc() {
            return mnc;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getPtc() {
            return ptc;
        }

        public String getPwd() {
            return pwd;
        }

        public String getUs() {
            return us;
        }

        public void setAuth(String auth) {
            this.authType = auth;
        }

        public void setApn(String apn) {
            this.apn = apn;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMnc(String mnc) {
            this.mnc = mnc;
        }

        public void setMvno_match_data(String mvno_match_data) {
            this.mvno_match_data = mvno_match_data;
        }

        public void setMvno_type(String mvno_type) {
            this.mvno_type = mvno_type;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setPtc(String ptc) {
            this.ptc = ptc;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setUs(String us) {
            this.us = us;
        }
    }

    /**
     * Leaves every field at its Java default: null references and false flags.
     */
    public GetApnInfoBean() {
    }
}
