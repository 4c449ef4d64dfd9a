/*
 * Retrofit service for the two login POST endpoints, both suspending and sending their request
 * object as the body. Each returns a NetworkResponse whose success side wraps
 * AccountLoginWithPurchase and whose error side wraps a String, so both login routes give callers
 * the same result shape.
 */
package com.welvotor.learngujaratigrammar.features.data.source.server

import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLoginWithPurchase
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.GetMakeLoginByAccountIdReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.GetMakeLoginByEmailIdReqBody
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.NetworkResponse
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountLoginNao {

    @POST("make-login-by-account-id")
    @JvmSuppressWildcards
    suspend fun makeLoginByAccountId(
        @Body getMakeLoginByAccountIdReqBody: GetMakeLoginByAccountIdReqBody
    ): NetworkResponse<SuccessResponse<AccountLoginWithPurchase>, ErrorResponse<String>>

    /**
     * Same result shape as the account-id login, but the request is keyed by email.
     */
    @POST("make-login-by-email")
    @JvmSuppressWildcards
    suspend fun makeLoginByEmailId(
        @Body getMakeLoginByEmailIdReqBody: GetMakeLoginByEmailIdReqBody
    ): NetworkResponse<SuccessResponse<AccountLoginWithPurchase>, ErrorResponse<String>>

}
