package com.fenrofen.scene.callback

/**
 * 无返回回调
 */
interface ISceneEmptyResultCallback {
    /**
     * 成功
     */
    fun onSuccess()

    /**
     * 失败
     */
    fun onError(code: String, error: String?)
}
