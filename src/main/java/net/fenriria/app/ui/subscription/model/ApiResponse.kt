package net.fenriria.app.ui.subscription.model

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * What a hub call returning ApiResponse<T> yields: the HTTP status ([response]), whether it
 * succeeded with its message ([meta]) and the parsed [body] (null on failure). It never throws
 * for an HTTP error; a transport failure still throws.
 */
class ApiResponse<T>(
    val response: Status,
    val meta: Meta,
    val body: T?,
) {
    data class Status(val isSuccessful: Boolean, val code: Int)

    data class Meta(val success: Boolean, val message: String?)

    /** Lets Retrofit return [ApiResponse] from suspend functions (HubAuthNetworkModule adds it). */
    class AdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
            val inner = getParameterUpperBound(0, returnType)
            if (getRawType(inner) != ApiResponse::class.java || inner !is ParameterizedType) return null
            val bodyType = getParameterUpperBound(0, inner)
            return object : CallAdapter<Any, Call<ApiResponse<Any>>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): Call<ApiResponse<Any>> = WrappingCall(call)
            }
        }
    }

    private class WrappingCall<T>(private val delegate: Call<T>) : Call<ApiResponse<T>> {
        private fun wrap(r: Response<T>): ApiResponse<T> {
            val message = if (r.isSuccessful) r.message() else r.errorBody()?.use { it.string() }?.ifBlank { null } ?: r.message()
            return ApiResponse(Status(r.isSuccessful, r.code()), Meta(r.isSuccessful, message), if (r.isSuccessful) r.body() else null)
        }

        override fun execute(): Response<ApiResponse<T>> = Response.success(wrap(delegate.execute()))

        override fun enqueue(callback: Callback<ApiResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@WrappingCall, Response.success(wrap(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onFailure(this@WrappingCall, t)
                }
            })
        }

        override fun clone(): Call<ApiResponse<T>> = WrappingCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
