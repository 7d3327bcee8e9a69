/*
 * Generic wrapper whose public result field holds the payload of type T; @Keep preserves it
 * through shrinking.
 */
package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

@Keep
public class BaseResultModel<T> {
    public T result;
}
