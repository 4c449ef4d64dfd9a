/*
 * Retrofit service for purchases: listing past purchases, reading the active one and activating
 * one, each a suspending POST with a request body. History returns a List of PurchaseHistory.
 * Fetching and activating both return a single ActivePurchase, so an activation gives the caller
 * the same shape as a fresh fetch of the active purchase. Failures on all three arrive as the
 * String error side of NetworkResponse.
 */
package com.welvotor.learngujaratigrammar.features.data.source.server

import com.welvotor.learngujaratigrammar.features.domain.model.server.purchases.ActivePurchase
import com.welvotor.learngujaratigrammar.features.domain.model.server.purchases.GetActivatePurchaseReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.purchases.GetActivePurchaseReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.purchases.GetPurchaseHistoryReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.purchases.PurchaseHistory
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.NetworkResponse
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The paths are relative and resolve against the base URL of the Retrofit instance that creates
 * this interface.
 */
interface ItemPurchaseNao {

    //fetch-purchase-history
    @POST("fetch-purchase-history")
    @JvmSuppressWildcards
    suspend fun fetchPurchaseHistory(
        @Body getPurchaseHistoryReqBody: GetPurchaseHistoryReqBody
    ): NetworkResponse<SuccessResponse<List<PurchaseHistory>>, ErrorResponse<String>>

    //fetch-active-purchase
    @POST("fetch-active-purchase")
    @JvmSuppressWildcards
    suspend fun fetchActivePurchase(
        @Body getActivePurchaseReqBody: GetActivePurchaseReqBody
    ): NetworkResponse<SuccessResponse<ActivePurchase>, ErrorResponse<String>>

    //activate-purchase
    @POST("activate-purchase")
    @JvmSuppressWildcards
    suspend fun activatePurchase(
        @Body getActivatePurchaseReqBody: GetActivatePurchaseReqBody
    ): NetworkResponse<SuccessResponse<ActivePurchase>, ErrorResponse<String>>

}
