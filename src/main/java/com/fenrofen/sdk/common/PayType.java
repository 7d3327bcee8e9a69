/*
 * Integer codes, from one, naming the four payment channels.
 */
package com.fenrofen.sdk.common;

public interface PayType {
    int ALI = 1;
    int PAYPAL = 2;
    int GOOGLE = 3;
    int APPLE = 4;
}
