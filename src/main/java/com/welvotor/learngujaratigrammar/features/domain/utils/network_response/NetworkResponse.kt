package com.welvotor.learngujaratigrammar.features.domain.utils.network_response

import app.network.result.ApiError
import app.network.result.ApiFailure
import app.network.result.InternetError
import app.network.result.InternetFailure
import app.network.result.ServerConnectError
import app.network.result.ServerRequestConnect
import app.network.result.Success
import app.network.result.UnknownFailure
import kotlin.coroutines.cancellation.CancellationException

/**
 * What every server call returns instead of throwing: Success, ApiError, InternetError or
 * ServerConnectError (app.network.result). Open to the Java subclasses, whose constructors pass null.
 */
abstract class NetworkResponse<S, E>(@Suppress("UNUSED_PARAMETER") marker: Any?)

/**
 * Runs a server call and turns its NetworkResponse into the Result the view models branch on:
 * the payload, or ApiFailure(error body), InternetFailure, ServerRequestConnect, UnknownFailure.
 */
suspend fun <T> resultOf(call: suspend () -> NetworkResponse<SuccessResponse<T>, ErrorResponse<String>>): Result<T> =
    try {
        /**
         * A Success body is cast to SuccessResponse<T> and only its data is returned. An ApiError
         * whose body is null or not an ErrorResponse becomes UnknownFailure, and its HTTP status
         * is not passed on.
         */
        when (val response = call()) {
            is Success -> Result.success((response.body as SuccessResponse<T>).data)
            is ApiError -> Result.failure((response.body as? ErrorResponse<*>)?.let { ApiFailure(it) } ?: UnknownFailure.INSTANCE)
            is InternetError -> Result.failure(InternetFailure.INSTANCE)
            is ServerConnectError -> Result.failure(ServerRequestConnect.INSTANCE)
            else -> Result.failure(UnknownFailure.INSTANCE)
        }
    } catch (e: CancellationException) {
        // Rethrown so the caller's coroutine still stops; the catch-all below would otherwise turn
        // cancellation into UnknownFailure.
        throw e
    } catch (e: Exception) {
        // Any other exception, such as a failed cast of the body, ends as UnknownFailure.
        Result.failure(UnknownFailure.INSTANCE)
    }
