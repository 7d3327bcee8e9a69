/*
 * Room entry with a fixed name and icon resource id, plus a check flag that can be changed through
 * setCheck.
 */
package com.fenrofen.family.bean

class RoomType(private val roomName: String, private val roomIcon: Int,private var isCheck: Boolean) {
    fun getRoomIcon(): Int {
        return roomIcon
    }

    fun getRoomName(): String {
        return roomName
    }
    fun isCheck():Boolean{
        return isCheck
    }
    fun setCheck(isCheckd:Boolean){
        isCheck = isCheckd
    }
}
