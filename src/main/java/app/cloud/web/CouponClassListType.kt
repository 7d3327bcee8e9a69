package app.cloud.web

import com.fenrofen.sdk.bean.DiscountsCoupon
import reflect.TypeTokenBase

class CouponClassListType : TypeTokenBase<List<DiscountsCoupon>>()
