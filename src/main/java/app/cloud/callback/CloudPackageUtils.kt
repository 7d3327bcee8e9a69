/*
 * Selects cloud-service packages from a ServicePackageInfo, pairs them with discount packages,
 * turns their prices into display text and saving percentages, and builds or starts the coupon,
 * purchase, status and web pages around them. Most lookups scan packageInfo.packageList or
 * discountsPackageList field by field. bindSubscribePrice and bindPriceView pass their chosen
 * package through findDiscountPackage before reading money or discountMoney. The object also keeps
 * process-wide state: the activities map shared by registerActivity, removeActivity and
 * finishAllActivities, and discountType, which each discount validity check reads. Members carry
 * @JvmStatic or @JvmField, so Java callers reach them without going through INSTANCE.
 */
package app.cloud.callback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.OperationPointInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity
import com.tencent.mm.opensdk.channel.OooO00o_2

import java.math.BigDecimal
import java.util.Collections
import java.util.Locale

import app.AppSession
import app.cache2.EventReporter
import app.callback11.AppConfig2
import app.cloud.devices.CloudPayBaseActivity
import app.device.CameraInfoUtils
import app.device.SdkUtils
import app.encoding.StringFormatter
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.ConfigUtils
import app.util.DisplayUtils
import app.util.PromotionHelper

import app.compare.KeyComparator

/**
 * Shared cloud service package helpers.
 */
object CloudPackageUtils {

    /**
     * Holds activities under caller-chosen keys so a whole flow can be closed at once by
     * finishAllActivities. Being a field of a singleton, it keeps each activity referenced until
     * removeActivity or finishAllActivities drops it.
     */
    @JvmField
    val activities: HashMap<String, Activity> = HashMap<String, Activity>()

    // Passed to the discount package validity check
    @JvmField
    var discountType: Int = 0

    // ===== Discount Utilities =====

    /**
     * Find the matching discount package for a given original package.
     *
     * @param originalBean The original service package to find a discount for
     * @param packageInfo  Full service package info containing all packages and discount packages
     * @param payType      When 3, discount packages are matched by product id, otherwise by original package id
     * @return The matching discount package, or the original bean if no discount found
     */
    @JvmStatic
    fun findDiscountPackage(
        originalBean: ServicePackageBean,
        packageInfo: ServicePackageInfo,
        payType: Int
    ): ServicePackageBean {
        // Stays null until a discount passes every check. The loop stops at the first one, so list
        // order decides which discount wins when several qualify.
        var discountBean: ServicePackageBean? = null
        val discountPackages = packageInfo.discountsPackageList
        for (bean in discountPackages) {
            // With payType 3 the link is a shared productId. Otherwise the discount must carry
            // this package's id in originalPackageId; for example, an original with id "A12" pairs
            // with a discount whose originalPackageId is "A12".
            if (payType == 3) {
                // Blank ids and the literal text "null" are rejected first, so two packages that
                // both lack a productId never pair up. The validity check, which uses the shared
                // discountType, runs last.
                if (!TextUtils.isEmpty(bean.productId) && "null" != bean.productId
                    && bean.productId == originalBean.productId
                    && CommonUtils.isServicePackageValid(bean, discountType)) {
                    discountBean = bean
                    break
                }
            } else {
                if (!TextUtils.isEmpty(bean.originalPackageId) && "null" != bean.originalPackageId
                    && bean.originalPackageId == originalBean.id
                    && CommonUtils.isServicePackageValid(bean, discountType)) {
                    discountBean = bean
                    break
                }
            }
        }
        // Falls back to the original package, so callers always get a bean to price. The result
        // alone shows whether a discount was found only by comparing it with the argument.
        return discountBean ?: originalBean
    }

    /**
     * Find a valid discount package by bind device count, meal type, storage type, AI type and cloud type.
     *
     * @param packageInfo   Full service package info
     * @param bindDeviceNum Number of bound devices
     * @param mealType      Meal/period type (W, M, S, X, Y), or empty to match any
     * @param storageType   Storage method
     * @param aiType        AI service type
     * @param cloudType     Cloud service type
     * @return The discounted package if its original package exists, or null
     */
    @JvmStatic
    fun findDiscountByMeal(
        packageInfo: ServicePackageInfo,
        bindDeviceNum: Int,
        mealType: String,
        storageType: Int,
        aiType: Int,
        cloudType: Int
    ): ServicePackageBean? {
        val discountPackages = packageInfo.discountsPackageList
        // A null discount list gives null, the same as finding no match.
        if (discountPackages != null) {
            var i = 0
            while (i < discountPackages.size) {
                val bean = discountPackages[i] as ServicePackageBean
                // An empty mealType lets any period qualify; otherwise mealType must match too.
                // Both branches require payType 2 and equal device count, storage type, AI type
                // and cloud type.
                if ("" == mealType) {
                    if (CommonUtils.isServicePackageValid(bean, discountType)
                        && bean.payType == 2
                        && bean.bindDeviceNum == bindDeviceNum
                        && bean.storageType == storageType
                        && bean.aiType == aiType
                        && bean.cloudType == cloudType
                    ) {
                        // The first bean that passes decides the result. If its original package
                        // is missing, null is returned at once and later discounts are not tried.
                        return matchOriginalPackage(bean, packageInfo)
                    }
                } else {
                    if (CommonUtils.isServicePackageValid(bean, discountType)
                        && bean.payType == 2
                        && bean.bindDeviceNum == bindDeviceNum
                        && bean.storageType == storageType
                        && bean.aiType == aiType
                        && bean.cloudType == cloudType
                        && bean.mealType == mealType
                    ) {
                        return matchOriginalPackage(bean, packageInfo)
                    }
                }
                i++
            }
        }
        return null
    }

    /**
     * Returns the discount package if a package with its original id and pay type exists, otherwise null.
     */
    @JvmStatic
    fun matchOriginalPackage(
        discountBean: ServicePackageBean,
        packageInfo: ServicePackageInfo
    ): ServicePackageBean? {
        // Confirms the discount points at a listed package: some packageList entry must have an id
        // equal to originalPackageId and the same payType. The bean returned is the discount
        // itself, not the original.
        val allPackages = packageInfo.packageList
        for (bean in allPackages) {
            if (!TextUtils.isEmpty(discountBean.originalPackageId)
                && "null" != discountBean.originalPackageId
                && discountBean.originalPackageId == bean.id
                && discountBean.payType == bean.payType
            ) {
                return discountBean
            }
        }
        return null
    }

    // ===== Filter / Query Utilities =====

    /**
     * Filter single-device packages by payType and aiType.
     * For payType 1, keeps one package per plan and prefers subscription packages.
     */
    @JvmStatic
    fun getUniquePackagesA4G(info: ServicePackageInfo, payType: Int, aiType: Int): ArrayList<ServicePackageBean> {
        // Insertion order follows the first appearance of each key, but the sort at the end, not
        // input order, decides the final order.
        val packageMap = LinkedHashMap<String, ServicePackageBean>()
        val result = ArrayList<ServicePackageBean>()
        val packageList = info.packageList
        if (packageList != null) {
            for (servicePackageBean in packageList) {
                // payType 1 packages are reduced to one per plan. Any other payType keeps every
                // match, duplicates included.
                if (payType == 1) {
                    if (servicePackageBean.payType == payType
                        && servicePackageBean.bindDeviceNum == 1
                        && servicePackageBean.aiType == aiType
                    ) {
                        // The key joins payType, bindDeviceNum, storageType, aiType, storageTime
                        // and mealType with no separators; for example 1, 1, 0, 0, 30 and "Y" give
                        // "110030Y". Packages that differ only in subscription state share a key.
                        val key = (servicePackageBean.payType.toString()
                            + servicePackageBean.bindDeviceNum + servicePackageBean.storageType
                            + servicePackageBean.aiType + servicePackageBean.storageTime
                            + servicePackageBean.mealType)
                        // The first bean for a key is stored, and a later bean replaces it only
                        // when it is a subscription. A subscription therefore beats a one-time
                        // twin in either order, and among several subscriptions the last one seen
                        // stays.
                        if (packageMap.get(key) == null) {
                            packageMap.put(key, servicePackageBean)
                        } else if (servicePackageBean.isSubscribe) {
                            packageMap.put(key, servicePackageBean)
                        }
                    }
                } else {
                    if (servicePackageBean.payType == payType
                        && servicePackageBean.bindDeviceNum == 1
                        && servicePackageBean.aiType == aiType
                    ) {
                        result.add(servicePackageBean)
                    }
                }
            }
        }
        // Map values are added only for payType 1, because in that mode nothing went straight into
        // result.
        if (payType == 1) {
            for (e in packageMap.entries) {
                result.add(e.value)
            }
        }
        // The region test flag picks the ordering: sortByPeriod when it is set, otherwise
        // KeyComparator built with 14.
        if (ConfigUtils.isRegionTest()) {
            sortByPeriod(result)
        } else {
            Collections.sort(result, KeyComparator(14))
        }
        return result
    }

    /**
     * Filter single-device packages by payType, cloudType and aiType.
     * For payType 1, keeps one package per plan and prefers subscription packages.
     */
    @JvmStatic
    fun getUniquePackagesByCloud(
        info: ServicePackageInfo, payType: Int, cloudType: Int, aiType: Int
    ): ArrayList<ServicePackageBean> {
        val packageMap = LinkedHashMap<String, ServicePackageBean>()
        val result = ArrayList<ServicePackageBean>()
        val packageList = info.packageList
        if (packageList != null) {
            for (servicePackageBean in packageList) {
                if (payType == 1) {
                    if (servicePackageBean.payType == payType
                        && servicePackageBean.bindDeviceNum == 1
                        && servicePackageBean.cloudType == cloudType
                        && servicePackageBean.aiType == aiType
                    ) {
                        // Follows the same one-per-plan rule as getUniquePackagesA4G, but
                        // cloudType is both a filter and part of the key, between storageType and
                        // aiType.
                        val key: String = (servicePackageBean.payType.toString()
                            + servicePackageBean.bindDeviceNum + servicePackageBean.storageType
                            + servicePackageBean.cloudType + servicePackageBean.aiType
                            + servicePackageBean.storageTime + servicePackageBean.mealType)
                        if (packageMap.get(key) == null) {
                            packageMap.put(key, servicePackageBean)
                        } else if (servicePackageBean.isSubscribe) {
                            packageMap.put(key, servicePackageBean)
                        }
                    }
                } else {
                    if (servicePackageBean.payType == payType
                        && servicePackageBean.bindDeviceNum == 1
                        && servicePackageBean.cloudType == cloudType
                        && servicePackageBean.aiType == aiType
                    ) {
                        result.add(servicePackageBean)
                    }
                }
            }
        }
        if (payType == 1) {
            for (e in packageMap.entries) {
                result.add(e.value)
            }
        }
        // Always sorted by period here, with no region-dependent ordering.
        sortByPeriod(result)
        return result
    }

    /**
     * Filter packages matching bindDeviceNum, storageType, aiType, storageTime, mealType, isSubscribe,
     * mealQuantity and belongType. Falls back to the opposite subscription state if nothing matches.
     */
    @JvmStatic
    fun filterPackagesFull(
        packageInfo: ServicePackageInfo,
        payType: Int,
        bindDeviceNum: Int,
        storageType: Int,
        aiType: Int,
        storageTime: Int,
        mealType: String?,
        isSubscribe: Boolean,
        mealQuantity: Int,
        belongType: String?
    ): ArrayList<ServicePackageBean> {
        val result = ArrayList<ServicePackageBean>()
        val packageList = packageInfo.packageList
        if (packageList != null) {
            for (bean in packageList) {
                // Every listed field must be equal. mealType and belongType use Kotlin equality,
                // so two nulls count as a match.
                if (bean.payType == payType
                    && bean.bindDeviceNum == bindDeviceNum
                    && bean.storageType == storageType
                    && bean.aiType == aiType
                    && bean.storageTime == storageTime
                    && bean.mealType == mealType
                    && bean.isSubscribe == isSubscribe
                    && bean.mealQuantity == mealQuantity
                ) {
                    if (bean.belongType == belongType) {
                        result.add(bean)
                    }
                }
            }
        }
        // The list is scanned a second time, with isSubscribe inverted, only when the exact
        // subscription state found nothing. The two passes never mix, so all results share one
        // subscription state.
        if (result.isEmpty()) {
            val fallbackList = packageInfo.packageList
            if (fallbackList != null) {
                for (bean in fallbackList) {
                    if (bean.payType == payType
                        && bean.bindDeviceNum == bindDeviceNum
                        && bean.storageType == storageType
                        && bean.aiType == aiType
                        && bean.storageTime == storageTime
                        && bean.mealType == mealType
                        && bean.isSubscribe == !isSubscribe
                        && bean.mealQuantity == mealQuantity
                    ) {
                        if (bean.belongType == belongType) {
                            result.add(bean)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Filter single-device, non-AI packages by storageTime and storageType.
     */
    @JvmStatic
    fun filterPackagesByStorage(
        packageInfo: ServicePackageInfo,
        payType: Int,
        storageTime: Int,
        storageType: Int
    ): ArrayList<ServicePackageBean> {
        val result = ArrayList<ServicePackageBean>()
        val packageList = packageInfo.packageList
        if (packageList != null) {
            for (bean in packageList) {
                // Limited to single-device packages with aiType 0, so AI plans never appear here
                // whatever storage arguments are passed.
                if (bean.payType == payType
                    && bean.bindDeviceNum == 1
                    && bean.aiType == 0
                    && bean.storageTime == storageTime
                    && bean.storageType == storageType
                ) {
                    result.add(bean)
                }
            }
        }
        sortByPeriod(result)
        return result
    }

    /**
     * Filter single-device packages by payType and level.
     * For payType 1, keeps one package per plan and prefers subscription packages.
     */
    @JvmStatic
    fun filterPackagesByLevel(
        packageInfo: ServicePackageInfo,
        payType: Int,
        level: String?
    ): ArrayList<ServicePackageBean> {
        val packageMap = LinkedHashMap<String, ServicePackageBean>()
        val result = ArrayList<ServicePackageBean>()
        val packageList = packageInfo.packageList
        if (packageList != null) {
            for (servicePackageBean in packageList) {
                if (payType == 1) {
                    // level uses Kotlin equality, so a null level matches only packages whose
                    // level is also null.
                    if (servicePackageBean.payType == payType
                        && servicePackageBean.bindDeviceNum == 1
                        && servicePackageBean.level == level
                    ) {
                        // cloudType and level are not in the key, so payType 1 packages that
                        // differ only by cloud type collapse into one entry.
                        val key = (servicePackageBean.payType.toString()
                            + servicePackageBean.bindDeviceNum + servicePackageBean.storageType
                            + servicePackageBean.aiType + servicePackageBean.storageTime
                            + servicePackageBean.mealType)
                        if (packageMap.get(key) == null) {
                            packageMap.put(key, servicePackageBean)
                        } else if (servicePackageBean.isSubscribe) {
                            packageMap.put(key, servicePackageBean)
                        }
                    }
                } else {
                    if (servicePackageBean.payType == payType
                        && servicePackageBean.bindDeviceNum == 1
                        && servicePackageBean.level == level
                    ) {
                        result.add(servicePackageBean)
                    }
                }
            }
        }
        if (payType == 1) {
            for (e in packageMap.entries) {
                result.add(e.value)
            }
        }
        // No sort is applied here. payType 1 results come out in the order their keys were first
        // seen.
        return result
    }

    /**
     * Filter packages matching bindDeviceNum, mealType, isSubscribe, mealQuantity, belongType.
     * Falls back to the opposite subscription state, ignoring mealQuantity, if nothing matches.
     */
    @JvmStatic
    fun filterPackagesByBelong(
        packageInfo: ServicePackageInfo,
        payType: Int,
        bindDeviceNum: Int,
        mealType: String?,
        isSubscribe: Boolean,
        mealQuantity: Int,
        belongType: String?
    ): ArrayList<ServicePackageBean> {
        val result = ArrayList<ServicePackageBean>()
        val packageList = packageInfo.packageList
        if (packageList != null) {
            for (bean in packageList) {
                if (bean.payType == payType
                    && bean.bindDeviceNum == bindDeviceNum
                    && bean.mealType == mealType
                    && bean.isSubscribe == isSubscribe
                    && bean.mealQuantity == mealQuantity
                    && bean.belongType == belongType
                ) {
                    result.add(bean)
                }
            }
        }
        // The fallback flips isSubscribe and also drops the mealQuantity check, so it can return
        // packages of any quantity for the same period and belong type.
        if (result.isEmpty()) {
            val fallbackList = packageInfo.packageList
            if (fallbackList != null) {
                for (bean in fallbackList) {
                    if (bean.payType == payType
                        && bean.bindDeviceNum == bindDeviceNum
                        && bean.mealType == mealType
                        && bean.isSubscribe == !isSubscribe
                        && bean.belongType == belongType
                    ) {
                        result.add(bean)
                    }
                }
            }
        }
        return result
    }

    /**
     * Filter by bindDeviceNum, cloudType, aiType, mealType, isSubscribe.
     * Falls back to the opposite subscription state if nothing matches.
     */
    @JvmStatic
    fun filterPackagesByCloudAi(
        packageInfo: ServicePackageInfo,
        payType: Int,
        bindDeviceNum: Int,
        cloudType: Int,
        aiType: Int,
        mealType: String?,
        isSubscribe: Boolean
    ): ArrayList<ServicePackageBean> {
        val result = ArrayList<ServicePackageBean>()
        val packageList = packageInfo.packageList
        if (packageList != null) {
            for (bean in packageList) {
                if (bean.payType == payType
                    && bean.bindDeviceNum == bindDeviceNum
                    && bean.cloudType == cloudType
                    && bean.aiType == aiType
                    && bean.mealType == mealType
                    && bean.isSubscribe == isSubscribe
                ) {
                    result.add(bean)
                }
            }
        }
        // The fallback inverts isSubscribe and keeps every other condition unchanged.
        if (result.isEmpty()) {
            val fallbackList = packageInfo.packageList
            if (fallbackList != null) {
                for (bean in fallbackList) {
                    if (bean.payType == payType
                        && bean.bindDeviceNum == bindDeviceNum
                        && bean.cloudType == cloudType
                        && bean.aiType == aiType
                        && bean.mealType == mealType
                        && bean.isSubscribe == !isSubscribe
                    ) {
                        result.add(bean)
                    }
                }
            }
        }
        return result
    }

    /**
     * Filter single-device packages by storageType, aiType and storageTime.
     * For payType 1, keeps one package per plan and prefers subscription packages.
     */
    @JvmStatic
    fun filterUniquePackagesByStorage(
        packageInfo: ServicePackageInfo,
        payType: Int,
        storageType: Int,
        aiType: Int,
        storageTime: Int
    ): ArrayList<ServicePackageBean> {
        val packageMap = LinkedHashMap<String, ServicePackageBean>()
        val result = ArrayList<ServicePackageBean>()
        val packageList = packageInfo.packageList
        if (packageList != null) {
            for (servicePackageBean in packageList) {
                if (payType == 1) {
                    // storageType, aiType and storageTime are filters as well as key parts. With
                    // payType and bindDeviceNum also fixed, keys differ only by mealType, giving
                    // one payType 1 entry per period.
                    if (servicePackageBean.payType == payType
                        && servicePackageBean.bindDeviceNum == 1
                        && servicePackageBean.storageType == storageType
                        && servicePackageBean.aiType == aiType
                        && servicePackageBean.storageTime == storageTime
                    ) {
                        val key = (servicePackageBean.payType.toString()
                            + servicePackageBean.bindDeviceNum + servicePackageBean.storageType
                            + servicePackageBean.aiType + servicePackageBean.storageTime
                            + servicePackageBean.mealType)
                        if (packageMap.get(key) == null) {
                            packageMap.put(key, servicePackageBean)
                        } else if (servicePackageBean.isSubscribe) {
                            packageMap.put(key, servicePackageBean)
                        }
                    }
                } else {
                    if (servicePackageBean.payType == payType
                        && servicePackageBean.bindDeviceNum == 1
                        && servicePackageBean.storageType == storageType
                        && servicePackageBean.aiType == aiType
                        && servicePackageBean.storageTime == storageTime
                    ) {
                        result.add(servicePackageBean)
                    }
                }
            }
        }
        if (payType == 1) {
            for (e in packageMap.entries) {
                result.add(e.value)
            }
        }
        // Returned unsorted, in list order or first-seen key order.
        return result
    }

    /**
     * Check if any packages exist for the given storage period index (0-4).
     */
    @JvmStatic
    fun hasPackages(packageInfo: ServicePackageInfo, payType: Int, storageIndex: Int): Boolean {
        val list: ArrayList<ServicePackageBean>
        // The index maps to storageTime and storageType as follows: 0 gives 30 and 0, 1 gives 7
        // and 0, 2 gives 7 and 1, 3 gives 30 and 1, and any other value, negatives included, gives
        // 15 and 0. Every case goes through filterPackagesByStorage, so only single-device non-AI
        // packages count.
        when (storageIndex) {
            0 -> list = filterPackagesByStorage(packageInfo, payType, 30, 0)
            1 -> list = filterPackagesByStorage(packageInfo, payType, 7, 0)
            2 -> list = filterPackagesByStorage(packageInfo, payType, 7, 1)
            3 -> list = filterPackagesByStorage(packageInfo, payType, 30, 1)
            else -> list = filterPackagesByStorage(packageInfo, payType, 15, 0)
        }
        return list.isNotEmpty()
    }

    // ===== Device Utilities =====

    /**
     * Resolve and set devTypeID on a CameraInfo if not already set.
     */
    @JvmStatic
    fun fillDevTypeId(deviceInfo: CameraInfo) {
        // Fills only when the id is zero or negative, so an id already set is kept even if the
        // session list disagrees.
        if (deviceInfo.getDevTypeID() <= 0) {
            val roomList = AppSession.getInstance().roomList
            // Each room entry is cast to CameraInfo. The loop does not stop at a match, so with
            // duplicate device ids the last entry's devTypeID is kept; the passed object is
            // changed in place.
            for (info in roomList) {
                if (deviceInfo.getDeviceID() == (info as CameraInfo).deviceID) {
                    deviceInfo.setDevTypeID(info.devTypeID)
                }
            }
        }
    }

    /**
     * Fill in the devTypeID, then check if cloud service is supported for the device.
     */
    @JvmStatic
    fun isCloudSupported(deviceInfo: CameraInfo): Boolean {
        // Filling first gives CameraInfoUtils.isPowerManaged a devTypeID even for objects built
        // without one. The device counts as supported exactly when that check returns false.
        fillDevTypeId(deviceInfo)
        return !CameraInfoUtils.isPowerManaged(deviceInfo)
    }

    // ===== Activity Management =====

    /**
     * Register an activity to be finished together with the others.
     */
    @JvmStatic
    fun registerActivity(activity: Activity, key: String) {
        // A second call with the same key replaces the earlier activity in the map without
        // finishing it.
        activities.put(key, activity)
    }

    @JvmStatic
    fun removeActivity(key: String) {
        // Removes only the map entry and does not finish the activity. An unknown key changes
        // nothing.
        activities.remove(key)
    }

    @JvmStatic
    fun finishAllActivities() {
        // Each registered activity gets finish() in HashMap iteration order, which is not defined.
        // The map is cleared after the loop rather than while iterating.
        val iterator = activities.entries.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next().value
            activity.finish()
        }
        activities.clear()
    }

    // ===== Misc Utilities =====

    /**
     * Sort list by period using KeyComparator(13).
     */
    @JvmStatic
    fun sortByPeriod(list: ArrayList<ServicePackageBean>) {
        // Sorts the caller's list in place with the comparator built from 13, while
        // getUniquePackagesA4G uses 14 outside region test.
        Collections.sort<ServicePackageBean>(list, KeyComparator(13))
    }

    // ===== UI Binding Utilities =====

    /**
     * Bind subscription price display to a price view, preferring the subscription package.
     * Hides the container and returns false if no package matches,
     * otherwise returns whether the shown package is a subscription.
     */
    @JvmStatic
    fun bindSubscribePrice(
        context: Context,
        packageInfo: ServicePackageInfo,
        priceText: TextView,
        containerLayout: View,
        bindDeviceNum: Int,
        mealType: String,
        storageType: Int,
        payType: Int,
        aiType: Int
    ): Boolean {
        // Holds the chosen package, not a map: the subscription match if there is one, else a
        // one-time match.
        var discountMap: ServicePackageBean? = null
        val subscribeTip: StringBuilder? = StringBuilder()

        // Only "M" gets the month unit; every other mealType, "S" and "X" included, is labelled
        // with the year unit. The leading "/" is where the bold and size spans end.
        if (mealType == "M") {
            subscribeTip!!.append("/").append(context.getString(R.string.cloud_service_month_unit))
        } else {
            subscribeTip!!.append("/").append(context.getString(R.string.cloud_service_year_unit))
        }

        // Find price from package list
        val packageList = packageInfo.packageList
        // A null package list leaves no candidate, so the container is hidden below.
        if (packageList != null) {
            var oneTimeBean: ServicePackageBean? = null
            // Among matching packages, the last subscription and the last one-time bean are kept
            // separately.
            for (oneTimeAIBean in packageList) {
                if (oneTimeAIBean.payType == payType
                    && oneTimeAIBean.bindDeviceNum == bindDeviceNum
                    && oneTimeAIBean.mealType == mealType
                    && oneTimeAIBean.storageType == storageType
                    && oneTimeAIBean.aiType == aiType
                ) {
                    if (oneTimeAIBean.isSubscribe) {
                        discountMap = oneTimeAIBean
                    } else {
                        oneTimeBean = oneTimeAIBean
                    }
                }
            }
            // A subscription match takes priority over a one-time one.
            discountMap = discountMap ?: oneTimeBean
        }

        // With no matching package, the container is hidden and false is returned before any text
        // is set.
        if (discountMap == null) {
            containerLayout.visibility = View.GONE
            return false
        }

        // Resolve discount
        val bean = findDiscountPackage(discountMap, packageInfo, payType)
        val currencySymbol = bean.getCurrencySymbol()
        // discountMoney is shown when isDiscountSaleNew is set, otherwise money.
        val monthPrice = if (bean.isDiscountSaleNew) bean.getDiscountMoney().toString() else bean.getMoney().toString()
        // Loyalty means the chosen package is a one-time monthly plan. It forces the container
        // visible even after a "--" price hid it.
        val isLoyalty = !discountMap.isSubscribe && discountMap.mealType == "M"

        // For example, symbol "$", price "4.99" and tip "/month" form "$4.99/month". The bold 18sp
        // spans cover "$4.99", the text before the first slash.
        val fullText = "$currencySymbol$monthPrice$subscribeTip"
        val spanBuilder = SpannableStringBuilder(fullText)
        val slashIndex = fullText.indexOf("/")
        spanBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, slashIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spanBuilder.setSpan(
            AbsoluteSizeSpan(DisplayUtils.spToPx(context, 18f)),
            0, slashIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        priceText.setText(spanBuilder)

        // Only a price that prints as "--" hides the container here. Otherwise visibility is left
        // as it was, apart from the loyalty case.
        if (monthPrice == "--") {
            containerLayout.visibility = View.GONE
        }
        if (isLoyalty) {
            containerLayout.visibility = View.VISIBLE
        }
        // Returns the discount bean's subscription flag, which can differ from the chosen
        // package's flag.
        return bean.isSubscribe
    }

    /**
     * Bind price display by billing period type for single-quantity packages.
     * Returns true if the last matching package is an AI package.
     */
    @JvmStatic
    fun bindPriceView(
        context: Context,
        packageInfo: ServicePackageInfo,
        priceText: TextView,
        containerLayout: View,
        isOneTime: Boolean,
        bindDeviceNum: Int,
        periodType: String?,
        payType: Int,
        cloudType: Int,
        aiType: Int
    ): Boolean {
        val unit: String?
        if (isOneTime) {
            unit = context.getString(R.string.device_cloud_month_unit)
        } else if ("Y" == periodType) {
            unit = context.getString(R.string.device_cloud_year_unit)
        } else if ("X" == periodType) {
            unit = context.getString(R.string.device_cloud_half_year_unit)
        } else if ("S" == periodType) {
            unit = context.getString(R.string.device_cloud_season_unit)
        } else if ("M" == periodType) {
            unit = context.getString(R.string.device_cloud_month_unit)
        } else {
            unit = context.getString(R.string.device_cloud_month_unit)
        }

        // The defaults show "--" with no symbol, which hides the container when nothing matches.
        var currencySymbol: String? = ""
        var monthPrice: String? = "--"
        var isAiPackage = false
        var isLoyalty = false

        val packageList = packageInfo.packageList
        if (packageList != null) {
            for (oneTimeAIBean in packageList) {
                // With isOneTime true a bean passes when it is a subscription or monthly; with
                // false, when it is one-time or not monthly. For example, with false a one-time
                // "Y" bean passes. It must also have mealQuantity 1 and match period, payType,
                // cloudType, device count and aiType.
                if ((oneTimeAIBean.isSubscribe == isOneTime || ("M" == oneTimeAIBean.mealType) == isOneTime)
                    && oneTimeAIBean.mealType == periodType
                    && oneTimeAIBean.payType == payType
                    && oneTimeAIBean.cloudType == cloudType
                    && oneTimeAIBean.mealQuantity == 1
                    && oneTimeAIBean.bindDeviceNum == bindDeviceNum
                    && oneTimeAIBean.aiType == aiType
                ) {
                    // There is no break, so every match overwrites symbol, price and AI flag, and
                    // the last match in the list decides what is shown. isLoyalty, once set, stays
                    // set.
                    val bean = findDiscountPackage(oneTimeAIBean, packageInfo, payType)
                    currencySymbol = bean.currencySymbol
                    monthPrice = if (bean.isDiscountSaleNew) bean.discountMoney.toString() else bean.money.toString()
                    if (!oneTimeAIBean.isSubscribe && oneTimeAIBean.mealType == "M") {
                        isLoyalty = true
                    }
                    // Read from the discount bean, not from the matched package.
                    isAiPackage = bean.aiType == 1
                }
            }
        }

        // For example, symbol "$", price "49.99" and a year unit starting with "/" put bold 20sp
        // spans on "$49.99".
        val fullText = "$currencySymbol$monthPrice$unit"
        val spanBuilder = SpannableStringBuilder(fullText)
        val slashIndex = fullText.indexOf("/")
        spanBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, slashIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spanBuilder.setSpan(
            AbsoluteSizeSpan(DisplayUtils.spToPx(context, 20f)),
            0, slashIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        priceText.setText(spanBuilder)

        // Unlike bindSubscribePrice, visibility is set both ways here before the loyalty override.
        if (monthPrice == "--") {
            containerLayout.visibility = View.GONE
        } else {
            containerLayout.visibility = View.VISIBLE
        }
        if (isLoyalty) {
            containerLayout.visibility = View.VISIBLE
        }
        return isAiPackage
    }

    /**
     * Bind free trial description text with currency symbol and monthly price.
     */
    @JvmStatic
    fun bindFreeTrialDesc(
        context: Context,
        packageInfo: ServicePackageInfo,
        descView: TextView,
        payType: Int
    ) {
        var currencySymbol: String? = ""
        var monthPrice: String? = "--"
        val packageList = packageInfo.packageList
        if (packageList != null) {
            for (oneTimeAIBean in packageList) {
                // Because mealType must be "M", any single-device monthly package with storageType
                // 0 and the given payType qualifies, subscription or not. The last such bean
                // supplies the values, and no discount package is consulted.
                if ((oneTimeAIBean.isSubscribe || "M" == oneTimeAIBean.mealType)
                    && oneTimeAIBean.bindDeviceNum == 1
                    && oneTimeAIBean.mealType == "M"
                    && oneTimeAIBean.storageType == 0
                    && oneTimeAIBean.payType == payType
                ) {
                    currencySymbol = oneTimeAIBean.currencySymbol
                    monthPrice = if (oneTimeAIBean.isDiscountSaleNew) oneTimeAIBean.discountMoney.toString() else oneTimeAIBean.money.toString()
                }
            }
        }

        // The symbol and price go to StringFormatter with count 2 and the default locale. With no
        // match they are "" and "--".
        StringFormatter.setFormattedText(
            arrayOf(currencySymbol, monthPrice), 2,
            Locale.getDefault(),
            context.getString(R.string.com_cloud_service_free_trial_desc),
            descView
        )
    }

    // ===== Display Utilities =====

    /**
     * Get the savings percentage of the yearly price compared with the monthly price for a given storage plan.
     * Returns a string like "15%" or empty if not calculable.
     */
    @JvmStatic
    fun getSavingPercent(
        showCloudBean: ServicePackageInfo,
        payType: Int,
        deviceChannel: Int,
        storageType: Int,
        aiType: Int,
        storageTime: Int
    ): String {
        // Four slots hold subscription and one-time prices, each for monthly and for any other
        // mealType. Every non-"M" type lands in the yearly slots, so an "S" or "X" bean that
        // passes the filter is divided by 12 too.
        var subsPrice: BigDecimal? = null
        var lowPrice: BigDecimal? = null
        var subsMonthlyPrice: BigDecimal? = null
        var lowMonthly: BigDecimal? = null
        if (showCloudBean.packageList != null) {
            for (bean2 in showCloudBean.packageList) {
                if (bean2.payType == payType
                    && bean2.bindDeviceNum == deviceChannel
                    && bean2.storageType == storageType
                    && bean2.aiType == aiType
                    && bean2.storageTime == storageTime
                ) {
                    if (bean2.isSubscribe) {
                        if (bean2.mealType == "M") {
                            subsMonthlyPrice = bean2.money
                        } else {
                            subsPrice = bean2.money
                        }
                    } else {
                        if (bean2.mealType == "M") {
                            lowMonthly = bean2.money
                        } else {
                            lowPrice = bean2.money
                        }
                    }
                }
                // This check runs after every bean, matching or not, so the method returns as soon
                // as one yearly and one monthly price have been seen. Later packages are never
                // looked at, and a subscription price wins over a one-time price only if it was
                // seen by then.
                val yearlyPrice = subsPrice ?: lowPrice
                val monthlyPrice = subsMonthlyPrice ?: lowMonthly
                if (yearlyPrice != null && monthlyPrice != null) {
                    // Rounding mode 4 is BigDecimal half-up. With yearly 120 and monthly 12: 120 /
                    // 12 = 10.0000, difference 2.0000, then 200 / 12 rounds at scale 0 to 17,
                    // giving "17%". A yearly price above twelve monthly prices gives a negative
                    // percent, and a zero monthly price makes the last divide throw
                    // ArithmeticException.
                    val divide = yearlyPrice.divide(BigDecimal(12), 4, 4)
                    val subPrice = monthlyPrice.subtract(divide)
                    val divide2 = subPrice.multiply(BigDecimal(100)).divide(monthlyPrice, 0, 4)
                    return "${divide2}%"
                }
            }
        }
        // Returned when no yearly and monthly pair was found.
        return ""
    }

    /**
     * Get the savings percentage for a specific plan type (S/X/Y) by comparison with monthly rate.
     */
    @JvmStatic
    fun getSavingPercentByType(
        showCloudBean: ServicePackageInfo?,
        payType: Int,
        bindDeviceNum: Int,
        storageType: Int,
        storageTime: Int,
        mealType: String?,
        cloudType: Int,
        aiType: Int,
        mealQuantity: Int
    ): String {
        // A null info or a null packageList returns "".
        if (showCloudBean?.packageList != null) {
            var subsPrice: BigDecimal? = null
            var lowPrice: BigDecimal? = null
            var lowMonthly: BigDecimal? = null
            var subsMonthlyPrice: BigDecimal? = null
            var seasonLow: BigDecimal? = null
            var seasonSubs: BigDecimal? = null
            var halfLow: BigDecimal? = null
            var halfSubs: BigDecimal? = null
            for (bean2 in showCloudBean.packageList) {
                if (bean2.payType == payType
                    && bean2.bindDeviceNum == bindDeviceNum
                    && bean2.storageType == storageType
                    && bean2.storageTime == storageTime
                    && bean2.cloudType == cloudType
                    && bean2.aiType == aiType
                    && bean2.mealQuantity == mealQuantity
                ) {
                    // Only the slots for the requested mealType are filled, and monthly prices are
                    // collected for every request. For mealType "M" or any unknown type there is
                    // no comparison branch, so the result is "".
                    when (mealType) {
                        "S" -> {
                            if (bean2.mealType == mealType) {
                                if (bean2.isSubscribe) seasonSubs = bean2.money else seasonLow = bean2.money
                            }
                        }
                        "X" -> {
                            if (bean2.mealType == mealType) {
                                if (bean2.isSubscribe) halfSubs = bean2.money else halfLow = bean2.money
                            }
                        }
                        "Y" -> {
                            if (bean2.mealType == mealType) {
                                if (bean2.isSubscribe) subsPrice = bean2.money else lowPrice = bean2.money
                            }
                        }
                    }
                    if (bean2.mealType == "M") {
                        if (bean2.isSubscribe) subsMonthlyPrice = bean2.money else lowMonthly = bean2.money
                    }
                }
                // As in getSavingPercent, the check runs after each bean and returns on the first
                // complete pair. Subscription beats one-time only among prices already seen.
                val TypePrice = subsPrice ?: lowPrice
                val lowDays = halfSubs ?: halfLow
                val SeasonPrice = seasonSubs ?: seasonLow
                val MonthlyPrice = subsMonthlyPrice ?: lowMonthly
                if (mealType != null) {
                    when (mealType) {
                        "S" -> if (SeasonPrice != null && MonthlyPrice != null) {
                            // The season price is spread over 3 months. For example, season 30 and
                            // monthly 12 give 10.0000, then (12 − 10) × 100 / 12 = 16.67, which
                            // rounds half-up to "17%".
                            val TypePrice2 = SeasonPrice.divide(BigDecimal(3), 4, 4)
                            val divide2 = MonthlyPrice.subtract(TypePrice2).multiply(BigDecimal(100)).divide(MonthlyPrice, 0, 4)
                            return "${divide2}%"
                        }
                        "X" -> if (lowDays != null && MonthlyPrice != null) {
                            // The half-year price is spread over 6 months. For example, half-year
                            // 60 and monthly 12 give 10, which again yields "17%".
                            val TypePrice2 = lowDays.divide(BigDecimal(6), 4, 4)
                            val divide2 = MonthlyPrice.subtract(TypePrice2).multiply(BigDecimal(100)).divide(MonthlyPrice, 0, 4)
                            return "${divide2}%"
                        }
                        "Y" -> if (TypePrice != null && MonthlyPrice != null) {
                            // The yearly price is spread over 12 months and compared like the
                            // others.
                            val TypePrice2 = TypePrice.divide(BigDecimal(12), 4, 4)
                            val divide2 = MonthlyPrice.subtract(TypePrice2).multiply(BigDecimal(100)).divide(MonthlyPrice, 0, 4)
                            return "${divide2}%"
                        }
                    }
                }
            }
        }
        return ""
    }

    // ===== Payment Utilities =====

    /**
     * Get the discount coupon activity intent.
     */
    @JvmStatic
    fun getDiscountCouponIntent(context: Context): Intent {
        return Intent(context, DiscountsCouponPageActivity::class.java)
    }

    /**
     * Get the discount coupon intent variant (2).
     */
    @JvmStatic
    fun getDiscountCouponIntent2(context: Context): Intent {
        // Builds the same explicit intent as getDiscountCouponIntent, with no extras.
        return Intent(context, DiscountsCouponPageActivity::class.java)
    }

    /**
     * Get the intent for coupon or cloud status based on payment state.
     */
    @JvmStatic
    fun getCouponOrCloudStatusIntent(context: Context, isPurchaseSuccess: Boolean): Intent {
        // A successful purchase leads to the coupon page, anything else to CloudStatus2Activity.
        if (isPurchaseSuccess) {
            return Intent(context, DiscountsCouponPageActivity::class.java)
        } else {
            return Intent(context, CloudStatus2Activity::class.java)
        }
    }

    /**
     * Build package bundle for purchase flow with discount/sale IDs embedded.
     */
    @JvmStatic
    fun buildPackageBundle(
        cameraInfo: CameraInfo?,
        deviceParams: DeviceParams?,
        packageType: Int,
        fromSetting: Boolean,
        from: Int
    ): Bundle {
        val bundle = Bundle()
        // packageType 0 and 1 both write 0 to the two type keys and 2 writes 2. Any other value
        // writes neither key, though packageType itself is still stored below.
        when (packageType) {
            1 -> {
                bundle.putInt("servicePackageType", 0)
                bundle.putInt("BuyServiceType", 0)
            }
            2 -> {
                bundle.putInt("servicePackageType", 2)
                bundle.putInt("BuyServiceType", 2)
            }
            0 -> {
                bundle.putInt("servicePackageType", 0)
                bundle.putInt("BuyServiceType", 0)
            }
        }

        // The key is spelled "formSetting" and is written only when true, so readers find it
        // absent rather than false.
        if (fromSetting) {
            bundle.putBoolean("formSetting", true)
        }
        bundle.putInt("from", from)
        bundle.putInt("packageType", packageType)

        // webUrl starts as the 4G selection page for type 2 and as the user label otherwise. The
        // camera checks below may overwrite it.
        if (packageType == 2) {
            bundle.putString("webUrl", "/html/payment/dist/index.html#/PackageSelectionA4G")
        } else {
            bundle.putString("webUrl", CommonUtils2.getUserLabel())
        }

        // path always carries the user label, whatever webUrl ends up being.
        bundle.putString("path", CommonUtils2.getUserLabel())

        // A null camera skips the camera extra and every device-specific key below.
        if (cameraInfo != null) {
            bundle.putSerializable("cameraInfo", cameraInfo)
            if (cameraInfo.devTypeID == 3) {
                bundle.putString("webUrl", "/html/payment/dist/index.html#/PackageSelectionABaby")
            }
            // Checked after the devTypeID rule, so a camera matching both ends with the pet page.
            if (cameraInfo.pet == 2) {
                bundle.putString("webUrl", "/html/payment/dist/index.html#/PackageSelectionAPet")
            }
            // The free-clip keys are added only when evt2 is positive, cloudStatus is not 3,
            // PromotionHelper.isCloudStorageEnabled passes and deviceParams is present.
            // uploadVideo is stored as its string form.
            if (cameraInfo.evt2 > 0) {
                if (cameraInfo.cloudStatus != 3) {
                    if (PromotionHelper.isCloudStorageEnabled(cameraInfo)) {
                        if (deviceParams != null) {
                            bundle.putString("showFree6sCloud", "1")
                            bundle.putString("free6sCloudStatus", "" + deviceParams.uploadVideo)
                        }
                    }
                }
            }
        }

        // The active discount's id goes under a key chosen by its packageType: 1 gives aiSaleId, 0
        // cloudSaleId and 2 dataSaleId. Other types add nothing.
        val discountInfo = CommonUtils.getActiveDiscount()
        if (discountInfo != null) {
            when (discountInfo.packageType) {
                1 -> bundle.putString("aiSaleId", discountInfo.id)
                0 -> bundle.putString("cloudSaleId", discountInfo.id)
                2 -> bundle.putString("dataSaleId", discountInfo.id)
            }
        }
        return bundle
    }

    // ===== Price Utilities =====

    /**
     * Check if a package has a free trial phase.
     */
    @JvmStatic
    fun hasFreeTrial(bean: ServicePackageBean?): Boolean {
        // Both freeMealType and freeMealQuantity must pass CommonUtils3.isValidString. A null bean
        // sends null to both checks.
        return (CommonUtils3.isValidString(bean?.freeMealType)
                && CommonUtils3.isValidString(bean?.freeMealQuantity))
    }

    /**
     * Get the price to display: the discount price unless it is zero, otherwise the original price.
     */
    @JvmStatic
    fun getDisplayOriginalPrice(bean: ServicePackageBean): String {
        val discountPrice = bean.discountMoney?.toString() ?: ""
        val originalPrice = bean.money?.toString() ?: ""
        // The decimals are compared as text, so only exactly "0" or "0.00" counts as zero. For
        // example, discount 9.99 with money 19.99 gives "9.99", and discount 0.00 gives "19.99". A
        // missing discountMoney becomes "", passes the check and is returned.
        if (discountPrice != "0.00" && discountPrice != "0") {
            return discountPrice
        }
        return originalPrice
    }

    /**
     * Get the original price, but only if the discount price is non-zero and differs from it.
     */
    @JvmStatic
    fun getDiscountPriceText(bean: ServicePackageBean): String {
        val priceDiscount = bean.discountMoney?.toString() ?: ""
        val priceOld = bean.money?.toString() ?: ""
        // Returns the original price only next to a non-zero discount that differs from it: 9.99
        // against 19.99 returns "19.99", while a zero discount or equal prices return "". A
        // missing discountMoney becomes "", which also passes, so the original price is returned.
        if (priceDiscount != "0.00" && priceDiscount != "0" && priceDiscount != priceOld) {
            return priceOld
        }
        return ""
    }

    /**
     * Check if the price string represents a non-zero value.
     * Returns 1 if price is not "0" and not "0.00" and not empty, 0 otherwise.
     */
    @JvmStatic
    fun getNonZeroPriceFlag(price: String?): Int {
        // Only the spellings "0" and "0.00" count as zero, so "0.0" gives 1. Strings that
        // CommonUtils3 marks invalid give 0.
        if (CommonUtils3.isInvalidString(price) || price == "0" || price == "0.00") {
            return 0
        } else {
            return 1
        }
    }

    // ===== Meal Type Utilities =====

    /**
     * Map a meal type string to its integer code.
     * W=4, Y=0, X=1, S=2, M=3, default=100.
     */
    @JvmStatic
    fun getMealTypeCode(mealType: String): Int {
        // Matching is case-sensitive, so "m" or an empty string gives 100.
        when (mealType) {
            "Y" -> return 0
            "X" -> return 1
            "S" -> return 2
            "M" -> return 3
            "W" -> return 4
            else -> return 100
        }
    }

    /**
     * Get meal type display unit text.
     * Returns formatted unit string (e.g. "/month", "/3 months") for a package bean's meal type and quantity.
     */
    @JvmStatic
    fun getMealUnitText(context: Context, bean: ServicePackageBean): String {
        val plural: String
        // For quantities above 1, "Y", "M" and the default branch format a plural resource with
        // the quantity under Locale.CHINA, while "X" and "S" put the number before the resource
        // text; for example "S" with quantity 2 gives "/2 " plus the season text. A quantity of 1
        // or less uses the singular unit resource.
        if ("Y" == bean.getMealType()) {
            if (bean.getMealQuantity() > 1) {
                plural = context.getString(R.string.cloud_service_years)
                return "/" + String.format(Locale.CHINA, plural, bean.getMealQuantity())
            } else {
                return context.getString(R.string.device_cloud_year_unit)
            }
        } else if ("X" == bean.getMealType()) {
            if (bean.getMealQuantity() > 1) {
                return "/" + bean.getMealQuantity() + " " + context.getString(R.string.service_buy_half_year)
            } else {
                return context.getString(R.string.device_cloud_half_year_unit)
            }
        } else if ("S" == bean.getMealType()) {
            if (bean.getMealQuantity() > 1) {
                return "/" + bean.getMealQuantity() + " " + context.getString(R.string.cloud_service_season)
            } else {
                return context.getString(R.string.device_cloud_season_unit)
            }
        } else if ("M" == bean.getMealType()) {
            if (bean.getMealQuantity() > 1) {
                plural = context.getString(R.string.cloud_service_months)
                return "/" + String.format(Locale.CHINA, plural, bean.getMealQuantity())
            } else {
                return context.getString(R.string.device_cloud_month_unit)
            }
        } else if ("W" == bean.getMealType()) {
            // "W" uses fixed English text rather than a string resource.
            if (bean.getMealQuantity() > 1) {
                return "/" + bean.getMealQuantity() + " week"
            } else {
                return "/week"
            }
        } else {
            // Any other mealType, empty or null included, is labelled as monthly.
            if (bean.getMealQuantity() > 1) {
                plural = context.getString(R.string.cloud_service_months)
                return "/" + String.format(Locale.CHINA, plural, bean.getMealQuantity())
            } else {
                return context.getString(R.string.device_cloud_month_unit)
            }
        }
    }

    /**
     * Get a hint string explaining the purchase type (subscription or one-time).
     * Returns localized subscription description or empty string.
     */
    @JvmStatic
    fun getBuyDescription(activity: CloudPayBaseActivity, isSubscribe: Boolean, mealType: String): String {
        // The "W" descriptions are fixed English literals. An unknown mealType in either branch
        // falls through to "".
        if (isSubscribe) {
            when (mealType) {
                "M" -> return activity.getString(R.string.cloud_subscribe_buy_des)
                "S" -> return activity.getString(R.string.cloud_subscribe_quarterly_buy_des)
                "X" -> return activity.getString(R.string.cloud_subscribe_semi_annually_buy_des)
                "Y" -> return activity.getString(R.string.cloud_subscribe_annually_buy_des)
                "W" -> return "* Automatically renews weekly, can be cancelled at any time"
            }
        } else {
            when (mealType) {
                "M" -> return activity.getString(R.string.cloud_Month_buy_des)
                "S" -> return activity.getString(R.string.cloud_season_buy_des)
                "X" -> return activity.getString(R.string.cloud_half_year_buy_des)
                "Y" -> return activity.getString(R.string.cloud_year_buy_des)
                "W" -> return "* One-time payment for one week of service"
            }
        }
        return ""
    }

    /**
     * Detect which preset storage plan index matches the given bean's storage parameters.
     * Returns 0-8 for known presets, or 100 if no match.
     */
    @JvmStatic
    fun getStoragePlanIndex(bean: ServicePackageBean): Int {
        // Checked top to bottom. The first six presets ignore mealQuantity, while storageTime 15
        // needs quantity 1 for indices 6 and 7 and at least 100 for 8. For example, 15, type 0,
        // "Y" with quantity 5 matches nothing and gives 100, as does any storageType other than 0
        // or 1.
        if (bean.getStorageTime() == 30 && bean.getStorageType() == 0 && bean.getMealType() == "Y") {
            return 0
        } else if (bean.getStorageTime() == 7 && bean.getStorageType() == 0 && bean.getMealType() == "M") {
            return 1
        } else if (bean.getStorageTime() == 30 && bean.getStorageType() == 1 && bean.getMealType() == "Y") {
            return 2
        } else if (bean.getStorageTime() == 30 && bean.getStorageType() == 0 && bean.getMealType() == "M") {
            return 3
        } else if (bean.getStorageTime() == 7 && bean.getStorageType() == 0 && bean.getMealType() == "Y") {
            return 4
        } else if (bean.getStorageTime() == 30 && bean.getStorageType() == 1 && bean.getMealType() == "M") {
            return 5
        } else if (bean.getStorageTime() == 15 && bean.getStorageType() == 0
            && bean.getMealType() == "Y" && bean.getMealQuantity() == 1) {
            return 6
        } else if (bean.getStorageTime() == 15 && bean.getStorageType() == 0
            && bean.getMealType() == "M" && bean.getMealQuantity() == 1) {
            return 7
        } else if (bean.getStorageTime() == 15 && bean.getStorageType() == 0
            && bean.getMealType() == "Y" && bean.getMealQuantity() >= 100) {
            return 8
        }
        return 100
    }

    // ===== Promotions Utilities =====

    /**
     * Open the auto-renewal protocol page in the web view.
     */
    @JvmStatic
    fun openAutoRenewalProtocol(context: Context) {
        var local = "en"
        // Only the language code "zh" selects "cn"; every other language gets "en".
        if (SdkUtils.getLanguageCode(context) == "zh") {
            local = "cn"
        }
        // The user id, page prefix, locale part and ".html" go to OooO00o_2.OooOO0, and the result
        // opens in CommonWebViewActivity with type 1 under the deduction agreement title.
        CommonWebViewActivity.startWebViewWithType(
            1, context,
            OooO00o_2.OooOO0(
                AppConfig2.userId,
                "/html/8/dist/cloud_automatic_renewal_protocol_",
                local, ".html"
            ),
            context.getString(R.string.com_deduction_agreement)
        )
    }

    /**
     * Open the operation point (promotion) page with the given operation point info.
     */
    @JvmStatic
    fun openOperationPoint(context: Context, operationPointBean: OperationPointInfo) {
        val data = operationPointBean.jumpUrl
        val id = operationPointBean.id
        val from = operationPointBean.type
        // The selection is reported with code 1 and the point id before the page opens. jumpUrl
        // becomes webUrl and the point type becomes from in the extras.
        EventReporter.reportOperationSelType(1, id)
        val intent = Intent(context, DiscountsCouponPageActivity::class.java)
        val bundle = Bundle()
        bundle.putString("webUrl", data)
        bundle.putInt("from", from)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Open the cloud service list activity.
     */
    @JvmStatic
    fun openCloudServiceList(context: Context) {
        // Starts the list from the caller's context, with no extras or flags.
        val intent = Intent()
        intent.setClass(context, CloudServiceListActivity::class.java)
        context.startActivity(intent)
    }
}
