package app.cloud.web

import com.fenrofen.sdk.bean.DiscountsCoupon
import reflect.TypeTokenBase

class CouponListType : TypeTokenBase<List<DiscountsCoupon>>()
