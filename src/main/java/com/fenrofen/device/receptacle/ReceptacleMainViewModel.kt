/*
 * Exposes a device's switch state and day and month power figures as LiveData. getAllInfo branches
 * on device.status: status 1 starts a delayed fetch that runs after three seconds and posts on the
 * main thread, and status 2 sets the state straight to 1. switch sends a flag based on the current
 * state through FenrofenUser and updates deviceState in the success callback. device is lateinit,
 * so it must be assigned before getAllInfo or switch is called.
 */
package com.fenrofen.device.receptacle

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.device.receptacle.entity.BrideRel
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.callback.IStringResultCallback

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.random.Random

class ReceptacleMainViewModel : BaseViewModel() {
    lateinit var device: CameraInfo
    val deviceState = MutableLiveData(0)
    val dayPowerConsumption = MutableLiveData(0f)
    val monthPowerConsumption = MutableLiveData(0f)
    var timerList: ArrayList<BrideRel>? = null

    fun getAllInfo() {
        getState()
    }

    private fun getOtherInfo() {
        showToast("---------获取电量信息--开关信息-在更新ui")
        Log.e("---------","getOtherInfo")
        Observable.just(1)
            .delay(3,TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Random with a fixed seed gives the same value on every call, and nextInt(3)+1
                // always falls in 1..3.
                deviceState.value =  Random(1).nextInt(3)+1
                dayPowerConsumption.value = 2f
                monthPowerConsumption.value = 12f
            }
    }

    private fun getState() {
        if (device.status == 1) {
            getOtherInfo()
        } else if (device.status == 2) {
            deviceState.value = 1
        }
    }


    fun switch() {
        // Example: state 2 sends true and a success sets 3; any other state sends false and a
        // success sets 2.
        val isOn = deviceState.value==2 //open
        FenrofenUser.getInstance().switchReceptacle(device.snNum,isOn,object :IStringResultCallback{
            override fun onError(errorCode: Int, errorMsg: String?) {
                this@ReceptacleMainViewModel.showToast(errorMsg)
            }

            override fun onSuccess(result: String?) {
                deviceState.value = if(isOn) 3 else 2
            }
        })

    }
}
