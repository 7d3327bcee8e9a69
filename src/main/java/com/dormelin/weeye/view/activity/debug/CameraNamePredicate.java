/*
 * A raw Predicate that accepts a CameraInfo whose device name contains the fixed literal.
 */
package com.dormelin.weeye.view.activity.debug;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.function.Predicate;

public final class CameraNamePredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ((CameraInfo) obj).getDeviceName().contains("116638321");
    }
}
