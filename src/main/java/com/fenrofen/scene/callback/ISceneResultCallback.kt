package com.fenrofen.scene.callback

/**
 * 泛型回调
 */
interface ISceneResultCallback<T> {
    /**
     * 成功
     */
    fun onSuccess(result: T)

    /**
     * 失败
     */
    fun onError(errorCode: String, errorMsg: String)
}
