/*
 * Callback contract for API results; reportError signals onError(0, null).
 */
package com.lanvafen.core.network

interface ApiCallback<T, U> {
    fun onSuccess(data: T?)

    fun onFinish()

    fun onError(code: Int, body: U?)
    fun reportError() = onError(0, null)
}
