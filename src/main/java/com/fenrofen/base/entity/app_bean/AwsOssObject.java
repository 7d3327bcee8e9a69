/*
 * Public-field holder for region, bucket, ak, sk, token and endpoint; @Keep keeps the class and
 * names through shrinking.
 */
package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

@Keep
public class AwsOssObject {
    public String region;
    public String bucket;
    public String ak;
    public String sk;
    public String token;
    public String endpoint;
}
