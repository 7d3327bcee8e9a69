/*
 * Gson type token for List<DiscountsCoupon>, so a generic coupon list deserializes.
 */
package app.cloud.web

import com.fenrofen.sdk.bean.DiscountsCoupon
import com.google.gson.reflect.TypeToken

class CouponListType : TypeToken<List<DiscountsCoupon>>()
