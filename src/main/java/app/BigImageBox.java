/*
 * Holds one mutable BigImageListBean reference, null until a caller assigns it.
 */
package app;

import com.fenrofen.base.entity.app_bean.BigImageListBean;

public final class BigImageBox {
    public BigImageListBean bigImage;
}
