/*
 * Retrofit service for creating and deleting accounts, each by a suspending POST with its request
 * object as the body. Creation returns the same AccountLoginWithPurchase success payload as the
 * login endpoints, while deletion returns only a String on success. Failures for both arrive as
 * the String error side of NetworkResponse.
 */
package com.welvotor.learngujaratigrammar.features.data.source.server

import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLoginWithPurchase
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountoperations.GetCreateAccountReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountoperations.GetDeleteAccountReqBody
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.NetworkResponse
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountOperationNao {

    //create-account
    @POST("create-account")
    @JvmSuppressWildcards
    suspend fun createAccount(
        @Body getCreateAccountReqBody: GetCreateAccountReqBody
    ): NetworkResponse<SuccessResponse<AccountLoginWithPurchase>, ErrorResponse<String>>

    //delete-account
    @POST("delete-account")
    @JvmSuppressWildcards
    suspend fun deleteAccount(
        @Body getDeleteAccountReqBody: GetDeleteAccountReqBody
    ): NetworkResponse<SuccessResponse<String>, ErrorResponse<String>>

}
