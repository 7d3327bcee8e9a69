/*
 * Carries endpoint, bucket, ak, sk and token as public fields; @Keep keeps the class and field
 * names through shrinking.
 */
package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

@Keep
public class ALiOssObject {
    public String endpoint;
    public String bucket;
    public String ak;
    public String sk;
    public String token;
}
