package app.cloud.web

import com.fenrofen.sdk.bean.DiscountsCoupon
import com.google.gson.reflect.TypeToken as TypeTokenBase

class CouponListType : TypeTokenBase<List<DiscountsCoupon>>()
