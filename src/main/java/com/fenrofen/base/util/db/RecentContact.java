/*
 * Plain holder for a recent contact's account, name and image value, with public fields.
 */
package com.fenrofen.base.util.db;

public class RecentContact{
    public String account;
    public String img;
    public String name;

    /**
     * The arguments come in the order name, account, image, which differs from the field order.
     */
    public RecentContact(String name, String account, String img) {
        this.name =name;
        this.account = account;
        this.img= img;
    }

    public RecentContact() {
    }
}
