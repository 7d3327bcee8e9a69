/*
 * Plain state holder with an edit flag defaulting to false, a lateinit deviceSN that must be set
 * before it is read, and an optional timer list.
 */
package com.fenrofen.device.receptacle.ui

import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.device.receptacle.entity.BrideRel

import java.util.ArrayList

class BrideRelViewModel : BaseViewModel() {
    var isInEdit = false
    lateinit var deviceSN:String
    var timerList: ArrayList<BrideRel>? = null
}
