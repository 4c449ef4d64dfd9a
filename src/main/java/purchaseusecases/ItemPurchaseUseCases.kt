/*
 * Both calls pass a request body to ItemPurchaseNao inside resultOf. Each returns the account's
 * ActivePurchase wrapped in a Result.
 */
package purchaseusecases

import com.welvotor.learngujaratigrammar.features.data.source.server.ItemPurchaseNao
import com.welvotor.learngujaratigrammar.features.domain.model.server.purchases.ActivePurchase
import com.welvotor.learngujaratigrammar.features.domain.model.server.purchases.GetActivatePurchaseReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.purchases.GetActivePurchaseReqBody
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.resultOf

/**
 * The account's premium plan on the server (fetch-active-purchase, activate-purchase).
 */
class ItemPurchaseUseCases(private val itemPurchaseNao: ItemPurchaseNao) {
    /**
     * Looks up the plan in force for userId; only that id goes into the request body.
     */
    suspend fun fetchActivePlan(userId: Long): Result<ActivePurchase> =
        resultOf { itemPurchaseNao.fetchActivePurchase(GetActivePurchaseReqBody(userId)) }

    /**
     * The caller fills in the whole activation body, and this returns the ActivePurchase the
     * server answers with.
     */
    suspend fun activatePurchase(body: GetActivatePurchaseReqBody): Result<ActivePurchase> =
        resultOf { itemPurchaseNao.activatePurchase(body) }
}
