/*
 * Creates an account on the server. The caller builds the whole GetCreateAccountReqBody and gets
 * the outcome back as a Result of AccountLoginWithPurchase, the same type the login calls return.
 */
package loginusecases

import com.welvotor.learngujaratigrammar.features.data.source.server.AccountOperationNao
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLoginWithPurchase
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountoperations.GetCreateAccountReqBody
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.resultOf

class AccountOperationUseCases(private val accountOperationNao: AccountOperationNao) {
    suspend fun getCreateAccount(body: GetCreateAccountReqBody): Result<AccountLoginWithPurchase> =
        resultOf { accountOperationNao.createAccount(body) }
}
