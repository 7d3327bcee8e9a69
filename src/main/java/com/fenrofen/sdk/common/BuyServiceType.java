/*
 * Integer codes, from zero, naming the three kinds of purchasable service.
 */
package com.fenrofen.sdk.common;

public interface BuyServiceType {
    int CLOUD = 0;
    int AI = 1;
    int TRAFFIC = 2;
}
