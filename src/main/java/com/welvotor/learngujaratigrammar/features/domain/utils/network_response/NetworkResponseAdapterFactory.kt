/*
 * Retrofit asks the factory for an adapter for each service method. For Call<NetworkResponse<S,
 * E>> it returns one that tells Retrofit to parse 2xx bodies as S and wraps each call in
 * NetworkResponseCall. That wrapper forwards enqueue to the real call and turns every HTTP outcome
 * and every I/O failure into a successful Response whose body is a NetworkResponse, which resultOf
 * then branches on. The error converter for E is looked up once per method and shared by every
 * call and clone.
 */
package com.welvotor.learngujaratigrammar.features.domain.utils.network_response

import app.network.result.ApiError
import app.network.result.InternetError
import app.network.result.ServerConnectError
import app.network.result.Success
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.ConnectException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a service method return NetworkResponse<S, E>: the call never fails. 2xx with a body gives
 * Success(body); any other status gives ApiError(error body read as E, or null, status); a refused
 * or failed connection gives ServerConnectError; any other I/O failure gives InternetError.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Null tells Retrofit to ask the next factory, so other return types are left alone.
        if (getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        val successType = getParameterUpperBound(0, responseType as ParameterizedType)
        // The converter comes from Retrofit's converter list (null means search from the first
        // one); for E = ErrorResponse<String> it reads {"error_code": 404, "message": "..."}.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, getParameterUpperBound(1, responseType), annotations)
        return object : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {
            override fun responseType(): Type = successType
            override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(call, errorConverter)
        }
    }
}

private class NetworkResponseCall(
    private val delegate: Call<Any>,
    private val errorConverter: Converter<ResponseBody, Any>
) : Call<NetworkResponse<Any, Any>> {

    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val body = response.body()
                // A 2xx with no body, such as 204, also takes the error branch: ApiError(null,
                // 204).
                val result: NetworkResponse<*, *> = if (response.isSuccessful && body != null) {
                    Success(body)
                } else {
                    // An error body that cannot be read leaves the body null; the status is kept.
                    val errorBody = try { response.errorBody()?.let { errorConverter.convert(it) } } catch (e: Exception) { null }
                    ApiError(errorBody, response.code())
                }
                @Suppress("UNCHECKED_CAST")
                callback.onResponse(this@NetworkResponseCall, Response.success(result as NetworkResponse<Any, Any>))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // ConnectException is itself an IOException, so it must be tested first; any other
                // throwable is passed on unchanged as a failure.
                val result: NetworkResponse<*, *> = when (t) {
                    is ConnectException -> ServerConnectError(t)
                    is IOException -> InternetError(t)
                    else -> return callback.onFailure(this@NetworkResponseCall, t)
                }
                @Suppress("UNCHECKED_CAST")
                callback.onResponse(this@NetworkResponseCall, Response.success(result as NetworkResponse<Any, Any>))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<Any, Any>> = throw UnsupportedOperationException("NetworkResponseCall supports enqueue only")
    /**
     * The clone gets a fresh delegate but the same error converter.
     */
    override fun clone(): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(delegate.clone(), errorConverter)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
