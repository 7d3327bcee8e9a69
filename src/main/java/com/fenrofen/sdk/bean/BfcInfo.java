/*
 * Holds one set of values read from JSON by short keys: eight ints and the string rns, with the
 * key v_id mapped to the field vId. Absent int keys read as 0, and an absent rns stays null. Being
 * Serializable, an instance can be passed whole wherever Java serialization is used.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BfcInfo implements Serializable {

    @SerializedName("v_id")
    private int vId;
    @SerializedName("flp")
    private int flp;
    @SerializedName("vdq")
    private int vdq;
    @SerializedName("sbt")
    private int sbt;
    @SerializedName("idt")
    private int idt;
    @SerializedName("bvr")
    private int bvr;
    @SerializedName("bvs")
    private int bvs;
    @SerializedName("rns")
    private String rns;
    @SerializedName("lfd")
    private int lfd;

    public int getBvr() {
        return bvr;
    }

    public int getBvs() {
        return bvs;
    }

    public int getFlp() {
        return flp;
    }

    public int getIdt() {
        return idt;
    }

    public int getLfd() {
        return lfd;
    }

    public String getRns() {
        return rns;
    }

    public int getSbt() {
        return sbt;
    }

    public int getVdq() {
        return vdq;
    }

    /**
     * Named getvId, with a lowercase v, after the field vId; code calling getVId will not compile,
     * and the JSON key stays v_id.
     */
    public int getvId() {
        return vId;
    }

    public void setBvr(int bvr) {
        this.bvr = bvr;
    }

    public void setBvs(int bvs) {
        this.bvs = bvs;
    }

    public void setFlp(int flp) {
        this.flp = flp;
    }

    public void setIdt(int idt) {
        this.idt = idt;
    }

    public void setLfd(int lfd) {
        this.lfd = lfd;
    }

    public void setRns(String rns) {
        this.rns = rns;
    }

    public void setSbt(int sbt) {
        this.sbt = sbt;
    }

    public void setVdq(int vdq) {
        this.vdq = vdq;
    }

    public void setvId(int vId) {
        this.vId = vId;
    }

    @Override
    public String toString() {
        // Prints rns in single quotes, so a null rns shows as 'null', while the ints print as
        // plain numbers such as vId=3.
        return "BfcInfo{" +
                "vId=" + vId +
                ", flp=" + flp +
                ", vdq=" + vdq +
                ", sbt=" + sbt +
                ", idt=" + idt +
                ", bvr=" + bvr +
                ", bvs=" + bvs +
                ", rns='" + rns + '\'' +
                '}';
    }
}
