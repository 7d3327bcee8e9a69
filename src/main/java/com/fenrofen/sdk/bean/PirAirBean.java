/*
 * Pairs a count with a list of ArnItem entries, each holding two ints, and offers constructors and
 * toString for building and logging them. num is stored apart from the list, so nothing keeps it
 * equal to arn's size.
 */
package com.fenrofen.sdk.bean;

import java.util.List;

public class PirAirBean {

    private int num;
    private List<ArnItem> arn;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<ArnItem> getArn() {
        return arn;
    }

    public void setArn(List<ArnItem> arn) {
        this.arn = arn;
    }

    @Override
    public String toString() {
        // The output starts with the label RootBean and prints arn through the list's own
        // toString, so each entry shows as ArnItem{...}; a null list prints as null.
        return "RootBean{" +
                "num=" + num +
                ", arn=" + arn +
                '}';
    }

    public PirAirBean(int num, List<ArnItem> arn) {
        this.num = num;
        this.arn = arn;
    }

    public PirAirBean() {
    }

    public static class ArnItem {

        private int v_id;
        private int name;

        public int getV_id() {
            return v_id;
        }

        public void setV_id(int v_id) {
            this.v_id = v_id;
        }

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "ArnItem{" +
                    "v_id=" + v_id +
                    ", name=" + name +
                    '}';
        }

        public ArnItem(int v_id, int name) {
            this.v_id = v_id;
            this.name = name;
        }

        public ArnItem() {
        }
    }
}
