package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Vital signs that a baby monitor reports: state (st), detection state (dst), breathing (bh) and
 * heart rate (htb) with their wave samples (bhw, htbw), and the body movement values (bsd, bmdd).
 */
public class BabyVitalSignsData implements Serializable {
    private static final long serialVersionUID = 1L;

    private int st;
    private int dst;
    private int bh;
    private int htb;
    private int bsd;
    private int bmdd;
    private ArrayList<Double> bhw;
    private ArrayList<Double> htbw;

    public int getSt() {
        return st;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public int getDst() {
        return dst;
    }

    public void setDst(int dst) {
        this.dst = dst;
    }

    public int getBh() {
        return bh;
    }

    public void setBh(int bh) {
        this.bh = bh;
    }

    public int getHtb() {
        return htb;
    }

    public void setHtb(int htb) {
        this.htb = htb;
    }

    public int getBsd() {
        return bsd;
    }

    public void setBsd(int bsd) {
        this.bsd = bsd;
    }

    public int getBmdd() {
        return bmdd;
    }

    public void setBmdd(int bmdd) {
        this.bmdd = bmdd;
    }

    public ArrayList<Double> getBhw() {
        return bhw;
    }

    public void setBhw(ArrayList<Double> bhw) {
        this.bhw = bhw;
    }

    public ArrayList<Double> getHtbw() {
        return htbw;
    }

    public void setHtbw(ArrayList<Double> htbw) {
        this.htbw = htbw;
    }
}
