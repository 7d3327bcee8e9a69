package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * Data passed from the web page to the app.
 */
public class NativeBridgeData implements Serializable {
}
