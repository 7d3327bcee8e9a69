package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The Alexa link of the account.
 */
public class AlexaInfo implements Serializable {
    public String alexaAppUrl;
    public String lwaFallbackUrl;
    public boolean skillEnable;
}
