/*
 * Holds one NVR disk's name together with a mutable selected flag.
 */
package com.fenrofen.device.nvr

class NvrDisk (val diskName: String, var isCheck: Boolean){
}
